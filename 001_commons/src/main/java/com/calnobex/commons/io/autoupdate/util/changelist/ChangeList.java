/*
 * Holds a parsed change list: a change-log string, a product name, and the releases that package
 * code adds in order. Callers see the releases only through an unmodifiable view.
 */
package com.calnobex.commons.io.autoupdate.util.changelist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChangeList {

	private String changeLog;

	private String product;

	private List releases = new ArrayList();

	ChangeList(String changeLog, String product) {
		this.changeLog = changeLog;
		this.product = product;
	}

	public String getChangeLog() {
		return changeLog;
	}

	public String getProduct() {
		return product;
	}

	void addRelease(Release release) {
		releases.add(release);
	}

	public List getReleases() {
        return Collections.unmodifiableList(releases);
    }
}
