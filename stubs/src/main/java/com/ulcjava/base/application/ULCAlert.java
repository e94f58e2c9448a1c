// Stand-in for the server/client UI framework: server half of a message dialog.
package com.ulcjava.base.application;

public class ULCAlert extends ULCProxy {
    private final String fTitle;
    private final String fMessage;
    private final String fButtonLabel;
    private int fMessageType = 1;

    public ULCAlert(String title, String message, String buttonLabel) {
        fTitle = title;
        fMessage = message;
        fButtonLabel = buttonLabel;
    }

    /** 1 is an information message. */
    public void setMessageType(int messageType) {
        fMessageType = messageType;
    }

    public void show() {
        upload();
        invokeUI("show", new Object[] {fTitle, fMessage, fButtonLabel, fMessageType});
    }

    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UIAlert";
    }
}
