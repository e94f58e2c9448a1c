/*
 * Base controller for a panel that runs a long operation and shows its progress, elapsed time,
 * estimated time and results. refreshData clears the results, turns off the owning container's
 * navigation, resets success and calls initTask. initTask records the start time, starts the work
 * through runOperation, then starts a repeating 250 ms Swing timer with
 * DeterminateRefreshActionListener. updateProgress, given remaining and completed counts,
 * refreshes the bar and labels, appends results, and re-enables navigation once
 * isOperationFinished is true. completeTask stops the timer, releases the task and cleans up.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.views.DeterminateOperationPanelView;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.StringUtil;

import javax.swing.Timer;

public abstract class DeterminateOperationPanelController extends PanelController {
   protected DeterminateOperationPanelView panelView;
   private Timer timer;
   private static final String[] strings = new String[]{decode(""), decode("")};
   protected long startTime;
   protected boolean success;
   /**
    * Container class looked up by name from strings[1] on first use by setControllerSwitchEnabled
    * or operationComplete, then reused.
    */
   static Class controllerClass;
   public static boolean reportEnabled;

   protected LocalizedPanel createView() {
      this.panelView = this.createDeterminateOperationPanelView();
      // The stop button is wired to this controller through TerminateActionListener before the
      // panel is returned.
      this.panelView.getStopButton().addActionListener(new TerminateActionListener(this));
      return this.panelView.getPanel();
   }

   abstract void terminate();

   protected abstract DeterminateOperationPanelView createDeterminateOperationPanelView();

   protected void refreshData() {
      this.panelView.getResultsTextArea().setText("");
      this.setControllerSwitchEnabled(false);
      this.success = false;

      // If initTask throws, the exception is reported and cleanup runs. Navigation stays off,
      // because setControllerSwitchEnabled(false) has already been called.
      try {
         this.initTask();
      } catch (Exception e) {
         this.handleException(e);
         this.cleanup();
      }

   }

   protected void initTask() throws Exception {
      // The start time is taken before runOperation, so elapsed time includes startup. The timer
      // is created only after runOperation returns, so an exception there leaves timer unset.
      this.startTime = System.currentTimeMillis();
      this.runOperation();
      this.timer = new Timer(250, new DeterminateRefreshActionListener(this));
      this.timer.setRepeats(true);
      this.timer.start();
   }

   abstract void runOperation() throws Exception;

   /**
    * Looks up the provider registered for the container class and forwards the flag to it. The
    * provider must implement DeterminateOperationPanelControllerContainer, or the cast fails.
    */
   protected void setControllerSwitchEnabled(boolean enabled) {
      ((DeterminateOperationPanelControllerContainer)this.getProvider(controllerClass == null ? (controllerClass = loadClass(strings[1])) : controllerClass)).setControllerSwitchEnabled(enabled);
   }

   protected void operationComplete(boolean success) {
      ((DeterminateOperationPanelControllerContainer)this.getProvider(controllerClass == null ? (controllerClass = loadClass(strings[1])) : controllerClass)).operationComplete(success);
   }

   abstract void prepareOperation();

   void completeTask() {
      // finishTask runs before cleanup because it stops and clears the repeating timer, which
      // would otherwise keep firing.
      this.finishTask();
      this.cleanup();
      this.panelView.getResultsTextArea().setText("");
   }

   protected void finishTask() {
      // timer is null before initTask and after a previous finishTask, so calling this at either
      // point throws NullPointerException.
      this.timer.stop();
      this.timer = null;
      this.releaseTask();
   }

   abstract void releaseTask();

   /**
    * Example: remaining 30, completed 10 and 5000 ms elapsed give a bar maximum of 40, a value of
    * 10, and an estimated total of 5000 * 40 / 10 = 20000 ms. With completed 0 and reportEnabled
    * false, the estimate is -1 and strings[0] is shown instead of a time.
    */
   final void updateProgress(int remaining, int completed) {
      boolean flag = reportEnabled;
      long elapsed = System.currentTimeMillis() - this.startTime;
      int total = remaining + completed;
      this.panelView.getProgressBar().setMaximum(total);
      this.panelView.getProgressBar().setValue(completed);
      this.panelView.getTimeLabel().setText(StringUtil.getTime(elapsed));
      long estimated;
      if (completed == 0) {
         estimated = -1L;
         if (flag) {
            ++Controller.stateCounter;
            estimated = elapsed * total / completed;
         }
      } else {
         estimated = elapsed * total / completed;
      }

      this.panelView.getEstimatedTimeLabel().setText(estimated < 0L ? strings[0] : StringUtil.getTime(estimated));
      this.showStatus(remaining, completed, elapsed);
      // The stop button and the container's navigation switch move in opposite directions. While
      // the operation runs, the stop button is enabled and navigation is off.
      boolean finished = this.isOperationFinished();
      this.panelView.getStopButton().setEnabled(!finished);
      this.setControllerSwitchEnabled(finished);
   }

   abstract boolean isOperationFinished();

   protected abstract void cleanup();

   protected void showStatus(int remaining, int completed, long elapsed) {
      this.showResults(remaining, completed);
      this.panelView.getResultsTextArea().append(this.getOpertionResults());
   }

   protected abstract void showResults(int remaining, int completed);

   protected abstract String getOpertionResults();

   public boolean isSuccess() {
      return this.success;
   }

   // Reverses the XOR obfuscation applied to string constants.
   private static String decode(String text) {
      // Same position-cycled XOR over five keys as the other controllers, with different key
      // values; the result is interned.
      char[] chars = text.toCharArray();
      int index = 0;
      do {
         int key;
         switch(index % 5) {
         case 0:
            key = 118;
            break;
         case 1:
            key = 109;
            break;
         case 2:
            key = 69;
            break;
         case 3:
            key = 45;
            break;
         default:
            key = 8;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      } while(chars.length > index);

      return (new String(chars)).intern();
   }

   /**
    * Wraps a ClassNotFoundException in an unchecked NoClassDefFoundError that keeps the original
    * cause.
    */
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
