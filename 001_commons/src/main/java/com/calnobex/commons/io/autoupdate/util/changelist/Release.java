/*
 * Describes one release in a change list: its Version, its release date kept as a raw string, and
 * the modules added to it in order. Callers see the modules only through an unmodifiable list.
 */
package com.calnobex.commons.io.autoupdate.util.changelist;

import com.calnobex.commons.util.Version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Release {

	private Version version;

	private String releaseDate;

	private List modules = new ArrayList();

	public Release(Version version, String releaseDate) {
		this.version = version;
		this.releaseDate = releaseDate;
	}

	void addModule(Module module) {
		modules.add(module);
	}

	public Version getVersion() {
		return version;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public List getModules() {
        return Collections.unmodifiableList(modules);
    }
}
