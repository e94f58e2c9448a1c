/*
 * Thread pool that accepts tasks before it starts. Tasks added before start wait in pending and
 * are handed to a fixed pool of five threads when start runs. Each task is wrapped so that
 * finishing it moves one count from available to complete. Every public method is synchronized on
 * the pool.
 */
package com.calnobex.commons.concurrent.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks in a fixed number of threads and counts the available and the complete ones. */
public class ThreadPool {
   private static final int THREADS = 5;
   private final List pending = new ArrayList();
   private ExecutorService executor;
   private int availableTasks;
   private int completeTasks;
   private boolean stoped;

   public synchronized void addTask(final Runnable task) {
      // The task is counted when it is submitted, so a pending task already counts as available.
      ++this.availableTasks;
      Runnable countedTask = new Runnable() {
         public void run() {
            try {
               task.run();
            } finally {
               taskComplete();
            }
         }
      };
      if (this.executor == null) {
         this.pending.add(countedTask);
      } else {
         this.executor.execute(countedTask);
      }
   }

   private synchronized void taskComplete() {
      --this.availableTasks;
      ++this.completeTasks;
   }

   public synchronized void start() {
      this.executor = Executors.newFixedThreadPool(THREADS);
      for (Iterator it = this.pending.iterator(); it.hasNext();) {
         this.executor.execute((Runnable)it.next());
      }
      this.pending.clear();
   }

   /** Stops the pool: running tasks are interrupted, waiting ones are dropped. */
   public synchronized void interrupt() {
      this.stoped = true;
      // Dropped pending tasks were counted as available but never run, so availableTasks stays
      // above zero after this.
      this.pending.clear();
      if (this.executor != null) {
         this.executor.shutdownNow();
      }
   }

   /** Ends the threads once all tasks are complete. */
   public synchronized void finish() {
      this.stoped = true;
      if (this.executor != null) {
         this.executor.shutdown();
      }
   }

   public synchronized boolean isStoped() {
      return this.stoped;
   }

   public synchronized int getAvailableTasks() {
      return this.availableTasks;
   }

   public synchronized int getCompleteTasks() {
      return this.completeTasks;
   }
}
