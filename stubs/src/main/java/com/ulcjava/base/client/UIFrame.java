// Stand-in for the server/client UI framework: client half of a frame; its children go into the
// content pane.
package com.ulcjava.base.client;

import java.awt.Container;

import javax.swing.JFrame;

public class UIFrame extends UIContainer {
    @Override
    protected Object createBasicObject(Object[] arguments) {
        return new JFrame((String) arguments[0]);
    }

    public JFrame getBasicFrame() {
        return (JFrame) getBasicObject();
    }

    @Override
    public Container getBasicContainer() {
        return getBasicFrame().getContentPane();
    }

    public void setIconImage(UIIcon icon) {
        getBasicFrame().setIconImage(icon == null ? null : icon.getBasicIcon().getImage());
    }

    public void setVisible(boolean visible) {
        JFrame frame = getBasicFrame();
        if (visible && !frame.isDisplayable()) {
            frame.pack();
            frame.setLocationRelativeTo(null);
        }
        frame.setVisible(visible);
    }
}
