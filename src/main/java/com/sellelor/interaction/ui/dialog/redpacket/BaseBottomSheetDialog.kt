/*
 * Shows a bottom sheet that opens fully expanded every time it starts and never rests collapsed or
 * half expanded: any move into those states is turned into a hide, which dismisses the sheet. Both
 * constructors only forward to the library dialog. All behaviour lives in onStart, which sets the
 * expanded state and then registers the callback that enforces this rule.
 */
package com.sellelor.interaction.ui.dialog.redpacket

import android.content.Context
import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BaseBottomSheetDialog : BottomSheetDialog {
    constructor(@NonNull context: Context) : super(context)
    constructor(@NonNull context: Context, @StyleRes theme: Int) : super(context, theme)


    override fun onStart() {
        super.onStart()
        val sheetBehavior = behavior
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(@NonNull bottomSheet: View, newState: Int) {
                // 折叠或半展开时直接隐藏
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(@NonNull bottomSheet: View, slideOffset: Float) {}
        })
    }
}
