// Stand-in for the server/client UI framework: client half of a text field; updateToModel sends
// the text to the server half.
package com.ulcjava.base.client;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class UITextField extends UIComponent {
    protected String fLastInput;

    @Override
    protected Object createBasicObject(Object[] arguments) {
        return new BasicTextField(this);
    }

    public JTextComponent getBasicTextComponent() {
        return (JTextComponent) getBasicObject();
    }

    protected void setText(String text) {
        fLastInput = text;
        getBasicTextComponent().setText(text);
    }

    protected void updateToModel(boolean sendNow) {
        updateStateULC("text", getBasicTextComponent().getText());
    }

    public static class BasicTextField extends JTextField {
        public BasicTextField(UITextField owner) {
        }
    }
}
