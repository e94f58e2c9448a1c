/*
 * Swaps null for an empty string before writing and an empty string for null after reading, so
 * empty text reads back as null.
 */
package com.valnevo.ulc.graph.shared.coder;

public class CoderHelper {
    private CoderHelper() {
    }

    public static String encodeString(String inStr) {
        return inStr != null ? inStr : "";
    }

    public static String decodeString(String inStr) {
        return inStr.length() == 0 ? null : inStr;
    }

}
