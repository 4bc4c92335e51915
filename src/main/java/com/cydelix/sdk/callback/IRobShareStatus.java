/*
 * Package-private interface with one status callback; DesktopCallBack extends it and redeclares
 * the method.
 */
package com.cydelix.sdk.callback;

interface IRobShareStatus {
    void OnRobShareStatus(long status);
}
