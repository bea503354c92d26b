import java.util.List;
import java.util.concurrent.TimeUnit;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.Window;

import org.testfx.api.FxRobot;
import org.testfx.util.WaitForAsyncUtils;

/**
 * Los mensajes de GenSubs.MuestraMensaje son Alerts abiertos con showAndWait. Estas ayudas leen el
 * texto del mensaje abierto y lo cierran con su botón, para que ninguna prueba quede esperando.
 */
public final class Dialogos {
    private Dialogos() {}

    /** Espera el mensaje abierto, devuelve su texto (sin saltos finales) y lo cierra. */
    public static String leeYCierra(FxRobot robot) throws Exception {
        WaitForAsyncUtils.waitFor(5, TimeUnit.SECONDS,
                () -> !robot.lookup(".dialog-pane").queryAll().isEmpty());
        DialogPane pane = robot.lookup(".dialog-pane").queryAs(DialogPane.class);
        String texto = pane.getContentText();
        robot.interact(() -> ((Button) pane.lookupButton(ButtonType.OK)).fire());
        return texto.strip();
    }

    /** Cierra los mensajes que hayan quedado abiertos, p. ej. tras una prueba fallida. */
    public static void cierraTodos(FxRobot robot) {
        robot.interact(() -> {
            for (Window ventana : List.copyOf(Window.getWindows())) {
                Node pane = ventana.getScene() == null ? null : ventana.getScene().getRoot().lookup(".dialog-pane");
                if (pane instanceof DialogPane dialogo && dialogo.lookupButton(ButtonType.OK) instanceof Button ok) {
                    ok.fire();
                }
            }
        });
    }
}
