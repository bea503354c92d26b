/*
 * Drives a JavaFX quote screen where insured people are entered into a table, priced and printed.
 * The table is bound to the shared list in the DatosMetPlus singleton. AgregaAseg, EliminaAseg and
 * ModificaAseg edit that list, then call CalculaPrimas, which has CalculosMetPlus recompute totals
 * and EscribeTotales copy them from DatosMetPlus into labels. Combo-box listeners store the chosen
 * relationship, payment form and base sum as indexes in DatosMetPlus. initialize fills the combos
 * and resets defaults before attaching listeners, and VerCotizacion validates and records the
 * titular before CotizMetPlus prints.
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
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

public class MetPlusCobController implements Initializable {
	
	/**
	 * Singletons shared with other screens; datosMetPlus holds the insured list, selected indexes
	 * and totals that this controller reads and writes around its calls to calculosMetPlus and
	 * cotizMetPlus.
	 */
	private GenSubs genSubs = GenSubs.getInstance();
	private DatosMetPlus datosMetPlus = DatosMetPlus.getInstance();
	private CalculosMetPlus calculosMetPlus = CalculosMetPlus.getInstance();
	private DatosVI datosvi = DatosVI.getInstance();
	private DatosGM datosGM = DatosGM.getInstance();
	private CotizMetPlus cotizMetPlus = CotizMetPlus.getInstance();

    /**
     * Assigned by RegresaInicio from the current window, and MuestraVentana needs it set before it
     * is used.
     */
    Stage stage;
    Parent root;

    @FXML Label lblVersion;
    @FXML Label lblPlanSel;
    @FXML TextField nombre;
    @FXML ComboBox cmbParentesco;
    @FXML ComboBox cmbSumaBasica;
    @FXML RadioButton optMasculino;
    @FXML RadioButton optFemenino;
    @FXML TextField edad;
    @FXML CheckBox chkMujer;
    @FXML CheckBox chkPlus;
    @FXML CheckBox chkFamiliar;
    @FXML Button btnCotiz;
    @FXML TableView<AsegMetPlus> tblAseg;
    @FXML TableColumn tblNombreAseg;
    @FXML TableColumn tblParentescoAseg;
    @FXML TableColumn tblEdadAseg;
    @FXML TableColumn tblSexoAseg;
    @FXML TableColumn tblBasicoAseg;
    @FXML TableColumn tblMujerAseg;
    @FXML TableColumn tblPlusAseg;
    @FXML TableColumn tblFamiliarAseg;
    @FXML TableColumn tblPrimaAseg;
    @FXML ComboBox cmbFormaPago;
    @FXML Label lblPrimaNeta;
    @FXML Label lblRecargoFP;
    @FXML Label lblDerPol;
    @FXML Label lblSubTotal;
    @FXML Label lblIVA;
    @FXML Label lblPrimaTotal;
    @FXML Label lblPrimerPago;
    @FXML Label lblSubsecuentes;
    @FXML Label titPrimerPago;
    @FXML Label titSubsecuentes;

    /**
     * Collects validation text from AgregaAseg or ValidaInformacion, which genSubs.MuestraMensaje
     * then shows.
     */
    String txtMensaje;

    String txtNombre;
    String txtParentesco;
    String txtEdad;
    String txtSexo;
    String txtBasico;
    String txtMujer;
    String txtPlus;
    String txtFamiliar;
    String txtPrima;
    
    Boolean asegValido;
    
    /**
     * Age range that AgregaAseg enforces; ValoresIniciales sets it to 0..69.
     */
    Integer edadMin;
    Integer edadMax;
    
    Boolean informacionValida;

    Boolean paqueteMujer = false;

  	@Override
    public void initialize(URL url, ResourceBundle rb) {

		// Each factory reads the named property from AsegMetPlus through its getter, for example
		// nombreAseg through getNombreAseg.
		tblNombreAseg.setCellValueFactory(new PropertyValueFactory<AsegMetPlus,String>("nombreAseg"));
		tblParentescoAseg.setCellValueFactory(new PropertyValueFactory<AsegMetPlus,String>("parentescoAseg"));
		tblEdadAseg.setCellValueFactory(new PropertyValueFactory<AsegMetPlus,String>("edadAseg"));
		tblSexoAseg.setCellValueFactory(new PropertyValueFactory<AsegMetPlus,String>("sexoAseg"));
		tblBasicoAseg.setCellValueFactory(new PropertyValueFactory<AsegMetPlus,String>("basicoAseg"));
		tblMujerAseg.setCellValueFactory(new PropertyValueFactory<AsegMetPlus,String>("mujerAseg"));
		tblPlusAseg.setCellValueFactory(new PropertyValueFactory<AsegMetPlus,String>("plusAseg"));
		tblFamiliarAseg.setCellValueFactory(new PropertyValueFactory<AsegMetPlus,String>("familiarAseg"));
		tblPrimaAseg.setCellValueFactory(new PropertyValueFactory<AsegMetPlus,String>("primaAseg"));
		
		// Because the table shows the shared list, adds and removes on datosMetPlus.listaAseg
		// redraw the rows without further table calls.
		tblAseg.setItems(datosMetPlus.listaAseg);

  	  	// The combos are filled before ValoresIniciales selects index 0 in each, and the listeners
  	  	// are attached only afterwards, so those first selections fire none of them; that is why
  	  	// ValoresIniciales calls RevisaSumaBasica itself.
  	  	InicializaVentana();
  	  	ValoresIniciales();
        
        cmbParentesco.getSelectionModel().selectedItemProperty()
        	.addListener(new ChangeListener<String>() {
				@Override
		        public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
	        		RevisaParentescoSeleccionado();
				}
        	});
        
        cmbFormaPago.getSelectionModel().selectedItemProperty()
    	.addListener(new ChangeListener<String>() {
			@Override
	        public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
        		RevisaFormaPagoSeleccionado();
			}
    	});

        cmbSumaBasica.getSelectionModel().selectedItemProperty()
    	.addListener(new ChangeListener<String>() {
			@Override
	        public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
        		RevisaSumaBasica();
			}
    	});
        
        // When the name field loses focus, its text is capitalized word by word.
        nombre.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (! newValue)
                	FormatoTituloNombre();
            }
        });

    	// Filters run on KEY_TYPED before the field inserts the character, so the filters built by
    	// genSubs (given 100 and 3) can reject keys.
    	nombre.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(100));
    	edad.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
	}
	
	/**
	 * Index 0 is Titular, following the order set in LlenaCombos. Only the titular may choose the
	 * base sum; any other relationship disables the combo and keeps the current sumaBasico.
	 */
	private void RevisaParentescoSeleccionado(){
		datosMetPlus.indexParentesco = cmbParentesco.getSelectionModel().getSelectedIndex();
		if(datosMetPlus.indexParentesco == 0){
			cmbSumaBasica.setDisable(false);
		} else {
			cmbSumaBasica.setDisable(true);
		}
	}
	
	/**
	 * A change of payment form reprices the current list and rewrites the labels at once.
	 */
	private void RevisaFormaPagoSeleccionado(){
		datosMetPlus.indexFormaPago = cmbFormaPago.getSelectionModel().getSelectedIndex();
		calculosMetPlus.CalculaPrimas();
		EscribeTotales();
	}
	
	/**
	 * Maps the combo index to the amount shown in LlenaCombos, for example index 2 gives 3000000.
	 * Any other index, such as -1 when nothing is selected, leaves sumaBasico as it was.
	 */
	private void RevisaSumaBasica(){
		datosMetPlus.indexSumaBasica = cmbSumaBasica.getSelectionModel().getSelectedIndex();
		switch (datosMetPlus.indexSumaBasica){
			case 0:
				datosMetPlus.sumaBasico = 500000;
				break;
			case 1:
				datosMetPlus.sumaBasico = 1000000;
				break;
			case 2:
				datosMetPlus.sumaBasico = 3000000;
				break;
			case 3:
				datosMetPlus.sumaBasico = 5000000;
				break;
			default: 
    			break;
		}
	}

	/**
	 * Builds a row from the form, checks it, appends it to the shared list and reprices. On
	 * failure nothing is added and txtMensaje is shown instead.
	 */
	public void AgregaAseg(){

		txtMensaje = "";
		Boolean continuar = true;
		if(continuar){

			txtNombre = nombre.getText();
			txtParentesco = datosMetPlus.lstParentesco.get(datosMetPlus.indexParentesco);
			
			// A blank age is written back as 0 so that parseInt below gets a number; 0 lies inside
			// the 0..69 range.
			if(edad.getText().equals("")){
				edad.setText("0");
			}
			
			txtEdad = edad.getText();
			
			if(optMasculino.isSelected()){
				txtSexo = "M";
			} else {
				txtSexo = "F";
			}
			
			asegValido = true;
			txtMensaje ="";
			
			if(txtNombre.equals("")){
				asegValido = false;
				txtMensaje = "Falta nombre del solicitante\r";
			}
			
			// Titular and Cónyuge (indexes 0 and 1) may each appear only once, and every existing
			// match appends a message.
			if(datosMetPlus.indexParentesco == 0 && datosMetPlus.listaAseg.size() > 0){
				for(int i=0;i<datosMetPlus.listaAseg.size();i++){
					if(datosMetPlus.listaAseg.get(i).getParentescoAseg()=="Titular"){
						asegValido = false;
						txtMensaje = txtMensaje + "Ya exite el titular";
					}
				}
			}
			
			if(datosMetPlus.indexParentesco == 1 && datosMetPlus.listaAseg.size() > 0){
				for(int i=0;i<datosMetPlus.listaAseg.size();i++){
					if((datosMetPlus.listaAseg.get(i).getParentescoAseg()=="Cónyuge")){
						asegValido = false;
						txtMensaje = txtMensaje + "Ya exite Cónyuge";
					}
				}
			}
			
			// Range check: with edadMax at 69, an age of 70 fails. A Hijo must also be 24 or
			// younger, so an age of 25 is rejected.
			Integer edadCapturada = Integer.parseInt(txtEdad);
			
			if(edadCapturada>edadMax | edadCapturada<edadMin){
				txtMensaje = "Edad fuera de rango válido";
				asegValido = false;
			}
			
			if(txtParentesco == "Hijo" & edadCapturada>24){
				txtMensaje = "La edad de los hijos debe ser menor a 25";
				asegValido = false;
			}
			
			if(asegValido){
				
				txtBasico = "Incluido";
				txtMujer = "";
				txtPlus  = "";
				txtFamiliar = "";
				
				paqueteMujer = chkMujer.isSelected();
				
				if(chkMujer.isSelected()){
					txtMujer = "Incluido";
				}
				if(chkPlus.isSelected()){
					txtPlus = "Incluido";
				}
				if(chkFamiliar.isSelected()){
					txtFamiliar = "Incluido";
				}
				
				// Each new row's prima column starts as the literal "$$"; CalculaPrimas then
				// recomputes the totals over the whole list.
				txtPrima = "$$";
				
				datosMetPlus.listaAseg.add(new AsegMetPlus(txtNombre, txtParentesco, txtEdad, txtSexo, txtBasico, txtMujer, txtPlus, txtFamiliar, txtPrima));

				CalculaPrimas();
				// Clears the form for the next entry, while the relationship, sex and base sum
				// stay selected.
				nombre.setText("");
				edad.setText("");
				chkMujer.setSelected(false);
				chkPlus.setSelected(false);
				chkFamiliar.setSelected(false);
			
			} else {
				genSubs.MuestraMensaje(txtMensaje);
			}
		}
	}
	
	/**
	 * If the last row is removed, CalculaPrimas brings the totals back to 0.
	 */
	public void EliminaAseg(){
		
		
		if(tblAseg.getSelectionModel().getSelectedItem() != null){
			
			AsegMetPlus asegMetPlus = tblAseg.getSelectionModel().getSelectedItem();
			datosMetPlus.listaAseg.remove(asegMetPlus);
			
			CalculaPrimas();
			
		}else{
			
			genSubs.MuestraMensaje("Debe seleccionar un solicitante");
		}
		
	}
	
	/**
	 * Edits by moving the selected row back into the form and deleting it, so the user re-adds it
	 * through AgregaAseg. With no selection, nothing happens.
	 */
	public void ModificaAseg(){
		
		if(tblAseg.getSelectionModel().getSelectedItem() != null){
			
			AsegMetPlus asegMetPlus = tblAseg.getSelectionModel().getSelectedItem();
			int index;

			txtNombre = asegMetPlus.getNombreAseg();
			txtParentesco = asegMetPlus.getParentescoAseg();
			txtSexo = asegMetPlus.getSexoAseg();
			txtEdad = asegMetPlus.getEdadAseg();
			txtMujer = asegMetPlus.getMujerAseg();
			txtPlus = asegMetPlus.getPlusAseg();
			txtFamiliar = asegMetPlus.getFamiliarAseg();
			
			// The index follows the order LlenaCombos gives lstParentesco. Selecting it below
			// fires the relationship listener, which enables or disables the base-sum combo.
			if(txtParentesco=="Titular"){
				index = 0;
			} else if (txtParentesco=="Cónyuge"){
				index = 1;
			} else if (txtParentesco=="Hijo"){
				index = 2;
			} else {
				index = 3;
			}
			
			// Same rule as ClicSexo: the Mujer package is offered only when F is selected.
			if(txtSexo=="M"){
				optMasculino.setSelected(true);
				chkMujer.setSelected(false);
				chkMujer.setDisable(true);
			} else {
				optFemenino.setSelected(true);
				chkMujer.setDisable(false);
			}
			
			if(txtMujer=="Incluido"){
				chkMujer.setSelected(true);
			} else {
				chkMujer.setSelected(false);
			}
			
			if(txtPlus=="Incluido"){
				chkPlus.setSelected(true);
			} else {
				chkPlus.setSelected(false);
			}
			
			if(txtFamiliar=="Incluido"){
				chkFamiliar.setSelected(true);
			} else {
				chkFamiliar.setSelected(false);
			}

			nombre.setText(txtNombre);
			edad.setText(txtEdad);
			cmbParentesco.getSelectionModel().select(index);
			// The removal runs after the form is filled, and it reprices the remaining rows.
			EliminaAseg();
			
			
			
		}
	}
	
	/**
	 * With no insured rows the totals are calculated as 0.
	 */
	private void CalculaPrimas(){
	
		calculosMetPlus.CalculaPrimas();
		EscribeTotales();
	
	}

	/**
	 * The installment labels show only when indexFormaPago is above 0. Index 0, the first entry of
	 * datosGM.lstFormaPago, hides them and leaves their old text in place.
	 */
	private void EscribeTotales(){
		
		lblPrimaNeta.setText(genSubs.FormatoNumDouble("###,###.00", datosMetPlus.primaNeta));
		lblRecargoFP.setText(genSubs.FormatoNumDouble("###,###.00", datosMetPlus.recargoFP));
		lblDerPol.setText(genSubs.FormatoNumDouble("###,###.00", datosMetPlus.derPolTotal));
		lblSubTotal.setText(genSubs.FormatoNumDouble("###,###.00", datosMetPlus.subTotal));
		lblIVA.setText(genSubs.FormatoNumDouble("###,###.00", datosMetPlus.IVA));
		lblPrimaTotal.setText(genSubs.FormatoNumDouble("###,###.00", datosMetPlus.primaTotal));
		
		if(datosMetPlus.indexFormaPago>0){
			titPrimerPago.setVisible(true);
			titSubsecuentes.setVisible(true);
			lblPrimerPago.setVisible(true);
			lblSubsecuentes.setVisible(true);
			lblPrimerPago.setText(genSubs.FormatoNumDouble("###,###.00", datosMetPlus.primerPago));
			lblSubsecuentes.setText(genSubs.FormatoNumDouble("###,###.00", datosMetPlus.subsecuentes));
		} else {
			titPrimerPago.setVisible(false);
			titSubsecuentes.setVisible(false);
			lblPrimerPago.setVisible(false);
			lblSubsecuentes.setVisible(false);
		}

	}

	/**
	 * ValidaInformacion runs first because it also copies the titular's name, age and sex into
	 * datosMetPlus before printing.
	 */
	public void VerCotizacion(){
		
		ValidaInformacion();
		if(informacionValida){
			cotizMetPlus.ImprimeCotizacion();
		} else {
			genSubs.MuestraMensaje(txtMensaje);
		}

	}
	
	private void ValidaInformacion(){

		informacionValida = true;
		txtMensaje = "";
		
		if(datosMetPlus.listaAseg.size()==0){
			txtMensaje = txtMensaje + "No hay asegurados";
			informacionValida = false;
		} else {
			
			// Reset before the scan so a titular found by an earlier check is not reused after
			// that row is removed. If several rows say Titular, the last one wins.
			datosMetPlus.nombreTitular = "";
			
			for(int i=0; i<datosMetPlus.listaAseg.size(); i++){
				if(datosMetPlus.listaAseg.get(i).getParentescoAseg().equals("Titular")){
					datosMetPlus.nombreTitular = datosMetPlus.listaAseg.get(i).getNombreAseg();
					datosMetPlus.edadTitular = Integer.parseInt(datosMetPlus.listaAseg.get(i).getEdadAseg());
					datosMetPlus.sexoTitular = datosMetPlus.listaAseg.get(i).getSexoAseg();
				}
			}
			
			if(datosMetPlus.nombreTitular.equals("")){
				txtMensaje = txtMensaje + "No hay titular";
				informacionValida = false;
			}
		}
		

	}
	
	/**
	 * Example: "juan  pérez" splits into "juan", "" and "pérez". The empty word is skipped and the
	 * field becomes "Juan Pérez", so runs of spaces collapse to one.
	 */
	private void FormatoTituloNombre(){
		
		String[] arr = nombre.getText().split(" ");
	    StringBuffer sb = new StringBuffer();
	    
	    if(!nombre.getText().equals("")){
		    for (int i = 0; i < arr.length; i++) {
		    	// Espacios repetidos producen palabras vacías
		    	if (arr[i].isEmpty()) continue;
		        sb.append(Character.toUpperCase(arr[i].charAt(0)))
		            .append(arr[i].substring(1)).append(" ");
		        nombre.setText(sb.toString().trim());
		    }
	    }
	}
	
	public void RevisaPaquetes(){
	}

	/**
	 * Selecting male clears and disables the Mujer package; selecting female only re-enables it,
	 * without checking it.
	 */
	public void ClicSexo(){
		if(optMasculino.isSelected()){
			chkMujer.setSelected(false);
			chkMujer.setDisable(true);
		} else {
			chkMujer.setDisable(false);
		}
	}
	
	/**
	 * chkMujer starts disabled; ClicSexo or ModificaAseg enables it for female rows.
	 */
	private void InicializaVentana(){
		
		lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
		lblPlanSel.setText(datosvi.planSel);
		chkMujer.setDisable(true);
		LlenaCombos();

		// These style classes are resolved by cssBase.css, which MuestraVentana and MetaLife add
		// to the scene.
		tblParentescoAseg.getStyleClass().add("alineadoCentro2");
		tblEdadAseg.getStyleClass().add("alineadoCentro2");
		tblSexoAseg.getStyleClass().add("alineadoCentro2");
		tblPrimaAseg.getStyleClass().add("alineadoDerecha2");

		
	}

	/**
	 * Resets the indexes and totals so that EscribeTotales shows zeros with installments hidden.
	 * It also sets the age limits and stores the rates in datosMetPlus before any pricing runs.
	 */
	private void ValoresIniciales(){
		
		datosMetPlus.indexParentesco = 0;
		datosMetPlus.indexFormaPago = 0;
		datosMetPlus.indexSumaBasica = 0;
		
		cmbParentesco.getSelectionModel().select(datosMetPlus.indexParentesco);
  	  	cmbFormaPago.getSelectionModel().select(datosMetPlus.indexFormaPago);
  	  	cmbSumaBasica.getSelectionModel().select(datosMetPlus.indexSumaBasica);
  	  	
  	  	datosMetPlus.primaNeta = 0.0;
  	  	datosMetPlus.derPolTotal = 0.0;
  	  	datosMetPlus.recargoFP = 0.0;
  	  	datosMetPlus.subTotal = 0.0;
  	  	datosMetPlus.IVA = 0.0;
  	  	datosMetPlus.primaTotal = 0.0;
  	  	datosMetPlus.primerPago = 0.0;
  	  	datosMetPlus.subsecuentes = 0.0;
  	  	
  	  	RevisaSumaBasica();
  	  	
  	  	edadMin = 0;
  	  	edadMax = 69;
  	  	datosMetPlus.tarifaAcc = 2.3387302;
  	  	datosMetPlus.tarifaAsistencia = 158.0;
  	  	datosMetPlus.derPolAseg = 100.0;
		
		EscribeTotales();
		

	}
	
	/**
	 * Other code relies on this list order: parentesco indexes 0 and 1 are checked in AgregaAseg
	 * and mapped in ModificaAseg, and the sum indexes match the RevisaSumaBasica switch.
	 */
	private void LlenaCombos(){
		
		cmbFormaPago.getItems().clear();
		cmbFormaPago.getItems().addAll(datosGM.lstFormaPago);

		datosMetPlus.lstParentesco.clear(); 
		datosMetPlus.lstParentesco.add("Titular"); 
		datosMetPlus.lstParentesco.add("Cónyuge"); 
		datosMetPlus.lstParentesco.add("Hijo"); 
		datosMetPlus.lstParentesco.add("Otro"); 
		cmbParentesco.getItems().clear();
		cmbParentesco.getItems().addAll(datosMetPlus.lstParentesco);
		
		datosMetPlus.lstSumaBasica.clear(); 
		datosMetPlus.lstSumaBasica.add("500,000"); 
		datosMetPlus.lstSumaBasica.add("1,000,000");
		datosMetPlus.lstSumaBasica.add("3,000,000");
		datosMetPlus.lstSumaBasica.add("5,000,000"); 
		cmbSumaBasica.getItems().clear();
		cmbSumaBasica.getItems().addAll(datosMetPlus.lstSumaBasica);
		
	}
	
    public void RegresaInicio(){
        // The current window is taken from a node of this scene and reused for the new one.
        stage = (Stage) lblVersion.getScene().getWindow();
        MuestraVentana("Inicio.fxml");

    }

    /**
     * Loads the named FXML relative to this class into a new scene on the same stage. On any
     * failure it prints the name, and the current screen stays.
     */
    private void MuestraVentana(String nombreVentana){
    	// Pone en memoria la nueva ventana.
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
