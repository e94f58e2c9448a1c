/*
 * Callback base for extensions that are notified at points in the application's life: when the
 * plugin is loaded, when a controller is initialized, when each kind of view is created, when
 * records are created or loaded, and when the database is loaded. Only controllerInitialized and
 * the PresentationController overload of viewCreated are abstract; every other hook does nothing
 * by default, so subclasses override only what they need.
 */
package com.calnobex.commons.plugin;

import com.calnobex.commons.controllers.ApplicationController;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.DialogController;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.LayeredPaneController;
import com.calnobex.commons.controllers.MenuBarController;
import com.calnobex.commons.controllers.PresentationController;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.gui.locale.LocalizedFrame;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.views.LayeredPaneView;
import com.calnobex.commons.views.MenuBarView;

public abstract class Plugin
{
  /**
   * Read by PluginRegistry: while it is true, some of its dispatch loops stop after the first
   * registered plugin.
   */
  public static boolean breakAfterFirst;

  public void pluginLoaded() {}

  /**
   * An InitControllerException thrown here passes uncaught through PluginRegistry, so later
   * plugins are not notified.
   */
  public abstract void controllerInitialized(Controller controller) throws InitControllerException;

  public void viewCreated(ApplicationController controller, LocalizedFrame frame)
  {
  }

  public void viewCreated(DialogController controller, LocalizedDialog dialog)
  {
  }

  public abstract void viewCreated(PresentationController controller,LocalizedPanel panel);
  
  public void recordCreated(Record record) {}

  public void recordLoaded(Record record) {}

  public void databaseLoaded(Database database) {}

  public void viewCreated(MenuBarController controller, MenuBarView view){}

  public void viewCreated(LayeredPaneController controller, LayeredPaneView view)
  {
  }
}
