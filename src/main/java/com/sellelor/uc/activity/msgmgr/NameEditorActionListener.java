/*
 * Sends the keyboard Done action from the name field to the activity's submitName and consumes it.
 * Every other action returns false, so the default handling runs. Each action is first logged with
 * the view id and action id.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sellelor.uc.base.log.LogUtil;

/**
 * Function: 处理键盘中的回车功能按钮点击的监听器
 */
class NameEditorActionListener implements TextView.OnEditorActionListener {
    final DiscussionNameUpdateActivity activity;

    NameEditorActionListener(DiscussionNameUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LogUtil.debug(activity.TAG, "onEditorAction->v.id = %d, actionId = %d", v.getId(),
                actionId);
        if (actionId == EditorInfo.IME_ACTION_DONE    // 点 Done 提交名称
                ) {
            activity.submitName();
            return true;
        }
        return false;
    }
}
