// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

import java.util.ArrayList;
import java.util.List;

/** The pages of a document, in order. */
public class PageList {
    final List<Page> items = new ArrayList<>();

    PageList() {
    }

    public void add(Page page) {
        items.add(page);
    }
}
