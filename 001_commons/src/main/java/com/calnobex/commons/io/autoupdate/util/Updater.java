/*
 * Runs as a standalone program that applies an update and restarts the application. main takes the
 * update file, the install directory and a launch path from its arguments. The constructor replays
 * the delta into the install directory, closes and deletes the update file, then starts a
 * platform-specific command through Runtime.exec, built from pieces in the messages table.
 */
package com.calnobex.commons.io.autoupdate.util;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.util.os.Platform;

import java.io.File;
import java.io.IOException;

public class Updater {

	/**
	 * @throws java.lang.InterruptedException
	 * @throws java.io.IOException
	 */
	public Updater(File updateFile, File installDir, String mainPath) throws IOException, InterruptedException {
        boolean error = RepositoryEntry.singleIteration;
        UpdateLoader updateLoader = new UpdateLoader(updateFile);
		// All entries are applied before the loader is closed. An IOException leaves the
		// constructor early, so the update file is deleted only after a full apply.
		RepositoriesDelta.apply(updateLoader, new DeltaEntryApplier$FileSystemApplier(installDir));
		updateLoader.close();
		updateFile.delete();

		String[] command;
		// On Windows the launch file lies in a subfolder of the install directory, named from
		// mainPath plus a suffix. When singleIteration is set, the code continues to the branches
		// below instead of returning.
		if (Platform.isWindows()) {
			File batchFile = new File(new File(installDir, messages[1]), mainPath + messages[0]);
			command = new String[] { batchFile.toString() };
            if(!error) {
                Runtime.getRuntime().exec(command);
                return;
            } else
                Controller.branchCounter++;
        }

        if(Platform.isOSX()) {
            // On macOS a fixed program from messages is run with the folder two levels above the
            // install directory as its argument.
            command = new String[] { messages[2], installDir.getParentFile().getParentFile().toString() };
            if(error) command = new String[] { mainPath };
        } else {
            // On other platforms the launch path itself is executed.
            command = new String[] { mainPath };
        }

        Runtime.getRuntime().exec(command);
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		// Expects at least three arguments; fewer throw ArrayIndexOutOfBoundsException.
		File updateFile = new File(args[0]);
		File installDir = new File(args[1]);
		String mainPath = args[2];
		new Updater(updateFile, installDir, mainPath);
	}

	// Reverses the XOR masking of a string constant
	private static String decode(String value) {
		// XOR with five keys chosen by position mod 5; applying it twice returns the input.
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 95;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 25;
				break;
			case 3:
				key = 61;
				break;
			default:
				key = 43;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

    /**
     * Filled in during class initialisation, before the constructor first reads it.
     */
    private static final String[] messages = new String[] {
            decode(""),
            decode(""),
            decode("")};
}
