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

        // An error's data may be null whatever T is (callers read data only on success).
        @Suppress("UNCHECKED_CAST")
        fun <T> error(msg: String, data: T?): BaseResource<T> {
            return BaseResource(ResourceStatus.ERROR, data as T, msg)
        }
    }

    val isSuccess: Boolean
        get() = status == ResourceStatus.SUCCESS

    val isError: Boolean
        get() = status == ResourceStatus.ERROR
}
