/*
 * Shows one task's details and lets the user edit its name, remark, executor and deadline, mark it
 * complete, move it to another folder or delete it. onCreate reads the extras, gets the view model
 * and binds the layout. The init methods then attach LiveData observers, and the broadcast
 * receiver is registered. Only after that does setId start loading the task. Each task emission is
 * stored in the binding and in vmTask, and setEditable rewires every click handler for the task's
 * state. Edit results come back through further LiveData observers. Outside changes arrive by
 * broadcast, and folder and executor picks arrive through onActivityResult.
 */
package com.sellelor.tudousdk.ui.taskDetail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.common.baselib_tmp.util.NameLengthFilter
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.common.baselib_tmp.widget.Menu
import com.sellelor.common.baselib_tmp.widget.PopupWindowHelper
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.UCExapi
import com.sellelor.tudousdk.api.TudouConstant
import com.sellelor.tudousdk.databinding.TdTaskDetailActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.common.CalendarDialog
import com.sellelor.tudousdk.ui.folderList.FolderSelectListActivity
import com.sellelor.tudousdk.util.BroadcastUtil
import com.sellelor.tudousdk.util.EditTextUtils
import com.sellelor.tudousdk.util.loadAvatar
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskRemark
import com.sellelor.workspaceservice.HostRouter

/**
 * This path must match the one built in launch, because ARouter resolves the activity through it.
 */
@Route(path = "/tudou/task/detail")
class TaskDetailActivity : BaseActivity() {

    companion object {
        const val TASK_ID_ARG = "TASK_ID_ARG" //任务id参数
        const val IS_ONLY_READ_ARG = "IS_ONLY_READ_ARG" //是否只读参数
        /**
         * When true, the executor ids are reordered by processMeFirst and the extra executors area
         * opens TaskExecutorListActivity.
         */
        const val IS_ALL_ARG = "IS_ALL_ARG"

        /**
         * Builds a postcard for the route, puts the three extras that onCreate reads back under
         * the same keys, and navigates. Both flags default to false, so a plain call opens an
         * editable, single-executor view.
         */
        fun launch(
            context: Context,
            taskId: Long,
            isOnlyRead: Boolean = false,
            isAll: Boolean = false
        ) {
            val postcard = ARouter.getInstance().build("/tudou/task/detail")
            postcard.withLong(TASK_ID_ARG, taskId)
            postcard.withBoolean(IS_ONLY_READ_ARG, isOnlyRead)
            postcard.withBoolean(IS_ALL_ARG, isAll)
            postcard.navigation(context)
        }
    }

    lateinit var binding: TdTaskDetailActivityBinding

    lateinit var viewModel: TaskDetailViewModel
    /**
     * Assigned in registerReceiver during onCreate and released in onDestroy; unregisterReceiver
     * depends on that assignment having happened.
     */
    private lateinit var receiver: BroadcastReceiver

    /**
     * Read from the extras once. Every update* method checks it, so a true value keeps all edit
     * controls inert.
     */
    var isOnlyRead = false
    var isAll = false

    /**
     * Request code for FolderSelectListActivity; onActivityResult matches it to route the chosen
     * folder id to updateFolder.
     */
    val REQUEST_SELECT_FOLDER = 0x10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = intent.extras
        // args!! throws if the activity starts without extras; launch always supplies them. A
        // missing task id key reads as 0.
        val taskId = args!!.getLong(TASK_ID_ARG)
        isOnlyRead = args.getBoolean(IS_ONLY_READ_ARG)
        isAll = args.getBoolean(IS_ALL_ARG)
        viewModel = ViewModelProviders.of(this, Injector.provideTaskDetailViewModelFactory(this))
            .get(TaskDetailViewModel::class.java)
        binding = DataBindingUtil.setContentView<TdTaskDetailActivityBinding>(
            this,
            R.layout.td_task_detail_activity
        )
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // Every observer is attached here, before setId runs, so results produced by the initial
        // load are delivered to these handlers.
        initTaskDetail()
        initComplete()
        initName()
        initRemark()
        initExecutor()
        initFromInfo()
        initDeadline()
        initMoveTask()
        initDeleteTask()

        binding.back.setOnClickListener {
            finish()
        }

        registerReceiver()

        // isAll is copied into the view model before setId, so it is already set when setId runs.
        viewModel.isAll = isAll
        viewModel.setId(taskId)
    }

    private fun initTaskDetail() {
        viewModel.getTask().observe(this, Observer<Resource<Task>> { res ->
            if (res == null || res.data == null) return@Observer
            // For each emission, isAll mode replaces the executor list with the processMeFirst
            // order and makes its head the main executorId. first() throws on an empty list, so
            // executors must be non-empty here.
            var task = res.data
            if (isAll) {
                val executorIds = viewModel.processMeFirst(task.executorIds)
                val executors = executorIds
                task = task.copy(executorId = executors.first(), executorIds = executors)
            }
            binding.task = task
            binding.isOnlyRead = isOnlyRead
            // vmTask keeps the view model's copy in step with what the screen shows, including the
            // reordered executors.
            viewModel.vmTask = task
            viewModel.getContacter(task.executorId)
            // The creator is looked up only for successful wiki-origin tasks that have a
            // fromCreatorId; otherwise the from-user views keep their earlier content.
            if (res.isSuccess && task.isFromWiki) {
                task.fromCreatorId?.let { viewModel.getFromUserContacter(it) }
            }
            // Runs on every emission, so completing or updating the task immediately re-evaluates
            // which controls stay editable.
            setEditable(task)
        })
    }

    override fun onDestroy() {
        // The receiver is removed before super.onDestroy, pairing with registerReceiver in
        // onCreate.
        unregisterReceiver()
        super.onDestroy()
    }

    override fun onPause() {
        // Only the name input's keyboard is hidden here; the remark input is not touched.
        KeyboardUtils.hideSoftInput(binding.inputName)
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SELECT_FOLDER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // If the extra is missing, folder id 0 is passed to updateFolder.
                val folderId = data.getLongExtra("EXTRA_DATA_SELECT_FOLDER_ID", 0L)
                viewModel.updateFolder(folderId)
            }
        } else if (UCExapi.isToSelectExecutor(requestCode)) {
            data?.let {
                UCExapi.getSelectExecutor(it)?.let { executorId ->
                    viewModel.updateExecutor(executorId)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun registerReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Intents without an action are ignored.
                val action = intent?.action ?: return
                when (action) {
                    TudouConstant.ACTION_NOTIFY_TASK_DELETE, TudouConstant.ACTION_NOTIFY_TASK_REMOVE -> {
                        val taskId =
                            intent.getLongExtra(TudouConstant.DATA_NOTIFY_TASK_TASK_ID, 0L)
                        // Reacts only when the broadcast id equals the shown task's id. With no
                        // task bound, binding.task?.id is null, so nothing matches.
                        if (taskId == binding.task?.id) showTaskDeleteToast()
                    }
                    TudouConstant.ACTION_NOTIFY_TASK_SELECT_CONTACTER -> {
                        // The user id travels as an Int (default 0) and is widened to Long for
                        // updateExecutor, the same path as an executor picked in onActivityResult.
                        val uid =
                            intent.getIntExtra(TudouConstant.DATA_NOTIFY_TASK_SELECT_CONTACTER_USER_ID, 0)
                        viewModel.updateExecutor(uid.toLong())
                    }
                }
            }
        }
        val intentFilter = IntentFilter(TudouConstant.ACTION_NOTIFY_TASK_DELETE)
        intentFilter.addAction(TudouConstant.ACTION_NOTIFY_TASK_REMOVE)
        intentFilter.addAction(TudouConstant.ACTION_NOTIFY_TASK_SELECT_CONTACTER)
        // Registered through BroadcastUtil with the same context and receiver object that
        // unregisterReceiver later passes.
        BroadcastUtil.registerReceiver(context, receiver, intentFilter)
    }

    private fun unregisterReceiver() {
        BroadcastUtil.unregisterReceiver(context, receiver)
    }

    private fun isMyself(): Boolean {
        // Returns false while no task is bound.
        return binding.task?.isFromMyself ?: false
    }

    /**
     * Derives each control's editability from three flags. For example, an open wiki task that is
     * not read-only gets a menu showing only "move to", a locked name and deadline, and an
     * editable executor and remark. updateMenu receives !isWiki as its isWiki argument, so inside
     * it that name means "not from wiki".
     */
    private fun setEditable(task: Task) {
        val isCompleted = task.isCompleted
        val isWiki = task.isFromWiki
        updateMenu(!isCompleted, !isWiki, isOnlyRead)
        updateComplete(!isOnlyRead)
        updateName(!isOnlyRead && !isCompleted && !isWiki)
        // Unlike name and deadline, the executor is editable only for wiki-origin tasks.
        updateExecutor(!isOnlyRead && !isCompleted && isWiki)
        updateExecutorList(task)
        updateDeadline(!isOnlyRead && !isCompleted && !isWiki)
        // Equivalent to !isOnlyRead && !isCompleted; wiki origin does not lock the remark.
        updateRemark(if (isOnlyRead) false else !isCompleted)
    }

    private fun initName() {
        binding.inputName.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.inputName.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.inputName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Done commits the whole text through updateName. Other actions return false, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val name = v.text.toString()
                    viewModel.updateName(name)
                    return true
                }
                return false
            }
        })
        binding.inputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The watcher removes itself before setText, because setText would fire
            // afterTextChanged again and recurse without end. The cursor offset is saved first and
            // restored afterwards, since setText resets the selection.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.inputName.removeTextChangedListener(this)
                    val selectOffset = binding.inputName.selectionStart
                    binding.inputName.setText(EditTextUtils.getTagHighLightSpan(context, it.toString()))
                    binding.inputName.setSelection(selectOffset)
                    binding.inputName.addTextChangedListener(this)
                }
            }
        })
        // This single-entry array replaces any filters already on the view and caps input through
        // NameLengthFilter(400).
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = NameLengthFilter(400)
        binding.inputName.filters = filters

        viewModel.updateNameResult.observe(this, Observer<Resource<String>> { res ->
            if (res == null) return@Observer
            // A successful save swaps back from the input to the read-only name and closes the
            // keyboard. An error leaves the input open and shows the message.
            if (res.isSuccess) {
                binding.inputName.visibility = View.INVISIBLE
                binding.name.visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(binding.inputName)
            } else if (res.isError) {
                showErrorDialog(res.message)
            }
        })
    }

    private fun initRemark() {
        binding.inputRemark.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.inputRemark.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.inputRemark.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Done sends the remark text to updateRemark; the result arrives in
                // updateRemarkResult below.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val remark = v.text.toString()
                    viewModel.updateRemark(remark)
                    return true
                }
                return false
            }
        })
        viewModel.remark.observe(this@TaskDetailActivity, Observer<Resource<TaskRemark>> { res ->
            if (res == null || res.data == null) return@Observer
            val remark = res.data.remark
            // Writing the saved remark into the bound task means the next tap on the remark
            // pre-fills the input with it.
            binding.task?.remark = remark
            if (remark.isBlank()) {
                binding.remark.text =
                    getString(if (binding.task?.isCompleted != false) R.string.td_task_remark_empty else R.string.td_task_remark_default)
                binding.remark.setTextColor(ContextCompat.getColor(this@TaskDetailActivity, R.color.td_black_30))
            } else {
                binding.remark.text = remark
                binding.remark.setTextColor(ContextCompat.getColor(this@TaskDetailActivity, R.color.td_black_88))
            }
        })
        viewModel.updateRemarkResult.observe(this@TaskDetailActivity, Observer<Resource<String>> { res ->
            if (res == null) return@Observer
            if (res.isSuccess) {
                binding.inputRemark.visibility = View.INVISIBLE
                binding.remark.visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(binding.inputRemark)
            } else if (res.isError) {
                showErrorDialog(res.message)
            }
        })
    }

    private fun initComplete() {
        // The observer body is empty, so this result is subscribed to but not handled here.
        viewModel.updateTaskCompleteResult.observe(this@TaskDetailActivity, Observer<Resource<Task>> { })
    }

    private fun initDeadline() {
        // As with completion, the deadline result is observed with an empty body.
        viewModel.updateDeadlineResult.observe(this@TaskDetailActivity, Observer<Resource<Long>> { })
    }

    private fun initExecutor() {
        viewModel.updateExecutorResult.observe(this@TaskDetailActivity, Observer<Resource<Long>> { res ->
            if (res?.data != null) {
                // A changed executor triggers a contacter fetch, whose result refreshes the
                // executor name and avatar through getContacterResult.
                viewModel.getContacter(res.data)
            }
        })
        viewModel.getContacterResult.observe(this@TaskDetailActivity, Observer<Resource<ContacerBoundMySelf>> { res ->
            if (res == null || res.data == null) return@Observer
            val contacterBoundMySelf = res.data
            // The current user is shown by the td_me string rather than by their contact name.
            binding.executorName.text =
                if (contacterBoundMySelf.isMySelf) getString(R.string.td_me) else contacterBoundMySelf.contacter.name
            binding.executorAvatar
                .loadAvatar(
                    contacterBoundMySelf.contacter.avatarUrl,
                    binding.executorAvatarTxt,
                    contacterBoundMySelf.contacter.name
                )
            // This also runs for the contacter fetched when the task first loads. An editable task
            // whose executor is someone else therefore calls showTaskToOtherToast, which removes
            // the task and finishes the screen.
            if (!isOnlyRead) {
                if (!contacterBoundMySelf.isMySelf) showTaskToOtherToast(binding.executorName.text.toString())
            }
        })
    }

    private fun initFromInfo() {
        viewModel.getFromUserContacterResult.observe(this@TaskDetailActivity, Observer<Resource<ContacerBoundMySelf>> { res ->
            if (res == null || res.data == null) return@Observer
            val contacterBoundMySelf = res.data
            binding.fromUserName.text =
                if (contacterBoundMySelf.isMySelf) getString(R.string.td_me) else contacterBoundMySelf.contacter.name
            binding.fromUserAvatar
                .loadAvatar(
                    contacterBoundMySelf.contacter.avatarUrl,
                    binding.fromUserAvatarTxt,
                    contacterBoundMySelf.contacter.name
                )
        })

        binding.fromName.setOnClickListener {
            val hostRouter = ARouter.getInstance().navigation(HostRouter::class.java)
            if (hostRouter != null) {
                // The click does nothing when the task has no fromId; the task id falls back to
                // 0L.
                hostRouter.showWikiUI(context, binding.task?.fromId ?: return@setOnClickListener, binding.task?.id ?: 0L)
            } else {
                // Logged when no HostRouter service is registered with ARouter.
                LogBaseUtil.e("宿主模块不存在，setAvatar加载失败")
            }
        }
    }

    fun initDeleteTask() {
        viewModel.deleteTaskResult.observe(this@TaskDetailActivity, Observer<Resource<Boolean>> { res ->
            if (res?.isSuccess == true) {
                // Closes the screen only on a successful delete; failures leave it open without
                // feedback here.
                finish()
            }
        })
    }

    fun initMoveTask() {
        viewModel.updateFolderIdResult.observe(this@TaskDetailActivity, Observer<Resource<Task>> { res ->
            if (res?.data != null) {
                val folder = res.data.folderName
                // No toast is shown when the updated task carries no folderName.
                folder?.let { showTaskMoveToast(it) }
            }
        })
    }

    /**
     * Called again on every task emission. In the editable branch, setOnClickListener also makes
     * the view clickable again, undoing isClickable = false from an earlier locked pass.
     */
    private fun updateRemark(editable: Boolean) {
        if (editable) {
            binding.remark.setOnClickListener {
                binding.remark.visibility = View.GONE
                binding.inputRemark.visibility = View.VISIBLE
                binding.inputRemark.setText(binding.task?.remark)
                binding.inputRemark.setSelection(binding.inputRemark.text.toString().length)
                KeyboardUtils.showSoftInput(binding.inputRemark)
            }
        } else {
            // The listener stays attached but clicks stop reaching it, and any open remark editor
            // is collapsed.
            binding.inputRemark.visibility = View.INVISIBLE
            binding.remark.visibility = View.VISIBLE
            binding.remark.isClickable = false
            KeyboardUtils.hideSoftInput(binding.inputRemark)
        }
    }

    private fun updateName(editable: Boolean) {
        if (editable) {
            binding.name.setOnClickListener {
                binding.name.visibility = View.INVISIBLE
                binding.inputName.visibility = View.VISIBLE
                // The input is pre-filled with the highlighted form of the current name, or empty
                // text when no task is bound.
                binding.inputName.setText(EditTextUtils.getTagHighLightSpan(context, binding.task?.name ?: ""))
                binding.inputName.setSelection(binding.inputName.text.toString().length)
                KeyboardUtils.showSoftInput(binding.inputName)
            }
        } else {
            binding.name.isClickable = false
            // The input is collapsed only if it is open, so a locked task never leaves a
            // half-finished edit on screen.
            if (binding.inputName.visibility == View.VISIBLE) {
                binding.inputName.visibility = View.INVISIBLE
                binding.name.visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(binding.inputName)
            }
        }
    }

    private fun updateComplete(editable: Boolean) {
        if (editable) {
            binding.completeTaskIcon.setOnClickListener {
                binding.task?.let { viewModel.updateComplete(it) }
            }
        } else {
            // A no-op listener replaces the completion handler, so the icon stays clickable but
            // does nothing.
            binding.completeTaskIcon.setOnClickListener {}
        }
    }

    private fun updateExecutor(editable: Boolean) {
        if (editable) {
            binding.executorName.setOnClickListener {
                // Both the name and the flag open the same picker; the selected id comes back
                // through onActivityResult.
                UCExapi.selectExecutor(this@TaskDetailActivity)
            }
            binding.executorFlag.visibility = View.VISIBLE
            binding.executorFlag.setOnClickListener {
                UCExapi.selectExecutor(this@TaskDetailActivity)
            }
        } else {
            binding.executorName.isClickable = false
            binding.executorFlag.visibility = View.GONE
        }
    }

    private fun updateDeadline(editable: Boolean) {
        if (editable) {
            binding.deadlineValue.setOnClickListener {
                showCalendar()
            }
            binding.deadlineFlag.visibility = View.VISIBLE
            binding.deadlineFlag.setOnClickListener {
                showCalendar()
            }
        } else {
            binding.deadlineValue.isClickable = false
            binding.deadlineFlag.visibility = View.GONE
        }
    }

    private fun updateExecutorList(task: Task) {
        if (isAll) {
            binding.executorNameMoreArea.setOnClickListener {
                // The task is captured when setEditable runs. Since setEditable runs again on each
                // emission, the listener always holds the latest executor list.
                TaskExecutorListActivity.launch(context, task.executorIds)
            }
        } else {
            binding.executorNameMoreArea.isClickable = false
            binding.executorNameMoreArea.visibility = View.GONE
        }
    }

    /**
     * readTemp means "not completed" and isWiki means "not from wiki", as set by setEditable.
     * Read-only hides the menu. An open task offers "move to", plus delete when it is not from
     * wiki. A completed non-wiki task offers delete only. A completed wiki task has no menu.
     */
    private fun updateMenu(readTemp: Boolean, isWiki: Boolean, readOnly: Boolean) {
        if (readOnly) {
            binding.menu.visibility = View.GONE
        } else if (readTemp) {
            binding.menu.visibility = View.VISIBLE
            binding.menu.setOnClickListener {
                val menus = ArrayList<Menu>()
                menus.add(Menu(getString(R.string.td_move_to)))
                if (isWiki) menus.add(Menu(getString(R.string.td_item_delete), R.color.bl_strawberry))
                showPopupWindow(menus)
            }
        } else if (isWiki) {
            binding.menu.visibility = View.VISIBLE
            binding.menu.setOnClickListener {
                val menus = ArrayList<Menu>()
                menus.add(Menu(getString(R.string.td_item_delete)))
                showPopupWindow(menus)
            }
        } else {
            binding.menu.visibility = View.GONE
        }
    }

    private fun showCalendar() {
        CalendarDialog(
            context,
            binding.task?.endTime ?: 0L,
            false,
            object : CalendarDialog.OnDateSelectListener {
                // The selected value is passed through unchanged as the new deadline. Clearing
                // sends 0L, so 0 stands for "no deadline".
                override fun onDateSelect(month: Long) {
                    viewModel.updateDeadline(month)
                }

                override fun onDateClear() {
                    viewModel.updateDeadline(0L)
                }
            }).show()
    }

    private fun showPopupWindow(menus: List<Menu>) {
        PopupWindowHelper.showCustomMenu(
            context,
            menus,
            object : PopupWindowHelper.IDialogResultListener<String> {
                override fun onDataResult(result: String?) {
                    // Entries are matched by their label text, so these strings must equal the
                    // ones used to build the menus in updateMenu.
                    if (result == getString(R.string.td_move_to)) {
                        // Moving is offered only when the task has a folderId. The picker's answer
                        // returns under REQUEST_SELECT_FOLDER.
                        binding.task?.folderId?.let {
                            FolderSelectListActivity.launch(
                                context,
                                it,
                                REQUEST_SELECT_FOLDER
                            )
                        }
                    } else if (result == getString(R.string.td_item_delete)) {
                        showDeleteConfirm()
                    }
                }
            },
            binding.menu, 0, 0
        )
    }

    /**
     * Confirming calls deleteTask. The screen closes only when deleteTaskResult later reports
     * success.
     */
    private fun showDeleteConfirm() {
        DialogHelper.alert(
            fragmentManager,
            null,
            getString(R.string.td_task_delete_confirm),
            true,
            DialogHelper.Styles(
                getString(R.string.td_cancel),
                R.color.td_clear_blue
            ),
            DialogHelper.Styles(
                getString(R.string.td_task_delete),
                R.color.td_strawberry
            ),
            null,
            object : DialogHelper.OnDialogConfirmListener {
                override fun onConfirm() {
                    viewModel.deleteTask()
                }
            }
        )
    }

    /**
     * Shows an alert telling the user the task was deleted or removed elsewhere. Both the cancel
     * and confirm paths finish the activity, so the screen closes however the alert is dismissed.
     */
    private fun showTaskDeleteToast() {
        DialogHelper.alert(
            fragmentManager,
            null,
            getString(R.string.td_task_delete_notify),
            object : DialogHelper.OnDialogCancelListener {
                override fun onCancel() {
                    finish()
                }
            }, null, DialogHelper.Styles(
                getString(R.string.td_known),
                R.color.td_clear_blue
            ), null,
            object : DialogHelper.OnDialogConfirmListener {
                override fun onConfirm() {
                    finish()
                }
            }
        )
    }

    fun showTaskMoveToast(folder: String) {
        // The folder name fills the td_toast_move_task format argument.
        ToastUtils.showLong(getString(R.string.td_toast_move_task, folder))
    }

    private fun showTaskToOtherToast(name: String) {
        ToastUtils.showLong(getString(R.string.td_toast_remove_task, name))
        // The task is removed from the view model before the screen closes, so a task now
        // belonging to another executor does not stay open here.
        viewModel.removeTask()
        finish()
    }
}
