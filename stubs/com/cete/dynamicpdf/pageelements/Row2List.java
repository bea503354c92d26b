// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import java.util.ArrayList;
import java.util.List;

import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.RgbColor;

/** The rows of a table, top to bottom. */
public class Row2List {
    private final Table2 table;
    final List<Row2> items = new ArrayList<>();

    Row2List(Table2 table) {
        this.table = table;
    }

    /**
     * Adds a row. minHeight is the least height of the row; it grows to its tallest cell. The
     * font, size and text colour are the row's; the background colour becomes the row's default
     * cell background.
     */
    public Row2 add(float minHeight, Font font, float fontSize, RgbColor textColor, RgbColor backgroundColor) {
        Row2 row = new Row2(table, minHeight, font, fontSize, textColor);
        row.getCellDefault().setBackgroundColor(backgroundColor);
        items.add(row);
        return row;
    }

    public Row2 getRow2(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
