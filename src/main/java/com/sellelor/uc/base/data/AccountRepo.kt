/*
 * Keeps the history of signed-in accounts on top of HistoryAccountDao and wraps each result in
 * ReturnMessage codes: 0 for success, 101 for a null argument, and 158 when no row is found or
 * changed. Passwords are stored Base64-encoded. saveHistoryAccount encodes them on a clone, and
 * getAccount and getAccounts decode them back into the returned entities. The many short methods
 * at the end are aliases that only forward to these core methods.
 */
package com.sellelor.uc.base.data

import android.util.Base64
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.log.LogUtil

class AccountRepo private constructor(private val accountDao: HistoryAccountDao) {

    companion object {
        private const val TAG = "AccountRepo"

        @Volatile
        private var instance: AccountRepo? = null

        /**
         * Double-checked singleton. Only the dao passed on the first call is kept, and the dao of
         * any later call is ignored.
         */
        fun getOrCreate(accountDao: HistoryAccountDao) =
            instance ?: synchronized(this) {
                instance ?: AccountRepo(accountDao).also { instance = it }
            }
    }

    /**
     * Null or empty input is returned unchanged. Otherwise the Base64 text is decoded and its
     * bytes are read as UTF-8, so "YWJj" comes back as "abc".
     */
    private fun decodePassword(password: String?): String? {
        return password.takeIf { !it.isNullOrEmpty() }?.run {
            val byte = Base64.decode(this, Base64.DEFAULT)
            String(byte)
        } ?: password
    }

    /**
     * function 根据传进来的参数，调用数据库的查询，返回具体的最近登录的帐号信息。
     *
     * @param mobile
     * @return ReturnMessage 返回值中body的对象为 历史记录帐号的表对象
     */
    fun getAccount(mobile: String?): ReturnMessage {
        mobile ?: run {
            return ReturnMessage(101)
        }
        val returnMessage = ReturnMessage()
        val account = accountDao.getHistoryAccount(mobile)
        if (account == null) {
            returnMessage.errorCode = 158
        } else {
            // Decodes in place on the entity the dao returned, so the body holds the plain
            // password.
            account.password = decodePassword(account.password)
            returnMessage.body = account
            returnMessage.errorCode = 0
        }
        return returnMessage
    }

    /**
     * function 根据传进来的参数，使用数据库的插入功能插入对应的登录相关的二开信息，更新mobile对应的帐号信息
     *
     * @param historyAccount 登录相关的二开信息
     * @return int 是否插入数据库成功的结果码
     */
    fun saveHistoryAccount(historyAccount: HistoryAccount): Int {
        // Works on a clone, so the caller's object keeps its plain password. For "abc" the clone
        // stores "YWJj" followed by the newline that Base64.DEFAULT adds. A clone that is not a
        // HistoryAccount returns 101. Otherwise the result is 0 when the insert id is positive and
        // -1 when it is not.
        val result = (historyAccount.clone() as? HistoryAccount)?.run {
            if (!historyAccount.password.isNullOrEmpty()) {
                historyAccount.password?.encodeToByteArray()?.let { bs -> password = Base64.encodeToString(bs, Base64.DEFAULT) }
            }
            if (accountDao.insertHistoryAccount(this) > 0) 0 else -1
        } ?: return 101
        LogUtil.info(TAG, "saveHistoryAccount-> result = %d, %s", result, historyAccount)
        return result
    }

    /**
     * 删除指定mobile对应的帐号信息 return ReturnMessage 数据库删除的结果码
     */
    fun removeAccount(mobile: String?): ReturnMessage {
        mobile ?: run { return ReturnMessage(101) }
        val returnMessage = ReturnMessage()
        if (accountDao.deleteHistoryAccount(mobile) > 0) {
            returnMessage.errorCode = 0
        } else {
            returnMessage.errorCode = 158
        }
        return returnMessage
    }

    /**
     * 插入空帐号
     */
    fun insertEmptyAccount(): Long {
        // Passes empty strings and 0 to the dao's updateAccountInfo and widens the affected row
        // count to Long.
        return accountDao.updateAccountInfo("", "", 0, "").toLong()
    }

    /**
     * The password goes to the dao as given, without the Base64 step that saveHistoryAccount
     * applies.
     */
    fun updateAccount(mobile: String?, password: String?): ReturnMessage {
        if (mobile == null || password == null) {
            return ReturnMessage(101)
        }
        val returnMessage = ReturnMessage()
        val rowcount: Int = accountDao.updateAccountByKey(mobile, password)
        if (rowcount > 0) {
            returnMessage.errorCode = 0
        } else {
            returnMessage.errorCode = 158
        }
        return returnMessage
    }

    /** Records how the account signs in on its history entry. */
    fun save(mobile: String?, type: Int): ReturnMessage = updateAccountType(mobile, type)

    /**
     * Returns 0 when at least one row for this mobile changed, and 158 when none did.
     */
    fun updateAccountType(mobile: String?, type: Int): ReturnMessage {
        mobile ?: return ReturnMessage(101)
        val returnMessage = ReturnMessage()
        val rowcount = accountDao.updateAccountState(mobile, type)
        if (rowcount > 0) {
            returnMessage.errorCode = 0
        } else {
            returnMessage.errorCode = 158
        }
        return returnMessage
    }

    /**
     * 获取最近登录历史记录 return ReturnMessage body为从DB获取到并解码密码后的历史记录表对象列表
     */
    fun getAccounts(limit: Int): ReturnMessage {
        // The argument is passed to the dao as the row limit. An empty result gives 158 and no
        // body; otherwise every password is decoded in place before the list becomes the body.
        val returnMessage = ReturnMessage()
        val accountList = accountDao.getHistoryAccounts(limit)
        if (accountList.isEmpty()) {
            returnMessage.errorCode = 158
        } else {
            returnMessage.errorCode = 0
            accountList.forEach { it.password = decodePassword(it.password) }
            returnMessage.body = accountList
        }
        return returnMessage
    }

    /** The entry of this account, under the names the login screens and the session manager ask by. */
    fun findByAccount(mobile: String?): ReturnMessage = getAccount(mobile)

    /**
     * Same lookup as getAccount, including the 101 and 158 cases.
     */
    fun getHistoryAccount(mobile: String?): ReturnMessage = getAccount(mobile)

    fun queryHistoryAccount(mobile: String?): ReturnMessage = getAccount(mobile)

    /** The entries of one login category ([HistoryAccount.LOGIN_CATEGORY_NORMAL], ...), newest manual login first. */
    fun queryByCategory(category: Int): ReturnMessage = getAccounts(category)

    /**
     * Hands the value to getAccounts, which uses it as the row limit.
     */
    fun loadAccounts(category: Int): ReturnMessage = getAccounts(category)

    /** Records the login category of this account's entry. */
    fun saveAccount(mobile: String?, category: Int): ReturnMessage = updateAccountType(mobile, category)

    /** Stores the whole entry (password encoded), replacing the one stored. */
    fun save(historyAccount: HistoryAccount): Int = saveHistoryAccount(historyAccount)

    /**
     * Goes through saveHistoryAccount, so unlike the two-string updateAccount, the password is
     * Base64-encoded.
     */
    fun updateAccount(historyAccount: HistoryAccount): Int = saveHistoryAccount(historyAccount)

    fun delete(mobile: String?): ReturnMessage = removeAccount(mobile)

    /** After a switch of server environment: the server details of every entry are emptied. */
    fun clear(): Long = insertEmptyAccount()

    /**
     * Same as clear: it returns the row count from insertEmptyAccount.
     */
    fun reset(): Long = insertEmptyAccount()
}
