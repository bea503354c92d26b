/*
 * Builds a multi-page PDF insurance quote with the DynamicPDF library and then opens it in the
 * system's default viewer. The data comes from shared singletons: the insured list, premiums,
 * coverage tables, agent name and version. ImprimeCotizacion drives the whole run. It sets the
 * constants, creates the document and its first page, installs a footer template that is drawn on
 * every page, runs the section builders in a fixed order, writes a fixed-name file in the user's
 * home directory and opens it. The builders pass almost nothing as parameters and work through
 * shared fields instead. anchoTmp holds the column widths for the next table, tblSeccion and
 * renSeccion are the current table and row that ColorBorde and the row helpers change, and posY is
 * a vertical cursor that each table moves down by its visible height. Only PaginaNueva adds pages
 * after the first, so each section draws onto whatever page paginaDoc points to at that moment.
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
 * One eagerly created instance holds every piece of layout state, so two quotes cannot be built at
 * the same time without overwriting each other's fields. Calling ImprimeCotizacion again reuses
 * the same fields and starts a fresh Document.
 */
public class CotizMetPlus {
    /**
     * Created when the class loads; the private constructor below leaves getInstance as the only
     * way to reach the object.
     */
    private static CotizMetPlus cotizMetPlus = new CotizMetPlus();
    private CotizMetPlus() {}
    public static CotizMetPlus getInstance() {
            return cotizMetPlus;
    }

    /**
     * These field initializers run once, when the singleton is built, so each reference points to
     * the same shared object for the life of the program. datosMetPlus supplies the insured list
     * and amounts, and tablas.CargaCoberturaMetPlus refills its coverage fields. datosgm provides
     * the payment-form list and the UMA value, datosvi provides the agent name and version, and
     * genSubs shows messages and formats numbers.
     */
    private DatosMetPlus datosMetPlus = DatosMetPlus.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Tablas tablas = Tablas.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private DatosGM datosgm = DatosGM.getInstance();

    // Establece los margenes del documento
    Float margenIzquierdo, margenDerecho, margenSuperior, margenInferior, alturaRen, gapTablas, posHeader;
    Integer numPag = 0;
    Float alturaPag;

    /**
     * currentY holds the bottom of the last coverage table drawn; RevisaSaltoPagina and the check
     * before the optional packages compare it with a limit of 480. posY is the running cursor that
     * every section reads and advances.
     */
    Float currentX, currentY;
    /**
     * Set to true by DibujaPDF only when an existing output file cannot be deleted;
     * ImprimeCotizacion skips opening the file in that case.
     */
    Boolean errorPDF = false;

    // Variables generales
    Float Xprimas, Yprimas, XfinPrimas, YfinPrimas, posFooter;
    /**
     * Scratch list of column widths, cleared and refilled before each CreaTabla call. CreaTabla
     * copies the widths into the table's columns when it runs, so clearing the list for the next
     * table does not change a table already built.
     */
    List<Float> anchoTmp = new ArrayList<>();
    String txtTemp;
    // Archivos de imagen
    Image logo1Met = null, imagen = null, portadaPrimordial = null, logoFBX = null;

    // Variables para el cuadro con la suma asegurada
        Float YfinHeader, XdatosPlan, YdatosPlan, XfinDatosPlan, YfinDatosPlan;
        Float XdesCoberturas, YdesCoberturas;
        Integer colorAnterior;
        Boolean hayAdicionales;

    Font idFont;
    Integer numCol, idColor;
    Float fontSize;
    List<String> cadenas = new ArrayList<>();
    List<Integer> nCol = new ArrayList<>();
    Float posX, posY, posYtemp, anchoRen;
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

    // Información de fecha para la cotización
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
    /**
     * c is set to the current date when the notes are written, so each quote carries the day it
     * is printed. MMM in sdf uses the default locale's month abbreviation.
     */
    Calendar c = Calendar.getInstance();

    /**
     * Starts at 0 and becomes 0.5 in ValoresConstantes, which SeccionAsegurados then uses for its
     * border lines. ColorBorde takes a parameter with the same name that hides this field inside
     * that method.
     */
    Float anchoBorde = 0.0f;
    /**
     * Newlines inside a cell's text force line breaks, which the notes and the UMAM footnote use
     * to add blank space.
     */
    String saltoRen = "\n";

    //Paleta de colores para el formato de la Portadea
    RgbColor colorAzul, colorAzulOscuro, colorAzulClaro, colorBlanco, colorGris, colorGrisClaro, colorGrisOscuro, colorNegro,
             colorVerde, colorAzulPry1, colorAzulPry2, colorRen, colorRojo, colorVerdeOlivo;
    RgbColor MedicaLifeColor1, MedicaLifeColor2, MedicaLifeColor3, MedicaLifeColor4;

    // PDF objects

    Document docCotiz;
    /**
     * Built once in ImprimeCotizacion and reused by PaginaNueva, so every page has the same size
     * and margins.
     */
    PageDimensions dimensions;

    // Tables
    Table2 tblHeader, tblFooter;
    /**
     * renFooter is the footer row currently being filled by ConstruyeTblFooter; its second
     * assignment switches styling to the legal-text row.
     */
    Row2 renHeader,  renFooter;

    /**
     * Page that receives every section table; PaginaNueva replaces it, and later tables go onto
     * the new page.
     */
    Page paginaDoc;
    Label lblTexto;

    // Elementos para crear las tablas de datos
    Table2 tblSeccion, tblPlan, tblPrimas;
    /**
     * Row most recently added to tblSeccion. ColorBorde, EscribePaquete and the AgregaRen helpers
     * all act on it, so a row must be added before its cells' borders are set.
     */
    Row2 renSeccion;

    // Método inicial
    public void ImprimeCotizacion(){
        // Inicializa valores de constantes
        ValoresConstantes();

        //Crear un objeto del tipo documento PDF
        docCotiz = new Document();

        // Establece las propiedades del encabezado del documento
        docCotiz.setCreator("Desarrollos Ejemplo, S.C.");
        docCotiz.setAuthor("Autor Ejemplo");
        docCotiz.setTitle("MetPlus");

        // Establece las dimensiones y márgenes de la página
        dimensions = new PageDimensions(PageSize.LETTER, PageOrientation.PORTRAIT);
        // ValoresConstantes must already have run, because the margins are boxed Float fields that
        // stay null until it sets them. The same holds for the colors used by Footer.
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);
        // Overwritten with 5.0 by FormatoMetPlus before any section table is built.
        alturaRen = 14.2f;
        gapTablas = 0.0f;

        //Crea primera página del documento
        numPag = 0;
        paginaDoc = new Page(dimensions);
        // For LETTER portrait, 792 points high, minus the 43-point top and 28.35-point bottom
        // margins, the body height comes to 720.65 points.
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);

        // Genera el pie de página del documento
       Footer();
       // Footer runs before any section, so the template exists before content pages are added;
       // the Document applies it to every page, including those added later by PaginaNueva.
       numPag++;

        // Formatea la cotización
        FormatoMetPlus();

        // Integra y previsualiza el documento
        errorPDF = false;
        // DibujaPDF resets errorPDF itself, so the flag read below reflects only this write.
        DibujaPDF();
        if(!errorPDF)
            AbreCotizacion();

    }

    // Formato para Cotizacion MetPlus
    private void FormatoMetPlus(){
        // Row height passed to most section rows; EscribePaquete sets the same value again.
        alturaRen = 5.0f;
        padding = 0.5f;

        // The order matters. Each section starts from the posY left by the one before it,
        // SeccionPaquetes begins a fresh page, and SeccionCoberturas carries fontTexto and
        // medidaTexto over from earlier sections.
        SeccionPortada();
        SeccionAsegurados();
        SeccionDatosPlan();
        SeccionPaquetes();
        SeccionCoberturas();

    }

    private void SeccionPortada(){
        // Crea tabla para la sección de la carátula
        anchoTmp.clear();
        anchoTmp.add(520f);
        posX = 0.0f; posY = 0.0f;
        // The table is allowed up to 250 points of height, but posY later advances only by the
        // height the row actually occupies.
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 250.0f);
        tblSeccion.getBorder().setWidth(0.0f);

        // Renglón con la carátula
        renSeccion = tblSeccion.getRows().add(250.0f, Font.getHelveticaBold(), 16, colorBlanco, colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        // The path is relative, so it is resolved against the process working directory. If the
        // load fails, a message is shown and imagen keeps whatever value it held before.
        archivoImg = "src/ImgMetPlus/Banner.jpg";
        try{ imagen = new Image(archivoImg, 0, 0); }
        catch(Exception e){ System.out.println("Mensaje: " + e); genSubs.MuestraMensaje("No encuentra imagen Banner");}
        renSeccion.getCells().add(imagen);

        // The cursor starts at 0 here, so posY equals the banner table's visible height. For
        // example, a height of 250 gives posY 250.
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

    }

    private void SeccionAsegurados(){
        // Renglones con el título de la sección de asegurados
        // Especifica la columna de la tabla del título
        anchoTmp.clear();
        // Title table: one full-width column holding two text rows.
        anchoTmp.add(520.0f);
        // Deja un espacio después de la carátula
        posX = 0.0f; posY = posY + 5.0f;
        // Generar tablas de información
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 50f);
        tblSeccion.getBorder().setWidth(0.0f);

        // Renglón 1
        colorTexto = colorNegro;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica(); medidaTexto = 10f;
        // A row created with a white background and black text, then overridden per cell to blue
        // bold text.
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "1. Información de los asegurados";
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());

        // Renglón 2
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Con este plan estarás protegiendo la salud de:";
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());

        // Actualiza posición vertical
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

        // Renglones con la información de los asegurados
        // Especifica las columnas de la tabla de asegurados
        anchoTmp.clear();
        // Widths 250 + 65 + 65 + 65 + 75 add up to the 520-point table width, giving one column
        // for each header below.
        anchoTmp.add(250f);
        anchoTmp.add(65f);
        anchoTmp.add(65f);
        anchoTmp.add(65f);
        anchoTmp.add(75f);
        // Sube ligeramente la tabla para pegarla al título
        posX = 0.0f; posY = posY - 5.0f;
        // Generar tablas de información
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 300f);
        tblSeccion.getBorder().setWidth(0.0f);

        // Renglón 1
        colorTexto = colorNegro;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica(); medidaTexto = 10f;
        // An empty spacer row with no cells, placed ahead of the blue header row.
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        // Renglón 2
        colorTexto = colorBlanco;
        // txtAlineado stays CENTER for every data row added in the loop below.
        txtAlineado = TextAlign.CENTER;
        colorFondo = colorAzul;
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Nombre";         renSeccion.getCells().add(txtTemp);
        txtTemp = "Parentesco";     renSeccion.getCells().add(txtTemp);
        txtTemp = "Sexo";           renSeccion.getCells().add(txtTemp);
        txtTemp = "Edad";           renSeccion.getCells().add(txtTemp);
        txtTemp = "Prima Anual";    renSeccion.getCells().add(txtTemp);

        // Renglones de información

        colorFondo = colorBlanco;
        colorTexto = colorNegro;

        // One row per insured. With an empty list, only the spacer and header rows are drawn, and
        // no data row carries the closing bottom border.
        for(int i=0;i<datosMetPlus.listaAseg.size(); i++){

            // Zebra striping by index: rows 0, 2, 4 are white and rows 1, 3 are light gray.
            if(i%2==0)
                colorFondo = colorBlanco;
            else
                colorFondo = colorGrisClaro;

            renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
            renSeccion.getCellDefault().setAlign(txtAlineado);
            renSeccion.getCells().add(datosMetPlus.listaAseg.get(i).getNombreAseg()); //añade nombre
            renSeccion.getCells().add(datosMetPlus.listaAseg.get(i).getParentescoAseg()); //muestra parentesco en pdf
            // Only the exact code "M" prints as male; every other value, including null, prints
            // "Femenino".
            if("M".equals(datosMetPlus.listaAseg.get(i).getSexoAseg()))
                txtTemp = "Masculino";
            else
                txtTemp = "Femenino";
            renSeccion.getCells().add(txtTemp); //muestra sexo en pdf
            renSeccion.getCells().add(datosMetPlus.listaAseg.get(i).getEdadAseg()); //muestra edad en pdf
            // The premium is joined to "$" as is, with no number pattern, unlike the amounts in
            // the plan table.
            renSeccion.getCells().add("$"+datosMetPlus.listaAseg.get(i).getPrimaAseg());
            //Agregar bordes
            renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde);
            renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);
            renSeccion.getCells().getCell2(4).getBorder().getTop().setWidth(0.0f);
            renSeccion.getCells().getCell2(4).getBorder().getBottom().setWidth(0.0f);
            renSeccion.getCells().getCell2(4).getBorder().getRight().setWidth(anchoBorde);
            renSeccion.getCells().getCell2(4).getBorder().getRight().setColor(colorAzul);
            // Only the last insured row closes the frame with a blue bottom border.
            if(i==datosMetPlus.listaAseg.size()-1){
                renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCells().getCell2(4).getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
            }
        }
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    private void SeccionDatosPlan() {
        // Renglones con datos del plan
        // Especifica las columnas para la informacion del plan
        anchoTmp.clear();
        // Widths 155 + 270 + 95 = 520. The first column is a white gutter that only holds the
        // section labels, and the other two hold the concept and the amount.
        anchoTmp.add(155f);
        anchoTmp.add(270f);
        anchoTmp.add(95f);

        // A 10-point gap separates this table from the insured table.
        posX = 0.0f; posY = posY + 10.0f;
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 250.0f);
        tblSeccion.getBorder().setWidth(0.0f);

        // Tipo de letra para textos dentro de la tabla
        fontTexto = Font.getHelvetica(); medidaTexto = 10f;

        // Renglón 1
        colorTexto = colorBlanco;
        txtAlineado = TextAlign.CENTER;
        colorFondo = colorAzul;
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = ""; renSeccion.getCells().add(txtTemp);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        // The title spans columns 2 and 3 as one cell, so the row has only two cells: index 0 is
        // the gutter and index 1 is the title.
        txtTemp = "Datos del Plan"; renSeccion.getCells().add(txtTemp, 2);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);

        // Renglón 2
        txtAlineado = TextAlign.LEFT;
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "2. Información del Producto"; renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        txtTemp = "Moneda"; renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);
        txtTemp = "Nacional";           renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
        // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(1, colorAzul, false,true,false,true,0.5f);
        ColorBorde(2, colorAzul, false,true,false,false,0.5f);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.CENTER);

        //Renglon 2
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = ""; renSeccion.getCells().add(txtTemp); renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        txtTemp = "Forma de pago"; renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);
        // indexFormaPago must be a valid position in datosgm.lstFormaPago; the same index later
        // chooses which rows and labels appear.
        txtTemp = datosgm.lstFormaPago.get(datosMetPlus.indexFormaPago);
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorGrisClaro);
        renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
        // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(1, colorAzul, false,true,true,true,0.5f);
        ColorBorde(2, colorAzul, false,true,true,false,0.5f);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.CENTER);

        //Renglon 3
        colorTexto = colorNegro;
        colorFondo = colorBlanco;
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        // A blank cell spanning all three columns makes a spacer row between the two boxes.
        txtTemp = ""; renSeccion.getCells().add(txtTemp, 3);

        //Renglon 4
        colorTexto = colorBlanco;
        txtAlineado = TextAlign.CENTER;
        colorFondo = colorAzul;
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "";                   renSeccion.getCells().add(txtTemp);renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Concepto";      renSeccion.getCells().add(txtTemp);
        txtTemp = "Monto";  renSeccion.getCells().add(txtTemp);
        // The header's gutter cell is turned white so that the blue band covers only the concept
        // and amount columns.
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);

        //Renglon 5
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = ""; renSeccion.getCells().add(txtTemp);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Prima neta";      renSeccion.getCells().add(txtTemp);
        txtTemp = genSubs.FormatoNumDouble("$###,###.00",datosMetPlus.primaNeta);         renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.LEFT);
        // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(1, colorAzul, false,true,false,true,0.5f);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
        ColorBorde(2, colorAzul, false,true,false,false,0.5f);

        //renglon 6
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "";                   renSeccion.getCells().add(txtTemp);renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Recargo forma de pago";      renSeccion.getCells().add(txtTemp);
        txtTemp = genSubs.FormatoNumDouble("$###,###.00",datosMetPlus.recargoFP);          renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        // From here on, rows alternate manually between white and light gray on cells 1 and 2; the
        // gutter cell stays white.
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.LEFT);
            // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(1, colorAzul, false,true,false,true,0.5f);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorGrisClaro);
        renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
            // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(2, colorAzul, false,true,false,false,0.5f);

        //Renglon 7
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        // The label lands in the gutter of this row only when indexFormaPago is 0. Otherwise it
        // moves one row down to Subtotal, and the matching blue color is applied further below.
        if(datosMetPlus.indexFormaPago==0)
            txtTemp = "3. Costo de tu plan";
        else
             txtTemp = "";
        renSeccion.getCells().add(txtTemp);renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        txtTemp = "Derecho de póliza";      renSeccion.getCells().add(txtTemp);
        txtTemp = genSubs.FormatoNumDouble("$###,###.00",datosMetPlus.derPolTotal);         renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);renSeccion.getCells().getCell2(1).setAlign(TextAlign.LEFT);
        // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(1, colorAzul, false,true,false,true,0.5f);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
        ColorBorde(2, colorAzul, false,true,false,false,0.5f);
        // Gives the label blue text only on the row where the condition above placed it; the blank
        // gutter on the other row is left as is.
        if(datosMetPlus.indexFormaPago==0)
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);

        //Renglon 8
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        // The reverse of the test on the previous row, so exactly one of the two rows carries the
        // section label.
        if(datosMetPlus.indexFormaPago==0)
            txtTemp = "";
        else
             txtTemp = "3. Costo de tu plan";
         renSeccion.getCells().add(txtTemp);
         renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        txtTemp = "Subtotal";      renSeccion.getCells().add(txtTemp);
        txtTemp = genSubs.FormatoNumDouble("$###,###.00",datosMetPlus.subTotal);         renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.LEFT);
        // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(1, colorAzul, false,true,false,true,0.5f);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorGrisClaro);
        renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
            // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(2, colorAzul, false,true,false,false,0.5f);
        if(datosMetPlus.indexFormaPago>0)
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);

        //Renglon 9
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = ""; renSeccion.getCells().add(txtTemp);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "IVA";      renSeccion.getCells().add(txtTemp);
        txtTemp = genSubs.FormatoNumDouble("$###,###.00",datosMetPlus.IVA);         renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);renSeccion.getCells().getCell2(1).setAlign(TextAlign.LEFT);
        // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(1, colorAzul, false,true,false,true,0.5f);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
        ColorBorde(2, colorAzul, false,true,false,false,0.5f);

        //Renglon 10
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = ""; renSeccion.getCells().add(txtTemp);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Prima total anual";
        renSeccion.getCells().add(txtTemp);
        txtTemp = genSubs.FormatoNumDouble("$###,###.00",datosMetPlus.primaTotal);
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);renSeccion.getCells().getCell2(1).setAlign(TextAlign.LEFT);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorGrisClaro);
        renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
        // The last drawn row of the amounts box must carry the bottom border. With index 0 that is
        // this total row; otherwise two more payment rows follow and the last of them closes the
        // box.
        if(datosMetPlus.indexFormaPago>0)
        {
            ColorBorde(1, colorAzul, false,true,false,true,0.5f);
            ColorBorde(2, colorAzul, false,true,false,false,0.5f);
        }
        else
        {
            ColorBorde(1, colorAzul, false,true,true,true,0.5f);
            ColorBorde(2, colorAzul, false,true,true,false,0.5f);
        }

        // First and later payment amounts appear only when indexFormaPago is above 0; with index 0
        // the table ends at the annual total.
        if(datosMetPlus.indexFormaPago>0)
        {
            //Renglon 11
            renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
            renSeccion.getCellDefault().setAlign(txtAlineado);
            txtTemp = ""; renSeccion.getCells().add(txtTemp);
            renSeccion.getCellDefault().setAlign(txtAlineado);
            txtTemp = "Primer pago";      renSeccion.getCells().add(txtTemp);
            txtTemp = genSubs.FormatoNumDouble("$###,###.00",datosMetPlus.primerPago);         renSeccion.getCells().add(txtTemp);
            renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
            renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);renSeccion.getCells().getCell2(1).setAlign(TextAlign.LEFT);
            // Borde Superior, Derecho, Inferior e izquierdo
            ColorBorde(1, colorAzul, false,true,false,true,0.5f);
            renSeccion.getCells().getCell2(1).setTextColor(colorGris);
            renSeccion.getCells().getCell2(2).setBackgroundColor(colorBlanco);
            renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
            ColorBorde(2, colorAzul, false,true,false,false,0.5f);

            //Renglon 12
            renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
            renSeccion.getCellDefault().setAlign(txtAlineado);
            txtTemp = ""; renSeccion.getCells().add(txtTemp);
            renSeccion.getCellDefault().setAlign(txtAlineado);
            txtTemp = "Pagos subsecuentes";      renSeccion.getCells().add(txtTemp);
            txtTemp = genSubs.FormatoNumDouble("$###,###.00",datosMetPlus.subsecuentes);         renSeccion.getCells().add(txtTemp);
            renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
            renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);renSeccion.getCells().getCell2(1).setAlign(TextAlign.LEFT);
            // Borde Superior, Derecho, Inferior e izquierdo
            ColorBorde(1, colorAzul, false,true,true,true,0.5f);
            renSeccion.getCells().getCell2(1).setTextColor(colorGris);
            renSeccion.getCells().getCell2(2).setBackgroundColor(colorGrisClaro);
            renSeccion.getCells().getCell2(2).setTextColor(colorNegro);
            ColorBorde(2, colorAzul, false,true,true,false,0.5f);
        }

        // Termina renglones de tablas
        colorFondo = colorBlanco;
        colorTexto = colorGris;
        // Two trailing rows: a blank three-column spacer, then a row with no cells at all.
        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        txtTemp = ""; renSeccion.getCells().add(txtTemp, 3);

        renSeccion = tblSeccion.getRows().add(10f, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);

        // Actualiza posición final de la tabla
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

    }

    private void SeccionPaquetes(){
        // Crea nueva página
        PaginaNueva();

        // Crea tabla
        anchoTmp.clear();
        // Widths 280 + 60 × 4 = 520: one name column followed by four check-mark columns, one per
        // package.
        anchoTmp.add(280f);
        anchoTmp.add(60f);
        anchoTmp.add(60f);
        anchoTmp.add(60f);
        anchoTmp.add(60f);

        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 500.0f);
        tblSeccion.getBorder().setWidth(0.0f);

        colorTexto = colorAzul;
        colorFondo = colorBlanco;
        fontTexto = Font.getHelveticaBold();

        // Renglón 1
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        txtTemp = "4. Conoce tus beneficios";
        // The title spans all five columns, so the row holds a single cell with index 0.
        renSeccion.getCells().add(txtTemp,5);

        // Renglón de encabezado
        txtAlineado = TextAlign.LEFT;
        // These two calls still target the title row, because the header row is created on the
        // next statement.
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        // The header row uses white text; each cell's background below gives one package its own
        // color.
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorBlanco, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f); renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        txtTemp = "Asegurado"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Básico";  renSeccion.getCells().add(txtTemp);
        txtTemp = "Mujer";  renSeccion.getCells().add(txtTemp);
        txtTemp = "Plus"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Familiar"; renSeccion.getCells().add(txtTemp);

        renSeccion.getCells().getCell2(0).setBackgroundColor(colorAzul); // Color de fondo
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorVerde); // Color de fondo
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorRojo); // Color de fondo
        renSeccion.getCells().getCell2(3).setBackgroundColor(colorVerdeOlivo); // Color de fondo
        renSeccion.getCells().getCell2(4).setBackgroundColor(colorAzulOscuro); // Color de fondo

        // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(0, colorBlanco, false,true,true,false,0.5f);
        // Cells 1 to 4 also get a left border, which draws white separator lines between the
        // colored package cells; cell 0 gets only right and bottom borders.
        for(int i=1;i<5;i++)
            ColorBorde(i, colorBlanco, false,true,true,true,0.5f);

        // Inserta la imagen de palomita de verificación
        txtTemp = "src/ImgMetPlus/CheckMark.png";
        // One Image object is reused for every check mark in the table. On failure it is set to
        // null and a message is shown.
        try{ imagen = new Image(txtTemp, 0, 0); }
        catch(Exception e){ System.out.println("Mensaje: " + e); genSubs.MuestraMensaje("No encuentra imagen CheckMark"); imagen = null;}

        // Información de coberturas
        colorFondo = colorBlanco;
        // colorFondo is set to white just before this loop; EscribePaquete flips it before each
        // row, so the first insured row comes out light gray.
        for(int i=0;i<datosMetPlus.listaAseg.size(); i++){

            colorTexto = colorGris;
                Boolean paqueteMujer =  false,
                        paquetePlus = false,
                        paqueteFamiliar = false;

                    // A package counts as taken only when the insured's field equals exactly
                    // "Incluido"; any other value, or null, leaves its column blank.
                    if("Incluido".equals(datosMetPlus.listaAseg.get(i).getMujerAseg()))
                        paqueteMujer = true;
                    if("Incluido".equals(datosMetPlus.listaAseg.get(i).getPlusAseg()))
                        paquetePlus = true;
                    if("Incluido".equals(datosMetPlus.listaAseg.get(i).getFamiliarAseg()))
                        paqueteFamiliar = true;

            // The basic package is passed as always included, so every insured shows a check mark
            // in the Básico column.
            EscribePaquete(datosMetPlus.listaAseg.get(i).getNombreAseg(),true,paqueteMujer,paquetePlus, paqueteFamiliar);
            // EscribePaquete has just made this row the current renSeccion, so these border calls
            // style the newly added insured row.
            ColorBorde(0, colorBlanco, false,true,true,false,0.5f);
            for(int j=1;j<5;j++){
                ColorBorde(j, colorBlanco, false,true,true,true,0.5f);
            }
        }
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

    }

    private void SeccionCoberturas(){
        // Incluye imagen de Paquete Básico
        anchoTmp.clear();
        // One full-width column holding the basic-package image.
        anchoTmp.add(520f);

        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 40.0f);
        // Setting the padding to zero lets the image fill the cell edge to edge instead of sitting
        // inside the 2-point padding CreaTabla sets.
        tblSeccion.getCellDefault().getPadding().setValue(0f);

        // Renglón 1
        colorFondo = colorBlanco;

        // Renglón 1
        renSeccion = tblSeccion.getRows().add(40f, fontTexto, medidaTexto, colorTexto, colorFondo);
        txtTemp = "src/ImgMetPlus/PaqueteBasico.png";
        try{ imagen = new Image(txtTemp, 0, 0); }
        catch(Exception e){ System.out.println("Mensaje: " + e); genSubs.MuestraMensaje("No encuentra imagen Paquete Básico");}
        renSeccion.getCells().add(imagen);

            // Borde Superior, Derecho, Inferior e izquierdo
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        // The white border on all four sides sets this image table apart from the coverage table
        // that follows it.
        ColorBorde(0, colorBlanco, true,true,true,true,0.5f);

        // Actualiza posición final de la tabla
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

        // Renglón de Fallecimiento
        anchoTmp.clear();
        // Widths 380 + 140 = 520: the condition name and its insured amount.
        anchoTmp.add(380f);
        anchoTmp.add(140f);

        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 500.0f);

        colorFondo = colorVerde;
        colorTexto = colorBlanco;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        // The title spans both columns, so index 0 in the calls below is the title cell.
        txtTemp = "Fallecimiento";  renSeccion.getCells().add(txtTemp, 2);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(0, colorBlanco, true,true,true,true,0.5f);

        colorFondo = colorGris;
        colorTexto = colorNegro;
        // This call still targets the title row, centering it; the column-header row is created
        // next. The gray value given to colorFondo just above is replaced before it is used.
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        colorFondo = colorGrisOscuro;
        colorTexto = colorNegro;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        txtTemp = "Padecimiento"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Suma Asegurada"; renSeccion.getCells().add(txtTemp);
        // Borde Superior, Derecho, Inferior e izquierdo
        for(int j=0;j<2;j++)
            ColorBorde(j, colorBlanco, false,true,false,true,0.5f);

        colorFondo = colorGrisClaro; colorTexto = colorGris;
        // From here on, rows use the regular font; the reimbursement title below is made bold
        // again cell by cell.
        fontTexto = Font.getHelvetica();
        // Información de coberturas

        for(int i=1; i<4; i++)
        {
            // Coverage ids 1 to 3 of the basic package fill this table.
            renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
            renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
            // The call is expected to fill datosMetPlus.cobertura and datosMetPlus.sumaBasico for
            // id i; the two cells added next read those shared fields straight after it, so the
            // call must come first.
            tablas.CargaCoberturaMetPlus("Basico", i);
            renSeccion.getCells().add(datosMetPlus.cobertura);
            renSeccion.getCells().add(genSubs.FormatoNumInteger("$###,###", datosMetPlus.sumaBasico));
            // Borde Superior, Derecho, Inferior e izquierdo
            for(int j=0;j<2;j++)
                ColorBorde(j, colorBlanco, false,true,false,false,0.5f);
        }

        // Actualiza posición final de la tabla
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);  

        // Renglon Reembolsos y Padecimientos
        anchoTmp.clear();
        // Widths 310 + 105 + 105 = 520: condition, insured amount and deductible.
        anchoTmp.add(310f);
        anchoTmp.add(105f);
        anchoTmp.add(105f);

        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 500.0f);

        colorFondo = colorVerde;
        colorTexto = colorBlanco;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        txtTemp = "Reembolsos y Padecimientos";  renSeccion.getCells().add(txtTemp, 3);
            renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        // Borde Superior, Derecho, Inferior e izquierdo
        ColorBorde(0, colorBlanco, true,true,true,true,0.5f);

        colorFondo = colorGrisOscuro;
        colorTexto = colorNegro;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        txtTemp = "Padecimiento"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Suma Asegurada"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Deducible"; renSeccion.getCells().add(txtTemp);
        // Borde Superior, Derecho, Inferior e izquierdo
        for(int j=0;j<3;j++)
            ColorBorde(j, colorBlanco, false,true,false,true,0.5f);

        // Información de coberturas
        colorTexto = colorGris;
        colorFondo = colorGrisClaro;

        // Ids 4 to 11, eight rows in all, come from the same basic-package table; here the amount
        // is read from datosMetPlus.suma rather than sumaBasico.
        for(int i=4; i<12; i++)
        {
            renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
            renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
            renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
            tablas.CargaCoberturaMetPlus("Basico", i);
            renSeccion.getCells().add(datosMetPlus.cobertura);
            renSeccion.getCells().add(genSubs.FormatoNumInteger("$###,###", datosMetPlus.suma));
            // Only ids 4, 6 and 7 show a deductible; the other rows get an empty third cell.
            if(i==4||i==6||i==7)
            {
                // The text gives the deductible in UMAM units plus its peso value, valorUMA ×
                // deducible. For example, a valorUMA of 3,000.50 and a deducible of 2 give
                // 6,001.00, passed to the "$###,###.00" pattern.
                txtTemp = datosMetPlus.deducible+" UMAM*";
                txtTemp = txtTemp + " equivalente a "+genSubs.FormatoNumDouble("$###,###.00", datosgm.valorUMA * datosMetPlus.deducible);
            }
            else
                txtTemp = "";
            renSeccion.getCells().add(txtTemp);
            // Borde Superior, Derecho, Inferior e izquierdo
            for(int j=0;j<3;j++)
                ColorBorde(j, colorBlanco, false,true,false,false,0.5f);
        }
        
        // Aclara tipo de período - UMA valor del día - UMAM
            renSeccion = tblSeccion.getRows().add(alturaRen, Font.getHelvetica(), 9.0f, colorGris, colorBlanco);
        // The leading newline places a blank line above the footnote, which explains the asterisk
        // used in the deductible texts.
        txtTemp = saltoRen + "* La Unidad de Medida y Actualización Mensual (UMAM) es un valor que se actualiza anualmente ";
        txtTemp = txtTemp +"y se aplica de acuerdo con su valor vigente.";
        renSeccion.getCells().add(txtTemp, 3);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        // Actualiza posición final de la tabla
        currentY = NuevaCoordenadaY(posY, tblSeccion);
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);


        // Inserción de coberturas de paquetes adicionales
        if(currentY >480){ PaginaNueva();}
        // Each flag becomes true if at least one insured includes that package. The package tables
        // below are shared by all insured, so each one is drawn once at most.
        Boolean mujerIncluido = false,
                plusIncluido = false,
                familiarIncluido = false;
        for(int i=0;i<datosMetPlus.listaAseg.size(); i++)
        {
            if("Incluido".equals(datosMetPlus.listaAseg.get(i).getMujerAseg()))
                mujerIncluido = true;
            if("Incluido".equals(datosMetPlus.listaAseg.get(i).getPlusAseg()))
                plusIncluido = true;
            if("Incluido".equals(datosMetPlus.listaAseg.get(i).getFamiliarAseg()))
                familiarIncluido = true;
        }

        // Taken together, the nested branches draw Mujer, then Plus, then Familiar, each only when
        // its flag is set and always in that order. After each one, RevisaSaltoPagina starts a new
        // page if that table ended below 480.
        if(mujerIncluido||plusIncluido||familiarIncluido)
        {
            if(mujerIncluido){
                // The id ranges are inclusive: Mujer shows ids 1 to 8, Plus 1 to 10 and Familiar 1
                // to 11.
                CoberturasPaquete("Mujer", "PaqueteMujer.png", 1, 8, colorRojo);
                RevisaSaltoPagina(480f);
                if(plusIncluido){
                    CoberturasPaquete("Plus", "PaquetePlus.png", 1, 10, colorVerdeOlivo);
                    RevisaSaltoPagina(480f);
                }
                if(familiarIncluido){
                    CoberturasPaquete("Familiar", "PaqueteFamiliar.png", 1, 11, colorAzulOscuro);
                    // Familiar is always the last package drawn; its check keeps room for the
                    // notes table above the footer.
                    RevisaSaltoPagina(480f);
                }
            }
            else{
                if(plusIncluido){
                    CoberturasPaquete("Plus", "PaquetePlus.png", 1, 10, colorVerdeOlivo);
                    RevisaSaltoPagina(480f);
                    if(familiarIncluido){
                        CoberturasPaquete("Familiar", "PaqueteFamiliar.png", 1, 11, colorAzulOscuro);
                        RevisaSaltoPagina(480f);
                    }
                }
                else{
                        if(familiarIncluido){
                            CoberturasPaquete("Familiar", "PaqueteFamiliar.png", 1, 11, colorAzulOscuro);
                            RevisaSaltoPagina(480f);
                        }
                }
            }
        }

         // Renglón con información de la fecha de cotización, agente y observaciones
        anchoTmp.clear();
        // Notes table: one full-width cell carrying all the closing text.
        anchoTmp.add(520f);

        // Starts at posY, which is either just below the last package table or just below the
        // header of a page added by the last break check.
        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 500.0f);
        // Datos generales
        colorFondo = colorBlanco;
        colorTexto = colorGris;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        c.setTime(new Date());
        string1 = "Fecha de cotización: "+sdf.format(c.getTime());
        
        // Paragraphs are built by joining strings, with saltoRen pairs inserting blank lines
        // between them; the whole text goes into a single cell.
        txtTemp = saltoRen + "Las cantidades expresadas con el signo $ son en pesos mexicanos.";
        txtTemp = txtTemp + (saltoRen+saltoRen);
        txtTemp = txtTemp + (string1 + saltoRen);
        // The agent name and version come from datosvi and are inserted as they are.
        txtTemp = txtTemp + "Agente: " + datosvi.nombreAgente + (saltoRen+saltoRen);
        txtTemp = txtTemp + "Si realizas el pago con cargo automático a tarjeta de crédito Visa o Mastercard, ";
        txtTemp = txtTemp + "el recargo por forma de pago será eliminado" + saltoRen;

        txtTemp = txtTemp + "La descripción del Plan y Coberturas solicitadas tienen carácter general e informativo ";
        txtTemp = txtTemp + "apegándose a las Condiciones Generales de la póliza que en su caso se emita. ";

        txtTemp = txtTemp + "Este documento sólo constituye una cotización de seguro, no representa garantía alguna ";
        txtTemp = txtTemp + "de aceptación, y por tanto, no representa garantía legal."+ (saltoRen+saltoRen);

        txtTemp = txtTemp + "La presente cotización tiene una vigencia de 30 días naturales a partir de la fecha de cotización ";
        txtTemp = txtTemp + "y puede sufrir variación al momento de la suscripción."+ (saltoRen+saltoRen);
        
        txtTemp = txtTemp + "Versión: " + datosvi.numVersion;

        renSeccion.getCells().add(txtTemp);
        
        // Actualiza posición final de la tabla
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

    }
    
    /**
     * Draws one optional package as its own table: the package image, a colored title band with
     * the package name, then one row per coverage id from iniId to finId inclusive. It moves posY
     * and currentY to the table's bottom, so the caller can check for a page break right after it
     * returns.
     */
    private void CoberturasPaquete(String paquete, String nombreImagen, Integer iniId, Integer finId, RgbColor colorPaquete){
        anchoTmp.clear();
        // Widths 415 + 105 = 520: coverage name and insured amount.
        anchoTmp.add(415f);
        anchoTmp.add(105f);

        tblSeccion = CreaTabla(posX, posY, anchoTmp, 520.0f, 500.0f);

        colorFondo = colorBlanco;
        colorTexto = colorBlanco;

        // El renglón de información del paquete
        txtTemp = "src/ImgMetPlus/"+nombreImagen;
        // The file name is appended to the shared image folder. If the load fails, a message is
        // shown and imagen keeps its earlier value, so that value is what gets added to the cell.
        try{ imagen = new Image(txtTemp, 0, 0); }
        catch(Exception e){ System.out.println("Mensaje: " + e); genSubs.MuestraMensaje("No encuentra imagen "+ nombreImagen);}
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        // The image cell spans both columns.
        renSeccion.getCells().add(imagen, 2);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        // The title band takes the package's own color, the same one its column header used in the
        // benefits table.
        colorFondo = colorPaquete;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        txtTemp = paquete;  renSeccion.getCells().add(txtTemp, 2);
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.CENTER);

        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        // Información de coberturas e inserta renglón
        colorTexto = colorGris; colorFondo = colorGrisClaro;

        // The loop runs inclusively, so the range 1 to 8 produces eight rows; when iniId is
        // greater than finId, no coverage rows are added.
        for(int i=iniId; i<=finId; i++)
        {
            renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
            renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
            renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
            // The package name passed in selects the coverage table; the cells read
            // datosMetPlus.cobertura and suma as the call leaves them.
            tablas.CargaCoberturaMetPlus(paquete, i);
            renSeccion.getCells().add(datosMetPlus.cobertura);
            renSeccion.getCells().add(genSubs.FormatoNumInteger("$###,###", datosMetPlus.suma));
            // Borde Superior, Derecho, Inferior e izquierdo
            for(int j=0;j<2;j++)
                ColorBorde(j, colorBlanco, false,true,false,false,0.5f);
        }
        // currentY keeps the table's bottom for RevisaSaltoPagina; posY gets the same value as the
        // start of the next table.
        currentY = NuevaCoordenadaY(posY, tblSeccion);
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**
     * Compares currentY, not posY, with the limit: a bottom of 495 against 480 starts a new page,
     * while exactly 480 does not. It must be called right after CoberturasPaquete so that currentY
     * refers to the table just drawn.
     */
    private void RevisaSaltoPagina(Float posLimite){
        // Revisa si hay que insertar una nueva página
        if(currentY > posLimite) { PaginaNueva(); }

    }

    /**
     * Adds one insured row to the benefits table: the name, then for each of the four packages
     * either the shared check-mark image or a single space. The Boolean parameters are unboxed, so
     * passing null would throw.
     */
    private void EscribePaquete(String txtAseg, Boolean bas, Boolean mujer, Boolean plus, Boolean familiar){

        // Flips between two shared RgbColor instances by reference. The comparison works only
        // because colorFondo is always set to one of these exact objects; with three insured, the
        // rows come out gray, white, gray.
        if (colorFondo == colorBlanco)
            colorFondo = colorGrisClaro;
        else
            colorFondo = colorBlanco;
        // This also leaves alturaRen at 5 for the tables built later.
        alturaRen = 5.0f;
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        renSeccion.getCells().add(txtAseg);
        // Every package cell receives the same Image instance, so a missing check-mark image
        // affects all of them.
        if(bas)
            renSeccion.getCells().add(imagen);
        else
            renSeccion.getCells().add(" ");
        if(mujer)
            renSeccion.getCells().add(imagen);
        else
            renSeccion.getCells().add(" ");
        if(plus)
            renSeccion.getCells().add(imagen);
        else
            renSeccion.getCells().add(" ");
        if(familiar)
            renSeccion.getCells().add(imagen);
        else
            renSeccion.getCells().add(" ");

    }
    // Generar nueva página
    private void PaginaNueva(){
            // The new page uses the shared dimensions, and the Document's footer template applies
            // to it as well.
            paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);

        // Header overwrites posY with the header's bottom. The line after it adds a 5-point gap,
        // so whatever posY held on the previous page is dropped.
        Header();

        // Continúa debajo del encabezado
        posX = 0.0f; posY = posY + 5.0f;
    }

    // Genera el encabezado del documento
    private void Header() {
        // Crear tabla para el header
        posHeader = 0.0f;
        // The header is a single 520-point column placed at y 0 of the page body.
        anchoTmp.clear();
        anchoTmp.add(520f);
        // Header reuses tblSeccion, so any section table not yet added to a page would be lost.
        // Each caller adds its table before starting a new page.
        tblSeccion = CreaTabla(0.0f,posHeader, anchoTmp, 520.0f, 50.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        ConstruyeTblHeader();
        paginaDoc.getElements().add(tblSeccion);
        // Measured from 0, not from the old posY, so content on the new page starts right below
        // the header image.
        posY = NuevaCoordenadaY(0.0f, tblSeccion);
    }

    // Llena la tabla del encabezado con la imagen de la pleca
    private void ConstruyeTblHeader() {
        String archivoLogo = "";
        // Llenar la tabla
        renSeccion = tblSeccion.getRows().add(alturaRen, Font.getHelveticaBold(), 16.0f, colorBlanco, colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        archivoLogo = "src/ImgMetPlus/Pleca.png";
        // On failure, logo1Met keeps its previous value: null the first time, otherwise the image
        // loaded for an earlier page.
        try{ logo1Met = new Image(archivoLogo, 0, 0); }
        catch(Exception e){ System.out.println("Mensaje: " + e); genSubs.MuestraMensaje("No encuentra imagen Encabezado");}
        renSeccion.getCells().add(logo1Met);

    }
    
    // Genera el pie de página del documento
    private void Footer(){
        // Crea plantilla para el pie de página
        Template template = new Template();

        // Actualiza los datos del pie de página
        TablaFooter();
        // Fixed Y in the same system as posY. The page-break limit of 480, compared against the
        // bottom of the last table, leaves room above it for the notes table.
        tblFooter.setY(680.0f);

        // Agrega un elemento a la plantilla
        template.getElements().add(tblFooter);
        // Installing the template on the Document, rather than adding the table to one page,
        // repeats the footer on every page.
        docCotiz.setTemplate(template);

    }

    // Crea la tabla para el pie de página
    private void TablaFooter(){
        // Crear tabla para el footer
        posFooter = 0.0f;
        anchoTmp.clear();
        // Widths 120 + 45 + 355 = 520: the first logo, the second logo and the contact text.
        anchoTmp.add(120f);
        anchoTmp.add(45f);
        anchoTmp.add(355f);
        // It is built at y 0 and then moved by Footer to its fixed position.
        tblFooter = CreaTabla(0.0f,posFooter,anchoTmp,520.0f,200.0f);
        tblFooter.getBorder().setWidth(0.0f);

        ConstruyeTblFooter();
    }
   
    private void ConstruyeTblFooter() {
        // Llenar la tabla
        String archivoLogo = "";

        // The first footer row is 20 points high, in 12-point bold dark blue on white.
        renFooter = tblFooter.getRows().add(20.0f, Font.getHelveticaBold(), 12.0f, colorAzulOscuro, RgbColor.getWhite());

        // Logo fb
        archivoLogo = "src/ImgPrimordialML/LogoFB.jpg";
        try{ logoFBX = new Image(archivoLogo, 0, 0); }
        catch(Exception e){ System.out.println("Mensaje: " + e); genSubs.MuestraMensaje("No encuentra imagen LogoFB");}
        renFooter.getCells().add(logoFBX);

        // Logo X
        archivoLogo = "src/ImgPrimordialML/LogoX.jpg";
        // The same field is reused for the second logo. If this load fails, the field still holds
        // the first logo, which is then added to the second cell too.
        try{ logoFBX = new Image(archivoLogo, 0, 0); }
        catch(Exception e){ System.out.println("Mensaje: " + e); genSubs.MuestraMensaje("No encuentra imagen LogoX");}
        renFooter.getCells().add(logoFBX);

        txtTemp = "metlife.com.mx  |  55 5328 7000  |  800 00 METLIFE(638 5433)";
        renFooter.getCells().add(txtTemp);

        // Right-aligning the first logo and centering the second keeps the two icons close
        // together near the middle.
        renFooter.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
        renFooter.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renFooter.getCells().getCell2(2).setAlign(TextAlign.RIGHT);

        // Only the bottom edge is kept on the first row's default border, and it is colored gray
        // below, which draws a rule under the logos and contact line.
        renFooter.getCellDefault().getBorder().getTop().setWidth(0.0f);
        renFooter.getCellDefault().getBorder().getRight().setWidth(0.0f);
        renFooter.getCellDefault().getBorder().getLeft().setWidth(0.0f);

        renFooter.getCells().getCell2(0).getBorder().getRight().setWidth(0.0f);
        renFooter.getCellDefault().getBorder().getBottom().setColor(colorGris);

        // Second footer row: 6-point gray legal text, with no borders.
        renFooter = tblFooter.getRows().add(10.0f, Font.getHelvetica(), 6.0f, colorGris, RgbColor.getWhite());
        renFooter.getCellDefault().getBorder().setWidth(0.0f);

        txtTemp = "Los productos y servicios son ofrecidos por MetLife México, S.A. de C.V. filial de MetLife inc., ";
        txtTemp = txtTemp + "que opera bajo la marca MetLife y son comercializados por intermediarios autorizados. ";
        txtTemp = txtTemp + "Todo lo anterior de acuerdo con las condiciones generales del seguro contratado. ";
        txtTemp = txtTemp + "Te recordamos que tus datos personales son tratados de manera confidencial y conforme  ";
        txtTemp = txtTemp + "a  nuestro Aviso de Privacidad. Avenida Insurgentes Sur No. 1457 pisos 7 al 14, ";
        txtTemp = txtTemp + "colonia Insurgentes Mixcoac, alcaldía Benito Juárez, C.P. 03920, en la ciudad de México.";

        // The legal paragraph spans all three columns, so it runs the full 520 points.
        renFooter.getCells().add(txtTemp, 3);

    }
   
    /**
     * Adds a borderless white row with black regular text to tblSeccion at the given height, font
     * size and padding. It depends on tblSeccion already existing and leaves the new row in
     * renSeccion.
     */
    private void AgregaRenglon(Float renHeight, Float fontSize, Float padding){

        renSeccion = tblSeccion.getRows().add(renHeight, Font.getHelvetica(), fontSize, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        renSeccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renSeccion.getCellDefault().getPadding().setValue(padding);
    }  
    
    /**
     * Adds a row to tblSeccion from the shared fields string1 and string2, using the current
     * alturaRen, font, colors and padding. string2 must not be null, because equals is called on
     * it.
     */
    private void AgregaRen2Col(){

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
       
        // An empty second string makes string1 span both columns, so label-only rows fill the
        // whole width.
        if(string2.equals(""))
        {
            renSeccion.getCells().add(string1, 2);
        }
        else
        {
            renSeccion.getCells().add(string1);
            renSeccion.getCells().add(string2);
        }
    }

    /**
     * Adds one cell for each of string1 to string5, so the current table needs five columns for
     * the row to fill it.
     */
    private void AgregaRen5Col(){

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3);
        renSeccion.getCells().add(string4);
        renSeccion.getCells().add(string5);
        
    }
    
    /**
     * Same as AgregaRen5Col, but with string1 to string3 in three columns.
     */
    private void AgregaRen3Col(){

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);  
        
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3);
        
    }
    
    /**
     * Fills five columns: string1 in one cell, string2 spanning three cells, and string3 in the
     * last. The cell indexes below count cells, not columns, so index 2 is the string3 cell.
     */
    private void AgregaRenTotales(){

        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);  
        
        renSeccion.getCells().add(string1);
        // The two trailing spaces follow the right-aligned text and push it slightly away from the
        // edge of the merged cell.
        renSeccion.getCells().add(string2+"  ", 3);
        renSeccion.getCells().add(string3);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
        
    }

    // Pintar borde de celdas
    private void ColorBorde(Integer numCelda, RgbColor colorBorde, Boolean superior, Boolean derecho, Boolean inferior, Boolean izquierdo, Float anchoBorde){
        // All four sides are cleared first, so each call fully defines the cell's borders; an
        // earlier border is dropped unless it is requested again. numCelda counts cells in
        // renSeccion, where a spanning cell counts as one.
        renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0.0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(0.0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(0.0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0.0f);
        // Each requested side gets the same color and width, for example (1, blue, false, true,
        // false, true, 0.5) draws 0.5-point blue lines on the right and left of cell 1 only.
        if(superior)
        {
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(anchoBorde);
        }
        if(derecho)
        {
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(anchoBorde);
        }
        if(inferior)
        {
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(anchoBorde);
        }
        if(izquierdo)
        {
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(anchoBorde);
        }

    }

    // Crea tabla genérica
    private Table2 CreaTabla(Float posX, Float posY, List<Float> anchoCol, Float anchoTabla, Float altoTabla){

        // altoTabla is only the space the table is allowed to use. posY later advances by
        // getVisibleHeight, so a 500-point limit does not leave 500 points of gap.
        Table2 tbl = new Table2(posX, posY, anchoTabla, altoTabla);
        // A 2-point padding is the default for every cell unless a row or cell overrides it, as
        // the basic-package image table does.
        tbl.getCellDefault().getPadding().setValue(2.0f);
        tbl.getBorder().setWidth(0.0f);

        // Columns are added in list order, so anchoCol's order fixes the cell indexes used by the
        // rows; the widths are meant to add up to anchoTabla.
        Integer numCols = anchoCol.size();
        for(int i=0; i<numCols; i++){
            tbl.getColumns().add(anchoCol.get(i));
        }
        return tbl;
    }

    // Recalcula posición Y
    private Float NuevaCoordenadaY(Float yActual, Table2 tabla){
        // Example: with yActual 255 and a visible height of 42, the next table starts at 297.
        // Callers use the result both as the next start position and, in two places, as currentY.
        return yActual + tabla.getVisibleHeight();
    }

    // Dibuja documento PDF y previsualiza cotización
    private void DibujaPDF() {
        String nombreArchivo = "MetPlus.pdf";
        String rutaUser;
        Path pathArchivo;
        errorPDF = false;

        // Obtiene la ruta del usuario
        rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
        // The output always goes to the same file name in the user's home directory, so each run
        // replaces the previous quote.
        pathArchivo = Paths.get(rutaUser);

        // An existing file is deleted before writing. If Files.delete throws an IOException, the
        // message asks the user to close the previous quote, nothing is written, and errorPDF
        // stops the file from being opened.
        if (Files.exists(pathArchivo)) {
            try {
                Files.delete(pathArchivo);
                docCotiz.draw(rutaUser);
            } catch (IOException x) {
                // Maneja la excepción
                System.err.println(x);
                genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
                errorPDF = true;
            }
        }
        else{
            // No old file exists, so the document is written directly.
            docCotiz.draw(rutaUser);
            errorPDF = false;
        }
    }

    // Abre la cotización con la aplicación predeterminada del sistema
    private void AbreCotizacion(){
            String nombreArchivo = "MetPlus.pdf";
            String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
            // When the platform has no Desktop support, the file is still written but nothing is
            // opened and no message is shown.
            if(Desktop.isDesktopSupported())
            {
                // Opening the file runs on a new thread, so the caller does not wait for the
                // system to launch the viewer.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            File myFile = new File(rutaUser);
                            Desktop.getDesktop().open(myFile);
                        }
                        catch(IOException e){
                            // The failure message is sent through Platform.runLater, which runs it
                            // on the JavaFX application thread instead of this worker thread.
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
    }

    // Inicializa los valores para las variables globales y constantes
    private void ValoresConstantes(){
        // Dimensiones del documento página del documento

        // Márgenes de la hoja en puntos: 1cm = 28.35 puntos
        // Márgenes de la hoja en puntos: 1.5cm = 42.5 puntos
        // Margen inferior en puntos: 1cm = 28.35 puntos
        margenIzquierdo = 42.5f; margenDerecho = 42.5f;
        // These margins set the page body to 612 − 85 = 527 points wide and 720.65 points high on
        // LETTER portrait; the 520-point tables fit inside that width.
        margenSuperior = 43f; margenInferior = 28.35f;
        // anchoRen is set here, but the tables in this class pass 520 to CreaTabla directly.
        anchoRen = 520.0f; anchoBorde = 0.5f;

        // Paleta de colores para el pdf
        colorAzul = new RgbColor(0,144,218);
        // Each color is a new RgbColor object. EscribePaquete compares colorFondo with colorBlanco
        // by reference, so it relies on colorBlanco being this same instance throughout one run.
        colorAzulOscuro = new RgbColor(0,97,160);
        colorAzulClaro = new RgbColor(229, 244, 251);
        colorBlanco = new RgbColor(255,255,255);
        colorGris = new RgbColor(117,120,123);
        colorGrisClaro = new RgbColor(241,241,241);
        colorNegro = new RgbColor(0,0,0);
        colorVerde = new RgbColor(0,172,160);
        colorAzulPry1 = new RgbColor(240,246,252);
        colorAzulPry2 = new RgbColor(228,239,250);
        colorRojo = new RgbColor(219,10,91);
        colorVerdeOlivo = new RgbColor(164,206,78);
        colorGrisOscuro = new RgbColor(227,227,227);

        MedicaLifeColor1 = new RgbColor(171,206,237);//Azul
        MedicaLifeColor2 = new RgbColor(255,255,255);
        MedicaLifeColor3 = new RgbColor(255,255,255);
        MedicaLifeColor4 = new RgbColor(255,255,255);
    }
}
