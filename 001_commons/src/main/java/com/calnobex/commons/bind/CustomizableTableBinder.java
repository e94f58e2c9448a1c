/*
 * Keeps a table's view in step with a bean field that holds view settings. A record listener on
 * the bean reapplies the settings when the bean changes, and unbind detaches that listener.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordModifiedListener;
import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;
import com.calnobex.commons.gui.ctable.viewsets.data.fields.ActiveTableViewSettingsField;

/** Applies the view settings held in a bean field to a table whenever the field changes. */
public class CustomizableTableBinder extends Binder {
	private final RecordBean bean;
	private final RecordModifiedListener listener;

	public CustomizableTableBinder(CustomizableTable table, RecordBean bean, ActiveTableViewSettingsField field) {
		super(table);
		this.bean = bean;
		listener = new ActiveViewSettingsModifiedListener(this, field, bean, field, table);
		bean.addRecordModifiedListener(listener);
		// The current settings are applied once here, because the listener only reacts to later
		// changes.
		applyViewSettings(this, bean, field, table);
	}

	protected void unbind() {
		bean.removeRecordModifiedListener(listener);
	}

	static void applyViewSettings(CustomizableTableBinder binder, RecordBean bean, ActiveTableViewSettingsField field, CustomizableTable table) {
		// The field value is cast to TableViewSettings, so a value of another type throws
		// ClassCastException.
		table.applyView((TableViewSettings) bean.get(field));
	}
}
