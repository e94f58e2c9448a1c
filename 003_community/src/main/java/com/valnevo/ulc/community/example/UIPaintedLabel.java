package com.valnevo.ulc.community.example;

import com.ulcjava.base.client.UILabel;
import com.valnevo.ulc.community.ulcswingx.client.painter.UIAbstractPainter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.painter.AbstractPainter;

/**
 * Client half of the painted label: a SwingX label drawn by the painter's basic object.
 */
public class UIPaintedLabel extends UILabel {

    @Override
    protected Object createBasicObject(Object[] arguments) {
        // A JXLabel is a JLabel, so UILabel's setters still apply, and it also takes a foreground
        // painter.
        return new JXLabel();
    }

    public void setForegroundPainter(UIAbstractPainter painter) {
        final JXLabel label = (JXLabel) getBasicComponent();
        // The painter's client half must already hold its basic object here.
        AbstractPainter<?> basicPainter = (AbstractPainter<?>) painter.getBasicObject();
        label.setForegroundPainter(basicPainter);
        // the label shows the painter's later changes too
        basicPainter.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                label.repaint();
            }
        });
    }
}
