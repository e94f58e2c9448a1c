// Stand-in for the server/client UI framework: client half of a layered pane; a child comes with
// its layer and, where given, its bounds.
package com.ulcjava.base.client;

import com.ulcjava.base.shared.internal.Anything;

import java.awt.Component;

import javax.swing.JLayeredPane;

public class UILayeredPane extends UIContainer {
    @Override
    protected Object createBasicObject(Object[] arguments) {
        return new BasicLayeredPane(this);
    }

    public JLayeredPane getBasicLayeredPane() {
        return (JLayeredPane) getBasicObject();
    }

    /**
     * The constraints are an Anything with layer and optional x, y, width and height.
     */
    @Override
    protected void addComponent(UIComponent component, Object constraints, int index) {
        Anything anything = (Anything) constraints;
        Component child = component.getBasicComponentForContainer();
        if (anything.getObject("width") != null) {
            child.setBounds(anything.getInt("x"), anything.getInt("y"), anything.getInt("width"), anything.getInt("height"));
        }
        getBasicLayeredPane().add(child, anything.getInt("layer"), index);
        getBasicLayeredPane().repaint();
    }

    public static class BasicLayeredPane extends JLayeredPane {
        public BasicLayeredPane(UILayeredPane owner) {
        }
    }
}
