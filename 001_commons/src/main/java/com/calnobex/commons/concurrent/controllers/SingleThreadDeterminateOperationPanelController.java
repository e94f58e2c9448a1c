/*
 * Determinate panel controller that runs one composite operation on a dedicated thread and
 * collects its log messages for display. The thread field serves as the running flag: runOperation
 * sets it, checkProperlyFilled refuses a new start while it is set, isOperationFinished tests it
 * for null, and releaseTask clears it after reading the final counts. The worker appends to the
 * results buffer while readers drain it through getOpertionResults, so both sides lock the buffer.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.util.StringUtil;

public abstract class SingleThreadDeterminateOperationPanelController extends DeterminateOperationPanelController implements CompositOperation.Logger {
   private CompositOperation operation;
   protected Thread thread;
   /**
    * Shared between the worker thread, which appends to it, and callers of getOpertionResults,
    * which read and clear it.
    */
   private final StringBuffer results = new StringBuffer();
   /**
    * Appended between a task's start message and its end message; the end message is followed by a
    * line separator.
    */
   private static final String separator = decode(prepare(""));

   /**
    * Both the method and the buffer are locked, so an append from the worker cannot interleave
    * with a drain in getOpertionResults.
    */
   public synchronized void addResultTaskStart(String message) {
      synchronized(this.results) {
         this.results.append(message);
         this.results.append(separator);
      }
   }

   public synchronized void addResultTaskEnd(String message) {
      synchronized(this.results) {
         this.results.append(message);
         this.results.append(StringUtil.LINE_SEPARATOR);
      }
   }

   /**
    * Returns everything logged since the last call and empties the buffer, so each message is
    * returned once. Example: after start "A" and end "done", the result is "A", separator, "done",
    * line separator, and the next call has nothing new until more is logged.
    */
   protected synchronized String getOpertionResults() {
      String result;
      synchronized(this.results) {
         result = this.results.toString();
         this.results.setLength(0);
      }

      return result;
   }

   /**
    * Call only after runOperation, because thread must be non-null. The worker is interrupted and
    * the task is completed at once on the calling thread, without waiting for the worker to stop.
    */
   protected void terminate() {
      this.thread.interrupt();
      this.completeTask();
   }

   /**
    * The assert, active only with assertions enabled, requires that nothing is already running;
    * checkProperlyFilled enforces the same rule at runtime. Each run asks the subclass for a fresh
    * operation.
    */
   void runOperation() throws Exception {
      assert this.thread == null;
      this.operation = this.createDeterminateOperation();
      this.thread = new Thread(new SingleThreadDeterminateOperationPanelController$CompositRunnable(this, this.operation));
      this.thread.start();
   }

   protected void checkProperlyFilled() throws NotProperlyFilledFieldException {
      if (this.thread != null) {
         // Refuses to start a second run while a worker thread is still recorded; the exception
         // carries no field or message.
         throw new NotProperlyFilledFieldException(null, null);
      }
   }

   protected abstract CompositOperation createDeterminateOperation() throws Exception;

   /**
    * Pushes the current available and complete task counts to the view while an operation is
    * running, and does nothing once the thread is released.
    */
   void prepareOperation() {
      if (this.thread != null) {
         this.updateProgress(this.operation.getAvailableTasks(), this.operation.getCompleteTasks());
      }

   }

   boolean isOperationFinished() {
      return this.thread == null;
   }

   void releaseTask() {
      // The counts are read before thread is cleared, so the view receives the final totals of the
      // run.
      int availableTasks = this.operation.getAvailableTasks();
      int completeTasks = this.operation.getCompleteTasks();
      this.thread = null;
      this.updateProgress(availableTasks, completeTasks);
   }

   // strings are stored XOR-encoded; a single-char string gets an extra mask
   private static char[] prepare(String encoded) {
      char[] chars = encoded.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x7e;
      }
      return chars;
   }

   private static String decode(char[] chars) {
      int index = 0;
      do {
         int key;
         switch (index % 5) {
            case 0:
               key = 70;
               break;
            case 1:
               key = 117;
               break;
            case 2:
               key = 90;
               break;
            case 3:
               key = 1;
               break;
            default:
               key = 126;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
         index++;
      } while (index < chars.length);
      return new String(chars).intern();
   }
}
