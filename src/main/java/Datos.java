/*
 * Singleton of public fields holding one quote's inputs, chosen options and results, shared by
 * every screen that reads or writes them. The instance is built when the class loads, and the
 * private constructor keeps getInstance returning that one object, so a value set on one screen is
 * what the next screen sees.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Datos de la cotización MetaLife.
 */
public class Datos {
    private static Datos datos = new Datos();
    private Datos(){}
    public static Datos getInstance(){
        return datos;
    }

    public String nombre = "";
    public String sexo = "M";
    public Integer edad = 0;
    public String fuma = "N";
    public String moneda = "P";

    // Sólo las formas de pago que aplican a MetaLife, con su número de pagos al año.
    public List<String> lstFormaPago = new ArrayList<>(Arrays.asList("Anual", "Semestral", "Mensual"));
    /**
     * Kept by position with lstFormaPago: index 2 means twelve payments a year, index 0 one
     * payment.
     */
    public List<Integer> lstFraccionFPago = new ArrayList<>(Arrays.asList(1, 2, 12));
    /**
     * The three defaults agree with each other: index 0 is the first form of payment, with one
     * payment a year.
     */
    public int indexFormaPago = 0;
    public String formaPago = "Anual";
    public Integer fraccionFPago = 1;

    public Integer plazoPago = 99;
    public Boolean edadAlcanzada = false;
    public String txtPlazoPago = "";
    public String paqueteSeleccionado = "";
    public String cobertura = "";
    // Opciones de empaquetamiento y cobertura que ofrece la pantalla MetaLife.
    public List<String> lstPaquete = new ArrayList<>(Arrays.asList("Básico", "Plus", "Total"));
    public List<String> lstCobertura = new ArrayList<>(Arrays.asList("Vida entera", "Temporal", "Dotal"));
    public Double sumaInicial = 0.0;
    public Integer metaMaxima = 0;
    public Integer anoMaxMeta = 0;
    public Double primaFPago = 0.0;
    public Double primaAhorro = 0.0;
    public Double primaAdicional = 0.0;
    public Double impAptAnual = 0.0;

    public Boolean selEP = false;
    public Boolean selPASI = false;
    public Boolean selMA = false;
    public Boolean selDI = false;
    public Boolean selTI = false;
    public Boolean selGE = false;

    public Boolean reproyectaMetaLife = false;
    public Boolean conAcompañamiento = false;
}
