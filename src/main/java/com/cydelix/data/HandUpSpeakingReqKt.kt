/*
 * Shared integer constants, exposed to Java through the HandUpSpeakingReqKt class.
 */
@file:JvmName("HandUpSpeakingReqKt")

package com.cydelix.data

const val HAND_UP = 1

const val SPEAK_ALLOWED = 2
