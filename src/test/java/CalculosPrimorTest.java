import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Primas Primordial del plan Familiar con las tarifas de TarifasPrimordial.txt.
class CalculosPrimorTest {
    private final DatosPrimor datos = DatosPrimor.getInstance();

    @BeforeEach
    void familiaDeDos() {
        datos.listaAseg.clear();
        datos.listaAseg.add(new Aseg("Juan Pérez", "Titular", "40", "M", "$$"));
        datos.listaAseg.add(new Aseg("Luis Pérez", "Hijo", "10", "M", "$$"));
        datos.indexPlan = 4;
        datos.derPolAseg = 100.0;
        datos.indexFormaPago = 0;
        datos.zonaFronteriza = false;
    }

    @Test
    void primasYTotalesConYSinSumaAdicional() {
        datos.sumaAdicional = false;
        CalculosPrimor.getInstance().CalculaPrimas();
        // 40 años: 2137.50; 10 años: 855.00
        assertEquals("2,137.50", datos.listaAseg.get(0).getPrimaAseg());
        assertEquals("855.00", datos.listaAseg.get(1).getPrimaAseg());
        // (2992.50 + derecho 2 × 100) × 1.16
        assertEquals(200.0, datos.derPolTotal, 1e-9);
        assertEquals(3703.30, datos.primaTotal, 1e-6);

        datos.sumaAdicional = true;
        CalculosPrimor.getInstance().CalculaPrimas();
        // 2137.50 + 748.12 y 855.00 + 299.25
        assertEquals("2,885.62", datos.listaAseg.get(0).getPrimaAseg());
        assertEquals("1,154.25", datos.listaAseg.get(1).getPrimaAseg());
        assertEquals(4039.87, datos.primaNeta, 1e-6);
        assertEquals(4239.87 * 1.16, datos.primaTotal, 1e-6);
        assertEquals(datos.primaTotal, datos.primerPago, 1e-9);
    }

    @Test
    void zonaFronterizaTomaSuTasaDeIvaTambienEnLosPagos() {
        datos.sumaAdicional = true;
        datos.zonaFronteriza = true;
        datos.indexFormaPago = 1; // Semestral: recargo 3 %, 2 pagos

        CalculosPrimor.getInstance().CalculaPrimas();

        // subtotal 4039.87 + 121.1961 + 200 = 4361.0661; IVA fronterizo 8 %
        assertEquals(348.885288, datos.IVA, 1e-6);
        assertEquals(4709.951388, datos.primaTotal, 1e-6);
        // ((4039.87 + 121.1961) / 2 + 200) × 1.08 = 2462.9756… redondeado
        assertEquals(2462.98, datos.primerPago, 1e-9);
        assertEquals(4709.951388 - 2462.98, datos.subsecuentes, 1e-6);
    }
}
