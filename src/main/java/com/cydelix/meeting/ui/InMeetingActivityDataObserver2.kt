/*
 * Shows the activity's error tip dialog each time the observed Long changes, ignoring the value
 * itself. It launches from GlobalScope and switches to the main dispatcher before touching the UI.
 */
package com.cydelix.meeting.ui

import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class InMeetingActivityDataObserver2(private val activity: InMeetingActivity): Observer<Long> {
    override fun onChanged(o: Long?) {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                activity.showErrorTipDialog()
            }
        }
    }
}
