/*
 * Shows expired tasks in two stacked lists, one for today and one for earlier days, inside a
 * NestedScrollView. The screen is opened through ARouter by its route path. onCreate gets the view
 * model, binds the layout, and builds both adapters with the same row callbacks: open detail,
 * toggle completion, search a keyword and fill in the sender label. It then registers the LiveData
 * observers and only afterwards passes an id and today's midnight time to the view model.
 * Scrolling to the bottom asks for the next page, and the folder counts decide which sections are
 * visible.
 */
package com.sellelor.tudousdk.ui.taskList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdExpireTaskListActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.searchTask.SearchTaskActivity
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailActivity
import com.sellelor.tudousdk.util.DateUtil
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.Task

@Route(path = "/tudou/expire/task/list")
class ExpireTaskListActivity : BaseActivity() {

    lateinit var viewModel: ExpireTaskListViewModel

    lateinit var binding: TdExpireTaskListActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory comes from Injector, and the view model is scoped to this activity, so it
        // outlives configuration changes.
        viewModel = ViewModelProviders.of(this, Injector.provideExpireTaskListViewModelFactory(this))
                .get(ExpireTaskListViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.td_expire_task_list_activity)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets the layout observe the view model's LiveData through
        // data binding.
        binding.lifecycleOwner = this
        initBack()
        initTaskList()
        initFolder()
        // This call and setTodayTime come after every observer in initTaskList and initFolder is
        // registered, so any results they produce reach the adapters and the binding.
        viewModel.setId(-1L)
        viewModel.setTodayTime(DateUtil.getTodayZeroMillisecond())
    }

    private fun initBack() {
        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun initTaskList() {
        val todayAdapter = ExpireTaskListAdapter(AppExecutors.getInstance(),
                {
                    task ->
                    TaskDetailActivity.launch(this@ExpireTaskListActivity, task.id)
                },
                {
                    task ->
                    viewModel.updateTaskComplete(task)
                },
                {
                    keyword ->
                    SearchTaskActivity.launch(context, keyword)
                },
                {
                    // Fills a row's sender TextView from the user lookup, using the "me" string
                    // when the data is the current user and the contacter name otherwise.
                    view, id ->
                    viewModel.getFromUserName(id) {
                        it ->
                        if (it.data != null) {
                            // Text is written only if the view's tag still equals the requested
                            // id, so a row rebound to another id before the callback runs keeps
                            // its own text.
                            if (view.tag == id) view.text = if (it.data.isMySelf) {
                                getString(R.string.td_from, getString(R.string.td_me))
                            } else {
                                getString(R.string.td_from, it.data.contacter.name)
                            }
                        }
                    }
                })
        binding.todayTaskList.adapter = todayAdapter
        val todayLayoutManager = LinearLayoutManager(this)
        todayLayoutManager.isSmoothScrollbarEnabled = true
        todayLayoutManager.isAutoMeasureEnabled = true
        todayLayoutManager.orientation = RecyclerView.VERTICAL
        binding.todayTaskList.layoutManager = todayLayoutManager
        // Nested scrolling is turned off so the outer NestedScrollView alone scrolls and this list
        // lays out inside it.
        binding.todayTaskList.isNestedScrollingEnabled = false
        initTodayTaskList(todayAdapter)

        val beforeAdapter = ExpireTaskListAdapter(AppExecutors.getInstance(),
                {
                    task ->
                    TaskDetailActivity.launch(this@ExpireTaskListActivity, task.id)
                },
                {
                    task ->
                    viewModel.updateTaskComplete(task)
                },
                {
                    keyword ->
                    SearchTaskActivity.launch(context, keyword)
                },
                {
                    // These callbacks repeat the today adapter's callbacks, so a change to one
                    // list's row behaviour must be made in both places.
                    view, id ->
                    viewModel.getFromUserName(id) {
                        it ->
                        if (it.data != null) {
                            if (view.tag == id) view.text = if (it.data.isMySelf) {
                                getString(R.string.td_from, getString(R.string.td_me))
                            } else {
                                getString(R.string.td_from, it.data.contacter.name)
                            }
                        }
                    }
                })
        binding.beforeTaskList.adapter = beforeAdapter
        val beforeLayoutManager = LinearLayoutManager(this)
        beforeLayoutManager.isSmoothScrollbarEnabled = true
        beforeLayoutManager.isAutoMeasureEnabled = true
        beforeLayoutManager.orientation = RecyclerView.VERTICAL
        binding.beforeTaskList.layoutManager = beforeLayoutManager
        binding.beforeTaskList.isNestedScrollingEnabled = false
        initBeforeTaskList(beforeAdapter)

        // Paging is driven by the outer scroll view, because neither inner list scrolls by itself.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            //当滚动位置处于最底部时：Y轴的滚动位置等于内容高度减去ScrollView的高度
            if (scrollY == v?.getChildAt(0)?.measuredHeight?.minus(v.measuredHeight)) {
                // Once the view model reports that today's list has ended, the earlier list's last
                // item is checked instead; loadNextPage(true) runs only when the chosen list's
                // last row is visible.
                if (viewModel.isTodayTaskListEnd) {
                    if (beforeLayoutManager.findLastVisibleItemPosition() == beforeAdapter.itemCount - 1) {
                        // 已经底部了
                        viewModel.loadNextPage(true)
                    }
                } else {
                    if (todayLayoutManager.findLastVisibleItemPosition() == todayAdapter.itemCount - 1) {
                        // 已经底部了
                        viewModel.loadNextPage(true)
                    }
                }
            }
        }

        // A successful completion update passes its data to updateExpireCount; a null result or
        // null data does nothing.
        viewModel.updateTaskCompleteResult.observe(this, Observer {
            result ->
            if (result?.data != null) {
                viewModel.updateExpireCount(result.data)
            }
        })

        viewModel.updateExpireCountResult.observe(this, Observer {
            _ ->
        })
    }

    private fun initTodayTaskList(todayAdapter: ExpireTaskListAdapter) {

        // A null resource or null data submits an empty list, which clears the rows instead of
        // keeping stale ones.
        viewModel.todayTasks.observe(this@ExpireTaskListActivity, Observer<Resource<List<Task>>> { result ->
            if (result?.data != null) {
                todayAdapter.submitList(result?.data)
            } else {
                todayAdapter.submitList(emptyList())
            }
        })
    }

    private fun initBeforeTaskList(beforeAdapter: ExpireTaskListAdapter) {

        viewModel.beforeTasks.observe(this@ExpireTaskListActivity, Observer<Resource<List<Task>>> { result ->
            if (result?.data != null) {
                beforeAdapter.submitList(result?.data)
            } else {
                beforeAdapter.submitList(emptyList())
            }
        })
    }

    private fun initFolder() {

        // Null folder data is ignored, so the previous binding and section visibility stay as they
        // were.
        viewModel.folder.observe(this@ExpireTaskListActivity, Observer<Resource<Folder>> { result ->
            if (result?.data != null) {
                binding.folder = result?.data
                updateCountUI(result?.data)
            }
        })
    }

    /**
     * Each count drives one view. For example, allCount 5, count 0 and completeCount 5 hide the
     * empty placeholder, hide the today section and show the earlier section.
     */
    private fun updateCountUI(data: Folder) {

        if (data.allCount == 0) {
            binding.allTaskEmpty.visibility = View.VISIBLE
        } else {
            binding.allTaskEmpty.visibility = View.GONE
        }
        if (data.count == 0) {
            binding.expireTodayLayout.visibility = View.GONE
        } else {
            binding.expireTodayLayout.visibility = View.VISIBLE
        }

        if (data.completeCount == 0) {
            binding.expireBeforeLayout.visibility = View.GONE
        } else {
            binding.expireBeforeLayout.visibility = View.VISIBLE
        }
    }

    companion object {

        fun launch(context: Context) {
            ARouter.getInstance()
                    .build("/tudou/expire/task/list")
                    .navigation(context)
        }
    }
}
