// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.RgbColor;

/** A table row: its cells, its font, size and text colour, and its default cell settings. */
public class Row2 {
    final Table2 table;
    final float minHeight;
    final Font font;
    final float fontSize;
    final RgbColor textColor;
    private final Cell2List cells = new Cell2List(this);
    private final CellDefault cellDefault = new CellDefault();

    Row2(Table2 table, float minHeight, Font font, float fontSize, RgbColor textColor) {
        this.table = table;
        this.minHeight = minHeight;
        this.font = font;
        this.fontSize = fontSize;
        this.textColor = textColor;
    }

    public Cell2List getCells() {
        return cells;
    }

    public CellDefault getCellDefault() {
        return cellDefault;
    }
}
