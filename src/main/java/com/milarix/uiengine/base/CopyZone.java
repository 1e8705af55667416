package com.milarix.uiengine.base;

/**
 * Carries the object that copyWithZone fills; a subclass hands in its own instance so that the
 * superclass copies its fields into it.
 */
public class CopyZone {
    public Object copy;

    public CopyZone(Object copy) {
        this.copy = copy;
    }
}
