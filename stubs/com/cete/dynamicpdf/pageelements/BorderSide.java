// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.RgbColor;

/** One side of a border. A width or colour never set falls back to the next level's. */
public class BorderSide {
    Float width;
    RgbColor color;

    BorderSide() {
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setColor(RgbColor color) {
        this.color = color;
    }
}
