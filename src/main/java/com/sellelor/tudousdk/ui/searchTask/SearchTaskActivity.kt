/*
 * Shows task search results in one of two modes: a tag mode, started with a tag extra that is
 * queried at once and shown in the title, and a free-text mode, where the user submits the input
 * with the IME search action or Enter. SearchTaskViewModel's tasks LiveData is regrouped into
 * folder headers, each followed by its tasks, and submitted to SearchTaskAdapter. The totalCount
 * LiveData fills either the bound count (tag mode) or the search count area (free-text mode). A
 * NestedScrollView listener asks the view model for the next page once the scroll view hits bottom
 * and the last item is visible.
 */
package com.sellelor.tudousdk.ui.searchTask

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdSearchTaskActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailActivity
import com.sellelor.tudousdk.ui.taskList.TaskListActivity
import com.sellelor.tudousdk.vo.FolderBoundTask
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.toFolderBoundTask
import java.util.ArrayList
import java.util.LinkedHashMap

@Route(path = "/tudou/search/task")
class SearchTaskActivity : BaseActivity() {

    lateinit var binding: TdSearchTaskActivityBinding

    lateinit var viewModel: SearchTaskViewModel

    private var adapter: SearchTaskAdapter? = null

    companion object {
        /**
         * Key of the optional tag extra; whether it is present decides the mode onCreate sets up.
         */
        const val TAG_ARG = "TAG_ARG"

        /**
         * A null tag leaves the extra out, so the new screen opens in free-text mode; the
         * adapter's tag click also calls this, opening another instance in tag mode.
         */
        fun launch(context: Context, tag: String?) {
            val postcard = ARouter.getInstance().build("/tudou/search/task")
            if (tag != null) postcard.withString(TAG_ARG, tag)
            postcard.navigation(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tag = intent.extras!!.getString(TAG_ARG)

        // The view model has to exist before the binding gets it on the next lines.
        viewModel = ViewModelProviders.of(this, Injector.provideSearchTaskViewModelFactory(this))[SearchTaskViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.td_search_task_activity)
        binding.viewModel = viewModel
        // Lets layout expressions bound to viewModel's LiveData update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        binding.back.setOnClickListener {
            finish()
        }

        initList()

        // Tag mode sets isTagMode before setQuery and skips the input listeners and count-area
        // observer; free-text mode waits for user input before querying.
        if (tag != null) {
            initTagTitle(tag)

            viewModel.isTagMode = true
            viewModel.setQuery(tag)
        } else {
            initSearchInputListener()
            initSearchTotalCount()
        }
    }

    override fun onDestroy() {
        // Hides the keyboard before the binding's views are torn down.
        KeyboardUtils.hideSoftInput(binding.input)
        super.onDestroy()
    }

    /**
     * Runs each time afterTextChanged sees non-blank text; setOnClickListener replaces any earlier
     * listener, so clicks never stack.
     */
    private fun initSearchClear() {
        binding.clear.setOnClickListener {
            binding.input.setText("")
            KeyboardUtils.showSoftInput(binding.input)

            // Clearing resets the view model and empties the list, empty view and count area,
            // leaving the screen as before the first search.
            viewModel.reset()
            showHideEmpty(false)
            binding.searchNumArea.visibility = View.GONE

            adapter?.submitList(emptyList())
        }
    }

    private fun doSearch(view: View) {
        val input = binding.input

        val text = input.text.toString()
        // Blank input such as "  " never reaches the view model; it only shows the empty view and
        // leaves the adapter's list as it was.
        if (text.isNotBlank()) {
            KeyboardUtils.hideSoftInput(view)
            viewModel.setQuery(text)
        } else {
            showHideEmpty(true)
        }
    }

    private fun initSearchInputListener() {
        // Returning true for IME_ACTION_SEARCH consumes the action; other actions keep default
        // handling.
        binding.input.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    doSearch(view)
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.input.setOnKeyListener { view, keyCode, event ->
            when {
                // Matching only ACTION_DOWN keeps one Enter press from searching again on key up.
                event.action == KeyEvent.ACTION_DOWN  && keyCode == KeyEvent.KEYCODE_ENTER -> {
                    doSearch(view)
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Toggles the clear button from the text; only the after-change callback is used.
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isBlank()) {
                    binding.clear.visibility = View.GONE
                } else {
                    binding.clear.visibility = View.VISIBLE
                    initSearchClear()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun initList() {
        adapter = SearchTaskAdapter(
            appExecutors = AppExecutors.getInstance(),
            onClick = {
                if (it.isFolder) {
                    TaskListActivity.launch(context, it.id, false)
                } else {
                    TaskDetailActivity.launch(this, it.id)
                }
            },
            onComplete = {
                viewModel.updateTaskComplete(it)
            },
            onTagClick = {
                launch(context, it)
            },
            onUserNameGet = { textView, userId ->
                viewModel.getFromUserName(userId) { resource ->
                    resource.data?.let {
                        // The label names the user as "me" when the contact is the current user,
                        // otherwise uses the contact's name.
                        val from = if (it.isMySelf) {
                            getString(R.string.td_from, getString(R.string.td_me))
                        } else {
                            getString(R.string.td_from, it.contacter.name)
                        }
                        // The lookup is asynchronous, so the text is set only while the view's tag
                        // still equals this userId; a row rebound to another user keeps its own
                        // label.
                        if (textView.tag == userId) textView.text = from
                    }
                }
            }
        )

        binding.taskList.adapter = adapter

        val layoutManager = LinearLayoutManager(this)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.taskList.layoutManager = layoutManager
        // The list sits inside the NestedScrollView, so scrolling and paging are handled by the
        // scroll view rather than the RecyclerView.
        binding.taskList.isNestedScrollingEnabled = false

        // Load the next page once the scroll view reaches the bottom and the last item is visible
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val scrollHeight = v.getChildAt(0)?.measuredHeight?.minus(v.measuredHeight)
            // scrollHeight is the child's height minus the viewport, e.g. 3000 - 1800 = 1200, so
            // paging fires only when scrollY is exactly 1200; it is null with no child.
            if (scrollHeight != null && scrollY == scrollHeight) {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (adapter != null) {
                    // With 20 items this needs position 19 visible, so a load only starts once the
                    // last row is on screen.
                    if (lastVisibleItemPosition == adapter!!.itemCount-1) {
                        viewModel.loadNextPage()
                    }
                }
            }
        })

        // Null data and an empty list are treated alike: the empty view is shown and the adapter
        // is cleared.
        viewModel.tasks.observe(this, Observer { resource ->
            resource?.let {
                val tasks = it.data
                if (tasks != null) {
                    if (tasks.isEmpty()) {
                        // empty
                        showHideEmpty(true)
                        adapter?.submitList(emptyList())
                    } else {
                        showHideEmpty(false)
                        // Tasks are regrouped under folder headers on every update before being
                        // submitted.
                        val list = tasks.toFolderBoundTask()
                        adapter?.submitList(list)
                    }
                } else {
                    // null
                    showHideEmpty(true)
                    adapter?.submitList(emptyList())
                }
            }
        })

        // The observer ignores the value; it only keeps updateTaskCompleteResult observed for this
        // activity's lifecycle.
        viewModel.updateTaskCompleteResult.observe(this, Observer {
        })
    }

    private fun showHideEmpty(show: kotlin.Boolean) {
        binding.allTaskEmpty.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initTagTitle(tag: String) {
        binding.title.text = getString(R.string.td_search_tag, tag)
        viewModel.totalCount.observe(this, Observer { resource ->
            resource?.let {
                // Only a non-null count is written to the binding; null leaves the previous value
                // showing.
                if (it.data != null) {
                    binding.totalCount = it.data
                }
            }
        })
    }

    private fun initSearchTotalCount() {
        viewModel.totalCount.observe(this, Observer { resource ->
            resource?.let {
                if (it.data != null) {
                    // A zero total shows the empty view and hides the count area; any other total
                    // is formatted into the count text.
                    if (it.data != 0) {
                        binding.searchNumArea.visibility = View.VISIBLE
                        binding.searchNum.text = getString(R.string.td_search_num, it.data)
                    } else {
                        showHideEmpty(true)
                        binding.searchNumArea.visibility = View.GONE
                    }
                }
            }
        })
    }

    // Groups tasks by folder: a folder header entry followed by the folder's tasks
    private fun List<Task>.toFolderBoundTask(): List<FolderBoundTask> {
        // LinkedHashMap keeps folders in the order their first task appears, and tasks within a
        // folder keep their input order.
        val map = LinkedHashMap<Long?, ArrayList<Task>>()
        for (task in this) {
            val tasks = map.getOrPut(task.folderId, { arrayListOf() })
            tasks.add(task)
        }

        val result = arrayListOf<FolderBoundTask>()
        for (entry in map.entries) {
            // Each group gets a header made from the folder key, true and the group's first task,
            // e.g. A(f1), B(f2), C(f1) gives [f1 header, A, C, f2 header, B].
            result.add(FolderBoundTask(entry.key!!, true, entry.value.first()))
            // Inside the lambda, it.toFolderBoundTask() is called on a single Task, so it resolves
            // to the imported vo extension, not this List extension.
            result.addAll(entry.value.map { it.toFolderBoundTask() })
        }
        return result
    }


}
