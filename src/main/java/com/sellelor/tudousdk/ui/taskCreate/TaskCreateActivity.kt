/*
 * Runs the screen for creating a to-do item: a name field where tags can be typed inline, plus a
 * tag list, a deadline calendar and a folder picker that take turns below it. The single
 * viewStatus field decides which panel shows and whether the keyboard and field focus are on, and
 * every change goes through switchToStatus. Folder, tag and search-tag lists arrive as LiveData
 * from TaskCreateViewModel and are pushed into the binding or the list adapters. The user's picks
 * go into binding.editTask and the view model. When the view model reports a successful result
 * with data, a broadcast carries the folder name and the screen closes.
 */
package com.sellelor.tudousdk.ui.taskCreate

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.sellelor.common.baselib_tmp.util.BaseListItemDecoration
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.common.baselib_tmp.util.NameLengthFilter
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.api.TudouConstant
import com.sellelor.tudousdk.databinding.TdTaskCreateActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.common.CalendarWidget
import com.sellelor.tudousdk.util.BroadcastUtil
import com.sellelor.tudousdk.util.EditTextUtils
import com.sellelor.tudousdk.util.FolderNameConvert
import com.sellelor.tudousdk.vo.Status

/**
 * 创建待办事项页面
 */
@Route(path = "/tudou/task/create")
class TaskCreateActivity : BaseActivity() {
    /**
     * 输入状态
     * INPUT: 输入名称
     * TAG: 标签
     * CALENDAR: 日历
     * FOLDER: 文件夹
     */
    private enum class ViewStatus {
        /**
         * INPUT and TAG keep the keyboard up and the field focusable, while CALENDAR and FOLDER
         * hide the keyboard, make the field unfocusable and show the divider.
         */
        INPUT,
        TAG,
        CALENDAR,
        FOLDER
    }

    /**
     * Assigned in onCreate before initView and the observers run, so it must not be read any
     * earlier.
     */
    lateinit var binding: TdTaskCreateActivityBinding
    lateinit var viewModel: TaskCreateViewModel

    // 默认和编辑文字都是初始状态，编辑器编辑
    private var viewStatus: ViewStatus = ViewStatus.INPUT

    companion object {
        /**
         * 启动页面
         *
         * @param context 上下文
         */
        fun launch(context: Context) {
            // Uses the same route path as the @Route annotation, with a fade-in animation for both
            // the entering and exiting screen.
            ARouter.getInstance()
                .build("/tudou/task/create")
                .withTransition(R.anim.abc_fade_in, R.anim.abc_fade_in)
                .navigation(context)
        }
    }

    /**
     * 返回
     */
    override fun onBackPressed() {
        // Closes the screen directly instead of calling the default back handling.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // android 8.0禁止设置成竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The factory from Injector builds the view model, scoped to this activity.
        viewModel = ViewModelProviders.of(
            this,
            Injector.provideTaskCreateViewModelFactory(this)
        ).get(TaskCreateViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.td_task_create_activity)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The task starts with two nulls and 0L; folderId and endTime are filled in later by the
        // folder adapter and the calendar listener.
        binding.editTask = EditTask(null, null, 0L)
        binding.folders = Folders(emptyList())

        // Runs first so the text watcher and click listeners exist before any observer or adapter
        // callback switches the view state.
        initView()
        // Picking a folder stores its id in editTask, tells the view model, and returns to INPUT,
        // which also hides the folder list.
        val folderSelectListAdapter = FolderSelectListAdapter(AppExecutors.getInstance(), { it ->
            binding.editTask?.apply {
                folderId = it.folder.id
            }
            viewModel.selectFolder(it.folder.id)
            switchToStatus(ViewStatus.INPUT)
        })
        binding.folderList.adapter = folderSelectListAdapter
        // Picking a tag writes it into the name field at the cursor, then returns to INPUT.
        val tagAdapter = TagListAdapter(AppExecutors.getInstance(), { it ->
            updateEditTextTagUI(it.name)
            switchToStatus(ViewStatus.INPUT)
        })
        binding.tagList.adapter = tagAdapter
        // Converts the 7dp tag spacing to pixels for the current screen density.
        val baseListItemDecoration = BaseListItemDecoration(false, SizeUtils.dp2px(7f).toInt())
        binding.tagList.addItemDecoration(baseListItemDecoration)

        initFolderName()
        initFolderSelectList(folderSelectListAdapter)
        initCreateTask()
        initTagList(tagAdapter)
        viewModel.setActive(true)
    }

    override fun onPause() {
        // Hides the keyboard and drops focus so neither stays on when the screen leaves the
        // foreground; the pending transition is cleared before super.onPause.
        KeyboardUtils.hideSoftInput(binding.inputName)
        binding.inputName.clearFocus()
        // 取消动画
        overridePendingTransition(0, 0)
        super.onPause()
    }

    private fun initCreateTask() {
        // Acts only when the status is SUCCESS and data is present; any other result is ignored
        // and the screen stays open. The folder extra falls back to folderId as text when
        // folderName is null.
        viewModel.getResult().observe(this, Observer { it ->
            if (it?.status == Status.SUCCESS && it.data != null) {
                val intent = Intent(TudouConstant.ACTION_NOTIFY_TASK_CREATE_WITH_DATA)
                intent.putExtra(
                    TudouConstant.DATA_NOTIFY_TASK_CREATE_FOLDER_NAME,
                    it.data?.folderName ?: it.data?.folderId.toString()
                )
                BroadcastUtil.sendBroadcast(context, intent)
                KeyboardUtils.hideSoftInput(binding.inputName)
                finish()
            }
        })
    }

    /**
     * A result with null data is skipped, so the previous binding.folders stays in place;
     * otherwise the list is converted and replaces it.
     */
    private fun initFolderName() {
        viewModel.getFolders().observe(this, Observer {
            it?.apply {
                if (it.data == null) {
                    return@Observer
                }
                val list = FolderNameConvert.convertTodoAndExpireFolderList(context, it.data!!)
                binding.folders = Folders(list)
            }
        })
    }

    /**
     * Works like initFolderName but feeds the picker adapter; a null data result leaves the
     * current list in the adapter.
     */
    private fun initFolderSelectList(adapter: FolderSelectListAdapter) {
        viewModel.getFolderSelectList().observe(this, Observer {
            it?.let {
                if (it.data == null) {
                    return@Observer
                }
                val list = FolderNameConvert.convertTodoAndExpireFolderSelect(context, it.data!!)
                adapter.submitList(list)
            }
        })
    }

    private fun initTagList(adapter: TagListAdapter) {
        // Both the full tag list and the search results go into the same adapter, so it shows
        // whichever one emitted last.
        viewModel.getTags().observe(this, Observer {
            if (it?.data == null) {
                return@Observer
            }
            adapter.submitList(it.data!!)
        })
        viewModel.getSearchTags().observe(this, Observer {
            if (it?.data == null) {
                return@Observer
            }
            adapter.submitList(it.data!!)
        })
    }

    private fun initView() {
        binding.empty.setOnClickListener {
            finish()
        }
        binding.inputName.addTextChangedListener(object : TextWatcher {
            // When after is 0 and count is 1, a single character is being deleted; if that
            // character is '#', the tag panel closes by switching back to INPUT.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (after == 0 && count == 1) {
                    if (s?.get(start) == '#') {
                        switchToStatus(ViewStatus.INPUT)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The watcher removes itself before setText, because setText would call it again and
            // loop forever. The cursor is read first because setText moves it, and it is put back
            // only if it still fits the new text.
            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    binding.inputName.removeTextChangedListener(this)
                    val cursorPosition = binding.inputName.selectionStart
                    //设置标签高亮
                    binding.inputName.setText(
                        EditTextUtils.getTagHighLightSpan(
                            context,
                            editable.toString()
                        )
                    )
                    if (cursorPosition <= binding.inputName.length()) {
                        binding.inputName.setSelection(cursorPosition)
                    }
                    binding.inputName.addTextChangedListener(this)
                    // Only the text before the saved cursor goes to the search. For example, with
                    // "milk #fr" and the cursor at the end, all 8 characters are searched.
                    searchTag(editable.toString().substring(0, cursorPosition))
                    // 完成按钮点亮
                    enableSubmit(!editable.toString().isBlank())
                }
            }

        })
        // Tapping the field while it is unfocusable (CALENDAR or FOLDER) returns to INPUT.
        binding.inputName.setOnClickListener {
            if (!binding.inputName.isFocusable) {
                switchToStatus(ViewStatus.INPUT)
            }
        }

        binding.inputName.filters = arrayOf<InputFilter>(NameLengthFilter(400))

        //显示标签列表
        binding.tag.setOnClickListener {
            switchToStatus(ViewStatus.TAG)
            // The TAG panel is shown first, then the full tag list is requested for it.
            viewModel.loadTags(true)
        }

        //返回编辑状态
        binding.tagBack.setOnClickListener {
            switchToStatus(ViewStatus.INPUT)
        }

        // 文件夹
        binding.folder.setOnClickListener {
            // A second tap while the folder list is open closes it again.
            if (viewStatus == ViewStatus.FOLDER) {
                switchToStatus(ViewStatus.INPUT)
            } else {
                switchToStatus(ViewStatus.FOLDER)
            }
        }

        //日历状态
        binding.deadlineIcon.setOnClickListener {
            // The deadline icon and the deadline text both toggle the calendar the same way.
            if (viewStatus == ViewStatus.CALENDAR) {
                switchToStatus(ViewStatus.INPUT)
            } else {
                switchToStatus(ViewStatus.CALENDAR)
            }
        }

        binding.deadlineText.setOnClickListener {
            if (viewStatus == ViewStatus.CALENDAR) {
                switchToStatus(ViewStatus.INPUT)
            } else {
                switchToStatus(ViewStatus.CALENDAR)
            }
        }

        // Clearing sets endTime to null and picking stores the chosen time; both then return to
        // INPUT.
        binding.calendarWidget.initData(0L)
        binding.calendarWidget.setSelectListener(object : CalendarWidget.OnDateSelectListener {
            override fun onDateClear() {
                binding.editTask?.apply {
                    this.endTime = null
                }
                switchToStatus(ViewStatus.INPUT)
            }

            override fun onDateSelect(dateTime: Long) {
                binding.editTask?.apply {
                    this.endTime = dateTime
                }
                switchToStatus(ViewStatus.INPUT)
            }
        })
    }

    /**
     * 完成按钮是否使能
     */
    private fun enableSubmit(enable: Boolean) {
        binding.complete.isEnabled = enable
    }

    /**
     * 查询标签
     */
    private fun searchTag(input: String) {
        // Only a non-null keyword starts a search and opens the tag panel; with null, the view
        // state stays as it is.
        EditTextUtils.getTagKeyword(input)?.let {
            viewModel.searchTag(it)
            switchToStatus(ViewStatus.TAG)
        }
    }

    /**
     * 设置输入框是否可以编辑
     */
    private fun setEditTextFocus(isFocus: Boolean) {
        // Turning focus on sets both flags, because setFocusable(false) in Android also clears
        // focusable-in-touch-mode. Turning it off clears isFocusable only.
        if (isFocus) {
            binding.inputName.isFocusable = true
            binding.inputName.isFocusableInTouchMode = true
            binding.inputName.requestFocus()
            binding.inputName.findFocus()
        } else {
            binding.inputName.isFocusable = false
        }
    }

    /**
     * 根据状态切换视图
     *
     * @param status 切换到的状态
     */
    private fun switchToStatus(status: ViewStatus) {
        // Each branch sets viewStatus and calls all three show helpers, so exactly one panel state
        // is left visible no matter which state came before.
        when (status) {
            ViewStatus.INPUT -> {
                LogBaseUtil.i("视图状态切换为输入")
                viewStatus = ViewStatus.INPUT
                KeyboardUtils.showSoftInput(binding.inputName)
                setEditTextFocus(true)
                binding.divider.visibility = View.INVISIBLE
                showTag(false)
                showCalendar(false)
                showFolderList(false)
            }
            ViewStatus.TAG -> {
                LogBaseUtil.i("编辑状态切换为标签")
                viewStatus = ViewStatus.TAG
                KeyboardUtils.showSoftInput(binding.inputName)
                setEditTextFocus(true)
                binding.divider.visibility = View.INVISIBLE
                showTag(true)
                showCalendar(false)
                showFolderList(false)
            }
            ViewStatus.CALENDAR -> {
                LogBaseUtil.i("视图状态切换为日历")
                viewStatus = ViewStatus.CALENDAR
                KeyboardUtils.hideSoftInput(binding.inputName)
                setEditTextFocus(false)
                binding.divider.visibility = View.VISIBLE
                showTag(false)
                showCalendar(true)
                showFolderList(false)
            }
            ViewStatus.FOLDER -> {
                LogBaseUtil.i("视图状态切换为分组")
                viewStatus = ViewStatus.FOLDER
                KeyboardUtils.hideSoftInput(binding.inputName)
                setEditTextFocus(false)
                binding.divider.visibility = View.VISIBLE
                showTag(false)
                showCalendar(false)
                showFolderList(true)
            }
        }
    }

    /**
     * The tag list and the action row take the same place, so one is always hidden when the other
     * shows.
     */
    private fun showTag(show: Boolean) {
        if (show) {
            binding.tags.visibility = View.VISIBLE
            binding.action.visibility = View.GONE
        } else {
            binding.tags.visibility = View.GONE
            binding.action.visibility = View.VISIBLE
        }
    }

    private fun showCalendar(show: Boolean) {
        if (show) {
            binding.calendarWidget.visibility = View.VISIBLE
            // The icon's checked state follows whether the calendar is shown.
            binding.deadlineIcon.isChecked = true
        } else {
            binding.calendarWidget.visibility = View.GONE
            binding.deadlineIcon.isChecked = false
        }
    }

    private fun showFolderList(show: Boolean) {
        if (show) {
            binding.folderList.visibility = View.VISIBLE
        } else {
            binding.folderList.visibility = View.GONE
        }
    }

    /**
     * 选择标签后编辑框的UI
     *
     * @param tag 标签名称
     */
    private fun updateEditTextTagUI(tag: String) {
        // Splits the text at the cursor, strips the partly typed tag from the part before it, adds
        // the tag text built by getTagDraft, and keeps the part after it. The cursor then goes
        // right after the inserted tag: with a 4-character stripped prefix and a 6-character tag,
        // it lands at 10.
        val cursorPosition = binding.inputName.selectionStart
        val input = binding.inputName.text.toString()
        val prefixInput = input.substring(0, cursorPosition)
        val suffixInput = input.substring(cursorPosition)
        val pureInput = EditTextUtils.removeTagDraft(prefixInput)
        val tagReplace = EditTextUtils.getTagDraft(tag, pureInput)
        val result = pureInput + tagReplace + suffixInput
        binding.inputName.setText(EditTextUtils.getTagHighLightSpan(context, result))
        binding.inputName.setSelection((pureInput + tagReplace).length)
    }

}
