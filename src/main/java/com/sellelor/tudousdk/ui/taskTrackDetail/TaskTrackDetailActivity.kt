/*
 * Shows one task track: its header data and creator name at the top and its paged reports below,
 * all loaded through TaskTrackDetailViewModel. onCreate reads the track id and time-track flag
 * from the launch extras, attaches every observer, and only then hands the id to the view model.
 * Tapping a task in a report opens TaskDetailActivity, and executor names are looked up through
 * the view model when the nested rows ask for them. A broadcast about report changes makes the
 * view model retry when it names the track currently shown.
 */
package com.sellelor.tudousdk.ui.taskTrackDetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.sellelor.common.baselib_tmp.util.BaseListItemDecoration
import com.sellelor.tudousdk.ExapiListener
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.api.TudouConstant
import com.sellelor.tudousdk.databinding.TdTaskTrackDetailActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailActivity
import com.sellelor.tudousdk.util.BroadcastUtil
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.TaskTrack
import com.sellelor.tudousdk.vo.TaskTrackReport

@Route(path = "/tudou/taskTrack/detail")
class TaskTrackDetailActivity : BaseActivity() {

    companion object {

        const val TASK_TRACK_ID_ARG = "TASK_TRACK_ID_ARG"

        const val IS_TIME_TRACK_ARG = "IS_TIME_TRACK_ARG"

        /**
         * Navigates through ARouter to the route declared on this class, passing the id and flag
         * under the keys onCreate reads back.
         */
        fun launch(context: Context, taskTrackId: Long, isTimeTrack: Boolean) {
            ARouter.getInstance().build("/tudou/taskTrack/detail")
                .withLong(TASK_TRACK_ID_ARG, taskTrackId)
                .withBoolean(IS_TIME_TRACK_ARG, isTimeTrack)
                .navigation(context)
        }
    }

    private lateinit var receiver: BroadcastReceiver

    lateinit var binding: TdTaskTrackDetailActivityBinding

    private var isTimeTrack = false

    lateinit var viewModel: TaskTrackDetailViewModel

    private fun initBack() {

        binding.back.setOnClickListener {
            binding.loading.visibility = View.GONE

            finish()
        }
    }

    /**
     * The loading indicator is shown here and hidden only when a reports list is delivered, so it
     * stays visible until then.
     */
    private fun initDetail() {

        val mLayoutManager = LinearLayoutManager(this)

        mLayoutManager.isSmoothScrollbarEnabled = true
        mLayoutManager.isAutoMeasureEnabled = true
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.table.layoutManager = mLayoutManager
        binding.table.isNestedScrollingEnabled = false

        val adapter = BasePagingAdapter(
            isTimeTrack,
            { task ->
                TaskDetailActivity.launch(context, task.taskId, true, true)
            },
            { taskTrackId, onGetUserName ->
                viewModel.getFromUserName(taskTrackId) {
                    // Lookups that return no data never call back, so the requesting row simply
                    // gets no name.
                    if (it.data != null) {
                        onGetUserName(it.data)
                    }
                }
            }
        )

        binding.table.adapter = adapter

        binding.table.addItemDecoration(BaseListItemDecoration(true, SizeUtils.dp2px(15f)))

        viewModel.reports.observe(this, Observer<PagedList<TaskTrackReport>> {
            // A null list does not count as empty here, so the empty view is hidden and null is
            // passed on to the adapter.
            if (it?.size == 0) {
                binding.empty.visibility = View.VISIBLE
            } else {
                binding.empty.visibility = View.GONE
            }
            adapter.submitList(it)
            binding.loading.visibility = View.GONE
        })

        binding.loading.visibility = View.VISIBLE
    }

    private fun initShare(taskTrackId: Long) {

        binding.share.setOnClickListener {
            ExapiListener.shareTrack(context, taskTrackId)
        }
    }

    private fun initTitle() {

        // Each loaded track updates the header and requests its creator's contact, whose result
        // arrives through getContacterResult below.
        viewModel.taskTrack.observe(this, Observer<Resource<TaskTrack>> {
            if (it != null && it.data != null) {
                binding.taskTrack = it.data
                binding.isShare = viewModel.isShare(it.data)
                viewModel.getContacter(it.data.createUser)
            }
        })

        viewModel.getContacterResult.observe(this, Observer<Resource<ContacerBoundMySelf>> {
            if (it != null && it.data != null) {
                binding.editorName.text = it.data.contacter.name
            }
        })
    }

    private fun registerReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    "com.sellelor.tudousdk.notifyTaskTrackReportChange" -> {
                        // A missing extra reads as 0. The retry happens only once a track is
                        // loaded and its trackId matches, so broadcasts that arrive earlier or
                        // name other tracks are ignored.
                        val taskTrackId = intent!!.getLongExtra(TudouConstant.DATA_NOTIFY_TASK_TASK_ID, 0)

                        val detail = binding.taskTrack
                        if (detail != null && taskTrackId == detail.trackId) {
                            viewModel.retry()
                        }
                    }
                }
            }
        }

        val intentFilter = IntentFilter("com.sellelor.tudousdk.notifyTaskTrackReportChange")

        BroadcastUtil.registerReceiver(context, receiver, intentFilter)
    }

    private fun unregisterReceiver() {
        BroadcastUtil.unregisterReceiver(context, receiver)
    }

    /**
     * Finishes directly without calling super, hiding the loading indicator first as the back
     * button does.
     */
    override fun onBackPressed() {
        binding.loading.visibility = View.GONE

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras must be present or this throws; a missing id reads as 0.
        val extras = intent.extras!!
        val taskTrackId = extras.getLong(TASK_TRACK_ID_ARG)
        // Read before initDetail, since the adapter built there captures this flag.
        isTimeTrack = extras.getBoolean(IS_TIME_TRACK_ARG)

        viewModel = ViewModelProviders.of(this, Injector.provideTaskTrackDetailViewModelFactory(this))[TaskTrackDetailViewModel::class.java]

        binding = DataBindingUtil.setContentView(this, R.layout.td_task_track_detail_activity)
        // Lets LiveData used in the layout's bindings follow this activity's lifecycle.
        binding.lifecycleOwner = this

        initBack()
        initTitle()
        initShare(taskTrackId)
        initDetail()

        registerReceiver()

        viewModel.isTimeTrack = isTimeTrack
        // Given only after every observer and the isTimeTrack flag are set up.
        viewModel.setId(taskTrackId)
    }

    override fun onDestroy() {
        // Unregistered before super so the receiver stops before the activity is torn down.
        unregisterReceiver()
        super.onDestroy()
    }
}
