/*
 * Shows a bottom sheet dialog that, each time it starts, is sized to its content and opened fully
 * expanded, and tells an optional listener when it is dismissed. Callers set the listener, which
 * runs after the framework's own dismiss work.
 */
package com.cydelix.meeting.team.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cydelix.tangmeeting.R

open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    var listener: OnDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss, so the fragment's own dismissal finishes first; a null
        // listener is skipped.
        listener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        // If the sheet container is not found, the sheet keeps its default height and state.
        val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (layout != null) {
            val params = layout.layoutParams as CoordinatorLayout.LayoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams = params

            mBehavior = BottomSheetBehavior.from(layout)
            // Expanded so the whole sheet shows at once instead of stopping at a collapsed peek
            // height.
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
