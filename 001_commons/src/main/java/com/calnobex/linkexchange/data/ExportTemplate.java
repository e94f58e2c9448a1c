package com.calnobex.linkexchange.data;

/**
 * A template of the export wizard and the file it was last exported to.
 */
public class ExportTemplate {

	/**
	 * Fixed, and returned by toString, so the template is shown by this name wherever it appears
	 * as text.
	 */
	private final String name;
	private String file;
	private String template;

	public ExportTemplate(String name, String file, String template) {
		this.name = name;
		this.file = file;
		this.template = template;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String toString() {
		return name;
	}
}
