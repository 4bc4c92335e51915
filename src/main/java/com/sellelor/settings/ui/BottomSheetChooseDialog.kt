/*
 * Bottom-sheet fragment that lists the options of one SettingItem and reports the user's pick to
 * its owner. newInstance stores the item in the arguments, onCreate reads it back, and
 * onViewCreated fills the title, wires cancel and hands the options to a BottomSheetAdapter. The
 * adapter calls back onSelectChanged with a row position. Language items go to onSpecialChanged;
 * multi-select items toggle in place; other items are checked alone and close the sheet. Every
 * non-language pick ends in onCommonChanged on the caller-set sheetChooseCallback.
 */
package com.sellelor.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sellelor.common.popup.impl.adapter.QSDividerItemDecoration
import com.sellelor.settings.R
import com.sellelor.settings.adapter.BottomSheetAdapter
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetChooseDialog : BottomSheetDialogFragment(), BottomSheetAdapter.SheetSelectCallback {
    companion object {
        private const val SETTINGS = "settings"

        /**
         * The item goes into the arguments Bundle rather than a field, because Fragment arguments
         * are kept when the fragment is recreated.
         */
        fun newInstance(settings: SettingItem): BottomSheetChooseDialog {
            val args = Bundle()
            args.putSerializable(SETTINGS, settings)
            return BottomSheetChooseDialog().apply {
                arguments = args
            }
        }
    }

    /**
     * Set only in onViewCreated, so selection callbacks before that point find null and do
     * nothing.
     */
    private var sheetAdapter: BottomSheetAdapter? = null

    private var confSetting: SettingItem? = null

    var sheetChooseCallback: SheetChooseCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-SettingItem argument leaves confSetting null; the title is then empty
        // and the list is empty.
        arguments?.getSerializable(SETTINGS)?.let {
            if (it is SettingItem) {
                this.confSetting = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.st_setting_bottom_sheet_dialog, container, false)
    }

    /**
     * The position is the adapter's row index; an index with no item is ignored.
     */
    override fun onSelectChanged(position: Int) {
        sheetAdapter?.getItem(position)?.let { item ->
            if (confSetting?.type == ISettingItem.Type.LANGUAGE) {
                // 语言设置
                sheetChooseCallback?.onSpecialChanged(item)
                // The language path closes the sheet without changing any checked state and never
                // calls onCommonChanged.
                dismiss()
            } else {
                if (confSetting?.multiSelect == true) {
                    // 多选设置
                    item.isChecked = !item.isChecked
                    sheetAdapter?.notifyItemChanged(position)
                } else {
                    // 单选设置
                    val itemCount = sheetAdapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        // Single-select clears every other option; with three rows and position 1
                        // the flags become false, true, false.
                        for (i in 0 until itemCount) {
                            sheetAdapter?.getItem(i)?.isChecked = i == position
                        }
                    }
                    // The whole list is redrawn because up to every row's checked state may have
                    // changed.
                    sheetAdapter?.notifyDataSetChanged()
                    dismiss()
                }

                // In single-select mode this runs after dismiss was requested, still with the
                // tapped option.
                sheetChooseCallback?.onCommonChanged(item)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. It clears the Material
        // bottom-sheet container's background so the inflated layout's own background shows.
        val view = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)
        view?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.gnet_conf_setting_bottom_sheet_title).text = confSetting?.name
        requireView().findViewById<TextView>(R.id.gnet_conf_setting_bottom_sheet_cancel)
            .setOnClickListener { dismiss() }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.gnet_conf_setting_bottom_sheet_recycler)
        recyclerView.addItemDecoration(QSDividerItemDecoration(requireContext(), 1, R.drawable.st_setting_select_divider, 0))
        recyclerView.layoutManager = LinearLayoutManager(context)
        sheetAdapter = BottomSheetAdapter()
        recyclerView.adapter = sheetAdapter
        // The callback is attached before the options are set, so rows are bound with a listener
        // already in place.
        sheetAdapter?.sheetSelectCallback = this
        // Null options become an empty list, so the sheet still opens with no rows.
        sheetAdapter?.setOptions((confSetting?.options) ?: mutableListOf())
    }

    interface SheetChooseCallback {

        /**
         * 回调普通设置项的更改
         */
        fun onCommonChanged(item: SettingItem)

        /**
         * 回调特殊设置项的更改，语言设置等
         */
        fun onSpecialChanged(item: SettingItem)
    }
}
