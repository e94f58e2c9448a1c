// Stand-in for the server/client UI framework: server half of a pane whose children lie in
// numbered layers.
package com.ulcjava.base.application;

import com.ulcjava.base.shared.internal.Anything;

public class ULCLayeredPane extends ULCContainer {
    public static final Integer DEFAULT_LAYER = 0;

    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UILayeredPane";
    }

    public int getLayer(ULCComponent component) {
        Object constraints = getConstraintsImpl(component);
        return constraints instanceof Integer ? (Integer) constraints : DEFAULT_LAYER;
    }

    protected int convertToIndex(Object constraints) {
        return -1;
    }

    protected Anything internalConvertFromConstraints(ULCComponent component, Object constraints) {
        Anything result = new Anything();
        result.put("layer", getLayer(component));
        return result;
    }

    /**
     * The constraints reach the client half as they are.
     */
    protected Anything defaultInternalConvertFromConstraints(Object constraints) {
        return new Anything(constraints);
    }

    @Override
    Object clientConstraints(ULCComponent component, Object constraints) {
        return internalConvertFromConstraints(component, constraints);
    }

    @Override
    int clientIndex(Object constraints) {
        return convertToIndex(constraints);
    }
}
