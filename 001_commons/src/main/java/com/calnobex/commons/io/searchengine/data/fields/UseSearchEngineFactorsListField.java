/*
 * Attribute field named useSearchEngineFactors for the given owner record class. It reports
 * UseSearchEngineFactorList as its field class.
 */
package com.calnobex.commons.io.searchengine.data.fields;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineFactorList;

public class UseSearchEngineFactorsListField extends AttributeField {
    public UseSearchEngineFactorsListField(Class ownerRecordClass) {
        super("useSearchEngineFactors", ownerRecordClass);
    }

    public Class getFieldClass() {
        return UseSearchEngineFactorList.class;
    }
}
