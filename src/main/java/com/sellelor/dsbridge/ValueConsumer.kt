/*
 * Single-method callback interface that receives one value of type T.
 */
package com.sellelor.dsbridge

/**
 * 值消费者
 */
interface ValueConsumer<T> {
    fun accept(value: T)
}
