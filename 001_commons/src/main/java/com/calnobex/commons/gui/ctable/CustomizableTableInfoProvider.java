package com.calnobex.commons.gui.ctable;

/**
 * Gives access to a CustomizableTable for code that needs one.
 */
public interface CustomizableTableInfoProvider {

    CustomizableTable getCustomizableTable();
}
