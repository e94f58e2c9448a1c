/*
 * Computes a checksum value for a file, failing with IOException.
 */
package com.calnobex.commons.io;

import java.io.File;
import java.io.IOException;

public interface SumChecker {
    long getChecksumValue(File file) throws IOException;
}
