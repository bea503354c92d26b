/*
 * Starts the application: building it registers a license with the PDF library's Document class,
 * and start shows MetaLife.fxml with the shared stylesheet.
 */
import com.cete.dynamicpdf.Document;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class MetaLife extends Application {
	
    private String license ="DYNAMICPDF_LICENSE_KEY_PLACEHOLDER";
    /**
     * This field initializer runs when JavaFX constructs the application, before start, and keeps
     * the Boolean result.
     */
    Boolean lic = Document.addLicense(license);

    @Override
    public void start(Stage stage) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("MetaLife.fxml"));
        Scene scene = new Scene(root);
        stage.setScene(scene);
        scene.getStylesheets().add("cssBase.css");
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
