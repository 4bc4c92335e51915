package com.sellelor.wikisdk.core.entity

import android.content.Intent

/**
 * @desc 通知
 */
data class Notification(val title: String, val desc: String, val intent: Intent)
