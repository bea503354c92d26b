/*
 * Singleton holding one quote's insured list, screen choices, per-insured rates, coverage data and
 * computed totals as public fields that the screens share. The parentesco and basic-sum lists
 * start empty. The totals start at zero with a single payment.
 */
import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Datos de la cotización MetPlus: asegurados, selecciones de la pantalla, tarifas y totales.
 */
public class DatosMetPlus {
    private static DatosMetPlus datosMetPlus = new DatosMetPlus();
    private DatosMetPlus(){}
    public static DatosMetPlus getInstance(){
        return datosMetPlus;
    }

    /**
     * Observable, so a TableView given this list updates as rows are added or removed.
     */
    public ObservableList<AsegMetPlus> listaAseg = FXCollections.observableArrayList();
    public List<String> lstParentesco = new ArrayList<>();
    public List<String> lstSumaBasica = new ArrayList<>();

    /**
     * Positions chosen on screen. 0 is the first entry of each list.
     */
    public int indexParentesco = 0;
    public int indexFormaPago = 0;
    public int indexSumaBasica = 0;

    public String nombreTitular = "";
    public Integer edadTitular = 0;
    public String sexoTitular = "";

    // Tarifas del asegurado que carga Tablas.CargaPrimasMetPlus
    public Double tarifaAcc = 0.0;
    public Double tarifaAsistencia = 0.0;
    public Double primaAcc = 0.0;
    public Double primaBasicoHombre = 0.0;
    public Double primaBasicoMujer = 0.0;
    public Double primaMujer = 0.0;
    public Double primaPlusHombre = 0.0;
    public Double primaPlusMujer = 0.0;
    public Double primaFamiliarHombre = 0.0;
    public Double primaFamiliarMujer = 0.0;

    // Cobertura que carga Tablas.CargaCoberturaMetPlus
    public String cobertura = "";
    public Integer suma = 0;
    public Integer deducible = 0;

    public Integer sumaBasico = 500000;
    public Double derPolAseg = 0.0;
    public Double derPolTotal = 0.0;
    public Double primaNeta = 0.0;
    public Double recargoFP = 0.0;
    public Double subTotal = 0.0;
    public Double IVA = 0.0;
    public Double primaTotal = 0.0;
    /**
     * One payment goes with the zero subsecuentes default.
     */
    public Integer numPagos = 1;
    public Double primerPago = 0.0;
    public Double subsecuentes = 0.0;
}
