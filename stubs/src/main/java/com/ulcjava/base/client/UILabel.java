// Stand-in for the server/client UI framework: client half of a label.
package com.ulcjava.base.client;

import javax.swing.JLabel;

public class UILabel extends UIComponent {
    @Override
    protected Object createBasicObject(Object[] arguments) {
        return new JLabel();
    }
}
