/*
 * Converts dp and px using the held context's density, rounding by adding 0.5 and then truncating:
 * at density 2.75, 10 dp gives 28 px.
 */
package com.sellelor.common.baselib.util

import com.sellelor.common.baselib_tmp.util.BaseContextHolder

/**
 * Description: 尺寸工具类
 */

object SizeUtil {

	fun dp2px(dpValue: Int) = (dpValue * BaseContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()

	fun px2dp(pxValue: Int) = (pxValue / BaseContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
}
