/*
 * Runnable that replaces the owner's target text with what follows its third character, e.g.
 * "1921" becomes "1".
 */
package com.calnobex.commons.gui;

class TargetTextSetter implements Runnable {
    private final String text;
    private final IPFieldDocumentListener owner;

    TargetTextSetter(IPFieldDocumentListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public void run() {
        owner.target.setText(text.substring(3));
    }
}
