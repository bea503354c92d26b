// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

/** Page size, orientation and margins (in points). Margins start at 0. */
public class PageDimensions {
    private final float width;
    private final float height;
    private float leftMargin;
    private float topMargin;
    private float rightMargin;
    private float bottomMargin;

    public PageDimensions(PageSize size, PageOrientation orientation) {
        this.width = size.width;
        this.height = size.height;
    }

    public void setLeftMargin(float margin) {
        this.leftMargin = margin;
    }

    public void setTopMargin(float margin) {
        this.topMargin = margin;
    }

    public void setRightMargin(float margin) {
        this.rightMargin = margin;
    }

    public void setBottomMargin(float margin) {
        this.bottomMargin = margin;
    }

    /** The body: the area inside the margins, as the margins are at the time of the call. */
    public Body getBody() {
        return new Body(height - topMargin - bottomMargin);
    }

    float getWidth() {
        return width;
    }

    float getHeight() {
        return height;
    }

    float getLeftMargin() {
        return leftMargin;
    }

    float getTopMargin() {
        return topMargin;
    }

    /** The area of a page inside its margins. */
    public static class Body {
        private final float height;

        Body(float height) {
            this.height = height;
        }

        public float getHeight() {
            return height;
        }
    }
}
