/*
 * End-to-end UI test of a Primordial quote combined with MédicaLife. It fills the Primordial
 * screen, combines, fills the MedicaCob screen and checks the premiums shown, then reads the
 * written PDF back with PDFBox to find the names, choices and combined amounts. The start method
 * resets the shared singletons and deletes any old PDF before PrimorCob.fxml loads, so the file
 * existing afterwards proves this run wrote it. The helpers selecciona, agregaPrimordial, muestra
 * and texto come from PruebaPantalla.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

/** Primordial screen → "Cotizar con MédicaLife" → MedicaCob → PrimordialMedicaLife.pdf. */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class MedicaCobTest extends PruebaPantalla {
    /**
     * The PDF is looked for under a fixed name in the user's home directory.
     */
    private final File pdf = new File(System.getProperty("user.home"), "PrimordialMedicaLife.pdf");

    // ApplicationExtension runs @Start before any @BeforeEach, and PrimorCobController reads
    // combinaPrimordial while loading, so the singletons are reset here, before the load.
    @Start
    void start(Stage stage) throws Exception {
        DatosPrimor primor = DatosPrimor.getInstance();
        primor.listaAseg.clear();
        primor.combinaPrimordial = false;
        primor.planCombinado = "";
        primor.indexFormaPago = 0;
        primor.polizaNueva = true;
        DatosGM.getInstance().listaAseg.clear();
        // Deleting the file here is what makes the later exists check meaningful.
        Files.deleteIfExists(pdf.toPath());
        muestra(stage, "PrimorCob.fxml");
    }

    @Test
    void cotizaPrimordialConMedicaLife(FxRobot robot) throws Exception {
        // Primordial, Trimestral: index 2, recargo 5 %, 4 pagos.
        selecciona(robot, "#cmbFormaPago", 2);
        agregaPrimordial(robot, "Ana Lopez", 0, "#optFemenino", "40");
        agregaPrimordial(robot, "Luis Perez", 1, "#optMasculino", "38");
        // Item 1 of the combine list leads to MedicaCob once btnCombinar is clicked.
        selecciona(robot, "#cmbCombinar", 1);
        robot.clickOn("#btnCombinar");

        // MedicaCob: the Primordial family, plan 1 with no foreign deductible row.
        assertEquals(2, robot.lookup("#tblAseg").queryTableView().getItems().size());
        // The foreign deductible combo stays hidden until a plan that uses it is chosen.
        assertFalse(robot.lookup("#cmbDedExt").query().isVisible());
        selecciona(robot, "#cmbPlan", 0);   // Internacional shows the foreign deductible
        assertTrue(robot.lookup("#cmbDedExt").query().isVisible());
        selecciona(robot, "#cmbDedExt", 1);  // 1,000 dólares
        selecciona(robot, "#cmbEstado", 1);  // Baja California
        // The field is cleared through interact on the FX thread, because write only appends to
        // the text already there.
        robot.interact(() -> robot.lookup("#municipio").queryAs(TextField.class).setText(""));
        robot.clickOn("#municipio").write("Tijuana");
        robot.clickOn("#optRenovacion");
        robot.clickOn("#chkMA");
        selecciona(robot, "#cmbMuerteAccidental", 1);  // $200,000
        // The premium is typed as a whole number; the labels checked below show the amounts
        // recalculated from it.
        robot.clickOn("#primaNeta").write("12347");

        // MédicaLife: recargo 12347 × 0.05 = 617.35; subtotal 12964.35; IVA × 0.16 = 2074.296;
        // total 15038.646. Primer pago (12964.35 / 4) × 1.16 = 3759.6615 → 3759.66;
        // subsecuentes (15038.646 − 3759.66) / 3 = 3759.662.
        assertEquals("15,038.65", texto(robot, "#lblPrimaTotal"));
        assertEquals("3,759.66", texto(robot, "#lblPrimerPago"));
        // Both payment labels show 3,759.66, although subsecuentes differs from the first payment
        // in the third decimal.
        assertEquals("3,759.66", texto(robot, "#lblSubsecuentes"));

        robot.clickOn("Ver cotización");
        assertTrue(pdf.exists(), "no se escribió " + pdf);
        String txt;
        // try-with-resources closes the document before the checks run.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            txt = new PDFTextStripper().getText(doc);
        }
        // The PDF shows totals rounded to whole pesos, e.g. 15038.646 as $15,039.
        for (String esperado : new String[] {"Ana Lopez", "Luis Perez", "Condiciones Plan Internacional",
                "1,000 dólares", "Baja California, Tijuana", "Renovación", "Muerte accidental ( $200,000)",
                "Trimestral",
                // Primordial (Familiar, tarifa + suma adicional): 40 años 2137.50 + 748.12,
                // 38 años 1797.40 + 629.09; neta 5312.11, recargo 265.6055, derecho 2 × 100,
                // subtotal 5777.7155, IVA 924.43448, total 6702.14998. Primer pago
                // ((5577.7155 / 4) + 200) × 1.16 = 1849.54; subsecuentes (6702.15 − 1849.54) / 3 = 1617.54.
                "$15,039", "$6,702",
                "$21,741",  // pago: 15038.646 + 6702.150 = 21740.796
                "$5,609",   // primer pago: 3759.66 + 1849.54 = 5609.20
                "$5,377"}) { // subsecuentes: 3759.662 + 1617.537 = 5377.199
            assertTrue(txt.contains(esperado), "falta «" + esperado + "» en el PDF:\n" + txt);
        }
        // split with limit −1 keeps trailing empty pieces, so n occurrences give n + 1 pieces and
        // this asserts Ana appears exactly twice.
        assertEquals(2, txt.split("Ana Lopez", -1).length - 1, "Ana en ambas tablas de asegurados");
    }
}
