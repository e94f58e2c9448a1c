/*
 * Builds a MigLayout pane with fixed column widths of 100 and 50 and fixed row heights of 20, and
 * shows it in a frame on the event thread. It then checks where the client's Swing labels were
 * placed.
 */
package com.valnevo.ulc.application.layout;

import static org.junit.Assert.assertEquals;

import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.ULCLabel;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ULCMigLayoutPaneTest {

    @Test
    public void paneLaysOutWithItsConstraints() throws Exception {
        // A one-element array lets the anonymous Runnable hand the found JFrame back to the test
        // thread.
        final JFrame[] frames = new JFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ULCMigLayoutPane pane = new ULCMigLayoutPane();
                pane.setLayoutConstraints("insets 0, wrap 2");
                pane.setColConstraints("[100!]0[50!]");
                pane.setRowConstraints("[20!]0[20!]");
                pane.add(new ULCLabel("a"), "");
                pane.add(new ULCLabel("b"), "");
                pane.add(new ULCLabel("c"), "skip");
                ULCFrame frame = new ULCFrame("mig test");
                frame.add(pane);
                frame.setVisible(true);
                // The Swing frame is found by its title among all open frames, as the test holds
                // only the server-side ULCFrame.
                for (Frame f : Frame.getFrames()) {
                    if ("mig test".equals(f.getTitle()) && f.isShowing()) {
                        frames[0] = (JFrame) f;
                    }
                }
            }
        });
        // The pane is the first child of the content pane, and its labels keep the order they were
        // added in.
        Container panel = (Container) frames[0].getContentPane().getComponent(0);
        Point a = panel.getComponent(0).getLocation();
        assertEquals(0, a.x);
        // Label b starts where the first column's fixed width of 100 ends, with gap 0.
        assertEquals(new Point(100, a.y), panel.getComponent(1).getLocation());
        // wrapped to the second row and moved to the second column
        assertEquals(new Point(100, a.y + 20), panel.getComponent(2).getLocation());
        frames[0].dispose();
    }
}
