package com.valnevo.ulc.graph.client.util;

import java.util.UUID;

public class IDGenerator {

    private static final IDGenerator fIDGenerator = new IDGenerator();

    private IDGenerator() {
    }

    public static IDGenerator getInstance() {
        return fIDGenerator;
    }

    /**
     * Generates a new id which in theory should be cluster wide unique
     *
     * @return an {@code id} <strong>unchecked</strong> for non-conflict !
     */
    public String getId() {
        // A random UUID: uniqueness is only probabilistic, and nothing checks it against ids
        // already issued.
        return UUID.randomUUID().toString();
    }
}
