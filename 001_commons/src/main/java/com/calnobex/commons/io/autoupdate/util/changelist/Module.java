/*
 * Groups the Changes entries of one named module inside a release. Package code appends changes in
 * order, and callers read them only through an unmodifiable view.
 */
package com.calnobex.commons.io.autoupdate.util.changelist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Module {

	private String name;

	private List changes = new ArrayList();

	public Module(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	void addChanges(Changes changes) {
		this.changes.add(changes);
	}

	public List getChanges() {
        return Collections.unmodifiableList(changes);
    }
}
