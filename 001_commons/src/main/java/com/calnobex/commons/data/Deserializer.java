package com.calnobex.commons.data;

import java.io.IOException;

/**
 * Turns text read from a file into a value, possibly later (see OnDemandValue).
 */
public abstract class Deserializer {
    public abstract Object deserialize() throws IOException;
}
