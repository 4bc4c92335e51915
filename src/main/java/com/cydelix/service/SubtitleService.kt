/*
 * Turns speech-recognition and translation messages into on-screen subtitle lines and a history of
 * finished lines, and reports both to registered listeners. MessageService delivers JSON messages
 * to the two receive methods, which check the on/off flags and parse the text. Lines still being
 * spoken are kept per user in tmpMap, and finished lines are appended to historyList. The lines on
 * screen are kept in showList, which updateSubtitleMessage trims to two lines when only subtitles
 * are on, and updateSubtitleTranslate trims to one line when translation is on. The start and stop
 * methods drive sttManager, set the two flags, and save them through DataStore when needSave is
 * true. The constructor's init block registers this object with MessageService and ConfigService,
 * and release unregisters it.
 */
package com.cydelix.service

import android.text.TextUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore
import com.google.gson.Gson
import com.cydelix.meeting.subtitle.SubTitleOriginBaseData
import com.cydelix.meeting.subtitle.SubTitleOriginItemData
import com.cydelix.meeting.subtitle.SubTitleOriginTranslateData
import com.cydelix.meeting.subtitle.SubtitleData
import com.cydelix.messenger.MessageService
import com.cydelix.messenger.SubtitleMessageListener
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.ISubtitleService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 字幕服务
 *
 */
class SubtitleService : ISubtitleService(), SubtitleMessageListener, ConfigService.ConfigSyncCallBack {

    // 从服务表中取用户服务，不存在时创建并登记
    private val userService by lazy {
        // The service is created through its no-argument constructor, so UserService must have
        // one; later reads reuse the stored instance.
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        // The cast throws if the map holds something other than a UserService under this key.
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    /**
     * Every start, stop and language call below goes through this one manager from the TangService
     * singleton.
     */
    private val sttManager by lazy {
        TangService.getInstance().sttManager
    }

    /**
     * Holds, per resolved user id, the line that has not yet received its end fragment; it is
     * cleared whenever subtitles or translation are started or stopped.
     */
    private val tmpMap = HashMap<Long, SubtitleData>()

    /**
     * Holds finished lines in arrival order and is never trimmed here; listeners receive this list
     * itself, not a copy.
     */
    private val historyList = ArrayList<SubtitleData>()

    /**
     * Holds the lines on screen; new lines are added only while it has fewer than two lines
     * (subtitle mode) or none (translation mode).
     */
    private val showList = ArrayList<SubtitleData>()

    /**
     * Copy-on-write lets a listener add or remove listeners while a notification loop is
     * iterating.
     */
    private val subtitleServiceCallBackList = CopyOnWriteArrayList<SubtitleServiceCallBack>()

    // 字幕开启状态
    private var isSubtitleOn = false

    // 字幕翻译开启状态
    private var isTranslateOn = false

    private val gson by lazy { Gson() }

    /**
     * If config already allows subtitles, the saved on/off state and translate language are
     * restored at construction.
     */
    init {
        MessageService.addSubtitleListener(this)
        ConfigService.addSyncConfigCallback(this)
        if (ConfigService.enableSubtitles()) {
            onSubtitlesChanged(true)
        }
    }

    /**
     * The first pass swaps in the new line for the same user when createTime differs, and marks
     * the list for update in any case. The second pass expires old lines. Then a line from a new
     * user is added only if fewer than two lines remain. Example: A and B are both on screen and
     * not expired, and C speaks, so C is not shown and no callback fires.
     */
    private fun updateSubtitleMessage(data: SubtitleData) {
        LogUtil.i(TAG, "updateSubtitleMessage:${data.message} endTime:${data.endTime}")
        var needUpdate = false
        for (i in showList.size - 1 downTo 0) {
            val subtitleData = showList[i]
            if (subtitleData.userId == data.userId) {
                if (subtitleData.createTime != data.createTime) {
                    showList.remove(subtitleData)
                    showList.add(data)
                }
                needUpdate = true
            }
        }
        for (i in showList.size - 1 downTo 0) {
            val subtitleData = showList[i]
            // A finished line stays 500 ms after its endTime (ended at 10 000, kept at 10 499,
            // removed at 10 500); an unfinished one is dropped after 10 s without updates.
            if (subtitleData.endTime != 0L && System.currentTimeMillis() - subtitleData.endTime >= 500) {
                showList.remove(subtitleData)
            } else if (subtitleData.endTime == 0L && System.currentTimeMillis() - subtitleData.updateTime >= 10 * 1000) {
                showList.remove(subtitleData)
            }
        }
        if (!needUpdate && showList.size < 2) {
            showList.add(data)
            needUpdate = true
        }

        if (needUpdate) {
            for (callBack in subtitleServiceCallBackList) {
                callBack.onSubtitleShowUpdate(showList)
            }
        }
    }

    /**
     * 添加一个字幕开启状态监听
     */
    override fun addSubtitleCallback(subtitleCallBack: SubtitleServiceCallBack) {
        // Duplicate registrations are ignored.
        if (!subtitleServiceCallBackList.contains(subtitleCallBack)) {
            subtitleServiceCallBackList.add(subtitleCallBack)
        }

        // A new listener learns the current state at once when subtitles are on; nothing is sent
        // when they are off.
        if (isSubtitleOn) {
            subtitleCallBack.onSubtitleOn(true)
        }
    }

    /**
     * 获取原文语言，语音是什么语音就讲什么语种识别成文字
     */
    override fun getSourceLang(): String {
        // Falls back to "cn" when nothing has been saved.
        return DataStore.get(
            SP_SOURCE_LANGUAGE,
            SubtitleLanguage.CHINESE.value
        )
    }

    /**
     * 获取翻译语言，语音识别成文字后翻译成什么语种
     */
    override fun getTranslateLang(): String {
        // The empty default is what onSubtitlesChanged reads as no translation to restore.
        return DataStore.get(SP_TRANSLATE_LANGUAGE, "")
    }

    /**
     * 字幕开启状态
     */
    override fun isSubtitleOpen(): Boolean {
        return isSubtitleOn
    }

    /**
     * 字幕翻译开启状态
     */
    override fun isTranslateOpen(): Boolean {
        return isTranslateOn
    }

    /**
     * 收到字幕消息
     *
     * @param srcLang 原文语言，语音是什么语音就讲什么语种识别成文字
     * @param userId 用户id
     * @param userName 用户名
     * @param message 语音识别成文字内容 需要解析
     */
    override fun onSubtitleMessageReceived(
        srcLang: String,
        userId: String,
        userName: String,
        message: String
    ) {
        if (!isSubtitleOpen()) {
            //未开启字幕
            return
        }

        // With translation on, an original line is shown only when the speaker already uses the
        // target language; other speech waits for its translation message.
        if (isTranslateOpen() && getTranslateLang() != srcLang) {
            return
        }

        var subTitle = ""
        var subTitleEnd = false
        val baseData = gson.fromJson(message, SubTitleOriginBaseData::class.java)
        // Only code "0" is parsed further; any other code is logged and dropped.
        if (baseData.code != "0") {
            LogUtil.i(TAG, "数据错误，无法进行解析! ${baseData.sid}")
            return
        }
        // Joins every w of every cw of every ws of every rt into one string; type "0" marks the
        // final fragment, and any other or missing type leaves it unfinished.
        try {
            val itemData = gson.fromJson(baseData.data, SubTitleOriginItemData::class.java)
            itemData.cn?.apply {
                this.st?.apply {
                    this.rt.forEach {
                        it.ws.forEach {
                            it.cw.forEach {
                                subTitle += it.w
                            }
                        }
                    }
                    this.type?.let {
                        subTitleEnd = it == "0"
                    }
                }
            }
        } catch (e: Exception) {
            // Text joined before the failure is kept, but the fragment counts as unfinished.
            LogUtil.i(TAG, "数据错误，无法进行解析! ${baseData.data}")
            subTitleEnd = false
        }

        subTitle = subTitle.trim()
        if (subTitle.isEmpty()) {
            return
        }

        // In translation mode partial fragments are dropped, so only complete same-language
        // sentences reach the screen.
        if (isTranslateOpen() && !subTitleEnd) {
            return
        }

        LogUtil.i(TAG, "onSubtitleMessageReceived:$subTitle")

        // A leading mark from the set is moved to the end, e.g. "，你好" becomes "你好，".
        if (subTitle.isNotEmpty()) {
            val firstMsg = subTitle.substring(0, 1)
            val regex = Regex("[!?.,|！？。，、]")
            if (regex.containsMatchIn(firstMsg)) {
                subTitle = subTitle.substring(1, subTitle.length) + subTitle.substring(0, 1)
            }
        }

        // A userId that is not all digits is looked up as 0; the looked-up user's id is then the
        // key for tmpMap and showList.
        val user = userService.findUser(if (TextUtils.isDigitsOnly(userId)) userId.toLong() else 0L)
        // The tracked object is updated in place, so the same instance already in showList shows
        // the new text. On the end fragment it gets endTime, leaves tmpMap and joins history.
        if (tmpMap.containsKey(user.userId)) {
            tmpMap[user.userId]?.apply {
                this.message = subTitle
                this.updateTime = System.currentTimeMillis()
                if (subTitleEnd) {
                    this.endTime = System.currentTimeMillis()
                    tmpMap.remove(user.userId)
                    historyList.add(this)
                    for (callBack in subtitleServiceCallBackList) {
                        callBack.onSubtitleHistoryListUpdate(historyList)
                    }
                }

                if (isTranslateOpen()) {
                    updateSubtitleTranslate(this)
                } else {
                    updateSubtitleMessage(this)
                }
            }
        } else {
            val subtitleData = SubtitleData(
                true,
                user.userId,
                subTitle,
                userName,
                user.imagePath,
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                0
            )
            // A line whose first fragment is already final goes straight to history without a
            // tmpMap entry; otherwise it is tracked until its end fragment.
            if (subTitleEnd) {
                historyList.add(subtitleData)
                for (callBack in subtitleServiceCallBackList) {
                    callBack.onSubtitleHistoryListUpdate(historyList)
                }
            } else {
                tmpMap[user.userId] = subtitleData
            }
            if (isTranslateOpen()) {
                updateSubtitleTranslate(subtitleData)
            } else {
                updateSubtitleMessage(subtitleData)
            }
        }
    }

    /**
     * 收到字幕翻译消息
     *
     * @param dstLang 翻译目标语言
     * @param userId 用户id
     * @param userName 用户名
     * @param message 语音识别成翻译文字内容 需要解析
     */
    override fun onSubtitleTranslateReceived(
        dstLang: String,
        userId: String,
        userName: String,
        message: String
    ) {
        if (!isSubtitleOpen()) {
            //未开启字幕
            return
        }
        //未开启翻译或语言不匹配
        if (!isTranslateOpen() || getTranslateLang() != dstLang) {
            return
        }

        val baseData = gson.fromJson(message, SubTitleOriginBaseData::class.java)
        if (baseData.code != "0") {
            LogUtil.i(TAG, "数据错误，无法进行解析! ${baseData.sid}")
            return
        }

        // The dst text is logged before the empty check, so empty results still appear in the log.
        val translateData = gson.fromJson(baseData.data, SubTitleOriginTranslateData::class.java)
        var subTitle = translateData.dst.trim()
        LogUtil.i(TAG, "onSubtitleTranslateReceived:$subTitle")
        if (subTitle.isEmpty()) {
            return
        }

        // Only type 0 results are shown; other types are dropped.
        if (translateData.type != 0) {
            return
        }

        if (subTitle.isNotEmpty()) {
            val firstMsg = subTitle.substring(0, 1)
            val regex = Regex("[!?.,|！？。，、]")
            if (regex.containsMatchIn(firstMsg)) {
                subTitle = subTitle.substring(1, subTitle.length) + subTitle.substring(0, 1)
            }
        }

        val user = userService.findUser(if (TextUtils.isDigitsOnly(userId)) userId.toLong() else 0L)

        // A translated line is complete on arrival: the three time arguments are all now, it goes
        // straight to history and is never tracked in tmpMap.
        val subtitleData = SubtitleData(
            false,
            user.userId,
            subTitle,
            userName,
            user.imagePath,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            System.currentTimeMillis()
        )

        historyList.add(subtitleData)
        for (callBack in subtitleServiceCallBackList) {
            callBack.onSubtitleHistoryListUpdate(historyList)
        }
        updateSubtitleTranslate(subtitleData)
    }

    /**
     * Enabling restores only the saved preferences, and passes needSave false so they are not
     * rewritten; disabling stops both but keeps them, so a later enable restarts the same state.
     */
    override fun onSubtitlesChanged(enableSubtitles: Boolean) {
        if (enableSubtitles) {
            if (!isSubtitleOpen()) {
                if (DataStore.get(SP_SUBTITLE_ON, false)) {
                    startSubtitle(false)
                    val mTargetLang = getTranslateLang()
                    if (mTargetLang.isNotEmpty()) {
                        startTranslate(mTargetLang, false)
                    }
                }
            }
        } else {
            if (isSubtitleOpen()) {
                stopSubtitle(false)
                stopTranslate(false)
            }
        }
    }

    /**
     * 移除监听
     */
    override fun release() {
        // Registered SubtitleServiceCallBack listeners stay in the list; only the two sources
        // registered in init are removed.
        super.release()
        MessageService.removeSubtitleListener(this)
        ConfigService.removeSyncConfigCallback(this)
    }

    /**
     * 移除一个字幕开启状态监听
     */
    override fun removeSubtitleCallback(subtitleCallBack: SubtitleServiceCallBack) {
        // Removing a listener that was never added does nothing.
        if (subtitleServiceCallBackList.contains(subtitleCallBack)) {
            subtitleServiceCallBackList.remove(subtitleCallBack)
        }
    }

    /**
     * 设置原文语言
     *
     * @param sourceLang 原文语言，
     */
    override fun setSourceLang(sourceLang: String) {
        // The manager is told first, then the value is saved so getSourceLang returns it.
        sttManager.updateSourceLang(sourceLang)
        DataStore.put(SP_SOURCE_LANGUAGE, sourceLang)
    }

    /**
     * 开启字幕
     */
    override fun startSubtitle(needSave: Boolean) {
        LogUtil.i(TAG, "startSubtitle")
        // Listeners are notified on every call, even if subtitles were already on.
        sttManager.startSubtitle(true)
        isSubtitleOn = true
        if (needSave) {
            DataStore.put(SP_SUBTITLE_ON, isSubtitleOn)
        }
        for (callBack in subtitleServiceCallBackList) {
            callBack.onSubtitleOn(true)
        }
    }

    /**
     * 开启字幕翻译
     *
     * @param translateLang 翻译语言，语音识别成翻译文字内容 需要目标语言
     */
    override fun startTranslate(translateLang: String, needSave: Boolean) {
        LogUtil.i(TAG, "startTranslate $translateLang")
        // Drops lines in progress so fragments begun under the previous mode are not continued;
        // listeners are not notified of this change.
        sttManager.startTranslate(translateLang)
        tmpMap.clear()
        isTranslateOn = true
        if (needSave) {
            DataStore.put(SP_TRANSLATE_LANGUAGE, translateLang)
        }
    }

    /**
     * 关闭字幕
     */
    override fun stopSubtitle(needSave: Boolean) {
        LogUtil.i(TAG, "stopSubtitle")
        // historyList and showList are left as they are, and no show update is sent.
        sttManager.stopSubtitle()
        isSubtitleOn = false
        tmpMap.clear()
        if (needSave) {
            DataStore.put(SP_SUBTITLE_ON, isSubtitleOn)
        }
        for (callBack in subtitleServiceCallBackList) {
            callBack.onSubtitleOn(false)
        }
    }

    /**
     * 关闭字幕翻译
     */
    override fun stopTranslate(needSave: Boolean) {
        LogUtil.i(TAG, "stopTranslate")
        sttManager.stopTranslate()
        tmpMap.clear()
        isTranslateOn = false
        if (needSave) {
            // Saving the empty language stops onSubtitlesChanged from restarting translation
            // later.
            DataStore.put(SP_TRANSLATE_LANGUAGE, "")
        }
    }

    /**
     * Removes every unfinished line, the same user's line, and finished lines ended more than 3000
     * ms ago. The new line is shown only if nothing remains. Example: B's line ended 2 s ago and
     * A's arrives, so B stays and A is not shown.
     */
    fun updateSubtitleTranslate(subtitle: SubtitleData) {
        for (i in showList.size - 1 downTo 0) {
            val subtitleData = showList[i]
            if (subtitleData.endTime == 0L) {
                showList.remove(subtitleData)
            } else if (subtitleData.userId == subtitle.userId) {
                showList.remove(subtitleData)
            } else if (subtitleData.endTime != 0L && System.currentTimeMillis() - subtitleData.endTime > 3000) {
                showList.remove(subtitleData)
            }
        }

        var needUpdate = false
        if (showList.size < 1) {
            showList.add(subtitle)
            needUpdate = true
        }

        if (needUpdate) {
            for (callBack in subtitleServiceCallBackList) {
                callBack.onSubtitleShowUpdate(showList)
            }
        }
    }

    companion object {
        /**
         * DataStore keys for the saved on/off flag, source language and translate language.
         */
        const val SP_SUBTITLE_ON = "SP_SUBTITLE_ON"
        const val SP_SOURCE_LANGUAGE = "SP_SUBTITLE_SOURCE_LANGUAGE"
        const val SP_TRANSLATE_LANGUAGE = "SP_SUBTITLE_TRANSLATE_LANGUAGE"

        const val TAG = "SubtitleService"
    }

    /**
     * The values are the language codes stored under the DataStore keys; CHINESE is the default
     * source language.
     */
    enum class SubtitleLanguage(val value: String) {
        NO(""),
        CHINESE("cn"),
        ENGLISH("en")
    }

    /**
     * Listeners receive on/off changes (and the current on state when they register), the full
     * history list, and the on-screen list; both lists are the service's own instances.
     */
    interface SubtitleServiceCallBack {

        fun onSubtitleOn(subtitleOn: Boolean)

        fun onSubtitleHistoryListUpdate(list: List<SubtitleData>)

        fun onSubtitleShowUpdate(list: List<SubtitleData>)

    }

}
