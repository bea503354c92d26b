import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.matcher.control.LabeledMatchers;

/**
 * Base de las pruebas de pantalla: abre una vista como lo hacen los controladores, lee y elige
 * controles por su id, y al final cierra los mensajes que hayan quedado abiertos.
 */
@ExtendWith(ApplicationExtension.class)
abstract class PruebaPantalla {

    @AfterEach
    void cierraMensajes(FxRobot robot) {
        Dialogos.cierraTodos(robot);
    }

    void muestra(Stage stage, String vista) throws Exception {
        Scene scene = new Scene(FXMLLoader.load(getClass().getResource(vista)));
        scene.getStylesheets().add("cssBase.css");
        stage.setScene(scene);
        stage.show();
    }

    // Agrega un asegurado en la pantalla de Primordial.
    void agregaPrimordial(FxRobot robot, String nombre, int parentesco, String sexo, String edad) {
        selecciona(robot, "#cmbParentesco", parentesco);
        robot.clickOn(sexo);
        robot.clickOn("#nombre").write(nombre);
        robot.clickOn("#edad").write(edad);
        robot.clickOn("#btnAgregar");
    }

    void selecciona(FxRobot robot, String combo, int indice) {
        robot.interact(() -> robot.lookup(combo).queryAs(ComboBox.class).getSelectionModel().select(indice));
    }

    TableView<?> tabla(FxRobot robot) {
        return robot.lookup("#tblAseg").queryTableView();
    }

    Object celda(FxRobot robot, int fila, int columna) {
        return tabla(robot).getColumns().get(columna).getCellData(fila);
    }

    Node fila(FxRobot robot, String nombre) {
        return robot.lookup("#tblAseg .table-cell").match(LabeledMatchers.hasText(nombre)).query();
    }

    String texto(FxRobot robot, String id) {
        return robot.lookup(id).queryAs(Label.class).getText();
    }
}
