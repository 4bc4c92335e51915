/*
 * Stateless singleton cancel handler that does nothing when the popup is cancelled.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnCancelListener

object DataObserver6EmptyOnCancel13 : OnCancelListener {

    override fun onCancel() {
    }
}
