package com.calnobex.commons.application.util.settings;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordModifiedListener;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.StringBufferValueField;
import com.calnobex.commons.util.settings.ApplicationParameters;
import com.calnobex.commons.util.settings.data.LastEditProjects;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The application's settings: window geometry, the projects edited last, the folder opened last
 * and the days left of the live plan.
 */
public class ApplicationParametersImpl implements ApplicationParameters {
    /** The days left of the live plan; a plain text field, since the typed fields' type class does not initialize (hidden strings). */
    public static final Field PARAMETER_LIVE_PLAN_EXPIRED_DAYS = new StringBufferValueField("livePlanExpiredDays", ApplicationParametersImpl.class) {
        // Reports Integer so the value is typed as a count, though it is stored as text.
        public Class getFieldClass() {
            return Integer.class;
        }

        // Writes the count as decimal text; value must not be null.
        public String serialize(Object value) {
            return value.toString();
        }

        // Throws NumberFormatException on text that is not an integer.
        public Object deserialize(String s) {
            return Integer.valueOf(s);
        }
    };

    private final ReopenList lastEditProjects = new ReopenList();
    private final List recordListeners = new ArrayList();
    private Integer livePlanExpiredDays;
    private final List reopenMenuListeners = new ArrayList();
    private String lastOpenedFolder;

    /**
     * The settings are kept in memory, not as a record: a record's table class does not initialize (hidden class name).
     */
    public Database getDatabase() {
        return null;
    }

    public void addRecordModifiedListener(RecordModifiedListener listener) {
        recordListeners.add(listener);
    }

    public void removeRecordModifiedListener(RecordModifiedListener listener) {
        recordListeners.remove(listener);
    }

    /**
     * Null while no value is held.
     */
    public Integer getLivePlanExpiredDays() {
        return livePlanExpiredDays;
    }

    public int getApplicationWidth() {
        // The geometry is fixed: 900 by 650 at the top-left corner, in the normal state. None of
        // it is stored.
        return 900;
    }

    public int getApplicationHeight() {
        return 650;
    }

    public int getApplicationX() {
        return 0;
    }

    public int getApplicationY() {
        return 0;
    }

    public int getFrameState() {
        return Frame.NORMAL;
    }

    public LastEditProjects getLastEditProjects() {
        return lastEditProjects;
    }

    /**
     * @return the paths of the projects closed last, for the reopen menu
     */
    public List getClosedProjects() {
        // Returns the list itself, not a copy, with the most recently closed path first.
        return lastEditProjects.closed;
    }

    public void addReopenMenuListener(ChangeListener listener) {
        reopenMenuListeners.add(listener);
    }

    /**
     * Each listener gets a new event, in the order the listeners were added.
     */
    public void fireReopenMenuModified() {
        // The size is read on every pass, so a listener added during the loop is called too.
        for (int i = 0; i < reopenMenuListeners.size(); i++)
            ((ChangeListener) reopenMenuListeners.get(i)).stateChanged(new ChangeEvent(this));
    }

    public String getLastOpenedFolder() {
        return lastOpenedFolder;
    }

    public void setLastOpenedFolder(String lastOpenedFolder) {
        this.lastOpenedFolder = lastOpenedFolder;
    }

    /**
     * The projects edited last, keeping the closed ones in order for the reopen menu.
     */
    private class ReopenList extends LastEditProjects {
        /**
         * known holds every path opened; only such paths are listed when closed.
         */
        private final Set known = new HashSet();
        private final List closed = new ArrayList();

        public void setProjectOpened(String path) {
            super.setProjectOpened(path);
            known.add(path);
            // Reopening a project takes it off the reopen list.
            closed.remove(path);
        }

        public void setProjectClosed(String path) {
            super.setProjectClosed(path);
            // A closed path goes to the front only once; closing it again while it is listed does
            // not move it.
            if (known.contains(path) && !closed.contains(path))
                closed.add(0, path);
        }

        public void removeAllClosed() {
            super.removeAllClosed();
            // The cleared paths are forgotten, so a path is listed again only after it is opened
            // anew.
            known.removeAll(closed);
            closed.clear();
            // Lets the reopen menu rebuild itself now that the list is empty.
            fireReopenMenuModified();
        }
    }
}
