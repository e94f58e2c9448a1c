/*
 * Checks the platform queries against the running JVM's os.name property. It also checks that
 * Platform.getKeyStroke turns a "control" or "ctrl" modifier into the Command (meta) key on a Mac
 * and into Ctrl elsewhere, keeping other modifiers such as shift.
 */
package com.calnobex.commons.util.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.junit.Test;

public class PlatformTest {

    @Test
    public void detectsTheRunningSystem() {
        String os = System.getProperty("os.name").toLowerCase();
        assertEquals(os.startsWith("windows"), Platform.isWindows());
        assertEquals(os.startsWith("mac"), Platform.isMacintosh());
        // Every OS X system must also count as a Macintosh.
        assertFalse(Platform.isOSX() && !Platform.isMacintosh());
    }

    @Test
    public void usesTheCommandKeyOnAMac() {
        int modifier = Platform.isMacintosh() ? InputEvent.META_DOWN_MASK : InputEvent.CTRL_DOWN_MASK;
        assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_Z, modifier), Platform.getKeyStroke("control Z"));
        assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_Z, modifier | InputEvent.SHIFT_DOWN_MASK), Platform.getKeyStroke("ctrl shift Z"));
    }
}
