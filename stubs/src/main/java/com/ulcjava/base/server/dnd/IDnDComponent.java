// Stand-in for the server/client UI framework: a component that takes part in drag and drop.
package com.ulcjava.base.server.dnd;

import com.ulcjava.base.application.dnd.IDnDData;
import com.ulcjava.base.application.dnd.TransferHandler;
import com.ulcjava.base.shared.internal.Anything;

public interface IDnDComponent {
    TransferHandler getTransferHandler();

    IDnDData restoreDnDSourceData(Anything data);
}
