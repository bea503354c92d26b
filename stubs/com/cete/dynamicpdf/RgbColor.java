// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

/** A colour given by red, green and blue components from 0 to 255. */
public class RgbColor {
    private static final RgbColor WHITE = new RgbColor(255, 255, 255);

    private final int red;
    private final int green;
    private final int blue;

    public RgbColor(int red, int green, int blue) {
        this.red = clamp(red);
        this.green = clamp(green);
        this.blue = clamp(blue);
    }

    public static RgbColor getWhite() {
        return WHITE;
    }

    /** Used by the stand-in's own drawing code: the components as PDF values from 0 to 1. */
    public float[] toPdfComponents() {
        return new float[] { red / 255f, green / 255f, blue / 255f };
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
