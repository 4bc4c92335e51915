package com.sellelor.common.mvvm.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * desc: 需要绑定的ViewModel
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
/** 只能标记在字段属性上 */
@Target(AnnotationTarget.FIELD)
annotation class BindViewModel
