// Stand-in for the server/client UI framework: server half that carries drops from the client to
// the server's transfer handlers.
package com.ulcjava.base.server.dnd;

import com.ulcjava.base.application.ULCProxy;

public abstract class ULCTransferHandlerAdapter extends ULCProxy {
    private final int fSourceActions;
    private final int fTargetActions;

    public ULCTransferHandlerAdapter(int sourceActions, int targetActions) {
        fSourceActions = sourceActions;
        fTargetActions = targetActions;
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        createStateUI(new Object[] {fSourceActions, fTargetActions});
    }
}
