package com.calnobex.commons.io.autoupdate.util.changelist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The changes of one kind (such as new features or fixes) to a module. */
public class Changes {

	private String type;

	private List items = new ArrayList();

	Changes(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	void addItem(String item) {
		items.add(item);
	}

	/**
	 * Read-only view. Only classes in this package can add items, and callers see later additions.
	 */
	public List getItems() {
		return Collections.unmodifiableList(items);
	}
}
