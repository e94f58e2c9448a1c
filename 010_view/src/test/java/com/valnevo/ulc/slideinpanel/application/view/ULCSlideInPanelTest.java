/*
 * Tests slide-in panels end to end. ULCSlideInPanel builders run in the same JVM as their client
 * widgets, and a java.awt.Robot moves the real pointer so the client's mouse trigger sees genuine
 * hover events. show builds a frame with panels at the given docking positions and finds each
 * client SlideInPanel and the layered pane that holds them. hover, waitForMove and bounds then
 * drive the pointer and poll panel bounds on the event thread. Timing checks use fMovedAt, which
 * waitForMove sets when the bounds first change, and tearDown disposes every frame between tests.
 */
package com.valnevo.ulc.slideinpanel.application.view;

import com.valnevo.ulc.slideinpanel.view.SlideInPanel;
import com.ulcjava.base.application.BorderFactory;
import com.ulcjava.base.application.ULCBorderLayoutPane;
import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.ULCLabel;
import com.ulcjava.base.application.ULCProxy;
import com.ulcjava.base.shared.internal.Session;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs the server halves with their client halves in this JVM and moves the real mouse pointer.
 */
public class ULCSlideInPanelTest {
    /** Default handle width 10 plus default border width 1. */
    private static final int STRIP = 11;

    /**
     * Created with each test instance; if robot support is missing, construction fails with
     * IllegalStateException.
     */
    private final Robot fRobot = createRobot();
    /**
     * Set by collect while walking the shown frames; all pointer coordinates are relative to it.
     */
    private JLayeredPane fLayeredPane;
    /**
     * Time in milliseconds at which waitForMove first saw the bounds change; the delay tests read
     * it.
     */
    private long fMovedAt;

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Frame frame : Frame.getFrames()) {
                    frame.dispose();
                }
            }
        });
    }

    @Test
    public void panelSlidesInWhenMouseRestsOnItsHandleAndOutWhenItLeaves() throws Exception {
        SlideInPanel panel = show(17).get(17);
        Rectangle rest = bounds(panel);

        hover(panel, rest);
        Rectangle in = waitForMove(panel, rest);
        // At position 17 the panel slides right by its width less twice the strip, so a
        // 120-pixel-wide panel moves 98 pixels, keeping its y and size.
        assertEquals(new Rectangle(rest.x + rest.width - 2 * STRIP, rest.y, rest.width, rest.height), in);

        moveTo(fLayeredPane, fLayeredPane.getWidth() / 2, fLayeredPane.getHeight() / 2);
        // Putting the pointer at the pane's centre, off the panel, makes the panel slide back to
        // exactly its rest bounds.
        assertEquals(rest, waitForMove(panel, in));
    }

    @Test
    public void eachDockingPositionRestsAtItsEdgeAndSlidesInwards() throws Exception {
        Map<Integer, SlideInPanel> panels = show(11, 12, 13, 14, 15, 16, 17, 18);
        int width = fLayeredPane.getWidth();
        int height = fLayeredPane.getHeight();
        // per position 11 to 18, clockwise from the top edge: rest spot and direction of travel
        for (Map.Entry<Integer, SlideInPanel> entry : panels.entrySet()) {
            Rectangle rest = bounds(entry.getValue());
            // Only STRIP pixels of a resting panel show inside the pane: at the left and top it
            // hangs off the edge by all but 11 pixels, and at the right and bottom it starts 11
            // pixels inside the far edge.
            int left = STRIP - rest.width;
            int right = width - STRIP;
            int top = STRIP - rest.height;
            int bottom = height - STRIP;
            int centerX = width / 2 - rest.width / 2;
            int centerY = height / 2 - rest.height / 2;
            // Index i is position 11 + i: 11 top, 12 top right, 13 right, 14 bottom right, 15
            // bottom, 16 bottom left, 17 left, 18 top left.
            int[][] spots = {{centerX, top}, {right, top}, {right, centerY}, {right, bottom},
                             {centerX, bottom}, {left, bottom}, {left, centerY}, {left, top}};
            // Unit steps multiplied by the size less 2 * STRIP; for position 13, {-1, 0} moves the
            // panel left by its width minus 22 and keeps y.
            int[][] directions = {{0, 1}, {-1, 1}, {-1, 0}, {-1, -1}, {0, -1}, {1, -1}, {1, 0}, {1, 1}};
            int index = entry.getKey() - 11;
            assertEquals("rest of " + entry.getKey(), new Point(spots[index][0], spots[index][1]), rest.getLocation());

            hover(entry.getValue(), rest);
            Rectangle in = waitForMove(entry.getValue(), rest);
            assertEquals("slid in " + entry.getKey(),
                         new Point(rest.x + directions[index][0] * (rest.width - 2 * STRIP), rest.y + directions[index][1] * (rest.height - 2 * STRIP)),
                         in.getLocation());
            // Returns the pointer to the centre so each panel is closed before the next position
            // is hovered.
            moveTo(fLayeredPane, width / 2, height / 2);
            assertEquals(rest, waitForMove(entry.getValue(), in));
        }
    }

    @Test
    public void triggerOpensOnlyWhenThePointerStaysForTheExpandDelay() throws Exception {
        SlideInPanel panel = show(13).get(13);
        Rectangle rest = bounds(panel);

        hover(panel, rest);
        // Resting 150 ms and then leaving, followed by 800 ms of waiting, must not open the panel.
        Thread.sleep(150);
        moveTo(fLayeredPane, fLayeredPane.getWidth() / 2, fLayeredPane.getHeight() / 2);
        Thread.sleep(800);
        assertEquals(rest, bounds(panel));

        long start = System.currentTimeMillis();
        hover(panel, rest);
        waitForMove(panel, rest);
        // The measured time includes the 100 ms that hover spends at the centre, and fMovedAt can
        // lag the real move by up to one 100 ms poll.
        assertTrue("opened after " + (fMovedAt - start) + " ms", fMovedAt - start >= 400);
    }

    @Test
    public void expandDelaySetOnAnUploadedTriggerHoldsTheClientLonger() throws Exception {
        SlideInPanel panel = show(13).get(13);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // the trigger of the panel shown last
                ULCSmartMouseTrigger last = null;
                ULCProxy proxy;
                // Scans session ids from 1 and stops at the first id with no proxy; the last
                // ULCSmartMouseTrigger seen is used.
                for (int id = 1; (proxy = Session.getCurrent().find(id)) != null; id++) {
                    last = proxy instanceof ULCSmartMouseTrigger ? (ULCSmartMouseTrigger) proxy : last;
                }
                // A 1000 ms delay on the already uploaded trigger means the next hover must wait
                // at least that long before the panel opens.
                last.setExpandDelay(1000);
            }
        });
        // Moving off the panel and waiting first makes the timed hover start with the panel closed
        // and the pointer away from the handle.
        moveTo(fLayeredPane, fLayeredPane.getWidth() / 2, fLayeredPane.getHeight() / 2);
        Thread.sleep(800);

        Rectangle rest = bounds(panel);
        long start = System.currentTimeMillis();
        hover(panel, rest);
        waitForMove(panel, rest);
        assertTrue("opened after " + (fMovedAt - start) + " ms", fMovedAt - start >= 1000);
    }

    @Test
    public void builderTakesPositions11To18AndOnePanelPerPositionAndLayer() {
        ULCBorderLayoutPane parent = new ULCBorderLayoutPane();
        // 10 and 19 lie just outside the accepted range 11 to 18, and the Builder constructor
        // refuses them.
        for (int position : new int[] {10, 19}) {
            try {
                new ULCSlideInPanel.Builder(position, parent, new ULCLabel());
                fail("position " + position);
            } catch (IllegalArgumentException expected) {
                // expected
            }
        }
        new ULCSlideInPanel.Builder(11, parent, new ULCLabel()).build();
        // A second panel at 11 is allowed on layer 102; a third one built without layerIndex
        // clashes with the first and is refused with a message containing "already placed".
        new ULCSlideInPanel.Builder(11, parent, new ULCLabel()).layerIndex(102).build();
        try {
            new ULCSlideInPanel.Builder(11, parent, new ULCLabel()).build();
            fail("second panel at 11 in layer 101");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("already placed"));
        }
    }

    private Map<Integer, SlideInPanel> show(final int... positions) throws Exception {
        final AtomicReference<ULCFrame> frame = new AtomicReference<ULCFrame>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ULCLabel label = new ULCLabel("content");
                // The 150 by 200 empty border makes the content label at least 400 by 300 pixels,
                // so panels at every edge have room.
                label.setBorder(BorderFactory.createEmptyBorder(150, 200, 150, 200));
                ULCBorderLayoutPane parent = new ULCBorderLayoutPane();
                parent.add(label);
                for (int position : positions) {
                    new ULCSlideInPanel.Builder(position, parent, new ULCLabel("panel " + position)).build();
                }
                frame.set(new ULCFrame("slide-in"));
                frame.get().add(parent);
                frame.get().setVisible(true);
            }
        });
        // Waits until the event queue is idle, and then 300 ms more, before searching the frames.
        fRobot.waitForIdle();
        Thread.sleep(300);
        Map<Integer, SlideInPanel> panels = new TreeMap<Integer, SlideInPanel>();
        // Walks every showing frame; fLayeredPane ends up as the last matching pane found.
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing()) {
                collect(f, panels);
            }
        }
        // without a window manager the frame's place on the screen can be reported wrong until it is moved
        final Window window = SwingUtilities.getWindowAncestor(fLayeredPane);
        SwingUtilities.invokeAndWait(() -> window.setLocation(window.getX() + 1, window.getY() + 1));
        fRobot.waitForIdle();
        return panels;
    }

    private void collect(Component component, Map<Integer, SlideInPanel> panels) {
        // Records a layered pane only when its parent is a JPanel, which excludes a root pane's
        // own layered pane.
        if (component instanceof JLayeredPane && component.getParent() instanceof javax.swing.JPanel) {
            fLayeredPane = (JLayeredPane) component;
        }
        if (component instanceof SlideInPanel) {
            JLabel label = find((Container) component);
            // Keys each panel by the number after "panel " in its first label, so "panel 13"
            // becomes 13; the recursion does not go inside a panel.
            panels.put(Integer.valueOf(label.getText().substring("panel ".length())), (SlideInPanel) component);
        } else if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                collect(child, panels);
            }
        }
    }

    /**
     * Depth-first search that returns the first JLabel found, or null when there is none.
     */
    private static JLabel find(Container container) {
        for (Component child : container.getComponents()) {
            JLabel label = child instanceof JLabel ? (JLabel) child : child instanceof Container ? find((Container) child) : null;
            if (label != null) {
                return label;
            }
        }
        return null;
    }

    /** Puts the pointer on the middle of the part of the panel that shows inside the pane. */
    private void hover(SlideInPanel panel, Rectangle rest) throws InterruptedException {
        // The part of the resting panel inside the pane; for a panel hanging off the left edge
        // this is the strip from x 0 to 11, so the pointer lands on the handle.
        Rectangle visible = rest.intersection(new Rectangle(fLayeredPane.getSize()));
        // Starting from the centre gives a fresh entry into the handle even when the pointer
        // already sat on it.
        moveTo(fLayeredPane, fLayeredPane.getWidth() / 2, fLayeredPane.getHeight() / 2);
        Thread.sleep(100);
        moveTo(fLayeredPane, visible.x + visible.width / 2, visible.y + visible.height / 2);
    }

    private void moveTo(Component component, int x, int y) {
        // Converts component-relative coordinates to screen positions for the robot, which
        // requires the component to be showing.
        Point origin = component.getLocationOnScreen();
        fRobot.mouseMove(origin.x + x, origin.y + y);
    }

    private Rectangle waitForMove(SlideInPanel panel, Rectangle from) throws Exception {
        // Polls every 100 ms for up to 3 seconds; on the first change it waits 250 ms and returns
        // the final bounds, and otherwise it fails.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            Rectangle now = bounds(panel);
            if (!now.equals(from)) {
                fMovedAt = System.currentTimeMillis();
                // let the animation finish
                Thread.sleep(250);
                return bounds(panel);
            }
        }
        fail("panel did not move from " + from);
        return null;
    }

    /**
     * Reads the bounds on the event thread, where the animation changes them.
     */
    private static Rectangle bounds(final SlideInPanel panel) throws Exception {
        final AtomicReference<Rectangle> result = new AtomicReference<Rectangle>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                result.set(panel.getBounds());
            }
        });
        return result.get();
    }

    private static Robot createRobot() {
        try {
            return new Robot();
        } catch (java.awt.AWTException e) {
            throw new IllegalStateException(e);
        }
    }
}
