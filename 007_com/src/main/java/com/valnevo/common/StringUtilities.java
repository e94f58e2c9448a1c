/*
 * True for null or zero-length strings; whitespace still counts as content.
 */
package com.valnevo.common;

public final class StringUtilities {
    private StringUtilities() {
    }

    public static boolean isEmpty(String inString) {
        return inString == null || inString.length() == 0;
    }
}
