/*
 * Stores the arguments of one list cell render call so getObject can build the cell later, passing
 * the cell value's Type description, not the value itself, to TypeTypeListCellRenderer's default
 * renderer component.
 */
package com.calnobex.commons.data.field.customfields;

import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.gui.errorproof.ObjectGetter;

import javax.swing.JList;

class ListCellRendererGetter extends ObjectGetter
{
    private final Object value;
    private final int index;
    private final boolean selected;
    private final JList list;
    private final boolean hasFocus;
    private final TypeTypeListCellRenderer renderer;

    ListCellRendererGetter(TypeTypeListCellRenderer _renderer, Object _value, JList _list, int _index, boolean _selected, boolean _cellHasFocus)
    {
        value = _value;
        list = _list;
        index = _index;
        selected = _selected;
        hasFocus = _cellHasFocus;
        renderer = _renderer;
    }

    protected Object getObject()
    {
        // A null value renders as null text, and any other value that is not a Type throws
        // ClassCastException here.
        TypeValueField.Type type = (TypeValueField.Type) value;
        return TypeTypeListCellRenderer.getDefaultRendererComponent(renderer, list, type == null ? null : type.getDescription(), index, selected, hasFocus);
    }
}
