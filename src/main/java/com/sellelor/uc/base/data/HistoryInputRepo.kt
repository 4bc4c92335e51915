/*
 * Turns HistoryInputDao calls into ReturnMessage results for recently typed values. Codes are 0
 * for success, 101 for null arguments, 156 for a failed insert and -1 for a failed update. The
 * instance is a double-checked singleton that clearAll can drop, so that a later getOrCreate binds
 * a fresh dao. getValueMap groups the stored values of several keys into one map. The short
 * methods near the end only forward to the core ones.
 */
package com.sellelor.uc.base.data

import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.DateTimeUtil
import com.sellelor.uc.base.util.StringUtil

class HistoryInputRepo private constructor(private val historyInputDao: HistoryInputDao) {

    companion object {
        private const val TAG = "HistoryInputRepo"

        @Volatile
        private var instance: HistoryInputRepo? = null

        /**
         * Only the dao from the first call after creation or clearInstance is kept.
         */
        fun getOrCreate(dao: HistoryInputDao) =
                instance ?: synchronized(this) {
                    instance ?: HistoryInputRepo(dao).also { instance = it }
                }

        /**
         * clearAll calls this together with UcDatabase.clearInstance, so the next getOrCreate is
         * built on the new database's dao.
         */
        fun clearInstance() {
            instance = null
        }
    }

    /**
     * function 将最近输入内容记录保存到DB中
     *
     * @param historyInput 最近输入内容记录的二开实体
     *
     * @return ReturnMessage body为本次保存的记录主键
     */
    fun saveHistoryInput(historyInput: HistoryInput): ReturnMessage {
        val returnMessage = ReturnMessage()
        // The body is the Long rowid, and only a non-positive id counts as failure.
        val id = historyInputDao.insertHistoryInput(historyInput)
        if (id <= 0) {
            returnMessage.errorCode = 156
            return returnMessage
        }
        returnMessage.errorCode = 0
        returnMessage.body = id
        return returnMessage
    }

    fun updateHistoryInputById(id: Int, state: Int): ReturnMessage {
        val ret = ReturnMessage()
        // The update time is stamped here, not by the caller. Zero matched rows still returns 0,
        // because only a negative count fails.
        val row = historyInputDao.updateHistoryInput(id, state, DateTimeUtil.getCurrentMillis())
        if (row < 0) {
            LogUtil.error(TAG, "updateHistoryInputById -> failure")
            ret.errorCode = -1
            return ret
        }
        ret.errorCode = 0
        return ret
    }

    fun getHistoryInput(key: String?, scene: String?): ReturnMessage {
        if (key == null || scene == null) {
            return ReturnMessage(101)
        }
        val historyInput = historyInputDao.findHistoryInput(key, scene)
        // The result is successful even when no row matches; the body is then null.
        return ReturnMessage.success().also { it.body = historyInput }
    }

    /** The names the conference form's input history uses. */
    fun insertHistoryInput(historyInput: HistoryInput): ReturnMessage = saveHistoryInput(historyInput)

    /**
     * The count is written into the state column.
     */
    fun updateHistoryInputCount(id: Int, count: Int): ReturnMessage = updateHistoryInputById(id, count)

    fun queryHistoryInput(key: String?, scene: String?): ReturnMessage = getHistoryInput(key, scene)

    fun getValues(keys: Array<String>?): ReturnMessage = getValueMap(keys)

    /**
     * For rows (k1,"a"), (k1,"b") and (k2,"c") the body is {k1:["a","b"], k2:["c"]}. Values
     * rejected by StringUtil.isEmpty are skipped. When no value remains, the result is successful
     * with no body.
     */
    fun getValueMap(keys: Array<String>?): ReturnMessage {
        if (keys == null) {
            return ReturnMessage(101)
        }
        val historyInputs = historyInputDao.findHistoryInputs(keys.asList())
        // 将List转换为Map
        val map = HashMap<String, ArrayList<String>>()
        historyInputs.forEach { historyInput ->
            val value = historyInput.value
            if (!StringUtil.isEmpty(value)) {
                val key = historyInput.key
                // Creates and registers a list on the first value seen for a key, so values of the
                // same key keep their query order.
                val list = if (map.containsKey(key)) {
                    map[key]
                } else {
                    ArrayList<String>().apply { map[key] = this }
                }
                list?.add(value)
            }
        }
        return if (map.isNotEmpty()) {
            ReturnMessage.success().apply { body = map }
        } else {
            ReturnMessage.success()
        }
    }
}
