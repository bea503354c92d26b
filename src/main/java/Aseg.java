/*
 * Holds one insured person's name, relationship, age, sex and premium as JavaFX string properties,
 * each reachable both as a property for binding and through a plain getter. Only the premium has a
 * setter. CalculosPrimor parses the age text with Integer.valueOf and writes the formatted premium
 * back through setPrimaAseg, and CotizPrimor reads the getters to fill the quote table.
 */
import javafx.beans.property.SimpleStringProperty;

/**
 * One insured person's row for Primordial and MédicaLife, stored as JavaFX string properties so a
 * table can bind to each field. Age and premium are kept as text, as in AsegMetPlus.
 */
public class Aseg {
    private SimpleStringProperty nombreAseg = new SimpleStringProperty();
    public SimpleStringProperty nombreAsegProperty(){ return nombreAseg; }
    public String getNombreAseg() { return nombreAseg.get(); }

    private SimpleStringProperty parentescoAseg = new SimpleStringProperty();
    public SimpleStringProperty parentescoAsegProperty(){ return parentescoAseg; }
    public String getParentescoAseg() { return parentescoAseg.get(); }

    private SimpleStringProperty edadAseg = new SimpleStringProperty();
    public SimpleStringProperty edadAsegProperty(){ return edadAseg; }
    public String getEdadAseg() { return edadAseg.get(); }

    private SimpleStringProperty sexoAseg = new SimpleStringProperty();
    public SimpleStringProperty sexoAsegProperty(){ return sexoAseg; }
    public String getSexoAseg() { return sexoAseg.get(); }

    private SimpleStringProperty primaAseg = new SimpleStringProperty();
    public SimpleStringProperty primaAsegProperty(){ return primaAseg; }
    /**
     * Setting through the property notifies its listeners, so a table bound to primaAsegProperty
     * shows the new premium without being rebuilt.
     */
    public void setPrimaAseg(String primaAseg) { this.primaAseg.set(primaAseg); }
    public String getPrimaAseg() { return primaAseg.get(); }

    /**
     * Replaces each property made by the field initializers with one holding the given text; this
     * happens before any accessor can hand a property out, so bindings see the constructor's
     * values.
     */
    public Aseg(String nombre, String parentesco, String edad, String sexo, String prima){
        this.nombreAseg = new SimpleStringProperty(nombre);
        this.parentescoAseg = new SimpleStringProperty(parentesco);
        this.edadAseg = new SimpleStringProperty(edad);
        this.sexoAseg = new SimpleStringProperty(sexo);
        this.primaAseg = new SimpleStringProperty(prima);
    }
}
