// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.Normalizer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * A font: one of the PDF standard fonts (not embedded, WinAnsi encoding). Characters that
 * encoding cannot show are replaced: first by their base letter without accents, when that one
 * can be shown, otherwise by "?".
 */
public class Font {
    private static final Font HELVETICA = new Font(Standard14Fonts.FontName.HELVETICA);
    private static final Font HELVETICA_BOLD = new Font(Standard14Fonts.FontName.HELVETICA_BOLD);

    private final PDType1Font pdFont;
    private final Map<Integer, String> replacements = new ConcurrentHashMap<>();

    private Font(Standard14Fonts.FontName name) {
        this.pdFont = new PDType1Font(name);
    }

    public static Font getHelvetica() {
        return HELVETICA;
    }

    public static Font getHelveticaBold() {
        return HELVETICA_BOLD;
    }

    /** Used by the stand-in's own drawing code: the PDFBox font. */
    public PDFont getPdfFont() {
        return pdFont;
    }

    /**
     * Used by the stand-in's own drawing code: the text with every character this font cannot
     * show replaced (tabs become spaces, other control characters are dropped). Line breaks must
     * be split off before.
     */
    public String toShowable(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        text.codePoints().forEach(cp -> sb.append(replacements.computeIfAbsent(cp, this::replacement)));
        return sb.toString();
    }

    /** Used by the stand-in's own drawing code: the width in points of showable text at a size. */
    public float getTextWidth(String showableText, float size) {
        try {
            return pdFont.getStringWidth(showableText) / 1000f * size;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String replacement(int cp) {
        if (cp == '\t') {
            return " ";
        }
        if (Character.isISOControl(cp)) {
            return "";
        }
        String s = new String(Character.toChars(cp));
        if (canShow(s)) {
            return s;
        }
        String base = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        if (!base.isEmpty() && canShow(base)) {
            return base;
        }
        return "?";
    }

    private boolean canShow(String s) {
        try {
            pdFont.encode(s);
            return true;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }
}
