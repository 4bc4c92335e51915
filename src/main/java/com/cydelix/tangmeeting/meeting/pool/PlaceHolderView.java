/*
 * Shows a person's name and avatar in a media slot. The name comes from the ViewInstance that the
 * parent set, and the avatar is handed to the chained `c` calls either as the instance's URL or as
 * a ref derived from the name.
 */
package com.cydelix.tangmeeting.meeting.pool;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.a.c;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.util.Util;

public class PlaceHolderView extends BaseMediaView {

    private ImageView mAvatarView;
    private TextView mNameView;

    public PlaceHolderView(Context context) {
        super(context);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int provideContentLayout() {
        return R.layout.gnet_layout_video_holder;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mAvatarView = (ImageView) mRootView.findViewById(R.id.gnet_video_holder_avatar);
        mNameView = (TextView) mRootView.findViewById(R.id.gnet_video_holder_name);
    }

    /**
     * Reads the name through getUser() rather than getUserName(), so it fails if the instance
     * carries no user; PoolContainer calls it when it reuses this view for a new instance.
     */
    @Override
    public void updateConfig() {
        mNameView.setText(viewInstance.getUser().getUserName());
    }

    /**
     * Needs viewInstance set before the view is attached; PoolContainer calls setViewInstance
     * before addView for that reason.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mNameView.setText(viewInstance.getUserName());
        // Derived from the trimmed name, so names that differ only in surrounding spaces get the
        // same ref.
        int ref = Util.getRandomAvatarRef(viewInstance.getUserName().trim());
        // With a URL, the chain receives the URL and the same ref twice; without one, it receives
        // only the ref.
        if (!TextUtils.isEmpty(viewInstance.getAvatarUrl())) {
            c.a(mContext)
                    .a(viewInstance.getAvatarUrl())
                    .c(ref)
                    .d(ref)
                    .b()
                    .c()
                    .a(mAvatarView);
        } else {
            c.a(mContext)
                    .a(ref)
                    .b()
                    .c()
                    .a(mAvatarView);
        }
    }
}
