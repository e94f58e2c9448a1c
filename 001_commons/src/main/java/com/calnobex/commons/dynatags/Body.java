/*
 * Keeps body elements in insertion order and writes them one by one to a Writer, calling
 * Util.checkInterrupted before each element.
 */
package com.calnobex.commons.dynatags;

import com.calnobex.commons.util.Util;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Body {
	protected List bodyElements = new ArrayList();

	public void addBodyElement(BodyElement addition) {
		bodyElements.add(addition);
	}

	public void transform(Writer writer) throws TagException,
			InterruptedException, IOException {
		Iterator iter = bodyElements.iterator();
		while (iter.hasNext()) {
			Util.checkInterrupted();
			BodyElement element = (BodyElement) iter.next();
			element.transform(writer);
		}
	}

	public List getBodyElements() {
		// Read-only view backed by the list, so later additions show through.
		return Collections.unmodifiableList(bodyElements);
	}
}
