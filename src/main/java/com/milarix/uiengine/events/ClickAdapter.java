/*
 * Inherits all of ClickListener's empty defaults, so a subclass overrides just the click forms it
 * needs.
 */
package com.milarix.uiengine.events;

public class ClickAdapter implements ClickListener {
}
