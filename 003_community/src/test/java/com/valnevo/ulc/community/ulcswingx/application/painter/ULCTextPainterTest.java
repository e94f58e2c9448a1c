/*
 * Paints a label whose foreground is a ULCTextPainter into an off-screen image and checks, by
 * scanning for red pixels, that the text lands where right alignment with a 100-pixel right inset
 * puts it. The painter and label are set up on the server side and shown in a frame. The Swing
 * label is painted once into the image, then the frame is closed. The pixel scan runs afterwards
 * on the test thread.
 */
package com.valnevo.ulc.community.ulcswingx.application.painter;

import static org.junit.Assert.assertTrue;

import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.util.Color;
import com.ulcjava.base.application.util.Insets;
import com.valnevo.ulc.community.example.ULCPaintedLabel;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXLabel;
import org.junit.Test;

public class ULCTextPainterTest {

    @Test
    public void painterPaintsItsTextAlignedWithinInsets() throws Exception {
        // 300 by 30 pixels, the size the Swing label is given, so image and label coordinates
        // match.
        final BufferedImage image = new BufferedImage(300, 30, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ULCTextPainter painter = new ULCTextPainter();
                painter.setText("WWWW");
                painter.setFillPaint(new Color(255, 0, 0));
                // right, 100 pixels from the right edge
                painter.setHorizontalAlignment(4);
                painter.setInsets(new Insets(0, 0, 0, 100));
                ULCPaintedLabel label = new ULCPaintedLabel(null);
                label.setForegroundPainter(painter);
                ULCFrame frame = new ULCFrame("painter test");
                frame.add(label);
                frame.setVisible(true);
                for (Frame f : Frame.getFrames()) {
                    if ("painter test".equals(f.getTitle()) && f.isShowing()) {
                        JXLabel basicLabel = (JXLabel) ((JFrame) f).getContentPane().getComponent(0);
                        // Sized by hand so the alignment does not depend on how the frame lays the
                        // label out.
                        basicLabel.setSize(300, 30);
                        Graphics g = image.getGraphics();
                        basicLabel.paint(g);
                        g.dispose();
                        f.dispose();
                    }
                }
            }
        });
        // Bounds of every pixel with a strong red and a weak green component; they stay at
        // MAX_VALUE and -1 if nothing red was painted, which fails the assertion.
        int left = Integer.MAX_VALUE;
        int right = -1;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 30; y++) {
                int rgb = image.getRGB(x, y);
                if ((rgb >> 16 & 0xff) > 200 && (rgb >> 8 & 0xff) < 100) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        // With a width of 300 and a right inset of 100, the text must end before x 200; right
        // above 180 shows it is pushed against that inset, and left above 100 shows it stays clear
        // of the left part.
        assertTrue("text painted at " + left + ".." + right, left > 100 && right < 200 && right > 180);
    }
}
