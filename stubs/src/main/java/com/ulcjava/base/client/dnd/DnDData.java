// Stand-in for the server/client UI framework: data dragged on the client.
package com.ulcjava.base.client.dnd;

public class DnDData {
    private final String fTextualRepresentation;

    public DnDData(String textualRepresentation) {
        fTextualRepresentation = textualRepresentation;
    }

    public String getTextualRepresentation() {
        return fTextualRepresentation;
    }
}
