// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

/** One page of a document. */
public class Page {
    private final PageDimensions dimensions;
    private final ElementList elements = new ElementList();

    public Page(PageDimensions dimensions) {
        this.dimensions = dimensions;
    }

    public PageDimensions getDimensions() {
        return dimensions;
    }

    public ElementList getElements() {
        return elements;
    }
}
