package com.common.android.utils.resource;

/**
 * Unchecked, so callers of lookups that throw it need no throws clause.
 */
public class ResourceNotFoundException extends RuntimeException {

	/**
     * Constructs a new resource not found exception whose detail is the specified detail message.
     *
     * @param detailMessage the detail message for the exception.
     */
    public ResourceNotFoundException(String detailMessage) {
        super(detailMessage);
    }

}
