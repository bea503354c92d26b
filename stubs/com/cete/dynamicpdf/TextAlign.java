// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

/** Horizontal alignment of a cell's text or image. LEFT is the default. */
public enum TextAlign {
    LEFT, CENTER, RIGHT
}
