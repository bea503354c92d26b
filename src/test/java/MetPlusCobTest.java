/*
 * Drives the MetPlus coverage screen through TestFX. Each test adds insureds with agrega and
 * checks the table cells, the totals labels and the MetPlus.pdf that Cotizar writes in the user's
 * home folder. start empties the shared DatosMetPlus list and sets the DatosVI plan before the
 * view loads, so every test begins with an empty table. It also deletes any earlier PDF, so a file
 * found afterwards was written in this run. Validation messages are read and closed through
 * Dialogos, and the cleanup in PruebaPantalla closes any that remain.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.PDFTextStripperByArea;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

/**
 * MetPlusCob through its view. Rates from TarifasMetPlus.txt; the controller's constants are
 * tarifaAcc 2.3387302 per thousand, asistencia 158, derecho de póliza 100 per insured.
 * Accident premium with the default suma básica 500,000: 2.3387302 × 500 = 1169.3651.
 */
@Timeout(value = 90, unit = TimeUnit.SECONDS)
class MetPlusCobTest extends PruebaPantalla {
    /**
     * Positions in #cmbParentesco that selecciona picks, so they follow the order of that combo's
     * items.
     */
    private static final int TITULAR = 0, CONYUGE = 1, HIJO = 2;
    private final File pdf = new File(System.getProperty("user.home"), "MetPlus.pdf");

    // ApplicationExtension runs @Start before @BeforeEach, and the controller shows the shared
    // list while loading, so the singletons are reset here.
    @Start
    void start(Stage stage) throws Exception {
        DatosMetPlus.getInstance().listaAseg.clear();
        DatosVI.getInstance().planSel = "MetPlus";
        // The home folder is created if needed before the old PDF is deleted, so
        // sinTitularNoHayCotizacion can use assertFalse(pdf.exists()) to prove that a refused
        // quote wrote nothing.
        Files.createDirectories(pdf.getParentFile().toPath());
        Files.deleteIfExists(pdf.toPath());
        muestra(stage, "MetPlusCob.fxml");
    }

    @Test
    void cotizaDosAseguradosSemestralYEscribeElPdf(FxRobot robot) throws Exception {
        // The names are typed in lower case, but the table shows "Juan Perez", so the screen
        // capitalises each word before storing it.
        agrega(robot, "juan perez", TITULAR, "#optMasculino", "30", "#chkPlus");
        agrega(robot, "ana lopez", CONYUGE, "#optFemenino", "28", "#chkMujer", "#chkFamiliar");
        selecciona(robot, "#cmbFormaPago", 1);   // Semestral: recargo 3 %, 2 pagos

        // Juan, M 30-34: 1169.3651 + básico 5880 + plus 1732 + 158 = 8939.3651
        // Ana, F 25-29: 1169.3651 + básico 5481 + mujer 805 + familiar 1290.60 + 158 = 8903.9651
        assertEquals("Juan Perez", celda(robot, 0, 0));
        // For Juan, added with #chkPlus, column 6 reads Incluido; column 8 holds each insured's
        // premium, rounded to cents with a thousands separator.
        assertEquals("Incluido", celda(robot, 0, 6));
        assertEquals("8,939.37", celda(robot, 0, 8));
        // For Ana, added with #chkMujer and #chkFamiliar, column 5 reads Incluido.
        assertEquals("Incluido", celda(robot, 1, 5));
        assertEquals("8,903.97", celda(robot, 1, 8));
        // Prima neta 17843.3302; recargo × 0.03 = 535.2999; derecho 2 × 100 = 200;
        // subtotal 18578.6301; IVA × 0.16 = 2972.5808; total 21551.2109.
        // Primer pago ((17843.3302 + 535.2999) / 2 + 200) × 1.16 = 10891.6055 → 10891.61;
        // subsecuente 21551.2109 − 10891.61 = 10659.6009.
        assertEquals("17,843.33", texto(robot, "#lblPrimaNeta"));
        assertEquals("535.30", texto(robot, "#lblRecargoFP"));
        assertEquals("200.00", texto(robot, "#lblDerPol"));
        assertEquals("18,578.63", texto(robot, "#lblSubTotal"));
        assertEquals("2,972.58", texto(robot, "#lblIVA"));
        assertEquals("21,551.21", texto(robot, "#lblPrimaTotal"));
        // The first-payment title shows because Semestral splits the premium;
        // modificarYEliminarRecalculan expects it hidden under the default Anual.
        assertTrue(robot.lookup("#titPrimerPago").query().isVisible());
        assertEquals("10,891.61", texto(robot, "#lblPrimerPago"));
        assertEquals("10,659.60", texto(robot, "#lblSubsecuentes"));

        // The PDF is opened right after the click with no wait, so the test needs the file
        // complete once clickOn returns.
        robot.clickOn("#btnCotiz");
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            String contenido = new PDFTextStripper().getText(doc);
            assertTrue(contenido.contains("Juan Perez"), contenido);
            assertTrue(contenido.contains("Ana Lopez"), contenido);
            // The PDF prints the total from #lblPrimaTotal with a leading dollar sign.
            assertTrue(contenido.contains("$21,551.21"), contenido);
            assertTrue(contenido.contains("Versión"), contenido);
            // With Mujer, Plus and Familiar the notes follow the Familiar table; they must not
            // run into the footer, which starts 680 points down the body, below the 43-point top
            // margin.
            PDFTextStripperByArea pie = new PDFTextStripperByArea();
            // The band starts 43 + 680 = 723 points below the top and is 69 points high, reaching
            // 792, the bottom of a 612 × 792 page, across its full width.
            pie.addRegion("pie", new Rectangle2D.Float(0, 723, 612, 69));
            // Every page is checked, so notes pushed into the footer of a later page also fail the
            // test.
            for (PDPage pagina : doc.getPages()) {
                pie.extractRegions(pagina);
                assertFalse(pie.getTextForRegion("pie").contains("Versión"), pie.getTextForRegion("pie"));
            }
        }
    }

    @Test
    void modificarYEliminarRecalculan(FxRobot robot) {
        agrega(robot, "Juan Perez", TITULAR, "#optMasculino", "30", "#chkPlus");
        agrega(robot, "Ana Lopez", CONYUGE, "#optFemenino", "28", "#chkMujer", "#chkFamiliar");

        // fila finds the table cell whose text is the name, and clicking it selects that row for
        // Modificar.
        robot.clickOn(fila(robot, "Juan Perez"));
        robot.clickOn("#btnModificar");
        // The row is back in the form and out of the table until it is added again.
        assertEquals("Juan Perez", robot.lookup("#nombre").queryAs(TextField.class).getText());
        assertEquals(1, tabla(robot).getItems().size());
        // The age is cleared on the FX thread first; otherwise the typed 45 would join the 30
        // still in the field.
        robot.interact(() -> robot.lookup("#edad").queryAs(TextField.class).clear());
        robot.clickOn("#edad").write("45");
        robot.clickOn("#btnAgregar");

        // Juan, M 45-49: 1169.3651 + 8715 + plus 2602 + 158 = 12644.3651. Anual: no recargo;
        // neta 12644.3651 + 8903.9651 = 21548.3302; + 200 = 21748.3302; × 1.16 = 25228.0630.
        assertEquals("12,644.37", celda(robot, 1, 8));
        assertEquals("Incluido", celda(robot, 1, 6));
        assertEquals("25,228.06", texto(robot, "#lblPrimaTotal"));
        // No payment form was chosen in this test, so the default Anual applies and the
        // first-payment block stays hidden.
        assertFalse(robot.lookup("#titPrimerPago").query().isVisible());

        robot.clickOn(fila(robot, "Juan Perez"));
        robot.clickOn("#btnEliminar");
        // Only Ana: 8903.9651 + 100 = 9003.9651; × 1.16 = 10444.5995.
        assertEquals(1, tabla(robot).getItems().size());
        assertEquals("8,903.97", texto(robot, "#lblPrimaNeta"));
        assertEquals("10,444.60", texto(robot, "#lblPrimaTotal"));
    }

    @Test
    void rechazaSolicitantesInvalidos(FxRobot robot) throws Exception {
        // With an empty name, agrega never clicks #nombre, so the field stays blank and Agregar
        // shows the missing-name message.
        agrega(robot, "", TITULAR, "#optMasculino", "30");
        assertEquals("Falta nombre del solicitante", Dialogos.leeYCierra(robot));

        // A rejected insured stays in the form, so the fields are cleared before the next agrega;
        // otherwise the new name would be appended to the old one.
        limpia(robot);
        agrega(robot, "Juan Perez", TITULAR, "#optMasculino", "30");
        agrega(robot, "Pedro Perez", TITULAR, "#optMasculino", "40");
        assertEquals("Ya exite el titular", Dialogos.leeYCierra(robot));

        limpia(robot);
        // Age 25 is refused because children must be under 25; the table still holds only Juan.
        agrega(robot, "Luis Perez", HIJO, "#optMasculino", "25");
        assertEquals("La edad de los hijos debe ser menor a 25", Dialogos.leeYCierra(robot));
        assertEquals(1, tabla(robot).getItems().size());
    }

    @Test
    void sinTitularNoHayCotizacion(FxRobot robot) throws Exception {
        // A spouse alone can be added, but Cotizar refuses without a titular and writes no PDF.
        agrega(robot, "Ana Lopez", CONYUGE, "#optFemenino", "28");
        robot.clickOn("#btnCotiz");
        assertEquals("No hay titular", Dialogos.leeYCierra(robot));
        assertFalse(pdf.exists());
    }

    /**
     * Picks the relationship, clicks the sex radio, types the name only when it is not empty,
     * types the age, clicks each package checkbox given and then presses Agregar.
     */
    private void agrega(FxRobot robot, String nombre, int parentesco, String sexo, String edad, String... paquetes) {
        selecciona(robot, "#cmbParentesco", parentesco);
        robot.clickOn(sexo);
        if (!nombre.isEmpty()) {
            robot.clickOn("#nombre").write(nombre);
        }
        robot.clickOn("#edad").write(edad);
        for (String paquete : paquetes) {
            robot.clickOn(paquete);
        }
        robot.clickOn("#btnAgregar");
    }

    // A rejected insured stays in the form.
    private void limpia(FxRobot robot) {
        // interact runs both clears on the JavaFX application thread.
        robot.interact(() -> {
            robot.lookup("#nombre").queryAs(TextField.class).clear();
            robot.lookup("#edad").queryAs(TextField.class).clear();
        });
    }
}
