package com.calnobex.commons.concurrent.util;

/** An operation failed in a way that the user may retry; text and title are the question asked. */
public class RestorebleExecutionException extends Exception {
   /**
    * Kept as Object, so any value may serve as the question.
    */
   private final Object text;
   private final String title;

   public RestorebleExecutionException(Object text, String title, Throwable cause) {
      super(cause);
      this.text = text;
      this.title = title;
   }

   public Object getText() {
      return this.text;
   }

   public String getTitle() {
      return this.title;
   }
}
