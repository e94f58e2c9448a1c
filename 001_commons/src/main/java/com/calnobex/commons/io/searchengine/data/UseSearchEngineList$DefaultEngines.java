package com.calnobex.commons.io.searchengine.data;

import java.util.List;

/** The engine types a new project starts with. */
public class UseSearchEngineList$DefaultEngines {
    private final List types;

    /**
     * The list is kept as given, not copied.
     */
    public UseSearchEngineList$DefaultEngines(List types) {
        this.types = types;
    }

    List getTypes() {
        return types;
    }
}
