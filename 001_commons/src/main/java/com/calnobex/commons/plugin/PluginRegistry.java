/*
 * Singleton that keeps the loaded plugins in registration order and passes each Plugin callback on
 * to them, so callers notify one object. Plugins are built by reflection from a class or a class
 * name, added to the list, and then told pluginLoaded. Because the registry is itself a Plugin, it
 * can be passed anywhere a single plugin is expected.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PluginRegistry extends Plugin
{
  /**
   * Registration order is the order of notification. Nothing stops a class from being registered
   * twice; that creates two separate instances, and both are called.
   */
  private List plugins = new ArrayList();

  /**
   * Created on the first call to getInstance and kept for the life of the class.
   */
  private static PluginRegistry instance;

  private PluginRegistry() {}

  public Plugin registerPlugin(Class pluginClass) throws InitControllerException
  {
    boolean breakNeeded = Plugin.breakAfterFirst;
    Plugin plugin;
    try
    {
      // Needs an accessible no-argument constructor. A class that is not a Plugin fails the cast
      // with a ClassCastException, which is not wrapped.
      plugin = (Plugin)pluginClass.newInstance();
      // The plugin is added before pluginLoaded runs, so if that hook throws a runtime exception
      // the plugin stays registered.
      plugins.add(plugin);
      plugin.pluginLoaded();
    }
    catch (InstantiationException e)
    {
      throw new InitControllerException(e);
    }
    catch (IllegalAccessException e)
    {
      throw new InitControllerException(e);
    }
    if (breakNeeded) Controller.counter++;
    return plugin;
  }

  public Plugin registerPlugin(String className)
      throws InitControllerException
  {
    Class cls = null;
    try
    {
      // An unknown name is wrapped in InitControllerException, like the reflection failures in the
      // overload this method delegates to.
      cls = Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new InitControllerException(ex);
    }
    return registerPlugin(cls);
  }

  public static PluginRegistry getInstance()
  {
    if (instance == null)
      instance = new PluginRegistry();
    return instance;
  }

  public void controllerInitialized(Controller controller)
      throws InitControllerException
  {
    for (Iterator iter = plugins.iterator(); iter.hasNext(); )
    {
      Plugin plugin = (Plugin)iter.next();
      // A plugin that throws stops the loop, so the plugins registered after it are not
      // initialized for this controller.
      plugin.controllerInitialized(controller);
    }
  }

  public void viewCreated(DialogController controller,LocalizedDialog dialog)
  {
    for (Iterator iter = plugins.iterator(); iter.hasNext(); )
    {
      Plugin plugin = (Plugin)iter.next();
      plugin.viewCreated(controller,dialog);
    }
  }

  public void viewCreated(ApplicationController controller,LocalizedFrame frame)
  {
    for (Iterator iter = plugins.iterator(); iter.hasNext(); )
    {
      Plugin plugin = (Plugin)iter.next();
      plugin.viewCreated(controller,frame);
    }
  }

  public void viewCreated(PresentationController controller,LocalizedPanel panel)
  {
    // The flag is read once on entry; if it is true, only the first registered plugin receives the
    // panel.
    boolean breakNeeded = Plugin.breakAfterFirst;

    for (Iterator iter = plugins.iterator(); iter.hasNext(); )
    {
      Plugin plugin = (Plugin)iter.next();
      plugin.viewCreated(controller,panel);
      if (breakNeeded) break;
    }
  }

  /**
   * This method, recordLoaded and databaseLoaded ignore breakAfterFirst and always reach every
   * plugin.
   */
  public void recordCreated(Record record)
  {
    for (Iterator iter = plugins.iterator(); iter.hasNext(); )
    {
      Plugin plugin = (Plugin)iter.next();
      plugin.recordCreated(record);
    }
  }

  public void recordLoaded(Record record)
  {
    for (Iterator iter = plugins.iterator(); iter.hasNext(); )
    {
      Plugin plugin = (Plugin)iter.next();
      plugin.recordLoaded(record);
    }
  }

  public void databaseLoaded(Database database)
  {
    for (Iterator iter = plugins.iterator(); iter.hasNext(); )
    {
      Plugin plugin = (Plugin)iter.next();
      plugin.databaseLoaded(database);
    }
  }

  public void viewCreated(MenuBarController controller, MenuBarView definition)
  {
    // As with panels, a true flag on entry limits menu bar notification to the first plugin.
    boolean breakNeeded = Plugin.breakAfterFirst;

    for (Iterator iter = plugins.iterator(); iter.hasNext(); )
    {
      Plugin plugin = (Plugin)iter.next();
      plugin.viewCreated(controller,definition);
      if (breakNeeded) break;
    }
  }

  public void viewCreated(LayeredPaneController controller, LayeredPaneView container)
  {
    // Same early stop as the other view hooks, based on the flag's value at entry.
    boolean breakNeeded = Plugin.breakAfterFirst;
    for (Iterator iter = plugins.iterator(); iter.hasNext(); )
    {
      Plugin plugin = (Plugin)iter.next();
      plugin.viewCreated(controller, container);
      if (breakNeeded) break;
    }
    if (Controller.counter != 0) Plugin.breakAfterFirst = !breakNeeded;
  }

}
