// Stand-in for the server/client UI framework: transferred data by flavor.
package com.ulcjava.base.application.dnd;

import java.util.HashMap;
import java.util.Map;

public class Transferable {
    private final Map<DataFlavor, Object> fData = new HashMap<DataFlavor, Object>();

    public void addTransferData(DataFlavor flavor, Object data) {
        fData.put(flavor, data);
    }

    public Object getTransferData(DataFlavor flavor) {
        return fData.get(flavor);
    }
}
