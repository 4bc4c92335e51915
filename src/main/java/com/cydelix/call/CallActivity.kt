/*
 * A dial-pad screen that collects a country code, an optional area prefix, a local number and an
 * extension, checks them, and hands the composed number back to the caller as the "PhoneNum"
 * result extra. The soft keyboard is turned off, so all input comes from on-screen keys that
 * insert their tag at the cursor of whichever field has focus. Each edit of the prefix or number,
 * and each new country code, reruns matchUser, which asks the contacts module for a user with that
 * mobile and shows their name. The screen registers with the WaitingRoomService in initView and
 * unregisters in onDestroy, and it closes itself once told the user is in the waiting room.
 */
package com.cydelix.call

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.popup.util.KeyboardUtils
import com.cydelix.TangSdkApp
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.meeting.waiting.WaitingRoomServiceListener
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R

class CallActivity : BaseSkinCompactActivity(), WaitingRoomServiceListener {

    override fun getLayoutId() = R.layout.gnet_activity_call

    /**
     * The list order (prefix, number, extension) sets the focus cycle in nextClick, and
     * getFocusEdit checks the fields in this order.
     */
    private val inputViews: List<EditText> by lazy {
        listOf(
            findViewById<EditText>(R.id.tv_dailing_area),
            findViewById<EditText>(R.id.tv_dailing_number),
            findViewById<EditText>(R.id.tv_dailing_ext)
        )
    }

    override fun initView() {
        super.initView()
        // With the system keyboard off, only numClick, numDelete and the long-press clear can
        // change these fields.
        KeyboardUtils.disableSoftInputMethod(findViewById<EditText>(R.id.tv_dailing_area))
        KeyboardUtils.disableSoftInputMethod(findViewById<EditText>(R.id.tv_dailing_number))
        KeyboardUtils.disableSoftInputMethod(findViewById<EditText>(R.id.tv_dailing_ext))
        hideStatusWhenLandscape()
        // Create the waiting room service on first use, then register for its events
        val serviceMap = ServiceManager.serviceMap
        // The service is created through its no-argument constructor only when the shared map has
        // none, so every screen that uses this pattern gets the same instance.
        if (serviceMap[WaitingRoomService::class.java] == null) {
            serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
        }
        (serviceMap[WaitingRoomService::class.java] as WaitingRoomService).addWaitingRoomServiceListener(this)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.gnet_call_cancel).setOnClickListener {
            finish()
        }
        // Only the prefix and number fields are watched, so typing an extension never reruns the
        // user match.
        findViewById<EditText>(R.id.tv_dailing_area).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                matchUser()
            }
        })
        findViewById<EditText>(R.id.tv_dailing_number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                matchUser()
            }

        })

        findViewById<ImageView>(R.id.image_del).setOnClickListener {
            numDelete()
        }

        findViewById<TextView>(R.id.tv_country_text).setOnClickListener {
            AreaChoiceActivity.chooseAreaCode(this)
        }

        // A long press clears the whole focused field. Returning false leaves the press
        // unconsumed, so a following delete click finds the cursor at 0 and removes nothing.
        findViewById<ImageView>(R.id.image_del).setOnLongClickListener {
            getFocusEdit()?.setText("")
            false
        }

        // If validation fails, getPhoneNumber has already shown a toast, and the screen stays open
        // with no result set.
        findViewById<ImageView>(R.id.image_dailing).setOnClickListener {
            val phoneNum = getPhoneNumber()
            if (phoneNum != null) {
                val data = Intent()
                data.putExtra("PhoneNum", phoneNum)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * This inserts the key's tag at the cursor, so with "138" and the cursor at 3, tag "0" gives
     * "1380". It does nothing when no field has focus.
     */
    fun numClick(view: View) {
        getFocusEdit()?.apply {
            val focusedCount = this.selectionStart
            this.text.insert(focusedCount, view.tag.toString())
        }
    }

    /**
     * Focus moves to the next field and wraps from the extension back to the prefix. The return
     * exits the whole method after the first focused field is handled.
     */
    fun nextClick(view: View) {
        if (getFocusEdit() != null) {
            inputViews.forEachIndexed { index, editText ->
                if (editText.hasFocus()) {
                    if (index < inputViews.size - 1) {
                        inputViews[index + 1].requestFocus()
                    } else {
                        inputViews[0].requestFocus()
                    }
                    return
                }
            }
        }
    }

    private fun getFocusEdit(): EditText? {
        return inputViews.firstOrNull { it.hasFocus() }
    }

    /**
     * For "+86" with no prefix, the number must be exactly 11 characters, so "12345678901" yields
     * "+8612345678901". For other country codes, any non-empty number is accepted.
     */
    private fun getPhoneNumber(): String? {
        val area = findViewById<TextView>(R.id.tv_country_text).text.toString()
        val prefixNum = findViewById<EditText>(R.id.tv_dailing_area).text.toString()
        val phoneNum = findViewById<EditText>(R.id.tv_dailing_number).text.toString()
        val ext = findViewById<EditText>(R.id.tv_dailing_ext).text.toString()

        if (area != "+86") {
            if (phoneNum.isEmpty()) {
                val tip = resources.getString(R.string.gnet_input_phone_number_err_tip)
                showToast(tip)
                return null
            }
        } else if (prefixNum.isEmpty()) {
            if (phoneNum.length != 11) {
                val tip = resources.getString(R.string.gnet_input_phone_number_err_tip)
                showToast(tip)
                return null
            }
        } else {
            // With a prefix, the prefix needs at least 3 characters and the number 7 or 8. For
            // example, "010", "12345678" and extension "22" pass.
            if (prefixNum.length < 3 || phoneNum.length < 7 || phoneNum.length > 8) {
                val tip = resources.getString(R.string.gnet_input_phone_number_err_tip2)
                showToast(tip)
                return null
            }
        }
        // When a prefix is present, the country code is dropped and the extension is appended
        // after "#", giving "(010)12345678#22". Without a prefix, the extension is ignored.
        return if (prefixNum.isNotEmpty()) {
            if (ext.isNotEmpty()) {
                "($prefixNum)$phoneNum#$ext"
            } else {
                "($prefixNum)$phoneNum"
            }
        } else {
            "$area$phoneNum"
        }
    }

    private fun matchUser() {
        // The label is cleared first, so a name from an earlier match does not stay when the new
        // digits match no one or fall below the length threshold.
        findViewById<TextView>(R.id.tv_dailing_number_user).text = ""
        val area = findViewById<TextView>(R.id.tv_country_text).text.toString()
        val prefixNum = findViewById<EditText>(R.id.tv_dailing_area).text.toString()
        val phoneNum = findViewById<EditText>(R.id.tv_dailing_number).text.toString()
        val ext = findViewById<EditText>(R.id.tv_dailing_ext).text.toString()
        // The prefix and number are joined with no separator, so "010" and "1234567" are looked up
        // as "0101234567".
        val newMobile = if (prefixNum.isEmpty()) phoneNum else prefixNum + phoneNum
        if (prefixNum.isEmpty()) {
            // Lookup thresholds: "+86" waits for exactly 11 digits, while other country codes
            // start matching at 7.
            if (area == "+86") {
                if (phoneNum.length == 11) {
                    TangSdkApp.modules.contacts()?.matchUserByMobile(area, newMobile) {
                        findViewById<TextView>(R.id.tv_dailing_number_user).text =
                            resources.getString(R.string.gnet_input_phone_number_user, it.name)
                    }
                }
            } else {
                if (phoneNum.length >= 7) {
                    TangSdkApp.modules.contacts()?.matchUserByMobile(area, newMobile) {
                        findViewById<TextView>(R.id.tv_dailing_number_user).text =
                            resources.getString(R.string.gnet_input_phone_number_user, it.name)
                    }
                }
            }
        } else {
            if (prefixNum.isNotEmpty()) {
                // When a prefix is present, the country code is passed as empty and only the
                // combined digits identify the user.
                TangSdkApp.modules.contacts()?.matchUserByMobile("", newMobile) {
                    findViewById<TextView>(R.id.tv_dailing_number_user).text =
                        resources.getString(R.string.gnet_input_phone_number_user, it.name)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // This request code is handled as the country-code choice. A missing or empty
            // "area_code" keeps the current code and skips rematching.
            32 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.apply {
                        val areaCode = getStringExtra("area_code")
                        if (areaCode?.isNotEmpty() == true) {
                            findViewById<TextView>(R.id.tv_country_text).text = areaCode
                            matchUser()
                        }
                    }
                }
            }
        }
        // The superclass still receives every result, including request codes this screen ignores.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This deletes the single character before the cursor. At position 0, or with no focused
     * field, nothing changes.
     */
    private fun numDelete() {
        getFocusEdit()?.apply {
            val focusedCount = this.selectionStart
            if (focusedCount > 0) {
                this.text.delete(focusedCount - 1, focusedCount)
            }
        }
    }

    /**
     * This repeats the landscape status-bar rule that hideStatusWhenLandscape applies at start,
     * for rotations while the screen is open.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideStatusBar()
        } else {
            showStatusBar()
        }
    }

    override fun enableImmersionBar() = true


    override fun onDestroy() {
        // As in initView, the service is created if absent, so the cast and the listener removal
        // always have an instance to work on.
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[WaitingRoomService::class.java] == null) {
            serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
        }
        (serviceMap[WaitingRoomService::class.java] as WaitingRoomService)
            .removeWaitingRoomServiceListener(this)
        super.onDestroy()
    }

    /**
     * The screen only reacts when the user enters the waiting room. A false status leaves it open.
     */
    override fun onSelfStatusInWaitingRoom(inWaitingRoom: Boolean) {
        if (inWaitingRoom) {
            finish()
        }
    }
}
