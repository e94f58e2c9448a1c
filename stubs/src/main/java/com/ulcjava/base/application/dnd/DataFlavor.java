// Stand-in for the server/client UI framework: names a kind of transferred data.
package com.ulcjava.base.application.dnd;

import java.io.Serializable;

public final class DataFlavor implements Serializable {
    public static final DataFlavor DROP_FLAVOR = new DataFlavor();
    public static final DataFlavor DRAG_FLAVOR = new DataFlavor();

    private DataFlavor() {
    }
}
