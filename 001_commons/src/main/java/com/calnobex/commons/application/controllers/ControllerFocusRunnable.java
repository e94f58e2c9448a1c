package com.calnobex.commons.application.controllers;

/**
 * A task of the application that runs in the background thread.
 */
class ControllerFocusRunnable {
    private final Runnable task;

    ControllerFocusRunnable(Runnable task) {
        this.task = task;
    }

    /**
     * Runs the task on the calling thread; no thread is started here.
     */
    static void runTask(ControllerFocusRunnable runnable) {
        runnable.task.run();
    }
}
