/*
 * Declares two no-argument callbacks, one for the start and one for the end of a bulk update.
 */
package com.valnevo.ulc.graph.client;

public interface IBulkUpdateListener {

    void bulkUpdateStarted();

    void bulkUpdateStopped();
}
