/*
 * Abstract contract for live subtitles and translation: start or stop each one, query whether each
 * is open, and get or set the translation and source languages.
 * SubtitleService.SubtitleServiceCallBack listeners are added and removed here.
 */
package com.cydelix.service.base

import com.cydelix.service.SubtitleService

abstract class ISubtitleService : BaseService() {

    /**
     * isOpen defaults to true on all four start and stop methods, so callers pass it only to
     * override that.
     */
    abstract fun startTranslate(lang:String,isOpen:Boolean = true)

    abstract fun stopTranslate(isOpen:Boolean = true)

    abstract fun startSubtitle(isOpen: Boolean = true)

    abstract fun stopSubtitle(isOpen: Boolean = true)

    abstract fun getTranslateLang():String

    abstract fun isSubtitleOpen():Boolean

    abstract fun isTranslateOpen():Boolean

    abstract fun setSourceLang(sourceLang:String)

    abstract fun getSourceLang():String

    abstract fun addSubtitleCallback(callBack: SubtitleService.SubtitleServiceCallBack)

    abstract fun removeSubtitleCallback(callBack: SubtitleService.SubtitleServiceCallBack)
}
