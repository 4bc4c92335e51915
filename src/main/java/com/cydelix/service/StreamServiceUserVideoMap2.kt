/*
 * Creates a new, empty ConcurrentHashMap with Long keys and Long values on every call.
 */
package com.cydelix.service

import java.util.concurrent.ConcurrentHashMap

/**
 * 串流服务：创建 userVideoMap*/
internal object StreamServiceUserVideoMap2 : () -> ConcurrentHashMap<Long, Long> {
    override fun invoke(): ConcurrentHashMap<Long, Long> {
        return ConcurrentHashMap()
    }
}
