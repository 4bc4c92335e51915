package com.sellelor.uc.biz.login.applyaccount

import com.google.gson.reflect.TypeToken

/**
 * Json解析类型 : ApplyAccount列表
 *
 */
internal class ApplyAccountListType : TypeToken<List<ApplyAccount>>()
