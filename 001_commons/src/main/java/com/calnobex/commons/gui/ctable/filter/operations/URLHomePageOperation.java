package com.calnobex.commons.gui.ctable.filter.operations;

import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;

import java.net.URL;

/** Matches a URL that is the home page of the host in the text (no path beyond "/", no query). */
public class URLHomePageOperation extends Operation {

    public String getIdentifier() {
        return "homePage";
    }

    public boolean accept(TypeValueField.Type type, Object value, String text) {
        // Values that are not URLs, null included, never match.
        if (!(value instanceof URL))
            return false;
        URL url = (URL)value;
        String path = url.getPath();
        // A path of "" or "/" and no query count as a home page. A fragment is not checked. The
        // host matches by substring, ignoring case.
        return (path.length() == 0 || path.equals("/")) && url.getQuery() == null
                && url.getHost().toLowerCase().indexOf(text.toLowerCase()) != -1;
    }

    public ValueFieldEditComponent getEditComponent(TypeValueField.Type type) {
        return null;
    }
}
