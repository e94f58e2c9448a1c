/*
 * Child window that shows nothing itself. When made visible, it reads the current location of the
 * browser it was given and opens that URL through Platform.openURL. It skips the open only when
 * the location equals one fixed URL. Modality, size and close requests are ignored.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.util.os.Platform;
import com.jniwrapper.jxbrowser.WebBrowser;
import com.jniwrapper.jxbrowser.WebBrowserWindow;

/**
 * Used to call external browser if user has clicked any
 * route to external web page
 *
 */
class ExternalBrowserWindow implements WebBrowserWindow {

    private WebBrowser webBrowser;
    private final SingleBrowserPageController controller;

    ExternalBrowserWindow(SingleBrowserPageController controller) {
        this.controller = controller;
    }

    /**
     * Must be called before setVisible. ChildWindowCreator calls it on every request, so this
     * shared instance always reads the current browser.
     */
    public void setWebBrowser(WebBrowser webBrowser) {
        this.webBrowser = webBrowser;
    }

    public void setModal(boolean b) {
    }

    /**
     * The flag is ignored, so true and false both lead to the same lookup and open.
     */
    public void setVisible(boolean b) {
        String url = webBrowser.getLocationURL();
        // The comparison uses equals on the constant, which makes it exact and case-sensitive. Any
        // other location, even a near variant, is opened.
        if (!ignoredUrl.equals(url)) {
            Platform.openURL(url);
        }
    }

    public void setSize(int width, int height) {
    }

    public void close() {
    }

    /**
     * This constant is computed once, at class load, through decode.
     */
    private static final String ignoredUrl = decode("");

    // XOR-decodes an obfuscated string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // The key cycles every five characters, and the case is picked by the index modulo five.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 1;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
