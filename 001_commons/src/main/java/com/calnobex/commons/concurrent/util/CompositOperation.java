package com.calnobex.commons.concurrent.util;

/** An operation of several tasks that runs in one thread and counts its tasks. */
public abstract class CompositOperation {

   /** Receives the start and the end of each task. */
   public interface Logger {
      /**
       * A logger that ignores every message, for callers that need no log.
       */
      Logger EMPTY = new Logger() {
         public void addResultTaskStart(String message) {
         }

         public void addResultTaskEnd(String message) {
         }
      };

      void addResultTaskStart(String message);

      void addResultTaskEnd(String message);
   }

   /**
    * Throws RestorebleExecutionException when the failure may be retried.
    */
   public abstract void execute(Logger logger) throws InterruptedException, ExecutionException, RestorebleExecutionException;

   /** The tasks that are not complete yet. */
   public abstract int getAvailableTasks();

   public abstract int getCompleteTasks();
}
