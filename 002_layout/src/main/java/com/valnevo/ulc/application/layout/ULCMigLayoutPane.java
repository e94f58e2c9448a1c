/*
 * Server-side container that keeps its three MigLayout constraint strings in fields for the client
 * widget named by typeString. Each setter records the new value through setStateUI, and
 * uploadStateUI sends all three when the client half is created. Children are added with their own
 * constraint string through addImpl.
 */
package com.valnevo.ulc.application.layout;

import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.application.ULCContainer;

/**
 * Server half of a pane laid out by MigLayout: the layout, column and row constraints and each
 * child's component constraints are MigLayout constraint strings.
 */
@SuppressWarnings("serial")
public class ULCMigLayoutPane extends ULCContainer {

    private String fLayoutConstraints;
    private String fColConstraints;
    private String fRowConstraints;

    public void add(ULCComponent component, String constraints) {
        addImpl(component, constraints);
    }

    public void setLayoutConstraints(String constraints) {
        fLayoutConstraints = (String) setStateUI("layoutConstraints", fLayoutConstraints, constraints);
    }

    public void setColConstraints(String constraints) {
        fColConstraints = (String) setStateUI("colConstraints", fColConstraints, constraints);
    }

    public void setRowConstraints(String constraints) {
        fRowConstraints = (String) setStateUI("rowConstraints", fRowConstraints, constraints);
    }

    @Override
    protected String typeString() {
        return "com.valnevo.ulc.client.layout.UIMigLayoutPane";
    }

    @Override
    protected void uploadStateUI() {
        // Null as the old value makes each stored string go to the client; these three are set
        // before the superclass uploads its own state.
        setStateUI("layoutConstraints", null, fLayoutConstraints);
        setStateUI("colConstraints", null, fColConstraints);
        setStateUI("rowConstraints", null, fRowConstraints);
        super.uploadStateUI();
    }
}
