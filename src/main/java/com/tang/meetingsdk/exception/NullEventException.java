/*
 * Unchecked exception built with or without a detail message; callers need no throws clause.
 */
package com.tang.meetingsdk.exception;

public class NullEventException extends RuntimeException {

    public NullEventException() {
        super();
    }

    public NullEventException(String msg) {
        super(msg);
    }
}
