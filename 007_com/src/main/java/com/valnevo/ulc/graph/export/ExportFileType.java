package com.valnevo.ulc.graph.export;

/**
 * Image formats of ULCGraphComponent.exportDiagram; the extension is the ImageIO format name.
 */
public enum ExportFileType {
    /**
     * Each constant holds the lower-case name, e.g. "png" for PNG.
     */
    PNG("png"), GIF("gif"), JPG("jpg"), BMP("bmp");

    public final String fExtension;

    ExportFileType(String inExtension) {
        fExtension = inExtension;
    }
}
