/*
 * Extends the platform MediaController to restyle its panel and get hold of one of its buttons.
 * After setAnchorView has built the controller's views, the first child gets the shelter
 * background color and a recursive search hides the third ImageButton it finds within a single
 * ViewGroup, keeping it as mPlayBtn. performPlayBtnClick lets callers click that hidden button.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.MediaController;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;

public class VideoController extends MediaController {
    private static final String TAG = "VideoController";

    private ImageButton mPlayBtn;
    private ViewGroup mRoot;

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public VideoController(Context context) {
        super(context);
    }

    private void initChildView(ViewGroup root) {
        // The count is local to each call, so it restarts in every nested ViewGroup: a group whose
        // direct children are buttons A, B and C picks C, while two groups holding one and two
        // buttons pick none.
        int imageButtonCount = 0;
        int childCount = root.getChildCount();
        for (int idx = 0; idx < childCount; idx++) {
            View child = root.getChildAt(idx);
            if (child instanceof ImageButton) {
                imageButtonCount++;
                LogUtil.verbose(TAG, "initChildView->image button found, index = %d, id = %d", imageButtonCount, child.getId());

                if (imageButtonCount == 3) { // 第 3 个 ImageButton 作为播放按钮
                    mPlayBtn = (ImageButton) child;
                    mPlayBtn.setVisibility(View.GONE);
                    LogUtil.debug(TAG, "initChildView->play button found, index = %d, id = %d", imageButtonCount, child.getId());
                    // break ends only this level's loop; a caller one level up goes on with its
                    // remaining children.
                    break;
                }
            } else if (child instanceof ViewGroup) {
                initChildView((ViewGroup) child);
            }
        }
    }

    /**
     * Returns false when no button was found, otherwise the result of performClick, which is true
     * when a click listener ran.
     */
    public boolean performPlayBtnClick() {
        boolean result = false;
        if (mPlayBtn != null) {
            result = mPlayBtn.performClick();

            LogUtil.verbose(TAG, "performPlayBtnClick->mPlayBtn clicked result = %b", result);
        } else {
            LogUtil.verbose(TAG, "performPlayBtnClick->mPlayBtn is null");
        }

        return result;
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);

        int childCount = getChildCount();
        LogUtil.info(TAG, "setAnchorView->childCount = %d", childCount);

        // With no child, the background and the search are skipped and mPlayBtn keeps its previous
        // value; the cast expects the first child to be a ViewGroup.
        if (childCount > 0) {
            mRoot = (ViewGroup) getChildAt(0);
            mRoot.setBackgroundColor(getContext().getResources().getColor(R.color.base_bg_shelter));

            initChildView(mRoot);
        }
    }
}
