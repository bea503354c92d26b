/*
 * Builds a multi-page insurance quotation PDF with the DynamicPDF library from values held in the
 * datos, datosPrimor and datosvi singletons, writes it under the user's home directory and asks
 * the desktop to open it. ImprimeCotizacion is the only public entry: it fixes margins and colors,
 * creates the first page and a footer template, then FormatoPrimordial runs the section builders
 * in a fixed order. Each builder creates a Table2 at the shared posY, fills its rows, moves posY
 * down by the table's visible height and adds the table to the current page. Builders and helpers
 * share mutable fields (tblSeccion, renSeccion, posY, alturaRen, colors, font), so each helper
 * acts on whatever table or row was created last. Three sections start a new page and redraw the
 * header, which resets posY.
 */
import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.PageOrientation;
import com.cete.dynamicpdf.PageSize;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.Template;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;
import com.cete.dynamicpdf.pageelements.UnorderedList;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javafx.application.Platform;

/**
 * Keeps all layout state in instance fields rather than locals, so every section method reads and
 * overwrites the same values; the order in which sections run decides what each one inherits, such
 * as the current row height, alignment and background color.
 */
public class CotizMixMetaLife {
    //singleton:
    private static CotizMixMetaLife cotizMixMetaLife = new CotizMixMetaLife();
    private CotizMixMetaLife() {}

    public static CotizMixMetaLife getInstance(){
        return cotizMixMetaLife;
    }//getInstance

    /**
     * Data sources: datos feeds the first plan's heading, detail grid and cost column; datosPrimor
     * feeds the insured list, the second plan's costs and the condition table; datosvi gives the
     * version, agent name and phone; genSubs does number formatting and message dialogs.
     * tablas.CargaPadecimientos is called before the condition lists are read.
     */
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Tablas tablas = Tablas.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private DatosGM datosgm = DatosGM.getInstance();
    private Datos datos = Datos.getInstance();


    //*****************
    Float margenIzquierdo;
    Float margenDerecho;
    Float margenSuperior;
    Float margenInferior;
    Float alturaRen;
    Float gapTablas;
    Float posHeader;
    Integer numPag = 0;
    Float alturaPag;
    Float currentX;
    Float currentY;
    /**
     * Reset by ImprimeCotizacion and by DibujaPDF; set to true only when an existing output file
     * cannot be deleted, and in that case the viewer is not launched.
     */
    Boolean errorPDF = false;
    Float Xprimas;
    Float Yprimas;
    Float XfinPrimas;
    Float YfinPrimas;
    Float posFooter;
    /**
     * Scratch list of column widths handed to CreaTabla. Every builder clears it first, because
     * CreaTabla adds one column per entry and leftovers from the previous table would become extra
     * columns.
     */
    List<Float> anchoTmp = new ArrayList<>();
    String txtTemp;
    Image logo1Met = null;
    Image imagen = null;
    Image portadaPrimordial = null;
    Image logoFBX = null;
    Float YfinHeader;
    Float XdatosPlan;
    Float YdatosPlan;
    Float XfinDatosPlan;
    Float YfinDatosPlan;
    Float XdesCoberturas;
    Float YdesCoberturas;
    Integer colorAnterior;
    Boolean hayAdicionales;
    Font idFont;
    Integer numCol;
    Integer idColor;
    Float fontSize;
    List<String> cadenas = new ArrayList<>();
    List<Integer> nCol = new ArrayList<>();
    /**
     * posY is the running vertical cursor: each section places its table at posY and then moves it
     * down with NuevaCoordenadaY, and Header sets it back to the header's height on each new page.
     * posX is the table's left offset.
     */
    Float posX, posY, posYtemp;
    Float anchoRen;
    TextAlign txtAlineado;
    RgbColor txtColor;
    float anchoTexto, anchoDisponible;
    RgbColor colorTexto, colorFondo;
    Font fontTexto;
    Float medidaTexto;
    String string1, string2, string3, string4, string5;
    Float finSeccionGeneral, finSeccionProducto, padding, finSeccionDesProducto, finSeccionDatosAgente;
    UnorderedList lista;
    Float anchoLista, altoLista;
    String archivoImg;
    /**
     * MMM produces the month abbreviation of the JVM's default locale, so the printed month text
     * depends on the machine the program runs on.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
    /**
     * Shared calendar: SeccionNotasCosto stamps it with the current time and SeccionImagenes
     * formats it again later, so both pages show the same date only because SeccionNotasCosto runs
     * first.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Starts at 0 and becomes 0.5 only in ValoresConstantes; a border drawn before that call would
     * have zero width. Every helper that draws a visible border reads this value.
     */
    Float anchoBorde = 0.00f;

    //colores:
    RgbColor colorAzul, colorAzulOscuro, colorAzulClaro;
    /**
     * Palette filled by ValoresConstantes; these fields are null until it runs, so every section
     * must be built after it.
     */
    RgbColor colorBlanco, colorGris, colorGrisClaro;
    RgbColor colorNegro, colorVerde, colorAzulPry1, colorAzulPry2;
    RgbColor colorRen;
    RgbColor MedicaLifeColor1, MedicaLifeColor2, MedicaLifeColor3, MedicaLifeColor4;

    //**********
    //objetos DynamicPDF:
    Document docCotiz;
    PageDimensions dimensions;
    Table2 tblHeader, tblFooter;
    Row2 renHeader, renFooter;
    Page paginaDoc;
    Label lblTexto;
    /**
     * tblSeccion and renSeccion always point at the table and row being built now. BordeCelda
     * works on tblSeccion by row index, while ColorBordeCostos, BordesPadecimientos and ColorBorde
     * work on renSeccion, so the row must be added and filled before those helpers are called for
     * it.
     */
    Table2 tblSeccion, tblPlan, tblPrimas;
    Row2 renSeccion;

    /**
     * Runs the whole pipeline in this order: constants and colors, a fresh Document, letter
     * portrait page dimensions, the first page, the footer template, all sections, then writing
     * the file and opening it only when writing did not fail. A new Document is made on each call,
     * but the layout fields are carried over from earlier calls.
     */
    public void ImprimeCotizacion(){



        // Must come first: the margins read by PageDimensions and the colors used by every section
        // are still null before this, and anchoBorde is still 0.
        ValoresConstantes();
        docCotiz = new Document();
        docCotiz.setCreator("Ejemplo Soluciones");
        docCotiz.setAuthor("Autor Ejemplo");
        docCotiz.setTitle("PrimordialMetaLife");

        //---- dimensions:
        dimensions = new PageDimensions(PageSize.LETTER, PageOrientation.PORTRAIT);
        // Letter portrait is 612 points wide; with 42.5 on each side the body is 612 - 85 = 527
        // points, which leaves room for the 520-point tables used by the sections.
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);

        // FormatoPrimordial sets alturaRen to 5 before any section row is built.
        alturaRen = 14.2f;
        gapTablas = 0f;
        numPag = 0;
        paginaDoc = new Page(dimensions);
        // Body height for letter portrait with these margins: 792 - 43 - 28.35 = 720.65 points.
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);

        // Built once and attached as the document template, so it is drawn on every page,
        // including the pages the sections add later.
        Footer();
        numPag++;

        FormatoPrimordial();
        

        // Opening is skipped when the old file could not be replaced, so the viewer is not pointed
        // at the previous quotation.
        errorPDF = false;
        DibujaPDF();
        if (!errorPDF) {
            AbreCotizacion();
        }
        
    }

    /**
     * Fixes the section order and so the page layout: the first page holds the banner, the plan
     * headings and the insured tables; SeccionCoberturasMetaLife starts page two, which also
     * receives the costs and notes; SeccionCoberturasPrimordial and SeccionAdicionales each start
     * another page. Moving a call changes which page a table lands on and which shared values it
     * inherits.
     */
    private void FormatoPrimordial(){
        // Starting row height for the sections; later sections overwrite alturaRen, and Header
        // reads whatever value is current when it builds its row. padding is read by the AgregaRen
        // helpers.
        alturaRen = 5f;
        padding = 0.5f;

        SeccionPortada();
        SeccionAsegurados();
        SeccionCoberturasMetaLife();
        
        SeccionCostos();
        SeccionNotasCosto();
        
        SeccionCoberturasPrimordial();
        SeccionAdicionales();
        
    }

    /**
     * Places the banner image in a single 520-point cell at the top of the first page, in a
     * 250-point row with no borders; afterwards posY holds the banner table's visible height, so
     * the next table starts below it.
     */
    private void SeccionPortada(){
        //Banner
        anchoTmp.clear();
        anchoTmp.add(520f);
        posX = 0f;
        posY = 0f;
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 250f);
        tblSeccion.getBorder().setWidth(0f);
        renSeccion = tblSeccion.getRows().add(250f, Font.getHelveticaBold(), 16f, colorBlanco, colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        //ruta Imagen:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
        archivoImg = "src/ImgPrimordialMeta/Banner.jpg";
        // If loading fails, a message is shown and imagen keeps its previous value, which is what
        // the cell below receives.
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Banner");
        }
        renSeccion.getCells().add(imagen);

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }//SeccionPortada

    /**
     * Builds the first page's lower part in a chain of tables: the second plan's two-row heading,
     * the insured list from datosPrimor.listaAseg, the first plan's heading, and a four-row detail
     * grid read from datos. Each table starts at the cursor the previous one left.
     */
    private void SeccionAsegurados(){
        Integer numAseg = 0;

        //----------Tabla Producto------------------
        anchoTmp.clear();
        anchoTmp.add(60f);
        anchoTmp.add(210f);
        anchoTmp.add(250f);
        posX = 0f;
        // A 5-point gap below the banner. Columns 60 + 210 + 250 = 520.
        posY = posY + 5f;
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 50f);
        tblSeccion.getBorder().setWidth(0f);
        colorTexto = colorNegro;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica();
        medidaTexto = 10f;
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "Primordial:";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Plan Familiar";
        renSeccion.getCells().add(txtTemp);

        // The third cell shows the new-policy label only when datosPrimor.polizaNueva is true; any
        // other case prints the renewal label.
        if (datosPrimor.polizaNueva)
            txtTemp = "Póliza Nueva";
        else
            txtTemp = "Renovación";
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);

        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Con este plan estarás respaldando a:";
        // Spans the first two columns (60 + 210 points); the increased-amount note or a blank
        // fills the 250-point third column.
        renSeccion.getCells().add(txtTemp, 2);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        if (datosPrimor.sumaAdicional)
            txtTemp = "Con incremento en suma asegurada";
        else
            txtTemp = " ";
        renSeccion.getCells().add(txtTemp);
        

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

        //----------Tabla Asegurados------------------
        anchoTmp.clear();
        // Five columns, 75 + 250 + 70 + 70 + 55 = 520, matching the five cells written in each
        // insured row.
        anchoTmp.add(75f);
        anchoTmp.add(250f);
        anchoTmp.add(70f);
        anchoTmp.add(70f);
        anchoTmp.add(55f);
        posX = 0f;
        // Moves the insured table 5 points up, so it starts slightly above the end of the heading
        // table.
        posY = posY - 5f;
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 300f);
        tblSeccion.getBorder().setWidth(0f);
        colorTexto = colorNegro;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica();
        medidaTexto = 10f;
        // This first row receives no cells; only the second row carries the column titles.
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        colorTexto = colorBlanco;
        txtAlineado = TextAlign.CENTER;
        colorFondo = colorAzul;
        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);

        txtTemp = "Asegurado";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Nombre";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Parentesco";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Sexo";
        renSeccion.getCells().add(txtTemp);
        
        txtTemp = "Edad";
        renSeccion.getCells().add(txtTemp);
        
        // Data rows use grey text, and their background is chosen per row by index parity.
        colorFondo = colorBlanco;
        colorTexto = colorGris;
        numAseg = 1;

        // One row per insured. With parentescos Titular, Cónyuge, Hijo the labels come out
        // Titular, Asegurado 1, Asegurado 2, because numAseg starts at 1 and grows only for
        // non-Titular entries. Rows 0 and 2 get white, row 1 light grey. With an empty list only
        // the two heading rows are drawn.
        for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
            if (i % 2 == 0)
                colorFondo = colorBlanco;
            else
                colorFondo = colorGrisClaro;

            renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
            renSeccion.getCellDefault().setAlign(txtAlineado);
            
            if ("Titular".equals(datosPrimor.listaAseg.get(i).getParentescoAseg())) {
                renSeccion.getCells().add("Titular");   
            } else {
                txtTemp = "Asegurado "+numAseg;
                numAseg++;
                renSeccion.getCells().add(txtTemp);
            }        

            renSeccion.getCells().add(datosPrimor.listaAseg.get(i).getNombreAseg());
            renSeccion.getCells().add(datosPrimor.listaAseg.get(i).getParentescoAseg());
            // Any sex value other than exactly "M", null included, prints the female label.
            if ("M".equals(datosPrimor.listaAseg.get(i).getSexoAseg()))
                txtTemp = "Masculino";
            else 
                txtTemp = "Femenino"; 
            renSeccion.getCells().add(txtTemp);
            renSeccion.getCells().add(datosPrimor.listaAseg.get(i).getEdadAseg());

            // A left line on every cell plus a right line on cell 4 (the age) frames the list with
            // vertical lines; top and bottom of cell 4 are cleared so rows meet without horizontal
            // lines.
            renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde);
            renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);

            renSeccion.getCells().getCell2(4).getBorder().getTop().setWidth(0f);
            renSeccion.getCells().getCell2(4).getBorder().getBottom().setWidth(0f);
            renSeccion.getCells().getCell2(4).getBorder().getRight().setWidth(anchoBorde);
            renSeccion.getCells().getCell2(4).getBorder().getRight().setColor(colorAzul);

            // Only the last row gets a bottom line, closing the frame under the list.
            if (i == datosPrimor.listaAseg.size() -1){
                renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCells().getCell2(4).getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
            }
        }

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

        //------MetaLife----------------
        anchoTmp.clear();
        // Columns 65 + 210 + 245 = 520.
        anchoTmp.add(65f);
        anchoTmp.add(210f);
        anchoTmp.add(245f);
        posX = 0f;
        posY = posY + 5f;
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 300f);
        tblSeccion.getBorder().setWidth(0f);
        colorTexto = colorNegro;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica();
        medidaTexto = 10f;
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "MetaLife:";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Protección + Ahorro + Retiro";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Póliza Nueva";
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        renSeccion.getCells().getCell2(1).setTextColor(colorAzul);

        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Con este beneficio estarás protegiendo a:";
        // The sentence spans all three columns.
        renSeccion.getCells().add(txtTemp, 3);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

        //------MetaLife 1----------------
        anchoTmp.clear();
        anchoTmp.add(125f);
        anchoTmp.add(125f);
        anchoTmp.add(125f);
        anchoTmp.add(145f);
        posX = 0f;
        // No gap: the detail grid starts right at the end of the heading table. Its columns, 3 ×
        // 125 + 145 = 520, match the four cells written in each of rows 1 to 3.
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 300f);
        tblSeccion.getBorder().setWidth(0f);
        colorTexto = colorBlanco;
        txtAlineado = TextAlign.LEFT;
        colorFondo = colorAzul;
        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);

        txtTemp = "Asegurado";
        renSeccion.getCells().add(txtTemp);
        
        // The insured's name spans the remaining three columns, so row 0 has just two cells,
        // indexes 0 and 1.
        txtTemp = datos.nombre;
        renSeccion.getCells().add(txtTemp, 3); 

        // BordeCelda addresses tblSeccion by row and cell index, not renSeccion, and each call
        // also clears the row's default border before styling the chosen cell.
        BordeCelda(0, 1, anchoBorde, colorAzul, true, true, true, true);
        BordeCelda(0, 1, anchoBorde, colorAzul, false, true, true, true);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);
        renSeccion.getCells().getCell2(1).setTextColor(colorNegro);
        //----- Renglon 2-------------------------------------------------
        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        
        txtTemp = "Empaquetamiento: "+ datos.paqueteSeleccionado;
        renSeccion.getCells().add(txtTemp);

        // Sex and smoking habit follow one rule: only the exact codes "M" and "S" select the first
        // label, anything else keeps the default.
        String txtSexo = "Femenino";
        if ("M".equals(datos.sexo))
            txtSexo = "Masculino";

        txtTemp = "Sexo: "+ txtSexo;
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Edad: "+ datos.edad;
        renSeccion.getCells().add(txtTemp);

        String txtHabito = "No fumador";
        if ("S".equals(datos.fuma))
            txtHabito = "Fumador";

        txtTemp = "Hábito: "+ txtHabito;
        renSeccion.getCells().add(txtTemp);

        //----- Renglon 3-------------------------------------------------
        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);

        txtTemp = "Pariodicidad de pago: "+ datos.formaPago;
        renSeccion.getCells().add(txtTemp);

        String txtMoneda = "Pesos";
        // equals is called on datos.moneda itself, so moneda must not be null here; only "D"
        // prints dollars, every other value prints pesos.
        if (datos.moneda.equals("D")){
            txtMoneda = "Dólares";
        }
        txtTemp = "Moneda: "+ txtMoneda;
        renSeccion.getCells().add(txtTemp);
        
        txtTemp = "Cobertura: "+ datos.cobertura;
        renSeccion.getCells().add(txtTemp);
        
        if (datos.plazoPago == 99)
            txtTemp = "Plazo de pago: vitalicio";
        else    
            if (datos.edadAlcanzada)
                txtTemp = "Plazo de pago: "+ datos.txtPlazoPago;
            else
                txtTemp = "Plazo de pago: "+ datos.plazoPago +" años";
        
        // Plazo text chosen above: a plazoPago of 99 prints the fixed 'vitalicio' label; otherwise
        // edadAlcanzada picks between the prepared txtPlazoPago text and the number of years, e.g.
        // 20 gives 'Plazo de pago: 20 años'.
        renSeccion.getCells().add(txtTemp);
        
        //----- Renglon 4-------------------------------------------------
        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);

        txtTemp = "Suma Asegurada: "+ genSubs.FormatoNumDouble("$###,###", datos.sumaInicial);
        renSeccion.getCells().add(txtTemp);
        
        // Both branches add two cells, so the row always ends with four cells; the styling loop
        // below reads cells 0 to 3 of rows 1 to 3 and needs each of them to exist.
        if (datos.metaMaxima > 0) {
            txtTemp = "Meta de ahorro: "+ genSubs.FormatoNumInteger("$###,###", datos.metaMaxima);
            renSeccion.getCells().add(txtTemp);

            txtTemp = "Plazo de ahorro: "+ datos.anoMaxMeta;
            renSeccion.getCells().add(txtTemp);
        } else {
            txtTemp = "";
            renSeccion.getCells().add(txtTemp);

            txtTemp = "";
            renSeccion.getCells().add(txtTemp);
        }
        
        // The extra contribution is the sum of three amounts, e.g. 1,000 + 500 + 0 = 1,500, shown
        // only when the sum is positive; otherwise an empty cell keeps the row at four cells.
        if (datos.primaAdicional + datos.impAptAnual + datos.primaAhorro > 0) {
            txtTemp = "Aportación adicional anual: "+ genSubs.FormatoNumDouble("$###,###", (datos.primaAdicional + datos.impAptAnual + datos.primaAhorro));
            renSeccion.getCells().add(txtTemp);
        } else {
            txtTemp = "";
            renSeccion.getCells().add(txtTemp);
        }
        
        //TITULOS COLOR 
        BordeCelda(0, 0, anchoBorde, colorAzul, true, true, true, true);
        // Cell 1 of row 0 gets top, right and bottom lines but no left one, so it joins the label
        // cell on its left.
        BordeCelda(0, 1, anchoBorde, colorAzul, false, true, true, true);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);

        // Rows 1 to 3, cells 0 to 3: right and bottom lines only, black text centred vertically,
        // and backgrounds white, grey, white by row. These settings replace the white text and
        // blue fill the rows were created with.
        for (int i = 1; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                BordeCelda(i, j, anchoBorde, colorAzul, false, false, true, true);
                tblSeccion.getRows().getRow2(i).getCells().getCell2(j).setTextColor(colorNegro);
                tblSeccion.getRows().getRow2(i).getCells().getCell2(j).setVAlign(VAlign.CENTER);
                
                if (i == 2) {
                    tblSeccion.getRows().getRow2(i).getCells().getCell2(j).setBackgroundColor(colorGrisClaro);
                } else {
                    tblSeccion.getRows().getRow2(i).getCells().getCell2(j).setBackgroundColor(colorBlanco);
                }

            }
        }

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }//SeccionAsegurados

    /**
     * Opens page two with the header and a three-column coverage table for the plan read from
     * datos: two basic rows always checked in the Básicas column, then optional rows whose
     * Adicionales check follows the selection flags in datos.
     */
    private void SeccionCoberturasMetaLife(){
        
        // Switching paginaDoc sends every table added from now on to this page; Header then places
        // the strip image and resets posY to its height.
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);

        Header();

        // Indented 20 points and 340 + 70 + 70 = 480 wide, so the right edge sits at 500 inside
        // the 520-point body.
        posX = 20f;
        posY = posY + 5f;
        anchoTmp.clear();
        anchoTmp.add(340f);
        anchoTmp.add(70f);
        anchoTmp.add(70f);
        
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 500f);
        tblSeccion.getBorder().setWidth(0f);

        colorTexto = colorAzul;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelveticaBold();
        medidaTexto = 10f;

        // Height for the title and heading rows; EscribeRenCobML lowers alturaRen to 5 for each
        // coverage row and leaves it there for the following sections.
        alturaRen = 8f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        
        txtTemp = "Coberturas de tu póliza de Vida\n";
        renSeccion.getCells().add(txtTemp, 3);

        txtAlineado = TextAlign.CENTER;
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        colorTexto = colorBlanco;
        colorFondo = colorAzul;
        fontTexto = Font.getHelvetica();
        medidaTexto = 9f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "Cobertura";
        renSeccion.getCells().add(txtTemp);
        txtTemp = "Básicas";
        renSeccion.getCells().add(txtTemp);
        txtTemp = "Adicionales";
        renSeccion.getCells().add(txtTemp);
        txtAlineado = TextAlign.CENTER;
        renSeccion.getCells().getCell2(0).setAlign(txtAlineado);
        renSeccion.getCells().getCell2(1).setAlign(txtAlineado);
        renSeccion.getCells().getCell2(2).setAlign(txtAlineado);

        // One image object is loaded here and placed in every checked cell. On failure imagen is
        // set to null explicitly, and the check cells then receive that null.
        txtTemp = "src/ImgPrimordialMeta/CheckMark.png";
        try {
            imagen = new Image(txtTemp,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen CheckMark");
            imagen = null;
        }

        colorTexto = colorGris;
        colorFondo = colorBlanco;        
        EscribeRenCobML("Cobertura de Fallecimiento", true, false);
        EscribeRenCobML("Anticipo de suma asegurada en caso de enfermedad terminal", true, false);
        // EscribeRenCobML flips colorFondo before adding each row, so setting light grey here
        // makes the first optional row white; from there rows alternate.
        colorFondo = colorGrisClaro;
        EscribeRenCobML("Exención del pago de prima por invalidez total y permanente", false, datos.selEP);
        EscribeRenCobML("Pago anticipado de la suma asegurada por invalidez total y permanente", false, datos.selPASI);
        EscribeRenCobML("Indemnización por muerte accidental", false, datos.selMA);
        EscribeRenCobML("Indemnización por muerte accidental y/o pérdidas orgánicas", false, datos.selDI);
        EscribeRenCobML("Doble indemnización por muerte accidental y/o pérdidas orgánicas", false, datos.selTI);
        EscribeRenCobML("Graves enfermedades", false, datos.selGE);

        // renSeccion is the last coverage row at this point, so this bottom line closes the table.
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);

        // Rows from index 2 on are coverage rows (0 is the title, 1 the headings). Every cell gets
        // left and bottom lines and cell 2 also a right line, giving a grid closed on both sides.
        for (int i = 2; i < tblSeccion.getRows().size(); i++) {
            BordeCelda(i, 0, anchoBorde, colorAzul, true, false, false, true);
            BordeCelda(i, 1, anchoBorde, colorAzul, true, false, false, true);
            BordeCelda(i, 2, anchoBorde, colorAzul, true, false, true, true);
        }

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**
     * Adds one coverage row to tblSeccion with the current font, size and text color. bas and adi
     * choose between the check image and a blank in the two right columns; they are Boolean
     * objects unboxed in the if tests, so a null flag would throw NullPointerException.
     */
    private void EscribeRenCobML(String txtCob, Boolean bas, Boolean adi){

        //alterna el color de fondo entre renglones
        if(colorFondo == colorBlanco)
            colorFondo = colorGrisClaro;
        else
            colorFondo = colorBlanco;
        // The color flip above compares references, not RGB values. It works because colorFondo is
        // only ever assigned from the colorBlanco and colorGrisClaro objects made in
        // ValoresConstantes; any other color object counts as not white and yields white next.
        alturaRen = 5f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCells().add(txtCob);
        if (bas)
            renSeccion.getCells().add( imagen );
        else
            renSeccion.getCells().add(" ");
        
        if (adi)
            renSeccion.getCells().add( imagen );
        else
            renSeccion.getCells().add(" ");

        renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.CENTER);
        
    }//EscribeRenCobML

    /**
     * Centred cost table comparing both plans: total cost, payment mode, currency and amount due,
     * plus first and later payment rows when either plan's payment index is above zero. Each body
     * row is styled by ColorBordeCostos, then given a right line on cell 2 and an explicit
     * background that alternates light grey and white.
     */
    private void SeccionCostos(){
        // 65 + 3 × 130 + 65 = 520, so the 390-point table is centred in the body.
        posX = 65f;
        posY = posY + 5f;
        anchoTmp.clear();
        anchoTmp.add(130f);
        anchoTmp.add(130f);
        anchoTmp.add(130f);
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 390f, 500f);
        tblSeccion.getBorder().setWidth(0f);
        
        colorTexto = colorVerde;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelveticaBold();
        medidaTexto = 11f;
        alturaRen = 5f;

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);

        txtTemp = "¡Este es el costo de tu seguro!\n";
        renSeccion.getCells().add(txtTemp, 3);

        txtAlineado = TextAlign.CENTER;
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        //titulos:
        colorTexto = colorBlanco;
        colorFondo = colorAzul;
        fontTexto = Font.getHelvetica();
        medidaTexto = 9f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = " ";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "MetaLife";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Primordial";
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setAlign(txtAlineado);
        renSeccion.getCells().getCell2(2).setAlign(txtAlineado);

        //----- Renglon prima-------------------------------------------------
        colorTexto = colorGris;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica();
        medidaTexto = 10f;
        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);

        txtTemp = "Costo del Plan";
        renSeccion.getCells().add(txtTemp);

        Double primaMetaLife = 0.0;

        // First plan's yearly cost: the per-payment premium times fraccionFPago plus the savings
        // premium. Example: primaFPago 1,000, fraccionFPago 12, primaAhorro 500 gives 12,500.
        primaMetaLife = (datos.primaFPago * datos.fraccionFPago) + datos.primaAhorro;

        txtTemp = genSubs.FormatoNumDouble("$###,###", primaMetaLife);
        renSeccion.getCells().add(txtTemp);

        txtTemp = genSubs.FormatoNumDouble("$###,###", datosPrimor.primaTotal);
        renSeccion.getCells().add(txtTemp);

        // ColorBordeCostos clears the row's borders and adds left and bottom lines; the two lines
        // after it add the right line on cell 2 so the row is boxed. It centres cells via
        // txtAlineado, which is CENTER here because of the title row.
        ColorBordeCostos();

        renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(2).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0f);
        // Backgrounds are set after the row is added, replacing the white it was created with;
        // down the six possible rows the pattern runs grey, white, grey, white, grey, white.
        renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro);

        //----- Renglon forma de pago-------------------------------------------------
        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);

        txtTemp = "Forma de pago";
        renSeccion.getCells().add(txtTemp);

        // Each plan's payment mode is looked up by its own index, so each indexFormaPago must be a
        // valid position in the matching lstFormaPago.
        txtTemp = datos.lstFormaPago.get(datos.indexFormaPago); 
        renSeccion.getCells().add(txtTemp);

        txtTemp = datosPrimor.lstFormaPago.get(datosPrimor.indexFormaPago);
        renSeccion.getCells().add(txtTemp);

        ColorBordeCostos();

        renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(2).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0f);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);

        //----- Renglon moneda-------------------------------------------------
         renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);

        txtTemp = "Moneda";
        renSeccion.getCells().add(txtTemp);

        if ("P".equals(datos.moneda))
            txtTemp = "Pesos";
        else
            txtTemp = "Dólares";
        // For datos only "P" prints pesos and every other value prints dollars; the second plan's
        // column always prints pesos.
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Pesos";
        renSeccion.getCells().add(txtTemp);

        ColorBordeCostos();

        renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(2).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0f);

        renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro);

        //----- Pago Total----------------------------------------------
        renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);

        txtTemp = "Tu pago es de:";
        renSeccion.getCells().add(txtTemp);

        txtTemp = genSubs.FormatoNumDouble("$###,###", primaMetaLife);
        renSeccion.getCells().add(txtTemp);

        txtTemp = genSubs.FormatoNumDouble("$###,###", datosPrimor.primaTotal);
        renSeccion.getCells().add(txtTemp);

        ColorBordeCostos();

        renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(2).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0f);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);

        //-----Primer pago-------------------------------------------------
        if ( (datos.indexFormaPago > 0) || (datosPrimor.indexFormaPago > 0) ) {
            // Reached only when at least one plan has indexFormaPago above zero; a plan whose
            // index is zero gets blank cells in both rows so the table keeps three cells per row.
            renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);

            txtTemp = "Primer pago";
            renSeccion.getCells().add(txtTemp);

            if (datos.indexFormaPago > 0) {
                // Both payment rows for the first plan show the yearly amount divided by
                // fraccionFPago: 12,500 over 12 is about 1,041.67. The second plan's values come
                // ready-made from datosPrimor.primerPago and subsecuentes.
                txtTemp = genSubs.FormatoNumDouble("$###,###", (primaMetaLife / datos.fraccionFPago));
                renSeccion.getCells().add(txtTemp);
            } else {
                txtTemp = " ";
                renSeccion.getCells().add(txtTemp);
            }
            
            if (datosPrimor.indexFormaPago > 0) {
                txtTemp = genSubs.FormatoNumDouble("$###,###", datosPrimor.primerPago);
                renSeccion.getCells().add(txtTemp);
            } else {
                txtTemp = " ";
                renSeccion.getCells().add(txtTemp);
            }

            ColorBordeCostos();

            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(anchoBorde);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setColor(colorAzul);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0f);
            renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro);

            //-----Subsecuentes -------------------------------------------------
            renSeccion =  tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);

            txtTemp = "Subsecuentes";
            renSeccion.getCells().add(txtTemp);

            if (datos.indexFormaPago > 0) {
                txtTemp = genSubs.FormatoNumDouble("$###,###", (primaMetaLife / datos.fraccionFPago));
                renSeccion.getCells().add(txtTemp);
            } else {
                txtTemp = " ";
                renSeccion.getCells().add(txtTemp);
            }
            
            if (datosPrimor.indexFormaPago > 0) {
                txtTemp = genSubs.FormatoNumDouble("$###,###", datosPrimor.subsecuentes);
                renSeccion.getCells().add(txtTemp);
            } else {
                txtTemp = " ";
                renSeccion.getCells().add(txtTemp);
            }
            
            ColorBordeCostos();

            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(anchoBorde);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setColor(colorAzul);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0f);
            renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        }

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

    }//SeccionCostos

    /**
     * Clears every border of renSeccion's default cell, then draws left and bottom lines in
     * colorAzul; cells take the current txtAlineado except cell 0, forced left for the row label.
     * Must run after the row's cells are added, since getCell2(0) reads an existing cell.
     */
    private void ColorBordeCostos(){
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);

    }

    /**
     * Adds, below the cost table, a single-cell block of legal notes in 7-point grey text ending
     * with the version from datosvi, then a two-column box at the right with the quotation date,
     * agent name and agent phone.
     */
    private void SeccionNotasCosto(){
        // Stamps the shared calendar with the current time; SeccionImagenes formats the same
        // instant later, so both date texts agree.
        c.setTime(new Date());
        
        posX = 0f;
        posY = posY + 5f;
        anchoTmp.clear();
        anchoTmp.add(520f);
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 500f);
        tblSeccion.getBorder().setWidth(0f);

        colorTexto = colorGris;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica();
        medidaTexto = 7f;
        alturaRen = 3f;

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        
        // The notes are one string with blank lines as paragraph breaks, placed in a single
        // 520-point cell so the text wraps inside it.
        txtTemp = "El costo del seguro de Vida refleja el pago del primer año de la póliza.\n\n";
        
        txtTemp += "Si realizas el pago con cargo automático a tarjeta de crédito Visa o Mastercard, el recargo por ";
        txtTemp += "forma de pago será eliminado.\n\n";
        
        txtTemp += "La descripción del Plan y Coberturas solicitadas tienen carácter general e informativo apegándose a ";
        txtTemp += "las Condiciones Generales de la póliza que en su caso se emita. Este documento sólo constituye una cotización de seguro, ";
        txtTemp += "no representa garantía alguna de aceptación y, por tanto, no representa garantía legal. \n\n";
        
        txtTemp += "La presente cotización tiene una vigencia de 30 días naturales a partir de la fecha de cotización ";
        txtTemp += "y puede sufrir variación al momento de suscripción. \n\n";
        
        txtTemp += "MetLife México, S.A. de C.V. \n\n";
        
        txtTemp += " Versión "+ datosvi.numVersion;
        
        renSeccion.getCells().add(txtTemp);

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

        // x = 250 with 100 + 170 = 270 points of width puts the right edge at 520, aligning this
        // box with the right side of the body.
        posX = 250f;
        posY = posY + 5f;
        anchoTmp.clear();
        anchoTmp.add(100f);
        anchoTmp.add(170f);
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 270f, 500f);
        tblSeccion.getBorder().setWidth(0f);

        colorTexto = colorNegro;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica();
        medidaTexto = 9f;
        alturaRen = 5f;

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        txtTemp = "Fecha de cotización:";
        renSeccion.getCells().add(txtTemp);
        // The date cell and the agent cells get a light grey background while their labels stay
        // white.
        txtTemp = sdf.format(c.getTime());
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        txtTemp = "Agente:";
        renSeccion.getCells().add(txtTemp);
        txtTemp = datosvi.nombreAgente;
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        txtTemp = "Teléfono:";
        renSeccion.getCells().add(txtTemp);
        txtTemp = datosvi.telefonoAgente;
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);
        
        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }//SeccionNotasCosto

    /**
     * Starts page three: a header, then a four-column table for the second plan with a title, a
     * numbered benefit heading, one row per condition read from datosPrimor with two amounts and a
     * waiting period, and further numbered benefits drawn as framed boxes.
     */
    private void SeccionCoberturasPrimordial(){
        
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);

        Header();

        // Columns 280 + 70 + 100 + 70 = 520.
        posX = 0f;
        posY = posY + 5f;
        anchoTmp.clear();
        anchoTmp.add(280f);
        anchoTmp.add(70f);
        anchoTmp.add(100f);
        anchoTmp.add(70f);
        
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 600f);
        tblSeccion.getBorder().setWidth(0f);

        colorTexto = colorBlanco;
        colorFondo = colorAzul;
        fontTexto = Font.getHelvetica();
        medidaTexto = 11f;

        txtAlineado = TextAlign.CENTER;
        // Uses alturaRen as the previous section left it (5 at this point); this method sets its
        // own heights only from the condition rows onward.
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "Con tu MédicaLIfe Protección Máxima tendrás protección Primordial\n";
        txtTemp += "que potencializa tus coberturas con las siguientes indemnizaciones:";
        renSeccion.getCells().add(txtTemp, 4);

        colorTexto = colorAzul;
        colorFondo = colorBlanco;

        txtAlineado = TextAlign.LEFT;
        medidaTexto = 10f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "1) Indemnización poer diagnóstico o tratamiento";
        renSeccion.getCells().add(txtTemp, 4);
        // Numbered headings get side lines only and the text row under each adds the bottom line,
        // so heading plus text read as one framed box.
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);

        colorTexto = colorGris;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "Paga el 100% de la Suma Asegurada definida para cada padecimiento.";
        renSeccion.getCells().add(txtTemp, 4);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);

        colorTexto = colorAzul;
        txtAlineado = TextAlign.CENTER;
        fontTexto = Font.getHelveticaBold();
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);


        txtTemp = "Padecimiento o procedimiento";
        renSeccion.getCells().add(txtTemp);
        txtTemp = "Familiar";
        renSeccion.getCells().add(txtTemp);
        txtTemp = "Familiar con incremento de Suma Asegurada";
        renSeccion.getCells().add(txtTemp);
        txtTemp = "Período de espera";
        renSeccion.getCells().add(txtTemp);

        // The loop below reads four parallel lists from datosPrimor indexed together by i, so
        // lstSumaPadecimiento, lstSumaAdicional and lstPeriodoEspera need at least as many entries
        // as lstPadecimientos.
        tablas.CargaPadecimientos();
        
        // Styles the column-heading row just built; BordesPadecimientos reads cells 1 to 3 of
        // renSeccion, so the row must already hold four cells.
        BordesPadecimientos();

        // Applies to the heading row, which renSeccion still refers to; each row added below gets
        // its own default cell.
        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
        alturaRen = 7f;
        medidaTexto = 8f;
        colorTexto = colorGris;
        fontTexto = Font.getHelvetica();
        
        for (int i = 0; i < datosPrimor.lstPadecimientos.size(); i++){
            renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0f);
            txtTemp = datosPrimor.lstPadecimientos.get(i);
            renSeccion.getCells().add(txtTemp);
            // Both amounts go through FormatoNumInteger with pattern ###,###, without the currency
            // sign used in the cost table.
            txtTemp = genSubs.FormatoNumInteger("###,###", datosPrimor.lstSumaPadecimiento.get(i));
                        
            renSeccion.getCells().add(txtTemp);
            txtTemp = genSubs.FormatoNumInteger("###,###", datosPrimor.lstSumaAdicional.get(i));
            renSeccion.getCells().add(txtTemp);

            txtTemp = datosPrimor.lstPeriodoEspera.get(i);
            renSeccion.getCells().add(txtTemp);
            
            
            // Even indexes white, odd light grey, set on the default cell after the cells exist;
            // BordesPadecimientos then draws this row's grid lines.
            if ( i % 2 == 0 )
                renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
            else
                renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro);

            BordesPadecimientos();

        }//for

        alturaRen = 10f;
        medidaTexto = 9f;
        
        // Height 10 and size 9 hold for every remaining row; fontTexto stays regular Helvetica and
        // colorTexto grey, with the numbered headings switched to colorAzul per cell.
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        txtTemp = "2) Renta diaria por hospitalización";
        renSeccion.getCells().add(txtTemp, 4);
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        txtTemp = "$800 diarios a partir del tercer día en caso de enfermedad ";
        txtTemp += "y a partir del primer día de hospitalización en caso de accidente y hasta un tope máximo de ";
        txtTemp += "30 días para ambos casos";
        renSeccion.getCells().add(txtTemp, 4);
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        txtTemp = "3) Reembolso de gastos médicos por accidente";
        renSeccion.getCells().add(txtTemp, 4);
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        txtTemp = "El monto máximo de reembolso será de $15,000 o de $30,000 (de acuerdo a la cobertura contratada) por vigencia ";
        txtTemp += "por Asegurado para accidentes mayores a $1,000.";
        renSeccion.getCells().add(txtTemp, 4);
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);

        // The footnote row closes the table with a fully framed cell.
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        txtTemp = "(1)Padecimiento (2) Procedimiento\n";
        txtTemp += "Nota: Sólo se otorga una indemnización";
        renSeccion.getCells().add(txtTemp, 4);
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

    }//SeccionCoberturasPrimordial

    /**
     * Grid styling for one condition row: clears the borders, draws left and bottom lines on every
     * cell and a right line on cell 3 to close the table's edge, and centres the three value
     * columns while cell 0 keeps the row's alignment.
     */
    private void BordesPadecimientos(){
        //======================BORDES============================================
        renSeccion.getCellDefault().getBorder().setWidth(0f);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
        renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getTop().setWidth(0f);
        renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);

        renSeccion.getCells().getCell2(3).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(3).getBorder().getRight().setColor(colorAzul);

        //formatos numericos:
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(3).setAlign(TextAlign.CENTER);


    }//BordesPadecimientos

    /**
     * Starts page four with a five-column table: a blue title row and a 70-point row holding two
     * headings and an image, then hands over to SeccionImagenes, which draws the icon grid
     * directly under it on the same page.
     */
    private void SeccionAdicionales(){
        
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);

        Header();

        posX = 0f;
        // Header has just reset posY; the 5 adds a gap below it. Columns 130 + 130 + 105 + 105 +
        // 50 = 520.
        posY = posY + 5f;
        anchoTmp.clear();
        anchoTmp.add(130f);
        anchoTmp.add(130f);
        anchoTmp.add(105f);
        anchoTmp.add(105f);
        anchoTmp.add(50f);
        
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 600f);
        tblSeccion.getBorder().setWidth(0f);

        colorTexto = colorBlanco;
        colorFondo = colorAzul;
        fontTexto = Font.getHelvetica();
        medidaTexto = 11f;

        txtAlineado = TextAlign.CENTER;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "Además, contarás con beneficios adicionales pensando en tu bienestar:";
        renSeccion.getCells().add(txtTemp, 5);

        colorTexto = colorAzul;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelveticaBold();
        medidaTexto = 16f;
        alturaRen = 70f;
        // This row holds 'Asistencia Integral' spanning columns 0–1 (260 points), the app heading
        // spanning columns 2–3 (210 points) and the image in column 4 (50 points).
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);

        txtTemp = "Asistencia Integral";
        renSeccion.getCells().add(txtTemp, 2);

        txtTemp = "     App de Bienestar";
        renSeccion.getCells().add(txtTemp, 2);

        archivoImg = "src/ImgPrimordialMeta/Hexalud.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Hexalud");
        }
        renSeccion.getCells().add(imagen);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);

        // BordeCelda counts cells, not columns: in this row cell 1 is the spanned app heading and
        // cell 2 the image. Cells 0 and 1 get a left line and cell 2 a right line, framing the
        // row.
        BordeCelda(1, 0, anchoBorde, colorAzul, true, false, false, false);
        BordeCelda(1, 1, anchoBorde, colorAzul, true, false, false, false);
        BordeCelda(1, 2, anchoBorde, colorAzul, false, false, true, false);

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

        // No gap is added: SeccionImagenes places its table at the posY just computed, so the icon
        // grid continues the frame.
        SeccionImagenes();
    }

    /**
     * Draws a four-column grid forming two framed boxes side by side: a text row, icon rows
     * alternating with label rows, a closing row with a larger image, and a final date note. It
     * inherits colorFondo and txtAlineado from SeccionAdicionales (white, centred), so it must run
     * right after that method.
     */
    private void SeccionImagenes(){
        posX = 0f;
        anchoTmp.clear();
        anchoTmp.add(130f);
        anchoTmp.add(130f);
        anchoTmp.add(130f);
        anchoTmp.add(130f);
        
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520f, 600f);
        tblSeccion.getBorder().setWidth(0f);

        alturaRen = 70f;
        colorTexto = colorGris;
        medidaTexto = 12f;
        fontTexto = Font.getHelvetica();

        // Two text cells, each spanning two 130-point columns, one per box.
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "En el día a día suceden contratiempos, siéntete protegido con el Seguro que te brinda acompañamiento ";
        txtTemp += "médico. Con un plan completo de asistencias.";
        renSeccion.getCells().add(txtTemp, 2);

        txtTemp = "Los planes se pueden posponer pero tu salud no, siéntete cuidado por el Seguro que ";
        txtTemp += "te acompaña con una app de bienestar.";
        renSeccion.getCells().add(txtTemp, 2);

        BordeCelda(0, 0, anchoBorde, colorAzul, true, false, false, false);
        BordeCelda(0, 1, anchoBorde, colorAzul, true, false, true, false);

        alturaRen = 85f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
      
        
        // Each image load below follows one pattern: on failure a message is shown and imagen
        // keeps the previously loaded picture, which then fills the cell.
        archivoImg = "src/ImgPrimordialMeta/Medico.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Medico");
        }
        renSeccion.getCells().add(imagen);

        archivoImg = "src/ImgPrimordialMeta/Orientacion.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Orientacion");
        }
        renSeccion.getCells().add(imagen);

        archivoImg = "src/ImgPrimordialMeta/Actividad.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Actividad");
        }
        renSeccion.getCells().add(imagen);

        archivoImg = "src/ImgPrimordialMeta/Nutricion.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Nutricion");
        }
        renSeccion.getCells().add(imagen);

        alturaRen = 15f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Médico a domicilio";
        renSeccion.getCells().add(txtTemp);
        txtTemp = "Orientación médica telefónica";
        renSeccion.getCells().add(txtTemp);
        txtTemp = "Actividad física";
        renSeccion.getCells().add(txtTemp);
        txtTemp = "Nutrición";
        renSeccion.getCells().add(txtTemp);

        alturaRen = 85f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);

        archivoImg = "src/ImgPrimordialMeta/Ambulancia.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Ambulancia");
        }
        renSeccion.getCells().add(imagen);

        archivoImg = "src/ImgPrimordialMeta/Referencias.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Referencias");
        }
        renSeccion.getCells().add(imagen);

        archivoImg = "src/ImgPrimordialMeta/Salud.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Salud");
        }
        renSeccion.getCells().add(imagen);

        archivoImg = "src/ImgPrimordialMeta/Motivacion.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Motivacion");
        }
        renSeccion.getCells().add(imagen);

        alturaRen = 15f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);

        txtTemp = "Ambulancia Aérea/internacional";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Referencias y descuentos médicos";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Salud mental";
        renSeccion.getCells().add(txtTemp);

        txtTemp = "Motivación";
        renSeccion.getCells().add(txtTemp);

        alturaRen = 85f;
        // Bold 14-point text comes from literal values here; fontTexto and medidaTexto stay
        // unchanged for the last label row.
        renSeccion = tblSeccion.getRows().add(alturaRen, Font.getHelveticaBold(), 14f, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);

        txtTemp = "Y muchas más...";
        renSeccion.getCells().add(txtTemp, 2);

        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);

        archivoImg = "src/ImgPrimordialMeta/Bienestar.png";
        try{
            imagen = new Image(archivoImg,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Bienestar");
        }
        renSeccion.getCells().add(imagen, 2);

        alturaRen = 15f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = " ";
        renSeccion.getCells().add(txtTemp, 2);
        txtTemp = "Bienestar integral";
        renSeccion.getCells().add(txtTemp, 2);

        // Counted before the final note is added. With the rows built above renTbl is 7: the loop
        // frames rows 1 to 4, which have four cells each, and rows 5 and 6, which have only two
        // spanned cells, are framed separately below.
        Integer renTbl = tblSeccion.getRows().size();
        // Left lines on cells 0 and 2 and a right line on cell 3 form the outer sides and the
        // divider of the two boxes; cell 1 draws nothing, so columns 0 and 1 read as one box.
        for (int i = 1; i < renTbl - 2; i++) {
            BordeCelda(i, 0, anchoBorde, colorAzul, true, false, false, false);
            BordeCelda(i, 1, anchoBorde, colorAzul, false, false, false, false);
            BordeCelda(i, 2, anchoBorde, colorAzul, true, false, false, false);
            BordeCelda(i, 3, anchoBorde, colorAzul, false, false, true, false);
        }
        // Rows 5 and 6 hold two cells each: cell 1 is the whole right box, so it takes both the
        // divider (left) and the outer right line; the last row adds bottom lines to close both
        // boxes.
        BordeCelda(renTbl-2, 0, anchoBorde, colorAzul, true, false, false, false);
        BordeCelda(renTbl-2, 1, anchoBorde, colorAzul, true, false, true, false);
        BordeCelda(renTbl-1, 0, anchoBorde, colorAzul, true, false, false, true);
        BordeCelda(renTbl-1, 1, anchoBorde, colorAzul, true, false, true, true);

        //nota final:
        renSeccion = tblSeccion.getRows().add(40f, fontTexto, 9f, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
        txtTemp = "La presente cotización tiene una vigencia de 30 días naturales a partir de la fecha de elaboración: ";
        // Reuses the calendar set in SeccionNotasCosto, so this date matches the one printed on
        // the cost page.
        txtTemp += sdf.format(c.getTime());

        txtTemp += "\nVersión "+ datosvi.numVersion;
        renSeccion.getCells().add(txtTemp, 4);
        renSeccion.getCellDefault().getBorder().setWidth(0f);

        //Completar posYd
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }//SeccionImagenes

    /**
     * Sets the four sides of one cell of tblSeccion, chosen by row index and cell index (a spanned
     * cell counts once). Each side gets either the passed width and color or zero width; flags
     * come in the order left, top, right, bottom. The parameter anchoBorde hides the field of the
     * same name.
     */
    private void BordeCelda(Integer numRen, Integer numCol, Float anchoBorde, RgbColor colorBorde, 
                            Boolean bordeIzq, Boolean bordeSup, Boolean bordeDer, Boolean bordeInf ){
        
        // Zeroes the row's default border on every call, so earlier calls on other cells of the
        // same row rely only on their per-cell settings.
        tblSeccion.getRows().getRow2(numRen).getCellDefault().getBorder().setWidth(0f);
        if (bordeIzq) {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getLeft().setWidth(anchoBorde);
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getLeft().setColor(colorBorde);
        } else {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getLeft().setWidth(0f);
        }

        if (bordeSup) {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getTop().setWidth(anchoBorde);
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getTop().setColor(colorBorde);
        } else {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getTop().setWidth(0f);
        }

        if (bordeDer) {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getRight().setWidth(anchoBorde);
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getRight().setColor(colorBorde);
        } else {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getRight().setWidth(0f);
        }

        if (bordeInf) {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getBottom().setWidth(anchoBorde);
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getBottom().setColor(colorBorde);
        } else {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getBottom().setWidth(0f);
        }

    }//BordeCelda

    /**
     * Draws the strip image at the top of the current paginaDoc and resets posY to its visible
     * height, discarding the previous page's cursor. It overwrites tblSeccion, so it must run
     * before a section creates its own table.
     */
    private void Header(){

        //----------Tabla Encabezado de Página------------------
        posHeader = 0f;
        anchoTmp.clear();
        anchoTmp.add(520f);
        tblSeccion = CreaTabla(0f, posHeader, anchoTmp, 520f, 50f);
        tblSeccion.getBorder().setWidth(0f);

        //Construye el encabezado
        ConstruyeTblHeader();

        paginaDoc.getElements().add(tblSeccion);

        // Measured from 0, not from the old posY, because the header is the first element on a
        // fresh page.
        posY = NuevaCoordenadaY(0f,tblSeccion);


    }

    /**
     * Adds one row to tblSeccion using the current alturaRen and puts the strip image in it;
     * logo1Met is reloaded from file on each call.
     */
    private void ConstruyeTblHeader(){
        String archivoLogo = "";

        renSeccion = tblSeccion.getRows().add(alturaRen, Font.getHelveticaBold(), 16f, colorBlanco, colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        //ruta Imagen:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
        archivoLogo = "src/ImgPrimordialMeta/Pleca.png";
        try{
            logo1Met = new Image(archivoLogo,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen Pleca");
        }
        renSeccion.getCells().add(logo1Met);

    }

    /**
     * Wraps the footer table in a Template set on the document, which DynamicPDF draws on every
     * page. The table sits at y = 650, leaving 720.65 - 650 = 70.65 points of body for its rows,
     * whose set heights total 20 + 10 + 15 = 45.
     */
    private void Footer(){
        
        //*******Creo template
        Template template = new Template();
        TablaFooter();
        tblFooter.setY(650f);
        template.getElements().add(tblFooter);
        docCotiz.setTemplate(template);

    }//Footer

    /**
     * Columns 120 + 45 + 355 = 520 for two logos and the contact text; the table goes into
     * tblFooter, so tblSeccion and renSeccion are untouched.
     */
    private void TablaFooter(){
        //----------Tabla Pie de Página------------------
        posFooter = 0f;
        anchoTmp.clear();
        anchoTmp.add(120f);
        anchoTmp.add(45f);
        anchoTmp.add(355f);
        tblFooter = CreaTabla(0f, posFooter, anchoTmp, 520f, 200f);
        tblFooter.getBorder().setWidth(0f);

        //Construye tblFooter
        ConstruyeTblFooter();

    }//TablaFooter

    /**
     * First row: two logo images and the contact line, with only a bottom line in colorGris under
     * them; then two borderless rows of small grey text, each spanning all three columns.
     */
    private void ConstruyeTblFooter(){
        String archivoLogo = "";

        renFooter = tblFooter.getRows().add(20f, Font.getHelveticaBold(), 12f, colorAzulOscuro, RgbColor.getWhite());

        //ruta Imagen:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
        archivoLogo = "src/ImgPrimordialMeta/LogoFB.jpg";
        try{
            logoFBX = new Image(archivoLogo,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen LogoFB");
        }
        renFooter.getCells().add(logoFBX);

        //ruta Imagen:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
        archivoLogo = "src/ImgPrimordialMeta/LogoX.jpg";
        // Reassigning logoFBX does not change the first cell, which already holds a reference to
        // the first Image object. If this load fails, logoFBX still refers to the first logo and
        // that object is added again.
        try{
            logoFBX = new Image(archivoLogo,0f,0f);
        }catch (Exception e){
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen LogoX");
        }
        renFooter.getCells().add(logoFBX);

        txtTemp = "aseguradora.example  |  55 0000 0000  |  800 000 0000";
        renFooter.getCells().add(txtTemp);

        renFooter.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
        renFooter.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renFooter.getCells().getCell2(2).setAlign(TextAlign.RIGHT);

        // Top and side lines are removed, leaving the bottom line, at the library's default width,
        // as a separator under the logos.
        renFooter.getCellDefault().getBorder().getTop().setWidth(0f);
        renFooter.getCellDefault().getBorder().getRight().setWidth(0f);
        renFooter.getCellDefault().getBorder().getLeft().setWidth(0f);
        renFooter.getCells().getCell2(0).getBorder().getRight().setWidth(0f);
        renFooter.getCellDefault().getBorder().getBottom().setColor(colorGris);

        renFooter = tblFooter.getRows().add(10f, Font.getHelvetica(), 6f, colorGris, RgbColor.getWhite());
        renFooter.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "MetLife México, S.A de C.V. Avenida Ejemplo número 100, piso 1. ";
        txtTemp += "Colonia Centro, Alcaldía Ejemplo. Ciudad de México, C.P. 00000";
        renFooter.getCells().add(txtTemp, 3);

        renFooter = tblFooter.getRows().add(15f, Font.getHelveticaBold(), 7f, colorGris, RgbColor.getWhite());
        renFooter.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "Siempre contigo, construyendo un futuro más seguro.";
        renFooter.getCells().add(txtTemp, 3);

    }//ConstruyeTblFooter

    /**
     * Adds a borderless white row with regular black Helvetica, using the given height, font size
     * and padding instead of the shared alturaRen and font fields.
     */
    private void AgregaRenglon(Float renHeight, Float fontSize, Float padding){
        renSeccion = tblSeccion.getRows().add(renHeight, Font.getHelvetica(), fontSize, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renSeccion.getCellDefault().getPadding().setValue(padding);

    } //AgregaRenglon

    /**
     * Adds a row from the shared font, size, color and padding fields. When string2 is the empty
     * string, string1 spans both columns; otherwise each gets its own cell. string2 must not be
     * null, since equals is called on it.
     */
    private void AgregaRen2Col(){
        renSeccion =  tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        if (string2.equals(""))
            renSeccion.getCells().add(string1, 2);    
        else{
            renSeccion.getCells().add(string1);
            renSeccion.getCells().add(string2);
        }//else
    }//AgregaRen2Col

    /**
     * Adds a five-cell row from string1 to string5 with the shared style fields; the table needs
     * five columns for the cells to line up.
     */
    private void AgregaRen5Col(){
        renSeccion =  tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3);
        renSeccion.getCells().add(string4);
        renSeccion.getCells().add(string5);
    }//AgregaRen5Col

    /**
     * Adds a three-cell row from string1 to string3 with the shared style fields and padding,
     * borders cleared.
     */
    private void AgregaRen3Col(){
        renSeccion =  tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3);
    }//AgregaRen3Col

    /**
     * Adds a totals row: label in cell 0, string2 spanning three columns and string3 last, five
     * columns in all. Cells 1 and 2 are right-aligned, and the two spaces appended to string2 keep
     * its text off the right edge of its cell.
     */
    private void AgregaRenTotales(){
        renSeccion =  tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2+"  ", 3);    
        renSeccion.getCells().add(string3);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
    }//AgregaRenTotales

    /**
     * Like BordeCelda but for a cell of renSeccion, with the flags in the order top, right,
     * bottom, left followed by the width. All four sides are zeroed first, so any side whose flag
     * is false ends up without a line.
     */
    private void ColorBorde(Integer numCelda, RgbColor colorBorde, Boolean superior, Boolean derecho, 
                            Boolean inferior, Boolean izquierdo, Float anchoBorde){
        renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0f);

        if (superior){
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(anchoBorde);
        }

        if (derecho){
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(anchoBorde);
        }
            

        if (inferior){
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(anchoBorde);
        }
            

        if (izquierdo){
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(anchoBorde);
        }
            

    }//ColorBorde

    /**
     * Creates a Table2 at (posX, posY) with the given width and height, 2-point cell padding and
     * no outer border, then adds one column per entry in anchoCol, in order. The widths are not
     * checked against anchoTabla.
     */
    private Table2 CreaTabla(Float posX, Float posY, List<Float> anchoCol, Float anchoTabla, Float altoTabla){
        Table2 tbl = new Table2(posX, posY, anchoTabla, altoTabla);
        tbl.getCellDefault().getPadding().setValue(2.0f);
        tbl.getBorder().setWidth(0.0f);

        Integer numCols = anchoCol.size();
        for (int i = 0; i < numCols; i++) {
            tbl.getColumns().add(anchoCol.get(i));           
        }

        return tbl;
    }//CreaTabla

    /**
     * Returns the y just below a table: its start plus the height the library reports as visible.
     * Example: a table placed at 120 whose rows take 48 points returns 168.
     */
    private Float NuevaCoordenadaY(Float yActual, Table2 tabla){
        return yActual + tabla.getVisibleHeight();
    }//NuevaCoordenadaY

    /**
     * Writes the document to PrimordialMetaLife.pdf in the user's home directory. An existing file
     * is deleted first; if Files.delete throws an IOException, for instance while another program
     * holds the file open, the user is asked to close the previous quotation, nothing is drawn and
     * errorPDF becomes true so ImprimeCotizacion skips opening.
     */
    private void DibujaPDF(){
        
        String nombreArchivo = "PrimordialMetaLife.pdf";

        errorPDF = false;

        // Fixed file name, so each run replaces the previous quotation at the same path that
        // AbreCotizacion opens.
        String rutaUser = System.getProperty("user.home")+ File.separator + nombreArchivo;
        
        Path pathArchivo = Paths.get(rutaUser);

        if(Files.exists(pathArchivo)){
            try {
                Files.delete(pathArchivo);
                docCotiz.draw(rutaUser);    
            }catch (IOException x){
                System.err.println(x);
                genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
                errorPDF = true;
            }
        }else{
            // No earlier file exists, so the document is drawn straight to the path.
            docCotiz.draw(rutaUser);
            errorPDF = false;
        }//else
    
    }//DibujaPDF

    /**
     * Asks the desktop to open the same path DibujaPDF wrote, on a new thread so the caller is not
     * blocked while the viewer starts. When the desktop API is unsupported nothing happens and no
     * message is shown.
     */
    private void AbreCotizacion(){
        
        String nombreArchivo = "PrimordialMetaLife.pdf";
        String rutaUser = System.getProperty("user.home")+ File.separator + nombreArchivo;

        
        if (Desktop.isDesktopSupported()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File myFile = new File(rutaUser);
                        Desktop.getDesktop().open(myFile);
                    } catch (IOException ex) {
                        // The failure message is queued with Platform.runLater so it runs on the
                        // JavaFX application thread rather than on this worker thread.
                        Platform.runLater(new Runnable() {
                            @Override
                            public void run() {
                                genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader");
                            }
                        });
                    }
                }
            }).start();
        }
    }//AbreCotizacion

    /**
     * Fills margins, row width, border width and the color palette. Each call makes new RgbColor
     * objects, which matters because EscribeRenCobML compares colors by reference: that works as
     * long as colorFondo is assigned from these same fields.
     */
    private void ValoresConstantes(){
        //----------Valores Constantes------------------
        margenIzquierdo = 42.5f;
        // Side margins 42.5, top 43 and bottom 28.35 points; PageDimensions reads them in
        // ImprimeCotizacion, so they must be set before that.
        margenDerecho = 42.5f;
        margenSuperior = 43f;
        margenInferior = 28.35f;

        anchoRen = 520f;

        // Width of every visible line drawn by BordeCelda, ColorBordeCostos, BordesPadecimientos
        // and the insured-list styling.
        anchoBorde = 0.5f;

        //Paleta colores:
        colorAzul = new RgbColor(0, 144, 218);
        colorAzulOscuro = new RgbColor(0, 97, 160);
        colorAzulClaro = new RgbColor(229, 244, 251);
        colorBlanco = new RgbColor(255, 255, 255);
        colorGris = new RgbColor(117, 120, 123);
        colorGrisClaro = new RgbColor(241, 241, 241);
        colorNegro = new RgbColor(0, 0, 0);
        colorVerde = new RgbColor(164, 206, 78);

        colorAzulPry1 = new RgbColor(240, 246, 252);
        colorAzulPry2 = new RgbColor(228, 239, 250);

        MedicaLifeColor1 = new RgbColor(171, 206, 237);
        MedicaLifeColor2 = new RgbColor(255, 255, 255);
        MedicaLifeColor3 = new RgbColor(255, 255, 255);
        MedicaLifeColor4 = new RgbColor(255, 255, 255);

    }

    

}//CotizMixMetaLife
