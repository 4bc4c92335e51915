/*
 * A SeekBar that shows a bubble over the thumb while the user drags it, and passes progress and
 * touch events on to an optional OnSeekBarListener. The constructor registers an internal change
 * listener that drives the bubble and then calls the external listener. The bubble is positioned
 * from the bounds of the drawable last passed to setThumb. When a drag ends, hiding the bubble and
 * the stop callback wait 500 ms, but the analytics click is recorded at once.
 */
package com.sellelor.sdk.control.view.BubbleSeekBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 气泡拖动栏控件
 * 
 */
public class BubbleSeekBar extends SeekBar
{
    // 气泡控件实例，负责气泡的操作
    private BubbleIndicator            mBubbleIndicator;

    /**
     * Optional external listener; it stays null until setSeekBarListener is called, so each
     * callback checks it first.
     */
    private OnSeekBarListener          listener;

    // 该滚动条的滚动按钮的Drawable对象
    private Drawable                   mThumbDrawable;

    public BubbleSeekBar(Context context)
    {
        this(context, null);
    }

    public void setSeekBarListener(OnSeekBarListener l)
    {
        listener = l;
    }

    @Override
    public void setThumb(Drawable thumb)
    {
        super.setThumb(thumb);
        // Kept because the bubble reads this drawable's bounds to find the thumb's position.
        mThumbDrawable = thumb;
    }

    public BubbleSeekBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // The bubble is built from the same attributes and style as the seek bar itself.
        mBubbleIndicator = new BubbleIndicator(context, attrs, defStyleAttr, "10");
        // Calling setOnSeekBarChangeListener again from outside would replace this listener, so
        // the bubble would stop working and setSeekBarListener callbacks would stop too.
        setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    private OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListener()
    {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            // Only user drags move the bubble; a programmatic setProgress only notifies the
            // listener.
            if (fromUser)
            {
                // The bubble is moved before it is shown, so it appears at the new thumb position.
                mBubbleIndicator.moveIndicator(mThumbDrawable.getBounds(), progress);
                mBubbleIndicator.showIndicator(seekBar, mThumbDrawable.getBounds());
            }
            if (listener != null)
            {
                listener.onSeekBarProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            mBubbleIndicator.showIndicator(seekBar, mThumbDrawable.getBounds());
            if (listener != null)
            {
                listener.onSeekBarStartTrackingTouch(seekBar);
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(final SeekBar seekBar)
        {
            // A new Handler posts to the current thread's looper; the 500 ms delay keeps the
            // bubble visible briefly after release and also delays the listener's stop callback.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mBubbleIndicator.hideIndicator();
                    if (listener != null)
                    {
                        listener.onSeekBarStopTrackingTouch(seekBar);
                    }
                }
            }, 500);
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    public interface OnSeekBarListener
    {
        void onSeekBarProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onSeekBarStartTrackingTouch(SeekBar seekBar);

        void onSeekBarStopTrackingTouch(SeekBar seekBar);
    }
}
