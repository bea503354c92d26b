/*
 * Builds a four-page letter-size PDF quotation for two insurance products, one described by
 * DatosPrimor and one by DatosGM, then saves it in the user's home folder and asks the desktop to
 * open it. ImprimeCotizacion sets constants, creates the document and its footer template, runs
 * the section builders in a fixed order, draws the file and opens it. The builders share state
 * through fields rather than parameters. posY is the running vertical cursor, tblSeccion and
 * renSeccion are the table and row being filled, and the colour, font and size fields are read at
 * every row creation.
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

public class CotizMixMedicaLife {
    /**
     * The single instance is created when the class is initialised, so the five data singletons
     * below are fetched at that moment and kept; every quotation built reuses this object and
     * whatever its fields hold.
     */
    private static CotizMixMedicaLife cotizMixMedicaLife = new CotizMixMedicaLife();
    /**
     * Private so getInstance is the only way in, which matters because the drawing methods leave
     * their state in fields between calls.
     */
    private CotizMixMedicaLife(){};
    public static CotizMixMedicaLife getInstance() {
        return cotizMixMedicaLife;
    }
    /**
     * Supplies the datosPrimor product data: insured list, renewal flag, payment list and index,
     * total and instalment premiums, and the padecimiento lists read on page 3.
     */
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Tablas tablas = Tablas.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    /**
     * Supplies the datosgm product as lists plus selected indexes (plan, suma, deducibles,
     * coaseguro, forma de pago), the rider selection flags, residence names and premiums.
     */
    private DatosGM datosgm = DatosGM.getInstance();

    //Atributos
    Float margenIzquierdo; Float margenDerecho; Float margenSuperior; Float margenInferior;
    /**
     * posY is the vertical cursor shared by all sections: each places its table at posY and then
     * advances it by that table's visible height, and Header restarts it at the top of a new page.
     * alturaRen is shared too, and Header builds its row with whatever value the previous section
     * left.
     */
    Float alturaRen; Float gapTablas; Float posHeader; Integer numPag = 0; Float alturaPag; Float currentX; Float currentY;
    /**
     * errorPDF is set by DibujaPDF and checked by ImprimeCotizacion to decide whether the saved
     * file is opened.
     */
    Boolean errorPDF = false; Float Xprimas; Float Yprimas; Float XfinPrimas; Float YfinPrimas; Float posFooter;
    /**
     * Scratch list of column widths; callers clear and refill it just before each CreaTabla call,
     * which reads it at once, so the next table can reuse it.
     */
    List<Float> anchoTmp = new ArrayList<Float>();
    /**
     * imagen holds the picture most recently loaded for a section row and is overwritten by each
     * load; logo1Met and logoFBX do the same for the header and footer.
     */
    String txtTemp; Image logo1Met = null; Image imagen = null; Image portadaPrimordial = null; Image logoFBX = null;
    Float YfinHeader; Float XdatosPlan; Float YdatosPlan; Float XfinDatosPlan; Float YfinDatosPlan;
    Float XdesCoberturas; Float YdesCoberturas; Integer colorAnterior; Boolean hayAdicionales;
    Font idFont; Integer numCol; Integer idColor; Float fontSize; List<String> cadenas = new ArrayList<String>(); List<Integer> nCol = new ArrayList<Integer>();
    Float posX; Float posY; Float posYtemp; Float anchoRen; TextAlign txtAlineado; RgbColor txtColor;
    float anchoTexto; float anchoDisponible; RgbColor colorTexto; RgbColor colorFondo;
    Font fontTexto; Float medidaTexto; String string1; String string2; String string3; String string4; String string5;
    Float finSeccionGeneral; Float finSeccionProducto; Float padding; Float finSeccionDesProducto; Float finSeccionDatosAgente;
    UnorderedList lista; Float anchoLista; Float altoLista;
    String archivoImg;
    /**
     * The Calendar starts at the moment this singleton was created; SeccionNotasCosto resets it to
     * the current time before both printed dates are formatted with sdf as day, abbreviated month
     * name in the default locale, and four-digit year.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy"); Calendar c = Calendar.getInstance();
    /**
     * Width for every blue border; it is 0 until ValoresConstantes sets it, so borders sized with
     * it have no width before that method runs.
     */
    Float anchoBorde = 0.0f;

    //Colores
    RgbColor colorAzul; RgbColor colorAzulOscuro; RgbColor colorAzulClaro; RgbColor colorBlanco; RgbColor colorGris;
    RgbColor colorGrisClaro; RgbColor colorNegro; RgbColor colorVerde; RgbColor colorAzulPry1; RgbColor colorAzulPry2;
    RgbColor colorRen; RgbColor MedicaLifeColor1;
    RgbColor MedicaLifeColor2; RgbColor MedicaLifeColor3; RgbColor MedicaLifeColor4;

    //Documento y Elementos
    Document docCotiz; PageDimensions dimensions; Table2 tblHeader; Table2 tblFooter;
    Row2 renHeader; Row2 renFooter; Page paginaDoc; Label lblTexto; Table2 tblSeccion; Table2 tblPlan;
    Table2 tblPrimas; Row2 renSeccion;

    /**
     * Entry point. ValoresConstantes must run first because margins, colours and anchoBorde are
     * read by everything after it. The footer is built once, before any section, and attached as
     * the document template instead of being added to a page.
     */
    public void ImprimeCotizacion()
    {
        ValoresConstantes();
        //Se establecen datos del Documento
        docCotiz = new Document();
        // These values go into the PDF's document properties, not onto the pages.
        docCotiz.setCreator("Servicios Ejemplo, S.C.");
        docCotiz.setAuthor("Autor Ejemplo");
        docCotiz.setTitle("PrimordialMedicaLife");

        //Se define dimensión de la hoja
        dimensions = new PageDimensions(PageSize.LETTER,PageOrientation.PORTRAIT);
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);

        //Se establece figura de formato y propiedades de 1ra página
        alturaRen = 14.2f;
        gapTablas = 0.0f;
        numPag = 0; paginaDoc = new Page(dimensions);
        alturaPag =	paginaDoc.getDimensions().getBody().getHeight();
        // The first page is added before the sections run; SeccionPortada and SeccionAsegurados
        // place their tables on it through paginaDoc.
        docCotiz.getPages().add(paginaDoc);
        Footer();
        numPag++;

        FormatoPrimordial();
        errorPDF = false;
        // Drawing happens after every section has added its tables. DibujaPDF sets errorPDF when
        // the old file could not be replaced, and in that case the viewer is not launched.
        DibujaPDF();
        if (!errorPDF) {
            AbreCotizacion();
        }
    }

    /**
     * Runs the sections in page order, and the order is binding. Each section starts at the posY
     * left by the previous one, and SeccionCoberturasMedicaLife, SeccionCoberturasPrimordial and
     * SeccionAdicionales each open a new page. SeccionNotasCosto also sets the calendar that
     * SeccionImagenes prints later. Page 1 holds the cover and insured tables, page 2 the
     * coverages, costs and notes, page 3 the indemnities and page 4 the additional benefits.
     */
    private void FormatoPrimordial()
    {
        // 5.0 is the row height the page 2 header receives, because SeccionPortada and
        // SeccionAsegurados pass explicit row heights and leave alturaRen alone.
        alturaRen = 5.0f;
        padding = 0.5f;
        //Se llaman a las diferentes secciones
        SeccionPortada();
        SeccionAsegurados();
        SeccionCoberturasMedicaLife();
        SeccionCostos();
        SeccionNotasCosto();
        SeccionCoberturasPrimordial();
        SeccionAdicionales();
    }

    /**********************************************************************************
     * Sección Portada imagen de inicio de cotización
     *********************************************************************************/
    private void SeccionPortada()
    {
        // One 520-wide column holds the banner picture in a single 250-high row. posY is reset to
        // 0 so the banner sits at the top of the first page body.
        anchoTmp.clear();
        anchoTmp.add(520.0f);
        posX = 0.0f; posY = 0.0f;
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,250.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        // Text colour and background are both white because this row carries only the image; its
        // font settings do not show.
        renSeccion =  tblSeccion.getRows().add(250.0f,Font.getHelveticaBold(),16.0f,colorBlanco,colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        archivoImg = "src/ImgPrimordialML/Banner.jpg";
        // A missing banner is printed to the console and shown to the user through GenSubs, and
        // building continues.
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Banner");
        }
        renSeccion.getCells().add(imagen);
        // Advances posY past the banner, to roughly the 250-point row height when the whole row
        // shows, before the table is added to the page.
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**********************************************************************************
     * Sección de tabla con datos de asegurados
     *********************************************************************************/
    private void SeccionAsegurados()
    {
        // Builds five consecutive tables on page 1, each starting at the posY reached by the one
        // before. They are the datosPrimor plan line, its insured list, the datosgm plan line, its
        // insured list and a box with the datosgm plan conditions.
        anchoTmp.clear();
        // Widths 60 + 210 + 250 = 520, the full table width used by most sections.
        anchoTmp.add(60.0f); anchoTmp.add(210.0f); anchoTmp.add(250.0f);
        // The 5-point gap separates this block from the banner.
        posX = 0.0f; posY = posY+5.0f;
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,50.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorNegro; colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica(); medidaTexto = 10.0f;
        //Se crea primer renglón en Tabla
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        //Se crea renglón para tipo de plan
        txtTemp = "Primordial:"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Plan Familiar"; renSeccion.getCells().add(txtTemp);
        // The third cell shows Póliza Nueva or Renovación from datosPrimor.polizaNueva.
        if (datosPrimor.polizaNueva) { txtTemp = "Póliza Nueva"; }
        else { txtTemp = "Renovación"; }
        renSeccion.getCells().add(txtTemp);
        // Cell 0 is the product label; bold blue text sets it apart from the plan and status
        // values.
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        //Se crea renglón que indica con este plan respaldará a:
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        // The text spans columns 0 and 1 (60 + 210 = 270), so the next cell lands in column 2 but
        // is cell index 1 of this row.
        txtTemp = "Con este plan estarás respaldando a:"; renSeccion.getCells().add(txtTemp,2);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        // A single space keeps the third cell in place when no extra sum was chosen, so the row
        // has the same two cells either way.
        txtTemp = " ";
        if (datosPrimor.sumaAdicional) { txtTemp = "Con incremento en suma asegurada" ; }
        renSeccion.getCells().add(txtTemp);
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
        //*****************************************************************************************
        //Se crea nueva tabla con resumen de asegurados de PRIMORDIAL
        anchoTmp.clear();
        // 75 + 250 + 70 + 70 + 55 = 520, one width for each of the five headings Asegurado,
        // Nombre, Parentesco, Sexo and Edad.
        anchoTmp.add(75.0f); anchoTmp.add(250.0f); anchoTmp.add(70.0f); anchoTmp.add(70.0f); anchoTmp.add(55.0f);
        // Subtracting 5 pulls this table up against the previous one. Its first row gets no cells
        // and acts as a spacer above the headings.
        posX = 0.0f; posY = posY-5.0f;
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,300.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorNegro; colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica(); medidaTexto = 10.0f;
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        //Se crea renglón con encabezados para tablas de asegurados
        colorTexto = colorBlanco; txtAlineado = TextAlign.CENTER; colorFondo = colorAzul;
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Asegurado"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Nombre"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Parentesco"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Sexo"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Edad"; renSeccion.getCells().add(txtTemp);
        // Data rows use grey text, and their alignment stays CENTER from the heading row because
        // txtAlineado is not changed.
        colorFondo = colorBlanco; colorTexto = colorGris;
        // One row per insured, in list order. Even indexes get a white background and odd ones
        // light grey, so three insured give white, grey, white. Index 0 is labelled Titular and
        // later ones Asegurado 1, Asegurado 2 and so on by list position. An empty list leaves
        // only the headings, and the closing bottom border is then not drawn.
        for (int i = 0; i < datosPrimor.listaAseg.size(); i++)
        {
            if (i % 2 == 0) { colorFondo = colorBlanco; } //Se establecen renglones alternos en color
            else { colorFondo = colorGrisClaro; }
            renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
            renSeccion.getCellDefault().setAlign(txtAlineado);
            //Insertamos las celdas con información de cada asegurado en la tabla
            if (i == 0) { renSeccion.getCells().add("Titular"); }
            else { txtTemp = "Asegurado " + i; renSeccion.getCells().add(txtTemp); }
            renSeccion.getCells().add(datosPrimor.listaAseg.get(i).getNombreAseg()); //Nombre
            renSeccion.getCells().add(datosPrimor.listaAseg.get(i).getParentescoAseg()); //Parentesco
            // Any value other than exactly "M", including null, prints as Femenino, because equals
            // is called on the literal.
            if ("M".equals(datosPrimor.listaAseg.get(i).getSexoAseg())) { txtTemp = "Masculino"; }
            else { txtTemp = "Femenino"; }
            renSeccion.getCells().add(txtTemp); //Sexo
            renSeccion.getCells().add(datosPrimor.listaAseg.get(i).getEdadAseg()); //Edad
            // The row default gives every cell a blue left border, which draws the lines between
            // columns and the table's left edge; cell 4 adds the right edge.
            renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde);
            renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);
            renSeccion.getCells().getCell2(4).getBorder().getTop().setWidth(0.0f);
            renSeccion.getCells().getCell2(4).getBorder().getBottom().setWidth(0.0f);
            renSeccion.getCells().getCell2(4).getBorder().getRight().setWidth(anchoBorde);
            renSeccion.getCells().getCell2(4).getBorder().getRight().setColor(colorAzul);
            // Only the last row closes the box with a bottom border. Cell 4 had its bottom width
            // set directly just above, so it needs its own bottom width here besides the row
            // default.
            if (i == datosPrimor.listaAseg.size() - 1)
            {
                renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCells().getCell2(4).getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
            }
        }
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
        //*****************************************************************************************
        //Se crea nueva tabla con información de MedicaLife
        anchoTmp.clear();
        // 105 + 165 + 250 = 520: product label, selected plan name and policy status.
        anchoTmp.add(105.0f); anchoTmp.add(165.0f); anchoTmp.add(250.0f);
        posX = 0.0f; posY = posY + 5.0f;
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,300.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorNegro; colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica(); medidaTexto = 10.0f;
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        //Se agrega nombre del producto
        txtTemp = "MédicaLife Familiar:"; renSeccion.getCells().add(txtTemp);
        //Se agrega nombre de plan de MédicaLife
        txtTemp = datosgm.lstPlan.get(datosgm.indexPlan); renSeccion.getCells().add(txtTemp);
        // The flag reads the other way round from the datosPrimor row: here true prints
        // Renovación.
        if (datosgm.esRenovacion) { txtTemp = "Renovación"; }
        else { txtTemp = "Póliza Nueva"; }
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        //Se crea renglón que indica a quién protegerá MediaLife
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Protegerás la salud de:"; renSeccion.getCells().add(txtTemp,2);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        // No gap is added after this table, so the insured list that follows starts right under
        // the "Protegerás la salud de:" line.
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
        //*****************************************************************************************
        //Sección de tabla con asegurados de MédicaLife
        anchoTmp.clear();
        anchoTmp.add(75.0f); anchoTmp.add(250.0f); anchoTmp.add(70.0f); anchoTmp.add(70.0f); anchoTmp.add(55.0f);
        // Same five-column layout as the first insured list but without the blank spacer row; the
        // loop below mirrors the first one over datosgm.listaAseg.
        posX = 0.0f; tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,300.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorBlanco; txtAlineado = TextAlign.CENTER; colorFondo = colorAzul;
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Asegurado"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Nombre"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Parentesco"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Sexo"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Edad"; renSeccion.getCells().add(txtTemp);
        colorFondo = colorBlanco; colorTexto = colorGris;
        for (int i = 0; i < datosgm.listaAseg.size(); i++)
        {
            if (i % 2 == 0) { colorFondo = colorBlanco; } //Se establecen renglones alternos en color
            else { colorFondo = colorGrisClaro; }
            renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
            renSeccion.getCellDefault().setAlign(txtAlineado);
            //Insertamos las celdas con información de cada asegurado en la tabla
            if (i == 0) { renSeccion.getCells().add("Titular"); }
            else { txtTemp = "Asegurado " + i; renSeccion.getCells().add(txtTemp); }
            renSeccion.getCells().add(datosgm.listaAseg.get(i).getNombreAseg()); //Nombre
            renSeccion.getCells().add(datosgm.listaAseg.get(i).getParentescoAseg()); //Parentesco
            if ("M".equals(datosgm.listaAseg.get(i).getSexoAseg())) { txtTemp = "Masculino"; }
            else { txtTemp = "Femenino"; }
            renSeccion.getCells().add(txtTemp); //Sexo
            renSeccion.getCells().add(datosgm.listaAseg.get(i).getEdadAseg()); //Edad
            renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde);
            renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);
            renSeccion.getCells().getCell2(4).getBorder().getTop().setWidth(0.0f);
            renSeccion.getCells().getCell2(4).getBorder().getBottom().setWidth(0.0f);
            renSeccion.getCells().getCell2(4).getBorder().getRight().setWidth(anchoBorde);
            renSeccion.getCells().getCell2(4).getBorder().getRight().setColor(colorAzul);
            if (i == datosgm.listaAseg.size() - 1)
            {
                renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCells().getCell2(4).getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
            }
        }
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
        //*****************************************************************************************
        //Se agrega tabla con información de plan de MédicaLife
        anchoTmp.clear(); anchoTmp.add(115.0f); anchoTmp.add(255.0f);
        posX = 150.0f; posY = posY + 5.0f;
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,300.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorNegro; colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica(); medidaTexto = 10.0f;
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        //Se crea cabecera de tabla con nombre de plan de medicaLife
        txtTemp = " "; renSeccion.getCells().add(txtTemp);
        txtTemp = "Condiciones Plan " + datosgm.lstPlan.get(datosgm.indexPlan); renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorAzul);
        renSeccion.getCells().getCell2(1).setTextColor(colorBlanco);
        BordeCelda(0,0,anchoBorde,colorAzul,false,false,false,true);
        //Se crea renglón con suma asegurada en la tabla
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Suma Asegurada"; renSeccion.getCells().add(txtTemp);
        // Renewals show lstTxtSumaAsegRen. New policies show it too when selConversionPG is set,
        // and lstTxtSumaAseg otherwise. Both are read at datosgm.indexSuma, so the index must be
        // valid for whichever list is chosen.
        if (datosgm.esRenovacion)
        {
            txtTemp = datosgm.lstTxtSumaAsegRen.get(datosgm.indexSuma);
        }
        else
        {
            if (datosgm.selConversionPG) { txtTemp = datosgm.lstTxtSumaAsegRen.get(datosgm.indexSuma); }
            else { txtTemp = datosgm.lstTxtSumaAseg.get(datosgm.indexSuma); }
        }
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        //Se crea renglón con deducible nacional en la tabla
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(anchoBorde);
        txtTemp = "Deducible Nacional"; renSeccion.getCells().add(txtTemp);
        // The selected deductible goes to the shared formatter with a grouping pattern, and the
        // currency word is appended.
        txtTemp = genSubs.FormatoNumInteger("###,###",datosgm.lstDedNal.get(datosgm.indexDedNal)) + " pesos";
        renSeccion.getCells().add(txtTemp); renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        //Se crea renglón con coaseguro nacional en la tabla
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(anchoBorde);
        txtTemp = "Coaseguro"; renSeccion.getCells().add(txtTemp);
        // Coinsurance passes the selected value with a percentage pattern.
        txtTemp = genSubs.FormatoNumDouble("#0%",datosgm.lstCoasNal.get(datosgm.indexCoasNal));
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        // The foreign deductible row exists only for the plan at index 0, so the table has 7 rows
        // for that plan and 6 for the others. The border loop below reads the real row count and
        // adapts.
        if (datosgm.indexPlan == 0)
        {
            //Se crea renglón con deducible extranjero en la tabla
            renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(anchoBorde);
            txtTemp = "Deducible Extranjero"; renSeccion.getCells().add(txtTemp);
            txtTemp = genSubs.FormatoNumInteger("###,###",datosgm.lstDedExt.get(datosgm.indexDedExt)) + " dólares";
            renSeccion.getCells().add(txtTemp); renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        }
        //Se crea renglón con forma de pago de MédicaLife
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(anchoBorde);
        txtTemp = "Forma de pago"; renSeccion.getCells().add(txtTemp);
        // This forma de pago comes from the datosgm list; the cost table on page 2 prints the
        // datosPrimor list instead.
        txtTemp = datosgm.lstFormaPago.get(datosgm.indexFormaPago); renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        //Se crea renglón con residencia en la tabla
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(anchoBorde);
        txtTemp = "Residencia"; renSeccion.getCells().add(txtTemp);
        txtTemp = datosgm.nombreEstado;
        if (!datosgm.nombreMunicipio.equals("Todos")) { txtTemp = txtTemp + ", " + datosgm.nombreMunicipio; }
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        //Se agregan los bordes a todos las celdas de la tabla
        for (int i = 1; i < tblSeccion.getRows().size(); i++)
        {
            BordeCelda(i,0,anchoBorde,colorAzul,true,false,false,true);
            BordeCelda(i,1,anchoBorde,colorAzul,true,false,true,true);
        }
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**********************************************************************************
     * Sección de tabla con coberturas de MédicaLife
     *********************************************************************************/
    private void SeccionCoberturasMedicaLife()
    {
        // Opens page 2. Header draws the top band and sets posY to its height, so the 5-point gap
        // is measured from below the band.
        paginaDoc = new Page(dimensions);
        alturaPag =	paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        Header();
        posX = 0.0f; posY = posY+5.0f;
        // 260 + 130 + 130 = 520: coverage name, then one column per kind of coverage, where the
        // check mark goes.
        anchoTmp.clear(); anchoTmp.add(260.0f); anchoTmp.add(130.0f); anchoTmp.add(130.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,500.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorAzul; colorFondo = colorBlanco;
        // Height 8 applies to the title and column-heading rows; EscribeRenCobML resets alturaRen
        // to 5 for every coverage row.
        fontTexto = Font.getHelveticaBold(); medidaTexto = 10.0f; alturaRen = 8.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "Coberturas de tu póliza de Gastos Médicos"; renSeccion.getCells().add(txtTemp,3);
        txtAlineado = TextAlign.CENTER; renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        colorTexto = colorBlanco; colorFondo = colorAzul; fontTexto = Font.getHelvetica(); medidaTexto = 9.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Cobertura"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Básicas"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Adicionales"; renSeccion.getCells().add(txtTemp);
        txtAlineado = TextAlign.CENTER; renSeccion.getCells().getCell2(0).setAlign(txtAlineado);
        renSeccion.getCells().getCell2(1).setAlign(txtAlineado); renSeccion.getCells().getCell2(2).setAlign(txtAlineado);
        //*****************************************************************************************
        //Se crea imagen de Check con color verde para indicar cobertura incluida
        txtTemp = "src/ImgPrimordialML/CheckMark.png";
        try { imagen = new Image(txtTemp,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e); genSubs.MuestraMensaje("No encuentra imagen CheckMark"); imagen = null; }
        //Se definen coberturas que vienen incluidas en todos los planes de MédicaLife
        colorTexto = colorGris; colorFondo = colorBlanco;
        EscribeRenCobML("Acceso a todos los hospitales nacionales",true,false);
        EscribeRenCobML("Parto normal y cesárea",true,false);
        EscribeRenCobML("MetDental",true,false);
        EscribeRenCobML("Asistencia Integral",true,false);
        EscribeRenCobML("Aplicación de Bienestar (Wellness)",true,false);
        // The coinsurance cap line is built from datosgm.topeCoas0 with a currency grouping
        // pattern and is listed as an included coverage.
        txtTemp = "Tope de coaseguro de " + genSubs.FormatoNumInteger("$###,###",datosgm.topeCoas0);
        EscribeRenCobML(txtTemp,true,false);
        //Se definen coberturas ADICIONALES, marcadas según su selección
        colorFondo = colorGrisClaro;
        // Riders leave Básicas blank and show the check in Adicionales when the matching datosgm
        // selection flag is true.
        EscribeRenCobML("MetDental Plus",false,datosgm.selDentalPlus);
        EscribeRenCobML("Visión",false,datosgm.selVision);
        EscribeRenCobML("Emergencia en el extranjero",false,datosgm.selEmergencia);
        EscribeRenCobML("Enfermedades catastróficas en el extranjero",false,datosgm.selCatastroficas);
        EscribeRenCobML("Reducción de deducible por accidente",false,datosgm.selDeducibleCero);
        EscribeRenCobML("Estudiantes en el extranjero",false,datosgm.selEstudiantesExtranjero);
        EscribeRenCobML("Incremento en suma asegurada",false,datosgm.selIncSuma);
        EscribeRenCobML("Incremento al tabulador",false,datosgm.selIncTabulador);
        EscribeRenCobML("Últimos gastos",false,datosgm.selUG);
        // When accidental death is selected, its chosen sum from lstTxtSumaMA at
        // indexMuerteAccidental is added in parentheses.
        if (datosgm.selMA) { txtTemp = "Muerte accidental ( " + datosgm.lstTxtSumaMA.get(datosgm.indexMuerteAccidental) + ")"; }
        else { txtTemp = "Muerte accidental"; }
        EscribeRenCobML(txtTemp,false,datosgm.selMA);
        EscribeRenCobML("Renta diaria por hospitalización",false,datosgm.selRD);
        EscribeRenCobML("Franja fronteriza por estado",false,datosgm.selFranjaFronteriza);
        EscribeRenCobML("Conversión por endoso colectivo",false,datosgm.selConversionCol);
        //*****************************************************************************************
        //Se definen bordes del bloque y la tabla de MédicaLife
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
        // Rows 0 and 1 are the title and the headings. From row 2 on, every cell gets left and
        // bottom borders and the last column also a right border, which forms the grid.
        for (int i = 2; i < tblSeccion.getRows().size(); i++)
        {
            BordeCelda(i,0,anchoBorde,colorAzul,true,false,false,true);
            BordeCelda(i,1,anchoBorde,colorAzul,true,false,false,true);
            BordeCelda(i,2,anchoBorde,colorAzul,true,false,true,true);
        }
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    } //Fin SeccionCoberturasMedicaLife

    /**
     * Appends one coverage row to tblSeccion using the current font, size and text colour fields.
     * colorFondo flips between white and light grey, compared by reference, before the row is
     * made, so consecutive calls alternate. bas and adi decide whether the Básicas and Adicionales
     * cells get the shared check image or a space; either way the row keeps three cells, so
     * getCell2(2) exists. Both flags are unboxed and must not be null.
     */
    private void EscribeRenCobML(String txtCob, Boolean bas, Boolean adi)
    {
        if (colorFondo == colorBlanco) { colorFondo = colorGrisClaro; } else { colorFondo = colorBlanco; }
        alturaRen = 5.0f; renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCells().add(txtCob);
        if (bas) { renSeccion.getCells().add(imagen); } else { renSeccion.getCells().add(" "); }
        if (adi) { renSeccion.getCells().add(imagen); } else { renSeccion.getCells().add(" "); }
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.CENTER);
    }

    /**********************************************************************************
     * Sección de tabla con resumen de costos de MédicaLife
     *********************************************************************************/
    private void SeccionCostos()
    {   //Creación de tabla con cotización obtenida de MétLife
        // Three 130-wide columns make a 390-wide table; at x = 65 it leaves 65 on each side of the
        // 520 width, which centres it.
        posX = 65.0f; posY = posY + 5.0f;
        anchoTmp.clear(); anchoTmp.add(130.0f); anchoTmp.add(130.0f); anchoTmp.add(130.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,390.0f,500.0f); tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorVerde; colorFondo = colorBlanco; fontTexto = Font.getHelveticaBold(); medidaTexto = 11.0f; alturaRen = 5.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        // The title spans all three columns.
        txtTemp = "¡Este es el costo de tu seguro!"; renSeccion.getCells().add(txtTemp,3);
        txtAlineado = TextAlign.CENTER; renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        colorTexto = colorBlanco; colorFondo = colorAzul; fontTexto = Font.getHelvetica(); medidaTexto = 9.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        // The blank first heading sits over the row labels, and the two product names head the
        // value columns.
        txtTemp = " "; renSeccion.getCells().add(txtTemp);
        txtTemp = "MédicaLife Familiar"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Primordial"; renSeccion.getCells().add(txtTemp);
        colorTexto = colorGris; colorFondo = colorBlanco; fontTexto = Font.getHelvetica(); medidaTexto = 10.0f;
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "Costo del Plan"; renSeccion.getCells().add(txtTemp);
        // Each product's total premium sits in its own column here; the total row below adds them
        // together.
        txtTemp = genSubs.FormatoNumDouble("$###,###",datosgm.primaTotal); renSeccion.getCells().add(txtTemp);
        txtTemp = genSubs.FormatoNumDouble("$###,###",datosPrimor.primaTotal); renSeccion.getCells().add(txtTemp);
        // ColorBordeCostos must come first because it clears every border on the row default and
        // sets alignment. The calls after it add the right edge on the row's last cell. That is
        // index 2 in this three-cell row and index 1 in the rows below, where the value spans two
        // columns.
        ColorBordeCostos(); renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(2).getBorder().getRight().setColor(colorAzul);
        // Every row is created with a white background, and setting the row default afterwards
        // replaces it, which gives the light grey and white alternation down the table.
        renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0.0f); renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro);
        //GENERAR NUEVO RENGLÓN PARA CALCULAR RECARGOS POR FORMA DE PAGO
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "Forma de pago"; renSeccion.getCells().add(txtTemp);
        // The payment form spans both value columns and comes from the datosPrimor payment list at
        // datosPrimor.indexFormaPago.
        txtTemp = datosPrimor.lstFormaPago.get(datosPrimor.indexFormaPago); renSeccion.getCells().add(txtTemp,2);
        ColorBordeCostos(); renSeccion.getCells().getCell2(1).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(1).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(1).getBorder().getTop().setWidth(0.0f); renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        //GENERAR NUEVO RENGLÓN PARA TIPO DE MONEDA
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "Moneda"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Pesos"; renSeccion.getCells().add(txtTemp,2);
        ColorBordeCostos(); renSeccion.getCells().getCell2(1).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(1).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(1).getBorder().getTop().setWidth(0.0f); renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro);
        //GENERAR NUEVO RENGLÓN PARA TOTAL APAGAR
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "Tu pago es de:"; renSeccion.getCells().add(txtTemp);
        // The amount to pay is the sum of both premiums, e.g. 12000 and 3000 give 15000 before
        // formatting.
        txtTemp = genSubs.FormatoNumDouble("$###,###",datosgm.primaTotal + datosPrimor.primaTotal);
          renSeccion.getCells().add(txtTemp,2);
        ColorBordeCostos(); renSeccion.getCells().getCell2(1).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(1).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(1).getBorder().getTop().setWidth(0.0f); renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        //Se agrega renglón para casos de parcialidades
        if (datosPrimor.indexFormaPago > 0)
        {
            //GENERAR NUEVO RENGLÓN PARA PRIMER PAGO
            renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
            txtTemp = "Primer pago"; renSeccion.getCells().add(txtTemp);
            txtTemp = genSubs.FormatoNumDouble("$###,###",datosgm.primerPago + datosPrimor.primerPago); renSeccion.getCells().add(txtTemp,2);
            ColorBordeCostos(); renSeccion.getCells().getCell2(1).getBorder().getRight().setWidth(anchoBorde);
            renSeccion.getCells().getCell2(1).getBorder().getRight().setColor(colorAzul);
            renSeccion.getCells().getCell2(1).getBorder().getTop().setWidth(0.0f); renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro);
            //GENERAR NUEVO RENGLÓN PARA SUBSECUENTES
            renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
            txtTemp = "Subsecuentes"; renSeccion.getCells().add(txtTemp);
            txtTemp = genSubs.FormatoNumDouble("$###,###",datosgm.subsecuentes + datosPrimor.subsecuentes); renSeccion.getCells().add(txtTemp,2);
            ColorBordeCostos(); renSeccion.getCells().getCell2(1).getBorder().getRight().setWidth(anchoBorde);
            renSeccion.getCells().getCell2(1).getBorder().getRight().setColor(colorAzul);
            renSeccion.getCells().getCell2(1).getBorder().getTop().setWidth(0.0f); renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        }
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }
    /**
     * Prepares the current cost row. It clears every border on the row default, then draws blue
     * left and bottom borders, so neighbouring cells share one vertical line. Cells align by
     * txtAlineado, which is CENTER when called from SeccionCostos, and the label cell 0 is forced
     * to the left.
     */
    private void ColorBordeCostos()
    {
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde); renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde); renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
        renSeccion.getCellDefault().setAlign(txtAlineado); renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
    }

    /**********************************************************************************
     * Sección de tabla con información, datos agente y notas de cotización
     *********************************************************************************/
    private void SeccionNotasCosto()
    {
        // Resets the shared calendar to now. Both the quotation date below and the validity text
        // on the last page read it, so this call must come before SeccionImagenes.
        c.setTime(new Date());
        posX = 0.0f; posY = posY + 5.0f;
        // One full-width column holds all the notes as a single cell, with paragraphs separated by
        // blank lines.
        anchoTmp.clear(); anchoTmp.add(520.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,500.0f); tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorGris; colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica(); medidaTexto = 7.0f; alturaRen = 3.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "En el costo de seguro se refleja el pago del primer año de la póliza.\n\n";
        txtTemp = txtTemp + "Si realizas el pago con cargo automático a tarjeta de crédito Visa o Mastercard, el recargo por ";
        txtTemp = txtTemp + "forma de pago será eliminado.\n\n";
        txtTemp = txtTemp + "La descripción del Plan y Coberturas solicitadas tienen carácter general e informativo apegándose a ";
        txtTemp = txtTemp + "las Condiciones Generales de la póliza que en su caso se emita. Este documento sólo constituye una cotización de seguro, ";
        txtTemp = txtTemp + "no representa garantía alguna de aceptación y, por tanto, no representa garantía legal. \n\n";
        txtTemp = txtTemp + "La presente cotización tiene una vigencia de 30 días naturales a partir de la fecha de cotización ";
        txtTemp = txtTemp + "y puede sufrir variación al momento de suscripción. \n\n";
        txtTemp = txtTemp + "MetLife México, S.A. de C.V. \n\n";
        // The version comes from datosvi.numVersion, the same value printed on the last page.
        txtTemp = txtTemp + " Versión " + datosvi.numVersion;
        renSeccion.getCells().add(txtTemp);
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);

        //Creación de tabla con datos de agente
        posX = 250.0f; posY = posY + 5.0f;
        anchoTmp.clear(); anchoTmp.add(100.0f); anchoTmp.add(170.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,270.0f,500.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorNegro; colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica(); medidaTexto = 9.0f; alturaRen = 5.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Fecha de cotización:"; renSeccion.getCells().add(txtTemp);
        // The date text is sdf applied to the calendar set at the start of this method.
        txtTemp = sdf.format(c.getTime()); renSeccion.getCells().add(txtTemp);
        // Value cells get a light grey background while labels stay white.
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Agente:"; renSeccion.getCells().add(txtTemp); txtTemp = datosvi.nombreAgente; renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Teléfono:"; renSeccion.getCells().add(txtTemp); txtTemp = datosvi.telefonoAgente; renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    } //Fin SeccionNotasCosto

    /**********************************************************************************
     * Sección de tabla con coberturas principales de Primordial
     *********************************************************************************/
    private void SeccionCoberturasPrimordial()
    {
        // Opens page 3 and draws the header band. alturaRen still holds 5 from SeccionNotasCosto,
        // so the header and the first rows here use that height.
        paginaDoc = new Page(dimensions); alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        Header();
        //Tabla para descripción general de la sección
        posX = 0.0f; posY = posY + 5.0f;
        // 280 + 70 + 100 + 70 = 520: condition name, family sum, sum with the increase, and
        // waiting period.
        anchoTmp.clear(); anchoTmp.add(280.0f); anchoTmp.add(70.0f); anchoTmp.add(100.0f); anchoTmp.add(70.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,600.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorBlanco; colorFondo = colorAzul; fontTexto = Font.getHelvetica(); medidaTexto = 11.0f;
        txtAlineado = TextAlign.CENTER;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Con tu MédicaLife Protección Máxima tendrás protección Primordial\n";
        txtTemp = txtTemp + "que potencializa tus coberturas con las siguientes indemnizaciones:";
        // The introduction spans all four columns as one cell.
        renSeccion.getCells().add(txtTemp,4);
        //Tabla donde se ponen los diferentes enlistados
        colorTexto = colorAzul; colorFondo = colorBlanco; txtAlineado = TextAlign.LEFT;
        medidaTexto = 10.0f;
        //Se crea renglón para primera indemnización
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "1) Indemnización poer diagnóstico o tratamiento";
        renSeccion.getCells().add(txtTemp,4);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0.0f);
        // The description uses grey text; the title above was blue.
        colorTexto = colorGris;
        //Se crea renglón con descripción de la primera indemnización
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Paga el 100% de la Suma Asegurada definida para cada padecimiento.";
        renSeccion.getCells().add(txtTemp,4);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0.0f);
        //Crea renglón con encabezado de tabla de padecimientos
        colorTexto = colorAzul; txtAlineado = TextAlign.CENTER; fontTexto = Font.getHelveticaBold();
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Padecimiento o procedimiento"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Familiar"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Familiar con incremento de Suma Asegurada"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Período de espera"; renSeccion.getCells().add(txtTemp);
        // CargaPadecimientos is called before the loop reads the four datosPrimor lists. The loop
        // reads all four with the same i, so the sum, additional-sum and waiting-period lists must
        // each hold at least as many entries as lstPadecimientos.
        tablas.CargaPadecimientos();
        // The heading row takes its borders and alignment from the same routine as the data rows,
        // so the grid lines match.
        BordesPadecimientos();
        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);

        // Data rows are smaller: height 7 and size 8, in grey regular text.
        alturaRen = 7.0f; medidaTexto = 8.0f; colorTexto = colorGris; fontTexto = Font.getHelvetica();
        for (int i = 0; i < datosPrimor.lstPadecimientos.size();i++)
        {
            renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
            txtTemp = datosPrimor.lstPadecimientos.get(i); renSeccion.getCells().add(txtTemp);
            txtTemp = genSubs.FormatoNumInteger("###,###",datosPrimor.lstSumaPadecimiento.get(i));
            renSeccion.getCells().add(txtTemp);
            txtTemp = genSubs.FormatoNumInteger("###,###",datosPrimor.lstSumaAdicional.get(i));
            renSeccion.getCells().add(txtTemp);
            txtTemp = datosPrimor.lstPeriodoEspera.get(i); renSeccion.getCells().add(txtTemp);
            // Background is set after the row is built: even rows white, odd rows light grey.
            if (i % 2 == 0) { renSeccion.getCellDefault().setBackgroundColor(colorBlanco); }
            else { renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro); }
            BordesPadecimientos();
        } //Fin for
        //*****************************************************************************************
        //Se agrega bloque para segunda indemnización
        alturaRen = 10.0f; medidaTexto = 9.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "2) Renta diaria por hospitalización";
        renSeccion.getCells().add(txtTemp,4);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        // Description row for the daily hospital allowance; its bottom border closes the box
        // opened by the title row above.
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "$800 diarios a partir del tercer día en caso de enfermedad ";
        txtTemp = txtTemp + "y a partir del primer día de hospitalización en caso de accidente y hasta un tope máximo de ";
        txtTemp = txtTemp + "30 días para ambos casos";
        renSeccion.getCells().add(txtTemp,4);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);
        //*****************************************************************************************
        //Se agrega bloque para tercera indemnización
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "3) Reembolso de gastos médicos por accidente";
        renSeccion.getCells().add(txtTemp,4);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "El monto máximo de reembolso será de $15,000 o de $30,000 (de acuerdo a la cobertura contratada) por vigencia ";
        txtTemp = txtTemp + "por Asegurado para accidentes mayores a $1,000.";
        renSeccion.getCells().add(txtTemp,4);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);
        // A final note row, boxed on its own with side and bottom borders.
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "(1)Padecimiento (2) Procedimiento\n";
        txtTemp = txtTemp + "Nota: Sólo se otorga una indemnización";
        renSeccion.getCells().add(txtTemp,4);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0.0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(0).getBorder().getBottom().setColor(colorAzul);
        //*****************************************************************************************
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    } //Fin SeccionCoberturasPrimordial
    /**
     * Formats the current row of the condition table. It clears all row-default borders, then
     * gives every cell bottom and left borders and cell 3 a right border, which makes a grid
     * closed on the right. The three value columns are centred, and the name keeps the row's
     * alignment. The row must already hold four cells, because getCell2(3) is addressed directly.
     */
    private void BordesPadecimientos()
    {
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
        renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getTop().setWidth(0.0f);
        renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCells().getCell2(3).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(3).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
    }

    /**********************************************************************************
     * Sección de tabla de beneficios adicionales de Primordial
     *********************************************************************************/
    private void SeccionAdicionales()
    {
        // Opens page 4. alturaRen is still 10 from the last rows of SeccionCoberturasPrimordial,
        // and both the header band and this page's title row use it.
        paginaDoc = new Page(dimensions); alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        Header();
        //Tabla para descripción general de la sección
        posX = 0.0f; posY = posY + 5.0f;
        // 130 + 130 + 105 + 105 + 50 = 520. The two heading texts span two columns each (260 and
        // 210), and the image takes the 50-wide last column.
        anchoTmp.clear(); anchoTmp.add(130.0f); anchoTmp.add(130.0f); anchoTmp.add(105.0f);
        anchoTmp.add(105.0f); anchoTmp.add(50.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,600.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorBlanco; colorFondo = colorAzul; fontTexto = Font.getHelvetica(); medidaTexto = 11.0f;
        txtAlineado = TextAlign.CENTER;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Además, contarás con beneficios adicionales pensando en tu bienestar:";
        renSeccion.getCells().add(txtTemp,5);
        //*****************************************************************************************
        //Se hace tabla con imágenes divididas en secciones
        colorTexto = colorAzul; colorFondo = colorBlanco;
        fontTexto = Font.getHelveticaBold(); medidaTexto = 16.0f; alturaRen = 70.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "Asistencia Integral"; renSeccion.getCells().add(txtTemp,2);
        txtTemp = "     App de Bienestar"; renSeccion.getCells().add(txtTemp,2);
        archivoImg = "src/ImgPrimordialML/Hexalud.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Hexalud");
        }
        renSeccion.getCells().add(imagen);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
        // In row 1 the two heading cells get a left border and the image cell a right border only,
        // so the box stays open at the bottom and runs on into the table SeccionImagenes places
        // directly below.
        BordeCelda(1,0,anchoBorde,colorAzul,true,false,false,false);
        BordeCelda(1,1,anchoBorde,colorAzul,true,false,false,false);
        BordeCelda(1,2,anchoBorde,colorAzul,false,false,true,false);
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
        // SeccionImagenes starts its table at the posY just set, with no gap, and builds its rows
        // with the white colorFondo and CENTER txtAlineado left here.
        SeccionImagenes();
    }
    //*****************************************************************************************
    private void SeccionImagenes()
    {
        // Four equal columns, 4 × 130 = 520. The rows are a text row with two descriptions
        // spanning two columns each, two pairs of icon row and caption row, a row with a heading
        // and a wide picture, a caption row, and a closing validity note.
        posX = 0.0f;
        anchoTmp.clear(); anchoTmp.add(130.0f); anchoTmp.add(130.0f); anchoTmp.add(130.0f); anchoTmp.add(130.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,600.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        alturaRen = 70.0f; colorTexto = colorGris; medidaTexto = 12.0f; fontTexto = Font.getHelvetica();
        // colorFondo and txtAlineado are not set here; they still hold white and CENTER from
        // SeccionAdicionales.
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "En el día a día suceden contratiempos, siéntete protegido con el Seguro que te brinda acompañamiento ";
        txtTemp = txtTemp + "médico. Con un plan completo de asistencias.";
        renSeccion.getCells().add(txtTemp,2);
        txtTemp = "Los planes se pueden posponer pero tu salud no, siéntete cuidado por el Seguro que ";
        txtTemp = txtTemp + "te acompaña con una app de bienestar.";
        renSeccion.getCells().add(txtTemp,2);
        // In row 0 the left description gets a left border and the right one left and right
        // borders, which continues the side lines of the box above.
        BordeCelda(0,0,anchoBorde,colorAzul,true,false,false,false);
        BordeCelda(0,1,anchoBorde,colorAzul,true,false,true,false);
        //*****************************************************************************************
        alturaRen = 85.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        //Se agregan imágenes de "íconos" a la primera sección con marco azul
        //Ícono 1
        archivoImg = "src/ImgPrimordialML/Medico.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Medico");
        }
        renSeccion.getCells().add(imagen);
        //Ícono 2
        archivoImg = "src/ImgPrimordialML/Orientacion.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e); genSubs.MuestraMensaje("No encuentra imagen Orientacion");
        }
        renSeccion.getCells().add(imagen);
        //Ícono 3
        archivoImg = "src/ImgPrimordialML/Actividad.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Actividad");
        }
        renSeccion.getCells().add(imagen);
        //Ícono 4
        archivoImg = "src/ImgPrimordialML/Nutricion.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Nutricion");
        }
        renSeccion.getCells().add(imagen);
        alturaRen = 15.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Médico a domicilio"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Orientación médica telefónica"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Actividad física"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Nutrición"; renSeccion.getCells().add(txtTemp);
        alturaRen = 85.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        //Íconos 1 2,3 y 4
        archivoImg = "src/ImgPrimordialML/Ambulancia.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Ambulancia");
        }
        renSeccion.getCells().add(imagen);
        archivoImg = "src/ImgPrimordialML/Referencias.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Referencias");
        }
        renSeccion.getCells().add(imagen);
        archivoImg = "src/ImgPrimordialML/Salud.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Salud");
        }
        renSeccion.getCells().add(imagen);
        archivoImg = "src/ImgPrimordialML/Motivacion.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Motivacion");
        }
        renSeccion.getCells().add(imagen);
        //Renglón siguiente con leyenda de iconos 1 2,3 y 4
        alturaRen = 15.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Ambulancia Aérea/internacional"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Referencias y descuentos médicos"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Salud mental"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Motivación"; renSeccion.getCells().add(txtTemp);

        alturaRen = 85.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,Font.getHelveticaBold(),14.0f,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Y muchas más..." ; renSeccion.getCells().add(txtTemp,2);
        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
        archivoImg = "src/ImgPrimordialML/Bienestar.png";
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Bienestar");
        }
        // The wellness picture spans the last two columns, beside the two-column heading.
        renSeccion.getCells().add(imagen,2);
        //Renglón siguiente con leyenda de la imagen de bienestar
        alturaRen = 15.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = " ";  renSeccion.getCells().add(txtTemp,2);
        txtTemp = "Bienestar integral"; renSeccion.getCells().add(txtTemp,2);
        //*****************************************************************************************
        //Se agregan los bordes a todos las celdas de la tabla
        Integer renTbl = tblSeccion.getRows().size();
        // In the four-cell rows, cells 0 and 2 draw a left border and cell 3 a right border, so
        // each pair of icons is framed on the left and the right edge is closed.
        for (int i = 1; i < renTbl - 2; i++)
        {
            BordeCelda(i,0,anchoBorde,colorAzul,true,false,false,false);
            BordeCelda(i,1,anchoBorde,colorAzul,false,false,false,false);
            BordeCelda(i,2,anchoBorde,colorAzul,true,false,false,false);
            BordeCelda(i,3,anchoBorde,colorAzul,false,false,true,false);
        }
        BordeCelda(renTbl - 2,0,anchoBorde,colorAzul,true,false,false,false);
        BordeCelda(renTbl - 2,1,anchoBorde,colorAzul,true,false,true,false);
        BordeCelda(renTbl - 1,0,anchoBorde,colorAzul,true,false,false,true);
        BordeCelda(renTbl - 1,1,anchoBorde,colorAzul,true,false,true,true);
        //*****************************************************************************************
        //Última sección con texto informativo con vigencia de cotización
        renSeccion =  tblSeccion.getRows().add(40.0f,fontTexto,9.0f,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT); renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
        txtTemp = "La presente cotización tiene una vigencia de 30 días naturales a partir de la fecha de elaboración: ";
        txtTemp = txtTemp + sdf.format(c.getTime());
        txtTemp = txtTemp+ "\nVersión " + datosvi.numVersion;
        renSeccion.getCells().add(txtTemp,4);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);

        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    } //Fin SeccionImagenes

    /**********************************************************************************
     * Subrutinas para manejo de bordes, encabezado y footer del documento
     *********************************************************************************/
    private void BordeCelda(Integer numRen, Integer numCol, Float anchoBorde, RgbColor colorBorde, Boolean bordeIzq, Boolean bordeSup, Boolean bordeDer, Boolean bordeInf)
    {
        // Sets the four sides of one cell of tblSeccion, addressed by row and cell index. A true
        // flag draws that side with the given width and colour, and false sets its width to 0. The
        // row's default border is cleared first. It acts on whatever tblSeccion is at the time, so
        // call it before the next table is created. The anchoBorde parameter hides the field. Cell
        // indexes count cells, not columns, so spanning cells make them smaller than column
        // numbers.
        tblSeccion.getRows().getRow2(numRen).getCellDefault().getBorder().setWidth(0.0f);
        if (bordeIzq)
        {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getLeft().setWidth(anchoBorde);
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getLeft().setColor(colorBorde);
        }
        else { tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getLeft().setWidth(0.0f); }
        if (bordeSup)
        {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getTop().setWidth(anchoBorde);
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getTop().setColor(colorBorde);
        }
        else { tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getTop().setWidth(0.0f); }
        if (bordeDer)
        {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getRight().setWidth(anchoBorde);
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getRight().setColor(colorBorde);
        }
        else { tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getRight().setWidth(0.0f); }
        if (bordeInf)
        {
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getBottom().setWidth(anchoBorde);
            tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getBottom().setColor(colorBorde);
        }
        else { tblSeccion.getRows().getRow2(numRen).getCells().getCell2(numCol).getBorder().getBottom().setWidth(0.0f); }
    }
    /**
     * Adds the top band to the current page: a one-column, 520-wide table at y = 0 holding the
     * header picture. posY is then set to the band's visible height measured from 0, so the page's
     * first section starts below it after the caller's own gap. It replaces tblSeccion, so it has
     * to run before a section builds its table.
     */
    private void Header()
    {
        //Se construye la tabla para agregar el Header
        posHeader = 0.0f;
        anchoTmp.clear(); anchoTmp.add(520.0f);
        tblSeccion = CreaTabla(0.0f,posHeader,anchoTmp,520.0f,50.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        ConstruyeTblHeader();
        paginaDoc.getElements().add(tblSeccion);
        posY = NuevaCoordenadaY(0.0f,tblSeccion);
    }
    private void ConstruyeTblHeader()
    {
        String archivoLogo = "";
        // The row height is whatever alturaRen holds when the header is built: 5 on pages 2 and 3,
        // and 10 on page 4.
        renSeccion =  tblSeccion.getRows().add(alturaRen,Font.getHelveticaBold(),16.0f,colorBlanco,colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        archivoLogo = "src/ImgPrimordialML/Pleca.png";
        // The picture is kept in logo1Met; a failed load is reported through GenSubs and building
        // continues.
        try {  logo1Met = new Image(archivoLogo,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Encabezado");
        }
        renSeccion.getCells().add(logo1Met);
    }
    /**
     * Builds the footer table once and places it in a Template set on the document, not on any
     * single page. The table is built at y = 0 and then moved to y = 650. With a body height of
     * 792 − 43 − 28.35 = 720.65, that leaves about 70 points for its three rows of 20, 10 and 15.
     */
    private void Footer()
    {
        Template template = new Template();
        TablaFooter();
        tblFooter.setY(650.0f);
        template.getElements().add(tblFooter);
        docCotiz.setTemplate(template);
    }
    private void TablaFooter()
    {
        posFooter = 0.0f;
        // 120 + 45 + 355 = 520: first logo, second logo, contact text.
        anchoTmp.clear(); anchoTmp.add(120.0f); anchoTmp.add(45.0f); anchoTmp.add(355.0f);
        tblFooter = CreaTabla(0.0f,posFooter,anchoTmp,520.0f,200.0f);
        tblFooter.getBorder().setWidth(0.0f);
        ConstruyeTblFooter();
    }
    private void ConstruyeTblFooter()
    {
        String archivoLogo = "";
        // The footer uses its own table and row fields, so building it leaves tblSeccion and
        // renSeccion alone.
        renFooter =  tblFooter.getRows().add(20.0f,Font.getHelveticaBold(),12.0f,colorAzulOscuro,RgbColor.getWhite());
        archivoLogo = "src/ImgPrimordialML/LogoFB.jpg";
        try {  logoFBX = new Image(archivoLogo,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen LogoFB");
        }
        renFooter.getCells().add(logoFBX);
        archivoLogo = "src/ImgPrimordialML/LogoX.jpg";
        try {  logoFBX = new Image(archivoLogo,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen LogoX");
        }
        renFooter.getCells().add(logoFBX);
        txtTemp = "metlife.com.mx  |  55 5328 7000  |  800 00 METLIFE(638 5433)";
        // The first logo is aligned right and the second centred, so the two sit close together,
        // and the contact text is aligned to the right edge.
        renFooter.getCells().add(txtTemp); renFooter.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
        renFooter.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renFooter.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
        // Top, left and right sides are cleared, leaving the bottom side at its default width,
        // coloured grey, as a rule under the logo row; cell 0's right side is cleared directly as
        // well.
        renFooter.getCellDefault().getBorder().getTop().setWidth(0.0f);
        renFooter.getCellDefault().getBorder().getRight().setWidth(0.0f);
        renFooter.getCellDefault().getBorder().getLeft().setWidth(0.0f);
        renFooter.getCells().getCell2(0).getBorder().getRight().setWidth(0.0f);
        renFooter.getCellDefault().getBorder().getBottom().setColor(colorGris);

        // The second and third rows each span all three columns, with no borders.
        renFooter =  tblFooter.getRows().add(10.0f,Font.getHelvetica(),6.0f,colorGris,RgbColor.getWhite());
        renFooter.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "MetLife México, S.A de C.V. Avenida Insurgentes Sur número 1457, pisos 7 al 14. ";
        txtTemp = txtTemp + "Colonia Insurgentes Mixcoac, Alcaldía Benito Juárez. Ciudad de México, C.P. 03920";
        renFooter.getCells().add(txtTemp,3);

        renFooter =  tblFooter.getRows().add(15.0f,Font.getHelveticaBold(),7.0f,colorGris,RgbColor.getWhite());
        renFooter.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Siempre contigo, construyendo un futuro más seguro.";
        renFooter.getCells().add(txtTemp,3);
    }

    /**********************************************************************************
     * Subrrutinas para manejo de renglones y celdas en documento PDF
     *********************************************************************************/
    private void AgregaRenglon(Float renHeight, Float fontSize, Float padding)
    {
        renSeccion = tblSeccion.getRows().add(renHeight,Font.getHelvetica(),fontSize,colorNegro,RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renSeccion.getCellDefault().getPadding().setValue(padding);
    }
    private void AgregaRen2Col()
    {
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo); //Se crea renglón
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        if (string2.equals("")) { renSeccion.getCells().add(string1,2); }
        else { renSeccion.getCells().add(string1); renSeccion.getCells().add(string2); }
    }
    private void AgregaRen5Col()
    {
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo); //Se crea renglón
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().add(string1); renSeccion.getCells().add(string2); renSeccion.getCells().add(string3);
        renSeccion.getCells().add(string4); renSeccion.getCells().add(string5);
    }
    private void AgregaRen3Col()
    {
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo); //Se crea renglón
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().add(string1); renSeccion.getCells().add(string2); renSeccion.getCells().add(string3);
    }
    private void AgregaRenTotales()
    {   //Se crea renglón para escribir las primas totales de la cotización
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2 + "  ",3);
        renSeccion.getCells().add(string3);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
    }
    private void ColorBorde(Integer numCelda, RgbColor colorBorde, Boolean superior, Boolean derecho, Boolean inferior, Boolean izquierdo, Float anchoBorde) {
        renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0.0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(0.0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(0.0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0.0f);
        if (superior) {
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(anchoBorde);
        }
        if (derecho) {
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(anchoBorde);
        }
        if (inferior) {
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(anchoBorde);
        }
        if (izquierdo) {
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(anchoBorde);
        }
    }

    /**********************************************************************************
     * Subrutinas para manejo de tablas en documento PDF
     *********************************************************************************/
    private Table2 CreaTabla(Float posX, Float posY, List<Float> anchoCol, Float anchoTabla, Float altoTabla)
    {
        // Creates a table at the given position and size, with 2 points of cell padding and no
        // outer border, and adds one column per entry of anchoCol, in order. Widths [60, 210, 250]
        // give three columns totalling 520. The table is not put on a page here; callers add it
        // after filling it and advancing posY.
        Table2 tbl = new Table2(posX,posY,anchoTabla,altoTabla); //Se crea tabla
        tbl.getCellDefault().getPadding().setValue(2.0f);
        tbl.getBorder().setWidth(0.0f);
        Integer numCols = anchoCol.size();
        for (int i = 0; i < numCols; i++) { tbl.getColumns().add(anchoCol.get(i)); } //Se crean columnas
        return tbl;
    }
    private Float NuevaCoordenadaY (Float yActual, Table2 tabla)
    {   //Redefine coordenada Y, para entonces escribir el resto de la información en Cotización
        // Returns the y just below the table: yActual plus the height the table actually shows. A
        // table at y = 300 showing 120 points gives 420, where the next table goes; callers
        // usually add a 5-point gap.
        return yActual + tabla.getVisibleHeight();
    }

    /**********************************************************************************
     * SubRutinas para generar documento y guardar en Disco Local
     *********************************************************************************/
    private void DibujaPDF()
    {   //Se imprime el documento PDF
        // The file has this fixed name in the user's home folder, so each quotation replaces the
        // previous one. AbreCotizacion rebuilds the same path and must keep in step with it.
        String nombreArchivo = "PrimordialMedicaLife.pdf";
        errorPDF = false;
        // Obtenemos la ruta
        String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
        Path pathArchivo = Paths.get(rutaUser);

        // An existing file is deleted before drawing. If the delete throws IOException, drawing is
        // skipped, errorPDF is set and the user is asked to close the old quotation, so
        // ImprimeCotizacion does not try to open it.
        if(Files.exists(pathArchivo))
        {
            try { //Si existe
                Files.delete(pathArchivo);//Eliminamos el archivo
                docCotiz.draw(rutaUser);
            } catch(IOException x){ //Habrá error cada que el archivo se mantenga abierto
                // Realizamos esto si ha surgido algún error
                System.err.println(x);
                genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
                errorPDF = true;
            }
        }
        else
        {
            // With no earlier file, the document is drawn directly.
            docCotiz.draw(rutaUser); //Creamos el contenido del archivo
            errorPDF = false;
        }
    }
    /**
     * Opens the saved PDF with the desktop's default application for the file type; nothing
     * happens when the Desktop API is not supported.
     */
    private void AbreCotizacion()
    {
        String nombreArchivo = "PrimordialMedicaLife.pdf";
        String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;

        if (Desktop.isDesktopSupported())
        {
            // Opening runs on a new thread so the caller is not blocked while the desktop launches
            // the viewer.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File myFile = new File(rutaUser);
                        Desktop.getDesktop().open(myFile);
                    } catch (IOException e) {
                        // no application registered for PDFs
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

    /**********************************************************************************
     * Subrrutina para definir constantes en documento PDF
     *********************************************************************************/
    private void ValoresConstantes()
    {
        // Margins are in points. Left and right at 42.5 each leave a 527-point body width on
        // letter paper, and top 43 plus bottom 28.35 leave 720.65 points of body height.
        margenIzquierdo = 42.5f; margenDerecho = 42.5f; margenSuperior = 43.0f; margenInferior = 28.35f;
        // anchoBorde of 0.5 is the width of every blue border drawn in the sections; anchoRen
        // matches the 520 width of the tables.
        anchoRen = 520.f; anchoBorde = 0.5f;
        // Colours are created anew on each run. Rows compare colorFondo with colorBlanco by
        // reference, so colorFondo must always take one of these field objects, not a new RgbColor
        // with the same values.
        colorAzul = new RgbColor(0,144,218); colorAzulOscuro = new RgbColor(0,97,160); colorAzulClaro = new RgbColor(229,244,251);
        colorBlanco = new RgbColor(255,255,255); colorGris = new RgbColor(117,120,123); colorGrisClaro = new RgbColor(241,241,241);
        colorNegro = new RgbColor(0,0,0); colorVerde = new RgbColor(164,206,78); colorAzulPry1 = new RgbColor(240,246,252);
        colorAzulPry2 = new RgbColor(228,239,250);
        MedicaLifeColor1 = new RgbColor(171,206,237);
        MedicaLifeColor2 = new RgbColor(255, 255, 255);
        MedicaLifeColor3 = new RgbColor(255, 255, 255);
        MedicaLifeColor4 = new RgbColor(255, 255, 255);
    }
}
