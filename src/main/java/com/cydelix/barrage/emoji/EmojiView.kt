/*
 * Draws a fixed-size square that animates a user's circular avatar, or the first letter of their
 * name on a coloured disc, into an emoji bitmap. A chain of ValueAnimators drives it:
 * scaleAnimator1 grows the user from 0.2 to 0.7, then sunLineAnimator shrinks a ring of rays while
 * scaleAnimator2 grows the user to 1.0. After a one-second pause, scaleAnimator3 shrinks the user
 * back to 0.2. scaleAnimator4 then switches to the emoji and grows it to 1.0, and scaleAnimator5
 * slowly shrinks it again. The animators only write mScale, mLineLength and isShowEmoji and
 * request a redraw; onDraw reads those fields to decide what to paint.
 */
package com.cydelix.barrage.emoji

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.tangmeeting.R

@SuppressLint("ViewConstructor")
class EmojiView(context: Context, private var emoji: Bitmap, private var userName: String, private var avatar: Bitmap?) : View(context) {

    /**
     * Set once, when scaleAnimator4 starts, and never reset, so the emoji replaces the user for
     * the rest of the sequence.
     */
    private var isShowEmoji = false /*是否显示emoji*/
    /**
     * Ray length in pixels; 0 makes drawSunLine skip drawing entirely.
     */
    private var mLineLength = 0
    private val MAX_SCALE = 1f
    private val MIN_SCALE = 0.2f
    /**
     * Shared scale factor; drawn bitmaps get a width of center * mScale.
     */
    private var mScale = MIN_SCALE

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Half of the measured side (see onMeasure), so (center, center) is the view's middle; it is
     * also the full bitmap width at scale 1.
     */
    private val center: Float by lazy { DisplayHelper.dp2px(context, 27).toFloat() }
    private val white: Int by lazy { ContextCompat.getColor(context, R.color.gnet_white) }
    private val userRect = Rect()

    private val mMatrix = Matrix()

    init {
        // 将头像裁剪为圆形
        avatar?.let {
            // SRC_IN keeps avatar pixels only where the circle already drawn on the blank bitmap
            // is opaque, so the copy is cut to a circle with radius half the avatar width.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawCircle(it.width / 2f, it.width / 2f, it.width / 2f, Paint())
            canvas.drawBitmap(it, 0f, 0f, paint)
            avatar = bitmap
        }

        setWillNotDraw(false)
        // Property initializers run in text order, so scaleAnimator1 is not yet assigned here;
        // post defers the start until construction has finished.
        post { scaleAnimator1.start() }
    }


    private val blue = ContextCompat.getColor(context, R.color.gnet_sky_blue)
    private val yellow = ContextCompat.getColor(context, R.color.gnet_paint_yellow)

    /**
     * 放大动画(0.2-----0.7)
     */
    private val scaleAnimator1 = ValueAnimator.ofFloat(MIN_SCALE, 0.7f).apply {
        duration = 500L
        interpolator = DecelerateInterpolator()
        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            // Values outside 0.2–0.7 are ignored, so mScale keeps its previous value.
            if (value in 0.2f..0.7f) {
                mScale = value
                postInvalidate()
            }
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Starts the next stage only after the first growth finishes.
                sunLineAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }


    /**
     * Animates ray length from 14dp down to 0, retracting the rays toward the top edge.
     */
    private val sunLineAnimator = ValueAnimator.ofFloat(DensityUtils.dp2px(context, 14f).toFloat(), 0f).apply {
        duration = 500L
        interpolator = DecelerateInterpolator()
        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            mLineLength = value.toInt()
            postInvalidate()

        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Holds the full-size user for 1000 ms before the shrink begins.
                postDelayed({ scaleAnimator3.start() }, 1000)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                // Starting scaleAnimator2 here runs its 200 ms growth alongside the 500 ms ray
                // retraction rather than after it.
                scaleAnimator2.start()
            }
        })
    }

    /**
     * 头像/名字——放大动画(0.7-----1.0)
     */
    private val scaleAnimator2 = ValueAnimator.ofFloat(0.7f, MAX_SCALE).apply {
        duration = 200L
        interpolator = DecelerateInterpolator()
        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            if (value in 0.7f..1f) {
                mScale = value
                postInvalidate()
            }
        }
    }

    /**
     * 头像/名字需要变为emoji(1.0-----0.2), 且emoji显示
     */
    private val scaleAnimator3 = ValueAnimator.ofFloat(MAX_SCALE, MIN_SCALE).apply {
        duration = 500L
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            mScale = value
            postInvalidate()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The emoji starts growing from the same 0.2 scale at which the user stopped.
                scaleAnimator4.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }

    private val scaleAnimator4 = ValueAnimator.ofFloat(MIN_SCALE, MAX_SCALE).apply {
        duration = 500L
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            mScale = value
            postInvalidate()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                scaleAnimator5.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                // Flipping the flag at the start means the first emoji frame is drawn at the
                // minimum scale.
                isShowEmoji = true
            }
        })

    }

    /**
     * Final 2000 ms shrink; it has no listener, so the last frame stays at scale 0.2.
     */
    private val scaleAnimator5 = ValueAnimator.ofFloat(MAX_SCALE, MIN_SCALE).apply {
        duration = 2000L
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            mScale = value
            postInvalidate()
        }
    }

    private fun drawEmoji(canvas: Canvas?, scale: Float) {
        if (emoji.isRecycled || scale <= 0f) {
            return
        }

        // Example: at density 3, center is 81px; at scale 0.5 the width is 40.5px, and a
        // 100px-wide emoji gets a matrix factor of 0.405.
        val newWidth = center * scale
        val scaleFrames = newWidth / emoji.width
        mMatrix.setScale(scaleFrames, scaleFrames)
        // Allocates a new scaled bitmap on every frame; the same width offset is used for both
        // axes, which centres a square emoji.
        val tmpBitmap = Bitmap.createBitmap(emoji, 0, 0, emoji.width, emoji.height, mMatrix, false)
        canvas?.drawBitmap(tmpBitmap, (width - newWidth) / 2, (height - newWidth) / 2, null)
    }


    private fun drawSunLine(canvas: Canvas?, lineLength: Int) {
        if (lineLength == 0) {
            return
        }
        mPaint.style = Paint.Style.FILL

        canvas?.save()

        // Each pass draws one 2dp-wide ray hanging 2dp below the top edge, then rotates the canvas
        // 36 degrees, so rays spread around the centre, alternating blue (even i) and yellow (odd
        // i).
        for (i in 0..10) {
            mPaint.color = if (i % 2 == 0) blue else yellow
            val left = (width - DensityUtils.dp2px(context, 2f)) / 2
            val right = left + DensityUtils.dp2px(context, 2f)
            val top = DensityUtils.dp2px(context, 2f)
            val rect = Rect(left, top, right, top + lineLength)

            canvas?.drawRect(rect, mPaint)

            // Rotating about (center, center) turns around the view's middle because the view is 2
            // * center on each side.
            canvas?.rotate(36f, center, center)
        }

        // Undoes the accumulated rotations before the avatar or emoji is drawn.
        canvas?.restore()
    }

    private fun drawAvatar(canvas: Canvas?, scale: Float) {
        if (avatar == null || avatar!!.isRecycled || scale <= 0f) {
            return
        }

        // 头像的绘制
        avatar?.let {
            val newWidth = center * scale
            val scaleFrames = newWidth / it.width
            mMatrix.setScale(scaleFrames, scaleFrames)
            // Scaled the same way as drawEmoji, so the avatar and emoji occupy the same centred
            // square at equal scale.
            val tmpBitmap = Bitmap.createBitmap(it, 0, 0, it.width, it.height, mMatrix, false)
            canvas?.drawBitmap(tmpBitmap, (width - newWidth) / 2, (height - newWidth) / 2, null)
        }
    }

    private fun drawUser(canvas: Canvas?, scale: Float) {
        // 缩放比例不大于0则不绘制
        if (scale <= 0f) {
            return
        }

        // Falls back to the name initial when no avatar was given or it has been recycled (e.g.
        // after detach).
        if (avatar == null || avatar!!.isRecycled) {
            drawUserName(canvas, scale)
        } else {
            drawAvatar(canvas, scale)
        }
    }


    /**
     * 用户名首个字母的绘制
     */
    private fun drawUserName(canvas: Canvas?, scale: Float) {
        if (scale <= 0) {
            return
        }
        // 用户名的背景
        mPaint.color = UserAvatarHelper.getNameAvatarColor(userName)
        mPaint.style = Paint.Style.FILL
        // At scale 1 the disc diameter is center, matching the avatar width at the same scale.
        val radius = (center / 2) * scale
        canvas?.drawCircle(center, center, radius, mPaint)

        // 用户名首个字母的绘制
        val first = "${userName.substring(0, 1)}"
        // Text size follows the scale, e.g. 16sp at scale 1 and 3.2sp at scale 0.2.
        val textSize = DensityUtils.sp2px(context, 16 * scale)
        mPaint.textSize = textSize.toFloat()
        mPaint.getTextBounds(first, 0, 1, userRect)
        // 此时的rect为姓名首个字符的边界
        val width = userRect.width()
        val height = userRect.height()

        val startX = (getWidth() - width) / 2.0f
        // Baseline = text height plus half the leftover space; e.g. view 162px, glyph 40px gives
        // 40 + 61 = 101, so the glyph bounds sit vertically centred.
        val startY = height + (getHeight() - height) / 2.0f
        mPaint.color = white
        // Shifts the text 1dp up and left.
        canvas?.drawText("$first", startX - DensityUtils.dp2px(context, 1.0f), startY - DensityUtils.dp2px(context, 1.0f), mPaint)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Recycles only the circle-cropped copy that init created, and clears the field so
        // drawUser switches to the name path.
        avatar?.let {
            if (!it.isRecycled) {
                it.recycle()
                avatar = null
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Rays are drawn first so the avatar or emoji paints over them.
        drawSunLine(canvas, mLineLength)

        if (isShowEmoji) { // 显示emoji时绘制emoji, 否则绘制头像/名字
            drawEmoji(canvas, mScale)
        } else {
            drawUser(canvas, mScale)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the parent's measure specs: the side is always 2 * center, i.e. 54dp square.
        val width = (center * 2).toInt()
        val height = (center * 2).toInt()
        setMeasuredDimension(width, height)
    }
}
