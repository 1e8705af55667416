/*
 * Runs queued Task objects on a cached thread pool with a capped number of worker slots. All
 * scheduling and result delivery go through a QueueHandler bound to the main looper. enqueue
 * appends a task and claims a slot if one is free. After finishing a task, each worker posts the
 * result and then asks for another, so a slot stays busy until no idle runnable task remains.
 */
package com.android.navi.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskQueue<T extends Task<?>> {

    protected final LinkedList<T> tasks = new LinkedList<T>();
    ExecutorService executor;
    /**
     * Counts worker slots in use; raised in enqueue and lowered by the handler when a slot finds
     * nothing to run.
     */
    int activeCount = 0;
    final Handler handler;
    private final Task.ProgressListener progressListener;

    public TaskQueue() {
        super();
        this.executor = Executors.newCachedThreadPool();
        this.handler = new QueueHandler(this, Looper.getMainLooper());
        this.progressListener = new ProgressDispatcher(this);
    }

    public final void enqueue(T task) {
        if (task != null) {
            tasks.add(task);
            // At most three workers are started at a time.
            if (activeCount < 3) {
                activeCount++;
                this.handler.sendEmptyMessage(QueueHandler.ENQUEUE);
            }
        }
    }

    final class Worker implements Runnable {

        private Task<?> task;

        public final void setTask(Task<?> task) {
            this.task = task;
            if (this.task != null) {
                this.task.setListener(progressListener);
            }
        }

        @Override
        public final void run() {
            if (this.task != null) {
                this.task.startWork();
                Message.obtain(handler, QueueHandler.POST_TASK, this.task)
                        .sendToTarget();
            }
            if (this.task != null) {
                this.task.setListener(null);
                this.task = null;
            }
            // Sending itself back lets the handler reuse this worker for the next task instead of
            // creating one.
            Message.obtain(handler, QueueHandler.ENQUEUE, this).sendToTarget();
        }
    }

    public final LinkedList<T> getTasks() {
        return tasks;
    }

}
