/*
 * Declares the record attribute field "useSearchEngineList" for the record class passed in, with
 * UseSearchEngineList as its value class.
 */
package com.calnobex.commons.io.searchengine.data.fields;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineList;

public class UseSearchEngineListField extends AttributeField {
    public UseSearchEngineListField(Class ownerRecordClass) {
        super("useSearchEngineList", ownerRecordClass);
    }

    public Class getFieldClass() {
        return UseSearchEngineList.class;
    }
}
