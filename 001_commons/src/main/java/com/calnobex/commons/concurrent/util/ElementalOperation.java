package com.calnobex.commons.concurrent.util;

/** A task of a thread pool or of an indeterminate operation. */
public abstract class ElementalOperation {

   public void execute(ElementalOperation$Logger logger) throws InterruptedException, ExecutionException {
      try {
         this.execute();
      } catch (InterruptedException e) {
         // Rethrown unwrapped and unlogged, so callers can stop on interruption.
         throw e;
      } catch (Exception e) {
         // Logged before wrapping, so the failure text reaches the log.
         logger.addResult(e.toString());
         throw new ExecutionException(e);
      }
   }

   protected abstract void execute() throws InterruptedException;
}
