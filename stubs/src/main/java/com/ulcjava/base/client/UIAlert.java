// Stand-in for the server/client UI framework: client half of a message dialog.
package com.ulcjava.base.client;

import javax.swing.JOptionPane;

public class UIAlert extends UIProxy {
    @Override
    protected Object createBasicObject(Object[] arguments) {
        return new JOptionPane();
    }

    public void show(String title, String message, String buttonLabel, int messageType) {
        JOptionPane pane = (JOptionPane) getBasicObject();
        pane.setMessage(message);
        pane.setMessageType(messageType);
        pane.setOptions(new Object[] {buttonLabel});
        pane.createDialog(title).setVisible(true);
    }
}
