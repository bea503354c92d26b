// Stand-in for DynamicPDF Generator for Java, written for this project from how its callers use it.
// It is not the commercial library: it lays out and draws through Apache PDFBox.
package com.cete.dynamicpdf;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

/** A PDF document: its pages, an optional template repeated on every page, and its info fields. */
public class Document {
    private final PageList pages = new PageList();
    private Template template;
    private String creator;
    private String author;
    private String title;

    public Document() {
    }

    /**
     * The maker's licence check. This stand-in accepts no key: it always returns false, and
     * nothing else looks at the result.
     */
    public static boolean addLicense(String key) {
        return false;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PageList getPages() {
        return pages;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    /**
     * Lays out and writes the whole document to the file at filePath, replacing it. A failure to
     * write is thrown as an UncheckedIOException.
     */
    public void draw(String filePath) {
        try (PDDocument pdf = new PDDocument()) {
            PDDocumentInformation info = pdf.getDocumentInformation();
            info.setCreator(creator);
            info.setAuthor(author);
            info.setTitle(title);
            for (Page page : pages.items) {
                PageDimensions dims = page.getDimensions();
                PDPage pdPage = new PDPage(new PDRectangle(dims.getWidth(), dims.getHeight()));
                pdf.addPage(pdPage);
                float bodyLeft = dims.getLeftMargin();
                float bodyTop = dims.getHeight() - dims.getTopMargin();
                try (PDPageContentStream content = new PDPageContentStream(pdf, pdPage)) {
                    if (template != null) {
                        for (PageElement element : template.getElements().items) {
                            element.draw(pdf, content, bodyLeft, bodyTop);
                        }
                    }
                    for (PageElement element : page.getElements().items) {
                        element.draw(pdf, content, bodyLeft, bodyTop);
                    }
                }
            }
            pdf.save(new File(filePath));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write the PDF " + filePath, e);
        }
    }
}
