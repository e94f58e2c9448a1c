// Stand-in for the server/client UI framework: client half of a visible component; its basic
// object is a Swing component.
package com.ulcjava.base.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public abstract class UIComponent extends UIProxy {
    private UIPopupMenu fPopupMenu;
    private float fTranslucency = 1f;
    private int fCornerRadius;

    public JComponent getBasicComponent() {
        return (JComponent) getBasicObject();
    }

    /** The component that the parent holds, e.g. a scroll pane around the basic component. */
    public Component getBasicComponentForContainer() {
        return getBasicComponent();
    }

    public void setForegroundColor(Color color) {
        getBasicComponent().setForeground(color);
    }

    public void setComponentPopupMenu(UIPopupMenu popupMenu) {
        fPopupMenu = popupMenu;
    }

    protected void showPopupMenu(MouseEvent event) {
        if (fPopupMenu != null) {
            ((JPopupMenu) fPopupMenu.getBasicObject()).show(event.getComponent(), event.getX(), event.getY());
        }
    }

    public void setTranslucency(float translucency) {
        fTranslucency = translucency;
        getBasicComponent().repaint();
    }

    public void setCornerRadius(int radius) {
        fCornerRadius = radius;
        getBasicComponent().setOpaque(radius == 0);
        getBasicComponent().repaint();
    }

    public void setPaints(ComponentPaint[] paints) {
        // the stand-in's paints carry nothing to draw
    }

    float getTranslucency() {
        return fTranslucency;
    }

    int getCornerRadius() {
        return fCornerRadius;
    }
}
