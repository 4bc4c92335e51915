/*
 * Screen for searching notes: pressing search asks SearchViewModel for the first result page, and
 * scrolling the NestedScrollView sv asks for more. Results arrive through the searchResult
 * LiveData. subscribeUI observes it and pushes the results into SearchAdapter with the keyword to
 * highlight, switching between the empty and content pages. The listeners built in initView reach
 * viewModel only when they fire, which is after subscribeUI has assigned it.
 */
package com.sellelor.wikisdk.ui.search

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.toast
import com.sellelor.wikisdk.ui.base.BaseActivity
import com.sellelor.wikisdk.ui.base.NestedScrollViewScrollListener
import com.sellelor.wikisdk.ui.view.SearchBar
import com.sellelor.wikisdk.util.DialogUtil
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.IntentUtil
import com.sellelor.wikisdk.util.ViewUtil
import kotlinx.android.synthetic.main.wk_list_with_search.*

internal class SearchActivity : BaseActivity() {
    lateinit var adapter: SearchAdapter
    lateinit var viewModel: SearchViewModel

    // On touch-down outside the focused input the keyboard is hidden, and the event is still
    // dispatched as usual.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (ViewUtil.isShouldHideInput(currentFocus, ev)) {
                hideSoftInput()
            }
        }
        return super@SearchActivity.dispatchTouchEvent(ev)
    }

    // Closes the keyboard on every exit that goes through finish().
    override fun finish() {
        hideSoftInput()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wk_list_with_search)
        initView()
        subscribeUI()
    }

    private fun hideSoftInput() {
        KeyboardUtils.hideSoftInput(this)
    }

    private fun initView() {
        search_bar.setHint(R.string.wk_search_note_title)
        search_bar.setOnSearchListener(object : SearchBar.OnSearchListener {
            override fun onClickSearch(text: String) {
                viewModel.searchFirstPageNote(text)
            }

            // Only empty text resets the screen; other edits wait for an explicit search.
            override fun onTextChanged(text: String) {
                // 当文本为空时重置搜索结果
                if (TextUtils.isEmpty(text)) {
                    showContentPage()
                    adapter.clear()
                    search_header.visibility = View.GONE
                }
            }
        })
        // The header stays hidden until a non-empty result reports its count.
        search_header.visibility = View.GONE
        recycler_view.layoutManager = LinearLayoutManager(this)
        // Scrolling is handled by the outer NestedScrollView sv, whose listener loads more
        // results.
        recycler_view.isNestedScrollingEnabled = false
        adapter = SearchAdapter { note ->
            LogUtil.i(TAG, "onNoteClick -> note = $note")
            // A deleted note shows a hint, an over-limit note shows a dialog, and any other note
            // opens its detail screen.
            if (note.isDeleted) {
                toast(R.string.wk_deleted_note_click_hint)
            } else {
                if (note.isOverLimit()) {
                    LogUtil.w(TAG, "onNoteClick -> failed, limit alert")
                    DialogUtil.showNoteLimitAlertDialog(fragmentManager)
                } else {
                    IntentUtil.showNoteDetailUI(this@SearchActivity, note)
                }
            }
        }
        recycler_view.adapter = adapter
        sv.setOnScrollChangeListener(NestedScrollViewScrollListener {
            viewModel.searchMoreNote()
        })
    }

    private fun resetUI() {
        hideSoftInput()
    }

    private fun subscribeUI() {
        viewModel = ViewModelProviders.of(this, Injection.provideSearchViewModelFactory())[SearchViewModel::class.java]
        // Every emission, success or error, first hides the keyboard through resetUI; a null
        // emission does nothing more.
        viewModel.searchResult.observe(this, Observer {
            resetUI()
            it?.let { returnData ->
                if (returnData.isOK()) {
                    // The keyword is read from viewModel when the result arrives, so the highlight
                    // matches the query that produced these rows.
                    adapter.keyword = viewModel.keyword
                    val searchData = returnData.data
                    // The list is replaced even when the result is empty, which clears the old
                    // rows.
                    adapter.setList(searchData.data_list)
                    if (searchData.data_list.isEmpty()) {
                        showEmptyPage()
                    } else {
                        showContentPage()
                        search_header.visibility = View.VISIBLE
                        val number = getString(R.string.wk_search_num, searchData.total_count)
                        tv_search_num.text = number
                    }
                } else {
                    // Non-OK results pass their code to handleErr from BaseActivity.
                    handleErr(returnData.code)
                }
            }
        })
    }
}
