package com.sellelor.interaction.ui.dialog.redpacket

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.util.dp2px

/**
 * Chooses the red packet type for RedPacketActivity: 1 normal (same amount each), 2 lucky (random amounts);
 * the choice goes to packetTypeLiveData.
 */
class SelectPacketTypeDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BaseBottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(option(R.string.normal_packet, 1))
            addView(option(R.string.lucky_packet, 2))
        }
    }

    private fun option(textId: Int, type: Int) = TextView(requireContext()).apply {
        setText(textId)
        gravity = Gravity.CENTER
        val pad = dp2px(context, 16)
        setPadding(pad, pad, pad, pad)
        setOnClickListener {
            RealInteraction.packetViewModel.packetTypeLiveData.value = type
            dismiss()
        }
    }
}
