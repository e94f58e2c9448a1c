package com.calnobex.commons.concurrent.util;

/** Receives the results that elemental operations report. */
public interface ElementalOperation$Logger {
   /**
    * Ignores every result; use where nothing should be recorded.
    */
   ElementalOperation$Logger EMPTY = new ElementalOperation$Logger() {
      public void addResult(String result) {
      }
   };

   void addResult(String result);
}
