package com.milarix.uiengine.events;

/** The touch event the stage dispatches; every listener's event type is one of its supertypes. */
public class ClickEvent extends TouchEvent {
}
