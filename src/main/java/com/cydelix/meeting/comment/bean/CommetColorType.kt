/*
 * Holds the six color keys the annotation color picker reports, and colorMap, which pairs each key
 * with a color read from the app's resources.
 */
package com.cydelix.meeting.comment.bean

import com.sellelor.common.utils.ResUtils
import com.cydelix.TangSdkApp
import com.cydelix.tangmeeting.R

/**
 *desc   : 画笔、箭头、涂鸦相关属性
 */
object CommetColorType {
    const val BLACK = "000000"
    const val BLUE = "4f8bff"
    const val PURPLE = "b479ff"
    const val YELLOW = "ffde33"
    const val RED = "ff261b"
    const val GREEN = "49d61e"
    /**
     * Filled once, when the object is first used, so TangSdkApp.appContext must already be set by
     * then. Each key maps to the resource color of the same name, and looking up any other string
     * returns null.
     */
    val colorMap: HashMap<String, Int> = object : HashMap<String, Int>() {
        init {
            put(BLACK, ResUtils.getColor(TangSdkApp.appContext, R.color.gnet_paint_black))
            put(BLUE, ResUtils.getColor(TangSdkApp.appContext, R.color.gnet_paint_blue))
            put(PURPLE, ResUtils.getColor(TangSdkApp.appContext, R.color.gnet_paint_purple))
            put(YELLOW, ResUtils.getColor(TangSdkApp.appContext, R.color.gnet_paint_yellow))
            put(RED, ResUtils.getColor(TangSdkApp.appContext, R.color.gnet_paint_red))
            put(GREEN, ResUtils.getColor(TangSdkApp.appContext, R.color.gnet_paint_green))
        }
    }
}
