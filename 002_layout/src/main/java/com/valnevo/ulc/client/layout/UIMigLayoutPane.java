/*
 * Client-side container whose Swing panel is laid out by MigLayout, with setters passing layout,
 * column and row constraint strings to that layout.
 */
package com.valnevo.ulc.client.layout;

import com.ulcjava.base.client.UIContainer;

import net.miginfocom.swing.MigLayout;

public class UIMigLayoutPane extends UIContainer {

    public class BasicMigLayoutPane extends BasicPanel {
        public BasicMigLayoutPane() {
            super(UIMigLayoutPane.this);
            // The setters below cast this layout back to MigLayout, so swapping in another layout
            // manager makes them throw ClassCastException.
            setLayout(new MigLayout());
        }
    }

    public BasicMigLayoutPane getBasicMigLayoutPane() {
        return (BasicMigLayoutPane) getBasicObject();
    }

    public void setColConstraints(final String colStr) {
        ((MigLayout) getBasicMigLayoutPane().getLayout()).setColumnConstraints(colStr);
    }

    public void setLayoutConstraints(final String str) {
        ((MigLayout) getBasicMigLayoutPane().getLayout()).setLayoutConstraints(str);
    }

    public void setRowConstraints(final String str) {
        ((MigLayout) getBasicMigLayoutPane().getLayout()).setRowConstraints(str);
    }

    @Override
    protected Object createBasicObject(final Object[] constructorArgs) {
        // Builds the panel type that getBasicMigLayoutPane casts to; constructorArgs are ignored.
        return new BasicMigLayoutPane();
    }
}
