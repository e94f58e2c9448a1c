/*
 * Limits a file chooser to folders and files ending with one extension, and derives a project's
 * display name from its loaded file or, if it has none, its stored name.
 */
package com.calnobex.commons.application.util;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.util.StringUtil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts the project files of one extension; names a project by its file or, while unsaved, by its name.
 */
public class ProjectFileFilter extends FileFilter {
    private final String extension;
    private final String description;

    public ProjectFileFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    public boolean accept(File f) {
        // Folders always pass so the user can browse; the file name is lowercased before the test,
        // so only a lowercase extension can match, e.g. "A.PRJ" matches ".prj".
        return f.isDirectory() || f.getName().toLowerCase().endsWith(extension);
    }

    public String getExtension() {
        return extension;
    }

    public String getDescription() {
        return description;
    }

    public String getProjectName(Project project) {
        File file = project.getLoadedProjectFile();
        if (file == null)
            return StringUtil.toString(project.getProjectName());
        String name = file.getName();
        // Strips the extension when present, e.g. "Shop.prj" gives "Shop"; otherwise the full file
        // name is returned.
        return name.toLowerCase().endsWith(extension) ? name.substring(0, name.length() - extension.length()) : name;
    }
}
