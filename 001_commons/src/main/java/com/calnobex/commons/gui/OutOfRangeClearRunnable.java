/*
 * Runnable queued for later that clears the owner listener's target field once its octet exceeds
 * 255.
 */
package com.calnobex.commons.gui;

class OutOfRangeClearRunnable implements Runnable {
    private final IPFieldDocumentListener owner;

    OutOfRangeClearRunnable(IPFieldDocumentListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.target.setText("");
    }
}
