/*
 * Router-registered screen that shows the folder list fragment inside a blank container layout. It
 * hands back presses to a parent activity when one exists.
 */
package com.sellelor.tudousdk.ui.folderList

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.ui.common.BaseActivity

@Route(path = "/tudou/folder/list")
class FolderListActivity : BaseActivity() {

    companion object {
        /**
         * Navigates by the same path as the Route annotation, so the two strings must change
         * together.
         */
        fun launch(context: Context) {
            ARouter.getInstance().build("/tudou/folder/list").navigation(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.td_blank_activity)
        val fragment = ARouter.getInstance().build("/tudou/folder_list_fragment").navigation() as? Fragment
        // If the router finds nothing at that path, or the result is not a Fragment, the container
        // stays empty.
        if (null != fragment) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, fragment)
                commit()
            }

        }
    }

    override fun onBackPressed() {
        if (null != parent)
            parent.onBackPressed()
        else
            super.onBackPressed()
    }
}
