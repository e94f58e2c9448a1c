// Stand-in for the server/client UI framework: decides what a component accepts when data is
// dropped on it.
package com.ulcjava.base.application.dnd;

import com.ulcjava.base.application.ULCComponent;

import java.io.Serializable;

public abstract class TransferHandler implements Serializable {
    public int getSourceActions(ULCComponent component) {
        return 0;
    }

    public int getTargetActions(ULCComponent component) {
        return 0;
    }

    public boolean importData(ULCComponent component, Transferable transferable) {
        return false;
    }

    public void exportDone(ULCComponent component, Transferable transferable, int action) {
    }
}
