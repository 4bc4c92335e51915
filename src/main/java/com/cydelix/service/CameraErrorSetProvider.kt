/*
 * Each call returns a new empty mutable set, so callers share nothing.
 */
package com.cydelix.service

/**
 * @description 摄像头出错的集合
 */
object CameraErrorSetProvider:()-> MutableSet<Long>{
    override fun invoke(): MutableSet<Long> {
        return mutableSetOf()
    }
}
