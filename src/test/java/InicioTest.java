/*
 * UI test that starts the whole program, moves to Inicio, and checks that the agent's name and
 * phone and the chosen product pass through the DatosVI singleton. The start method resets the
 * shared singletons before the first screen loads, so each test begins with no agent, MetaLife
 * selected, no insured lists and no combining. The screens are then driven by clicks, and the
 * singletons and labels are compared with the expected values.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.TimeUnit;

import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

/** The program's start (MetaLife) → Inicio → the product screens, carrying the agent. */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class InicioTest extends PruebaPantalla {
    /**
     * This is the same singleton instance the screens use, so the test reads what they stored.
     */
    private final DatosVI datosvi = DatosVI.getInstance();

    // ApplicationExtension runs @Start before @BeforeEach, and the screens read the singletons
    // while loading, so they are reset here.
    @Start
    void start(Stage stage) throws Exception {
        datosvi.nombreAgente = "";
        datosvi.telefonoAgente = "";
        datosvi.planSel = "MetaLife";
        DatosPrimor.getInstance().combinaPrimordial = false;
        DatosPrimor.getInstance().listaAseg.clear();
        DatosMetPlus.getInstance().listaAseg.clear();
        // Runs the program's own MetaLife entry point, so the first scene is the one that entry
        // point shows.
        new MetaLife().start(stage);
    }

    @Test
    void guardaAlAgenteYLoMuestraAlVolver(FxRobot robot) {
        // The button is found by its text.
        robot.clickOn("Inicio");
        robot.clickOn("#nombreAgente").write("Laura Díaz");
        robot.clickOn("#telefonoAgente").write("5512345678");
        robot.clickOn("#btnMetaLife");

        // Leaving Inicio through a product button has stored the agent data typed there.
        assertEquals("Laura Díaz", datosvi.nombreAgente);
        assertEquals("5512345678", datosvi.telefonoAgente);
        assertEquals("MetaLife", texto(robot, "#lblPlanSel"));

        robot.clickOn("Inicio");
        // Back on Inicio, the fields are refilled from DatosVI.
        assertEquals("Laura Díaz", robot.lookup("#nombreAgente").queryAs(TextField.class).getText());
        assertEquals("5512345678", robot.lookup("#telefonoAgente").queryAs(TextField.class).getText());
    }

    @Test
    void cadaBotonAbreSuProducto(FxRobot robot) {
        robot.clickOn("Inicio");
        robot.clickOn("#btnMetPlus");
        assertEquals("MetPlus", datosvi.planSel);
        // The product button sets planSel and prodSel to the same name.
        assertEquals("MetPlus", datosvi.prodSel);
        assertEquals("MetPlus", texto(robot, "#lblPlanSel"));
        robot.lookup("#chkFamiliar").query();   // a node only MetPlusCob has

        robot.clickOn("Inicio");
        robot.clickOn("#btnPrimordial");
        assertEquals("Primordial", datosvi.planSel);
        assertEquals("Primordial", datosvi.prodSel);
        assertEquals("Primordial", texto(robot, "#lblPlanSel"));
        robot.lookup("#cmbCombinar").query();   // a node only PrimorCob has
    }
}
