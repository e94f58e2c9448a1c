/*
 * Supplies an export template to whoever holds one of these providers.
 */
package com.calnobex.linkexchange.data.providers;

import com.calnobex.linkexchange.data.ExportTemplate;

public interface ExportTemplateInfoProvider {
	ExportTemplate getExportTemplate();
}
