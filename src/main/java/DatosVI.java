import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Datos generales del programa: versión, plan y producto seleccionados y datos del agente.
 */
public class DatosVI {
    private static DatosVI datosVI = new DatosVI();
    private DatosVI(){}
    public static DatosVI getInstance(){
        return datosVI;
    }

    public String idVersion = "Versión 1.0";
    public String numVersion = "1.0";
    public String textoLegal = " - Uso exclusivo de agentes";

    public String planSel = "MetaLife";
    public String prodSel = "MetaLife";
    public Integer idPlanSel = 1;
    public Integer idPlanSelAnt = 1;
    // Mismo orden en las dos listas: el id de cada plan está en la posición de su nombre.
    public List<String> lstNombrePlan = new ArrayList<>(Arrays.asList("MetaLife", "MetPlus", "Primordial", "MedicaLife"));
    public List<Integer> lstIdPlan = new ArrayList<>(Arrays.asList(1, 2, 3, 4));

    public String nombreAgente = "";
    public String telefonoAgente = "";
}
