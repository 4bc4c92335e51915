/*
 * Shows a phone-number setting row with country code, area code and number, and writes edits back
 * into the item's value2 as a JSON object with the keys country_code, area_code and phone_number.
 * bind clears the cached codes only when the row receives a different item. It fills them from
 * value2 where they are still empty and wires the focus, clear and text listeners that keep
 * areaCode and phoneNumber in step with the fields. autoSubmit compares the three fields with
 * value2; on a difference it rewrites value2 and reports the item through confSettingCallBack when
 * the item is enabled and clickable. It runs after a country pick, after the Done key on the
 * number field and in onSoftKeyboardHide.
 */
package com.sellelor.settings.adapter.holder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.sellelor.common.utils.LogUtil
import com.sellelor.settings.R
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem
import com.sellelor.settings.ui.SettingsActivity
import org.json.JSONObject

/**
 *  @description：号码设置项ViewHolder
 */
open class SettingNumberVH(parent: ViewGroup, viewType: Int) : BaseVH(parent, viewType), View.OnClickListener {

    private val selectNameTv: TextView = itemView.findViewById(R.id.gnet_conf_setting_name)//选择名称
    private val countryTv: TextView = itemView.findViewById(R.id.country)//国家码
    private val areaEt: TextView = itemView.findViewById(R.id.area)//区号
    private val numberEt: TextView = itemView.findViewById(R.id.number)//电话号码
    private val areaClearBtn = itemView.findViewById<ImageView>(R.id.areaClearBtn)//区号 显示或清空
    private val numberClearBtn = itemView.findViewById<ImageView>(R.id.numberClearBtn)//号码 显示或清空
    private val dividerView = itemView.findViewById<View>(R.id.gnet_conf_setting_divider)//分割线

    /**
     * Kept across rebinds of the same item so that a code picked through chooseAreaCode survives;
     * bind clears it when it receives a different item.
     */
    var countryCode = ""//国家编码
    private var areaCode = ""
    private var phoneNumber = ""
    /**
     * Set by autoSubmit and by the country picker callback; true when the shown fields differ from
     * what value2 holds.
     */
    var valueChanged = false//value是否发生变化

    /**
     * 自动提交更改
     */
    fun autoSubmit() {
        LogUtil.d("GNet_SETTINGS", "check autoSubmit .........")
        // bind stores the item in the tag; if no SettingItem has been bound, nothing happens.
        val itemData = itemView.tag
        if (itemData is SettingItem) {
            try {
                // optString gives "" for missing keys, so with value2 empty every stored part is
                // ""; a row showing the default +86 then counts as changed and gets saved.
                val jsonObject = getJsonObject(itemData.value2)

                //检查数值是否发生改变
                valueChanged =
                    countryTv.text.toString() != jsonObject.optString("country_code")
                            || areaEt.text.toString() != jsonObject.optString("area_code")
                            || numberEt.text.toString() != jsonObject.optString("phone_number")
            } catch (e: Throwable) {
                e.printStackTrace()
                // A value2 that is not valid JSON counts as changed, so it is replaced by a fresh
                // object built from the fields.
                valueChanged = true
            }
            if (valueChanged) {
                LogUtil.d("GNet_SETTINGS", "do autoSubmit .........")
                val jsonObject = JSONObject()
                jsonObject.put("country_code", countryTv.text.toString())
                jsonObject.put("area_code", areaEt.text.toString())
                jsonObject.put("phone_number", numberEt.text.toString())
                // value2 is rewritten even when the callback below is skipped, so the holder's
                // item keeps the field text either way.
                itemData.value2 = jsonObject.toString()
                if (itemData.enabled && !itemData.disableClick) {
                    // 通知页面数据变更
                    confSettingCallBack?.onSettingChanged(itemData)
                }
            }
        }
    }

    /**
     * Null or empty text gives an empty object; other text is parsed and throws JSONException if
     * it is not JSON, which both callers catch.
     */
    private fun getJsonObject(value2: String?): JSONObject {
        return if (value2.isNullOrEmpty()) JSONObject() else JSONObject(value2)
    }

    override fun bind(item: ISettingItem?) {
        super.bind(item)

        // 保存数据, 供自动提交时使用
        if (itemView.tag !== item) {
            // Identity check: a recycled holder given another item drops the old item's cached
            // codes, while a rebind of the same item keeps edits in progress ahead of the stored
            // value2.
            countryCode = ""
            areaCode = ""
            phoneNumber = ""
        }
        itemView.tag = item
        val settingItem = item as SettingItem
        selectNameTv.text = settingItem.name
        dividerView.visibility =
            if (settingItem.showDivider) View.VISIBLE else View.GONE
        // 回调事件设置
        itemView.setOnClickListener(this)
        countryTv.isEnabled = settingItem.enabled && !settingItem.disableClick
        areaEt.isEnabled = settingItem.enabled && !settingItem.disableClick
        numberEt.isEnabled = settingItem.enabled && !settingItem.disableClick

        //value2数据解析
        if (settingItem.value2.isNotEmpty()) {
            try {
                val jsonObject = getJsonObject(settingItem.value2)
                // Only empty caches are filled from value2, so text typed or picked since the last
                // bind wins over the stored value.
                if (countryCode.isEmpty()) {
                    countryCode = jsonObject.optString("country_code")
                }
                if (areaCode.isEmpty()) {
                    areaCode = jsonObject.optString("area_code")
                }
                if (phoneNumber.isEmpty()) {
                    phoneNumber = jsonObject.optString("phone_number")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        //设置默认值
        countryTv.text = countryCode.ifEmpty { "+86" }
        // Only the display falls back to +86 and countryCode stays empty, but autoSubmit reads the
        // field text and so would save +86.
        areaEt.text = areaCode
        numberEt.text = phoneNumber

        // Clear buttons start hidden and show only while their field has focus; the watchers below
        // also hide them once the field becomes empty.
        areaClearBtn.visibility = View.GONE
        areaEt.setOnFocusChangeListener { _, hasFocus ->
            areaClearBtn.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        numberClearBtn.visibility = View.GONE
        numberEt.setOnFocusChangeListener { _, hasFocus ->
            numberClearBtn.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        areaEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                areaClearBtn.visibility =
                    if (areaEt.hasFocus() && !areaEt.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })
        numberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                numberClearBtn.visibility =
                    if (numberEt.hasFocus() && !numberEt.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })
        areaClearBtn.setOnClickListener {
            // Setting empty text fires the watchers, which hide this button and reset areaCode to
            // "".
            areaEt.text = ""
        }
        numberClearBtn.setOnClickListener {
            numberEt.text = ""
        }
        // The view's context is cast to SettingsActivity; chooseAreaCode hands back the picked
        // code, and autoSubmit runs only when it differs from the cached one.
        countryTv.setOnClickListener { view ->
            // 选择区号
            (view.context as SettingsActivity).chooseAreaCode {
                valueChanged = countryCode != it
                countryCode = it
                countryTv.text = countryCode
                if (valueChanged) {
                    //值发生变化, 自动提交
                    autoSubmit()
                }
            }
        }
        // These watchers keep areaCode and phoneNumber equal to the field text, so the next bind
        // of the same item restores what was typed rather than value2.
        areaEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                areaCode = editable.toString()
            }
        })
        numberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                phoneNumber = editable.toString()
            }
        })

        // 点击键盘完成按钮时自动提交号码数据
        itemView.findViewById<EditText>(R.id.number).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                autoSubmit()
            }
            // Returning false leaves the IME action's default handling in place after the submit.
            return@setOnEditorActionListener false
        }
    }

    override fun onClick(view: View?) {
        // The callback gets the row's layout position, not the item itself.
        confSettingCallBack?.onSettingClicked(layoutPosition)
    }

    override fun onSoftKeyboardHide() {
        LogUtil.d("GNet_SETTINGS", "onSoftKeyboardHide .........")
        // Hiding the keyboard is another trigger, so edits in the area field, which has no Done
        // handler, get submitted too.
        autoSubmit()
    }
}
