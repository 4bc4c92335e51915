/*
 * Observes hand-ask results, and its handler only tests the download URL's length, with a null URL
 * counting as zero.
 */
package com.cydelix.meeting.ui

import androidx.lifecycle.Observer
import com.cydelix.meeting.handup.HandAskResult

internal object InMeetingActivityDataObserver44: Observer<HandAskResult> {
    override fun onChanged(result: HandAskResult) {
        if (result.downloadUrl?.length ?: 0 > 0) {
        }
    }
}
