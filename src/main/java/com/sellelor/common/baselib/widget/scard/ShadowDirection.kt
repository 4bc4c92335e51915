/*
 * Integer codes for which corners of the round rectangle are drawn square. DIRECTION_NONE is 9,
 * outside the 1 to 8 range of the others.
 */
package com.sellelor.common.baselib.widget.scard

/**
 * @see [SRoundRectDrawableWithShadow] 绘制的阴影方向的定义
 *
 */
const val DIRECTION_NONE: Int = 9

const val DIRECTION_LEFT: Int = 1

const val DIRECTION_RIGHT: Int = 2

const val DIRECTION_TOP: Int = 3

const val DIRECTION_BOTTOM: Int = 4

const val DIRECTION_LT: Int = 5

const val DIRECTION_RT: Int = 6

const val DIRECTION_LB: Int = 7

const val DIRECTION_RB: Int = 8
