/*
 * Builds an HTML page with a section for each release newer than the given version. Each section
 * has a product and version heading, then each module's change groups as bulleted lists, and text
 * taken from the change list is escaped.
 */
package com.calnobex.commons.io.autoupdate.util.changelist;

import com.calnobex.commons.util.Version;

import java.util.Iterator;

/** Prints, as HTML, the releases newer than the installed version. */
public class ChangeListPrinter$ShortHTML extends ChangeListPrinter {
	private Version installed;

	public ChangeListPrinter$ShortHTML(Version installed) {
		this.installed = installed;
	}

	public String print(ChangeList changeList) {
		StringBuffer html = new StringBuffer("<html><body>");
		for (Iterator r = changeList.getReleases().iterator(); r.hasNext();) {
			Release release = (Release) r.next();
			// Only strictly newer releases are printed: with 1.2 installed, release 1.2 compares
			// as 0 and is skipped, while 1.3 is shown.
			if (release.getVersion().compareTo(installed) <= 0) {
				continue;
			}
			html.append("<h3>").append(escape(changeList.getProduct())).append(' ').append(release.getVersion())
					.append(" (").append(escape(release.getReleaseDate())).append(")</h3>");
			for (Iterator m = release.getModules().iterator(); m.hasNext();) {
				Module module = (Module) m.next();
				html.append("<p><b>").append(escape(module.getName())).append("</b></p>");
				for (Iterator c = module.getChanges().iterator(); c.hasNext();) {
					Changes changes = (Changes) c.next();
					html.append("<p>").append(escape(changes.getType())).append("</p><ul>");
					for (Iterator i = changes.getItems().iterator(); i.hasNext();) {
						html.append("<li>").append(escape((String) i.next())).append("</li>");
					}
					html.append("</ul>");
				}
			}
		}
		return html.append("</body></html>").toString();
	}

	private static String escape(String s) {
		// Ampersands are replaced first so the entities added next are not escaped again: "a<b&c"
		// becomes "a&lt;b&amp;c". A null string prints as nothing.
		return s == null ? "" : s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
	}
}
