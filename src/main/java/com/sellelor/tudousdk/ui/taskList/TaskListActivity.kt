/*
 * Shows the tasks of one folder in two lists, open and completed, inside a single scroll view. A
 * folder id of 0 selects the to-do view instead. onCreate reads the folder id and refresh flag
 * from the launch extras and hands them to TaskListViewModel. It then wires the menus and adapters
 * and subscribes to the view model's LiveData, and only then calls setId. LiveData updates flow
 * into the two adapters and into the bound folder, whose counts decide which lists and empty views
 * are visible. Menu and dialog actions go back to the view model, and a successful delete closes
 * the screen.
 */
package com.sellelor.tudousdk.ui.taskList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.common.baselib_tmp.widget.Menu
import com.sellelor.common.baselib_tmp.widget.PopupWindowHelper
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.api.TasksOrderType
import com.sellelor.tudousdk.databinding.TdTaskListActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.common.ItemTouchHelperCallback
import com.sellelor.tudousdk.ui.searchTask.SearchTaskActivity
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailActivity
import com.sellelor.tudousdk.util.FolderNameConvert
import com.sellelor.tudousdk.vo.Folder

/**
 * The route string must equal the one built in launch, or navigation will not reach this activity.
 */
@Route(path = "/tudou/task/list")
class TaskListActivity : BaseActivity() {

    companion object {
        /**
         * A missing or 0 value for this key puts the screen in to-do mode, because getLong returns
         * 0 for an absent key.
         */
        const val FOLDER_ID_ARG = "FOLDER_ID_ARG"
        const val REFRESH_ARG = "REFRESH_ARG"

        /**
         * Both arguments travel as router extras and are read back in onCreate under the same
         * keys.
         */
        fun launch(context: Context, folderId: Long, refresh: Boolean) {
            ARouter.getInstance().build("/tudou/task/list")
                    .withLong(FOLDER_ID_ARG, folderId)
                    .withBoolean(REFRESH_ARG, refresh)
                    .navigation(context)
        }
    }

    lateinit var viewModel: TaskListViewModel
    lateinit var binding: TdTaskListActivityBinding

    /**
     * Assigned in initTaskList; the sort-switch methods reach it with a safe call.
     */
    private var adapter: TaskListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // The extras bundle itself must be present or this line throws; only the individual keys
        // may be missing.
        val folderId = extras!!.getLong(FOLDER_ID_ARG)
        val refresh = extras.getBoolean(REFRESH_ARG)
        viewModel = ViewModelProviders.of(
                this,
                Injector.provideTodoTaskListViewModelFactory(this)
        ).get(TaskListViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.td_task_list_activity)
        binding.let {
            it.viewModel = viewModel
            it.lifecycleOwner = this
        }
        // isTodo must be set before initMenu, which picks the to-do or custom menu from it, and
        // before onPause reads it.
        if (folderId == 0L) {
            viewModel.isTodo = true
        }
        viewModel.refresh = refresh
        initBack()
        initMenu()
        initTaskList()
        initFolder()
        initSwitchComplete()
        initSwitchOrder()
        initRenameFolder()
        initDeleteFolder()
        // Called after every observer is registered, so the first folder and task results are not
        // missed.
        viewModel.setId(folderId)
    }

    /**
     * Only the to-do view clears the new-task state, and it does so each time the screen leaves
     * the foreground.
     */
    override fun onPause() {
        if (viewModel.isTodo) {
            viewModel.clearTaskNew()
        }
        super.onPause()
    }

    /**
     * 返回按钮
     */
    private fun initBack() {
        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * 菜单设置
     */
    private fun initMenu() {
        if (viewModel.isTodo) {
            initTodoMenu()
        } else {
            initCustomMenu()
        }
    }

    /**
     * 任务列表
     */
    private fun initTaskList() {
        // Callbacks, in order: open the task detail, toggle completion, save a new order after a
        // drag (null tasks ignored), search by tag, and look up the owner name for a row.
        adapter = TaskListAdapter(AppExecutors.getInstance(), { task ->
            TaskDetailActivity.launch(this@TaskListActivity, task.id)
        }, { task ->
            viewModel.updateTaskComplete(task)
        }, { task ->
            task?.let {
                viewModel.updateTaskOrder(task)
            }
        }, { tag ->
            SearchTaskActivity.launch(context, tag)
        }, { tv, ownerId ->
            viewModel.getFromUserName(ownerId) { result ->
                result.data?.let {
                    val from = if (it.isMySelf) {
                        val me = getString(R.string.td_me)
                        getString(R.string.td_from, me)
                    } else {
                        getString(R.string.td_from, it.contacter.name)
                    }
                    // The name arrives asynchronously. It is written only while the view's tag
                    // still equals this owner id, so a result for a row the view no longer shows
                    // is dropped.
                    if (tv.tag == ownerId) tv.text = from
                }
            }
        })
        binding.taskList.let {
            it.adapter = adapter
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.let {
            it.isSmoothScrollbarEnabled = true
            it.isAutoMeasureEnabled = true
            it.orientation = RecyclerView.VERTICAL
        }
        binding.taskList.let {
            it.layoutManager = layoutManager
            // Nested scrolling is off so both lists scroll with the outer NestedScrollView, which
            // is why paging is detected on the scroll view.
            it.isNestedScrollingEnabled = false
        }
        adapter?.let {
            initTaskList(it)
        }

        //已完成
        val completeTaskAdapter = CompleteTaskListAdapter(AppExecutors.getInstance(), { task ->
            TaskDetailActivity.launch(this@TaskListActivity, task.id)
        }, { task ->
            viewModel.updateTaskComplete(task)
        })
        binding.completeTaskList.let {
            it.adapter = completeTaskAdapter
        }

        val completeTaskListLayoutManager = LinearLayoutManager(this)
        completeTaskListLayoutManager.let {
            it.isSmoothScrollbarEnabled = true
            it.isAutoMeasureEnabled = true
            it.orientation = RecyclerView.VERTICAL
        }
        binding.completeTaskList.let {
            it.layoutManager = completeTaskListLayoutManager
            it.isNestedScrollingEnabled = false
        }
        initCompleteTaskList(completeTaskAdapter)

        // 加载更多
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, _, scrollY, _, _ ->
            val contentHeight = v?.getChildAt(0)?.measuredHeight
            // The maximum scrollY is content height minus viewport height. For example, 3000 minus
            // 1200 means paging fires only when scrollY is exactly 1800.
            val viewHeight = v?.measuredHeight ?: 0
            val totalHeight = contentHeight?.minus(viewHeight)
            if (totalHeight != null) {
                if (scrollY == totalHeight) {
                    // Once the open list has reached its end, further scrolling pages the
                    // completed list instead.
                    if (viewModel.isTaskListEnd()) {
                        val lastVisibleItem = completeTaskListLayoutManager.findLastVisibleItemPosition()
                        val adapter = completeTaskAdapter
                        val itemCount = adapter.itemCount
                        // Paging starts only when the last adapter item is on screen; its orderNum
                        // is passed as the point to continue from.
                        if (itemCount > 0 && lastVisibleItem == itemCount - 1) { // 向上滑动
                            val task = adapter.getItem(lastVisibleItem)
                            val orderNum = task.orderNum
                            //load next page
                            viewModel.loadCompleteNextPage(orderNum)
                        }
                    } else {
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                        val adapter = adapter
                        val itemCount = adapter?.itemCount ?: 0
                        if (itemCount > 0 && lastVisibleItem == itemCount - 1) { // 向上滑动
                            adapter?.let { handler ->
                                val task = handler.getItem(lastVisibleItem)
                                val orderNum = task.orderNum
                                // The default order and the other orders each have their own
                                // next-page loader.
                                if (viewModel.isOrderDefault()) {
                                    //load next page
                                    viewModel.loadNextPage(orderNum)
                                } else {
                                    //load next page
                                    viewModel.loadOrderNextPage(orderNum)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initTaskList(adapter: TaskListAdapter) {
        val callback = ItemTouchHelperCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.taskList)
        // A result without data empties the list rather than keeping stale rows.
        viewModel.tasks.observe(this, Observer { tasks ->
            val data = tasks?.data
            if (data != null) {
                adapter.submitList(data)
            } else {
                adapter.submitList(emptyList())
            }
        })
        // The observers ignore the value; registering them keeps these LiveData active while the
        // activity is started.
        viewModel.updateTaskCompleteResult.observe(this, Observer { _ ->
        })
        viewModel.updateTaskOrderResult.observe(this, Observer { _ ->
        })
    }

    private fun initCompleteTaskList(adapter: CompleteTaskListAdapter) {
        viewModel.completeTasks.observe(this, Observer { tasks ->
            val data = tasks?.data
            if (data != null) {
                adapter.submitList(data)
            } else {
                adapter.submitList(emptyList())
            }
        })
    }

    /**
     * The to-do menu offers only the two sort orders.
     */
    private fun initTodoMenu() {
        binding.menu.let {
            it.setImageResource(R.drawable.tu_biao_biao_ti_lan_shai_xuan_hei_30_pu_tong_zhuang_tai)
            it.setOnClickListener {
                val menus = mutableListOf<String>()
                getString(R.string.td_sort_by_create_time).let { it1 ->
                    menus.add(it1)
                }
                getString(R.string.td_sort_by_deadline).let { it1 ->
                    menus.add(it1)
                }
                PopupWindowHelper.showMenu(context, menus,
                        object : PopupWindowHelper.IDialogResultListener<String> {
                            override fun onDataResult(result: String?) {
                                // The choice is matched by its displayed text, so these
                                // comparisons must use the same string resources as the menu
                                // entries.
                                if (result == getString(R.string.td_sort_by_create_time)) {
                                    switchToOrderByCreateTime()
                                } else if (result == getString(R.string.td_sort_by_deadline)) {
                                    switchToOrderByDeadline()
                                }
                            }
                        }, binding.menu
                )
            }
        }
    }

    /**
     * Custom folders add rename and a delete entry drawn in a warning colour to the two sort
     * orders.
     */
    private fun initCustomMenu() {
        binding.menu.let {
            it.setImageResource(R.drawable.tu_biao_biao_ti_lan_geng_duo_hei_30)
            it.setOnClickListener {
                val menus: MutableList<Menu> = ArrayList()
                getString(R.string.td_sort_by_create_time).let { it1 ->
                    menus.add(Menu(it1))
                }
                getString(R.string.td_sort_by_deadline).let { it1 ->
                    menus.add(Menu(it1))
                }
                getString(R.string.td_rename).let { it1 ->
                    menus.add(Menu(it1))
                }
                getString(R.string.td_item_delete).let { it1 ->
                    menus.add(Menu(it1, R.color.bl_strawberry))
                }
                PopupWindowHelper.showCustomMenu(context, menus, object : PopupWindowHelper.IDialogResultListener<String> {
                    override fun onDataResult(result: String?) {
                        if (result == getString(R.string.td_sort_by_create_time)) {
                            switchToOrderByCreateTime()
                        } else if (result == getString(R.string.td_sort_by_deadline)) {
                            switchToOrderByDeadline()
                        } else if (result == getString(R.string.td_rename)) {
                            showRenameFolder()
                        } else if (result == getString(R.string.td_item_delete)) {
                            showDeleteConfirm()
                        }
                    }
                }, binding.menu)
            }
        }
    }

    fun switchToOrderByCreateTime() {
        // The old rows are cleared before switching, so rows from the previous order are not shown
        // while the new order loads.
        adapter?.submitList(emptyList())
        viewModel.switchOrderType(TasksOrderType.CREATE_TIME)
    }

    fun switchToOrderByDeadline() {
        adapter?.submitList(emptyList())
        viewModel.switchOrderType(TasksOrderType.DEADLINE)
    }

    fun showDeleteConfirm() {
        // Only the confirm button deletes; the outcome arrives through deleteFolderResult in
        // initDeleteFolder.
        DialogHelper.alert(fragmentManager, null, getString(R.string.td_folder_delete_confirm), true,
                DialogHelper.Styles(getString(R.string.td_cancel), R.color.td_clear_blue),
                DialogHelper.Styles(getString(R.string.td_folder_delete), R.color.td_strawberry),
                null, object : DialogHelper.OnDialogConfirmListener {
            override fun onConfirm() {
                viewModel.deleteFolder()
            }
        })
    }

    fun showRenameFolder() {
        val inputHintText = getString(R.string.td_rename_folder)
        // The dialog is prefilled with the bound folder's name, or left empty if the folder has
        // not loaded yet.
        val defaultValue: String = binding.folder?.name ?: ""
        DialogHelper.showInputTextDialog(fragmentManager, inputHintText, "",
                defaultValue, 40, true,
                object : DialogHelper.OnInputTextConfirmListener {
                    override fun onConfirm(text: String) {
                        viewModel.renameFolder(text)
                    }
                }, null
        )
    }

    private fun initDeleteFolder() {
        // The screen closes only on success; a failed or null result leaves it open.
        viewModel.deleteFolderResult.observe(this, Observer { result ->
            if (result?.isSuccess == true) {
                finish()
            }
        })
    }

    private fun initRenameFolder() {
        viewModel.renameFolderResult.observe(this, Observer { _ ->

        })
    }

    private fun initSwitchComplete() {
        // The toggle text shows the hide label while completed tasks are shown, and otherwise the
        // show label with the count. Nothing changes until a folder is bound.
        viewModel.isShowCompleteTask.observe(this, Observer {
            binding.folder?.let { value ->
                if (it == true) {
                    binding.completeTaskCount.text = getString(R.string.td_task_complete_hide)
                } else {
                    binding.completeTaskCount.text = getString(R.string.td_task_complete_show, value.completeCount.toString())
                }
            }
        })
    }

    private fun initSwitchOrder() {
        // Any change of order type collapses the completed list, which updateCountUI and the
        // toggle observer then reflect.
        viewModel.orderType.observe(this, Observer {
            viewModel.showCompleteTaskList(false)
        })
    }

    private fun initFolder() {
        viewModel.folder.observe(this, Observer { folder ->
            folder?.data?.let {
                // The converted folder, not the raw one, is what gets bound and counted.
                val f = FolderNameConvert.convertTodoAndExpireFolder(context, it)
                binding.folder = f
                updateCountUI(f)
            }
        })
    }

    /**
     * 显示统计数据
     */
    private fun updateCountUI(folder: Folder) {
        // Example: count 0 with completeCount 3 hides allTaskEmpty and the open list, shows
        // taskEmpty, and shows the completed toggle with the count 3.
        if (folder.count == 0 && folder.completeCount == 0) {
            binding.allTaskEmpty.visibility = View.VISIBLE
        } else {
            binding.allTaskEmpty.visibility = View.GONE
        }
        if (folder.count == 0) {
            binding.taskList.visibility = View.GONE
            binding.taskEmpty.visibility = View.VISIBLE
        } else {
            binding.taskList.visibility = View.VISIBLE
            binding.taskEmpty.visibility = View.GONE
        }
        if (folder.completeCount == 0) {
            binding.completeTaskCount.visibility = View.GONE
            // With no completed tasks the toggle is hidden, and the list is also collapsed so it
            // cannot stay expanded.
            viewModel.showCompleteTaskList(false)
        } else {
            binding.completeTaskCount.visibility = View.VISIBLE
            if (viewModel.isShowCompleteTask.value == true) {
                binding.completeTaskCount.text = getString(R.string.td_task_complete_hide)
            } else {
                binding.completeTaskCount.text = getString(R.string.td_task_complete_show, folder.completeCount.toString())
            }
        }
    }

}
