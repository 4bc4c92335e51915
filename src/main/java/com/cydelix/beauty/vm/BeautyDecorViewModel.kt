/*
 * Gives the decor panel companion accessors for the app context and string resources, plus a
 * private lookup that reads decor text from BeautyConfig by key.
 */
package com.cydelix.beauty.vm

import android.content.Context
import androidx.annotation.StringRes
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.TangSdkApp
import com.cydelix.beauty.bean.BeautyConfig

/**
 * 功能描述：装饰 ViewModel类
 **/

class BeautyDecorViewModel : BaseViewModel() {

    companion object{
        fun getContext() : Context = TangSdkApp.appContext

        fun getString(@StringRes idRes : Int) : String{
            return getContext().resources.getString(idRes)
        }
    }

    private fun getDecorString(key : String) =
        BeautyConfig.getBeautyString(getContext(), BeautyConfig.BeautyStatusEnum.DECOR, key)
}
