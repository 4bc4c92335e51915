/*
 * Unchecked exception for calls made while not in a conference, so callers need not declare it.
 */
package com.cydelix.sdk;

/**
 * Tang不在会议中异常
 */
public class TangNotInConfException extends RuntimeException {

    public TangNotInConfException() {
    }

    public TangNotInConfException(String detailMessage) {
        super(detailMessage);
    }
}
