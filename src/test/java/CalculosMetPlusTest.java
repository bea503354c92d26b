import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Primas MetPlus con las tarifas de TarifasMetPlus.txt y los valores que fija MetPlusCobController.
class CalculosMetPlusTest {
    private final DatosMetPlus datos = DatosMetPlus.getInstance();

    @BeforeEach
    void valoresDeLaPantalla() {
        datos.listaAseg.clear();
        datos.tarifaAcc = 2.3387302;
        datos.tarifaAsistencia = 158.0;
        datos.derPolAseg = 100.0;
        datos.sumaBasico = 500000;
        datos.indexFormaPago = 0;
    }

    private void agrega(String nombre, String edad, String sexo, String mujer, String plus, String familiar) {
        datos.listaAseg.add(new AsegMetPlus(nombre, "Titular", edad, sexo, "Incluido", mujer, plus, familiar, "$$"));
    }

    @Test
    void primasPorAseguradoYTotalesEnPagosMensuales() {
        // Accidente: 2.3387302 × 500000 / 1000 = 1169.3651 para cada uno.
        agrega("Juan Pérez", "40", "M", "", "Incluido", "");
        agrega("Ana López", "35", "F", "Incluido", "", "Incluido");
        datos.indexFormaPago = 3; // Mensual: recargo 6 %, 12 pagos

        CalculosMetPlus.getInstance().CalculaPrimas();

        // Hombre de 40: 1169.3651 + básico 7700 + plus 2288 + asistencia 158 = 11315.3651
        assertEquals("11,315.37", datos.listaAseg.get(0).getPrimaAseg());
        // Mujer de 35: 1169.3651 + básico 7295.40 + mujer 1059 + familiar 1718.28 + 158 = 11400.0451
        assertEquals("11,400.05", datos.listaAseg.get(1).getPrimaAseg());
        assertEquals(22715.4102, datos.primaNeta, 1e-6);
        assertEquals(1362.924612, datos.recargoFP, 1e-6);
        assertEquals(200.0, datos.derPolTotal, 1e-9);
        // (22715.4102 + 1362.924612 + 200) × 1.16
        assertEquals(28162.86838192, datos.primaTotal, 1e-6);
        assertEquals(12, datos.numPagos);
        // ((22715.4102 + 1362.924612) / 12 + 200) × 1.16 = 2559.5723… redondeado
        assertEquals(2559.57, datos.primerPago, 1e-9);
        assertEquals((28162.86838192 - 2559.57) / 11, datos.subsecuentes, 1e-6);
    }

    @Test
    void derechoDePolizaSeCobraHastaTresAsegurados() {
        for (int i = 0; i < 4; i++) {
            agrega("Asegurado " + i, "40", "M", "", "", "");
        }

        CalculosMetPlus.getInstance().CalculaPrimas();

        assertEquals(300.0, datos.derPolTotal, 1e-9);
        assertEquals(1, datos.numPagos);
    }
}
