/*
 * Lists three language constants; the empty constructor adds nothing beyond default enum behavior.
 */
package com.cydelix.sdk.constants;

public enum Language {
    CHINESE, ENGLISH, JAPANESE;

    Language() {
    }
}
