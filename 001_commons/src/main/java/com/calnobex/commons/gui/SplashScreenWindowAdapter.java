/*
 * Window listener bound to a splash screen; its only override, windowDeactivated, does nothing, so
 * it reacts to no window event.
 */
package com.calnobex.commons.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SplashScreenWindowAdapter extends WindowAdapter {
    private final SplashScreen screen;

    SplashScreenWindowAdapter(SplashScreen screen) {
        this.screen = screen;
    }

    public void windowDeactivated(WindowEvent event) {
    }
}
