/*
 * Forwards subtitle and translation commands to one shared SubtitleService and republishes the
 * service's callbacks as LiveData for the UI. The service comes from ServiceManager.serviceMap.
 * The view model registers itself as a callback in init and removes itself in onCleared. Callbacks
 * use postValue, which may be called off the main thread.
 */
package com.cydelix.meeting.subtitle

import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.service.ServiceManager
import com.cydelix.service.SubtitleService
import com.cydelix.service.SubtitleService.SubtitleLanguage

class SubtitleViewModel: BaseViewModel(), SubtitleService.SubtitleServiceCallBack{

    companion object {
        private const val TAG = "SubtitleViewModel"
    }

    /**
     * Reusing the instance held in ServiceManager.serviceMap means all view models share one
     * service; newInstance needs a public no-argument constructor.
     */
    private val subtitleService by lazy {
        // Create and register the service on first use
        if (ServiceManager.serviceMap[SubtitleService::class.java] == null) {
            ServiceManager.serviceMap[SubtitleService::class.java] = SubtitleService::class.java.newInstance()
        }
        ServiceManager.serviceMap[SubtitleService::class.java] as SubtitleService
    }

    val subtitleHistoryResult by lazy { MutableLiveData<List<SubtitleData>>() }

    val subtitleOnResult by lazy { MutableLiveData<Boolean>() }

    val subtitleShowResult by lazy { MutableLiveData<List<SubtitleData>>() }

    /**
     * Touching subtitleService here runs the lazy lookup when the view model is built, so the
     * callback stays attached until onCleared.
     */
    init {
        subtitleService.addSubtitleCallback(this)
    }

    fun isSubtitleOpen() = subtitleService.isSubtitleOpen()

    fun getSourceLang() = subtitleService.getSourceLang()

    fun getTranslateLang() = subtitleService.getTranslateLang()

    override fun onCleared() {
        super.onCleared()
        subtitleService.removeSubtitleCallback(this)
    }

    override fun onSubtitleHistoryListUpdate(list: List<SubtitleData>) {
        subtitleHistoryResult.postValue(list)
    }

    override fun onSubtitleOn(subtitleOn: Boolean) {
        subtitleOnResult.postValue(subtitleOn)
    }

    override fun onSubtitleShowUpdate(list: List<SubtitleData>) {
        subtitleShowResult.postValue(list)
    }

    fun setSourceLang(language: SubtitleLanguage) {
        subtitleService.setSourceLang(language.value)
    }

    fun startSubtitle() = subtitleService.startSubtitle()

    fun startTranslate(language: SubtitleLanguage) {
        // SubtitleLanguage.NO means no translation target, so translation is stopped rather than
        // started with its value.
        if (language == SubtitleLanguage.NO) {
            subtitleService.stopTranslate()
        } else {
            subtitleService.startTranslate(language.value)
        }
    }

    fun stopSubtitle() = subtitleService.stopSubtitle()

}
