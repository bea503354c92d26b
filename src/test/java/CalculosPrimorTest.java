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
    }

    @Test
    void zonaFronterizaTomaSuTasaDeIvaTambienEnLosPagos() {
        datos.sumaAdicional = true;
        datos.zonaFronteriza = true;
        datos.indexFormaPago = 1; // Semestral: recargo 3 %, 2 pagos

        CalculosPrimor.getInstance().CalculaPrimas();

        // Con suma adicional, 40 años: 2885.62 y 10 años: 1154.25; prima neta 4039.87.
        // subtotal 4039.87 + 121.1961 + 200 = 4361.0661; IVA fronterizo 8 %
        assertEquals(348.885288, datos.IVA, 1e-6);
        assertEquals(4709.951388, datos.primaTotal, 1e-6);
        // ((4039.87 + 121.1961) / 2 + 200) × 1.08 = 2462.9756… redondeado
        assertEquals(2462.98, datos.primerPago, 1e-9);
        assertEquals(4709.951388 - 2462.98, datos.subsecuentes, 1e-6);
    }
}
