// Stand-in for the server/client UI framework: server half of a visible component; its state goes
// to the client half's Swing component.
package com.ulcjava.base.application;

import com.ulcjava.base.application.border.ULCAbstractBorder;
import com.ulcjava.base.application.util.Color;
import com.ulcjava.base.application.util.Font;
import com.ulcjava.base.server.ComponentPaint;
import com.ulcjava.base.server.IDispatcher;
import com.ulcjava.base.shared.internal.Session;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.UIManager;

public abstract class ULCComponent extends ULCProxy {
    private ULCAbstractBorder fBorder;
    private Color fBackground;
    private Color fForeground;
    private Font fFont;
    private float fTranslucency = 1f;
    private int fCornerRadius;
    private ComponentPaint[] fPaints;
    private ULCPopupMenu fPopupMenu;
    private final Map<String, List<EventListener>> fListeners = new HashMap<String, List<EventListener>>();

    protected String getPropertyPrefix() {
        return getClass().getSimpleName();
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        setStateUI("border", null, fBorder);
        setStateUI("background", null, fBackground);
        setStateUI("foregroundColor", null, fForeground);
        setStateUI("font", null, fFont);
        setStateUI("translucency", 1f, fTranslucency);
        setStateUI("cornerRadius", 0, fCornerRadius);
        setStateUI("paints", null, fPaints);
        setStateUI("componentPopupMenu", null, fPopupMenu);
    }

    public void setComponentPopupMenu(ULCPopupMenu popupMenu) {
        fPopupMenu = (ULCPopupMenu) setStateUI("componentPopupMenu", fPopupMenu, popupMenu);
    }

    public void setBorder(ULCAbstractBorder border) {
        fBorder = (ULCAbstractBorder) setStateUI("border", fBorder, border);
    }

    public void setBackground(Color color) {
        fBackground = (Color) setStateUI("background", fBackground, color);
    }

    public void setForeground(Color color) {
        fForeground = (Color) setStateUI("foregroundColor", fForeground, color);
    }

    public Color getForeground() {
        java.awt.Color color = fForeground != null ? fForeground : UIManager.getColor("Label.foreground");
        return new Color(color.getRed(), color.getGreen(), color.getBlue());
    }

    public void setFont(Font font) {
        fFont = (Font) setStateUI("font", fFont, font);
    }

    public Font getFont() {
        java.awt.Font font = fFont != null ? fFont : UIManager.getFont("Label.font");
        return new Font(font.getName(), font.getStyle(), font.getSize());
    }

    /**
     * This stub always answers true and has no setEnabled, unlike ULC's ULCComponent, where
     * isEnabled reports the enabled state last set on the component.
     */
    public boolean isEnabled() {
        return true;
    }

    public void setTranslucency(float translucency) {
        fTranslucency = (Float) setStateUI("translucency", fTranslucency, translucency);
    }

    public void setCornerRadius(int radius) {
        fCornerRadius = setStateUI("cornerRadius", fCornerRadius, radius);
    }

    void setPaintsImpl(ComponentPaint[] paints) {
        fPaints = (ComponentPaint[]) setStateUI("paints", fPaints, paints);
    }

    /** Background, foreground and font, as a table shows a cell rendered by this component. */
    Object[] getRendererStyle() {
        return new Object[] {fBackground, fForeground, fFont};
    }

    public void addListener(String category, EventListener listener) {
        List<EventListener> listeners = fListeners.get(category);
        if (listeners == null) {
            listeners = new ArrayList<EventListener>();
            fListeners.put(category, listeners);
        }
        listeners.add(listener);
    }

    public void removeListener(String category, EventListener listener) {
        List<EventListener> listeners = fListeners.get(category);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public EventListener[] getListeners(String category) {
        List<EventListener> listeners = fListeners.get(category);
        return listeners == null ? new EventListener[0] : listeners.toArray(new EventListener[listeners.size()]);
    }

    /**
     * Calls the listener method of that name on every listener of the category.
     */
    public void dispatchEvent(String category, String listenerMethodName, EventObject event) {
        for (EventListener listener : getListeners(category)) {
            if (Session.call(listener, listenerMethodName, new Object[] {event}) == Session.NOT_FOUND) {
                throw new IllegalStateException("no listener method " + listenerMethodName);
            }
        }
    }

    @Override
    protected IDispatcher createDispatcher() {
        return new ULCComponentDispatcher(this);
    }

    public static class ULCComponentDispatcher implements IDispatcher {
        public ULCComponentDispatcher(ULCComponent component) {
        }
    }
}
