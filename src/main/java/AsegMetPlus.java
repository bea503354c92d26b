/*
 * Holds one insured person's row for a MetPlus quote as nine JavaFX string properties: name,
 * relationship, age, sex, the basic, mujer, plus and familiar coverage fields, and the premium.
 * The public constructor builds the rows that the premium calculator walks, while getInstance
 * returns one shared object whose properties hold null until set. Each xxxProperty accessor
 * returns the field's own property object, so anything bound to it sees later set calls.
 */
import javafx.beans.property.SimpleStringProperty;

public class AsegMetPlus {
    /**
     * Created eagerly when the class loads, through the private constructor, so its properties
     * exist but start empty.
     */
    private static AsegMetPlus asegMetPlus = new AsegMetPlus();
    private AsegMetPlus(){}
    public static AsegMetPlus getInstance(){
        return asegMetPlus;
    }

    private SimpleStringProperty nombreAseg = new SimpleStringProperty();
    public SimpleStringProperty nombreAsegProperty(){ return nombreAseg; }
    public void setNombreAseg(String nombreAseg) { this.nombreAseg.set(nombreAseg); }
    public String getNombreAseg() { return nombreAseg.get(); }

    private SimpleStringProperty parentescoAseg = new SimpleStringProperty();
    public SimpleStringProperty parentescoAsegProperty(){ return parentescoAseg; }
    public void setParentescoAseg(String parentescoAseg) { this.parentescoAseg.set(parentescoAseg); }
    public String getParentescoAseg() { return parentescoAseg.get(); }

    /**
     * Age is kept as text and parsed with Integer.valueOf during premium calculation: "35" works,
     * while blank, null or "35 años" throws NumberFormatException.
     */
    private SimpleStringProperty edadAseg = new SimpleStringProperty();
    public SimpleStringProperty edadAsegProperty(){ return edadAseg; }
    public void setEdadAseg(String edadAseg) { this.edadAseg.set(edadAseg); }
    public String getEdadAseg() { return edadAseg.get(); }

    private SimpleStringProperty sexoAseg = new SimpleStringProperty();
    public SimpleStringProperty sexoAsegProperty(){ return sexoAseg; }
    public void setSexoAseg(String sexoAseg) { this.sexoAseg.set(sexoAseg); }
    public String getSexoAseg() { return sexoAseg.get(); }

    private SimpleStringProperty basicoAseg = new SimpleStringProperty();
    public SimpleStringProperty basicoAsegProperty(){ return basicoAseg; }
    public void setBasicoAseg(String basicoAseg) { this.basicoAseg.set(basicoAseg); }
    public String getBasicoAseg() { return basicoAseg.get(); }

    /**
     * Mujer, plus and familiar add their extra premium only when they equal exactly "Incluido";
     * any other text, including null, leaves that cover out.
     */
    private SimpleStringProperty mujerAseg = new SimpleStringProperty();
    public SimpleStringProperty mujerAsegProperty(){ return mujerAseg; }
    public void setMujerAseg(String mujerAseg) { this.mujerAseg.set(mujerAseg); }
    public String getMujerAseg() { return mujerAseg.get(); }

    private SimpleStringProperty plusAseg = new SimpleStringProperty();
    public SimpleStringProperty plusAsegProperty(){ return plusAseg; }
    public void setPlusAseg(String plusAseg) { this.plusAseg.set(plusAseg); }
    public String getPlusAseg() { return plusAseg.get(); }

    private SimpleStringProperty familiarAseg = new SimpleStringProperty();
    public SimpleStringProperty familiarAsegProperty(){ return familiarAseg; }
    public void setFamiliarAseg(String familiarAseg) { this.familiarAseg.set(familiarAseg); }
    public String getFamiliarAseg() { return familiarAseg.get(); }

    /**
     * Filled in as formatted text by CalculaPrimas, so it shows the last calculation rather than
     * anything passed in earlier.
     */
    private SimpleStringProperty primaAseg = new SimpleStringProperty();
    public SimpleStringProperty primaAsegProperty(){ return primaAseg; }
    public void setPrimaAseg(String primaAseg) { this.primaAseg.set(primaAseg); }
    public String getPrimaAseg() { return primaAseg.get(); }

    public AsegMetPlus(String nombre, String parentesco, String edad, String sexo,
                String basico, String mujer, String plus, String familiar, String prima){
        // Field initializers run before this body, so these assignments replace the empty
        // properties with new ones holding the given values.
        this.nombreAseg = new SimpleStringProperty(nombre);
        this.parentescoAseg = new SimpleStringProperty(parentesco);
        this.edadAseg = new SimpleStringProperty(edad);
        this.sexoAseg = new SimpleStringProperty(sexo);
        this.basicoAseg = new SimpleStringProperty(basico);
        this.mujerAseg = new SimpleStringProperty(mujer);
        this.plusAseg = new SimpleStringProperty(plus);
        this.familiarAseg = new SimpleStringProperty(familiar);
        this.primaAseg = new SimpleStringProperty(prima);
    }
}
