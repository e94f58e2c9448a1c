/*
 * Base controller for the tree of settings pages inside the properties dialog. Subclasses add
 * application pages and, when a project is open, project pages; this class clears and rebuilds
 * those pages. A path of classes given to activate is kept, and refreshData opens that page after
 * rebuilding. Classes for the tree paths and the project info provider are loaded by name through
 * loadClass. The names come from char arrays passed through toKeyChars and decodeKey.
 */
package com.calnobex.commons.application.controllers.props;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.PresentationController;
import com.calnobex.commons.controllers.TreeController;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.views.BunbleTreeViewStringKeySet;

public abstract class PropsTreeViewController extends TreeController {
   /**
    * Written by activate and read by refreshData; it stays null until activate is called.
    */
   private Class[] activePath;
   /**
    * Two-element path whose second class is the key addSearchEngineSettingsTab registers its tab
    * under, so passing this path to activate selects that tab.
    */
   public static final Class[] SEARCH_ENGINE_SETTINGS_PATH;
   public static final Class[] HUMAN_EMULATION_PATH;
   /**
    * Lazily filled class caches; each use checks for null and loads the class on first need.
    */
   static Class baseClass;
   static Class searchEngineClass;
   static Class humanEmulationClass;
   static Class projectInfoProviderClass;
   public static int guardCounter;
   /**
    * Index 0 names the provider class, index 1 the search engine page class, and index 2 the tab
    * title key. The array is declared above the static block so it is filled before the paths read
    * lookupKeys[1].
    */
   private static final String[] lookupKeys = new String[]{decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars(""))};

   static {
      // Both paths start with baseClass, so the first ternary loads it and the second path reuses
      // the cached value.
      SEARCH_ENGINE_SETTINGS_PATH = new Class[]{baseClass == null?(baseClass = loadClass(decodeKey(toKeyChars("")))):baseClass, searchEngineClass == null?(searchEngineClass = loadClass(lookupKeys[1])):searchEngineClass};
      HUMAN_EMULATION_PATH = new Class[]{baseClass == null?(baseClass = loadClass(decodeKey(toKeyChars("")))):baseClass, humanEmulationClass == null?(humanEmulationClass = loadClass(decodeKey(toKeyChars("")))):humanEmulationClass};
   }

   /**
    * Clearing all tabs first keeps a rebuild from duplicating pages; project pages are added
    * before application pages.
    */
   private void rebuildTabs(boolean isProjectOpened) throws InitControllerException {
      this.removeAllTabs();
      if(isProjectOpened) {
         this.buildProjectTabs();
      }

      this.buildApplicationTabs();
   }

   /**
    * Titles the tab with lookupKeys[2] and keys it by the same class that ends
    * SEARCH_ENGINE_SETTINGS_PATH; returns addTab's result.
    */
   protected PresentationController addSearchEngineSettingsTab(PresentationController internalViewController) {
      return this.addTab(new BunbleTreeViewStringKeySet(new CommonsStringKey(lookupKeys[2])), internalViewController, searchEngineClass == null?(searchEngineClass = loadClass(lookupKeys[1])):searchEngineClass);
   }

   protected abstract void buildApplicationTabs() throws InitControllerException;

   protected abstract void buildProjectTabs() throws InitControllerException;

   /**
    * Project pages are rebuilt only when a ProjectInfoProvider is found; activePath is then
    * opened, so activate must precede refresh for the selection to apply.
    */
   protected void refreshData() throws Exception {
      int guard = PropsTreeViewController.guardCounter;
      ProjectInfoProvider provider = (ProjectInfoProvider)this.getProvider(projectInfoProviderClass == null?(projectInfoProviderClass = loadClass(lookupKeys[0])):projectInfoProviderClass);
      this.rebuildTabs(provider != null);
      this.activateTab(this.activePath);
      if(guard != 0) {
         int counter = Controller.guardCounter;
         counter++;
         Controller.guardCounter = counter;
      }
   }

   public void activate(Class[] path) {
      this.activePath = path;
   }

   /**
    * The first build always includes project pages; later refreshes decide by whether a provider
    * exists.
    */
   protected void initController() throws Exception {
      this.rebuildTabs(true);
   }

   /**
    * Wraps ClassNotFoundException as the cause of a NoClassDefFoundError; because static
    * initializers call this, a missing class fails class initialization.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }

   // First step of decoding an obfuscated key: masks a single-character key
   private static char[] toKeyChars(String value) {
      char[] chars = value.toCharArray();
      char[] current = chars;
      int length;
      char[] result;
      do {
         length = current.length;
         result = chars;
         // Any length other than one returns the array unchanged. A one-character array leaves the
         // do-while after one pass, because its condition needs length zero.
         if(length != 1) {
            return result;
         }
         chars = result;
         current = result;
      } while(length == 0);
      result = chars;
      // Changes the array in place and returns that same array.
      current[0] ^= 0x5f;
      return result;
   }

   // Second step of decoding an obfuscated key: XOR with a repeating mask
   private static String decodeKey(char[] chars) {
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int decoded;
      // Uses the same one-character-per-turn walk as the dialog's title key, with a different
      // five-value mask cycle; the array passed in is changed in place.
      if(length <= 1) {
         decoded = 0;
      } else {
         decoded = 1;
      }
      while(true) {
         if(decoded != 0) {
            // Interning makes equal decoded names share one String instance.
            if(limit <= index) {
               return new String(buffer).intern();
            }
            decoded = 0;
            continue;
         }
         char[] target = buffer;
         int position = index;
         while(true) {
            char c = target[position];
            int mask;
            switch(index % 5) {
               case 0:
                  mask = 118;
                  break;
               case 1:
                  mask = 48;
                  break;
               case 2:
                  mask = 17;
                  break;
               case 3:
                  mask = 12;
                  break;
               default:
                  mask = 95;
                  break;
            }
            target[position] = (char)(c ^ mask);
            index++;
            if(limit != 0) {
               decoded = 1;
               break;
            }
            target = buffer;
            position = limit;
         }
      }
   }

}
