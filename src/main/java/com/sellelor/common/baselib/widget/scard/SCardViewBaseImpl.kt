/*
 * Keeps every card property in an SRoundRectDrawableWithShadow that it installs as the card's
 * background, so each getter and setter reads or writes that drawable. getShadowBackground reaches
 * the drawable by casting the delegate's cardBackground, so initialize must run before any other
 * per-card call. Setters that change maximum elevation, radius or corner overlap then call
 * updatePadding, which copies the drawable's padding and minimum size back into the delegate.
 * initStatic registers one shared helper that draws the rounded rectangle, squaring some corners
 * according to a direction constant.
 */
package com.sellelor.common.baselib.widget.scard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.ceil

open class SCardViewBaseImpl : SCardViewImpl {

    /**
     * Reused for every corner arc: a square centred on the origin with half-side innerRadius. The
     * helper registered in initStatic draws into this instance's rect.
     */
    private val mCornerRect = RectF()

    private fun createBackground(
        cardView: SCardViewDelegate, context: Context,
        backgroundColor: ColorStateList?, radius: Float, shadowSize: Float,
        maxShadowSize: Float, leftInset: Int, topInset: Int, rightInset: Int, bottomInset: Int
    ): SRoundRectDrawableWithShadow {
        return SRoundRectDrawableWithShadow(
            cardView, context.resources, backgroundColor, radius,
            shadowSize, maxShadowSize, leftInset, topInset, rightInset, bottomInset
        )
    }

    override fun getBackgroundColor(cardView: SCardViewDelegate): ColorStateList {
        // The !! throws NullPointerException when the drawable holds no color.
        return getShadowBackground(cardView).color!!
    }

    override fun getElevation(cardView: SCardViewDelegate): Float {
        return getShadowBackground(cardView).shadowSize
    }

    override fun getMaxElevation(cardView: SCardViewDelegate): Float {
        return getShadowBackground(cardView).maxShadowSize
    }

    override fun getMinHeight(cardView: SCardViewDelegate): Float {
        return getShadowBackground(cardView).minHeight
    }

    override fun getMinWidth(cardView: SCardViewDelegate): Float {
        return getShadowBackground(cardView).minWidth
    }

    override fun getRadius(cardView: SCardViewDelegate): Float {
        return getShadowBackground(cardView).cornerRadius
    }

    override fun initStatic() {
        // The helper is set through a static setter, so it serves every drawable, not only cards
        // created by this instance.
        SRoundRectDrawableWithShadow.setSRoundRectHelper(object :
            SRoundRectDrawableWithShadow.RoundRectHelper {
            override fun drawRoundRect(
                canvas: Canvas, bounds: RectF, cornerRadius: Float, direction: Int,
                paint: Paint
            ) {
                val cornerRadiusSize = 2 * cornerRadius
                // The -1 offsets the extra .5 added to each corner's radius. Example: width 100
                // and radius 10 give innerRadius 10.5 and a length of 79. The first corner centre
                // is left+10.5, the next is left+89.5, which equals right-10.5.
                val centerDrawLength = bounds.width() - cornerRadiusSize - 1
                val centerDrawHeight = bounds.height() - cornerRadiusSize - 1

                if (cornerRadius >= 1f) {
                    // Slightly enlarged radius so the corners overlap the edge rects
                    val innerRadius = cornerRadius + .5f
                    // Kotlin's indexed set on RectF, equal to set(left, top, right, bottom).
                    mCornerRect[-innerRadius, -innerRadius, innerRadius] = innerRadius

                    val saved = canvas.save()
                    canvas.translate(bounds.left + innerRadius, bounds.top + innerRadius)

                    // Each corner draws in the local quadrant left of and above the origin. The
                    // listed directions get a filled square, so that corner stays sharp; any other
                    // direction gets a 90° pie slice from 180°, giving a round corner.
                    if (direction == DIRECTION_LEFT || direction == DIRECTION_TOP || direction == DIRECTION_LT) {
                        canvas.drawRect(-innerRadius, -innerRadius, 0f, 0f, paint)
                    } else {
                        canvas.drawArc(mCornerRect, 180f, 90f, true, paint)
                    }

                    // Moving to the next corner centre and turning 90° clockwise makes the same
                    // local quadrant fall on the next corner. The order is top-left, top-right,
                    // bottom-right, bottom-left.
                    canvas.translate(centerDrawLength, 0f)
                    canvas.rotate(90f)
                    if (direction == DIRECTION_RIGHT || direction == DIRECTION_TOP || direction == DIRECTION_RT) {
                        canvas.drawRect(-innerRadius, -innerRadius, 0f, 0f, paint)
                    } else {
                        canvas.drawArc(mCornerRect, 180f, 90f, true, paint)
                    }

                    canvas.translate(centerDrawHeight, 0f)
                    canvas.rotate(90f)
                    if (direction == DIRECTION_RIGHT || direction == DIRECTION_BOTTOM || direction == DIRECTION_LT) {
                        canvas.drawRect(-innerRadius, -innerRadius, 0f, 0f, paint)
                    } else {
                        canvas.drawArc(mCornerRect, 180f, 90f, true, paint)
                    }

                    canvas.translate(centerDrawLength, 0f)
                    canvas.rotate(90f)
                    if (direction == DIRECTION_LEFT || direction == DIRECTION_BOTTOM || direction == DIRECTION_RT) {
                        canvas.drawRect(-innerRadius, -innerRadius, 0f, 0f, paint)
                    } else {
                        canvas.drawArc(mCornerRect, 180f, 90f, true, paint)
                    }

                    canvas.restoreToCount(saved)

                    // The top and bottom strips between the corners reach 1px into each corner
                    // area, so no gap shows at the seams.
                    canvas.drawRect(
                        bounds.left + innerRadius - 1f, bounds.top.toFloat(),
                        bounds.right - innerRadius + 1f, bounds.top + innerRadius, paint
                    )

                    canvas.drawRect(
                        bounds.left + innerRadius - 1f, bounds.bottom - innerRadius,
                        bounds.right - innerRadius + 1f, bounds.bottom.toFloat(), paint
                    )
                }

                // Fills the middle band across the full width. It is drawn even when the radius is
                // below 1, and then it covers nearly the whole bounds.
                canvas.drawRect(
                    bounds.left.toFloat(), bounds.top + cornerRadius, bounds.right.toFloat(),
                    bounds.bottom - cornerRadius, paint
                )

            }

        })
    }

    override fun initialize(
        cardView: SCardViewDelegate, context: Context, backgroundColor: ColorStateList,
        radius: Float, elevation: Float, maxElevation: Float, leftInset: Int, topInset: Int,
        rightInset: Int, bottomInset: Int
    ) {
        val background = createBackground(
            cardView, context, backgroundColor, radius,
            elevation, maxElevation, leftInset, topInset, rightInset, bottomInset
        )
        // The overlap setting must reach the drawable before updatePadding reads its padding.
        background.setAddPaddingForCorners(cardView.preventCornerOverlap)
        cardView.setCardBackground(background)

        updatePadding(cardView)
    }

    override fun onCompatPaddingChanged(cardView: SCardViewDelegate) {
        // no op
    }

    override fun onPreventCornerOverlapChanged(cardView: SCardViewDelegate) {
        getShadowBackground(cardView).setAddPaddingForCorners(cardView.preventCornerOverlap)
        updatePadding(cardView)
    }

    override fun setBackgroundColor(cardView: SCardViewDelegate, color: ColorStateList?) {
        getShadowBackground(cardView).setColor(color)
    }

    override fun setColors(
        cardView: SCardViewDelegate, color: Int, leftBottomRightTopColor: Int,
        rightBottomLeftTopColor: Int
    ) {
        getShadowBackground(cardView).setColors(color, leftBottomRightTopColor, rightBottomLeftTopColor)
    }

    override fun setElevation(cardView: SCardViewDelegate, elevation: Float) {
        getShadowBackground(cardView).shadowSize = elevation
    }

    override fun setMaxElevation(cardView: SCardViewDelegate, maxElevation: Float) {
        getShadowBackground(cardView).maxShadowSize = maxElevation
        updatePadding(cardView)
    }

    override fun setRadius(cardView: SCardViewDelegate, radius: Float) {
        getShadowBackground(cardView).setCornerRadius(radius)
        updatePadding(cardView)
    }

    override fun setShadowColor(cardView: SCardViewDelegate, startColor: Int, endColor: Int) {
        getShadowBackground(cardView).setShadowColor(startColor, endColor)
    }

    override fun updatePadding(cardView: SCardViewDelegate) {
        val shadowPadding = Rect()
        getShadowBackground(cardView).getMaxShadowAndCornerPadding(shadowPadding)
        // The minimum sizes are floats rounded up, for example 20.2 becomes 21, so the card is
        // never smaller than the drawable needs.
        cardView.setMinWidthHeightInternal(
            ceil(getMinWidth(cardView).toDouble()).toInt(),
            ceil(getMinHeight(cardView).toDouble()).toInt()
        )
        cardView.setShadowPadding(
            shadowPadding.left, shadowPadding.top,
            shadowPadding.right, shadowPadding.bottom
        )
    }

    override fun getShadowBackground(cardView: SCardViewDelegate): SRoundRectDrawableWithShadow {
        // Throws ClassCastException if the card's background was replaced by any other drawable
        // type.
        return cardView.cardBackground as SRoundRectDrawableWithShadow
    }
}
