package com.sellelor.uc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The video player's control bar: a seek bar over the video's length and the position as minutes and seconds. A drag
 * by the user is passed to the player.
 */
public class ControlView extends LinearLayout {

    /** Told where the user moved the bar to, in milliseconds. */
    public interface OnSeekBarChangeListener {
        void onProgressManualChanged(int progress);
    }

    private final SeekBar seekBar;
    private final TextView timeView;
    private OnSeekBarChangeListener listener;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        seekBar = new SeekBar(context);
        timeView = new TextView(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                timeView.setText(format(progress));
                if (fromUser && listener != null) {
                    listener.onProgressManualChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /** Sets the bar to the video's length (ms) and who is told of the user's moves. */
    public void init(int durationMillis, OnSeekBarChangeListener listener) {
        this.listener = listener;
        seekBar.setMax(Math.max(durationMillis, 0));
        seekBar.setProgress(0);
        timeView.setText(format(0));
    }

    /** Moves the bar with the playing video (ms). */
    public void setProgress(int positionMillis) {
        seekBar.setProgress(positionMillis);
    }

    private static String format(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
