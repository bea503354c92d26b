// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

/** The four sides of a cell's or table's border. */
public class Border {
    final BorderSide top = new BorderSide();
    final BorderSide right = new BorderSide();
    final BorderSide bottom = new BorderSide();
    final BorderSide left = new BorderSide();

    Border() {
    }

    /** Sets the width of all four sides. */
    public void setWidth(float width) {
        top.setWidth(width);
        right.setWidth(width);
        bottom.setWidth(width);
        left.setWidth(width);
    }

    public BorderSide getTop() {
        return top;
    }

    public BorderSide getRight() {
        return right;
    }

    public BorderSide getBottom() {
        return bottom;
    }

    public BorderSide getLeft() {
        return left;
    }
}
