// Stand-in for the server/client UI framework: client half of a pane with a border layout.
package com.ulcjava.base.client;

import java.awt.BorderLayout;

public class UIBorderLayoutPane extends UIContainer {
    @Override
    protected Object createBasicObject(Object[] arguments) {
        BasicPanel panel = new BasicPanel(this);
        panel.setLayout(new BorderLayout());
        return panel;
    }
}
