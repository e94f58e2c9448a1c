// Stand-in for the server/client UI framework: server half of a frame window.
package com.ulcjava.base.application;

import com.ulcjava.base.application.util.ULCIcon;

public class ULCFrame extends ULCRootPane {
    private final String fTitle;
    private int fDefaultCloseOperation = 1;
    private ULCIcon fIconImage;

    public ULCFrame(String title) {
        fTitle = title;
    }

    /** 3 ends the application when the frame is closed. */
    public void setDefaultCloseOperation(int operation) {
        fDefaultCloseOperation = setStateUI("defaultCloseOperation", fDefaultCloseOperation, operation);
    }

    public void setIconImage(ULCIcon icon) {
        fIconImage = (ULCIcon) setStateUI("iconImage", fIconImage, icon);
    }

    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UIFrame";
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        createStateUI(new Object[] {fTitle});
        setStateUI("defaultCloseOperation", 1, fDefaultCloseOperation);
        setStateUI("iconImage", null, fIconImage);
    }
}
