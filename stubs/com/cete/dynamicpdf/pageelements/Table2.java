// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import com.cete.dynamicpdf.PageElement;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;

/**
 * A table placed at x, y (from the top-left of the page body, y down) with a width and a height.
 * Rows are stacked from the top; each row is as tall as its minimum height or its tallest cell
 * (content plus padding), whichever is more. Only the rows that fit within the table's height are
 * drawn (the first row always is); getVisibleHeight is their total height. The table's own border
 * is drawn around the drawn rows, 1 point wide unless set.
 */
public class Table2 extends PageElement {
    private final float x;
    private float y;
    private final float width;
    private final float height;
    private final Column2List columns = new Column2List();
    private final Row2List rows = new Row2List(this);
    private final CellDefault cellDefault = new CellDefault();
    private final Border border = new Border();

    public Table2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Column2List getColumns() {
        return columns;
    }

    public Row2List getRows() {
        return rows;
    }

    public CellDefault getCellDefault() {
        return cellDefault;
    }

    public Border getBorder() {
        return border;
    }

    public void setY(float y) {
        this.y = y;
    }

    /** Total height of the rows that fit within the table's height, as laid out now. */
    public float getVisibleHeight() {
        float total = 0;
        for (RowLayout r : layout()) {
            total += r.height;
        }
        return total;
    }

    // ---- layout ----

    /** A cell with its place in the row: offset from the table's left edge and width. */
    private static final class Placed {
        final Cell2 cell;
        final float left;
        final float width;

        Placed(Cell2 cell, float left, float width) {
            this.cell = cell;
            this.left = left;
            this.width = width;
        }

        float inner() {
            return width - 2 * cell.padding();
        }
    }

    private static final class RowLayout {
        final List<Placed> cells = new ArrayList<>();
        float top;
        float height;
    }

    /** Lays out the rows that fit. */
    private List<RowLayout> layout() {
        List<Float> widths = columns.widths;
        List<RowLayout> result = new ArrayList<>();
        float top = 0;
        for (Row2 row : rows.items) {
            RowLayout r = new RowLayout();
            int col = 0;
            float left = 0;
            for (Cell2 cell : row.getCells().items) {
                if (col >= widths.size()) {
                    break;
                }
                int span = Math.min(cell.colspan, widths.size() - col);
                float w = 0;
                for (int i = 0; i < span; i++) {
                    w += widths.get(col + i);
                }
                r.cells.add(new Placed(cell, left, w));
                left += w;
                col += span;
            }
            float h = row.minHeight;
            for (Placed p : r.cells) {
                h = Math.max(h, p.cell.contentHeight(p.inner()) + 2 * p.cell.padding());
            }
            r.top = top;
            r.height = h;
            if (!result.isEmpty() && top + h > height + 0.01f) {
                break;
            }
            result.add(r);
            top += h;
        }
        return result;
    }

    // ---- drawing ----

    @Override
    protected void draw(PDDocument document, PDPageContentStream cs, float bodyLeft, float bodyTop)
            throws IOException {
        List<RowLayout> layout = layout();
        float tableLeft = bodyLeft + x;
        float tableTop = bodyTop - y;

        // Backgrounds first, so that no cell paints over a neighbour's border.
        for (RowLayout r : layout) {
            for (Placed p : r.cells) {
                RgbColor bg = p.cell.background();
                if (bg != null) {
                    fill(cs, bg);
                    cs.addRect(tableLeft + p.left, tableTop - r.top - r.height, p.width, r.height);
                    cs.fill();
                }
            }
        }
        for (RowLayout r : layout) {
            for (Placed p : r.cells) {
                drawContent(document, cs, p, tableLeft + p.left, tableTop - r.top, r.height);
            }
        }
        cs.setLineCapStyle(2);
        for (RowLayout r : layout) {
            for (Placed p : r.cells) {
                float l = tableLeft + p.left;
                float rt = l + p.width;
                float t = tableTop - r.top;
                float b = t - r.height;
                side(cs, p.cell, Border::getTop, l, t, rt, t);
                side(cs, p.cell, Border::getRight, rt, t, rt, b);
                side(cs, p.cell, Border::getBottom, l, b, rt, b);
                side(cs, p.cell, Border::getLeft, l, t, l, b);
            }
        }
        if (!layout.isEmpty()) {
            float b = tableTop - getVisibleHeight();
            float rt = tableLeft + width;
            outline(cs, border.top, tableLeft, tableTop, rt, tableTop);
            outline(cs, border.right, rt, tableTop, rt, b);
            outline(cs, border.bottom, tableLeft, b, rt, b);
            outline(cs, border.left, tableLeft, tableTop, tableLeft, b);
        }
    }

    private void drawContent(PDDocument document, PDPageContentStream cs, Placed p, float left, float top,
            float rowHeight) throws IOException {
        Cell2 cell = p.cell;
        float pad = cell.padding();
        float inner = p.inner();
        float contentHeight = cell.contentHeight(inner);
        float contentTop = top - pad;
        if (cell.vAlign() == VAlign.CENTER) {
            contentTop = top - (rowHeight - contentHeight) / 2;
        }
        TextAlign align = cell.align();
        if (cell.image != null) {
            float[] size = cell.imageSize(inner);
            float ix = left + pad + offset(align, inner, size[0]);
            PDImageXObject xo = cell.image.toXObject(document);
            cs.drawImage(xo, ix, contentTop - size[1], size[0], size[1]);
            return;
        }
        if (cell.text == null) {
            return;
        }
        float fontSize = cell.fontSize();
        float leading = fontSize * Cell2.LEADING;
        float baseline = contentTop - fontSize * Cell2.BASELINE;
        fill(cs, cell.textColor());
        for (String line : cell.lines(inner)) {
            if (!line.isEmpty()) {
                float lineWidth = cell.font().getTextWidth(line, fontSize);
                cs.beginText();
                cs.setFont(cell.font().getPdfFont(), fontSize);
                cs.newLineAtOffset(left + pad + offset(align, inner, lineWidth), baseline);
                cs.showText(line);
                cs.endText();
            }
            baseline -= leading;
        }
    }

    private static float offset(TextAlign align, float available, float used) {
        if (align == TextAlign.CENTER) {
            return (available - used) / 2;
        }
        if (align == TextAlign.RIGHT) {
            return available - used;
        }
        return 0;
    }

    private static void side(PDPageContentStream cs, Cell2 cell, Function<Border, BorderSide> which, float x1,
            float y1, float x2, float y2) throws IOException {
        line(cs, cell.sideWidth(which), cell.sideColor(which), x1, y1, x2, y2);
    }

    private static void outline(PDPageContentStream cs, BorderSide s, float x1, float y1, float x2, float y2)
            throws IOException {
        line(cs, s.width != null ? s.width : Cell2.DEFAULT_BORDER_WIDTH,
                s.color != null ? s.color : new RgbColor(0, 0, 0), x1, y1, x2, y2);
    }

    private static void line(PDPageContentStream cs, float w, RgbColor color, float x1, float y1, float x2,
            float y2) throws IOException {
        if (w <= 0) {
            return;
        }
        cs.setLineWidth(w);
        float[] v = color.toPdfComponents();
        cs.setStrokingColor(v[0], v[1], v[2]);
        cs.moveTo(x1, y1);
        cs.lineTo(x2, y2);
        cs.stroke();
    }

    private static void fill(PDPageContentStream cs, RgbColor c) throws IOException {
        float[] v = c.toPdfComponents();
        cs.setNonStrokingColor(v[0], v[1], v[2]);
    }
}
