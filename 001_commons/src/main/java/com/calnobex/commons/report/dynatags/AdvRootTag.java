/*
 * Parses the template once, in the constructor, into a tree of text pieces and tags below this
 * root. parse reads the text from left to right: text before each "<%" goes into the body of the
 * innermost open tag, tags the factory knows are added there, and tags the factory says have a
 * body take in what follows until their closing tag. Text between tags is written without
 * escaping; values go through write, which escapes them for the format in force and passes them to
 * the parent tag, if any. The format starts as txt and changes only through setFormat.
 */
package com.calnobex.commons.report.dynatags;

import com.calnobex.commons.dynatags.BodyElement;
import com.calnobex.commons.dynatags.Tag;
import com.calnobex.commons.dynatags.TagException;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedList;

/**
 * The root of a template: parses the template text into plain text and tags
 * (<code>&lt;%name key="value"%&gt;</code>, a tag with a body ends with
 * <code>&lt;%/name%&gt;</code>) and writes values escaped for the output format
 * chosen with the format tag.
 */
public class AdvRootTag extends Tag {

	public static final String TXT = "txt";
	public static final String HTML = "html";
	public static final String XML = "xml";
	public static final String SQL = "sql";

	private String format = TXT;

	/**
	 * @param strict whether an unknown tag is an error; otherwise it stays in the output as text
	 */
	public AdvRootTag(Tag parent, AdvTemplateTagFactory factory, String template, boolean strict) throws TagException {
		super("root", null, parent);
		parse(factory, template, strict);
	}

	private void parse(AdvTemplateTagFactory factory, String template, boolean strict) throws TagException {
		// Tags with a body that still wait for their closing tag; current is the last of them, or
		// this root while the list is empty.
		LinkedList open = new LinkedList();
		Tag current = this;
		int pos = 0;
		while (pos < template.length()) {
			int start = template.indexOf("<%", pos);
			if (start < 0) {
				// No tag is left, so the rest of the template is added as text.
				start = template.length();
			}
			if (start > pos) {
				current.getBody().addBodyElement(new Text(template.substring(pos, start)));
			}
			if (start == template.length()) {
				break;
			}
			// Searching from after "<%" keeps "<%>" from counting as a complete tag.
			int end = template.indexOf("%>", start + 2);
			if (end < 0) {
				throw new TagException("Tag is not closed", start);
			}
			String content = template.substring(start + 2, end).trim();
			pos = end + 2;
			if (content.startsWith("/")) {
				String name = content.substring(1).trim();
				// The empty check comes first because current is then the root, named "root", and
				// "<%/root%>" would otherwise pass.
				if (open.isEmpty() || !current.getName().equals(name)) {
					throw new TagException("Closing tag <%/" + name + "%> without its opening tag", start);
				}
				open.removeLast();
				current = current.getParent();
				continue;
			}
			// The name runs up to the first whitespace and the rest holds the attributes, so
			// "field name="x"" gives the name field and the attribute text " name="x"".
			int nameEnd = 0;
			while (nameEnd < content.length() && !Character.isWhitespace(content.charAt(nameEnd))) {
				nameEnd++;
			}
			String name = content.substring(0, nameEnd);
			Tag tag = factory.createTag(name, current);
			if (tag == null) {
				if (strict) {
					throw new TagException("Unknown tag <%" + name + "%>", start);
				}
				// Not strict: the whole tag, delimiters included, stays in the output as literal
				// text.
				current.getBody().addBodyElement(new Text(template.substring(start, pos)));
				continue;
			}
			tag.setPosition(start);
			parseAttributes(tag, content.substring(nameEnd), start);
			current.getBody().addBodyElement(tag);
			// Only tags with a body become current; any other tag is a leaf, and the text after it
			// joins the same body.
			if (factory.hasBody(name)) {
				open.add(tag);
				current = tag;
			}
		}
		// Reports the innermost unclosed tag at its own position in the template.
		if (!open.isEmpty()) {
			Tag tag = (Tag) open.getLast();
			throw new TagException("Tag <%" + tag.getName() + "%> has no closing tag", tag.getPosition());
		}
	}

	/**
	 * Reads key="value" pairs, where the quote must come right after "=" and a backslash takes the
	 * next character literally, so " name="a\"b"" sets name to a"b. A space between "=" and the
	 * quote, or a value that is never closed, throws.
	 */
	private static void parseAttributes(Tag tag, String s, int position) throws TagException {
		int i = 0;
		while (true) {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
			if (i == s.length()) {
				return;
			}
			int eq = s.indexOf('=', i);
			if (eq < 0 || eq + 1 >= s.length() || s.charAt(eq + 1) != '"') {
				throw new TagException("Bad attribute in tag <%" + tag.getName() + "%>", position);
			}
			String key = s.substring(i, eq).trim();
			StringBuilder value = new StringBuilder();
			i = eq + 2;
			while (i < s.length() && s.charAt(i) != '"') {
				char c = s.charAt(i);
				if (c == '\\' && i + 1 < s.length()) {
					c = s.charAt(++i);
				}
				value.append(c);
				i++;
			}
			if (i == s.length()) {
				throw new TagException("Attribute " + key + " is not closed", position);
			}
			tag.setAttribute(key, value.toString());
			// Steps past the closing quote before looking for the next pair.
			i++;
		}
	}

	public void setFormat(String format) throws TagException {
		// Only the four format constants are accepted; any other value, null included, throws.
		if (!TXT.equals(format) && !HTML.equals(format) && !XML.equals(format) && !SQL.equals(format)) {
			throw new TagException("Unknown format " + format, position);
		}
		this.format = format;
	}

	public void write(Writer writer, String text) throws IOException, TagException {
		if (getParent() != null) {
			getParent().write(writer, escape(format, text));
		} else {
			writer.write(escape(format, text));
		}
	}

	/** @return the text as it must stand in a file of the format */
	public static String escape(String format, String text) {
		if (TXT.equals(format)) {
			return text;
		}
		// sql only doubles single quotes, so O'Neil becomes O''Neil; html and xml replace &, <, >
		// and the double quote with entities, and xml also turns the single quote into &apos;.
		StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (SQL.equals(format)) {
				result.append(c == '\'' ? "''" : String.valueOf(c));
			} else if (c == '&') {
				result.append("&amp;");
			} else if (c == '<') {
				result.append("&lt;");
			} else if (c == '>') {
				result.append("&gt;");
			} else if (c == '"') {
				result.append("&quot;");
			} else if (c == '\'' && XML.equals(format)) {
				result.append("&apos;");
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}

	/** Plain text of the template, written as it stands. */
	private static class Text implements BodyElement {
		private final String text;

		Text(String text) {
			this.text = text;
		}

		public void transform(Writer writer) throws IOException {
			writer.write(text);
		}
	}
}
