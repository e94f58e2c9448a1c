/*
 * Marks a common string key as a project message key, adding no behaviour.
 */
package com.calnobex.commons.application.util;

import com.calnobex.commons.util.CommonsStringKey;

public class ProjectStringKey extends CommonsStringKey {
    public ProjectStringKey(String key) {
        super(key);
    }
}
