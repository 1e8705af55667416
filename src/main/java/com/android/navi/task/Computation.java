/*
 * Single-method contract for a result; Task.startWork calls compute on a pool thread.
 */
package com.android.navi.task;

interface Computation<RESULT> {

    public RESULT compute();

}
