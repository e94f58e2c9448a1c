// Stand-in for the server/client UI framework: server half of a container; its children are added
// to the client half's Swing container.
package com.ulcjava.base.application;

import java.util.ArrayList;
import java.util.List;

public abstract class ULCContainer extends ULCComponent {
    private final List<ULCComponent> fComponents = new ArrayList<ULCComponent>();
    private final List<Object> fConstraints = new ArrayList<Object>();

    public void add(ULCComponent component) {
        addImpl(component, null);
    }

    public void remove(ULCComponent component) {
        int index = fComponents.indexOf(component);
        if (index >= 0) {
            fComponents.remove(index);
            fConstraints.remove(index);
            invokeUI("removeComponent", new Object[] {component});
        }
    }

    public ULCComponent[] getComponents() {
        return fComponents.toArray(new ULCComponent[fComponents.size()]);
    }

    protected ULCComponent addImpl(ULCComponent component, Object constraints) {
        fComponents.add(component);
        fConstraints.add(constraints);
        addComponentUI(component, constraints);
        return component;
    }

    protected Object getConstraintsImpl(ULCComponent component) {
        return fConstraints.get(fComponents.indexOf(component));
    }

    /** The constraints as the client half takes them. */
    Object clientConstraints(ULCComponent component, Object constraints) {
        return constraints;
    }

    /** Where the client half puts the child; -1 is at the end. */
    int clientIndex(Object constraints) {
        return -1;
    }

    private void addComponentUI(ULCComponent component, Object constraints) {
        invokeUI("addComponent", new Object[] {component, clientConstraints(component, constraints), clientIndex(constraints)});
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        for (int i = 0; i < fComponents.size(); i++) {
            addComponentUI(fComponents.get(i), fConstraints.get(i));
        }
    }
}
