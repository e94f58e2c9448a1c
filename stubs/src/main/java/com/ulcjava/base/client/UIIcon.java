// Stand-in for the server/client UI framework: client half of an image icon.
package com.ulcjava.base.client;

import java.net.URL;

import javax.swing.ImageIcon;

public class UIIcon extends UIProxy {
    @Override
    protected Object createBasicObject(Object[] arguments) {
        return new ImageIcon((URL) arguments[0]);
    }

    public ImageIcon getBasicIcon() {
        return (ImageIcon) getBasicObject();
    }
}
