// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

/** Page orientation. Portrait keeps the paper size's width and height as they are. */
public enum PageOrientation {
    PORTRAIT
}
