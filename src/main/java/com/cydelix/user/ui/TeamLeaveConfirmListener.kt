/*
 * Confirm-dialog listener that logs the choice and leaves the team through TeamLoadingActivity
 * using the Context given at construction.
 */
package com.cydelix.user.ui

import android.content.Context
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.team.ui.TeamLoadingActivity

internal class TeamLeaveConfirmListener(private val context: Context) :
    OnConfirmListener {
    override fun onConfirm() {
        LogUtil.i("UserListFragment", "leave team with User_List")
        TeamLoadingActivity.leave(context)
    }
}
