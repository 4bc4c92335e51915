/*
 * Defines the two skin choices, Light and Dark, with no further behavior.
 */
package com.cydelix.sdk.constants;

/**
 * 皮肤
 */
public enum Skin {
    Light, Dark
}
