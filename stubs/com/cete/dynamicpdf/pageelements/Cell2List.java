// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a row, left to right. Each cell takes the next free column and spans colspan
 * columns; a span is cut at the last column, and a cell with no column left is not drawn.
 * getCell2 counts cells as added, so a spanned cell counts once.
 */
public class Cell2List {
    private final Row2 row;
    final List<Cell2> items = new ArrayList<>();

    Cell2List(Row2 row) {
        this.row = row;
    }

    /** A text cell; "\n" starts a new line. A null text is drawn as empty. */
    public Cell2 add(String text) {
        return add(text, 1);
    }

    public Cell2 add(String text, int colspan) {
        return addCell(new Cell2(row, text, null, colspan));
    }

    /** An image cell. A null image leaves the cell empty. */
    public Cell2 add(Image image) {
        return add(image, 1);
    }

    public Cell2 add(Image image, int colspan) {
        return addCell(new Cell2(row, null, image, colspan));
    }

    public Cell2 getCell2(int index) {
        return items.get(index);
    }

    private Cell2 addCell(Cell2 cell) {
        items.add(cell);
        return cell;
    }
}
