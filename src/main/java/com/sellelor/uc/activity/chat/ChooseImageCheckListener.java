/*
 * Keeps the picker's selected media list in step with the select checkbox for the page now shown,
 * capping the selection at 9 items and refusing type 3 items with a duration over 60. A refused
 * check is undone without re-entering this listener, and the send button is refreshed with the new
 * count after each in-range change.
 */
package com.sellelor.uc.activity.chat;

import android.widget.CompoundButton;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChooseImageCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChooseImagePreviewActivity activity;

    ChooseImageCheckListener(ChooseImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.debug(ChooseImagePreviewActivity.TAG, "onCheckedChanged->checked = %b", isChecked);
        int curPosition = activity.previewAdapter.getCurrentPosition();
        LogUtil.debug(ChooseImagePreviewActivity.TAG, "onCheckedChanged->curPosition = %d", curPosition);
        // Out-of-range positions skip selection and the send button update, but the click is still
        // tracked.
        if (curPosition >= 0 && curPosition < activity.allMedia.size()) {
            MediaInfo curPic = activity.allMedia.get(curPosition);
            if (isChecked) {
                // Checking an item that is already selected adds nothing, so this path never puts
                // the same item in the list twice.
                if (!activity.selectedMedia.contains(curPic)) {
                    // Example: with 9 items already selected, checking a tenth shows the limit
                    // message and unchecks the box, and the list stays at 9.
                    if (activity.selectedMedia.size() >= 9) {
                        String msg = activity.getString(R.string.chat_mediaselect_max_count_msg, 9);
                        DialogUtil2.showMessage(msg, activity.context, true);
                        uncheckSilently(buttonView);
                    } else { // duration check for video
                        // A type 3 item with duration 61 is refused here with a message and
                        // unchecked; one with duration 60 is added.
                        if (curPic.type == 3 && curPic.duration > 60) {
                            String msg = activity.getString(R.string.chat_mediaselect_max_duration_msg);
                            DialogUtil2.showMessage(msg, activity.context, true);
                            uncheckSilently(buttonView);
                        } else {
                            activity.selectedMedia.add(curPic);
                        }
                    }
                }
            } else {
                activity.selectedMedia.remove(curPic);
            }
            // Runs after refused and duplicate checks as well, so the count shown matches
            // selectedMedia after each change.
            activity.updateSendButton(activity.selectedMedia.size());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Detaching the listener first keeps setChecked(false) from calling onCheckedChanged again,
     * which would run the unchecked branch and record a second tracking event.
     */
    private void uncheckSilently(CompoundButton buttonView) {
        buttonView.setOnCheckedChangeListener(null);
        buttonView.setChecked(false);
        buttonView.setOnCheckedChangeListener(this);
    }
}
