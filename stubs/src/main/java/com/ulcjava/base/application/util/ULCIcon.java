// Stand-in for the server/client UI framework: server half of an image icon loaded from a URL.
package com.ulcjava.base.application.util;

import com.ulcjava.base.application.ULCProxy;

import java.net.URL;

public class ULCIcon extends ULCProxy {
    private final URL fUrl;

    public ULCIcon(URL url) {
        fUrl = url;
    }

    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UIIcon";
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        createStateUI(new Object[] {fUrl});
    }
}
