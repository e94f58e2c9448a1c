package com.calnobex.commons.data;

import java.io.IOException;

/**
 * Thrown by a reader when the file is not of the format or version that it reads.
 */
public class IncorrectDBVersionException extends IOException {
    /**
     * The message is the file path. Being an IOException, it fails a load like any read error.
     */
    public IncorrectDBVersionException(String message) {
        super(message);
    }
}
