/*
 * Default rename-response callback whose invoke ignores the response entirely.
 */
package com.cydelix.service

import com.cydelix.data.NoCheckResponse

/**
 * @description 默认实现回调
 */
object AttendeeNameUpdateCallback : Function1<NoCheckResponse<Any?>, Unit> {
    override fun invoke(response: NoCheckResponse<Any?>) {
    }
}
