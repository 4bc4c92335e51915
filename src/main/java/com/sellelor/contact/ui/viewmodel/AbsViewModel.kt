/*
 * Adds and removes contacts in the major and blacklist stores and checks whether a contact is in
 * either one, as a base view model. Each add or remove call shows loading, runs its service calls
 * in a viewModelScope coroutine, toasts a success message with an abbreviated name, then passes
 * the result to the caller's callback and hides loading. If a service call throws, the error
 * branch does the final steps instead: it toasts the handled message, reports false and hides
 * loading. Both services are looked up lazily in the AppLogger.services map, keyed by class.
 */
package com.sellelor.contact.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.common.mvvm.http.exception.ExceptionUtil
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.contact.AppLogger
import com.sellelor.contact.R
import com.sellelor.contact.bean.CType
import com.sellelor.contact.service.BlackListService
import com.sellelor.contact.service.MajorService

abstract class AbsViewModel : BaseViewModel() {

    // Services are created once and cached in the shared registry map
    private val blackListService:BlackListService by lazy {
        // If the map has no entry yet, one is made through the class's no-argument constructor by
        // reflection, and the cast on the next step expects that type.
        if (AppLogger.services[BlackListService::class.java] == null) {
            AppLogger.services[BlackListService::class.java] = BlackListService::class.java.newInstance()
        }
        AppLogger.services[BlackListService::class.java] as BlackListService
    }

    /**
     * This is public, unlike blackListService, so subclasses and callers reach the same cached
     * MajorService.
     */
    val majorService:MajorService by lazy {
        if (AppLogger.services[MajorService::class.java] == null) {
            AppLogger.services[MajorService::class.java] = MajorService::class.java.newInstance()
        }
        AppLogger.services[MajorService::class.java] as MajorService
    }


    // Shortens long names to 15 characters for toast messages
    private fun String.abbreviate():String {
        // For example, a 20-character name becomes its first 15 characters plus "...", 18 in
        // total, and a name of exactly 15 characters is returned unchanged.
        return if (this.length > 15) "${this.substring(0, 15)}" + "..." else this

    }


    /**
     * An error here only shows a toast, with no callback and no change to loading, so callers that
     * have called showLoading use launchWithComplete.
     */
    fun launch(block: suspend () -> Unit) {
        viewModelScope.tryLaunch({ block() },
                error = {e ->
                    showToast (ExceptionUtil.handle(e).errMsg)
                }
        )
    }

    // Like launch, but a thrown error also reports false to complete and hides the loading state.
    private fun launchWithComplete(complete: (Boolean) -> Unit, block: suspend () -> Unit) {
        viewModelScope.tryLaunch({ block() },
                error = {e ->
                    showToast (ExceptionUtil.handle(e).errMsg)
                    complete(false)
                    hideLoading()
                }
        )
    }

    open fun delMajor(id: String,
                      name:String,
                      list: List<String>? = null,
                      type: CType = CType.corporate,
                      complete: (Boolean) -> Unit) {
        showLoading()
        launchWithComplete(complete) {
            var ret = true
            // For a type other than direct, the id is deleted first, and then every id in list is
            // deleted as direct, whatever type was passed.
            if(type != CType.direct) {
                ret = majorService.delMajor(id,type)
            }

            // Each call reassigns ret, so the reported result comes from the last call made; with
            // a null or empty list it stays the id's result, or true for direct.
            list?.forEach {
                ret = majorService.delMajor(it,CType.direct)
            }

            if(ret) {
                showToast(StringUtils.getString(R.string.del_major_success,name.abbreviate()))
            }

            // complete runs before hideLoading; if either throws, the error branch runs and calls
            // complete again with false.
            complete(ret)
            hideLoading()
        }
    }

    open fun addMajor(id: String,
                      name:String,
                      list: List<String>? = null,
                      type: CType = CType.corporate,
                      complete: (Boolean) -> Unit) {
        showLoading()
        launchWithComplete(complete) {
            var ret = true

            // Unlike delMajor, the list is used only for the direct type; for any other type, only
            // id is added.
            if(type != CType.direct) {
                ret = majorService.addMajor(id,type)
            }else{
                list?.forEach {
                    ret = majorService.addMajor(it,CType.direct)
                }
            }

            if(ret) {
                showToast(StringUtils.getString(R.string.add_major_success,name.abbreviate()))
            }

            complete(ret)
            hideLoading()
        }
    }

    fun addBlackList(id: String,
                     name:String,
                     list: List<String>? = null,
                     type: CType = CType.corporate,
                     complete: (Boolean) -> Unit) {
        showLoading()
        launchWithComplete(complete) {

            var ret = true
            // The branching is the same as in addMajor; in the else branch the type is direct, so
            // each id in the list is added as direct.
            if(type != CType.direct) {
                ret = blackListService.addBlackList(id,type)
            }else{
                list?.forEach {
                    ret = blackListService.addBlackList(it,type)
                }
            }

            if(ret){
                showToast(StringUtils.getString(R.string.add_black_list_success,name.abbreviate()))
            }

            complete(ret)
            hideLoading()
        }
    }

    fun delBlackList(id: String,
                     name:String,
                     list: List<String>? = null,
                     type: CType = CType.corporate,
                     complete: (Boolean) -> Unit) {
        showLoading()
        launchWithComplete(complete) {

            var ret = true
            // The steps mirror delMajor: the id is removed for types other than direct, and ids in
            // the list are always removed as direct.
            if(type != CType.direct) {
                ret = blackListService.delBlackList(id, type)
            }

            list?.forEach {
                ret = blackListService.delBlackList(it, CType.direct)
            }

            if (ret) {
                showToast(StringUtils.getString(R.string.del_black_list_success, name.abbreviate()))
            }

            complete(ret)
            hideLoading()
        }
    }

    fun isBlackList(type: CType,
                    id: String,
                    list: List<String>?,
                    result: (Boolean) -> Unit) {
        // result is called only after isBlackList returns, with no loading state or success toast.
        viewModelScope.tryLaunch({
            result(blackListService.isBlackList(id, list))
        })
    }

    fun isMajor(id: String,
                list: List<String>?,
                result: (Boolean) -> Unit) {
        // As with isBlackList, the callback gets the service's answer for the id and the optional
        // list.
        viewModelScope.tryLaunch({
            result(majorService.isMajor(id, list))
        })
    }
}
