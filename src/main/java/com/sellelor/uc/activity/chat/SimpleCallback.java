/*
 * Callback with a single notice that some work has completed.
 */
package com.sellelor.uc.activity.chat;

public interface SimpleCallback {
	void onComplete();
}
