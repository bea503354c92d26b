// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

import java.util.ArrayList;
import java.util.List;

/** The elements of a page or template, drawn in the order they were added. */
public class ElementList {
    final List<PageElement> items = new ArrayList<>();

    ElementList() {
    }

    public void add(PageElement element) {
        items.add(element);
    }
}
