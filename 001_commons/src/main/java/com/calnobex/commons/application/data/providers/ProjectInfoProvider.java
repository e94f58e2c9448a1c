package com.calnobex.commons.application.data.providers;

/**
 * Implemented by a controller that shows a project; looked up through Controller.getProvider.
 */
public interface ProjectInfoProvider {
}
