/*
 * Contract for a log backend: init binds it to a context and log path, then one method per level
 * writes.
 */
package com.ZalneTia.LogCatAdapter;

import android.content.ContextWrapper;

public interface LogCatBackend {
    boolean init(ContextWrapper ctx, String logPath);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg);
}
