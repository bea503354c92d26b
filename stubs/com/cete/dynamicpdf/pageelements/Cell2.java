// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;

/**
 * A table cell holding text or an image. Settings left unset here come from the row's defaults,
 * then the table's defaults, then the built-in defaults: left, top, no background, border sides
 * 1 point wide in black. Padding comes from the row's, else the table's defaults, else 2. Font
 * and text colour, unless set here, come from the row.
 */
public class Cell2 {
    static final float DEFAULT_PADDING = 2f;
    static final float DEFAULT_BORDER_WIDTH = 1f;
    /** Line height as a multiple of the font size. */
    static final float LEADING = 1.2f;
    /** From the top of a line to its baseline, as a multiple of the font size. */
    static final float BASELINE = 0.856f;
    private static final RgbColor BLACK = new RgbColor(0, 0, 0);

    private final Row2 row;
    final String text;
    final Image image;
    final int colspan;
    private TextAlign align;
    private VAlign vAlign;
    private Font font;
    private RgbColor textColor;
    private RgbColor backgroundColor;
    private final Border border = new Border();

    Cell2(Row2 row, String text, Image image, int colspan) {
        this.row = row;
        this.text = text;
        this.image = image;
        this.colspan = Math.max(1, colspan);
    }

    public void setAlign(TextAlign align) {
        this.align = align;
    }

    public void setVAlign(VAlign vAlign) {
        this.vAlign = vAlign;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setTextColor(RgbColor textColor) {
        this.textColor = textColor;
    }

    public void setBackgroundColor(RgbColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Border getBorder() {
        return border;
    }

    // ---- settings after fall-back ----

    private CellDefault rowDefault() {
        return row.getCellDefault();
    }

    private CellDefault tableDefault() {
        return row.table.getCellDefault();
    }

    TextAlign align() {
        return first(align, rowDefault().align, tableDefault().align, TextAlign.LEFT);
    }

    VAlign vAlign() {
        return first(vAlign, rowDefault().vAlign, tableDefault().vAlign, VAlign.TOP);
    }

    RgbColor background() {
        return first(backgroundColor, rowDefault().backgroundColor, tableDefault().backgroundColor, null);
    }

    float padding() {
        return first(rowDefault().padding.value, tableDefault().padding.value, DEFAULT_PADDING);
    }

    Font font() {
        return first(font, row.font, Font.getHelvetica());
    }

    float fontSize() {
        return row.fontSize;
    }

    RgbColor textColor() {
        return first(textColor, row.textColor, BLACK);
    }

    float sideWidth(Function<Border, BorderSide> side) {
        return first(side.apply(border).width, side.apply(rowDefault().border).width,
                side.apply(tableDefault().border).width, DEFAULT_BORDER_WIDTH);
    }

    RgbColor sideColor(Function<Border, BorderSide> side) {
        return first(side.apply(border).color, side.apply(rowDefault().border).color,
                side.apply(tableDefault().border).color, BLACK);
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T v : values) {
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    // ---- layout ----

    /** The text's lines, wrapped to innerWidth, with characters the font cannot show replaced. */
    List<String> lines(float innerWidth) {
        List<String> lines = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return lines;
        }
        Font f = font();
        float size = fontSize();
        for (String paragraph : text.split("\n", -1)) {
            wrap(f.toShowable(paragraph), f, size, innerWidth, lines);
        }
        return lines;
    }

    /** Height of the content without padding. */
    float contentHeight(float innerWidth) {
        if (image != null) {
            return imageSize(innerWidth)[1];
        }
        return lines(innerWidth).size() * fontSize() * LEADING;
    }

    /** Drawn width and height of the image: natural size, scaled down to fit innerWidth. */
    float[] imageSize(float innerWidth) {
        float w = image.width;
        float h = image.height;
        if (w > innerWidth && innerWidth > 0) {
            h = h * innerWidth / w;
            w = innerWidth;
        }
        return new float[] { w, h };
    }

    /**
     * Greedy word wrap: a paragraph that fits stays as it is (spaces included); otherwise lines
     * break at the last space that fits (the space is dropped), or inside a word too long for a line.
     */
    private static void wrap(String s, Font f, float size, float maxWidth, List<String> out) {
        if (f.getTextWidth(s, size) <= maxWidth) {
            out.add(s);
            return;
        }
        int start = 0;
        while (start < s.length()) {
            float width = 0;
            int lastSpace = -1;
            int i = start;
            while (i < s.length()) {
                float cw = f.getTextWidth(String.valueOf(s.charAt(i)), size);
                if (width + cw > maxWidth && i > start) {
                    break;
                }
                if (s.charAt(i) == ' ') {
                    lastSpace = i;
                }
                width += cw;
                i++;
            }
            if (i >= s.length()) {
                out.add(s.substring(start));
                return;
            }
            int end;
            if (s.charAt(i) == ' ') {
                end = i;
            } else if (lastSpace > start) {
                end = lastSpace;
            } else {
                end = i;
            }
            out.add(s.substring(start, end));
            start = end;
            while (start < s.length() && s.charAt(start) == ' ') {
                start++;
            }
        }
    }
}
