package com.milarix.uiengine.nodes;

/** The Director under the name some callers use. */
public class UIDirector extends Director {
    UIDirector() {
    }
}
