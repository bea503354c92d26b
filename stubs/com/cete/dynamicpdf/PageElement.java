// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Something placed on a page or template. Its coordinates are relative to the top-left corner of
 * the page body (the area inside the margins), with y growing downward.
 */
public abstract class PageElement {

    /**
     * Draws the element. bodyLeft and bodyTop are the PDF coordinates (origin bottom-left, y up) of
     * the body's top-left corner.
     */
    protected abstract void draw(PDDocument document, PDPageContentStream content, float bodyLeft, float bodyTop)
            throws IOException;
}
