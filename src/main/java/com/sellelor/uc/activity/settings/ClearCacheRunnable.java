/*
 * Finishes a cache clear: it closes the popup if the activity is still alive, deletes the cache
 * directory under the data path, re-queries the package size and makes the clear button clickable
 * again.
 */
package com.sellelor.uc.activity.settings;

import android.content.Context;
import android.widget.PopupWindow;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ViewUtil2;

class ClearCacheRunnable implements Runnable {
    final ClearLocalCacheActivity activity;
    final PopupWindow popupWindow;

    ClearCacheRunnable(ClearLocalCacheActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        LogUtil.info(ClearLocalCacheActivity.TAG, "clear_cache_btn -> delay");
        // The popup is dismissed only while the activity is alive; the cache clearing below runs
        // either way.
        if (!ViewUtil2.isActivityFinished(activity.context)) {
            popupWindow.dismiss();
        }
        // 清理缓存目录
        ClearLocalCacheActivity.CacheCleaner.clearAll(activity.context, Constants2.dataDirPath + "cache/");
        // 清理后重新计算包大小
        activity.queryPackageSize(activity.context);

        activity.clearButton.setClickable(true);
    }
}
