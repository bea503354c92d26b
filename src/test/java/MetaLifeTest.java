/*
 * Drives the MetaLife form, started through new MetaLife().start(stage), in two ways. Alone, the
 * form copies each field into the Datos singleton as it is typed and keeps the quote button
 * hidden. Combined with Primordial from Inicio, it takes the Primordial titular and writes
 * PrimordialMetaLife.pdf on Cotizar. start resets Datos and DatosPrimor field by field, because
 * the form reads them while loading and these singletons outlive each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

/** The MetaLife form: alone from the start, and combined with Primordial from Inicio. */
@Timeout(value = 90, unit = TimeUnit.SECONDS)
class MetaLifeTest extends PruebaPantalla {
    /**
     * The singleton the form writes into; solaGuardaLoCapturadoSinOfrecerCotizacion reads its
     * fields directly instead of looking at controls.
     */
    private final Datos datos = Datos.getInstance();
    private final File pdf = new File(System.getProperty("user.home"), "PrimordialMetaLife.pdf");

    // ApplicationExtension runs @Start before @BeforeEach, and the form reads Datos and
    // combinaPrimordial while loading, so they are reset here.
    @Start
    void start(Stage stage) throws Exception {
        DatosPrimor primor = DatosPrimor.getInstance();
        primor.listaAseg.clear();
        primor.combinaPrimordial = false;
        primor.planCombinado = "";
        datos.nombre = "";
        datos.edad = 0;
        datos.sexo = "M";
        datos.fuma = "N";
        datos.moneda = "P";
        datos.indexFormaPago = 0;
        // 99 is the plazoPago that the form sets for Vitalicio, as the last test shows, so each
        // test starts from that state.
        datos.plazoPago = 99;
        datos.edadAlcanzada = false;
        datos.paqueteSeleccionado = "";
        datos.cobertura = "";
        datos.sumaInicial = 0.0;
        datos.metaMaxima = 0;
        datos.anoMaxMeta = 0;
        datos.primaFPago = 0.0;
        datos.primaAhorro = 0.0;
        datos.selEP = datos.selPASI = datos.selMA = datos.selDI = datos.selTI = datos.selGE = false;
        DatosVI.getInstance().planSel = "MetaLife";
        Files.createDirectories(pdf.getParentFile().toPath());
        Files.deleteIfExists(pdf.toPath());
        // The application's own start opens the stage, which gives the Inicio entry that the
        // combined test clicks.
        new MetaLife().start(stage);
    }

    @Test
    void combinadoConPrimordialEscribeElPdf(FxRobot robot) throws Exception {
        robot.clickOn("Inicio");
        // No parentesco is picked here, so the combo's default item applies, and Luis becomes the
        // titular the later assertions expect.
        robot.clickOn("#btnPrimordial");
        robot.clickOn("#nombre").write("luis gomez");
        robot.clickOn("#edad").write("40");
        robot.clickOn("#btnAgregar");
        // Index 2 of #cmbCombinar asks to quote Primordial together with MetaLife.
        selecciona(robot, "#cmbCombinar", 2);    // Cotizar con MetaLife
        selecciona(robot, "#cmbFormaPago", 2);   // Trimestral: MetaLife no la acepta
        robot.clickOn("#btnCombinar");
        // After the refusal the Primordial screen stays open, so the payment form can be changed
        // and Combinar pressed again.
        assertEquals("La forma de pago seleccionada no es aplicable a MetaLife", Dialogos.leeYCierra(robot));

        selecciona(robot, "#cmbFormaPago", 3);   // Primordial Mensual
        robot.clickOn("#btnCombinar");

        // The insured is the Primordial titular and cannot be retyped; Mensual is kept.
        TextField nombre = robot.lookup("#nombre").queryAs(TextField.class);
        assertEquals("Luis Gomez", nombre.getText());
        // The name comes from the Primordial titular, capitalised, and the field is disabled so it
        // cannot be retyped.
        assertTrue(nombre.isDisabled());
        assertEquals("40", robot.lookup("#edad").queryAs(TextField.class).getText());
        assertEquals("Mensual", robot.lookup("#cmbFormaPago").queryAs(ComboBox.class).getValue());
        assertTrue(robot.lookup("#btnCotiz").query().isVisible());

        robot.clickOn("#btnCotiz");
        // Both missing fields are reported in one dialog, joined by a carriage return, and no PDF
        // is written.
        assertEquals("Falta suma asegurada\rFalta prima por pago", Dialogos.leeYCierra(robot));
        assertFalse(pdf.exists());

        // Choosing a term in years with 20 produces the "Plazo de pago: 20 años" line the PDF
        // check expects.
        robot.clickOn("#optPlazoAnios");
        robot.clickOn("#plazo").write("20");
        robot.clickOn("#sumaAsegurada").write("1000000");
        robot.clickOn("#primaFPago").write("2500");
        robot.clickOn("#primaAhorro").write("12000");
        robot.clickOn("#chkGE");
        robot.clickOn("#btnCotiz");

        // MetaLife: 2500 × 12 pagos + 12000 = 42000 a year, 42000 / 12 = 3500 each payment.
        // Primordial, Luis 40-44 Mensual: 2885.62 × 1.06 + 100 = 3158.7572; × 1.16 = 3664.16.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            String contenido = new PDFTextStripper().getText(doc);
            assertTrue(contenido.contains("Luis Gomez"), contenido);
            assertTrue(contenido.contains("Plazo de pago: 20 años"), contenido);
            // The PDF prints whole pesos, so 3664.16 appears as "$3,664".
            assertTrue(contenido.contains("$42,000"), contenido);
            assertTrue(contenido.contains("$3,500"), contenido);
            assertTrue(contenido.contains("$3,664"), contenido);
        }
    }

    @Test
    void solaGuardaLoCapturadoSinOfrecerCotizacion(FxRobot robot) {
        // Alone, with combinaPrimordial false from start, the quote button is hidden.
        assertFalse(robot.lookup("#btnCotiz").query().isVisible());
        // The typed "Eva Soto 3" is stored as "Eva Soto", so the form drops the digit and the
        // trailing space.
        robot.clickOn("#nombre").write("Eva Soto 3");
        robot.clickOn("#edad").write("35");
        robot.clickOn("#optFemenino");
        robot.clickOn("#chkFuma");
        robot.clickOn("#optDolares");
        selecciona(robot, "#cmbFormaPago", 1);
        robot.clickOn("#optPlazoEdad");
        robot.clickOn("#plazo").write("65");
        selecciona(robot, "#cmbPaquete", 1);
        selecciona(robot, "#cmbCobertura", 0);
        robot.clickOn("#sumaAsegurada").write("50000");
        robot.clickOn("#metaAhorro").write("300000");
        robot.clickOn("#plazoAhorro").write("15");
        robot.clickOn("#primaFPago").write("900");
        robot.clickOn("#primaAhorro").write("6000");
        robot.clickOn("#chkEP");
        robot.clickOn("#chkMA");

        // No button was pressed, so each value here was copied into Datos as its control changed.
        assertEquals("Eva Soto", datos.nombre);
        assertEquals(35, datos.edad);
        assertEquals("F", datos.sexo);
        assertEquals("S", datos.fuma);
        assertEquals("D", datos.moneda);
        assertEquals(1, datos.indexFormaPago);
        assertEquals("Semestral", datos.formaPago);
        // Semestral means two payments a year.
        assertEquals(2, datos.fraccionFPago);
        // To attained age 65 from 35: 30 years of payments, printed as the prepared text.
        assertTrue(datos.edadAlcanzada);
        assertEquals(30, datos.plazoPago);
        assertEquals("a edad alcanzada 65", datos.txtPlazoPago);
        // Index 1 of #cmbPaquete is Plus and index 0 of #cmbCobertura is Vida entera.
        assertEquals("Plus", datos.paqueteSeleccionado);
        assertEquals("Vida entera", datos.cobertura);
        assertEquals(50000.0, datos.sumaInicial);
        assertEquals(300000, datos.metaMaxima);
        assertEquals(15, datos.anoMaxMeta);
        assertEquals(900.0, datos.primaFPago);
        assertEquals(6000.0, datos.primaAhorro);
        assertTrue(datos.selEP && datos.selMA);
        assertFalse(datos.selPASI || datos.selDI || datos.selTI || datos.selGE);

        // Vitalicio sets the term back to 99 and disables the term field.
        robot.clickOn("#optVitalicio");
        assertEquals(99, datos.plazoPago);
        assertTrue(robot.lookup("#plazo").query().isDisabled());
    }
}
