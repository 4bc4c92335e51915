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

    private var containerId = View.NO_ID

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container_id", containerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerId = savedInstanceState?.getInt("container_id", View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        val fragment = ARouter.getInstance().build("/tudou/folder_list_fragment").navigation() as? Fragment
        if (fragment != null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }
}
