package com.cydelix.user.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.base.BaseSkinCompactActivity
import com.cydelix.meeting.bean.TeamInfoBean
import com.cydelix.meeting.team.TeamService
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R

/**
 * Moves one attendee (extra "userId") to another team of the split meeting: lists the teams, the
 * main meeting first under MainTeamName, and assigns the attendee to the one tapped.
 */
class TeamMoveActivity : BaseSkinCompactActivity() {

    companion object {
        const val MainTeamName = "Main meeting"
    }

    private val teamService: TeamService by lazy {
        ServiceManager.serviceMap.getOrPut(TeamService::class.java) {
            TeamService::class.java.newInstance()
        } as TeamService
    }

    override fun getLayoutId(): Int = R.layout.gnet_activity_team_move

    override fun initView() {
        val userId = intent.getLongExtra("userId", 0L)
        val teams = teamService.teamInfo
        findViewById<View>(R.id.gnet_team_move_close).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.gnet_team_move_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = TeamAdapter(teams) { team ->
            teamService.assignUserToTeam(userId, team.id)
            finish()
        }
    }

    private inner class TeamAdapter(
        private val teams: List<TeamInfoBean>,
        private val onPick: (TeamInfoBean) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(R.layout.gnet_item_team_move, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val team = teams[position]
            holder.itemView.findViewById<TextView>(R.id.gnet_team_move_name).text =
                if (teamService.isMainTeam(team.id)) MainTeamName else team.name
            holder.itemView.setOnClickListener { onPick(team) }
        }

        override fun getItemCount(): Int = teams.size
    }
}
