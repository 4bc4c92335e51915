/*
 * Turns a downloaded voice file path into a playable Uri, then starts playback through the owning
 * VoicePlayer with the callback's player and view.
 */
package com.sellelor.uc.activity.chat;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

class FileUriRunnable implements Runnable {
    final VoiceDownloadCallback parent;
    final String filePath;

    FileUriRunnable(VoiceDownloadCallback parent, String filePath) {
        this.parent = parent;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(parent.owner.context,
                    parent.owner.context.getPackageName() + ".FileReceiveActivity.fileprovider", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }

        parent.owner.playUri(parent.player, uri, parent.view);
    }
}
