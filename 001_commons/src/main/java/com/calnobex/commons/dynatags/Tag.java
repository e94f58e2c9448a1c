package com.calnobex.commons.dynatags;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * A tag of a template. Its attributes come from the template text; a tag
 * that encloses text has a body, transformed where the tag puts it.
 * Variables are looked up through the enclosing tags.
 */
public class Tag implements BodyElement {

	private final String name;
	private final String description;
	private final Tag parent;
	protected final Map attributes = new HashMap();
	protected final Map vars = new HashMap();
	protected final Body body = new Body();
	/**
	 * Stays -1 until setPosition is called; every TagException of this tag carries it.
	 */
	protected int position = -1;

	public Tag(String name, String description, Tag parent) {
		this.name = name;
		this.description = description;
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public Tag getParent() {
		return parent;
	}

	public Body getBody() {
		return body;
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	/** @return the attribute's value; a missing one is an error of the template */
	public String getAttribute(String key) throws TagException {
		String value = (String) attributes.get(key);
		// A missing attribute and one set to null are both errors.
		if (value == null) {
			throw new TagException("Tag <%" + name + "%> needs the attribute " + key, position);
		}
		return value;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Defines the variable in this tag, hiding one with the same key in enclosing tags.
	 */
	public void putVar(String key, Object value) {
		vars.put(key, value);
	}

	/** Sets the variable where it is already defined, else in the outermost tag. */
	public void setVar(String key, Object value) {
		// An unknown key lands in the outermost tag, where every tag can see it.
		if (vars.containsKey(key) || parent == null) {
			vars.put(key, value);
		} else {
			parent.setVar(key, value);
		}
	}

	public Object getVar(String key) throws TagException {
		// The innermost definition wins, and a variable that holds null is still found.
		for (Tag tag = this; tag != null; tag = tag.parent) {
			if (tag.vars.containsKey(key)) {
				return tag.vars.get(key);
			}
		}
		throw new TagException("Unknown variable " + key, position);
	}

	/** Writes a value as text of the template's output. */
	public void write(Writer writer, String text) throws IOException, TagException {
		// Output goes up to the outermost tag, so a tag that overrides write can capture or change
		// the text of its body.
		if (parent != null) {
			parent.write(writer, text);
		} else {
			writer.write(text);
		}
	}

	public void transform(Writer writer) throws TagException, InterruptedException, IOException {
		// A plain tag writes only its body; tags with their own output override this.
		body.transform(writer);
	}
}
