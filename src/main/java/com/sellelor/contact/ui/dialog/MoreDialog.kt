/*
 * Bottom popup offering sync, cancel-sync, a two-step delete and a cancel button. showSyncBtn
 * decides which one of the sync and sync_cancel buttons is shown. Tapping delete does not close
 * the popup; it swaps the option layout for a confirmation layout, and only confirm reports the
 * deletion. The sync, cancel-sync, confirm and cancel buttons each dismiss the popup and then call
 * their MoreListener method. Rotating the screen dismisses it without any callback.
 */
package com.sellelor.contact.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.contact.R

@SuppressLint("ViewConstructor")
class MoreDialog(context: Context,
                 var showSyncBtn: Boolean,
                 private val click: MoreListener)
    : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_more

    override fun onConfigurationChanged(newConfig: Configuration?) {
        //旋转屏幕的时候将Popup关闭
        if (isShown) {
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Only one of the two sync buttons is ever visible, so only one of onSyncClicked and
        // onSyncCancelClicked can fire per showing.
        if (showSyncBtn) {
            findViewById<TextView>(R.id.sync).visibility = View.VISIBLE
            findViewById<TextView>(R.id.sync_cancel).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.sync).visibility = View.GONE
            findViewById<TextView>(R.id.sync_cancel).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.sync).setNoDoubleClickListener {
            dismiss()
            click.onSyncClicked()
        }

        findViewById<TextView>(R.id.sync_cancel).setNoDoubleClickListener {
            dismiss()
            click.onSyncCancelClicked()
        }

        // The first delete tap only changes which views are shown, and nothing is reported yet.
        findViewById<TextView>(R.id.delete).setNoDoubleClickListener {
            findViewById<LinearLayout>(R.id.option_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.delete_confirm_layout).visibility = View.VISIBLE
            // confirm is shown explicitly because its listener is the only path to
            // onConfirmClicked.
            findViewById<TextView>(R.id.confirm).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.confirm).setNoDoubleClickListener {
            dismiss()
            click.onConfirmClicked()
        }

        // Reports only onCancelBtnClicked, with no sync or delete callback.
        findViewById<TextView>(R.id.cancel).setNoDoubleClickListener {
            dismiss()
            click.onCancelBtnClicked()
        }
    }

    interface MoreListener {
        fun onSyncCancelClicked()
        fun onSyncClicked()

        fun onConfirmClicked()
        fun onCancelBtnClicked()
    }
}
