/*
 * Shows one level of the settings tree in a RecyclerView and lets the user drill down or change
 * values. The level comes from an intent extra, or the root Settings when there is none.
 * updateSettings reloads the list from the group's getSettings on resume, on a local broadcast and
 * when meetingStatusResult emits. Group rows open another SettingsActivity, and options rows open
 * BottomSheetChooseDialog. Changes go to confSettingViewModel.applyConfChanges, while a language
 * pick is confirmed, saved and refreshed, then this screen finishes.
 */
package com.sellelor.settings.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sellelor.common.base.BaseMvmActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.mvvm.ext.Toasts
import com.sellelor.common.mvvm.ext.Toasts.toast
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.helper.StatusBarHelper
import com.sellelor.common.widget.view.TitleBar
import com.sellelor.settings.R
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.adapter.SettingAdapter
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem
import com.sellelor.settings.bean.setting.Settings
import com.sellelor.settings.bean.setting.general.General

class SettingsActivity : BaseMvmActivity() {
    companion object {
        private const val SETTINGS = "settings"

        /**
         * The item is read back with getSerializableExtra, so it must travel as a Serializable.
         */
        fun openSettingsDetail(context: Context, settings: ISettingItem) {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra(SETTINGS, settings)
            context.startActivity(intent)
        }
    }

    private val TAG = "SettingsActivity"

    /**
     * Created on first use and shared by the listener setup, view setup and updateSettings, so all
     * of them act on one adapter.
     */
    private val confSettingAdapter: SettingAdapter by lazy {
        SettingAdapter()
    }

    @BindViewModel
    lateinit var confSettingViewModel: SettingsViewModel

    private var confSetting: ISettingItem? = null

    override fun getLayoutId(): Int = R.layout.st_activity_setting

    override fun initData() {
        super.initData()
        intent.getSerializableExtra(SETTINGS)?.let {
            // The cast throws ClassCastException if the extra is not an ISettingItem.
            this.confSetting = it as ISettingItem
            findViewById<TitleBar>(R.id.gnet_conf_setting_title_bar).setTitle(it.getSettingName().toString())
        } ?: let {
            this.confSetting = Settings()
            findViewById<TitleBar>(R.id.gnet_conf_setting_title_bar).setTitle(this.confSetting?.getSettingName()
                .toString())
        }
    }

    override fun initListener() {
        super.initListener()
        confSettingAdapter.setConfSettingCallBack(object : SettingAdapter.ConfSettingCallBack {
            override fun onSettingChanged(confSetting: SettingItem) {
                LogUtil.i(TAG, "onSettingChanged: ${confSetting.key} - ${confSetting.value}")
                confSettingViewModel.applyConfChanges(confSetting)
            }

            // Only GROUP and OPTIONS rows react to clicks; all other types are ignored here.
            override fun onSettingClicked(position: Int) {
                confSettingAdapter.getItem(position)?.let { item ->
                    when (item.getItemType()) {
                        ISettingItem.Type.GROUP -> {
                            // Each group opens a new stacked activity, so going back returns to
                            // the parent level.
                            openSettingsDetail(this@SettingsActivity, item)
                        }

                        ISettingItem.Type.OPTIONS -> {
                            showConfSettingChooseDialog(position)
                        }

                        else -> {}
                    }
                }
            }
        })

        findViewById<TitleBar>(R.id.gnet_conf_setting_title_bar).setBackBtnClickListener {
            onBackPressed()
        }
    }

    /**
     * 显示设置项选择框
     *
     * @param position 选择项所在位置
     */
    private fun showConfSettingChooseDialog(position: Int) {
        // Returns quietly when the position has no item; a row that is not a SettingItem throws
        // ClassCastException.
        val item = confSettingAdapter.getItem(position)?.let { it as SettingItem } ?: return
        // disableClick is checked before enabled, so a row with both flags shows only the first
        // toast.
        if (item.disableClick) {
            showToast(R.string.gnet_setting_admin_allow)
            return
        }
        if (!item.enabled) {
            showToast(R.string.gnet_setting_before_meeting)
            return
        }
        val options = item.options
        // Nothing opens when the item has no options.
        if (options.isNullOrEmpty()) return
        val bottomSheetDialogFragment = BottomSheetChooseDialog.newInstance(item)
        bottomSheetDialogFragment.sheetChooseCallback = object : BottomSheetChooseDialog.SheetChooseCallback {
            // Applies the row's own item rather than the chosen option, then redraws only that
            // row.
            override fun onCommonChanged(configSetting: SettingItem) {
                confSettingViewModel.applyConfChanges(item)
                confSettingAdapter.notifyItemChanged(position)
            }

            override fun onSpecialChanged(configSetting: SettingItem) {
                // Special changes other than language are ignored.
                if (item.type == ISettingItem.Type.LANGUAGE) {
                    showChangeLanguageDialog(configSetting)
                }
            }
        }
        bottomSheetDialogFragment.show(supportFragmentManager, bottomSheetDialogFragment::class.simpleName)
    }

    private fun showChangeLanguageDialog(item: SettingItem) {
        // Stops early when the chosen option maps to the current language. A null lookup also
        // shows no popup.
        val language = General.findLanguage(item.positiveValue)
        if (SettingsApi.getLanguage() == language) return
        language?.let {
            GNetPopup.Builder(this).asConfirm(
                getString(R.string.gnet_setting_tip_language),
                getString(R.string.gnet_setting_tip_language_restart)
            ) {
                changeLanguage(it)
            }?.show()
        }
    }

    /**
     * The language is saved before the refresh, and the screen finishes afterwards.
     */
    private fun changeLanguage(language: String) {
        SettingsApi.saveLanguage(language)
        SettingsApi.refreshLanguage()
        finish()
    }

    override fun initView() {
        super.initView()
        // The receiver property is declared lower down but is set at construction, so it exists
        // here; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            settingRefreshReceiver, IntentFilter("BROADCAST_REFRESH_SETTING_UI")
        )
        val recyclerView = findViewById<RecyclerView>(R.id.gnet_conf_setting_recycler)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = confSettingAdapter
    }

    override fun initWidows() {
        StatusBarHelper.translucent(this, ResUtils.getColor(this, R.color.gnet_white))
        StatusBarHelper.setStatusBarLightMode(this)
    }

    override fun dataObserver() {
        super.dataObserver()
        // Any meeting status update rebuilds the list, whatever value it carries.
        confSettingViewModel.meetingStatusResult.observe(this) {
            updateSettings()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(settingRefreshReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so values changed on a child screen show when returning here.
        updateSettings()
    }

    /**
     * 刷新广播接收器
     */
    private val settingRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateSettings()
        }
    }

    /**
     * 更新设置列表
     */
    private fun updateSettings() {
        // The view model's current setting is updated first and then read back, falling back to
        // the local item if it is null. The cast throws ClassCastException when the item is not an
        // AbsSettingGroup.
        confSetting?.let {
            confSettingViewModel.currentConfSetting = it
            confSettingAdapter.setData(
                (confSettingViewModel.currentConfSetting ?: it).let { setting ->
                    (setting as AbsSettingGroup).getSettings()
                }
            )
        }
    }

    override fun showToast(resId: Int) {
        this.toast(resId)
    }
}
