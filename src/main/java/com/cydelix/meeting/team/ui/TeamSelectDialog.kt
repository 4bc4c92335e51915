/*
 * Presents a bottom-sheet list of teams taken from MeetingTeamViewModel, lets the user mark one,
 * and passes the marked team's id to TeamLoadingActivity.join. onViewCreated rebuilds the shared
 * list of TeamSelectBean rows. Each row records whether it can be selected, whether it is the
 * user's preset team and whether it is marked. The adapter and the join button both read and
 * change that same list. Tapping a row moves the single mark and redraws, while the join button
 * acts on the first marked, selectable row, or just closes the dialog when there is none.
 */
package com.cydelix.meeting.team.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.skin.SkinManager
import com.gyf.immersionbar.ImmersionBar
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.tangmeeting.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class TeamSelectDialog: BaseBottomSheetDialog() {

    private lateinit var mContext :Context

    private val teamViewModel : MeetingTeamViewModel by viewModels()

    /**
     * Resolved on first use from the fragment's root view, so it may only be touched after
     * onCreateView has returned a view, as onViewCreated does.
     */
    private val mRecyclerView : RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.recycler) }

    private val mJoinView: TextView by lazy { view!!.findViewById<TextView>(R.id.cv_join) }

    /**
     * Rows shown by the adapter; cleared and refilled on every onViewCreated so a recreated view
     * does not duplicate entries.
     */
    val list : MutableList<TeamSelectBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GNetBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept here because the layout manager and adapter built in onViewCreated, which runs
        // after this, need a Context.
        mContext = activity as Context
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        return inflater.inflate(R.layout.gnet_layout_team_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.clear()
        teamViewModel.getTeamInfo().forEach { info ->
            val enable = isTeamEnable(info.id)
            val isPresented = teamViewModel.getSelfPresetTeamId() ==info.id;
            list.add(TeamSelectBean(enable, isPresented , info))
        }
        // 没有预设分组时，默认选中前两项中不是当前所在分组的一项
        if (!isSelfPreset() && list.size >0){
            val preset = list[0]
            val default = list.getOrNull(1)

            // Example: if the first team is the one the user is in now, the second row (if any) is
            // marked, otherwise the first is; with a single row that is the current team, nothing
            // gets marked.
            if (list[0].teamInfo.id == teamViewModel.getSelfCurrentTeamId()){
                default?.isSelect = true
            }else{
                preset.isSelect = true
            }
        }

        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = object : CommonAdapter<TeamSelectBean>(mContext, R.layout.gnet_layout_team_select_item, list) {
            override fun convert(holder: ViewHolder, item: TeamSelectBean, position: Int) {
                holder.setText(R.id.tv_title, item.teamInfo.name)
                holder.setTextColor(R.id.tv_title, getTextColor(item.isEnable))

                // The tick shows only on a row that is both marked and selectable, so a marked
                // disabled row looks unmarked.
                holder.setVisible(R.id.tv_select, item.isSelect && item.isEnable)
                holder.setVisible(R.id.tv_line, position != list.size - 1)

                holder.setOnClickListener(R.id.cl_container) {
                    list.forEach {
                        // Marks exactly the tapped row by id and clears all others; disabled rows
                        // can still be tapped and marked.
                        it.isSelect = it.teamInfo.id == item.teamInfo.id
                    }
                    notifyDataSetChanged()
                }
            }
        }
        mJoinView.setOnClickListener {
            list.forEach {
                // Only the first marked, selectable row is joined, and returning here skips
                // dismiss(), so the dialog stays open after a join.
                if (it.isSelect && it.isEnable) {
                    TeamLoadingActivity.join(requireContext(), it.teamInfo.id)
                    return@setOnClickListener
                }
            }
            dismiss()
        }
    }

    fun show (manager: FragmentManager){
        // Skips showing when a fragment with this tag is already in the manager, so repeated calls
        // do not stack dialogs.
        if (manager.findFragmentByTag("TeamSelectDialog") == null)
            super.show(manager, TAG)
    }

    private fun isTeamEnable(teamInfoId: String?):Boolean{
        // In the main team every row is selectable; otherwise only the team the user currently
        // sits in is disabled.
        if (teamViewModel.isMainTeam() ) return true
        val selfCurrentTeamId = teamViewModel.getSelfCurrentTeamId()
        return selfCurrentTeamId != teamInfoId
    }

    private fun isSelfPreset():Boolean{
        // True only when a preset exists and differs from the current team; in that case the
        // automatic default marking in onViewCreated is skipped.
        if ( teamViewModel.isSelfPresented() ){
            return teamViewModel.getSelfCurrentTeamId() != teamViewModel.getSelfPresetTeamId()
        }
        return false;
    }
    /**
     * Disabled rows use the line colour for their title, both read through SkinManager.
     */
    private fun getTextColor(isEnable: Boolean): Int {
        return if (isEnable){
            SkinManager.getColor2(requireContext() , R.color.gnet_skin_team_select_title)
        }else{
            SkinManager.getColor2(requireContext() , R.color.gnet_skin_team_select_line)
        }
    }

    companion object {
        const val TAG = "TeamSelectDialog"
    }

}
