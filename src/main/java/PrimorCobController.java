/*
 * Runs a JavaFX quoting screen for one family plan: it fills the combo boxes, keeps a table of
 * insured people bound to the shared datosPrimor.listaAseg, and recalculates and shows premium
 * totals when the plan, payment form, extra sum or border option changes. Event handlers write
 * selected indexes and flags into the DatosPrimor singleton, CalculosPrimor.CalculaPrimas works
 * from that state, and EscribeTotales formats the resulting totals into labels. initialize fills
 * the combos and applies starting values before it registers the listeners, so those first
 * selections fire no handler and RevisaPlanSeleccionado is called by hand. Validation gates
 * printing a quote through CotizPrimor or swapping the stage to a MedicaLife or MetaLife screen,
 * which gets its starting values through the DatosVI, DatosGM and Datos singletons.
 */
import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

public class PrimorCobController implements Initializable {
    /**
     * Each field keeps a reference to a getInstance singleton, so the quote state written here is
     * the same state other screens and the calculation classes read.
     */
    private DatosVI datosvi = DatosVI.getInstance();
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private CalculosPrimor calculosPrimor = CalculosPrimor.getInstance();
    private CotizPrimor cotizPrimor = CotizPrimor.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private DatosGM datosgm = DatosGM.getInstance();
    private Datos datos = Datos.getInstance();

    /**
     * stage is taken from lblVersion's window just before MuestraVentana replaces its scene;
     * MuestraVentana depends on it being set.
     */
    Stage stage;
    Parent root;

    @FXML
    Label lblVersion;
    @FXML
    Label lblPlanSel;
    @FXML
    ComboBox cmbPlan;
    @FXML
    ComboBox cmbEstado;
    @FXML
    RadioButton optPolizaNueva;
    @FXML
    RadioButton optRenovacion;
    @FXML
    CheckBox chkSumaAdicional;
    @FXML
    CheckBox chkZonaFronteriza;
    @FXML
    TextField nombre;
    @FXML
    ComboBox cmbParentesco;
    @FXML
    ComboBox cmbEstadoCivil;
    @FXML
    RadioButton optMasculino;
    @FXML
    RadioButton optFemenino;
    @FXML
    TextField edad;
    @FXML
    TableView<Aseg> tblAseg;
    @FXML
    TableColumn tblNombreAseg;
    @FXML
    TableColumn tblParentescoAseg;
    @FXML
    TableColumn tblEdadAseg;
    @FXML
    TableColumn tblSexoAseg;
    @FXML
    TableColumn tblPrimaAseg;
    @FXML
    ComboBox cmbFormaPago;
    @FXML
    Label lblPrimaNeta;
    @FXML
    Label lblRecargoFP;
    @FXML
    Label lblDerPol;
    @FXML
    Label lblSubTotal;
    @FXML
    Label lblIVA;
    @FXML
    Label lblPrimaTotal;
    @FXML
    Label lblPrimerPago;
    @FXML
    Label lblSubsecuentes;
    @FXML
    Label titPrimerPago;
    @FXML
    Label titSubsecuentes;
    @FXML
    CheckBox chkCarta;
    @FXML
    DatePicker calendario;
    @FXML
    Label lblInicioVigencia;
    @FXML
    Label lblPlanFamiliar;
    @FXML
    ComboBox cmbCombinar;
    @FXML
    Button btnCombinar;

    /**
     * Working strings for the insured being captured; txtMensaje collects validation text and is
     * reset by AgregaAseg and ValidaInformacion.
     */
    String txtMensaje;
    String txtNombre;
    String txtParentesco;
    String txtEdad;
    String txtSexo;
    String txtPrima;

    /**
     * edadMin and edadMax are the age bounds read from the per-plan lists at datosPrimor.indexPlan
     * each time an insured is added or the policy type changes.
     */
    Boolean asegValido;
    Integer edadMin;
    Integer edadMax;

    /**
     * informacionValida is set by ValidaInformacion and may then be cleared by ValidaFormaPago;
     * indexPlanCombinado mirrors the cmbCombinar position.
     */
    Boolean informacionValida;
    Integer indexPlanCombinado;

    public void initialize(URL url, ResourceBundle rb) {
        // Each PropertyValueFactory name is resolved against Aseg, so it must match that class's
        // property, such as getNombreAseg for nombreAseg.
        tblNombreAseg.setCellValueFactory(new PropertyValueFactory<>("nombreAseg"));
        tblParentescoAseg.setCellValueFactory(new PropertyValueFactory<>("parentescoAseg"));
        tblEdadAseg.setCellValueFactory(new PropertyValueFactory<>("edadAseg"));
        tblSexoAseg.setCellValueFactory(new PropertyValueFactory<>("sexoAseg"));
        tblPrimaAseg.setCellValueFactory(new PropertyValueFactory<>("primaAseg"));
        // The table shows the shared list itself, so adding or removing items in listaAseg updates
        // the rows without any refresh call.
        tblAseg.setItems(datosPrimor.listaAseg);

        // Runs first because it fills the combos that the starting-value methods then select by
        // index.
        InicializaVentana();
        // combinaPrimordial is still true when coming back from a combined quote, and the mix
        // variant keeps the earlier state, such as the state, payment form and policy type,
        // instead of resetting it.
        if (datosPrimor.combinaPrimordial) {
            ValoresInicialesMixPrimordial();
        } else {
            ValoresIniciales();
        }

        // Listeners are added only after the starting values are applied, so from here on every
        // user selection updates datosPrimor through the matching Revisa method.
        cmbPlan.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            public void changed(ObservableValue ov, String value, String newValue) {
                RevisaPlanSeleccionado();
            }
        });

        cmbEstado.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            public void changed(ObservableValue ov, String value, String newValue) {
                RevisaEstadoSeleccionado();
            }
        });

        cmbParentesco.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            public void changed(ObservableValue ov, String value, String newValue) {
                RevisaParentescoSeleccionado();
            }
        });

        cmbEstadoCivil.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            public void changed(ObservableValue ov, String value, String newValue) {
                RevisaEstadoCivilSeleccionado();
            }
        });

        cmbFormaPago.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            public void changed(ObservableValue ov, String value, String newValue) {
                RevisaFormaPagoSeleccionado();
            }
        });

        cmbCombinar.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            public void changed(ObservableValue ov, String value, String newValue) {
                RevisaCotizCombinada();
            }
        });

        calendario.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // The picked date is stored in the shared data before the follow-up handler runs.
                datosPrimor.date = calendario.getValue(); //LocalDate
                RevisaFechaSeleccionada();
            }
        });

        nombre.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (!newPropertyValue) {
                    // Title-casing runs when the field loses focus, not on each keystroke.
                    FormatoTituloNombre();
                }
            }
        });
        // These filters see each typed key before the field accepts it, so the allowed characters
        // are decided by the GenSubs helpers.
        nombre.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(100));
        edad.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
    }

    private void RevisaPlanSeleccionado() {
        // Plan index 0 forces female and index 1 forces male for the principal insured; any other
        // index re-enables both sex options.
        datosPrimor.indexPlan = cmbPlan.getSelectionModel().getSelectedIndex();
        // Habilitamos según género.
        optMasculino.setDisable(false);
        optFemenino.setDisable(false);
        if (datosPrimor.indexPlan == 0) {   // Como principal sólo a mujeres
            optFemenino.setSelected(true);
            optMasculino.setDisable(true);
        } else if (datosPrimor.indexPlan == 1) {   // Como principal sólo a hombres.
            optMasculino.setSelected(true);
            optFemenino.setDisable(true);
        }
        // En los primeros planes se limpia la lista de asegurados
        if (datosPrimor.indexPlan < 3) {
            // Indexes 0, 1 and 2 empty the insured table; for example, switching to plan 2 drops
            // every row, while plan 4 keeps them. The totals are recalculated in either case.
            datosPrimor.listaAseg.clear();
        }
        CalculaPrimas();
    }

    private void RevisaEstadoSeleccionado() {
        datosPrimor.indexEstado = cmbEstado.getSelectionModel().getSelectedIndex();
    }

    private void RevisaParentescoSeleccionado() {
        datosPrimor.indexParentesco = cmbParentesco.getSelectionModel().getSelectedIndex();
    }

    private void RevisaEstadoCivilSeleccionado() {
        // Relies on cmbEstadoCivil and lstEstdoCivil holding the same items in the same order, as
        // LlenaCombos builds them.
        datosPrimor.indexEstadoCivil = cmbEstadoCivil.getSelectionModel().getSelectedIndex();
        datosPrimor.estadoCivilTitular = datosPrimor.lstEstdoCivil.get(datosPrimor.indexEstadoCivil);
    }

    private void RevisaFormaPagoSeleccionado() {
        datosPrimor.indexFormaPago = cmbFormaPago.getSelectionModel().getSelectedIndex();
        // The forma de pago change recalculates even with an empty list, like CalculaPrimas.
        calculosPrimor.CalculaPrimas();
        EscribeTotales();
    }

    private void RevisaFechaSeleccionada() {
    }

    private void RevisaCotizCombinada() {
        indexPlanCombinado = cmbCombinar.getSelectionModel().getSelectedIndex();
        // Set before the switch so that every option except the first marks combining as active;
        // case 0 turns it back off.
        datosPrimor.combinaPrimordial = true; // Para saber si está activa la función de combinar
        switch (indexPlanCombinado) {
            case 0:
                datosPrimor.planCombinado = "";
                datosPrimor.combinaPrimordial = false;
                break;
            case 1:
                datosPrimor.planCombinado = "MedicaLife";
                break;
            case 2:
                datosPrimor.planCombinado = "MetaLife";
                break;
            default:
                datosPrimor.planCombinado = "";
                break;
        }
        // Mostrar el botón sólo al combinar con otro plan
        if (datosPrimor.combinaPrimordial) {
            // btnCombinar is shown only while combinaPrimordial is true, so ValidaCombinacion is
            // reachable only after choosing one of the combined options.
            btnCombinar.setVisible(true);
        } else {
            btnCombinar.setVisible(false);
        }
    }

    public void ValidaCombinacion() {
        // ValidaInformacion resets txtMensaje and informacionValida, so the payment-form check for
        // MetaLife has to run after it and appends to that result.
        ValidaInformacion();
        if (datosPrimor.planCombinado.equals("MetaLife")) {
            ValidaFormaPago();
        }
        if (informacionValida) {
            if (datosPrimor.planCombinado.equals("MetaLife")) {
                AbreMetaLife();
            } else {
                // Any plan name other than MetaLife leads here.
                AbreMedicaLife();
            }
        } else {
            genSubs.MuestraMensaje(txtMensaje);
        }
    }

    private void ValidaFormaPago() {
        // Las formas de pago con índice par (salvo la primera) no son aplicables a MetaLife
        if (datosPrimor.indexFormaPago > 0 && datosPrimor.indexFormaPago % 2 == 0) {
            // The text is appended to whatever ValidaInformacion has already written, with no
            // separator; for example, with an empty table the message shows both texts run
            // together.
            txtMensaje = txtMensaje + "La forma de pago seleccionada no es aplicable a MetaLife";
            informacionValida = false;
        }
    }

    private void AbreMedicaLife() {
        // The plan and product names go into DatosVI before MuestraInfo, which looks up the plan
        // id from planSel.
        datosvi.planSel = "MedicaLife";
        datosvi.prodSel = "MedicaLife";

        ValoresInicialesMedicaLife();
        MuestraInfo("MedicaCob.fxml");
    }

    private void AbreMetaLife() {
        datosvi.planSel = "MetaLife";
        datosvi.prodSel = "MetaLife";

        // Both Datos flags are cleared before the MetaLife window is loaded.
        datos.reproyectaMetaLife = false;
        datos.conAcompañamiento = false;
        MuestraInfo("MetaLife.fxml");

    }

    private void ValoresInicialesMedicaLife() {
        // Fixed starting indexes for the MedicaLife screen: plan 1, sum index 16, first
        // deductible, coinsurance and state, with every optional coverage off and a new individual
        // policy with empty group, company and contracting party.
        datosgm.indexPlan = 1;
        datosgm.indexSuma = 16;
        datosgm.indexDedNal = 0;
        datosgm.indexCoasNal = 0;
        datosgm.indexEstado = 0;
        datosgm.selDentalPlus = false;
        datosgm.selVision = false;
        datosgm.selEmergencia = false;
        datosgm.selCatastroficas = false;
        datosgm.selIncSuma = false;
        datosgm.selUG = false;
        datosgm.selMA = false;
        datosgm.selRD = false;
        datosgm.selPG = false;
        datosgm.selConversionPG = false;
        datosgm.selConversionCol = false;
        datosgm.selDeducibleCero = false;    // Deducible cero
        datosgm.selEstudiantesExtranjero = false;    // Estudiantes en el extranjero
        datosgm.selFranjaFronteriza = false;    // Zona Fronteriza
        datosgm.optPolizaNueva = true;
        datosgm.polizaNueva = true;
        datosgm.polizaGrupo = "";
        datosgm.nombreEmpresa = "";
        datosgm.nombreContratante = "";
    }

    private void ValoresInicialesMetaLife() {

    }

    private void MuestraInfo(String nombreVentana){
        // The current window is captured first so that MuestraVentana can replace its scene.
        stage = (Stage) lblVersion.getScene().getWindow();
        // recuperar el id de plan según el nombre
        if (datosvi.planSel == "EducaLife") {
            datosvi.idPlanSel = genSubs.VlookUpStrInt("Básico EducaLife", datosvi.lstNombrePlan, datosvi.lstIdPlan);
            datosvi.idPlanSelAnt = datosvi.idPlanSel;
        } else {
            // VlookUpStrInt is given the plan name together with the lstNombrePlan and lstIdPlan
            // lists, and its result becomes idPlanSel.
            datosvi.idPlanSel = genSubs.VlookUpStrInt(datosvi.planSel, datosvi.lstNombrePlan, datosvi.lstIdPlan);
        }
        MuestraVentana(nombreVentana);
    }



    public void ClicNuevaRenovacion() {
        // Copies the radio state first; it is forced back to false below if any insured fails the
        // new-policy age limits.
        datosPrimor.polizaNueva = optPolizaNueva.isSelected();
        if (optPolizaNueva.isSelected()) {
            // New-policy limits are per plan, read at the current indexPlan.
            edadMin = datosPrimor.lstEdadMinNueva.get(datosPrimor.indexPlan);
            edadMax = datosPrimor.lstEdadMaxNueva.get(datosPrimor.indexPlan);
            lblInicioVigencia.setVisible(false);
            calendario.setVisible(false);
            // Revisar edades de los asegurados
            for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                // Ages are stored as text; rows added through AgregaAseg always hold digits
                // because an empty age is replaced with 0 there.
                Integer edadAseg = Integer.parseInt(datosPrimor.listaAseg.get(i).getEdadAseg());
                if (edadAseg < edadMin || edadAseg > edadMax) {
                    txtMensaje = "Edad fuera de rango para póliza nueva";
                    genSubs.MuestraMensaje(txtMensaje);
                    optPolizaNueva.setSelected(false);
                    optRenovacion.setSelected(true);
                    datosPrimor.polizaNueva = false;
                }
            }
        } else {
            // Both branches hide the start-date picker, so choosing Renovación does not show it.
            lblInicioVigencia.setVisible(false);
            calendario.setVisible(false);
        }
    }

    public void ClicSumaAdicional(){
        // Goes through CalculaPrimas so that the checkbox state is copied into sumaAdicional
        // before recalculating.
        CalculaPrimas();
    }

    public void AgregaAseg() {
        txtMensaje = "";
        Boolean continuar = true;
        if(continuar) {
            if (optPolizaNueva.isSelected()) {
                // New policies and renewals use separate age-limit lists, both indexed by the
                // current plan.
                edadMin = datosPrimor.lstEdadMinNueva.get(datosPrimor.indexPlan);
                edadMax = datosPrimor.lstEdadMaxNueva.get(datosPrimor.indexPlan);
            } else {
                edadMin = datosPrimor.lstEdadMinRenov.get(datosPrimor.indexPlan);
                edadMax = datosPrimor.lstEdadMaxRenov.get(datosPrimor.indexPlan);
            }
            txtNombre = nombre.getText();
            txtParentesco = datosPrimor.lstParentesco.get(datosPrimor.indexParentesco);
            // An empty age becomes 0 and is then checked against edadMin like any other value, so
            // it passes only if 0 falls inside the plan's limits.
            if (edad.getText().equals("")) {
                edad.setText("0");
            }
            txtEdad = edad.getText();
            if (optMasculino.isSelected()) {
                txtSexo = "M";
            } else {
                txtSexo = "F";
            }
            asegValido = true;            //Bandera para validar asegurado
            txtMensaje = "";
            // Checks run in order and each failure clears asegValido; the name and duplicate
            // messages are appended to txtMensaje.
            if (txtNombre.isEmpty()) {
                asegValido = false;
                txtMensaje = "Falta nombre del solicitante\r";
            }
            // Parentesco index 0 is Titular and index 1 is Cónyuge, following the order
            // LlenaCombos gives lstParentesco; each may appear only once in the list.
            if (datosPrimor.indexParentesco == 0 && datosPrimor.listaAseg.size() > 0) {
                for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                    if (datosPrimor.listaAseg.get(i).getParentescoAseg() == "Titular") {
                        asegValido = false;
                        txtMensaje = txtMensaje + "Ya exite el titular";
                    }
                }
            }
            if (datosPrimor.indexParentesco == 1 && datosPrimor.listaAseg.size() > 0) {
                for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                    if (datosPrimor.listaAseg.get(i).getParentescoAseg() == "Cónyuge") {
                        asegValido = false;
                        txtMensaje = txtMensaje + "Ya exite Cónyuge";
                    }
                }
            }
            Integer edadCapturada = Integer.parseInt(txtEdad);
            if (edadCapturada > edadMax || edadCapturada < edadMin) {
                // This assignment replaces any earlier text; for example, a missing name together
                // with an out-of-range age shows only the age message.
                txtMensaje = "Edad fuera de rango válido";
                asegValido = false;
            }
            if (asegValido) {
                // Each new row gets $$ in its premium column; the recalculation that follows
                // updates the totals.
                txtPrima = "$$";
                datosPrimor.listaAseg.add(new Aseg(txtNombre, txtParentesco, txtEdad, txtSexo, txtPrima));
                CalculaPrimas();
                //Inicializar los campos
                nombre.setText("");
                // The fields are cleared only on success, so after a rejected entry the user can
                // correct the values and try again.
                edad.setText("");
            } else {
                genSubs.MuestraMensaje(txtMensaje);
            }
        }
    }

    public void EliminaAseg(){
        // Removing the row from the shared list removes it from the table; with nothing selected
        // only a message is shown.
        if (tblAseg.getSelectionModel().getSelectedItem() != null) {
            Aseg aseg = tblAseg.getSelectionModel().getSelectedItem();
            datosPrimor.listaAseg.remove(aseg);
            CalculaPrimas();
        }else{
            genSubs.MuestraMensaje("Debe seleccionar un solicitante");
        }
    }

    public void ModificaAseg(){
        if (tblAseg.getSelectionModel().getSelectedItem() != null) {
            Aseg aseg = tblAseg.getSelectionModel().getSelectedItem();
            txtNombre = aseg.getNombreAseg();
            txtParentesco = aseg.getParentescoAseg();
            txtSexo = aseg.getSexoAseg();
            txtEdad = aseg.getEdadAseg();
            int index;
            // Maps the parentesco text to its position in lstParentesco: Titular 0, Cónyuge 1,
            // Hijo 2, Padre 4, and any other text 3.
            if (txtParentesco == "Titular") {
                index = 0;
            } else if (txtParentesco == "Cónyuge") {
                index = 1;
            } else if (txtParentesco == "Hijo") {
                index = 2;
            } else if (txtParentesco == "Padre") {
                index = 4;
            } else {
                index = 3;
            }
            if (txtSexo == "M") {
                optMasculino.setSelected(true);
            } else {
                optFemenino.setSelected(true);
            }
            nombre.setText(txtNombre);
            edad.setText(txtEdad);
            // Selecting in the combo fires its listener, so datosPrimor.indexParentesco follows
            // the loaded row.
            cmbParentesco.getSelectionModel().select(index);
            // The row is removed once its values are in the input fields, so the edit is finished
            // by adding it again with AgregaAseg; if it is not re-added, the insured is gone from
            // the list.
            EliminaAseg();
        }
    }

    public void ClicFronterizo(){
        // The flag is reset and then set from the checkbox, and totals are recalculated right
        // away; sumaAdicional is not reread here.
        datosPrimor.zonaFronteriza = false;
        if (chkZonaFronteriza.isSelected()) {
            datosPrimor.zonaFronteriza = true;
        }
        calculosPrimor.CalculaPrimas();
        EscribeTotales();
    }

    public void ClicCarta(){
        // Only stores the flag; totals are not recalculated.
        datosPrimor.conCarta = chkCarta.isSelected();
    }

    private void CalculaPrimas(){
        // CalculosPrimor works from datosPrimor, so the checkbox has to be copied into
        // sumaAdicional before calling it.
        datosPrimor.sumaAdicional = false;
        if (chkSumaAdicional.isSelected()) {
            datosPrimor.sumaAdicional = true;
        }
        // With no insured the totals are calculated as 0.
        calculosPrimor.CalculaPrimas();
        EscribeTotales();
    }

    private void EscribeTotales(){
        // Every total uses the same grouping pattern with two decimals.
        lblPrimaNeta.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.primaNeta));
        lblRecargoFP.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.recargoFP));
        lblDerPol.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.derPolTotal));
        lblSubTotal.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.subTotal));
        lblIVA.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.IVA));
        lblPrimaTotal.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.primaTotal));
        // The first-payment and later-payment rows are shown only when the payment form is not the
        // first option; index 0 hides them.
        if (datosPrimor.indexFormaPago > 0) {
            titPrimerPago.setVisible(true);
            titSubsecuentes.setVisible(true);
            lblPrimerPago.setVisible(true);
            lblSubsecuentes.setVisible(true);
            lblPrimerPago.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.primerPago));
            lblSubsecuentes.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.subsecuentes));
        } else {
            titPrimerPago.setVisible(false);
            titSubsecuentes.setVisible(false);
            lblPrimerPago.setVisible(false);
            lblSubsecuentes.setVisible(false);
        }
    }

    public void VerCotizacion() {
        // A quote is printed only when there is at least one insured and a Titular; otherwise the
        // collected message is shown.
        ValidaInformacion();
        if (informacionValida) {
            cotizPrimor.ImprimeCotizacion();
        } else {
            genSubs.MuestraMensaje(txtMensaje);
        }
    }

    private void ValidaInformacion() {
        informacionValida = true;
        txtMensaje = "";
        // Debe haber al menos un asegurado
        if (datosPrimor.listaAseg.size() == 0) {
            txtMensaje = txtMensaje + "No hay asegurados";
            informacionValida = false;
        } else { // debe haber un titular
            // nombreTitular is cleared first so that a Titular found in an earlier call does not
            // count as found now.
            datosPrimor.nombreTitular = "";
            for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                // The titular's name, age and sex are copied into the shared data for the quote;
                // if several rows are Titular, the last one is kept.
                if (datosPrimor.listaAseg.get(i).getParentescoAseg().equals("Titular")) {
                    datosPrimor.nombreTitular = datosPrimor.listaAseg.get(i).getNombreAseg();
                        datosPrimor.edadTitular = Integer.parseInt(datosPrimor.listaAseg.get(i).getEdadAseg());
                    datosPrimor.sexoTitular = datosPrimor.listaAseg.get(i).getSexoAseg();
                }
            }
            // Presence of a titular is judged by the copied name being non-empty.
            if (datosPrimor.nombreTitular.equals("")) {
                txtMensaje = txtMensaje + "No hay titular";
                informacionValida = false;
            }
        }
    }

    public void clicZonFronteriza() {
        // Marcar zona fronteriza
        datosPrimor.zonaFronteriza = false;
        if (chkZonaFronteriza.isSelected()) {
            datosPrimor.zonaFronteriza = true;
        }
    }

    private void FormatoTituloNombre() {
        // The text is split on single spaces; the empty pieces from repeated spaces are skipped,
        // so the words are joined again with one space each.
        String[] arr = nombre.getText().split(" ");
        StringBuffer sb = new StringBuffer();

        if (!nombre.getText().equals("")) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].isEmpty()) {
                    continue;
                }
                // Only the first letter of each word is raised and the rest is kept as typed; for
                // example, "juan  pÉrez" becomes "Juan PÉrez".
                sb.append(Character.toUpperCase(arr[i].charAt(0))).append(arr[i].substring(1)).append(" ");
                // The field is rewritten after every word, and the last pass leaves the full
                // title-cased text trimmed of its trailing space.
                nombre.setText(sb.toString().trim());
            }
        }
    }

    private void InicializaVentana() {
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal );
        lblPlanSel.setText(datosvi.planSel);
        LlenaCombos();
        tblParentescoAseg.getStyleClass().add("alineadoCentro2");
        tblSexoAseg.getStyleClass().add("alineadoCentro2");
        tblEdadAseg.getStyleClass().add("alineadoCentro2");
        tblPrimaAseg.getStyleClass().add("alineadoDerecha2");
        chkCarta.setVisible(false);
        // lblPlanFamiliar is moved to the plan combo's position and takes its place, so the plan
        // is never chosen on this screen and is set by the starting-value methods.
        lblPlanFamiliar.setLayoutX(cmbPlan.getLayoutX());
        lblPlanFamiliar.setLayoutY(cmbPlan.getLayoutY());
        cmbPlan.setVisible(false);
        lblPlanFamiliar.setVisible(true);
        // The letter and border checkboxes are hidden on this screen.
        chkZonaFronteriza.setVisible(false);
    }

    private void ValoresIniciales() {
        // Plan index 4 is 3 or more, so the RevisaPlanSeleccionado call below does not empty the
        // insured list.
        datosPrimor.indexPlan = 4;
        datosPrimor.indexEstado = 0;
        datosPrimor.indexParentesco = 0; // Titular
        datosPrimor.indexEstadoCivil = 0; // Soltero
        datosPrimor.indexFormaPago = 0;
        datosPrimor.zonaFronteriza = false;
        datosPrimor.derPolAseg = 100.0;
        datosPrimor.conCarta = false;
        cmbPlan.getSelectionModel().select(datosPrimor.indexPlan);
        // The listener is not registered yet, so the plan handler has to be called directly for
        // this first selection.
        RevisaPlanSeleccionado();   // Para cargar primas
        cmbEstado.getSelectionModel().select(datosPrimor.indexEstado);
        cmbEstadoCivil.getSelectionModel().select(datosPrimor.indexEstadoCivil);
        cmbParentesco.getSelectionModel().select(datosPrimor.indexParentesco);
        cmbFormaPago.getSelectionModel().select(datosPrimor.indexFormaPago);
        // These zeros overwrite the totals that RevisaPlanSeleccionado just calculated, and
        // EscribeTotales at the end shows them as zero.
        datosPrimor.primaNeta = 0.0;
        datosPrimor.derPolTotal = 0.0;
        datosPrimor.recargoFP = 0.0;
        datosPrimor.derPolTotal = 0.0;
        datosPrimor.subTotal = 0.0;
        datosPrimor.IVA = 0.0;
        datosPrimor.primaTotal = 0.0;
        datosPrimor.primerPago = 0.0;
        datosPrimor.subsecuentes = 0.0;
        datosPrimor.vigenciaRenovacion = "";
        datosPrimor.polizaNueva = true;
        // Requires LlenaCombos to have filled lstEstdoCivil; index 0 gives Soltero.
        datosPrimor.estadoCivilTitular = datosPrimor.lstEstdoCivil.get(datosPrimor.indexEstadoCivil);

        // Ocultar fecha de vigencia
        lblInicioVigencia.setVisible(false);
        optRenovacion.setVisible(true);
        calendario.setVisible(false);
        // Habilitar suma adicional por defecto
        chkSumaAdicional.setSelected(true);
        EscribeTotales();
    }

    private void ValoresInicialesMixPrimordial() {
        // Only the plan, parentesco and marital status are reset; indexEstado, indexFormaPago,
        // polizaNueva and the totals keep the values from before the combined quote.
        datosPrimor.indexPlan = 4;
        datosPrimor.indexParentesco = 0; // Titular
        datosPrimor.indexEstadoCivil = 0; // Soltero
        cmbPlan.getSelectionModel().select(datosPrimor.indexPlan);
        RevisaPlanSeleccionado();   // Para cargar primas
        cmbEstado.getSelectionModel().select(datosPrimor.indexEstado);
        cmbEstadoCivil.getSelectionModel().select(datosPrimor.indexEstadoCivil);
        cmbParentesco.getSelectionModel().select(datosPrimor.indexParentesco);
        cmbFormaPago.getSelectionModel().select(datosPrimor.indexFormaPago);
        datosPrimor.estadoCivilTitular = datosPrimor.lstEstdoCivil.get(datosPrimor.indexEstadoCivil);
        // Ocultar fecha de vigencia; la opción de renovación depende de si la póliza es nueva
        if (datosPrimor.polizaNueva) {
            lblInicioVigencia.setVisible(false);
            optRenovacion.setVisible(false);
            calendario.setVisible(false);
        } else {
            optRenovacion.setSelected(true);
            lblInicioVigencia.setVisible(false);
            optRenovacion.setVisible(true);
            calendario.setVisible(false);
        }
        EscribeTotales();
    }

    private void LlenaCombos() {
        // Planes
        cmbPlan.getItems().clear();
        cmbPlan.getItems().addAll(datosPrimor.lstPlan);
        // Estados
        cmbEstado.getItems().clear();
        cmbEstado.getItems().addAll(datosPrimor.lstEstado);
        // Formas de pago
        cmbFormaPago.getItems().clear();
        cmbFormaPago.getItems().addAll(datosPrimor.lstFormaPago);
        // Parentescos
        datosPrimor.lstParentesco.clear();  // Por si se ejecuta de nuevo;
        datosPrimor.lstParentesco.add("Titular");
        datosPrimor.lstParentesco.add("Cónyuge");
        datosPrimor.lstParentesco.add("Hijo");
        datosPrimor.lstParentesco.add("Madre");
        datosPrimor.lstParentesco.add("Padre");
        cmbParentesco.getItems().clear();
        cmbParentesco.getItems().addAll(datosPrimor.lstParentesco);
        // Estado civil
        datosPrimor.lstEstdoCivil.clear();
        datosPrimor.lstEstdoCivil.add("Soltero");
        datosPrimor.lstEstdoCivil.add("Casado");
        datosPrimor.lstEstdoCivil.add("Divorciado");
        datosPrimor.lstEstdoCivil.add("Viudo");
        cmbEstadoCivil.getItems().clear();
        cmbEstadoCivil.getItems().addAll(datosPrimor.lstEstdoCivil);
        // Cotizaciones aplicables
        cmbCombinar.getItems().clear();
        cmbCombinar.getItems().add("Cotizar sólo Primordial");
        cmbCombinar.getItems().add("Cotizar con MédicaLife");
        cmbCombinar.getItems().add("Cotizar con MetaLife");
        cmbCombinar.getSelectionModel().selectFirst();
        // Ocultar el botón hasta elegir una combinación
        btnCombinar.setVisible(false);
    }

    public void RegresaInicio() {
        // The stage is taken from this screen's window before the start screen is loaded into it.
        stage = (Stage) lblVersion.getScene().getWindow();
        MuestraVentana("Inicio.fxml");
    }

    private void MuestraVentana(String nombreVentana) {
        try {
            // The FXML is resolved relative to this class; any exception while loading or showing
            // only prints the window name, and the current screen stays as it was.
            root = FXMLLoader.load(getClass().getResource(nombreVentana));
            Scene scene = new Scene(root);
            stage.setScene(scene);
            // The base stylesheet is added to every scene this controller creates.
            scene.getStylesheets().add("cssBase.css");
            stage.show();
        }
        catch(Exception e) {
            System.out.println("No pudo cargar " + nombreVentana);
        }
    }


}
