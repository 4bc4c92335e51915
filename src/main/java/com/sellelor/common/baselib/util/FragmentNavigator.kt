/*
 * Switches a container between fragments identified by tags. navigateByTag reuses the fragment
 * registered under the tag or builds one with the supplied factory, adds it to containerId when
 * the manager has none under that tag, hides the other listed tags, then shows it. Each step
 * commits its own transaction with state loss allowed.
 */
package com.sellelor.common.baselib.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.sellelor.common.baselib_tmp.util.LogUtil

class FragmentNavigator(private val tags: List<String>, private val containerId: Int) {
    private fun hideFragmentsExceptCurrent(fragmentManager: FragmentManager, tag: String) {
        val transaction = fragmentManager.beginTransaction()
        // Only fragments whose tags appear in tags are hidden; any others in the container are
        // left alone. Example: with tags [a, b, c], showing b hides a and c if they are shown.
        for (index in tags.indices) {
            if (tags[index] == tag) {
                continue
            }
            //隐藏其他fragment
            val fragmentByTag = fragmentManager.findFragmentByTag(tags[index])
            if (fragmentByTag != null) {
                if (!fragmentByTag.isHidden) {
                    transaction.hide(fragmentByTag)
                }
            }
        }

        transaction.commitAllowingStateLoss()

    }


    fun navigateByTag(fragmentManager: FragmentManager, tag: String, getFragmentInstance: () -> Fragment) {
        LogUtil.i(TAG, "navigateByTag -> tag = $tag")
        val fragment = fragmentManager.findFragmentByTag(tag)
            ?: getFragmentInstance().also {
                LogUtil.i(TAG, "navigateByTag -> getFragmentInstance: tag = $tag")
            }
        //当该fragment已经是显示着的,就不再显示
        if (fragment.isVisible) {
            return
        }
        LogUtil.i(TAG, "navigateByTag -> fragment.isAdded: ${fragment.isAdded}")

        LogUtil.i(TAG, "navigateByTag -> fragmentManager.findFragmentByTag(tag): ${fragmentManager.findFragmentByTag(tag)}")
        //当该fragment未被添加并且外部也未添加该fragment时
        if (!fragment.isAdded && fragmentManager.findFragmentByTag(tag) == null) {
            val addTransaction = fragmentManager.beginTransaction()
            addTransaction.add(containerId, fragment, tag)
            addTransaction.commitAllowingStateLoss()
        }
        hideFragmentsExceptCurrent(fragmentManager, tag)
        val transaction = fragmentManager.beginTransaction()
        transaction.show(fragment).commitAllowingStateLoss()
    }

    companion object{
        private const val TAG = "FragmentNavigator"
    }
}
