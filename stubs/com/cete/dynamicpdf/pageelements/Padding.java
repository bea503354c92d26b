// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

/** The space between a cell's edges and its content, the same on all four sides. */
public class Padding {
    Float value;

    Padding() {
    }

    public void setValue(float value) {
        this.value = value;
    }
}
