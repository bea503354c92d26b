// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

/** Elements drawn on every page of the document it is set on, underneath each page's own elements. */
public class Template {
    private final ElementList elements = new ElementList();

    public Template() {
    }

    public ElementList getElements() {
        return elements;
    }
}
