package com.calnobex.commons.io;

/** Told how many bytes a counted stream has read so far. */
public interface CountInputStream$CountInputStreamListener {
    void countModified(long count);
}
