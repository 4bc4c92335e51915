/*
 * Shows the crash notice string as a long toast, using the context the crash handler saved at
 * install; uncaughtException posts it through TimerUtil2.post2.
 */
package com.sellelor.uc.base.log;

import android.widget.Toast;

import com.sellelor.uc.R;

class CrashToastTask implements Runnable {

    final CrashHandler2 crashHandler;

    CrashToastTask(CrashHandler2 crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Toast.makeText(crashHandler.context, crashHandler.context.getResources().getString(R.string.crashnote), Toast.LENGTH_LONG).show();
    }

}
