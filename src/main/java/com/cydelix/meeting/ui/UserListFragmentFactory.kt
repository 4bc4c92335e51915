/*
 * Builds the user list fragment inside user_list_container and wires its callbacks back to the
 * meeting activity.
 */
package com.cydelix.meeting.ui

import android.view.View
import com.cydelix.tangmeeting.R
import com.cydelix.user.ui.UserListFragment
import com.cydelix.meeting.team.ui.TeamLoadingActivity
import kotlin.math.abs

class UserListFragmentFactory(private val activity: InMeetingActivity) : () -> UserListFragment {

    override fun invoke(): UserListFragment {
        return UserListFragment.newInstance(activity.findViewById(R.id.user_list_container)).apply {
            stateChangeListener = object : UserListFragment.StateChangeListener {
                override fun onSlideChanged(slideOffset: Float) {
                    // abs gives the same alpha for either slide direction, so -0.4 and 0.4 both
                    // set 0.4. A missing view is skipped.
                    this@UserListFragmentFactory.activity.findViewById<View>(R.id.gnet_media_pool_bg)?.alpha = abs(slideOffset)
                }

                override fun onStateChanged(isExpand: Boolean) {
                    // An expanded list shows the status bar, and a collapsed list hides it.
                    if (isExpand) this@UserListFragmentFactory.activity.showStatusBar() else this@UserListFragmentFactory.activity.hideStatusBar()
                }
            }
            teamBridgeListener = object : UserListFragment.TeamBridgeListener {
                override fun joinTeam(teamId: String) {
                    // Joining a team from the list opens the team loading screen with that team
                    // id.
                    TeamLoadingActivity.join(this@UserListFragmentFactory.activity, teamId)
                }
            }
        }
    }
}
