/*
 * Abstract contract for video effects that toggles virtual background, blur and green-screen
 * background, each returning a Boolean, and sets the AI resource path.
 */
package com.cydelix.service.base

/**
 * AI美颜视频处理
 */
abstract class IBeautyService : BaseService() {

    abstract fun enableVirtualBg(enable: Boolean,path:String = ""): Boolean
    abstract fun enableBlur(enable: Boolean): Boolean

    abstract fun enableGreenBackground(enable: Boolean,value: Int = 0): Boolean

    abstract fun setAiResPath(path:String)
}
