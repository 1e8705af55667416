/*
 * Adds nothing to ClickListener; an implementation picks the click forms it overrides.
 */
package com.milarix.uiengine.events;

public interface ClickHandler extends ClickListener {
}
