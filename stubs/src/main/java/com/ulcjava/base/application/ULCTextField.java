// Stand-in for the server/client UI framework: server half of a text field; the client reports
// the typed text back.
package com.ulcjava.base.application;

import com.ulcjava.base.server.IDispatcher;

public class ULCTextField extends ULCComponent {
    private final int fColumns;
    private String fText;

    public ULCTextField(int columns) {
        fColumns = columns;
    }

    public String getText() {
        return fText;
    }

    public void setText(String text) {
        fText = (String) setStateUI("text", fText, text);
    }

    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UITextField";
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        setStateUI("columns", 0, fColumns);
        setStateUI("text", null, fText);
    }

    @Override
    protected IDispatcher createDispatcher() {
        return new ULCTextFieldDispatcher(this);
    }

    public static class ULCTextFieldDispatcher extends ULCComponentDispatcher {
        private final ULCTextField fTextField;

        public ULCTextFieldDispatcher(ULCTextField textField) {
            super(textField);
            fTextField = textField;
        }

        public void updateText(String text) {
            fTextField.fText = text;
        }
    }
}
