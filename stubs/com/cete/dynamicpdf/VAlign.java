// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

/** Vertical alignment of a cell's content inside its row. TOP is the default. */
public enum VAlign {
    TOP, CENTER
}
