import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lee las tablas de tarifas, coberturas y padecimientos de los archivos de datos en recursos
 * (un renglón por registro, campos separados por ';', renglones con '#' son comentarios).
 */
public class Tablas {
    private static Tablas tablas = new Tablas();
    private Tablas(){}
    public static Tablas getInstance(){
        return tablas;
    }

    private DatosMetPlus datosMetPlus = DatosMetPlus.getInstance();
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();

    // Primas MetPlus de la banda de edad y sexo del asegurado; las del otro sexo quedan en 0.
    public void CargaPrimasMetPlus(Integer edad, String sexo){
        datosMetPlus.primaBasicoHombre = 0.0; datosMetPlus.primaBasicoMujer = 0.0;
        datosMetPlus.primaPlusHombre = 0.0; datosMetPlus.primaPlusMujer = 0.0;
        datosMetPlus.primaFamiliarHombre = 0.0; datosMetPlus.primaFamiliarMujer = 0.0;
        datosMetPlus.primaMujer = 0.0;
        for (String[] ren : LeeArchivo("TarifasMetPlus.txt")) {
            if (EnRango(ren, 0, edad) && ren[2].equals(sexo)) {
                if (sexo.equals("M")) {
                    datosMetPlus.primaBasicoHombre = Double.valueOf(ren[3]);
                    datosMetPlus.primaPlusHombre = Double.valueOf(ren[5]);
                    datosMetPlus.primaFamiliarHombre = Double.valueOf(ren[6]);
                } else {
                    datosMetPlus.primaBasicoMujer = Double.valueOf(ren[3]);
                    datosMetPlus.primaMujer = Double.valueOf(ren[4]);
                    datosMetPlus.primaPlusMujer = Double.valueOf(ren[5]);
                    datosMetPlus.primaFamiliarMujer = Double.valueOf(ren[6]);
                }
            }
        }
    }

    // Nombre, suma y deducible de una cobertura del paquete (Basico, Mujer, Plus o Familiar).
    public void CargaCoberturaMetPlus(String paquete, Integer id){
        for (String[] ren : LeeArchivo("CoberturasMetPlus.txt")) {
            if (ren[0].equals(paquete) && Integer.valueOf(ren[1]).equals(id)) {
                datosMetPlus.cobertura = ren[2];
                datosMetPlus.suma = Integer.valueOf(ren[3]);
                datosMetPlus.deducible = Integer.valueOf(ren[4]);
            }
        }
    }

    // Tarifa Primordial del plan y la banda de edad del asegurado, con su incremento por suma adicional.
    public void CargaPrimasPrimor(Integer plan, Integer edad){
        datosPrimor.tarifaAseg = 0.0;
        datosPrimor.tarifaSumaAdicional = 0.0;
        for (String[] ren : LeeArchivo("TarifasPrimordial.txt")) {
            if (Integer.valueOf(ren[0]).equals(plan) && EnRango(ren, 1, edad)) {
                datosPrimor.tarifaAseg = Double.valueOf(ren[3]);
                datosPrimor.tarifaSumaAdicional = Double.valueOf(ren[4]);
            }
        }
    }

    public void CargaPadecimientos(){
        datosPrimor.lstPadecimientos.clear();
        datosPrimor.lstSumaPadecimiento.clear();
        datosPrimor.lstSumaAdicional.clear();
        datosPrimor.lstPeriodoEspera.clear();
        for (String[] ren : LeeArchivo("PadecimientosPrimordial.txt")) {
            datosPrimor.lstPadecimientos.add(ren[0]);
            datosPrimor.lstSumaPadecimiento.add(Integer.valueOf(ren[1]));
            datosPrimor.lstSumaAdicional.add(Integer.valueOf(ren[2]));
            datosPrimor.lstPeriodoEspera.add(ren[3]);
        }
    }

    // La edad está en la banda cuyos límites son las columnas col y col + 1.
    private Boolean EnRango(String[] ren, int col, Integer edad){
        return edad >= Integer.valueOf(ren[col]) && edad <= Integer.valueOf(ren[col + 1]);
    }

    private List<String[]> LeeArchivo(String nombreArchivo){
        List<String[]> renglones = new ArrayList<>();
        try (BufferedReader lector = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream(nombreArchivo), StandardCharsets.UTF_8))) {
            String linea;
            while ((linea = lector.readLine()) != null) {
                if (!linea.isBlank() && !linea.startsWith("#")) {
                    renglones.add(linea.split(";"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return renglones;
    }
}
