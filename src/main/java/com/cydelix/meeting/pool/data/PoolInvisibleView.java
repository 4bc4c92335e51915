/*
 * A media view that ignores pull gestures, since both pull callbacks are empty, and supplies the
 * invisible-holder layout as its content to the base view.
 */
package com.cydelix.meeting.pool.data;

import android.content.Context;

import com.cydelix.meeting.pool.BaseMediaView;
import com.cydelix.tangmeeting.R;

public class PoolInvisibleView extends BaseMediaView {

    public PoolInvisibleView(Context context) {
        super(context);
    }

    @Override
    public void onPullDown() {

    }

    @Override
    public void onPullUp() {

    }

    @Override
    protected int provideContentLayout() {
            return R.layout.gnet_layout_invisible_holder;
        }
}
