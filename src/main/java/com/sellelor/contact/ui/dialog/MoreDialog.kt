package com.sellelor.contact.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.contact.Id
import com.sellelor.contact.Layout

@SuppressLint("ViewConstructor")
class MoreDialog(context: Context,
                 var showSyncBtn: Boolean,
                 private val click: MoreListener)
    : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = Layout.dialog_more

    /**
     * Rotation closes the popup without notifying the listener.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        //旋转屏幕的时候将Popup关闭
        if (isShown) {
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Exactly one of sync and sync_cancel is shown, chosen once here; changing showSyncBtn
        // later does not update the views.
        if (showSyncBtn) {
            findViewById<TextView>(Id.sync).visibility = View.VISIBLE
            findViewById<TextView>(Id.sync_cancel).visibility = View.GONE
        } else {
            findViewById<TextView>(Id.sync).visibility = View.GONE
            findViewById<TextView>(Id.sync_cancel).visibility = View.VISIBLE
        }

        // Every listener call below comes after dismiss(), so callbacks run once closing has
        // begun.
        findViewById<TextView>(Id.sync).setNoDoubleClickListener {
            dismiss()
            click.onSyncClicked()
        }

        findViewById<TextView>(Id.sync_cancel).setNoDoubleClickListener {
            dismiss()
            click.onSyncCancelClicked()
        }

        // Delete does not dismiss. It swaps the options for the confirm layout, and only confirm
        // reports onConfirmClicked.
        findViewById<TextView>(Id.delete).setNoDoubleClickListener {
            findViewById<LinearLayout>(Id.option_layout).visibility = View.GONE
            findViewById<LinearLayout>(Id.delete_confirm_layout).visibility = View.VISIBLE
            findViewById<TextView>(Id.confirm).visibility = View.VISIBLE
        }
        findViewById<TextView>(Id.confirm).setNoDoubleClickListener {
            dismiss()
            click.onConfirmClicked()
        }

        findViewById<TextView>(Id.cancel).setNoDoubleClickListener {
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
