package com.calnobex.commons.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.Element;

class LineNumberViewUpdater extends ComponentAdapter implements PropertyChangeListener, DocumentListener {
    private final LineNumberView view;

    LineNumberViewUpdater(LineNumberView view) {
        this.view = view;
    }

    public void componentResized(ComponentEvent e) {
        LineNumberView.updateLines(view, 0, true);
    }

    public void propertyChange(PropertyChangeEvent event) {
        Object oldValue = event.getOldValue();
        Object newValue = event.getNewValue();
        String propertyName = event.getPropertyName();

        // Moving the listener stops a replaced document from notifying this view and lets the new
        // one do so.
        if (documentProperty.equals(propertyName)) {
            if (oldValue != null) {
                if (oldValue instanceof Document) ((Document) oldValue).removeDocumentListener(this);
            }

            if (newValue != null) {
                if (newValue instanceof Document) ((Document) newValue).addDocumentListener(this);
            }
        }

        // Reset and full redraw run for every property change, not only for a document swap.
        LineNumberView.reset(view);
        LineNumberView.updateLines(view, 0, true);

    }

    public void insertUpdate(DocumentEvent e) {
        updateFromDocumentEvent(e);
    }

    public void removeUpdate(DocumentEvent e) {
        updateFromDocumentEvent(e);
    }

    public void changedUpdate(DocumentEvent e) {
    }

    private void updateFromDocumentEvent(DocumentEvent e) {
        Document document = LineNumberView.getTextComponent(view).getDocument();
        Element root = document.getDefaultRootElement();
        // The default root of a plain document has one child per line, so an edit in the third
        // line gives index 2.
        int index = root.getElementIndex(e.getOffset());
        // Null when the edit stayed within existing lines, such as typing a letter. Non-null when
        // lines were added or removed, such as pressing Enter.
        DocumentEvent.ElementChange elementChange = e.getChange(root);
        LineNumberView.updateLines(view, index, (elementChange != null));
    }

    /**
     * Property name whose old and new values are treated as documents to move the listener
     * between.
     */
    private static final String documentProperty;
    static {
        String s1 = "".intern();
        documentProperty = s1;
    }
}
