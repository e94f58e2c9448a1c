/*
 * SAX callbacks that build the change list tree. Each start tag creates its object and adds it to
 * the object most recently opened one level up, so tags must arrive properly nested. The text of
 * each change element is gathered and added to the current Changes when that element closes.
 */
package com.calnobex.commons.io.autoupdate.util.changelist;

import com.calnobex.commons.util.Version;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a ChangeList from XML of the form
 * changelist(product, changelog) / release(version, date) / module(name) / changes(type) / change.
 */
class ChangeListHandler extends DefaultHandler {

	private ChangeList changeList;
	private Release release;
	private Module module;
	private Changes changes;
	private StringBuffer text;

	ChangeListHandler(ChangeListParser$SAXChangeListParser parser) {
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("changelist")) {
			changeList = new ChangeList(attributes.getValue("changelog"), attributes.getValue("product"));
		} else if (qName.equals("release")) {
			release = new Release(new Version(attributes.getValue("version")), attributes.getValue("date"));
			changeList.addRelease(release);
		} else if (qName.equals("module")) {
			module = new Module(attributes.getValue("name"));
			release.addModule(module);
		} else if (qName.equals("changes")) {
			changes = new Changes(attributes.getValue("type"));
			module.addChanges(changes);
		} else if (qName.equals("change")) {
			text = new StringBuffer();
		}
	}

	public void characters(char[] ch, int start, int length) {
		// text is null outside a change element, so whitespace between tags is dropped.
		if (text != null) {
			text.append(ch, start, length);
		}
	}

	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("change")) {
			// SAX can split text over several characters calls, so the whole buffer is trimmed
			// only here.
			changes.addItem(text.toString().trim());
			text = null;
		}
	}

	ChangeList getChangeList() {
		return changeList;
	}
}
