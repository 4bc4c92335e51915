package com.cydelix.sdk;

/**
 * The audio a user prefers on joining: none chosen yet, the app's own voice (VOIP) or a phone call
 * (PSTN).
 */
public enum PreferredVoiceType {
    NONE, VOIP, PSTN
}
