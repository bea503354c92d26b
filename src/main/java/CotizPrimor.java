/*
 * Turns the values in DatosPrimor and DatosVI into a three-page letter-size PDF quote with the
 * DynamicPDF classes, saves it as Primordial.pdf in the user's home folder and hands it to the
 * desktop's default viewer. ImprimeCotizacion sets constants and page geometry, attaches the
 * footer template, runs the sections, then draws and opens the file. Each section builds a Table2
 * at the current posY, fills its rows, advances posY by the table's visible height and adds the
 * table to the current page. The totals must already have been computed by CalculosPrimor, since
 * the cost section only formats them.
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
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;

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
 * Builds the quote PDF for Primordial alone, with the same layout and helpers as
 * CotizMixMedicaLife. All layout state lives in instance fields that each section reads and
 * overwrites in turn (posY, colors, fonts, alturaRen, tblSeccion, renSeccion), so the sections
 * must run in the order FormatoPrimordial calls them.
 */
public class CotizPrimor {
    /**
     * Single shared instance; because the layout state lives in its fields, each ImprimeCotizacion
     * call reassigns what it needs (document, page, posY, colors) instead of starting from fresh
     * fields.
     */
    private static CotizPrimor cotizPrimor = new CotizPrimor();
    private CotizPrimor(){}
    public static CotizPrimor getInstance() {
        return cotizPrimor;
    }

    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Tablas tablas = Tablas.getInstance();
    /**
     * Supplies the version, agent name and agent phone printed in SeccionNotasCosto.
     */
    private DatosVI datosvi = DatosVI.getInstance();

    //Atributos
    Float margenIzquierdo; Float margenDerecho; Float margenSuperior; Float margenInferior;
    /**
     * alturaRen is the height passed to rows built from it; several sections change it, and later
     * rows that read it (the header band, the first coverage row) inherit whatever value was left.
     */
    Float alturaRen; Float posHeader; Float posFooter; Integer numPag = 0; Float alturaPag;
    Boolean errorPDF = false;
    /**
     * Column widths for the next CreaTabla call; every table builder clears and refills it, so its
     * contents are only meaningful until the next table is made.
     */
    List<Float> anchoTmp = new ArrayList<Float>();
    String txtTemp; String archivoImg; Image logo1Met = null; Image imagen = null; Image logoFBX = null;
    Float posX; Float posY; TextAlign txtAlineado; RgbColor colorTexto; RgbColor colorFondo;
    Font fontTexto; Float medidaTexto;
    /**
     * sdf prints day, abbreviated month name in the JVM's default locale, and four-digit year; c
     * is set to the current time in SeccionNotasCosto just before it is formatted.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy"); Calendar c = Calendar.getInstance();
    /**
     * Width for every colored rule; it stays 0 until ValoresConstantes sets it to 0.5.
     */
    Float anchoBorde = 0.0f;

    //Colores
    RgbColor colorAzul; RgbColor colorAzulOscuro; RgbColor colorBlanco; RgbColor colorGris;
    RgbColor colorGrisClaro; RgbColor colorNegro; RgbColor colorVerde;

    //Documento y Elementos
    Document docCotiz; PageDimensions dimensions; Table2 tblFooter; Row2 renFooter; Page paginaDoc;
    /**
     * tblSeccion and renSeccion point at the table and row being built; helpers such as
     * ColorBorde, BordesPadecimientos and AgregaRenCosto act on whatever they hold at the time of
     * the call.
     */
    Table2 tblSeccion; Row2 renSeccion;

    /**
     * Entry point. It builds every page in memory, writes the PDF to the user's home folder, and
     * opens it only when the write succeeded.
     */
    public void ImprimeCotizacion()
    {
        // Must come first: the margins it sets are read by the page setup below and the colors by
        // Footer.
        ValoresConstantes();
        //Se establecen datos del Documento
        docCotiz = new Document();
        docCotiz.setCreator("Servicios Ejemplo, S.C.");
        docCotiz.setAuthor("Autor Ejemplo");
        docCotiz.setTitle("Primordial");

        //Se define dimensión de la hoja
        dimensions = new PageDimensions(PageSize.LETTER,PageOrientation.PORTRAIT);
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);

        //Se establece figura de formato y propiedades de 1ra página
        alturaRen = 14.2f;
        numPag = 0; paginaDoc = new Page(dimensions);
        // Body height: 792 − 43 − 28.35 = 720.65 points.
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        // Runs after the first page exists and before any section; it uses anchoTmp and txtTemp,
        // which the sections overwrite afterwards.
        Footer();
        numPag++;

        FormatoPrimordial();
        // Cleared before drawing so a failure in an earlier call does not stop this quote from
        // opening.
        errorPDF = false;
        DibujaPDF();
        if (!errorPDF) {
            AbreCotizacion();
        }
    }

    /**
     * Page 1 holds the banner, the plan line and the insured with their premiums. SeccionCostos
     * starts page 2 and SeccionNotasCosto continues on it. SeccionCoberturasPrimordial starts
     * page 3.
     */
    private void FormatoPrimordial()
    {
        // The banner and insured tables use literal row heights, so this 5.0 is what the page-2
        // header row picks up through ConstruyeTblHeader.
        alturaRen = 5.0f;
        SeccionPortada();
        SeccionAsegurados();
        SeccionCostos();
        SeccionNotasCosto();
        SeccionCoberturasPrimordial();
    }

    /**********************************************************************************
     * Sección Portada imagen de inicio de cotización
     *********************************************************************************/
    private void SeccionPortada()
    {
        anchoTmp.clear();
        // One 520-point column placed at the top-left of page 1's body.
        anchoTmp.add(520.0f);
        posX = 0.0f; posY = 0.0f;
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,250.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        // Row and table are both 250 points high so the banner image fills the top band; white
        // text and background keep the row itself invisible.
        renSeccion =  tblSeccion.getRows().add(250.0f,Font.getHelveticaBold(),16.0f,colorBlanco,colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        archivoImg = "src/ImgPrimordialML/Banner.jpg";
        // A missing banner file is reported on the console and in a message, and the section still
        // goes on.
        try {  imagen = new Image(archivoImg,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Banner");
        }
        renSeccion.getCells().add(imagen);
        // SeccionAsegurados starts 5 points below this new posY.
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**********************************************************************************
     * Sección de datos del plan y tabla con asegurados y su prima
     *********************************************************************************/
    private void SeccionAsegurados()
    {
        anchoTmp.clear();
        // 60 + 210 + 250 = 520.
        anchoTmp.add(60.0f); anchoTmp.add(210.0f); anchoTmp.add(250.0f);
        posX = 0.0f; posY = posY+5.0f;
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,50.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorNegro; colorFondo = colorBlanco;
        fontTexto = Font.getHelvetica(); medidaTexto = 10.0f;
        //Se crea renglón para tipo de plan
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Primordial:"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Plan Familiar"; renSeccion.getCells().add(txtTemp);
        // polizaNueva chooses the label of the third cell: new policy or renewal.
        if (datosPrimor.polizaNueva) { txtTemp = "Póliza Nueva"; }
        else { txtTemp = "Renovación"; }
        renSeccion.getCells().add(txtTemp);
        // Only the first cell is bold and blue; the other two keep the row's black Helvetica.
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        //Se crea renglón que indica con este plan respaldará a:
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        // The span of 2 covers the first two columns (270 points), so the suma-adicional note
        // lands in the third; when sumaAdicional is false a single space keeps that cell present.
        txtTemp = "Con este plan estarás respaldando a:"; renSeccion.getCells().add(txtTemp,2);
        renSeccion.getCells().getCell2(0).setTextColor(colorAzul);
        txtTemp = " ";
        if (datosPrimor.sumaAdicional) { txtTemp = "Con incremento en suma asegurada" ; }
        renSeccion.getCells().add(txtTemp);
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
        //*****************************************************************************************
        //Se crea nueva tabla con asegurados de PRIMORDIAL y su prima
        anchoTmp.clear();
        // 70 + 200 + 70 + 70 + 45 + 65 = 520; the header labels below follow this column order.
        anchoTmp.add(70.0f); anchoTmp.add(200.0f); anchoTmp.add(70.0f); anchoTmp.add(70.0f);
        anchoTmp.add(45.0f); anchoTmp.add(65.0f);
        // This table starts 5 points above the bottom of the plan table; the row added next has no
        // cells and serves as the space before the blue header.
        posX = 0.0f; posY = posY-5.0f;
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,300.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        //Se crea renglón con encabezados para tabla de asegurados
        colorTexto = colorBlanco; txtAlineado = TextAlign.CENTER; colorFondo = colorAzul;
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Asegurado"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Nombre"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Parentesco"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Sexo"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Edad"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Prima Anual"; renSeccion.getCells().add(txtTemp);
        // Data rows get gray text; colorFondo is replaced again for each row inside the loop.
        colorFondo = colorBlanco; colorTexto = colorGris;
        for (int i = 0; i < datosPrimor.listaAseg.size(); i++)
        {
            if (i % 2 == 0) { colorFondo = colorBlanco; } //Se establecen renglones alternos en color
            else { colorFondo = colorGrisClaro; }
            renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
            renSeccion.getCellDefault().setAlign(txtAlineado);
            // The first list entry is always labelled as the titular; later ones are numbered by
            // index, e.g. index 2 prints "Asegurado 2".
            if (i == 0) { renSeccion.getCells().add("Titular"); }
            else { txtTemp = "Asegurado " + i; renSeccion.getCells().add(txtTemp); }
            renSeccion.getCells().add(datosPrimor.listaAseg.get(i).getNombreAseg()); //Nombre
            renSeccion.getCells().add(datosPrimor.listaAseg.get(i).getParentescoAseg()); //Parentesco
            // Any sex code other than "M", null included, prints as Femenino; comparing from the
            // constant side avoids a null dereference.
            if ("M".equals(datosPrimor.listaAseg.get(i).getSexoAseg())) { txtTemp = "Masculino"; }
            else { txtTemp = "Femenino"; }
            renSeccion.getCells().add(txtTemp); //Sexo
            renSeccion.getCells().add(datosPrimor.listaAseg.get(i).getEdadAseg()); //Edad
            // The premium is already written with "###,###.00" by CalculosPrimor.
            renSeccion.getCells().add("$" + datosPrimor.listaAseg.get(i).getPrimaAseg()); //Prima
            // Right-aligned so the amounts line up, overriding the centered default.
            renSeccion.getCells().getCell2(5).setAlign(TextAlign.RIGHT);
            // Every cell gets a blue left rule and cell 5 also a right rule, so the rows form a
            // framed grid; cell 5's top and bottom are cleared so only the last row closes the
            // frame.
            renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde);
            renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);
            renSeccion.getCells().getCell2(5).getBorder().getTop().setWidth(0.0f);
            renSeccion.getCells().getCell2(5).getBorder().getBottom().setWidth(0.0f);
            renSeccion.getCells().getCell2(5).getBorder().getRight().setWidth(anchoBorde);
            renSeccion.getCells().getCell2(5).getBorder().getRight().setColor(colorAzul);
            // Only the last insured row gets the bottom rule; with an empty list no data row is
            // added and the box stays open below the header.
            if (i == datosPrimor.listaAseg.size() - 1)
            {
                renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCells().getCell2(5).getBorder().getBottom().setWidth(anchoBorde);
                renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
            }
        }
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**********************************************************************************
     * Sección de tabla con resumen de costos de Primordial
     *********************************************************************************/
    private void SeccionCostos()
    {
        // Page 2. Header resets posY to just below the header band.
        paginaDoc = new Page(dimensions); alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        Header();
        // Centers the 390-point table in the 520-point width: (520 − 390) / 2 = 65.
        posX = 65.0f; posY = posY + 5.0f;
        anchoTmp.clear(); anchoTmp.add(195.0f); anchoTmp.add(195.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,390.0f,500.0f); tblSeccion.getBorder().setWidth(0.0f);
        // 5.0 is the height for the title and column-header rows; the cost rows use a fixed 10
        // inside AgregaRenCosto.
        colorTexto = colorVerde; colorFondo = colorBlanco; fontTexto = Font.getHelveticaBold(); medidaTexto = 11.0f; alturaRen = 5.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        txtTemp = "¡Este es el costo de tu seguro!"; renSeccion.getCells().add(txtTemp,2);
        // CENTER remains in txtAlineado and is used later by ColorBordeCostos for every cost row.
        txtAlineado = TextAlign.CENTER; renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        colorTexto = colorBlanco; colorFondo = colorAzul; fontTexto = Font.getHelvetica(); medidaTexto = 9.0f;
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        txtTemp = "Concepto"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Primordial Familiar"; renSeccion.getCells().add(txtTemp);
        // Each data row alternates gray and white, starting with gray.
        colorTexto = colorGris; colorFondo = colorBlanco; medidaTexto = 10.0f;
        // lstFormaPago is read at the same indexFormaPago that chose the recargo rate and number
        // of payments in CalculosPrimor, so the label matches the amounts.
        AgregaRenCosto("Forma de pago", datosPrimor.lstFormaPago.get(datosPrimor.indexFormaPago));
        AgregaRenCosto("Moneda", "Pesos");
        // Amounts get a leading "$" and the "###,###.00" pattern; they are the totals
        // CalculosPrimor left in DatosPrimor.
        AgregaRenCosto("Prima neta", "$" + genSubs.FormatoNumDouble("###,###.00",datosPrimor.primaNeta));
        AgregaRenCosto("Recargo forma de pago", "$" + genSubs.FormatoNumDouble("###,###.00",datosPrimor.recargoFP));
        AgregaRenCosto("Derecho de póliza", "$" + genSubs.FormatoNumDouble("###,###.00",datosPrimor.derPolTotal));
        AgregaRenCosto("IVA", "$" + genSubs.FormatoNumDouble("###,###.00",datosPrimor.IVA));
        AgregaRenCosto("Prima total anual", "$" + genSubs.FormatoNumDouble("###,###.00",datosPrimor.primaTotal));
        // renSeccion still points at the "Prima total anual" row, so only that row turns bold;
        // these two lines must stay right after that call.
        renSeccion.getCells().getCell2(0).setFont(Font.getHelveticaBold());
        renSeccion.getCells().getCell2(1).setFont(Font.getHelveticaBold());
        //Se agregan renglones para casos de parcialidades
        if (datosPrimor.indexFormaPago > 0)
        {
            AgregaRenCosto("Primer pago", "$" + genSubs.FormatoNumDouble("###,###.00",datosPrimor.primerPago));
            AgregaRenCosto("Pagos subsecuentes", "$" + genSubs.FormatoNumDouble("###,###.00",datosPrimor.subsecuentes));
        }
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }
    /**
     * Appends one cost row (label and amount) framed by ColorBordeCostos, with the right rule on
     * the amount cell. Side effect: flips colorFondo between colorGrisClaro and colorBlanco.
     */
    private void AgregaRenCosto(String concepto, String monto)
    {
        // Toggles before adding, so the first call after colorFondo = colorBlanco gives gray; the
        // == test works because both names refer to the same RgbColor objects made in
        // ValoresConstantes.
        if (colorFondo == colorBlanco) { colorFondo = colorGrisClaro; } else { colorFondo = colorBlanco; }
        renSeccion =  tblSeccion.getRows().add(10.0f,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCells().add(concepto);
        renSeccion.getCells().add(monto);
        // ColorBordeCostos looks up cell 0, so it runs after both cells exist; the right rule then
        // goes on the amount cell.
        ColorBordeCostos(); renSeccion.getCells().getCell2(1).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(1).getBorder().getRight().setColor(colorAzul);
    }
    /**
     * Frames the current cost row: left and bottom rules on every cell; the caller adds the right
     * rule on the last cell. Values are centered and the label is left-aligned.
     */
    private void ColorBordeCostos()
    {
        // Clears all sides first so only the left and bottom rules set below remain on the row
        // default.
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde); renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde); renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
        // Relies on txtAlineado still holding CENTER from SeccionCostos.
        renSeccion.getCellDefault().setAlign(txtAlineado); renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
    }

    /**********************************************************************************
     * Sección de tabla con información, datos agente y notas de cotización
     *********************************************************************************/
    private void SeccionNotasCosto()
    {
        // Takes the current moment as the quote date shown in the agent table.
        c.setTime(new Date());
        // Continues on page 2, full width, directly under the cost table.
        posX = 0.0f; posY = posY + 5.0f;
        anchoTmp.clear(); anchoTmp.add(520.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,500.0f); tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorGris; colorFondo = colorBlanco;
        // Small 7-point text; the paragraphs are separated by blank lines inside one cell rather
        // than by separate rows.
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
        // Ends with the application version number from DatosVI.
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
        txtTemp = sdf.format(c.getTime()); renSeccion.getCells().add(txtTemp);
        // Only the value cells get the light gray background; the labels stay white.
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
        // Page 3.
        paginaDoc = new Page(dimensions); alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        Header();
        // Full-width table starting 5 points below page 3's header band.
        posX = 0.0f; posY = posY + 5.0f;
        // 280 + 70 + 100 + 70 = 520.
        anchoTmp.clear(); anchoTmp.add(280.0f); anchoTmp.add(70.0f); anchoTmp.add(100.0f); anchoTmp.add(70.0f);
        tblSeccion = CreaTabla(posX,posY,anchoTmp,520.0f,600.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        colorTexto = colorBlanco; colorFondo = colorAzul; fontTexto = Font.getHelvetica(); medidaTexto = 11.0f;
        txtAlineado = TextAlign.CENTER;
        // This first row's height is the 5.0 still left in alturaRen by the agent table in
        // SeccionNotasCosto.
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Con tu plan Primordial tendrás protección que potencializa tus coberturas\n";
        txtTemp = txtTemp + "con las siguientes indemnizaciones:";
        // The span of 4 makes the introduction one cell across all columns.
        renSeccion.getCells().add(txtTemp,4);
        //Se crea bloque para primera indemnización
        colorFondo = colorBlanco; medidaTexto = 10.0f;
        // Each indemnización block is a title row plus a text row; the text row's bottom rule
        // closes the box.
        RenIndemnizacion("1) Indemnización por diagnóstico o tratamiento", true);
        RenIndemnizacion("Paga el 100% de la Suma Asegurada definida para cada padecimiento.", false);
        //Crea renglón con encabezado de tabla de padecimientos
        colorTexto = colorAzul; txtAlineado = TextAlign.CENTER; fontTexto = Font.getHelveticaBold();
        // Column-header row of the padecimientos grid, on the white background set just above.
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(txtAlineado);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        txtTemp = "Padecimiento o procedimiento"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Familiar"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Familiar con incremento de Suma Asegurada"; renSeccion.getCells().add(txtTemp);
        txtTemp = "Período de espera"; renSeccion.getCells().add(txtTemp);
        // lstSumaPadecimiento, lstSumaAdicional and lstPeriodoEspera are read at the same index as
        // lstPadecimientos.
        tablas.CargaPadecimientos();
        // Frames the header row; it touches cell 3, so all four header cells must already be
        // added.
        BordesPadecimientos();
        // Applies to the header row only; rows made in the loop do not receive it.
        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);

        // Data rows switch to 8-point gray regular text with row height 7.
        alturaRen = 7.0f; medidaTexto = 8.0f; colorTexto = colorGris; fontTexto = Font.getHelvetica();
        for (int i = 0; i < datosPrimor.lstPadecimientos.size();i++)
        {
            renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
            renSeccion.getCellDefault().getBorder().setWidth(0.0f);
            txtTemp = datosPrimor.lstPadecimientos.get(i); renSeccion.getCells().add(txtTemp);
            // The sums print as whole numbers with the "###,###" grouping pattern.
            txtTemp = genSubs.FormatoNumInteger("###,###",datosPrimor.lstSumaPadecimiento.get(i));
            renSeccion.getCells().add(txtTemp);
            txtTemp = genSubs.FormatoNumInteger("###,###",datosPrimor.lstSumaAdicional.get(i));
            renSeccion.getCells().add(txtTemp);
            txtTemp = datosPrimor.lstPeriodoEspera.get(i); renSeccion.getCells().add(txtTemp);
            // Set after the cells are added: even indexes white, odd ones light gray, starting
            // white at index 0.
            if (i % 2 == 0) { renSeccion.getCellDefault().setBackgroundColor(colorBlanco); }
            else { renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro); }
            // Each data row gets the same grid rules as the header row.
            BordesPadecimientos();
        } //Fin for
        //*****************************************************************************************
        //Se agregan bloques para segunda y tercera indemnización
        alturaRen = 10.0f; medidaTexto = 9.0f;
        RenIndemnizacion("2) Renta diaria por hospitalización", true);
        txtTemp = "$800 diarios a partir del tercer día en caso de enfermedad ";
        txtTemp = txtTemp + "y a partir del primer día de hospitalización en caso de accidente y hasta un tope máximo de ";
        txtTemp = txtTemp + "30 días para ambos casos";
        RenIndemnizacion(txtTemp, false);
        RenIndemnizacion("3) Reembolso de gastos médicos por accidente", true);
        txtTemp = "El monto máximo de reembolso será de $15,000 o de $30,000 (de acuerdo a la cobertura contratada) por vigencia ";
        txtTemp = txtTemp + "por Asegurado para accidentes mayores a $1,000.";
        RenIndemnizacion(txtTemp, false);
        // A text row (titulo false), so this footnote closes the last box with a bottom rule.
        RenIndemnizacion("(1)Padecimiento (2) Procedimiento\nNota: Sólo se otorga una indemnización", false);
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    } //Fin SeccionCoberturasPrimordial
    /**
     * One row of a boxed indemnización block spanning the four columns. A title row (blue text)
     * gets only the side rules; a text row (gray) also closes the box with a bottom rule.
     */
    private void RenIndemnizacion(String txtRen, Boolean titulo)
    {
        // Font, size, height and colorFondo come from the caller's current fields; only the text
        // color is chosen here.
        if (titulo) { colorTexto = colorAzul; } else { colorTexto = colorGris; }
        renSeccion =  tblSeccion.getRows().add(alturaRen,fontTexto,medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCells().add(txtRen,4);
        // Cell 0 is the whole row because of the span of 4; with flags top off, right on, bottom
        // only for text rows, left on, a title row ends up with just the two side rules.
        ColorBorde(0,colorAzul,false,true,!titulo,true,anchoBorde);
    }
    /**
     * Grid for the padecimientos rows: left and bottom rules on every cell and a right rule on
     * cell 3 to close the frame. The three value columns are centered.
     */
    private void BordesPadecimientos()
    {
        // Clears every side first, then adds blue bottom and left rules on the row default.
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getBottom().setColor(colorAzul);
        renSeccion.getCellDefault().getBorder().getLeft().setWidth(anchoBorde);
        renSeccion.getCellDefault().getBorder().getTop().setWidth(0.0f);
        renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzul);
        // Only cell 3 gets a right rule, closing the grid; cells 1 to 3 are centered, cell 0 keeps
        // the row alignment.
        renSeccion.getCells().getCell2(3).getBorder().getRight().setWidth(anchoBorde);
        renSeccion.getCells().getCell2(3).getBorder().getRight().setColor(colorAzul);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
    }

    /**********************************************************************************
     * Subrutinas para manejo de bordes, encabezado y footer del documento
     *********************************************************************************/
    /**
     * Clears all four sides of the cell, then draws only the sides requested. Flags run top,
     * right, bottom, left, clockwise.
     */
    private void ColorBorde(Integer numCelda, RgbColor colorBorde, Boolean superior, Boolean derecho, Boolean inferior, Boolean izquierdo, Float anchoBorde) {
        // Clearing first makes the result depend only on the flags, not on rules set earlier on
        // this cell.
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
    /**
     * Puts the header band at the top of the current page and restarts posY below it.
     */
    private void Header()
    {
        // The header band starts at the top of the page body.
        posHeader = 0.0f;
        anchoTmp.clear(); anchoTmp.add(520.0f);
        // Reuses tblSeccion, so callers must build their own table only after Header returns.
        tblSeccion = CreaTabla(0.0f,posHeader,anchoTmp,520.0f,50.0f);
        tblSeccion.getBorder().setWidth(0.0f);
        ConstruyeTblHeader();
        paginaDoc.getElements().add(tblSeccion);
        // Measured from 0, so posY becomes the header's visible height and the next section starts
        // right under the band.
        posY = NuevaCoordenadaY(0.0f,tblSeccion);
    }
    private void ConstruyeTblHeader()
    {
        String archivoLogo = "";
        // The row height is whatever alturaRen holds when Header runs, 5.0 for both pages 2 and 3
        // in FormatoPrimordial's order.
        renSeccion =  tblSeccion.getRows().add(alturaRen,Font.getHelveticaBold(),16.0f,colorBlanco,colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0.0f);
        archivoLogo = "src/ImgPrimordialML/Pleca.png";
        // A missing image is reported and the code continues to the cell add.
        try {  logo1Met = new Image(archivoLogo,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Encabezado");
        }
        renSeccion.getCells().add(logo1Met);
    }
    private void Footer()
    {
        // The footer goes into a Template attached to the document rather than to one page.
        Template template = new Template();
        TablaFooter();
        // TablaFooter builds the table at y 0; this moves it 650 points down the page body.
        tblFooter.setY(650.0f);
        template.getElements().add(tblFooter);
        docCotiz.setTemplate(template);
    }
    private void TablaFooter()
    {
        posFooter = 0.0f;
        // 120 + 45 + 355 = 520.
        anchoTmp.clear(); anchoTmp.add(120.0f); anchoTmp.add(45.0f); anchoTmp.add(355.0f);
        tblFooter = CreaTabla(0.0f,posFooter,anchoTmp,520.0f,200.0f);
        tblFooter.getBorder().setWidth(0.0f);
        ConstruyeTblFooter();
    }
    private void ConstruyeTblFooter()
    {
        String archivoLogo = "";
        // Icon row: two image cells followed by the contact text.
        renFooter =  tblFooter.getRows().add(20.0f,Font.getHelveticaBold(),12.0f,colorAzulOscuro,RgbColor.getWhite());
        archivoLogo = "src/ImgPrimordialML/LogoFB.jpg";
        try {  logoFBX = new Image(archivoLogo,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen LogoFB");
        }
        // The image is placed in the cell before logoFBX is reassigned, so the second load does
        // not replace the first icon.
        renFooter.getCells().add(logoFBX);
        archivoLogo = "src/ImgPrimordialML/LogoX.jpg";
        try {  logoFBX = new Image(archivoLogo,0,0); }
        catch (Exception e) { System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen LogoX");
        }
        renFooter.getCells().add(logoFBX);
        txtTemp = "metlife.com.mx  |  55 5328 7000  |  800 00 METLIFE(638 5433)";
        renFooter.getCells().add(txtTemp); renFooter.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
        renFooter.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renFooter.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
        // Top, left and right rules are zeroed, as is the first cell's right rule, so only the
        // bottom side keeps its width and is colored gray.
        renFooter.getCellDefault().getBorder().getTop().setWidth(0.0f);
        renFooter.getCellDefault().getBorder().getRight().setWidth(0.0f);
        renFooter.getCellDefault().getBorder().getLeft().setWidth(0.0f);
        renFooter.getCells().getCell2(0).getBorder().getRight().setWidth(0.0f);
        renFooter.getCellDefault().getBorder().getBottom().setColor(colorGris);

        // The second and third rows are three-column spans with no rules, holding the address line
        // and the tagline.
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
     * Subrutinas para manejo de tablas en documento PDF
     *********************************************************************************/
    private Table2 CreaTabla(Float posX, Float posY, List<Float> anchoCol, Float anchoTabla, Float altoTabla)
    {
        Table2 tbl = new Table2(posX,posY,anchoTabla,altoTabla); //Se crea tabla
        // Every cell defaults to 2 points of padding and the table has no outer border.
        tbl.getCellDefault().getPadding().setValue(2.0f);
        tbl.getBorder().setWidth(0.0f);
        Integer numCols = anchoCol.size();
        // Columns are added in list order, so anchoCol runs left to right; callers keep the widths
        // summing to anchoTabla, e.g. 195 + 195 = 390 in SeccionCostos.
        for (int i = 0; i < numCols; i++) { tbl.getColumns().add(anchoCol.get(i)); } //Se crean columnas
        return tbl;
    }
    /**
     * Tables are placed by absolute y, so each section must carry the returned value forward in
     * posY; Header passes 0 to measure from the page top.
     */
    private Float NuevaCoordenadaY (Float yActual, Table2 tabla)
    {   //Redefine coordenada Y, para entonces escribir el resto de la información en Cotización
        return yActual + tabla.getVisibleHeight();
    }

    /**********************************************************************************
     * SubRutinas para generar documento y guardar en Disco Local
     *********************************************************************************/
    private void DibujaPDF()
    {   //Se imprime el documento PDF
        // A fixed name, so each quote replaces the previous one in the home folder.
        String nombreArchivo = "Primordial.pdf";
        errorPDF = false;
        String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
        Path pathArchivo = Paths.get(rutaUser);
        // The old file is deleted before drawing; if that fails, drawing is skipped and errorPDF
        // is set so AbreCotizacion does not open the old quote.
        if(Files.exists(pathArchivo))
        {
            try { //Si existe
                Files.delete(pathArchivo);//Eliminamos el archivo
                docCotiz.draw(rutaUser);
            } catch(IOException x){ //Habrá error cada que el archivo se mantenga abierto
                System.err.println(x);
                genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
                errorPDF = true;
            }
        }
        else
        {
            docCotiz.draw(rutaUser); //Creamos el contenido del archivo
            errorPDF = false;
        }
    }
    private void AbreCotizacion()
    {
        String nombreArchivo = "Primordial.pdf";
        String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
        // When the desktop API is not supported, nothing is opened and no message is shown.
        if (Desktop.isDesktopSupported())
        {
            // Opening runs on a new thread, so ImprimeCotizacion returns without waiting for the
            // viewer to start.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File myFile = new File(rutaUser);
                        Desktop.getDesktop().open(myFile);
                    } catch (IOException e) {
                        // The message is posted with Platform.runLater because JavaFX UI work
                        // belongs on the FX application thread, not on this worker thread.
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
        // Margins are in points; the side margins give the 527-point body width that the 520-point
        // tables fit into.
        margenIzquierdo = 42.5f; margenDerecho = 42.5f; margenSuperior = 43.0f; margenInferior = 28.35f;
        anchoBorde = 0.5f;
        // Colors are 0-255 RGB; colorBlanco must stay one shared object, since AgregaRenCosto
        // compares colorFondo to it by reference.
        colorAzul = new RgbColor(0,144,218); colorAzulOscuro = new RgbColor(0,97,160);
        colorBlanco = new RgbColor(255,255,255); colorGris = new RgbColor(117,120,123); colorGrisClaro = new RgbColor(241,241,241);
        colorNegro = new RgbColor(0,0,0); colorVerde = new RgbColor(164,206,78);
    }
}
