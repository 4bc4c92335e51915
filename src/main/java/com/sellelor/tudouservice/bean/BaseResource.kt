package com.sellelor.tudouservice.bean

/**
 * data is required even on error, so an error must still supply one, e.g. error("fail", null) for
 * a nullable T.
 */
data class BaseResource<out T>(val status: ResourceStatus, val data: T, val message: String?) {

    companion object {
        fun <T> success(data: T): BaseResource<T> {
            return BaseResource(ResourceStatus.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T): BaseResource<T> {
            return BaseResource(ResourceStatus.ERROR, data, msg)
        }
    }

    val isSuccess: Boolean
        get() = status == ResourceStatus.SUCCESS

    val isError: Boolean
        get() = status == ResourceStatus.ERROR
}
