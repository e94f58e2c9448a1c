// Stand-in for the server/client UI framework: a colour on the server side; the client half gets
// a java.awt.Color.
package com.ulcjava.base.application.util;

public class Color extends java.awt.Color {
    public static final Color white = new Color(255, 255, 255);
    public static final Color black = new Color(0, 0, 0);

    public Color(int red, int green, int blue) {
        super(red, green, blue);
    }
}
