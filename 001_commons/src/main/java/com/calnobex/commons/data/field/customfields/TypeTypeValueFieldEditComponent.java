/*
 * Edit component for a filter value: a combo box that fills the whole panel, lists the type's
 * available values and draws them with TypeTypeListCellRenderer.
 */
package com.calnobex.commons.data.field.customfields;

import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;

import java.awt.BorderLayout;

import javax.swing.JComboBox;

/**
 * Chooses a value type for a filter from the available types.
 */
public class TypeTypeValueFieldEditComponent extends ValueFieldEditComponent {
    public TypeTypeValueFieldEditComponent(TypeTypeValueField.TypeType type) {
        setLayout(new BorderLayout());
        JComboBox comboBox = new JComboBox(type.getAvailableValues().toArray());
        comboBox.setRenderer(new TypeTypeListCellRenderer());
        add(comboBox, BorderLayout.CENTER);
    }
}
