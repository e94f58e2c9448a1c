package com.calnobex.commons.application;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.field.StringBufferValueField;
import com.calnobex.commons.data.field.ValueField;

/**
 * The application's project record: a named project.
 */
public class MainProject extends Project {
    /** The name; a plain text field, since the typed fields' type class does not initialize (hidden strings). */
    public static final ValueField NAME = new StringBufferValueField("name", MainProject.class) {
        public Class getFieldClass() {
            return String.class;
        }

        // Values are kept as plain strings, so they serialize and deserialize unchanged; a
        // non-String value throws ClassCastException.
        public String serialize(Object value) {
            return (String) value;
        }

        public Object deserialize(String s) {
            return s;
        }
    };

    /**
     * Binds the record to a database under the given identifier.
     */
    public MainProject(Database database, Identifier identifier) {
        super(database, identifier);
    }

    public MainProject() {
    }

    /**
     * Returns the NAME value; the projects tab uses the same field as the name.
     */
    public Object getProjectName() {
        return get(NAME);
    }
}
