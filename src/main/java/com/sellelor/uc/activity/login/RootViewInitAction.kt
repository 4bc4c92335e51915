/*
 * Rx action that hides the soft keyboard for the common root view of PreLoginActivity on each
 * emission; the emitted value is ignored.
 */
package com.sellelor.uc.activity.login

import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.uc.R
import rx.functions.Action1

internal class RootViewInitAction(private val activity: PreLoginActivity) : Action1<Void?> {
    override fun call(t: Void?) {
        with(activity) {
            PreLoginActivity.hideKeyboard(this, findViewById<ConstraintLayout>(R.id.common_root_view))
        }
    }
}
