/*
 * Stand-in for com.jgoodies.uif_lite.panel.SimpleInternalFrame (the JGoodies "uif_lite" demo
 * code, which no registry serves). Written from its callers in 001_commons (gui.docking):
 * a panel with a title bar, an optional tool bar at the right of the title and a content
 * component, plus a public ShadowBorder.
 */
package com.jgoodies.uif_lite.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * The JGoodies class also has setters for title, icon and selection, which this stub leaves out.
 */
public class SimpleInternalFrame extends JPanel {
    private final JPanel header = new JPanel(new BorderLayout());
    private final JLabel titleLabel = new JLabel();
    private JToolBar toolBar;
    private Component content;

    public SimpleInternalFrame(String title, JToolBar bar, JComponent content) {
        super(new BorderLayout());
        setBorder(new ShadowBorder());
        titleLabel.setText(title);
        titleLabel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        header.add(titleLabel, BorderLayout.CENTER);
        header.setBackground(UIManager.getColor("InternalFrame.activeTitleBackground"));
        add(header, BorderLayout.NORTH);
        setToolBar(bar);
        setContent(content);
    }

    public void setToolBar(JToolBar bar) {
        if (toolBar != null)
            header.remove(toolBar);
        toolBar = bar;
        if (bar != null) {
            bar.setFloatable(false);
            bar.setOpaque(false);
            header.add(bar, BorderLayout.EAST);
        }
        header.revalidate();
    }

    public Component getContent() {
        return content;
    }

    /**
     * Private here, so content is fixed by the constructor; in the JGoodies class setContent is
     * public and callers may swap the content later.
     */
    private void setContent(Component newContent) {
        if (content != null)
            remove(content);
        content = newContent;
        if (newContent != null)
            add(newContent, BorderLayout.CENTER);
        revalidate();
    }

    /** A one-pixel line with a two-pixel shadow at the right and bottom. */
    public static class ShadowBorder extends AbstractBorder {
        private static final Insets INSETS = new Insets(1, 1, 3, 3);

        public Insets getBorderInsets(Component c) {
            return INSETS;
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            Color shadow = UIManager.getColor("controlShadow");
            if (shadow == null)
                shadow = Color.GRAY;
            Color lightShadow = new Color(shadow.getRed(), shadow.getGreen(), shadow.getBlue(), 170);
            Color lighterShadow = new Color(shadow.getRed(), shadow.getGreen(), shadow.getBlue(), 70);
            g.translate(x, y);
            g.setColor(shadow);
            g.drawRect(0, 0, w - 3, h - 3);
            g.setColor(lightShadow);
            g.drawLine(w - 2, 1, w - 2, h - 2);
            g.drawLine(1, h - 2, w - 2, h - 2);
            g.setColor(lighterShadow);
            g.drawLine(w - 1, 2, w - 1, h - 1);
            g.drawLine(2, h - 1, w - 1, h - 1);
            g.translate(-x, -y);
        }
    }
}
