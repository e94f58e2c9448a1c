/*
 * Supplies the Exporter that the export wizard and its pages look up by this type.
 */
package com.calnobex.commons.export.data.providers;

import com.calnobex.commons.export.data.Exporter;

public interface ExporterProvider {
	Exporter getExporter();
}
