/*
 * Shows the insured people copied from DatosPrimor and lets the user pick plan, sum, deductibles,
 * state and riders. It also turns a typed net premium into total, first and subsequent payments.
 * initialize fills the combos and applies the stored DatosGM selections before it attaches any
 * listener. Each edit of the premium runs CalculaTotales and then EscribeTotales, and most
 * controls are read only when GuardaDatos copies them into DatosGM just before printing. DatosGM,
 * DatosPrimor and DatosVI are singletons, so whatever is saved here persists for later screens.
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
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

/**
 * MédicaLife half of a combined Primordial + MédicaLife quote. It is reached from
 * PrimorCobController.AbreMedicaLife, which has already set the DatosGM starting values, and its
 * "Ver cotización" prints CotizMixMedicaLife.
 */
public class MedicaCobController implements Initializable {
    private DatosVI datosvi = DatosVI.getInstance();
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private DatosGM datosgm = DatosGM.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private CotizMixMedicaLife cotizMixMedicaLife = CotizMixMedicaLife.getInstance();

    Stage stage;
    Parent root;

    @FXML Label lblVersion;
    @FXML Label lblPlanSel;
    @FXML TableView<Aseg> tblAseg;
    @FXML TableColumn tblNombreAseg;
    @FXML TableColumn tblParentescoAseg;
    @FXML TableColumn tblEdadAseg;
    @FXML TableColumn tblSexoAseg;
    @FXML ComboBox cmbPlan;
    @FXML ComboBox cmbSumaAseg;
    @FXML ComboBox cmbDedNal;
    @FXML ComboBox cmbCoasNal;
    @FXML Label titDedExt;
    @FXML ComboBox cmbDedExt;
    @FXML ComboBox cmbEstado;
    @FXML TextField municipio;
    @FXML RadioButton optPolizaNueva;
    @FXML RadioButton optRenovacion;
    @FXML CheckBox chkDentalPlus;
    @FXML CheckBox chkVision;
    @FXML CheckBox chkEmergencia;
    @FXML CheckBox chkCatastroficas;
    @FXML CheckBox chkDeducibleCero;
    @FXML CheckBox chkEstudiantesExtranjero;
    @FXML CheckBox chkIncSuma;
    @FXML CheckBox chkIncTabulador;
    @FXML CheckBox chkUG;
    @FXML CheckBox chkMA;
    @FXML ComboBox cmbMuerteAccidental;
    @FXML CheckBox chkRD;
    @FXML CheckBox chkFranjaFronteriza;
    @FXML CheckBox chkConversionCol;
    @FXML CheckBox chkConversionPG;
    @FXML TextField primaNeta;
    @FXML Label lblFormaPago;
    @FXML Label lblPrimaTotal;
    @FXML Label lblPrimerPago;
    @FXML Label lblSubsecuentes;
    @FXML Label titPrimerPago;
    @FXML Label titSubsecuentes;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // PropertyValueFactory looks up the named property or getter on each Aseg row. A
        // misspelled name leaves that column empty.
        tblNombreAseg.setCellValueFactory(new PropertyValueFactory<Aseg,String>("nombreAseg"));
        tblParentescoAseg.setCellValueFactory(new PropertyValueFactory<Aseg,String>("parentescoAseg"));
        tblEdadAseg.setCellValueFactory(new PropertyValueFactory<Aseg,String>("edadAseg"));
        tblSexoAseg.setCellValueFactory(new PropertyValueFactory<Aseg,String>("sexoAseg"));
        // MédicaLife quotes the same family as Primordial: the same Aseg rows.
        datosgm.listaAseg.setAll(datosPrimor.listaAseg);
        tblAseg.setItems(datosgm.listaAseg);

        // The combos must be filled before ValoresIniciales selects by index.
        InicializaVentana();
        ValoresIniciales();

        // Attached after the initial selections, so those fire no listener.
        cmbPlan.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            public void changed(ObservableValue ov, String value, String newValue) {
                RevisaPlanSeleccionado();
            }
        });
        // Every change to the text recomputes and redraws the totals.
        primaNeta.textProperty().addListener(new ChangeListener<String>() {
            public void changed(ObservableValue ov, String value, String newValue) {
                CalculaTotales();
                EscribeTotales();
            }
        });
        // The seven-digit limit caps typed premiums at 9999999, and it keeps the text numeric for
        // Double.valueOf in CalculaTotales.
        primaNeta.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(7));
        municipio.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(50));
    }

    /**
     * Runs on each plan change, and once from ValoresIniciales because the listener is not
     * attached yet at that point. For example, index 1 hides the foreign deductible row.
     */
    private void RevisaPlanSeleccionado() {
        datosgm.indexPlan = cmbPlan.getSelectionModel().getSelectedIndex();
        // Only plan 0 has a foreign deductible, which is all CotizMixMedicaLife prints of it.
        titDedExt.setVisible(datosgm.indexPlan == 0);
        cmbDedExt.setVisible(datosgm.indexPlan == 0);
    }

    /**
     * Called from the check box. The cmbMuerteAccidental combo stays disabled while the box is
     * unchecked, but GuardaDatos still saves its selection.
     */
    public void ClicMA() {
        cmbMuerteAccidental.setDisable(!chkMA.isSelected());
    }

    /**
     * CalculosMetPlus.CalculaTotales' rules, with the Primordial forma de pago and no derecho de
     * póliza. For forma de pago 0, primerPago is primaTotal, as in CalculosMetPlus.
     */
    private void CalculaTotales() {
        Integer fp = datosgm.indexFormaPago;
        // Reset first so that an empty field gives zero totals instead of keeping the previous
        // premium.
        datosgm.primaNeta = 0.0;
        if (!primaNeta.getText().isEmpty()) {
            datosgm.primaNeta = Double.valueOf(primaNeta.getText());
        }
        // lstRecFP and lstNumPagos are read by the same index as lstFormaPago. Worked example with
        // prima neta 1000 and index 2: the surcharge is 1000 × 0.05 = 50, the subtotal 1050, the
        // tax 1050 × 0.16 = 168, and the total 1218.
        Double recargoFP = datosgm.primaNeta * datosgm.lstRecFP.get(fp);
        Double subTotal = datosgm.primaNeta + recargoFP;
        Double IVA = subTotal * datosgm.tasaIva;
        datosgm.primaTotal = subTotal + IVA;
        if (fp > 0) {
            Integer numPagos = datosgm.lstNumPagos.get(fp);
            // Only the first payment is rounded to cents, so the subsequent payments absorb the
            // rounding. Same example: 1050 / 4 × 1.16 = 304.50, then (1218 − 304.50) / 3 = 304.50.
            // numPagos is at least 2 in this branch, so the divisor is never zero.
            datosgm.primerPago = genSubs.Redondea((datosgm.primaNeta + recargoFP) / numPagos * (1 + datosgm.tasaIva), 2);
            datosgm.subsecuentes = (datosgm.primaTotal - datosgm.primerPago) / (numPagos - 1);
        } else {
            datosgm.primerPago = datosgm.primaTotal;
            datosgm.subsecuentes = 0.0;
        }
    }

    private void EscribeTotales() {
        // The pattern prints no leading zero, so a zero total shows as .00 and 1218 shows as
        // 1,218.00.
        lblPrimaTotal.setText(genSubs.FormatoNumDouble("###,###.00", datosgm.primaTotal));
        lblPrimerPago.setText(genSubs.FormatoNumDouble("###,###.00", datosgm.primerPago));
        lblSubsecuentes.setText(genSubs.FormatoNumDouble("###,###.00", datosgm.subsecuentes));
        // The first and subsequent payments apply only past forma de pago 0.
        Boolean parcialidades = datosgm.indexFormaPago > 0;
        titPrimerPago.setVisible(parcialidades);
        titSubsecuentes.setVisible(parcialidades);
        lblPrimerPago.setVisible(parcialidades);
        lblSubsecuentes.setVisible(parcialidades);
    }

    /**
     * The empty check is the only validation before printing. A blank premium shows a message, and
     * nothing is saved.
     */
    public void VerCotizacion() {
        if (primaNeta.getText().isEmpty()) {
            genSubs.MuestraMensaje("Falta la prima neta de MédicaLife");
        } else {
            // GuardaDatos must run first: it copies every control into DatosGM and recomputes the
            // totals before ImprimeCotizacion is called.
            GuardaDatos();
            cotizMixMedicaLife.ImprimeCotizacion();
        }
    }

    private void GuardaDatos() {
        // Values are saved even from hidden or disabled controls. This way indexDedExt and
        // indexMuerteAccidental keep their last choice, which ValoresIniciales restores on the
        // next visit.
        datosgm.indexPlan = cmbPlan.getSelectionModel().getSelectedIndex();
        datosgm.indexSuma = cmbSumaAseg.getSelectionModel().getSelectedIndex();
        datosgm.indexDedNal = cmbDedNal.getSelectionModel().getSelectedIndex();
        datosgm.indexCoasNal = cmbCoasNal.getSelectionModel().getSelectedIndex();
        datosgm.indexDedExt = cmbDedExt.getSelectionModel().getSelectedIndex();
        datosgm.indexEstado = cmbEstado.getSelectionModel().getSelectedIndex();
        // cmbEstado was filled from DatosPrimor.lstEstado, so the same index gives the state's
        // name.
        datosgm.nombreEstado = datosPrimor.lstEstado.get(datosgm.indexEstado);
        datosgm.nombreMunicipio = municipio.getText().trim();
        if (datosgm.nombreMunicipio.isEmpty()) {
            datosgm.nombreMunicipio = "Todos";
        }
        datosgm.polizaNueva = optPolizaNueva.isSelected();
        // esRenovacion is always stored as the opposite of polizaNueva.
        datosgm.esRenovacion = !datosgm.polizaNueva;
        datosgm.selDentalPlus = chkDentalPlus.isSelected();
        datosgm.selVision = chkVision.isSelected();
        datosgm.selEmergencia = chkEmergencia.isSelected();
        datosgm.selCatastroficas = chkCatastroficas.isSelected();
        datosgm.selDeducibleCero = chkDeducibleCero.isSelected();
        datosgm.selEstudiantesExtranjero = chkEstudiantesExtranjero.isSelected();
        datosgm.selIncSuma = chkIncSuma.isSelected();
        datosgm.selIncTabulador = chkIncTabulador.isSelected();
        datosgm.selUG = chkUG.isSelected();
        datosgm.selMA = chkMA.isSelected();
        datosgm.indexMuerteAccidental = cmbMuerteAccidental.getSelectionModel().getSelectedIndex();
        datosgm.selRD = chkRD.isSelected();
        datosgm.selFranjaFronteriza = chkFranjaFronteriza.isSelected();
        datosgm.selConversionCol = chkConversionCol.isSelected();
        datosgm.selConversionPG = chkConversionPG.isSelected();
        // Recomputed from the current text so that the stored totals are fresh right before
        // printing.
        CalculaTotales();
    }

    private void InicializaVentana() {
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
        lblPlanSel.setText(datosvi.planSel);
        LlenaCombos();
        // Adds the alineadoCentro2 style class to the parentesco, age and sex columns and leaves
        // the name column as it is.
        tblParentescoAseg.getStyleClass().add("alineadoCentro2");
        tblEdadAseg.getStyleClass().add("alineadoCentro2");
        tblSexoAseg.getStyleClass().add("alineadoCentro2");
    }

    private void ValoresIniciales() {
        // Totals use the forma de pago chosen on the Primordial screen.
        datosgm.indexFormaPago = datosPrimor.indexFormaPago;
        // This works because DatosPrimor.lstFormaPago is the DatosGM list itself, so both screens
        // index the same names.
        lblFormaPago.setText(datosgm.lstFormaPago.get(datosgm.indexFormaPago));
        // No listener is attached yet, so selecting the plan here does nothing by itself.
        // RevisaPlanSeleccionado is called right after to set the foreign deductible's visibility.
        cmbPlan.getSelectionModel().select(datosgm.indexPlan);
        RevisaPlanSeleccionado();
        cmbDedNal.getSelectionModel().select(datosgm.indexDedNal);
        cmbCoasNal.getSelectionModel().select(datosgm.indexCoasNal);
        cmbDedExt.getSelectionModel().select(datosgm.indexDedExt);
        cmbEstado.getSelectionModel().select(datosgm.indexEstado);
        municipio.setText("Todos");
        optPolizaNueva.setSelected(datosgm.polizaNueva);
        optRenovacion.setSelected(!datosgm.polizaNueva);
        chkDentalPlus.setSelected(datosgm.selDentalPlus);
        chkVision.setSelected(datosgm.selVision);
        chkEmergencia.setSelected(datosgm.selEmergencia);
        chkCatastroficas.setSelected(datosgm.selCatastroficas);
        chkDeducibleCero.setSelected(datosgm.selDeducibleCero);
        chkEstudiantesExtranjero.setSelected(datosgm.selEstudiantesExtranjero);
        chkIncSuma.setSelected(datosgm.selIncSuma);
        chkIncTabulador.setSelected(datosgm.selIncTabulador);
        chkUG.setSelected(datosgm.selUG);
        chkMA.setSelected(datosgm.selMA);
        cmbMuerteAccidental.getSelectionModel().select(datosgm.indexMuerteAccidental);
        // Called directly because setSelected in code fires no action handler. It brings the
        // combo's disabled state in line with the check box.
        ClicMA();
        chkRD.setSelected(datosgm.selRD);
        chkFranjaFronteriza.setSelected(datosgm.selFranjaFronteriza);
        chkConversionCol.setSelected(datosgm.selConversionCol);
        chkConversionPG.setSelected(datosgm.selConversionPG);
        cmbSumaAseg.getSelectionModel().select(datosgm.indexSuma);
        // The premium starts empty on each visit, so the first CalculaTotales gives zero totals.
        // EscribeTotales then shows or hides the payment rows according to the inherited forma de
        // pago.
        primaNeta.setText("");
        CalculaTotales();
        EscribeTotales();
    }

    private void LlenaCombos() {
        // Each combo is cleared before it is filled, so calling this again adds no duplicates. The
        // combos show text, while the saved values are positions in the source lists.
        cmbPlan.getItems().clear();
        cmbPlan.getItems().addAll(datosgm.lstPlan);
        // lstTxtSumaAsegRen holds the same sums, so one list serves new policies and renewals.
        cmbSumaAseg.getItems().clear();
        cmbSumaAseg.getItems().addAll(datosgm.lstTxtSumaAseg);
        cmbDedNal.getItems().clear();
        for (Integer deducible : datosgm.lstDedNal) {
            // For example, 10000 becomes "10,000 pesos".
            cmbDedNal.getItems().add(genSubs.FormatoNumInteger("###,###", deducible) + " pesos");
        }
        cmbCoasNal.getItems().clear();
        for (Double coaseguro : datosgm.lstCoasNal) {
            // #0% multiplies by 100, so 0.10 shows as 10%.
            cmbCoasNal.getItems().add(genSubs.FormatoNumDouble("#0%", coaseguro));
        }
        cmbDedExt.getItems().clear();
        for (Integer deducible : datosgm.lstDedExt) {
            cmbDedExt.getItems().add(genSubs.FormatoNumInteger("###,###", deducible) + " dólares");
        }
        cmbEstado.getItems().clear();
        cmbEstado.getItems().addAll(datosPrimor.lstEstado);
        cmbMuerteAccidental.getItems().clear();
        cmbMuerteAccidental.getItems().addAll(datosgm.lstTxtSumaMA);
    }

    public void RegresaInicio() {
        // The stage is taken from a node already on screen, because MuestraVentana needs it set.
        stage = (Stage) lblVersion.getScene().getWindow();
        MuestraVentana("Inicio.fxml");
    }

    /**
     * Replaces the current window's scene with the loaded FXML and adds cssBase.css. A load
     * failure, including a missing resource, is only printed to the console, and the current scene
     * stays.
     */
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
