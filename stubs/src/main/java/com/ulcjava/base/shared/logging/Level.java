// Stand-in for the server/client UI framework: log levels, handed on to java.util.logging.
package com.ulcjava.base.shared.logging;

public final class Level {
    public static final Level INFO = new Level(java.util.logging.Level.INFO);
    public static final Level SEVERE = new Level(java.util.logging.Level.SEVERE);

    final java.util.logging.Level fLevel;

    private Level(java.util.logging.Level level) {
        fLevel = level;
    }
}
