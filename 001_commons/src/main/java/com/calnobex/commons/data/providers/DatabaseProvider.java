package com.calnobex.commons.data.providers;

import com.calnobex.commons.controllers.ProviderProvider;
import com.calnobex.commons.data.Database;

/**
 * Implemented by a controller whose records live in a database; modal dialogs below it
 * edit that database in a transaction.
 */
public interface DatabaseProvider extends ProviderProvider {
    /**
     * The database whose records this controller shows and edits.
     */
    Database getDatabase();
}
