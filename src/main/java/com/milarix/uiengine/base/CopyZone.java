package com.milarix.uiengine.base;

/**
 * Carries the object that copyWithZone fills; a subclass hands in its own instance so that the
 * superclass copies its fields into it.
 */
public class CopyZone {
    /** copy and target are the same object under the two names callers read. */
    public Object copy;
    public Object target;

    public CopyZone(Object copy) {
        this.copy = copy;
        this.target = copy;
    }
}
