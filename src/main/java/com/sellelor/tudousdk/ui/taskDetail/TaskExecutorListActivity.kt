/*
 * Shows the list of executors whose ids arrive in the launch intent, with a title giving their
 * count. launch packs the ids as an Integer array list under EXEUCTOR_IDS_ARG and routes to this
 * screen through ARouter. onCreate unpacks them into Executor objects and submits them to an
 * ExecutorListAdapter. The adapter is given a lookup that fetches each user's info through the
 * view model.
 */
package com.sellelor.tudousdk.ui.taskDetail

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdTaskExecutorListActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.folderList.TaskExecutorListViewModel
import com.sellelor.tudousdk.vo.Executor

@Route(path = "/tudou/taskExecutor/list")
class TaskExecutorListActivity : BaseActivity() {

  lateinit var viewModel: TaskExecutorListViewModel
  lateinit var binding: TdTaskExecutorListActivityBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Throws if the intent has no extras or has no list under EXEUCTOR_IDS_ARG; each Int id is
    // widened back to Long, so 42 becomes Executor(42L).
    val executorIds =
        checkNotNull(intent.extras!!.getIntegerArrayList(EXEUCTOR_IDS_ARG)).map { Executor(it.toLong()) }

    viewModel = ViewModelProviders.of(this, Injector.provideTaskExecutorListViewModelFactory(this))
        .get(TaskExecutorListViewModel::class.java)

    binding = DataBindingUtil.setContentView(this, R.layout.td_task_executor_list_activity)
    binding.back.setOnClickListener { finish() }
    initTitle(executorIds.size)

    val adapter = ExecutorListAdapter(
        AppExecutors.getInstance()
    ) { userId, callback ->
      viewModel.getUserInfo(userId) { resource ->
        resource.data?.let { user ->
          callback(user)
        }
      }
    }
    binding.list.adapter = adapter
    adapter.submitList(executorIds)
  }

  private fun initTitle(size: Int) {
    binding.title.text = getString(R.string.td_executor_list, size)
  }

  override fun onBackPressed() {
    finish()
  }

  companion object {
    const val EXEUCTOR_IDS_ARG = "EXEUCTOR_IDS_ARG"

    fun launch(activity: Activity, executorIds: List<Long>) {
      ARouter.getInstance().build("/tudou/taskExecutor/list").apply {
        withIntegerArrayList(
            EXEUCTOR_IDS_ARG,
            executorIds.map { it.toInt() }.toCollection(ArrayList())
        )
      }.navigation(activity)
    }
  }

}
