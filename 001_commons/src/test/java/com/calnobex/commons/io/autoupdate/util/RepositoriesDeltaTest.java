/*
 * Builds an update file from the difference between an old and a new release folder and applies it
 * to an install folder that starts as a copy of the old release. The test expects files to be
 * created, replaced and deleted. makeUpdate writes both releases, saves the delta through
 * UpdateSaver and closes the saver before any loader reads the file. The second test runs
 * Updater.main with the update file, the install folder and a restart script. It then expects the
 * install folder updated, the update file gone and the script run.
 */
package com.calnobex.commons.io.autoupdate.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.util.StringUtil;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RepositoriesDeltaTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Missing parent folders are created first, so nested names such as lib/added.jar work. The
	 * text is saved as UTF-8.
	 */
	private File write(File dir, String name, String text) throws Exception {
		File file = new File(dir, name);
		file.getParentFile().mkdirs();
		StringUtil.save2UTF8(file, text);
		return file;
	}

	/** Old and new release of a program; the install folder starts as a copy of the old one. */
	private File makeUpdate(File install) throws Exception {
		File oldDir = tmp.newFolder("old");
		File newDir = tmp.newFolder("new");
		// The old release and the install folder get the same three files, so the delta meets the
		// state it was computed from.
		for (File dir : new File[] {oldDir, install}) {
			write(dir, "same.txt", "unchanged");
			write(dir, "changed.txt", "version 1");
			write(dir, "removed.txt", "gone soon");
		}
		write(newDir, "same.txt", "unchanged");
		write(newDir, "changed.txt", "version 2");
		write(newDir, "lib/added.jar", "new library");
		File update = new File(tmp.getRoot(), "update.bin");
		UpdateSaver saver = new UpdateSaver(update);
		RepositoriesDelta.save(saver, new RepositoryInfo(oldDir, null), new RepositoryInfo(newDir, null));
		// Closing the saver ends the update file before UpdateLoader opens it.
		saver.close();
		return update;
	}

	@Test
	public void appliesCreateCopyAndDeleteEntriesToTheInstallFolder() throws Exception {
		File install = tmp.newFolder("install");
		File update = makeUpdate(install);
		// The install copy gets a marked timestamp, so any rewrite of the file by the applier
		// would change it.
		new File(install, "same.txt").setLastModified(1000);

		UpdateLoader loader = new UpdateLoader(update);
		RepositoriesDelta.apply(loader, new DeltaEntryApplier$FileSystemApplier(install));
		loader.close();

		assertEquals("version 2", StringUtil.load(new File(install, "changed.txt").getPath()));
		assertEquals("new library", StringUtil.load(new File(install, "lib/added.jar").getPath()));
		assertFalse(new File(install, "removed.txt").exists());
		// a file whose checksum did not change is not copied again
		assertEquals(1000, new File(install, "same.txt").lastModified());
	}

	@Test
	public void updaterAppliesTheFileDeletesItAndRestarts() throws Exception {
		File install = tmp.newFolder("install");
		File update = makeUpdate(install);
		File restarted = new File(tmp.getRoot(), "restarted");
		// The script only creates the marker file, so the marker's existence shows that the
		// updater ran it.
		File script = write(tmp.getRoot(), "restart.sh", "#!/bin/sh\ntouch '" + restarted + "'\n");
		script.setExecutable(true);

		Updater.main(new String[] {update.getPath(), install.getPath(), script.getPath()});

		assertEquals("version 2", StringUtil.load(new File(install, "changed.txt").getPath()));
		assertFalse(update.exists());
		// Waits up to 100 times 50 ms, about five seconds, for the marker rather than assuming the
		// restart finished when main returned.
		for (int i = 0; i < 100 && !restarted.exists(); i++) {
			Thread.sleep(50);
		}
		assertTrue(restarted.exists());
	}
}
