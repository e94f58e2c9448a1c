package com.calnobex.commons.report.dynatags;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.dynatags.Tag;
import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.report.data.ReportData;
import com.calnobex.commons.util.Util;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * Creates the tags of the templates of reports and exports by their names:
 * define, var, format, records (with a body, once per record) and field.
 */
public class AdvTemplateTagFactory {

	/** @return the tag, or null when no tag has the name */
	public Tag createTag(String name, Tag parent) {
		if ("define".equals(name)) {
			return new DefineTag(parent);
		} else if ("var".equals(name)) {
			return new VarTag(parent);
		} else if ("format".equals(name)) {
			return new FormatTag(parent);
		} else if ("records".equals(name)) {
			return new RecordsTag(parent);
		} else if ("field".equals(name)) {
			return new FieldTag(parent);
		}
		return null;
	}

	public boolean hasBody(String name) {
		// Only records has a body; the parser expects <%/records%> for it and treats every other
		// tag as standalone.
		return "records".equals(name);
	}

	/** <code>&lt;%var name="n"%&gt;</code>: the value of the variable n. */
	private static class VarTag extends Tag {
		VarTag(Tag parent) {
			super("var", "The value of a variable", parent);
		}

		public void transform(Writer writer) throws TagException, IOException {
			Object value = getVar(getAttribute("name"));
			write(writer, value == null ? "" : value.toString());
		}
	}

	/** <code>&lt;%format type="html"%&gt;</code>: how values are escaped from here on (txt, html, xml, sql). */
	private static class FormatTag extends Tag {
		FormatTag(Tag parent) {
			super("format", "The output format", parent);
		}

		public void transform(Writer writer) throws TagException {
			Tag root = this;
			// Walks up to the nearest root, so the format applies to everything written after this
			// tag.
			while (!(root instanceof AdvRootTag)) {
				root = root.getParent();
			}
			try {
				((AdvRootTag) root).setFormat(getAttribute("type"));
			} catch (TagException e) {
				// Rethrown with this tag's position so the error points at the format tag.
				throw new TagException(e.getMessage(), position);
			}
		}
	}

	/** <code>&lt;%records var="v"%&gt;…&lt;%/records%&gt;</code>: the body once for each record of the report data v. */
	private static class RecordsTag extends Tag {
		RecordsTag(Tag parent) {
			super("records", "Repeats its body for each record", parent);
		}

		public void transform(Writer writer) throws TagException, InterruptedException, IOException {
			Object data = getVar(getAttribute("var"));
			// Fails when the variable holds no ReportData, including when it is unset.
			if (!(data instanceof ReportData)) {
				throw new TagException("Variable " + getAttribute("var") + " holds no records", position);
			}
			List records = ((ReportData) data).getRecords();
			for (Iterator it = records.iterator(); it.hasNext();) {
				// Checked once per record, so a long report can be stopped between records.
				Util.checkInterrupted();
				// Each pass rebinds record, which the field tags in the body read.
				putVar("record", it.next());
				body.transform(writer);
			}
		}
	}

	/** <code>&lt;%field name="key"%&gt;</code>: the value of a field of the current record. */
	private static class FieldTag extends Tag {
		FieldTag(Tag parent) {
			super("field", "A field of the current record", parent);
		}

		public void transform(Writer writer) throws TagException, IOException {
			Object record = getVar("record");
			String name = getAttribute("name");
			AttributeField field = AttributeField.getField(record.getClass(), name);
			// The field must exist for the record's class, and the record must be a RecordBean.
			if (field == null || !(record instanceof RecordBean)) {
				throw new TagException("Unknown field " + name, position);
			}
			Object value = ((RecordBean) record).get(field);
			write(writer, value == null ? "" : value.toString());
		}
	}
}
