package com.sellelor.tudouservice.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The tasks' entry screen (the main screen's Tasks tab, and the calendar-SDK front's "task"
 * button): hosts the task folder list registered at "/tudou/folder_list_fragment".
 */
class TudouActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val fragment = ARouter.getInstance().build("/tudou/folder_list_fragment").navigation() as? Fragment
        if (fragment != null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }
}
