/*
 * Shares the "error.project.load" project string key as a constant.
 */
package com.calnobex.commons.application.util;

import com.calnobex.commons.util.StringKey;

public interface ProjectStringKeys {
    StringKey ERROR_SITE_LOAD_MESSAGE = new ProjectStringKey("error.project.load");
}
