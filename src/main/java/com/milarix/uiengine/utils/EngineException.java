/*
 * An unchecked exception for engine errors, carrying only a message.
 */
package com.milarix.uiengine.utils;

public class EngineException extends RuntimeException {
    public EngineException(String message) {
        super(message);
    }
}
