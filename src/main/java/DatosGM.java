/*
 * Singleton holding the fixed tables, current selections and computed totals of the
 * medical-expenses quote. The list fields are tables read by position, and the index fields store
 * which entry is chosen. MedicaCobController fills its combos from these lists, restores the
 * indexes when it opens, and writes them back with the totals before printing.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Datos de gastos médicos: formas de pago con su recargo y número de pagos, IVA, UMA y la
 * cotización de MédicaLife.
 */
public class DatosGM {
    private static DatosGM datosGM = new DatosGM();
    private DatosGM(){}
    public static DatosGM getInstance(){
        return datosGM;
    }

    // Mismo orden en las tres listas.
    public List<String> lstFormaPago = new ArrayList<>(Arrays.asList("Anual", "Semestral", "Trimestral", "Mensual"));
    /**
     * Surcharge fraction applied to the net premium. For example, index 1 adds 3%, which is 30 on
     * a premium of 1000.
     */
    public List<Double> lstRecFP = new ArrayList<>(Arrays.asList(0.0, 0.03, 0.05, 0.06));
    /**
     * Every entry past index 0 is at least 2, which the subsequent-payment division in
     * CalculaTotales relies on.
     */
    public List<Integer> lstNumPagos = new ArrayList<>(Arrays.asList(1, 2, 4, 12));
    /**
     * In MedicaCobController.CalculaTotales this rate multiplies the subtotal after the surcharge
     * is added.
     */
    public Double tasaIva = 0.16;
    public Double tasaIvaFronteriza = 0.08;
    public Double valorUMA = 3439.46;

    // Cotización de MédicaLife
    public ObservableList<Aseg> listaAseg = FXCollections.observableArrayList();
    public List<String> lstPlan = new ArrayList<>(Arrays.asList("Internacional", "Protección Máxima", "Esencial"));
    public List<String> lstTxtSumaAseg = new ArrayList<>(Arrays.asList(
            "$500,000", "$750,000", "$1,000,000", "$1,500,000", "$2,000,000", "$2,500,000", "$3,000,000",
            "$3,500,000", "$4,000,000", "$5,000,000", "$6,000,000", "$7,000,000", "$8,000,000",
            "$10,000,000", "$12,000,000", "$15,000,000", "$20,000,000", "$25,000,000", "$30,000,000",
            "$50,000,000"));
    /**
     * This is the same list object as lstTxtSumaAseg, not a copy: a change made through either
     * field shows in both.
     */
    public List<String> lstTxtSumaAsegRen = lstTxtSumaAseg;
    public List<Integer> lstDedNal = new ArrayList<>(Arrays.asList(10000, 15000, 20000, 30000, 50000));
    public List<Double> lstCoasNal = new ArrayList<>(Arrays.asList(0.10, 0.20));
    public List<Integer> lstDedExt = new ArrayList<>(Arrays.asList(500, 1000, 2000));
    public List<String> lstTxtSumaMA = new ArrayList<>(Arrays.asList("$100,000", "$200,000", "$500,000"));
    public Integer topeCoas0 = 45000;

    public int indexPlan = 1;
    /**
     * Index 16 selects $20,000,000 in lstTxtSumaAseg.
     */
    public int indexSuma = 16;
    public int indexDedNal = 0;
    public int indexCoasNal = 0;
    public int indexDedExt = 0;
    public int indexEstado = 0;
    public int indexFormaPago = 0;
    public int indexMuerteAccidental = 0;
    public String nombreEstado = "";
    public String nombreMunicipio = "Todos";

    public Boolean selDentalPlus = false;
    public Boolean selVision = false;
    public Boolean selEmergencia = false;
    public Boolean selCatastroficas = false;
    public Boolean selIncSuma = false;
    public Boolean selIncTabulador = false;
    public Boolean selUG = false;
    public Boolean selMA = false;
    public Boolean selRD = false;
    public Boolean selPG = false;
    public Boolean selConversionPG = false;
    public Boolean selConversionCol = false;
    public Boolean selDeducibleCero = false;
    public Boolean selEstudiantesExtranjero = false;
    public Boolean selFranjaFronteriza = false;

    public Boolean optPolizaNueva = true;
    public Boolean polizaNueva = true;
    public Boolean esRenovacion = false;
    public String polizaGrupo = "";
    public String nombreEmpresa = "";
    public String nombreContratante = "";

    /**
     * Written by MedicaCobController.CalculaTotales. They keep the last computed values until the
     * next computation.
     */
    public Double primaNeta = 0.0;
    public Double primaTotal = 0.0;
    public Double primerPago = 0.0;
    public Double subsecuentes = 0.0;
}
