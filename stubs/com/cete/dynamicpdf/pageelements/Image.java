// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * An image read from a file (JPEG, PNG, GIF or BMP). The file is read when the image is made;
 * an UncheckedIOException is thrown when it cannot be read. Its natural size is one point per
 * pixel. The x and y given are not used: the callers only place images in table cells, and a cell
 * positions its image itself.
 */
public class Image {
    private final String path;
    private final byte[] data;
    final float width;
    final float height;
    private PDDocument cachedFor;
    private PDImageXObject cachedObject;

    public Image(String filePath, float x, float y) {
        this.path = filePath;
        try {
            this.data = Files.readAllBytes(Paths.get(filePath));
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img == null) {
                throw new IOException("Not a readable image: " + filePath);
            }
            this.width = img.getWidth();
            this.height = img.getHeight();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read image " + filePath, e);
        }
    }

    /** The PDF image object for a document, made once per document. */
    PDImageXObject toXObject(PDDocument document) throws IOException {
        if (cachedFor != document) {
            cachedObject = PDImageXObject.createFromByteArray(document, data, path);
            cachedFor = document;
        }
        return cachedObject;
    }
}
