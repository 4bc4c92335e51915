/*
 * Opens the organisation contact picker to choose a task executor and reads the picked user id
 * back from its result. Callers start with selectExecutor, match the returned request code in
 * onActivityResult with isToSelectExecutor, then pass the result Intent to getSelectExecutor.
 */
package com.sellelor.tudousdk

import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.Utils



object UCExapi {
    /**
     * Computed from the running app's package name when the object is first touched, so Utils must
     * already hold the Application by then.
     */
    val UC_ACTION_SELECT_CONTACTER_IN_ORG = Utils.getApp().packageName + ".action.selectContacterInOrganization"
    val UC_EXTRA_SELECT_FROM_TYPE = "extra_select_from_type"
    val UC_EXTRA_SELECT_MEMBER_COUNT_LIMIT = "extra_member_count_limit"
    val UC_EXTRA_SELECT_USERID_LIST = "extra_userid_list"
    val EXTRA_ORGANIZATION_ISFIRST = "is_first_page"
    val EXTRA_IS_SELECT_ORG = "is_select_org"
    val EXTRA_WIKI_NORMAL = "extra_wiki_normal"

    // 任务多执行人选人，监听返回进行做业务处理
    val SELECT_TYPE_TASK_SELECT_EXECUTOR = 21

    // 任务多执行人选人，监听返回进行做业务处理
    val REQUEST_CHOOSE_ORGANIZATION_MEMBER = 8

    /**
     * 是否是去选择任务执行人
     *
     * @param requestCode 返回了一个requestCode
     * @return true 去选执行人
     */
    fun isToSelectExecutor(requestCode: Int): Boolean {
        return REQUEST_CHOOSE_ORGANIZATION_MEMBER == requestCode
    }

    /**
     * 选人，单人/多人
     */
    fun selectExecutor(activity: Activity) {
        val intent = Intent(UC_ACTION_SELECT_CONTACTER_IN_ORG)
        intent.putExtra(UC_EXTRA_SELECT_FROM_TYPE, SELECT_TYPE_TASK_SELECT_EXECUTOR)
        intent.putExtra(EXTRA_ORGANIZATION_ISFIRST, true)
        intent.putExtra(EXTRA_IS_SELECT_ORG, true)
        intent.putExtra(EXTRA_WIKI_NORMAL, true)
        intent.putExtra("extra_filter_product_id_flag", true)
        // The picker's answer comes back to this activity's onActivityResult with request code 8,
        // which isToSelectExecutor checks.
        activity.startActivityForResult(intent, REQUEST_CHOOSE_ORGANIZATION_MEMBER)
    }

    fun getSelectExecutor(data: Intent): Long? {
        val executorIntArray = data.getIntArrayExtra(UC_EXTRA_SELECT_USERID_LIST)
        // Only the first picked id is used, widened to Long; an empty array gives null, and a
        // result without the extra throws at the !!.
        if (executorIntArray!!.isNotEmpty()) {
            val executorIdLong = executorIntArray.first().toLong()
            return executorIdLong
        }
        return null
    }
}
