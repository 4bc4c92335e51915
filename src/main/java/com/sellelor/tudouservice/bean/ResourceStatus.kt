/*
 * The two outcomes a BaseResource carries, tested by its isSuccess and isError.
 */
package com.sellelor.tudouservice.bean

enum class ResourceStatus {
    SUCCESS,
    ERROR
}
