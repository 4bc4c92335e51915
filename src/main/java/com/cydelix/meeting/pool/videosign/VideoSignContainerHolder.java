/*
 * Media view used by the video sign-in pool. It inflates its content from provideContentLayout and
 * calls startLoad when it is attached to a window. Pull-down and pull-up gestures are accepted but
 * do nothing.
 */
package com.cydelix.meeting.pool.videosign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cydelix.meeting.pool.BaseMediaView;
import com.cydelix.tangmeeting.R;

public class VideoSignContainerHolder extends BaseMediaView {

    public VideoSignContainerHolder(Context context) {
        super(context);
    }

    public VideoSignContainerHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // startLoad runs on every attach, so detaching and re-attaching this view runs it again.
        startLoad();
    }

    @Override
    public void onPullDown() {

    }

    @Override
    public void onPullUp() {

    }

    @Override
    protected int provideContentLayout() {
        return R.layout.gnet_layout_video_sign_container;
    }

    @Override
    public void startLoad() {
        // The lookup relies on provideContentLayout having inflated a layout that contains this
        // id.
        TextView tv = (TextView) findViewById(R.id.gnet_video_roll_call_holder_text);
    }


}
