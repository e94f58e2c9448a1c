/*
 * Web-domain project whose name is its URL; it carries search engine settings, an engine list and
 * an engine factor list as record fields. The static block turns a char array into a class name,
 * loads that class and binds all three field descriptors to it, so every WebProject shares the
 * same descriptors. A new project without a database gets both lists at construction, while the
 * settings object is created on first read.
 */
package com.calnobex.commons.application.data;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.io.searchengine.data.SearchEnginesSettings;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineList$DefaultEngines;
import com.calnobex.commons.io.searchengine.data.fields.SearchEnginesSettingsField;
import com.calnobex.commons.io.searchengine.data.fields.UseSearchEngineFactorsListField;
import com.calnobex.commons.io.searchengine.data.fields.UseSearchEngineListField;

import java.net.URL;

public abstract class WebProject extends Project {
   /**
    * Public so other code can address the settings field directly; getSearchEngineSettings fills
    * it on demand.
    */
   public static final ModifiableField PARAMETER_SEARCH_ENGINES_SETTINGS;
   private static final AttributeField useSearchEngineListField;
   private static final AttributeField useSearchEngineFactorsField;
   /**
    * Cache for the class named by lookupName; the first field creation loads it and the next two
    * reuse it.
    */
   static Class baseClass;
   private static final String lookupName;

   // Decodes the obfuscated class name, then creates the fields bound to that class
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int decoded;
      // A state flag drives the loop: zero means XOR one character with a mask chosen by index
      // modulo 5, nonzero means check whether every character is done.
      if(length <= 1) {
         decoded = 0;
      } else {
         decoded = 1;
      }
      while(true) {
         if(decoded == 0) {
            char[] target = buffer;
            int position = index;
            while(true) {
               char c = target[position];
               int mask;
               switch(index % 5) {
                  case 0:
                     mask = 3;
                     break;
                  case 1:
                     mask = 22;
                     break;
                  case 2:
                     mask = 23;
                     break;
                  case 3:
                     mask = 48;
                     break;
                  default:
                     mask = 86;
                     break;
               }
               target[position] = (char)(c ^ mask);
               index++;
               if(limit != 0) {
                  break;
               }
               target = buffer;
               position = limit;
            }
            decoded = 1;
            continue;
         }
         // The fields are created only after the name is complete, since each one needs the loaded
         // class.
         if(limit <= index) {
            lookupName = new String(buffer).intern();
            PARAMETER_SEARCH_ENGINES_SETTINGS = new SearchEnginesSettingsField(baseClass == null?(baseClass = loadClass(lookupName)):baseClass);
            useSearchEngineListField = new UseSearchEngineListField(baseClass == null?(baseClass = loadClass(lookupName)):baseClass);
            useSearchEngineFactorsField = new UseSearchEngineFactorsListField(baseClass == null?(baseClass = loadClass(lookupName)):baseClass);
            break;
         }
         decoded = 0;
      }
   }

   protected WebProject(Database database, Identifier identifier) {
      super(database, identifier);
   }

   /**
    * Fills both list fields, each built with this project as owner: the engine list from the given
    * default engines and the factor list from the project alone.
    */
   protected WebProject(UseSearchEngineList$DefaultEngines engines) {
      super();
      boolean changed = Project.changed;
      this.set(useSearchEngineListField, new UseSearchEngineList(this, engines));
      this.set(useSearchEngineFactorsField, new UseSearchEngineFactorList(this));
      if(changed) {
         ++Controller.guardCounter;
      }

   }

   public abstract URL getDomain();

   public abstract void setDomain(URL domain);

   /**
    * The name is the domain URL the subclass returns.
    */
   public Object getProjectName() {
      return this.getDomain();
   }

   /**
    * Creates and stores settings on the first read, so later calls return the stored object
    * instead of a new one.
    */
   public SearchEnginesSettings getSearchEngineSettings() {
      boolean changed = Project.changed;
      SearchEnginesSettings searchEngineSettings = (SearchEnginesSettings)this.get(PARAMETER_SEARCH_ENGINES_SETTINGS);
      if(searchEngineSettings == null) {
         searchEngineSettings = new SearchEnginesSettings(this);
         this.set(PARAMETER_SEARCH_ENGINES_SETTINGS, searchEngineSettings);
      }

      if(Controller.guardCounter != 0) {
         Project.changed = !changed;
      }

      return searchEngineSettings;
   }

   /**
    * Returns what the field holds; new projects get it from the constructor, while database-loaded
    * ones depend on stored data.
    */
   public UseSearchEngineList getUseSearchEngineList() {
      return (UseSearchEngineList)this.get(useSearchEngineListField);
   }

   public UseSearchEngineFactorList getUseSearchEngineFactorList() {
      return (UseSearchEngineFactorList)this.get(useSearchEngineFactorsField);
   }

   /**
    * If the class is missing, WebProject's static initialization fails, and every later use of
    * WebProject raises NoClassDefFoundError.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
