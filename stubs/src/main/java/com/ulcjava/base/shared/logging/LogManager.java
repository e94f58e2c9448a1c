// Stand-in for the server/client UI framework: hands out named loggers.
package com.ulcjava.base.shared.logging;

public final class LogManager {
    private LogManager() {
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
