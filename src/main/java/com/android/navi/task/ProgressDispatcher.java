/*
 * Forwards a task's progress report from any thread to the queue's main-looper handler as a
 * PROGRESS message, with the progress in arg1 and the task in obj.
 */
package com.android.navi.task;

import android.os.Message;

final class ProgressDispatcher implements Task.ProgressListener {

    final TaskQueue queue;

    ProgressDispatcher(TaskQueue queue) {
        super();
        this.queue = queue;
    }

    @Override
    public final void onProgress(Task<?> task, int progress) {
        Message.obtain(queue.handler, QueueHandler.PROGRESS, progress,0, task).sendToTarget();
    }
}
