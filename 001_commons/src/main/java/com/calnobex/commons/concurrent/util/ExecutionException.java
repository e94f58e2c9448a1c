/*
 * Checked exception that wraps the underlying cause of a failed operation.
 */
package com.calnobex.commons.concurrent.util;

/** An operation failed. */
public class ExecutionException extends Exception {
   public ExecutionException(Throwable cause) {
      super(cause);
   }
}
