// Stand-in for the server/client UI framework: server half of a label.
package com.ulcjava.base.application;

public class ULCLabel extends ULCComponent implements IRendererComponent {
    private final String fText;

    public ULCLabel() {
        this(null);
    }

    public ULCLabel(String text) {
        fText = text;
    }

    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UILabel";
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        setStateUI("text", null, fText);
    }
}
