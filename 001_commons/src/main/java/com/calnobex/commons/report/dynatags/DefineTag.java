package com.calnobex.commons.report.dynatags;

import com.calnobex.commons.dynatags.Tag;
import com.calnobex.commons.dynatags.TagException;

import java.io.IOException;
import java.io.Writer;

/**
 * <code>&lt;%define name="n" value="v"%&gt;</code>: sets the variable n to v for the rest of the template.
 */
public class DefineTag extends Tag {

	public DefineTag(String name, String value) {
		this(null);
		setAttribute("name", name);
		setAttribute("value", value);
	}

	DefineTag(Tag parent) {
		super("define", "Sets a variable", parent);
	}

	/** @return the tag as it stands in a template */
	public String getRepresentation() {
		// Escapes the way parseAttributes reads values back, so name and value survive a round
		// trip through a template.
		return "<%define name=\"" + quote((String) attributes.get("name")) + "\" value=\""
				+ quote((String) attributes.get("value")) + "\"%>";
	}

	private static String quote(String s) {
		// Backslashes first: a"b becomes a\"b, while doing quotes first would give a\\"b.
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public void transform(Writer writer) throws TagException, InterruptedException, IOException {
		setVar(getAttribute("name"), getAttribute("value"));
	}
}
