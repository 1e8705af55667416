/*
 * Callback that receives one int value through accept.
 */
package com.android.navi.task;

public interface IntListener {
    void accept(int type);
}
