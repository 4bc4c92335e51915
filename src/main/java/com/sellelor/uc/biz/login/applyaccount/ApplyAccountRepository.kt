/*
 * Keeps this device's account applications as one JSON list in a string preference, and starts the
 * server request for the application URL. saveAccount reads the whole list, appends and writes it
 * back; isDuplicateAccount reads it and checks the newest matching entry. Every read goes through
 * loadLocalAccounts, and empty or unparsable storage counts as an empty list.
 */
package com.sellelor.uc.biz.login.applyaccount

import android.text.TextUtils
import com.sellelor.uc.activity.ItemCallback
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.DateTimeUtil
import com.sellelor.uc.base.util.ExecutorUtil
import com.sellelor.uc.base.util.PreferenceDelegateFactory
import com.sellelor.uc.base.util.VerifyUtil
import com.google.gson.Gson

object ApplyAccountRepository {

    /**
     * 账号申请
     *
     * @param onTaskFinishListener 获取"账号申请"任务执行结果的监听器
     */
    fun fetchAccounts(onTaskFinishListener: ItemCallback<ReturnMessage>) {
        // The request runs in ApplyAccountQueryTask on ExecutorUtil, and the result reaches the
        // listener from that task's thread.
        ExecutorUtil.execute(
            ApplyAccountQueryTask(
                onTaskFinishListener
            )
        )
    }

    /**
     * 保存账号(追加模式)
     *
     * @param account 账号对象
     */
    fun saveAccount(account: ApplyAccount): Unit {
        // 加载本地已申请账号列表
        val localAccounts = loadLocalAccounts().toMutableList()
        // Entries are only appended, never replaced, so the same account applied twice is kept
        // twice; if serialization fails nothing is written and the stored list stays as it was.
        localAccounts.add(account)
        try {
            // 列表转JSON串, 并保存
            val json = Gson().toJson(localAccounts)
            setStoredAccountsJson(json)
            LogUtil.info("ApplyAccountRepo", "insertAccount -> success, account = $account")
        } catch (t: Throwable) {
            LogUtil.error("ApplyAccountRepo", "insertAccount -> failed, $t")
        }
    }

    /**
     * 判断账号(输入内容)是否重复申请
     *
     * @param input 账号输入内容(邮箱、手机号、用户名)
     * @return 是否重复申请
     */
    fun isDuplicateAccount(input: String): Boolean {
        val isDuplicate = loadLocalAccounts()
            .asSequence()
            .filter {
                val curInput = input
                // The input's kind picks the field: an email-looking input matches only email, a
                // phone-looking one only phone, anything else only name.
                when {
                    // 邮箱
                    VerifyUtil.isEmail(curInput) -> {
                        it.email == curInput
                    }
                    // 手机号
                    VerifyUtil.isPhone(curInput) -> {
                        it.phone == curInput
                    }
                    // 用户名
                    else -> {
                        it.name == curInput
                    }
                }
            }
            // 按申请时间降序
            .sortedWith(ApplyAccountTimeComparator())
            .firstOrNull()
            ?.let {
                // 当天申请 即视为不允许再提交
                DateTimeUtil.isSameDate(System.currentTimeMillis(), it.timestamp)
            } ?: false
        LogUtil.info("ApplyAccountRepo", "isReduplicativeAccount -> result = $isDuplicate, input = $input")
        return isDuplicate
    }

    /**
     * 加载所有本地账号信息
     */
    private fun loadLocalAccounts(): List<ApplyAccount> {
        var localAccounts: List<ApplyAccount> = emptyList()
        val json = getStoredAccountsJson()
        if (TextUtils.isEmpty(json)) {
            LogUtil.info("ApplyAccountRepo", "queryLocalAccounts -> list = empty")
            return localAccounts
        }
        try {
            // A parse failure leaves the empty list, so a corrupt preference reads as no accounts
            // and the next saveAccount overwrites it with just the new entry.
            localAccounts = Gson().fromJson(json, ApplyAccountListType().type)
        } catch (t: Throwable) {
            LogUtil.error("ApplyAccountRepo", "queryLocalAccounts -> $t")
        }
        LogUtil.info("ApplyAccountRepo", "queryLocalAccounts -> list = $localAccounts")
        return localAccounts
    }

    // 存储的申请账号JSON串
    private var applyAccount: String by
        PreferenceDelegateFactory.stringPreference("pref_key_apply_accounts", "")

    private fun getStoredAccountsJson(): String {
        return applyAccount
    }

    private fun setStoredAccountsJson(json: String) {
        applyAccount = json
    }
}
