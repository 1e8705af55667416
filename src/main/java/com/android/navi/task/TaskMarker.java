/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.android.navi.task;

public interface TaskMarker {
}
