/*
 * Singleton holding the quote inputs, per-plan age limits, state names, loaded condition tables
 * and computed totals as public fields shared between screens. Plan-indexed lists are read by
 * indexPlan, so they must keep lstPlan's order and length. lstFormaPago is shared with DatosGM, so
 * one forma de pago index works on both screens.
 */
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Datos de la cotización Primordial: asegurados, selecciones de la pantalla, tarifas, totales y
 * padecimientos.
 */
public class DatosPrimor {
    private static DatosPrimor datosPrimor = new DatosPrimor();
    private DatosPrimor(){}
    public static DatosPrimor getInstance(){
        return datosPrimor;
    }

    public ObservableList<Aseg> listaAseg = FXCollections.observableArrayList();
    public List<String> lstParentesco = new ArrayList<>();
    public List<String> lstEstdoCivil = new ArrayList<>();
    // Las formas de pago, sus recargos y números de pagos son los de DatosGM.
    public List<String> lstFormaPago = DatosGM.getInstance().lstFormaPago;
    /**
     * indexPlan 4 defaults to the fifth plan, which is the only one whose minimum new-policy age
     * is 0.
     */
    public List<String> lstPlan = new ArrayList<>(Arrays.asList("Mujer", "Hombre", "Individual", "Pareja", "Familiar"));
    // Rango de edades por plan, en el orden de lstPlan.
    public List<Integer> lstEdadMinNueva = new ArrayList<>(Arrays.asList(18, 18, 18, 18, 0));
    /**
     * New policies stop at age 64 for every plan, while renewals go up to 99.
     */
    public List<Integer> lstEdadMaxNueva = new ArrayList<>(Arrays.asList(64, 64, 64, 64, 64));
    public List<Integer> lstEdadMinRenov = new ArrayList<>(Arrays.asList(18, 18, 18, 18, 0));
    public List<Integer> lstEdadMaxRenov = new ArrayList<>(Arrays.asList(99, 99, 99, 99, 99));
    /**
     * MedicaCobController fills its state combo from this list and maps the chosen index back to a
     * name here, so the order of the entries matters.
     */
    public List<String> lstEstado = new ArrayList<>(Arrays.asList(
            "Aguascalientes", "Baja California", "Baja California Sur", "Campeche", "Chiapas", "Chihuahua",
            "Ciudad de México", "Coahuila", "Colima", "Durango", "Estado de México", "Guanajuato", "Guerrero",
            "Hidalgo", "Jalisco", "Michoacán", "Morelos", "Nayarit", "Nuevo León", "Oaxaca", "Puebla",
            "Querétaro", "Quintana Roo", "San Luis Potosí", "Sinaloa", "Sonora", "Tabasco", "Tamaulipas",
            "Tlaxcala", "Veracruz", "Yucatán", "Zacatecas"));

    // Padecimientos que carga Tablas.CargaPadecimientos
    public List<String> lstPadecimientos = new ArrayList<>();
    public List<Integer> lstSumaPadecimiento = new ArrayList<>();
    public List<Integer> lstSumaAdicional = new ArrayList<>();
    public List<String> lstPeriodoEspera = new ArrayList<>();

    public int indexPlan = 4;
    public int indexEstado = 0;
    public int indexParentesco = 0;
    public int indexEstadoCivil = 0;
    /**
     * MedicaCobController also reads this as DatosGM.indexFormaPago. That works because both
     * classes point to the same forma de pago list.
     */
    public int indexFormaPago = 0;

    public Boolean polizaNueva = true;
    public Boolean sumaAdicional = true;
    public Boolean zonaFronteriza = false;
    public Boolean conCarta = false;
    public Boolean combinaPrimordial = false;
    public String planCombinado = "";
    /**
     * There is no initializer, so date is null until something assigns it.
     */
    public LocalDate date;
    public String vigenciaRenovacion = "";

    public String nombreTitular = "";
    public Integer edadTitular = 0;
    public String sexoTitular = "";
    public String estadoCivilTitular = "";

    // Tarifas del asegurado que carga Tablas.CargaPrimasPrimor
    public Double tarifaAseg = 0.0;
    public Double tarifaSumaAdicional = 0.0;

    public Double derPolAseg = 0.0;
    public Double derPolTotal = 0.0;
    public Double primaNeta = 0.0;
    public Double recargoFP = 0.0;
    public Double subTotal = 0.0;
    public Double IVA = 0.0;
    public Double primaTotal = 0.0;
    public Integer numPagos = 1;
    public Double primerPago = 0.0;
    public Double subsecuentes = 0.0;
}
