package com.sellelor.common.utils.netstatus.annotation

/**
 * Marks a method (one String parameter: the network status) that DLNetManager calls on a change.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DLNet
