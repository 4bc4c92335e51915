/*
 * Resets the progress of the control view, reached through the completion listener's activity, to
 * 0, as a Runnable so it can be posted.
 */
package com.sellelor.uc.activity.chat;

class LinkShareResetRunnable implements Runnable {
    final VideoCompletionListener progressTask;

    LinkShareResetRunnable(VideoCompletionListener progressTask) {
        this.progressTask = progressTask;
    }

    @Override
    public void run() {
        progressTask.activity.controlView.setProgress(0);
    }
}
