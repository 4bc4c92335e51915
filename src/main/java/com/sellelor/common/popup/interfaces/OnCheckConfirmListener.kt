/*
 * Callback that confirms an action and passes along a checked state.
 */
package com.sellelor.common.popup.interfaces

interface OnCheckConfirmListener {
    fun onConfirm(isChecked: Boolean)
}
