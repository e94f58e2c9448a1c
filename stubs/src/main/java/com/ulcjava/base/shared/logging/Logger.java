// Stand-in for the server/client UI framework: logger, handed on to java.util.logging.
package com.ulcjava.base.shared.logging;

public class Logger {
    private final java.util.logging.Logger fLogger;

    Logger(String name) {
        fLogger = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getName());
    }

    public void info(String message) {
        fLogger.info(message);
    }

    public void warning(String message) {
        fLogger.warning(message);
    }

    public void severe(String message) {
        fLogger.severe(message);
    }

    public void fine(String message) {
        fLogger.fine(message);
    }

    public void finest(String message) {
        fLogger.finest(message);
    }

    public void log(Level level, String message) {
        fLogger.log(level.fLevel, message);
    }

    public void log(Level level, String message, Throwable thrown) {
        fLogger.log(level.fLevel, message, thrown);
    }
}
