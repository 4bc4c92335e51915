package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.SignInfo

/**
 * Sign-in dialogs on the interaction target: the sign-in started, and it ended.
 */
internal object SignHelper {

    fun showSignDialog(activity: AppCompatActivity, sign: SignInfo) {
        SignDialogAction(sign).invoke(activity)
    }

    fun showStopSignDialog(activity: AppCompatActivity, block: (() -> Unit)?) {
        StopSignDialogAction.invoke(activity)
        block?.invoke()
    }
}
