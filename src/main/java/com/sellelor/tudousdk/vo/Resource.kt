package com.sellelor.tudousdk.vo

/**
 * A value with its loading state: what a screen observes while data comes from the database or the server.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    val isSuccess: Boolean get() = status == Status.SUCCESS
    val isError: Boolean get() = status == Status.ERROR

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
