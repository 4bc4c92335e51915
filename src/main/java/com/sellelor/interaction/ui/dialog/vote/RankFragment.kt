/*
 * Shows the ranking for one survey and keeps refreshing it. After the view is created, initView
 * sets up the list, subscribes to the view model's rankInfoLiveData and sends the first request.
 * Each non-null result numbers the top ten entries, looks up user info for them, passes both to
 * RankAdapter and schedules another request two seconds later, so LiveData emissions drive a
 * repeating loop. onCreate must run first, because getUserRank reads surveyId and the view model
 * set there.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.data.RankUserReq
import com.sellelor.interaction.vm.InteractionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Polls the ranking for one survey. The MainScope carries the delayed re-poll, whose jobs are
 * cancelled with the view.
 */
internal class RankFragment : Fragment(), CoroutineScope by MainScope() {
    /**
     * Read from arguments in onCreate; stays 0 when there are no arguments or no SURVEY_ID key.
     */
    private var surveyId: Long = 0
    private lateinit var adapter: RankAdapter
    private lateinit var interactionViewModel: InteractionViewModel


    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rank_recycler)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rank_recycler)
            .setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rank_recycler)
            .itemAnimator = null

        // The adapter must exist before subscibeUI, because the observer writes user data and the
        // list into it.
        adapter = RankAdapter()
        requireView().findViewById<RecyclerView>(R.id.rank_recycler)
            .adapter = adapter
        // Subscribing before the first request makes sure its response reaches the observer.
        subscibeUI()
        getUserRank()
    }

    /**
     * The result arrives through rankInfoLiveData, not as a return value; the !! throws if
     * RealInteraction.userInfo is null.
     */
    fun getUserRank(){
        LogUtil.i("Interaction", "getUserRank()")
        interactionViewModel.getUserRank(
            RankUserReq(surveyId, RealInteraction.userInfo!!))
    }

    private fun subscibeUI(){
        // The view model is shared, so a ranking left from earlier would replay as soon as observe
        // starts and schedule an extra poll next to the one from initView.
        interactionViewModel.rankInfoLiveData.value = null
        interactionViewModel.rankInfoLiveData.observe(viewLifecycleOwner){
            // Null is the cleared value, and isAdded drops results delivered after the fragment
            // left its host.
            if(it == null || !isAdded) return@observe
            // Keeps at most ten entries and numbers them from 1: 15 entries give indexes 1 to 10.
            // subList is a view, so these indexes are written into the same objects held by
            // it.rankList.
            val rankList = (if(it.rankList.size > 10) it.rankList.subList(0, 10) else it.rankList)
                .onEachIndexed { index, rankInfo ->
                    rankInfo.index = index + 1
                }

            val userIds = rankList.map {
                it.user?.tempUserId.toString()
            }.toList()

            // The next poll is launched only inside this callback, so each response leads to
            // exactly one follow-up request. If the callback never runs, polling stops.
            RealInteraction.queryUserInfo(userIds){ userMap ->
                adapter.updateUserMap(userMap)
                adapter.updateRankList(it.rankList)
                // poll the ranking again after two seconds
                launch {
                    // The delay is cancellable, so cancelChildren in onDestroyView ends a pending
                    // re-poll.
                    delay(2000)
                    getUserRank()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interactionViewModel = RealInteraction.interactionViewModel
        arguments?.let {
            surveyId = it.getLong(SURVEY_ID, 0L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.gnet_fragment_rank, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling only the children keeps MainScope's own job alive, so a recreated view can
        // launch new polls.
        if(isActive)
        coroutineContext.cancelChildren()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val SURVEY_ID = "SURVEY_ID"
        /**
         * Stores the id under SURVEY_ID, which onCreate reads back.
         */
        fun newInstance(surveyId: Long): RankFragment {
            val args = Bundle().apply {
                putLong(SURVEY_ID, surveyId)
            }
            return RankFragment().apply {
                arguments = args
            }
        }
    }
}
