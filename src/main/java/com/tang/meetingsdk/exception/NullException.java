/*
 * Unchecked exception built with or without a detail message; throwing it needs no throws clause.
 */
package com.tang.meetingsdk.exception;

public class NullException extends RuntimeException {
    public NullException() {
        super();
    }

    public NullException(String msg) {
        super(msg);
    }
}
