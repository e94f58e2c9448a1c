package com.calnobex.commons.io.autoupdate.util;

import java.io.IOException;

/** Receives the entries of a repositories delta as they are read. */
public abstract class DeltaEntryApplier {
	public abstract void applyCreateDeltaEntry(String fullName) throws IOException;

	/**
	 * size is the number of bytes of this entry's data waiting next in the loader.
	 */
	public abstract void applyCopyDeltaEntry(String fullName, UpdateLoader loader, int size) throws IOException;

	public abstract void applyDeleteDeltaEntry(String fullName) throws IOException;
}
