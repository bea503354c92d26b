// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

/** Paper sizes, in points. */
public enum PageSize {
    LETTER(612f, 792f);

    final float width;
    final float height;

    PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
