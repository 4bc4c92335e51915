/*
 * Shows the folders a task can belong to and returns the chosen folder id to the screen that
 * opened it for a result. onCreate reads the current folder id, builds the view model from the
 * Injector factory and attaches the adapter and observer. It then calls setActive, which starts
 * the load. Each folders emission goes through FolderNameConvert into the adapter. A row tap
 * finishes with RESULT_OK and the id, while both back paths finish with RESULT_CANCELED.
 */
package com.sellelor.tudousdk.ui.folderList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdFolderSelectListActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.common.ListItemDecoration
import com.sellelor.tudousdk.ui.taskCreate.FolderSelectListAdapter
import com.sellelor.tudousdk.util.FolderNameConvert
import com.sellelor.tudousdk.vo.FolderSelect
import com.sellelor.tudousdk.vo.Resource

/**
 * 任务归属文件夹列表界面
 */
@Route(path = "/tudou/folderselect/list")
class FolderSelectListActivity : BaseActivity() {

    companion object {
        const val LAST_FOLDER_ID_ARG = "LAST_FOLDER_ID_ARG"
        const val EXTRA_DATA_SELECT_FOLDER_ID = "EXTRA_DATA_SELECT_FOLDER_ID"

        /**
         * The result this screen sets returns to activity under requestCode, which defaults to 0.
         */
        fun launch(activity: Activity, lastFolderId: Long, requestCode: Int = 0) {
            ARouter.getInstance()
                .build("/tudou/folderselect/list")
                .apply {
                    withLong(LAST_FOLDER_ID_ARG, lastFolderId)
                }
                .navigation(activity, requestCode)
        }
    }

    lateinit var viewModel: FolderSelectListViewModel
    lateinit var binding: TdFolderSelectListActivityBinding

    /**
     * Needs launch extras: intent.extras!! throws when there are none, and a missing
     * LAST_FOLDER_ID_ARG reads as 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 当前任务所属文件夹Id
         */
        val lastFolderId = intent.extras!!.getLong(LAST_FOLDER_ID_ARG)
        viewModel = ViewModelProviders.of(this, Injector.provideFolderSelectListViewModelFactory(this))
            .get(FolderSelectListViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.td_folder_select_list_activity)

        binding.back.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // A tap ends the screen at once, returning the item's folder.id as a Long extra.
        val adapter = FolderSelectListAdapter(AppExecutors.getInstance()) { item ->
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_DATA_SELECT_FOLDER_ID, item.folder.id))
            finish()
        }
        binding.folderList.adapter = adapter
        initFolderList(adapter)
        // Called only after the observer is attached; until an id is set, folders emits nothing.
        viewModel.setActive(lastFolderId)
    }

    private fun initFolderList(adapter: FolderSelectListAdapter) {
        viewModel.folders.observe(this, Observer { resource: Resource<List<FolderSelect>>? ->
            if (resource?.data != null) {
                val newFolders = FolderNameConvert.convertTodoAndExpireFolderSelect(this@FolderSelectListActivity.context, resource.data)
                adapter.submitList(newFolders)
            } else {
                adapter.submitList(emptyList())
            }
        })
        // 0.5dp is converted to pixels before it is handed to ListItemDecoration.
        binding.folderList.addItemDecoration(ListItemDecoration(true, SizeUtils.dp2px(0.5f)))
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
