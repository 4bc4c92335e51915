package com.cydelix.sdk;

/**
 * A skin the host app can give the meeting screens.
 */
public class QsSkin {
}
