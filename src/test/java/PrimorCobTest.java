/*
 * Drives the Primordial coverage screen, adding insureds with agregaPrimordial and checking the
 * table cells, the totals labels and the Primordial.pdf written by Cotizar. start clears
 * DatosPrimor's list and combination fields and deletes an old PDF before loading the view, so
 * each test starts with an empty table and any PDF found was written in this run. The tests cover
 * a Mensual quote, Modificar and Eliminar, the suma adicional checkbox, switching to Póliza Nueva
 * with an over-age insured, and the age and titular checks.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

/**
 * PrimorCob through its view. The screen fixes plan 4 (Familiar, new policies 0 to 64) with suma
 * adicional checked; rates from TarifasPrimordial.txt, derecho de póliza 100 per insured,
 * recargos and payments from DatosGM, IVA 16 %.
 */
@Timeout(value = 90, unit = TimeUnit.SECONDS)
class PrimorCobTest extends PruebaPantalla {
    /**
     * Positions in #cmbParentesco; index 1 is shown as "Cónyuge" in column 1 of the table.
     */
    private static final int TITULAR = 0, CONYUGE = 1, HIJO = 2;
    private final File pdf = new File(System.getProperty("user.home"), "Primordial.pdf");

    // ApplicationExtension runs @Start before @BeforeEach, and the controller reads
    // combinaPrimordial and shows the shared list while loading, so the singletons are reset here.
    @Start
    void start(Stage stage) throws Exception {
        DatosPrimor primor = DatosPrimor.getInstance();
        primor.listaAseg.clear();
        primor.combinaPrimordial = false;
        primor.planCombinado = "";
        DatosVI.getInstance().planSel = "Primordial";
        Files.createDirectories(pdf.getParentFile().toPath());
        Files.deleteIfExists(pdf.toPath());
        muestra(stage, "PrimorCob.fxml");
    }

    @Test
    void cotizaDosAseguradosMensualYEscribeElPdf(FxRobot robot) throws Exception {
        // The payment form is set before anyone is added, and the totals are computed from it.
        selecciona(robot, "#cmbFormaPago", 3);   // Mensual: recargo 6 %, 12 pagos
        agregaPrimordial(robot, "luis gomez", TITULAR, "#optMasculino", "40");
        agregaPrimordial(robot, "sofia gomez", HIJO, "#optFemenino", "10");

        // Luis, 40-44: 2137.50 + suma adicional 748.12 = 2885.62
        // Sofía, 0-17: 855.00 + 299.25 = 1154.25
        assertEquals("Luis Gomez", celda(robot, 0, 0));
        // Column 4 holds the premium with the suma adicional increment, which is checked when the
        // screen opens.
        assertEquals("2,885.62", celda(robot, 0, 4));
        // Column 3 shows the sex as one letter.
        assertEquals("F", celda(robot, 1, 3));
        assertEquals("1,154.25", celda(robot, 1, 4));
        // Neta 4039.87; recargo × 0.06 = 242.3922; derecho 200; subtotal 4482.2622;
        // IVA 717.1620; total 5199.4242. Primer pago ((4039.87 + 242.3922) / 12 + 200) × 1.16
        // = 645.9520 → 645.95; subsecuentes (5199.4242 − 645.95) / 11 = 413.9522.
        assertEquals("4,039.87", texto(robot, "#lblPrimaNeta"));
        assertEquals("242.39", texto(robot, "#lblRecargoFP"));
        assertEquals("200.00", texto(robot, "#lblDerPol"));
        assertEquals("4,482.26", texto(robot, "#lblSubTotal"));
        assertEquals("717.16", texto(robot, "#lblIVA"));
        assertEquals("5,199.42", texto(robot, "#lblPrimaTotal"));
        // Under Mensual the subsequent-payments block is visible; under the default Anual the
        // first-payment label is hidden.
        assertTrue(robot.lookup("#titSubsecuentes").query().isVisible());
        assertEquals("645.95", texto(robot, "#lblPrimerPago"));
        assertEquals("413.95", texto(robot, "#lblSubsecuentes"));

        robot.clickOn("#btnCotiz");
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            String contenido = new PDFTextStripper().getText(doc);
            assertTrue(contenido.contains("Luis Gomez"), contenido);
            // "sofia" was typed without an accent, so the PDF holds "Sofia Gomez".
            assertTrue(contenido.contains("Sofia Gomez"), contenido);
            assertTrue(contenido.contains("$5,199.42"), contenido);
        }
    }

    @Test
    void modificarEliminarYSumaAdicionalRecalculan(FxRobot robot) {
        agregaPrimordial(robot, "Luis Gomez", TITULAR, "#optMasculino", "40");
        agregaPrimordial(robot, "Marta Ruiz", CONYUGE, "#optFemenino", "38");

        // Marta is in row 1; after Modificar and Agregar she goes back at the end, which is again
        // row 1.
        robot.clickOn(fila(robot, "Marta Ruiz"));
        robot.clickOn("#btnModificar");
        assertEquals("Marta Ruiz", robot.lookup("#nombre").queryAs(TextField.class).getText());
        assertEquals(1, tabla(robot).getItems().size());
        robot.interact(() -> robot.lookup("#edad").queryAs(TextField.class).clear());
        robot.clickOn("#edad").write("50");
        robot.clickOn("#btnAgregar");

        // Marta, 50-54: 2943.10 + 1030.08 = 3973.18. Anual: (2885.62 + 3973.18 + 200) × 1.16
        // = 8188.208.
        assertEquals("3,973.18", celda(robot, 1, 4));
        // Column 1 shows the relationship name.
        assertEquals("Cónyuge", celda(robot, 1, 1));
        assertEquals("8,188.21", texto(robot, "#lblPrimaTotal"));
        assertFalse(robot.lookup("#lblPrimerPago").query().isVisible());

        robot.clickOn(fila(robot, "Luis Gomez"));
        robot.clickOn("#btnEliminar");
        // Only Marta: (3973.18 + 100) × 1.16 = 4724.8888.
        assertEquals(1, tabla(robot).getItems().size());
        assertEquals("4,724.89", texto(robot, "#lblPrimaTotal"));

        // The click unchecks suma adicional. In each row shown the increment is 35 % of the base
        // to the cent, for example 855.00 × 0.35 = 299.25, so only the base is left.
        robot.clickOn("#chkSumaAdicional");
        // Without the increment: (2943.10 + 100) × 1.16 = 3529.996.
        assertEquals("2,943.10", celda(robot, 0, 4));
        assertEquals("3,530.00", texto(robot, "#lblPrimaTotal"));
    }

    @Test
    void polizaNuevaConEdadFueraDeRangoQuedaEnRenovacion(FxRobot robot) throws Exception {
        // Renovación accepts ages up to 99, so a 70-year-old titular is added.
        robot.clickOn("#optRenovacion");
        agregaPrimordial(robot, "Rosa Diaz", TITULAR, "#optFemenino", "70");   // renovación: hasta 99
        // Póliza Nueva is refused for that age, and the radio stays on Renovación.
        robot.clickOn("#optPolizaNueva");
        assertEquals("Edad fuera de rango para póliza nueva", Dialogos.leeYCierra(robot));
        assertTrue(robot.lookup("#optRenovacion").queryAs(RadioButton.class).isSelected());

        // The PDF prints the policy type that was kept: Renovación, never Póliza Nueva.
        robot.clickOn("#btnCotiz");
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            String contenido = new PDFTextStripper().getText(doc);
            assertTrue(contenido.contains("Renovación"), contenido);
            assertFalse(contenido.contains("Póliza Nueva"), contenido);
        }
    }

    @Test
    void rechazaEdadFueraDeRangoYCotizacionSinTitular(FxRobot robot) throws Exception {
        // 65 is past the 0 to 64 range for a new Familiar policy, so the insured is refused and
        // the table stays empty.
        agregaPrimordial(robot, "Luis Gomez", TITULAR, "#optMasculino", "65");   // plan Familiar nueva: 0 a 64
        assertEquals("Edad fuera de rango válido", Dialogos.leeYCierra(robot));
        assertEquals(0, tabla(robot).getItems().size());

        // The rejected values stay in the form and are cleared on the FX thread before the next
        // insured is typed.
        robot.interact(() -> {
            robot.lookup("#nombre").queryAs(TextField.class).clear();
            robot.lookup("#edad").queryAs(TextField.class).clear();
        });
        agregaPrimordial(robot, "Marta Ruiz", CONYUGE, "#optFemenino", "38");
        // Without a titular, Cotizar shows a dialog and never creates Primordial.pdf.
        robot.clickOn("#btnCotiz");
        assertEquals("No hay titular", Dialogos.leeYCierra(robot));
        assertFalse(pdf.exists());
    }
}
