/*
 * Accepts directories and any file whose extension matches, ignoring case, one of the suffixes
 * ImageIO can read, for use in a Swing file chooser. It also describes that set as a list of
 * wildcards.
 */
package com.calnobex.commons.io;

import com.calnobex.commons.util.StringUtil;

import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

/** Lets folders and the image files that Java can read through a file chooser. */
public class ImageFileFilter extends FileFilter {
    /**
     * Read once when the class loads, so image readers registered with ImageIO later are not
     * included.
     */
    private static final String[] SUFFIXES = ImageIO.getReaderFileSuffixes();

    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String extension = StringUtil.getFileExtension(file.getName()).toLowerCase();
        for (int i = 0; i < SUFFIXES.length; i++) {
            if (SUFFIXES[i].equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    public String getDescription() {
        StringBuffer description = new StringBuffer();
        for (int i = 0; i < SUFFIXES.length; i++) {
            // Example: the suffixes jpg and png give "*.jpg, *.png".
            description.append(i == 0 ? "*." : ", *.").append(SUFFIXES[i]);
        }
        return description.toString();
    }
}
