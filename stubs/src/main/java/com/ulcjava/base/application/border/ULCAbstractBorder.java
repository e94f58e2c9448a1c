// Stand-in for the server/client UI framework: a border; the client half shows it as the Swing
// border it creates.
package com.ulcjava.base.application.border;

import java.io.Serializable;

import javax.swing.border.Border;

public abstract class ULCAbstractBorder implements Serializable {
    public abstract Border createBasicBorder();
}
