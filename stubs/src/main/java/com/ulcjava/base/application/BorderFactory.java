// Stand-in for the server/client UI framework: creates borders that turn into Swing borders on the
// client.
package com.ulcjava.base.application;

import com.ulcjava.base.application.border.ULCAbstractBorder;
import com.ulcjava.base.application.util.Color;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public final class BorderFactory {
    private BorderFactory() {
    }

    public static ULCAbstractBorder createTitledBorder(final String title) {
        return new ULCAbstractBorder() {
            public Border createBasicBorder() {
                return new TitledBorder(title);
            }
        };
    }

    public static ULCAbstractBorder createEmptyBorder(final int top, final int left, final int bottom, final int right) {
        return new ULCAbstractBorder() {
            public Border createBasicBorder() {
                return new EmptyBorder(top, left, bottom, right);
            }
        };
    }

    public static ULCAbstractBorder createLineBorder(final Color color, final int thickness) {
        return new ULCAbstractBorder() {
            public Border createBasicBorder() {
                return new LineBorder(new java.awt.Color(color.getRGB(), true), thickness);
            }
        };
    }
}
