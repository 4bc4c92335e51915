/*
 * Stores every account application as one JSON list in a preference string and checks whether an
 * input was already applied for today. insertAccount reads the whole list, appends one entry and
 * writes it back. isReduplicativeAccount reads the same list, matches entries by email, phone or
 * name, takes the newest and compares its day with now. loadUserInfo fetches user info off the
 * caller's thread and hands the result to a callback.
 */
package com.sellelor.uc.biz.login.applyaccount

import android.text.TextUtils
import com.sellelor.uc.activity.ResultCallback
import com.sellelor.uc.base.common.OperationResult
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.AsyncExecutor
import com.sellelor.uc.base.util.DateTimeUtil
import com.sellelor.uc.base.util.PrefDelegates
import com.sellelor.uc.base.util.ValidateUtil
import com.sellelor.uc.v.UserManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ApplyAccountRepo {

    /**
     * The whole list lives in this one string; an empty value means nothing has been stored yet.
     */
    private var applyAccount: String by PrefDelegates.string("pref_key_apply_accounts", "")


    /**
     * 查询本地申请账号的缓存
     */
    private fun queryLocalAccounts(): List<ApplyAccount> {
        var list = emptyList<ApplyAccount>()
        val jsonStr = applyAccount
        if (TextUtils.isEmpty(jsonStr)) {
            LogUtil.i("ApplyAccountRepo", "queryLocalAccounts -> list = empty")
            return list
        }
        // Malformed JSON is only logged, so callers get an empty list instead of an exception.
        try {
            val type = AccountListTypeToken()
            list = Gson().fromJson(jsonStr, type.type)
        } catch (e: Throwable) {
            LogUtil.warn("ApplyAccountRepo", "queryLocalAccounts -> $e")
        }
        LogUtil.i("ApplyAccountRepo", "queryLocalAccounts -> list = $list")
        return list
    }


    /**
     * 获取服务器上的userInfo
     */
    fun loadUserInfo(onTaskFinishListener: ResultCallback<OperationResult>) {
        AsyncExecutor.execute {
            val result = UserManager.getInstance().userInfo
            // The callback is invoked from inside the executor task.
            onTaskFinishListener.onResult(result)
        }
    }


    fun insertAccount(account: ApplyAccount) {
        // Entries are appended, never merged, so the same input can appear several times.
        val list = queryLocalAccounts().toMutableList()
        list.add(account)
        try {
            val jsonStr = Gson().toJson(list)
            applyAccount = jsonStr
            LogUtil.i("ApplyAccountRepo", "insertAccount -> success, account = $account")
        } catch (e: Throwable) {
            LogUtil.warn("ApplyAccountRepo", "insertAccount -> failed, $e")
        }
    }


    /**
     * [input]今天是否已经申请过
     */
    fun isReduplicativeAccount(input: String): Boolean {
        val data = queryLocalAccounts()
            .asSequence()
            .filter {
                // The input's shape picks the field: email is tried first, then phone, otherwise
                // name.
                when {
                    ValidateUtil.isEmail(input) -> it.email == input
                    ValidateUtil.isPhone(input) -> it.phone == input
                    else -> it.name == input
                }
            }
            .sortedWith(TimestampDescComparator())
            .firstOrNull()
        // No match yields false; otherwise only the newest match's timestamp is compared with
        // today.
        val result =
            data?.let { DateTimeUtil.isSameDay(System.currentTimeMillis(), data.timestamp) }
                ?: false
        LogUtil.i("ApplyAccountRepo", "isReduplicativeAccount -> result = $result, input = $input")
        return result
    }


    private class TimestampDescComparator : Comparator<ApplyAccount> {
        override fun compare(o1: ApplyAccount, o2: ApplyAccount): Int {
            // Negating orders larger timestamps first, e.g. 200 before 100.
            return compareValues(-o1.timestamp, -o2.timestamp)
        }
    }

    /**
     * The subclass keeps the generic element type so Gson builds ApplyAccount objects.
     */
    private class AccountListTypeToken : TypeToken<List<ApplyAccount>>()

}
