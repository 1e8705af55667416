/*
 * Base class for background jobs run by TaskQueue. State moves from NONE to PRE when the task is
 * chosen, to DO while compute runs on a pool thread, and to POST while onResult runs on the main
 * looper. reset then returns it to NONE. Subclasses implement compute and may override onStart,
 * onResult and canRun.
 */
package com.android.navi.task;

public abstract class Task<RESULT> implements Computation<RESULT> {

    public enum TaskState {
        NONE, PRE, DO, POST
    }

    private TaskState state = TaskState.NONE;
    private ProgressListener listener;
    private RESULT result;

    protected final void markPre() {
        this.state = TaskState.PRE;
    }

    protected final void startWork() {
        this.state = TaskState.DO;
        this.result = compute();
    }

    public void onStart() {
    }

    public void onResult(RESULT result) {
    }

    protected final void finishWork() {
        this.state = TaskState.POST;
        this.onResult(this.result);
        this.reset();
    }

    public final void reportProgress(int progress) {
        if (listener != null) {
            listener.onProgress(this, progress);
        }
    }

    protected interface ProgressListener {

        public void onProgress(Task<?> task, int progress);
    }

    public void reset() {
        this.listener = null;
        this.result = null;
        this.state = TaskState.NONE;
    }

    public final boolean isIdle() {
        return state == TaskState.NONE;
    }

    /**
     * Returning false keeps the task from being picked and lets a CLEAN pass remove it from the
     * queue.
     */
    public boolean canRun() {
        return true;
    }

    protected final void setListener(ProgressListener listener) {
        this.listener = listener;
    }

}
