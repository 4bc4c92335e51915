/*
 * Callback interface with a single method that delivers a message id together with its text.
 */
package com.cydelix.sdk;

public interface UcasListener {
    void onReceiveMsg(int msgId, String msg);
}
