/*
 * Shows a screen with one button; each click builds a ResultDialog with a fixed image, prize texts
 * and a contact-host action, and shows it through the activity's fragment manager.
 */
package com.sellelor.interaction.ui

import android.os.Bundle
import android.widget.Button
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.interaction.R
import com.sellelor.interaction.ui.dialog.ResultDialog

class MainActivity: BaseSkinCompactActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        findViewById<Button>(R.id.text_btn).setOnClickListener {
            // needContactHost(true) makes the action button call RealInteraction.contactHost after
            // dismissing the dialog. The dialog is shown under its class's simple name as the
            // fragment tag.
            ResultDialog.Builder()
                .setImageResource(R.drawable.gnet_img_answer_error)
                .setTitleMain("恭喜你中奖啦")
                .setTitleSecondary("你抽中了一等奖")
                .setActionText("联系主持人")
                .needContactHost(true)
                .build()
                .show(supportFragmentManager, ResultDialog::class.java.simpleName)
        }
    }


}
