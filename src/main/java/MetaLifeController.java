/*
 * Backs the MetaLife quote form. It loads the shared Datos singleton into the controls, keeps
 * Datos in step with each edit of a listened control, and on request validates Datos and hands
 * printing to CotizMixMetaLife. initialize must run InicializaVentana (labels, combo items, button
 * visibility) before ValoresIniciales (selections and texts), and only after both does it attach
 * the listeners. A forma de pago change goes through RevisaFormaPagoSeleccionado; every other
 * change goes through GuardaDatos, which rewrites most of Datos each time. Entero and Texto
 * convert field text to numbers and back, treating a blank field and zero as the same value.
 */
import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

/**
 * Datos de la cotización MetaLife que imprime CotizMixMetaLife. No calcula primas: el agente
 * escribe la prima por pago y la aportación de ahorro. Cada cambio de la forma se guarda en Datos.
 * Al combinar con Primordial, el nombre, sexo y edad son los del titular de Primordial y sólo
 * entonces se muestra "Ver cotización".
 */
public class MetaLifeController implements Initializable {

    /**
     * Shared singletons. This screen writes Datos and only reads DatosPrimor (the combined titular
     * and forma de pago) and DatosVI (version and plan labels), so values set on other screens
     * appear here when the window loads.
     */
    private GenSubs genSubs = GenSubs.getInstance();
    private Datos datos = Datos.getInstance();
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private CotizMixMetaLife cotizMixMetaLife = CotizMixMetaLife.getInstance();

    /**
     * RegresaInicio sets stage just before calling MuestraVentana, which needs it to be non-null;
     * root holds the last loaded scene root.
     */
    Stage stage;
    Parent root;

    @FXML Label lblVersion;
    @FXML Label lblPlanSel;
    @FXML TextField nombre;
    @FXML TextField edad;
    @FXML RadioButton optMasculino;
    @FXML RadioButton optFemenino;
    @FXML CheckBox chkFuma;
    @FXML RadioButton optPesos;
    @FXML RadioButton optDolares;
    @FXML ComboBox<String> cmbFormaPago;
    @FXML RadioButton optPlazoAnios;
    @FXML RadioButton optPlazoEdad;
    @FXML RadioButton optVitalicio;
    @FXML TextField plazo;
    @FXML ComboBox<String> cmbPaquete;
    @FXML ComboBox<String> cmbCobertura;
    @FXML TextField sumaAsegurada;
    @FXML TextField metaAhorro;
    @FXML TextField plazoAhorro;
    @FXML TextField primaFPago;
    @FXML TextField primaAhorro;
    @FXML CheckBox chkEP;
    @FXML CheckBox chkPASI;
    @FXML CheckBox chkMA;
    @FXML CheckBox chkDI;
    @FXML CheckBox chkTI;
    @FXML CheckBox chkGE;
    @FXML Button btnCotiz;

    /**
     * ValidaInformacion writes both fields and VerCotizacion reads them straight after; txtMensaje
     * collects one line for each failed check.
     */
    String txtMensaje;
    Boolean informacionValida;

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        // The combos are filled before ValoresIniciales selects in them, and the listeners are
        // attached afterwards, so the initial values do not overwrite Datos half-way.
        InicializaVentana();
        ValoresIniciales();

        // Forma de pago has its own listener because GuardaDatos never touches formaPago; the
        // listener looks up the name and the fraction by the selected index.
        cmbFormaPago.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                RevisaFormaPagoSeleccionado();
            }
        });

        // Every other change stores the whole form into Datos.
        ChangeListener<Object> guarda = new ChangeListener<Object>() {
            @Override
            public void changed(ObservableValue<? extends Object> observable, Object oldValue, Object newValue) {
                GuardaDatos();
            }
        };
        for (TextField campo : new TextField[] {nombre, edad, plazo, sumaAsegurada, metaAhorro,
                plazoAhorro, primaFPago, primaAhorro}) {
            campo.textProperty().addListener(guarda);
        }
        for (CheckBox chk : new CheckBox[] {chkFuma, chkEP, chkPASI, chkMA, chkDI, chkTI, chkGE}) {
            chk.selectedProperty().addListener(guarda);
        }
        for (RadioButton opt : new RadioButton[] {optMasculino, optFemenino, optPesos, optDolares,
                optPlazoAnios, optPlazoEdad, optVitalicio}) {
            opt.selectedProperty().addListener(guarda);
        }
        cmbPaquete.valueProperty().addListener(guarda);
        cmbCobertura.valueProperty().addListener(guarda);
        // Lifetime payment needs no number of years.
        optVitalicio.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                plazo.setDisable(newValue);
            }
        });

        // The GenSubs KEY_TYPED filters limit typing: the name to letters, up to 100 characters,
        // and the number fields to digits of the given maximum length (2 for ages and years, 9 for
        // amounts), so typed input reaches Entero as digits only.
        nombre.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(100));
        edad.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(2));
        plazo.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(2));
        sumaAsegurada.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        metaAhorro.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        plazoAhorro.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(2));
        primaFPago.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        primaAhorro.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
    }

    private void RevisaFormaPagoSeleccionado() {
        // datos.lstFormaPago and datos.lstFraccionFPago are parallel lists. One index picks both
        // the name and its fraction, so both lists must keep the length and order of the combo
        // items, which are filled from lstFormaPago.
        datos.indexFormaPago = cmbFormaPago.getSelectionModel().getSelectedIndex();
        datos.formaPago = datos.lstFormaPago.get(datos.indexFormaPago);
        datos.fraccionFPago = datos.lstFraccionFPago.get(datos.indexFormaPago);
    }

    /**
     * Copies the form into Datos. Empty number fields are stored as 0.
     */
    private void GuardaDatos() {
        datos.nombre = nombre.getText().trim();
        // The stored codes are sexo M/F, fuma S/N and moneda D/P; anything not Masculino is stored
        // as F and anything not Dólares as P.
        datos.sexo = optMasculino.isSelected() ? "M" : "F";
        datos.edad = Entero(edad.getText());
        datos.fuma = chkFuma.isSelected() ? "S" : "N";
        datos.moneda = optDolares.isSelected() ? "D" : "P";

        // 99 years means lifetime. To an attained age the years are what is left up to that age,
        // and the document prints the prepared text instead.
        if (optVitalicio.isSelected()) {
            datos.plazoPago = 99;
            datos.edadAlcanzada = false;
            datos.txtPlazoPago = "";
        } else if (optPlazoEdad.isSelected()) {
            // Example: an attained age of 65 at age 40 gives plazoPago 25 and the text "a edad
            // alcanzada 65". An empty field gives 0 − 40 = −40, which ValidaInformacion rejects as
            // non-positive.
            Integer edadAlcanzada = Entero(plazo.getText());
            datos.plazoPago = edadAlcanzada - datos.edad;
            datos.edadAlcanzada = true;
            datos.txtPlazoPago = "a edad alcanzada " + edadAlcanzada;
        } else {
            // Years are typed directly, e.g. 20 gives "20 años". A typed 99 is stored the same way
            // as lifetime, so ValoresIniciales later selects Vitalicio for it.
            datos.plazoPago = Entero(plazo.getText());
            datos.edadAlcanzada = false;
            datos.txtPlazoPago = datos.plazoPago + " años";
        }

        datos.paqueteSeleccionado = cmbPaquete.getValue() == null ? "" : cmbPaquete.getValue();
        datos.cobertura = cmbCobertura.getValue() == null ? "" : cmbCobertura.getValue();
        // Amounts are typed as whole numbers and stored as doubles for the quote; metaMaxima and
        // anoMaxMeta stay Integer.
        datos.sumaInicial = Entero(sumaAsegurada.getText()).doubleValue();
        datos.metaMaxima = Entero(metaAhorro.getText());
        datos.anoMaxMeta = Entero(plazoAhorro.getText());
        datos.primaFPago = Entero(primaFPago.getText()).doubleValue();
        datos.primaAhorro = Entero(primaAhorro.getText()).doubleValue();

        datos.selEP = chkEP.isSelected();
        datos.selPASI = chkPASI.isSelected();
        datos.selMA = chkMA.isSelected();
        datos.selDI = chkDI.isSelected();
        datos.selTI = chkTI.isSelected();
        datos.selGE = chkGE.isSelected();
    }

    /**
     * Null or blank text counts as 0. Otherwise the trimmed text must parse as an int, or
     * Integer.valueOf throws NumberFormatException, which propagates out of GuardaDatos.
     */
    private Integer Entero(String texto) {
        if (texto == null || texto.isBlank()) {
            return 0;
        } else {
            return Integer.valueOf(texto.trim());
        }
    }

    /**
     * Reverse of Entero, for display: null and 0 become an empty field, and longValue drops
     * decimals, e.g. 1500000.0 → "1500000" and 2.7 → "2".
     */
    private String Texto(Number numero) {
        if (numero == null || numero.doubleValue() == 0) {
            return "";
        } else {
            return String.valueOf(numero.longValue());
        }
    }

    /**
     * Saves first so the checks and the printed quote see the form exactly as shown.
     * ValidaInformacion must run before informacionValida is read, because that field is null
     * until the first run.
     */
    public void VerCotizacion() {
        GuardaDatos();
        ValidaInformacion();
        if (informacionValida) {
            cotizMixMetaLife.ImprimeCotizacion();
        } else {
            genSubs.MuestraMensaje(txtMensaje);
        }
    }

    /**
     * The checks read Datos rather than the controls, except for the Vitalicio choice. Each failed
     * check appends its own line ended by a carriage return, so all problems are reported
     * together.
     */
    private void ValidaInformacion() {
        informacionValida = true;
        txtMensaje = "";
        if (datos.nombre.equals("")) {
            txtMensaje = txtMensaje + "Falta nombre del asegurado\r";
            informacionValida = false;
        }
        if (!optVitalicio.isSelected() && datos.plazoPago <= 0) {
            txtMensaje = txtMensaje + "Plazo de pago no válido\r";
            informacionValida = false;
        }
        if (datos.sumaInicial <= 0) {
            txtMensaje = txtMensaje + "Falta suma asegurada\r";
            informacionValida = false;
        }
        if (datos.primaFPago <= 0) {
            txtMensaje = txtMensaje + "Falta prima por pago\r";
            informacionValida = false;
        }
    }

    private void InicializaVentana() {
        // idVersion and textoLegal are joined with no separator.
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
        lblPlanSel.setText(datosvi.planSel);
        LlenaCombos();
        // The document is the combined Primordial + MetaLife quote, so it is only offered while
        // combining.
        btnCotiz.setVisible(datosPrimor.combinaPrimordial);
    }

    /**
     * Shows what Datos holds. While combining, the insured is the Primordial titular and the
     * forma de pago starts as Primordial's when MetaLife offers it.
     */
    private void ValoresIniciales() {
        // When Primordial's selected forma de pago is a name missing from MetaLife's list, indexOf
        // returns −1 and Datos keeps its previous index.
        if (datosPrimor.combinaPrimordial) {
            datos.nombre = datosPrimor.nombreTitular;
            datos.edad = datosPrimor.edadTitular;
            datos.sexo = datosPrimor.sexoTitular;
            int index = datos.lstFormaPago.indexOf(datosPrimor.lstFormaPago.get(datosPrimor.indexFormaPago));
            if (index >= 0) {
                datos.indexFormaPago = index;
            }
        }
        nombre.setText(datos.nombre);
        edad.setText(Texto(datos.edad));
        optFemenino.setSelected("F".equals(datos.sexo));
        optMasculino.setSelected(!"F".equals(datos.sexo));
        // The titular's data come from Primordial, so these controls are locked while combining
        // and unlocked otherwise.
        nombre.setDisable(datosPrimor.combinaPrimordial);
        edad.setDisable(datosPrimor.combinaPrimordial);
        optMasculino.setDisable(datosPrimor.combinaPrimordial);
        optFemenino.setDisable(datosPrimor.combinaPrimordial);

        chkFuma.setSelected("S".equals(datos.fuma));
        optDolares.setSelected("D".equals(datos.moneda));
        optPesos.setSelected(!"D".equals(datos.moneda));

        // Selecting here fires no listener yet, so RevisaFormaPagoSeleccionado is called by hand
        // to fill formaPago and fraccionFPago for the restored index.
        cmbFormaPago.getSelectionModel().select(datos.indexFormaPago);
        RevisaFormaPagoSeleccionado();

        // A stored 99 is read back as lifetime. With an attained age the field shows edad +
        // plazoPago, e.g. 40 + 25 = 65, the reverse of GuardaDatos.
        if (datos.plazoPago == 99) {
            optVitalicio.setSelected(true);
            plazo.setText("");
        } else if (datos.edadAlcanzada) {
            optPlazoEdad.setSelected(true);
            plazo.setText(Texto(datos.edad + datos.plazoPago));
        } else {
            optPlazoAnios.setSelected(true);
            plazo.setText(Texto(datos.plazoPago));
        }
        // Set directly because the Vitalicio listener is not attached yet.
        plazo.setDisable(optVitalicio.isSelected());

        cmbPaquete.getSelectionModel().select(datos.paqueteSeleccionado);
        cmbCobertura.getSelectionModel().select(datos.cobertura);
        sumaAsegurada.setText(Texto(datos.sumaInicial));
        metaAhorro.setText(Texto(datos.metaMaxima));
        plazoAhorro.setText(Texto(datos.anoMaxMeta));
        primaFPago.setText(Texto(datos.primaFPago));
        primaAhorro.setText(Texto(datos.primaAhorro));

        chkEP.setSelected(datos.selEP);
        chkPASI.setSelected(datos.selPASI);
        chkMA.setSelected(datos.selMA);
        chkDI.setSelected(datos.selDI);
        chkTI.setSelected(datos.selTI);
        chkGE.setSelected(datos.selGE);

        // The listeners are not attached yet, so this call writes the normalised form back into
        // Datos, e.g. a sexo other than "F" becomes "M" and txtPlazoPago is rebuilt.
        GuardaDatos();
    }

    private void LlenaCombos() {
        // Only the formas de pago that PrimorCobController.ValidaFormaPago lets through.
        cmbFormaPago.getItems().clear();
        cmbFormaPago.getItems().addAll(datos.lstFormaPago);
        cmbPaquete.getItems().clear();
        cmbPaquete.getItems().addAll(datos.lstPaquete);
        cmbCobertura.getItems().clear();
        cmbCobertura.getItems().addAll(datos.lstCobertura);
    }

    public void RegresaInicio(){
        // The stage is taken from this window, so the new scene replaces this one in the same
        // window.
        stage = (Stage) lblVersion.getScene().getWindow();
        MuestraVentana("Inicio.fxml");

    }

    private void MuestraVentana(String nombreVentana){
    	// Pone en memoria la nueva ventana.
        try {
            // getResource resolves the name relative to this class. A missing or failing file
            // throws, and the catch below handles it.
            root = FXMLLoader.load(getClass().getResource(nombreVentana));
            Scene scene = new Scene(root);
            stage.setScene(scene);
            scene.getStylesheets().add("cssBase.css");
            stage.show();
        } catch (Exception e) {
        	// If loading fails, only a message is printed and the current scene stays.
        	System.out.println("No pudo cargar " + nombreVentana);
        }
    }
}
