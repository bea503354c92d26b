// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import java.util.ArrayList;
import java.util.List;

/** The column widths of a table, left to right. */
public class Column2List {
    final List<Float> widths = new ArrayList<>();

    Column2List() {
    }

    public void add(float width) {
        widths.add(width);
    }
}
