package com.milarix.uiengine.events;

/** An event the engine hands to a node's listeners. */
public class UIEvent {
}
