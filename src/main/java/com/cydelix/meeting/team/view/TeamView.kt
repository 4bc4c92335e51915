/*
 * Hosts the join and invite entries of a meeting team bar and forwards their clicks to the single
 * OnTeamCallback set through addTeamListener. Callers switch each entry on and off with the show
 * and hide methods. showTip displays a join hint that hides itself after 3.5 seconds.
 */
package com.cydelix.meeting.team.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.cydelix.tangmeeting.R

class TeamView : ConstraintLayout{

    private var listener: OnTeamCallback? = null

    private val mTeamJoinLayout : LinearLayout by lazy { findViewById<LinearLayout>(R.id.gnet_team_ll_join) }

    private val mTeamJoinTipLayout : Group by lazy { findViewById<Group>(R.id.gnet_team_tip_group) }

    private val mTeamInviteLayout : LinearLayout by lazy { findViewById<LinearLayout>(R.id.gnet_team_ll_invite) }

    companion object {
        /**
         * Kept in the companion, so it is shared by every TeamView, and once set it stops showTip
         * from showing the hint again for the rest of the process.
         */
        private var isTipShow = false
    }
    interface OnTeamCallback {
        fun onInviteClick()
        fun onJoinClick()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // Inflated before initView so the lazy lookups find their child views.
        View.inflate(context , R.layout.gnet_layout_meeting_team, this)
        initView()
    }

    fun addTeamListener(listener: OnTeamCallback) {
        this.listener = listener
    }

    private fun initView() {
        // Clicks that arrive before addTeamListener do nothing, through the null-safe call.
        mTeamJoinLayout.setOnClickListener{
            listener?.onJoinClick()
        }
        mTeamInviteLayout.setOnClickListener {
            listener?.onInviteClick()
        }
    }

    fun hideInvite(){
        mTeamInviteLayout.visibility = View.GONE
    }
    fun hideJoin(){
        mTeamJoinLayout.visibility = View.GONE
    }

    fun showInvite(){
        mTeamInviteLayout.visibility = View.VISIBLE
    }

    fun showJoin(){
        mTeamJoinLayout.visibility = View.VISIBLE
    }

    fun showTip(){
        if (!isTipShow){
            isTipShow = true
            mTeamJoinTipLayout.visibility = View.VISIBLE
            // The hide runs on the tip group's own message queue 3500 ms later.
            mTeamJoinTipLayout.postDelayed(object : Runnable {
                override fun run() {
                    mTeamJoinTipLayout.visibility = View.GONE
                }
            }, 3500)
        }
    }
}
