/*
 * Runs on the UI thread and copies a loaded number into the activity's dialNumConfirmText, leaving
 * the view unchanged when the number is null or blank.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.uc.base.util.TextHelper;

class SetTextRunnable implements Runnable {

    final LocalNumberLoader task;
    final String text;

    SetTextRunnable(LocalNumberLoader task, String text) {
        this.task = task;
        this.text = text;
    }

    @Override
    public void run() {
        if (!TextHelper.isNullOrBlank(text)) {
            task.activity.dialNumConfirmText.setText(text);
        }
    }
}
