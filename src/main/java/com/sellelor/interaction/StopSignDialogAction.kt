/*
 * Tells the user a sign event has ended by showing a result dialog with the sign-error image, the
 * sign-over title and a get-it action text; it does not close an open sign dialog.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.ui.dialog.ResultDialog

internal object StopSignDialogAction : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        ResultDialog.Builder()
            .setImageResource(R.drawable.gnet_img_sign_error)
            .setTitleMain(activity.getString(R.string.it_sign_over))
            .setActionText(activity.getString(R.string.get_it))
            .build()
            .show(
                activity.supportFragmentManager,
                ResultDialog::class.java.simpleName
            )
    }
}
