/*
 * Determinate panel controller that spreads work over a ThreadPool of elemental tasks. The
 * threadPool field serves as the running flag: runOperation creates it, lets the subclass queue
 * the initial tasks and starts it. prepareOperation polls progress and finishes the pool once no
 * tasks remain, and releaseTask reads the final counts and clears the field. Pool tasks log
 * through addResult into a shared buffer that getOpertionResults drains.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.ElementalOperation;
import com.calnobex.commons.concurrent.util.ElementalOperation$Logger;
import com.calnobex.commons.concurrent.util.ThreadPool;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.util.StringUtil;

public abstract class ThreadPoolDeterminateOperationPanelController extends DeterminateOperationPanelController implements ElementalOperation$Logger
{
    private final StringBuffer results;
    private ThreadPool threadPool;
    
    public ThreadPoolDeterminateOperationPanelController() {
        this.results = new StringBuffer();
    }
    
    @Override
    public void addResult(final String logMessage) {
        // Locked so that lines from concurrent pool tasks do not interleave and a drain never
        // separates a message from its line separator.
        synchronized (this.results) {
            this.results.append(logMessage);
            this.results.append(StringUtil.LINE_SEPARATOR);
        }
    }
    
    @Override
    protected String getOpertionResults() {
        // Reading and clearing under one lock means each logged line is returned exactly once.
        synchronized (this.results) {
            final String result = this.results.toString();
            this.results.setLength(0);
            return result;
        }
    }
    
    @Override
    void terminate() {
        this.threadPool.interrupt();
        // completeTask runs straight after the interrupt, without waiting for running tasks to
        // end.
        this.completeTask();
    }
    
    @Override
    void runOperation() throws Exception {
        assert this.threadPool == null;
        this.threadPool = new ThreadPool();
        // Initial tasks are queued before start, so the pool begins with its work already present;
        // addTask relies on the pool having been created first.
        this.createInitialTasks();
        this.threadPool.start();
    }
    
    @Override
    protected void checkProperlyFilled() throws NotProperlyFilledFieldException {
        if (this.threadPool != null) {
            throw new NotProperlyFilledFieldException(null, null);
        }
    }
    
    protected abstract void createInitialTasks() throws Exception;
    
    @Override
    void prepareOperation() {
        if (this.threadPool != null) {
            final int count = this.threadPool.getAvailableTasks();
            final int finished = this.threadPool.getCompleteTasks();
            // An available count of zero on a pool that is not stopped means all work is done, so
            // the pool is finished and the task completed. Example: count 0 and finished 12
            // finishes the pool, and progress shows 0 and 12 only when reportEnabled is set.
            if (count == 0 && !this.threadPool.isStoped()) {
                this.threadPool.finish();
                this.completeTask();
                if (!DeterminateOperationPanelController.reportEnabled) {
                    return;
                }
            }
            this.updateProgress(count, finished);
        }
    }
    
    @Override
    boolean isOperationFinished() {
        return this.threadPool == null;
    }
    
    @Override
    void releaseTask() {
        // The counts are read before the pool reference is dropped, so the view receives the final
        // totals.
        final int count = this.threadPool.getAvailableTasks();
        final int finished = this.threadPool.getCompleteTasks();
        this.threadPool = null;
        this.updateProgress(count, finished);
    }
    
    /**
     * Wraps each operation so it runs with this controller as its logger. This works only while a
     * pool exists, between runOperation and releaseTask.
     */
    public void addTask(final ElementalOperation operation) {
        this.threadPool.addTask(new ElementalTaskRunnable(this, operation));
    }
}
