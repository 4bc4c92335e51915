/*
 * Shows the user's folders in a list inside a scroll view, with a header menu, a search entry and
 * a notification badge. onViewCreated gets the view model first and then wires the touch handler,
 * badge, menu and list, because each of these observes or calls that view model. Folder rows come
 * from the view model's folder LiveData after passing through FolderNameConvert, and dragged rows
 * send their new order back through updateFolderOrder. A vertical swipe on the scroll view shows
 * or hides the search area. Between onStart and onStop, a broadcast receiver shows a toast when a
 * task is created and asks for a fresh folder count when a task changes.
 */
package com.sellelor.tudousdk.ui.folderList

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.common.baselib_tmp.widget.PopupWindowHelper
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.api.TudouConstant
import com.sellelor.tudousdk.databinding.TdFolderListFragmentBinding
import com.sellelor.tudousdk.ui.common.BaseFragment
import com.sellelor.tudousdk.ui.common.ItemTouchHelperCallback
import com.sellelor.tudousdk.ui.common.ListItemDecoration
import com.sellelor.tudousdk.ui.notification.NotificationActivity
import com.sellelor.tudousdk.ui.searchTask.SearchTaskActivity
import com.sellelor.tudousdk.ui.taskCreate.TaskCreateActivity
import com.sellelor.tudousdk.ui.taskList.ExpireTaskListActivity
import com.sellelor.tudousdk.ui.taskList.TaskListActivity
import com.sellelor.tudousdk.util.BroadcastUtil
import com.sellelor.tudousdk.util.FolderNameConvert
import com.sellelor.tudousdk.vo.FolderType
import kotlin.math.abs

@Route(path = "/tudou/folder_list_fragment")
class FolderListFragment : BaseFragment() {

    lateinit var binding: TdFolderListFragmentBinding
    lateinit var viewModel: FolderListViewModel

    /**
     * A new receiver is built in every onStart and unregistered in onStop, so each unregister call
     * pairs with the receiver from the latest registration.
     */
    private lateinit var receiver: BroadcastReceiver

    // 记录刚开始触摸屏幕的坐标
    private var mPosX = 0f
    private var mPosY = 0f
    // 记录当前滑动坐标
    private var mCurPosX = 0f
    private var mCurPosY = 0f
    /**
     * Swipe threshold is three times the system touch slop; if scaledTouchSlop is 8 px, a vertical
     * movement must exceed 24 px to count.
     */
    private val mScaleTouchSlop = 3 * ViewConfiguration.get(Utils.getApp()).scaledTouchSlop

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.td_folder_list_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this, Injector.provideFolderListViewModelFactory(requireContext()))
            .get(FolderListViewModel::class.java)
        binding.setLifecycleOwner(this)

        // The handler always returns false, so the scroll view still gets every event and keeps
        // scrolling normally.
        binding.scrollView.setOnTouchListener { _, event ->
            onScrollViewTouched(event)
        }

        initNotifyNum()
        initMenu()
        // With no context, the list is never set up, and no folder rows or drag handling appear.
        context?.let {
            initFolderList(it)
        }

        // Called only after all observers are attached.
        viewModel.setActive(true)
    }

    private fun initFolderList(context: Context) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        layoutManager.orientation = androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
        binding.folderList.layoutManager = layoutManager
        // 禁止嵌套滚动
        binding.folderList.isNestedScrollingEnabled = false

        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == 0) {
                LogBaseUtil.d("TOP SCROLL")
            }
        }

        val folderListAdapter = FolderListAdapter(AppExecutors.getInstance(), onClick = {
            when (it.type) {
                FolderType.NORMAL -> {
                    TaskListActivity.launch(context, it.id, true)
                }
                FolderType.TODO -> {
                    TaskListActivity.launch(context, it.id, true)
                }
                FolderType.EXPIRE -> {
                    ExpireTaskListActivity.launch(context)
                }
                else -> {
                }
            }
        }, onMove = {
            it?.let { folder -> viewModel.updateFolderOrder(folder) }
        }, onTopEnable = { onTop ->
            layoutManager.findViewByPosition(0)?.setBackgroundResource(if (onTop) R.color.td_white else R.color.td_grey_bg)
            layoutManager.findViewByPosition(1)?.setBackgroundResource(if (onTop) R.color.td_white else R.color.td_grey_bg)
            binding.folderList.setBackgroundResource(if (onTop) R.color.td_white else R.color.td_grey_bg)
        })

        binding.folderList.adapter = folderListAdapter

        // The callback built from the adapter provides the drag gestures, and those drags reach
        // onMove.
        val itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(folderListAdapter))
        itemTouchHelper.attachToRecyclerView(binding.folderList)

        // The 0.5 dp divider is converted to pixels, so its thickness follows screen density.
        val itemDecoration = ListItemDecoration(true, SizeUtils.dp2px(0.5f))
        binding.folderList.addItemDecoration(itemDecoration)

        // If the resource or its data is null, an empty list is submitted, which clears every row
        // instead of keeping stale folders.
        viewModel.folders.observe(this, Observer {
            it?.data?.let { folders ->
                val todoAndExpireFolders = FolderNameConvert.convertTodoAndExpireFolderList(context, folders)
                folderListAdapter.submitList(todoAndExpireFolders)
            }?:run {
                folderListAdapter.submitList(emptyList())
            }
        })

        viewModel.updateFolderOrderResult.observe(this, Observer {
        })

        viewModel.folderCount.observe(this, Observer {
        })

        viewModel.requestFolderCountResult.observe(this, Observer {
        })
    }

    /**
     * Records the down point, follows moves, and decides the direction on release. Example with a
     * 24 px threshold: down at y=100 and last move at y=160 with x moving 10 gives deltaY=60, so
     * it is a downward swipe and the search area appears if the list is at its top. Releasing at
     * y=40 instead gives deltaY=-60, which hides the search area. The method always returns false
     * and never consumes the event.
     */
    fun onScrollViewTouched(event: MotionEvent?):Boolean {
        // A null event is ignored.
        val eventAction = event?.action ?: return false
        if (eventAction == MotionEvent.ACTION_DOWN) {
            mPosX = event.x
            mPosY = event.y
            // The current point starts at the down point, so a tap with no move yields zero deltas
            // and is ignored.
            mCurPosX = event.x
            mCurPosY = event.y
        } else if (eventAction == MotionEvent.ACTION_MOVE) {
            mCurPosX = event.x
            mCurPosY = event.y
        } else if (eventAction == MotionEvent.ACTION_UP) {
            // 滑动的距离
            val deltaY = mCurPosY - mPosY
            val deltaX = mCurPosX - mPosX
            if (abs(deltaY) > abs(deltaX)) {
                // Movements inside the threshold on both axes leave the search area unchanged and
                // skip the coordinate reset below.
                if (abs(deltaY) < mScaleTouchSlop && abs(deltaX) < mScaleTouchSlop) {
                    return false
                } else {
                    if (deltaY > 0 && abs(deltaY) > mScaleTouchSlop) {
                        // 向下滑动
                        if(!binding.folderList.canScrollVertically(-1)){
                            binding.searchArea.visibility = View.VISIBLE
                        }
                    } else if (deltaY < 0 && abs(deltaY) > mScaleTouchSlop) {
                        // 向上滑动
                        binding.searchArea.visibility = View.GONE
                    }
                }
            } else {
                // 横向滑动暂定不做处理
                return false
            }
            // Only the current point is cleared here; the next ACTION_DOWN overwrites both points
            // anyway.
            mCurPosX = 0f
            mCurPosY = 0f
        }
        return false
    }

    private fun initMenu() {
        binding.menu.setOnClickListener {
            val menuList = ArrayList<String>()
            menuList.add(getString(R.string.td_menu_create_task))
            menuList.add(getString(R.string.td_menu_create_folder))
            context?.let {ctx ->
                PopupWindowHelper.showMenu(ctx, menuList, object : PopupWindowHelper.IDialogResultListener<String> {
                    override fun onDataResult(data: String?) {
                        // The choice is matched by comparing the returned label with the same
                        // string resources, so the two menu labels must stay distinct.
                        if (data == getString(R.string.td_menu_create_task)) {
                            TaskCreateActivity.launch(ctx)
                        } else if (data == getString(R.string.td_menu_create_folder)) {
                            showCreateFolder()
                        }
                    }

                }, binding.menu, 0, 0)
            }
        }

        binding.search.setOnClickListener {
            // null is passed to SearchTaskActivity.launch.
            context?.let { SearchTaskActivity.launch(it, null) }
        }

        binding.notify.setOnClickListener {
            context?.let { NotificationActivity.launch(it) }
        }
    }

    private fun initNotifyNum() {
        viewModel.notifyNum.observe(this, Observer {
            if (it != null) {
                // The badge is hidden for a zero count and for a null value, and shown with the
                // count otherwise.
                binding.notifyNum.visibility = if (it.count == 0) View.GONE else View.VISIBLE
                binding.notifyNum.text = it.count.toString()
            } else {
                binding.notifyNum.visibility = View.GONE
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Registration happens here and is paired with the unregister in onStop, so broadcasts are
        // handled only while the fragment is started.
        registerReceiver()
    }

    private fun registerReceiver() {
        //注册广播
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                // A creation broadcast carries the target folder name for the toast. A change
                // broadcast calls requestFolderCount(true).
                if (action == TudouConstant.ACTION_NOTIFY_TASK_CREATE_WITH_DATA) {
                    val folderName = intent.getStringExtra(TudouConstant.DATA_NOTIFY_TASK_CREATE_FOLDER_NAME)
                    showTaskCreateToast(folderName)
                } else if (action == TudouConstant.ACTION_NOTIFY_TASK_CHANGE) {
                    viewModel.requestFolderCount(true)
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(TudouConstant.ACTION_NOTIFY_TASK_CREATE_WITH_DATA)
        intentFilter.addAction(TudouConstant.ACTION_NOTIFY_TASK_CHANGE)
        BroadcastUtil.registerReceiver(requireContext(), receiver, intentFilter)
    }

    override fun onStop() {
        // The receiver is removed before super.onStop runs.
        unregisterReceiver()
        super.onStop()
    }

    private fun unregisterReceiver() {
        // If the fragment has already lost its context, the unregister call is skipped.
        context?.let {
            BroadcastUtil.unregisterReceiver(it, receiver)
        }
    }

    private fun showTaskCreateToast(folderName: String?) {
        // folderName may be null; it is formatted into the td_toast_create_task string as given.
        ToastUtils.showLong(getString(R.string.td_toast_create_task, folderName))
    }

    fun showCreateFolder() {
        // The dialog opens with empty initial text. Each confirm calls createFolder with the
        // entered text and observes the returned LiveData, using this fragment as the lifecycle
        // owner.
        DialogHelper.showInputTextV4Dialog(requireFragmentManager(), getString(R.string.td_new_folder),
            getString(R.string.td_new_folder_hint), "", 40, true,
            object : DialogHelper.OnInputTextConfirmListener {
                override fun onConfirm(inputText: String) {
                    viewModel.createFolder(inputText).observe(this@FolderListFragment, Observer {
                    })
                }

            }, null, true)
    }
}
