/*
 * Abstract record bean for a project held in a Database. Subclasses supply the project name, and
 * the loaded file is read from the backing database; the no-argument constructor passes a null
 * database.
 */
package com.calnobex.commons.application.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.RecordBean;

import java.io.File;

public abstract class Project extends RecordBean {
   public static boolean changed;

   protected Project(Database database, Identifier identifier) {
      super(database, identifier);
   }

   protected Project() {
      super((Database)null);
   }

   public abstract Object getProjectName();

   public File getLoadedProjectFile() {
      return this.getDatabase().getFile();
   }
}
