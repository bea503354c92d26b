// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;

/**
 * Default cell settings of a table or a row. A cell takes each setting from itself, else from its
 * row's defaults, else from its table's defaults, else the built-in default.
 */
public class CellDefault {
    TextAlign align;
    VAlign vAlign;
    RgbColor backgroundColor;
    final Padding padding = new Padding();
    final Border border = new Border();

    CellDefault() {
    }

    public void setAlign(TextAlign align) {
        this.align = align;
    }

    public void setVAlign(VAlign vAlign) {
        this.vAlign = vAlign;
    }

    public void setBackgroundColor(RgbColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Padding getPadding() {
        return padding;
    }

    public Border getBorder() {
        return border;
    }
}
