// Stand-in for the server/client UI framework: client half of a container; the server's children
// are added to its basic container.
package com.ulcjava.base.client;

import java.awt.AlphaComposite;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class UIContainer extends UIComponent {
    @Override
    protected Object createBasicObject(Object[] arguments) {
        return new BasicPanel(this);
    }

    public Container getBasicContainer() {
        return (Container) getBasicObject();
    }

    protected void addComponent(UIComponent component, Object constraints, int index) {
        getBasicContainer().add(component.getBasicComponentForContainer(), constraints, index);
        revalidate();
    }

    protected void removeComponent(UIComponent component) {
        getBasicContainer().remove(component.getBasicComponentForContainer());
        revalidate();
    }

    private void revalidate() {
        Container container = getBasicContainer();
        if (container instanceof JComponent) {
            ((JComponent) container).revalidate();
        } else {
            container.validate();
        }
        container.repaint();
    }

    /**
     * A panel that shows its owner's corner radius and translucency.
     */
    public static class BasicPanel extends JPanel {
        private final UIContainer fOwner;

        public BasicPanel(UIContainer owner) {
            fOwner = owner;
        }

        @Override
        public void paint(Graphics g) {
            float translucency = fOwner.getTranslucency();
            if (translucency < 1f) {
                ((Graphics2D) g).setComposite(AlphaComposite.SrcOver.derive(translucency));
            }
            super.paint(g);
        }

        @Override
        protected void paintComponent(Graphics g) {
            int radius = fOwner.getCornerRadius();
            if (radius > 0) {
                Graphics2D g2 = (Graphics2D) g.create();
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setColor(getBackground());
                g2.fillRoundRect(0, 0, getWidth(), getHeight(), 2 * radius, 2 * radius);
                g2.dispose();
            }
            super.paintComponent(g);
        }
    }
}
