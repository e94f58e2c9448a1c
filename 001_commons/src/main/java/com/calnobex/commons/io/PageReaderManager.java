package com.calnobex.commons.io;

/** Hands out page readers in turn: when one fails, the next one is tried. */
public class PageReaderManager {
    private final PageReader[] readers;
    private int current;

    public PageReaderManager(PageReaderSettings settings, int readers) {
        this.readers = new PageReader[readers];
        for (int i = 0; i < readers; i++) {
            this.readers[i] = new PageReader(settings);
        }
    }

    /**
     * Stays on the same reader until nextPageReader moves on, and never wraps back to the first.
     */
    public PageReader getPageReader() {
        return readers[current];
    }

    /** @return false when no reader is left */
    public boolean nextPageReader() {
        // With 3 readers, current goes 0, 1, 2, and after that this returns false and current
        // stays 2.
        if (current + 1 >= readers.length) {
            return false;
        }
        current++;
        return true;
    }
}
