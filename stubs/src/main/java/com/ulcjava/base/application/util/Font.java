// Stand-in for the server/client UI framework: a font on the server side; the client half gets a
// java.awt.Font.
package com.ulcjava.base.application.util;

public class Font extends java.awt.Font {
    public Font(String name, int style, int size) {
        super(name, style, size);
    }
}
