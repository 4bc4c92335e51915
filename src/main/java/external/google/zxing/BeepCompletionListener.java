package external.google.zxing;

import android.media.MediaPlayer;

/** When the beep has finished playing, rewinds it for the next scan. */
final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    private final CaptureActivity activity;

    BeepCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
