/*
 * Receives a message carrying the app's size on the main looper and refreshes the cache screen
 * from it. It reads total and available external storage, then writes the derived sizes into
 * activity fields. It sets the tip text and three size labels, then feeds the same three values to
 * the pie ring and starts its animation.
 */
package com.sellelor.uc.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.view.PieRingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class CacheSizeHandler extends Handler {
    final ClearLocalCacheActivity activity;

    CacheSizeHandler(ClearLocalCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 0 is handled; other messages are ignored.
        if (msg.what == 0) {
            Bundle b = msg.getData();
            long beeAppSize = b.getLong(ClearLocalCacheActivity.SIZE_KEY);
            LogUtil.info(ClearLocalCacheActivity.TAG, "getPackageInfo finished, beeAppSize: " + beeAppSize);

            long totalBytes = DeviceInfoUtil.getExternalTotalBytes();
            // The value stored in codeCacheSize is the available external space; it is shown as
            // the available segment.
            activity.codeCacheSize = DeviceInfoUtil.getExternalAvailableBytes();
            // The other segment is whatever is neither available nor cache. For example, 64 GB
            // total, 20 GB available and 2 GB cache gives 42 GB.
            activity.dataSize = totalBytes - activity.codeCacheSize - activity.TotalCacheSize;
            // Percent of total storage used by the app. For example, 3.2 GB of 64 GB gives 5.0,
            // formatted with one decimal and a dot under the fixed locale. A zero total yields a
            // float infinity or NaN rather than an exception.
            float percent = (float)beeAppSize / totalBytes * 100;
            String percentStr = String.format(Locale.CHINESE, "%.1f", percent);
            activity.cacheInstructionText.setText(activity.context.getString(R.string.app_name) +
                    activity.context.getString(R.string.setting_base_local_cache_text_tip, percentStr));
            // At 30 percent or more, the tip text is replaced by the clear-operation label.
            if (percent >= 30) {
                activity.cacheInstructionText.setText(activity.context.getString(R.string.setting_base_cache_clear_operation_label, percentStr));
            }
            activity.beeTextInfo.setText(TextHelper.formatSize(activity.TotalCacheSize));
            activity.otherTextInfo.setText(TextHelper.formatSize(activity.dataSize));
            activity.availableTextInfo.setText(TextHelper.formatSize(activity.codeCacheSize));

            // Three ring segments in order: cache (65 dp, drawn thicker), other and available (60
            // dp each).
            List<PieRingView.RingInfoHolder> ringInfoHolderList = new ArrayList<>();
            ringInfoHolderList.add(new PieRingView.RingInfoHolder(activity.TotalCacheSize, ContextCompat.getColor(activity.context, R.color.base_yellow),
                    DeviceInfoUtil.dpToPx(activity.context, 65.0F)));
            ringInfoHolderList.add(new PieRingView.RingInfoHolder(activity.dataSize, ContextCompat.getColor(activity.context, R.color.base_bg_chat),
                    DeviceInfoUtil.dpToPx(activity.context, 60.0F)));
            ringInfoHolderList.add(new PieRingView.RingInfoHolder(activity.codeCacheSize, ContextCompat.getColor(activity.context, R.color.lightgrey),
                    DeviceInfoUtil.dpToPx(activity.context, 60.0F)));
            activity.pieRingView.setData(ringInfoHolderList);
            activity.pieRingView.startAnimation(500L);
        }
    }
}
