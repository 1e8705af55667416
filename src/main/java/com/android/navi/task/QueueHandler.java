/*
 * Runs the queue's bookkeeping on the main looper, so task selection, result delivery and list
 * cleanup happen on one thread. ENQUEUE hands an idle runnable task to a worker, and POST_TASK
 * delivers a finished result and drops the task. PROGRESS calls the task's onStart, and CLEAN
 * purges idle tasks that can no longer run.
 */
package com.android.navi.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class QueueHandler extends Handler {

    final static int ENQUEUE = 1;
    final static int POST_TASK = 2;
    final static int PROGRESS = 3;
    final static int CLEAN = 4;
    final TaskQueue queue;

    QueueHandler(TaskQueue queue, Looper looper) {
        super(looper);
        this.queue = queue;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case ENQUEUE: {
            Task<?> task = null;
            // The loop keeps overwriting task, so the last idle runnable task in the list wins,
            // not the first.
            for (Object per : queue.tasks) {
                Task<?> pt = (Task<?>) per;
                if (pt.isIdle() && pt.canRun()) {
                    task = pt;
                }
            }
            if (task != null) {
                // Marking PRE makes isIdle false, so a later ENQUEUE cannot give the same task to
                // a second worker.
                task.markPre();
                TaskQueue.Worker worker = (TaskQueue.Worker) message.obj;
                // A worker returning from run passes itself in obj and is reused; enqueue sends no
                // worker, so a new one is made.
                if (worker == null)
                    worker = queue.new Worker();
                worker.setTask(task);
                if (queue.executor != null && (!queue.executor.isTerminated() && !queue.executor.isShutdown())) {
                    queue.executor.execute(worker);
                }
            } else {
                // Nothing is left for this worker slot, so the active count drops and a CLEAN pass
                // follows.
                queue.activeCount--;
                Message.obtain(queue.handler, QueueHandler.CLEAN).sendToTarget();
            }
            break;
        }

        case POST_TASK:
            Object task = message.obj;
            if (task != null) {
                if (task instanceof Task<?>) {
                    ((Task<?>) task).finishWork();
                }
            }
            queue.tasks.remove(message.obj);
            break;
        case PROGRESS:
            Object progress = message.obj;
            if (progress != null) {
                if (progress instanceof Task<?>) {
                    ((Task<?>) progress).onStart();
                }
            }
            break;
        case CLEAN:
            List<Task<?>> tasks = new ArrayList<Task<?>>();
            for (Object pt : queue.tasks) {
                Task<?> p = (Task<?>) pt;
                if (p.isIdle() && !p.canRun()) {
                    tasks.add(p);
                }
            }
            while (!tasks.isEmpty()) {
                Task<?> tsk = tasks.remove(0);
                tsk.reset();
                queue.tasks.remove(tsk);
            }

            break;

        }
    }
}
