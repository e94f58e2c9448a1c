/*
 * Tests small Swing widgets, all on the event thread. Each test feeds a widget synthetic mouse
 * events or sizes and checks the visible result: a click callback, wrapped text, a wider
 * line-number gutter, a tooltip or splash window that matches its image, and a borderless frame
 * that moves while dragged.
 */
package com.calnobex.commons.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class WidgetsTest {

    /**
     * Sends one event of the given type at (x, y), with the first button and a click count of 1,
     * straight to the component rather than through the window system.
     */
    private static void mouse(Component target, int id, int x, int y) {
        target.dispatchEvent(new MouseEvent(target, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void clickableLabelReactsToClick() throws Exception {
        final int[] clicks = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            ClickableLabel label = new ClickableLabel() {
                protected void onClick() {
                    clicks[0]++;
                }
            };
            mouse(label, MouseEvent.MOUSE_CLICKED, 1, 1);
        });
        // Read after invokeAndWait returns, which makes the count written on the event thread
        // visible to this thread.
        assertEquals(1, clicks[0]);
    }

    @Test
    public void multiLineLabelWrapsAtWords() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MultiLineLabel label = new MultiLineLabel();
            label.setText("one two three four five six seven eight nine ten");
            // At 60 pixels the ten words cannot fit on one line, so the end of the text must sit
            // on a lower line than its start.
            label.setSize(60, 400);
            try {
                assertTrue(label.modelToView(label.getText().length()).y > label.modelToView(0).y);
            } catch (Exception e) {
                // modelToView declares a checked exception that a Runnable cannot throw, so it is
                // rethrown as a test failure.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void lineNumbersWidenWithTheLineCount() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTextArea text = new JTextArea("a");
            LineNumberView view = new LineNumberView(text);
            int narrow = view.getPreferredSize().width;
            // Going from 1 to 121 lines needs three digits instead of one, so the gutter must grow
            // wider.
            for (int i = 0; i < 120; i++) {
                text.append("\nline");
            }
            assertTrue(view.getPreferredSize().width > narrow);
        });
    }

    @Test
    public void imageToolTipTakesTheImageSize() throws Exception {
        SwingUtilities.invokeAndWait(() ->
            assertEquals(new Dimension(40, 30), new ImageToolTip(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)).getPreferredSize()));
    }

    @Test
    public void splashScreenShowsTheImageCentred() throws Exception {
        final SplashScreen[] splash = new SplashScreen[1];
        SwingUtilities.invokeAndWait(() -> splash[0] = new SplashScreen(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)));
        // the first window's place can be reported as 0,0 until the window system has answered
        new Robot().waitForIdle();
        SwingUtilities.invokeAndWait(() -> {
            Rectangle bounds = splash[0].getBounds();
            Rectangle screen = splash[0].getGraphicsConfiguration().getBounds();
            assertEquals(new Dimension(40, 30), bounds.getSize());
            // Only the horizontal centre is compared, allowing one pixel of rounding.
            assertEquals(screen.getCenterX(), bounds.getCenterX(), 1);
            splash[0].dispose();
        });
    }

    @Test
    public void transparentFrameFollowsTheDraggingMouse() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            TransparentFrame frame = new TransparentFrame();
            frame.setBounds(100, 100, 50, 50);
            mouse(frame, MouseEvent.MOUSE_PRESSED, 5, 5);
            mouse(frame, MouseEvent.MOUSE_DRAGGED, 15, 25);
            mouse(frame, MouseEvent.MOUSE_RELEASED, 15, 25);
            // A drag after the release must not move the frame: the press at (5,5) and the drag to
            // (15,25) shift it by (10,20), from (100,100) to (110,120), and it stays there.
            mouse(frame, MouseEvent.MOUSE_DRAGGED, 30, 30);
            assertEquals(new Point(110, 120), frame.getLocation());
            frame.dispose();
        });
    }
}
