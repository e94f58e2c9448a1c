/*
 * Runnable queued for later that clears the owner listener's target field when its text is not a
 * number.
 */
package com.calnobex.commons.gui;

class ParseErrorClearRunnable implements Runnable {
    private final IPFieldDocumentListener owner;

    ParseErrorClearRunnable(IPFieldDocumentListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.target.setText("");
    }
}
