import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Derecho de póliza MetPlus con el valor que fija MetPlusCobController.
class CalculosMetPlusTest {
    private final DatosMetPlus datos = DatosMetPlus.getInstance();

    @BeforeEach
    void valoresDeLaPantalla() {
        datos.listaAseg.clear();
        datos.derPolAseg = 100.0;
        datos.indexFormaPago = 0;
    }

    @Test
    void derechoDePolizaSeCobraHastaTresAsegurados() {
        for (int i = 0; i < 4; i++) {
            datos.listaAseg.add(new AsegMetPlus("Asegurado " + i, "Titular", "40", "M", "Incluido", "", "", "", "$$"));
        }

        CalculosMetPlus.getInstance().CalculaPrimas();

        assertEquals(300.0, datos.derPolTotal, 1e-9);
        assertEquals(1, datos.numPagos);
        // El pago único es la prima total, con IVA.
        assertEquals(datos.primaTotal, datos.primerPago, 1e-9);
    }
}
