package com.cydelix.sdk;

import android.view.View;

/**
 * The host app's analytics: the SDK names its views so the host can track clicks on them.
 */
public interface StatisCallback {
    void setViewID(View view, String viewID);
}
