package com.sellelor.common.mvvm.bean

/**
 * desc : SharedType  发送的数据的类型
 */
enum class SharedType {
    /**
     * SharedData defaults its type to RESOURCE when none is given.
     */
    ERROR,

    //Loading
    SHOW_LOADING,
    HIDE_LOADING,

    //String
    RESOURCE,

    //Toast
    TOAST,

    EMPTY
}
