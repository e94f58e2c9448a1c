/*
 * Checks ThreadPool's counters of available and complete tasks, how it stops, and how
 * ElementalOperation reports a failure. Tasks finish on the pool's threads, so the counts are
 * polled with waitFor. Each pool test has a timeout, so a pool that never finishes fails instead
 * of hanging.
 */
package com.calnobex.commons.concurrent.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadPoolTest {

   /**
    * Polls every 25 ms, up to 200 tries (about five seconds), and returns quietly if the count is
    * not reached; the assertions after it report the failure.
    */
   private static void waitFor(ThreadPool pool, int complete) throws InterruptedException {
      for (int i = 0; i < 200 && pool.getCompleteTasks() < complete; i++) {
         Thread.sleep(25);
      }
   }

   @Test(timeout = 20000)
   public void tasksAddedBeforeAndWhileRunningAreCountedUntilComplete() throws Exception {
      final ThreadPool pool = new ThreadPool();
      final CountDownLatch release = new CountDownLatch(1);
      pool.addTask(new Runnable() {
         public void run() {
            try {
               // Holds the first task until it is released, so the counts can be read while it
               // runs.
               release.await();
            } catch (InterruptedException e) {
            }
            // A task added from inside a running task is counted and run by the same pool.
            pool.addTask(new Runnable() {
               public void run() {
               }
            });
         }
      });
      // A task added before start counts as available.
      assertEquals(1, pool.getAvailableTasks());
      pool.start();
      Thread.sleep(100);
      // While it runs, the first task still counts as available and not as complete.
      assertEquals(1, pool.getAvailableTasks());
      assertEquals(0, pool.getCompleteTasks());
      release.countDown();
      waitFor(pool, 2);
      assertEquals(0, pool.getAvailableTasks());
      assertEquals(2, pool.getCompleteTasks());
      assertFalse(pool.isStoped());
      // An empty queue does not stop the pool; finish does.
      pool.finish();
      assertTrue(pool.isStoped());
   }

   @Test(timeout = 20000)
   public void aPoolStoppedHalfwayInterruptsRunningTasksAndDropsWaitingOnes() throws Exception {
      ThreadPool pool = new ThreadPool();
      final CountDownLatch running = new CountDownLatch(5);
      final List interrupted = new ArrayList();
      final List ran = new ArrayList();
      // Eight tasks that each sleep for a minute; the assertions below expect five to start and
      // three to wait.
      for (int i = 0; i < 8; i++) {
         pool.addTask(new Runnable() {
            public void run() {
               synchronized (ran) {
                  ran.add(this);
               }
               running.countDown();
               try {
                  Thread.sleep(60000);
               } catch (InterruptedException e) {
                  synchronized (interrupted) {
                     interrupted.add(this);
                  }
               }
            }
         });
      }
      pool.start();
      assertTrue(running.await(10, TimeUnit.SECONDS));
      // Interrupting stops the pool. The five sleeping tasks are interrupted and count as
      // complete, and the three that never started stay available.
      pool.interrupt();
      waitFor(pool, 5);
      // The extra wait means a task started late would show up in ran.
      Thread.sleep(200);
      assertTrue(pool.isStoped());
      assertEquals(5, pool.getCompleteTasks());
      assertEquals(3, pool.getAvailableTasks());
      assertEquals(5, ran.size());
      assertEquals(5, interrupted.size());
   }

   @Test
   public void aFailingElementalOperationLogsTheErrorAndThrowsItAsExecutionException() throws Exception {
      final IOException failure = new IOException("refused");
      final List results = new ArrayList();
      ElementalOperation operation = new ElementalOperation() {
         protected void execute() {
            // The IOException is wrapped in an IllegalStateException, and ExecutionException wraps
            // that in turn, hence the two getCause calls.
            throw new IllegalStateException(failure);
         }
      };
      try {
         operation.execute(new ElementalOperation$Logger() {
            public void addResult(String result) {
               results.add(result);
            }
         });
         fail();
      } catch (ExecutionException e) {
         assertSame(failure, e.getCause().getCause());
      }
      // The failure is logged once, and the message includes the text of the inner cause.
      assertEquals(1, results.size());
      assertTrue(((String) results.get(0)).indexOf("refused") >= 0);

      ElementalOperation stopped = new ElementalOperation() {
         protected void execute() throws InterruptedException {
            // An InterruptedException passes through unwrapped rather than as an
            // ExecutionException.
            throw new InterruptedException();
         }
      };
      try {
         stopped.execute(ElementalOperation$Logger.EMPTY);
         fail();
      } catch (InterruptedException e) {
      }
   }
}
