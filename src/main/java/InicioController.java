/*
 * Start screen that keeps the agent's name and phone in DatosVI and switches the window to a
 * product screen. initialize shows the stored agent and attaches input filters. Each Abre method
 * passes a plan name and an FXML file to AbreProducto, which saves the agent, records the plan and
 * its id, and replaces the scene.
 */
import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

/**
 * Ventana de inicio: datos del agente y un botón por producto. Cada botón guarda al agente,
 * marca el plan y el producto seleccionados y muestra su ventana en la misma ventana.
 */
public class InicioController implements Initializable {

    private GenSubs genSubs = GenSubs.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();

    Stage stage;
    Parent root;

    @FXML Label lblVersion;
    @FXML TextField nombreAgente;
    @FXML TextField telefonoAgente;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        InicializaVentana();
        // The filters run on KEY_TYPED, so typing stops at 100 letters or spaces for the name and
        // 10 digits for the phone.
        nombreAgente.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(100));
        telefonoAgente.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(10));
    }

    private void InicializaVentana() {
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
        // Muestra al agente actual.
        nombreAgente.setText(datosvi.nombreAgente);
        telefonoAgente.setText(datosvi.telefonoAgente);
    }

    public void AbreMetaLife() {
        AbreProducto("MetaLife", "MetaLife.fxml");
    }

    public void AbreMetPlus() {
        AbreProducto("MetPlus", "MetPlusCob.fxml");
    }

    public void AbrePrimordial() {
        AbreProducto("Primordial", "PrimorCob.fxml");
    }

    private void AbreProducto(String plan, String nombreVentana) {
        // Saving first keeps the typed agent in DatosVI, so InicializaVentana shows it again when
        // the user returns to this screen.
        GuardaAgente();
        datosvi.planSel = plan;
        datosvi.prodSel = plan;
        // The id comes from the same position in lstIdPlan, so the third name maps to 3. A name
        // that is not in lstNombrePlan would make the lookup throw.
        datosvi.idPlanSel = genSubs.VlookUpStrInt(plan, datosvi.lstNombrePlan, datosvi.lstIdPlan);
        // stage must be set before MuestraVentana runs, because MuestraVentana uses it.
        stage = (Stage) lblVersion.getScene().getWindow();
        MuestraVentana(nombreVentana);
    }

    private void GuardaAgente() {
        // Trimmed, so leading or trailing spaces are not stored.
        datosvi.nombreAgente = nombreAgente.getText().trim();
        datosvi.telefonoAgente = telefonoAgente.getText().trim();
    }

    private void MuestraVentana(String nombreVentana) {
        try {
            root = FXMLLoader.load(getClass().getResource(nombreVentana));
            Scene scene = new Scene(root);
            stage.setScene(scene);
            scene.getStylesheets().add("cssBase.css");
            stage.show();
        } catch (Exception e) {
            System.out.println("No pudo cargar " + nombreVentana);
        }
    }
}
