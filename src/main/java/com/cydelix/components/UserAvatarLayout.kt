/*
 * Switches the avatar between four stacked child views: a loaded picture, a coloured tile with the
 * first letter of a name, a phone icon and an MCU icon. The constructor inflates the layout given
 * by getLayout, reads the styled attributes and picks a circle or rectangular image view. Tile
 * backgrounds are rebuilt from the stored colours and a radius of half the shorter side on each
 * size change or onConfigChanged call. updateAvatar shows the name tile at once and swaps to the
 * picture only when the image loader reports success.
 */
package com.cydelix.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.imageloader.ImageLoaders
import app.imageloader.LoadCallback

import com.sellelor.common.widget.view.CircleImageView
import com.cydelix.tangmeeting.R

import kotlin.math.min

open class UserAvatarLayout : FrameLayout {

    // Avatar display modes
    companion object {
        /**
         * Mode codes stored in avatarType; onAvatarTypeChanged matches only these four, so any
         * other value is stored but changes no visibility.
         */
        val AVATAR_IMAGE = 1
        val AVATAR_NAME = 2
        val AVATAR_PHONE = 3
        val AVATAR_MCU = 4
    }

    private lateinit var nameTextView: TextView
    private lateinit var phoneImageView: ImageView
    private lateinit var mcuImageView: ImageView
    private lateinit var avatarImageView: ImageView

    /**
     * Stays 0 until a size is known, and is used for tile corners only while isCircle is true.
     */
    private var radius: Float = 0f
    /**
     * Fallback tile colours; initContext uses them as attribute defaults and then overwrites them
     * with what was read.
     */
    private var nameBgColor: Int = Color.parseColor("#4F8BFF")
    private var phoneBgColor: Int = Color.parseColor("#4F8BFF")
    private var mcuBgColor: Int = Color.parseColor("#4F8BFF")
    /**
     * The tile getters read it on each call, but the image view is only chosen again in
     * initContext and onConfigChanged.
     */
    var isCircle = true
    private var avatarType: Int = AVATAR_IMAGE

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // initContext finds the child views by id, so the layout has to be inflated into this view
        // before it runs.
        View.inflate(context, getLayout(), this)
        initContext(context, attrs)
    }

    /**
     * With radius 0 the rectangle is square-cornered; with half the side of a square view as the
     * radius it becomes a circle.
     */
    private fun createShapeDrawable(radius: Float, color: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }
    }

    /**
     * The three background getters differ only in colour.
     */
    private fun getMcuDrawable(): GradientDrawable {
        return createShapeDrawable(if (isCircle) radius else 0f, mcuBgColor)
    }

    private fun getNameDrawable(): GradientDrawable {
        return createShapeDrawable(if (isCircle) radius else 0f, nameBgColor)
    }

    private fun getPhoneDrawable(): GradientDrawable {
        return createShapeDrawable(if (isCircle) radius else 0f, phoneBgColor)
    }

    private fun initContext(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GNetUserAvatarLayout)
        // 16sp converted to pixels for the screen density is the default when no name text size
        // attribute is given.
        val defaultNameTextSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
        var nameTextSize = array.getDimensionPixelSize(
            R.styleable.GNetUserAvatarLayout_gnet_avatar_nameTextSize,
            defaultNameTextSize.toInt()
        )
        var nameBgColor =
            array.getColor(R.styleable.GNetUserAvatarLayout_gnet_avatar_nameBackgroundColor, this.nameBgColor)
        var imageBitmap = array.getDrawable(R.styleable.GNetUserAvatarLayout_gnet_avatar_src)

        var phoneBgColor =
            array.getColor(R.styleable.GNetUserAvatarLayout_gnet_avatar_phoneBackgroundColor, this.phoneBgColor)
        var mcuBgColor =
            array.getColor(R.styleable.GNetUserAvatarLayout_gnet_avatar_mcuBackgroundColor, this.mcuBgColor)
        // Defaults to a circle when the attribute is absent.
        isCircle = array.getBoolean(R.styleable.GNetUserAvatarLayout_gnet_avatar_circle, true)
        array.recycle()
        nameTextView = findViewById(R.id.gnet_user_first_name)
        phoneImageView = findViewById(R.id.gnet_user_phone_avatar)
        mcuImageView = findViewById(R.id.gnet_user_mcu_avatar)
        val rectImageView = findViewById<ImageView>(R.id.gnet_user_rect_avatar)
        val circleImageView = findViewById<CircleImageView>(R.id.gnet_user_avatar)
        // Only the rectangular case sets visibility here, so in circle mode the layout file
        // decides how both image views start.
        if (isCircle) {
            avatarImageView = circleImageView
        } else {
            avatarImageView = rectImageView
            rectImageView.visibility = View.VISIBLE
            circleImageView.visibility = View.GONE
        }
        // The size was read as pixels, so it is applied with the pixel unit to avoid scaling it a
        // second time.
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize.toFloat())
        // The XML drawable goes into whichever image view was chosen above, which is why this
        // follows the selection.
        setAvatar(imageBitmap)
        // No background is built here; the first onSizeChanged builds them from these colours.
        this.nameBgColor = nameBgColor
        this.phoneBgColor = phoneBgColor
        this.mcuBgColor = mcuBgColor
    }

    private fun onAvatarLoadSuccess() {
        onAvatarTypeChanged(AVATAR_IMAGE)
    }

    /**
     * Marks the chosen view VISIBLE and the others INVISIBLE, so all keep their layout space, then
     * raises the chosen view to the top of the FrameLayout's drawing order.
     */
    private fun onAvatarTypeChanged(type: Int) {
        avatarType = type
        if (avatarType == AVATAR_PHONE) {
            nameTextView.visibility = View.INVISIBLE
            avatarImageView.visibility = View.INVISIBLE
            mcuImageView.visibility = View.INVISIBLE
            phoneImageView.visibility = View.VISIBLE
            phoneImageView.bringToFront()
        }

        if (avatarType == AVATAR_NAME) {
            phoneImageView.visibility = View.INVISIBLE
            avatarImageView.visibility = View.INVISIBLE
            mcuImageView.visibility = View.INVISIBLE
            nameTextView.visibility = View.VISIBLE
            nameTextView.bringToFront()
        }

        if (avatarType == AVATAR_IMAGE) {
            phoneImageView.visibility = View.INVISIBLE
            nameTextView.visibility = View.INVISIBLE
            avatarImageView.visibility = View.VISIBLE
            mcuImageView.visibility = View.INVISIBLE
            avatarImageView.bringToFront()
        }

        if (avatarType == AVATAR_MCU) {
            nameTextView.visibility = View.INVISIBLE
            avatarImageView.visibility = View.INVISIBLE
            phoneImageView.visibility = View.INVISIBLE
            mcuImageView.visibility = View.VISIBLE
            mcuImageView.bringToFront()
        }
    }


    /**
     * A subclass layout must contain every id looked up in initContext and onConfigChanged.
     */
    open fun getLayout(): Int {
        return R.layout.gnet_layout_user_avatar
    }

    /**
     * Re-applies isCircle after it changes: shows the matching image view, hides the other, and
     * rebuilds the radius and tile backgrounds from the current width and height.
     */
    fun onConfigChanged() {
        val rectImageView = findViewById<ImageView>(R.id.gnet_user_rect_avatar)
        val circleImageView = findViewById<CircleImageView>(R.id.gnet_user_avatar)
        if (isCircle) {
            avatarImageView = circleImageView
            rectImageView.visibility = View.GONE
            circleImageView.visibility = View.VISIBLE
        } else {
            avatarImageView = rectImageView
            rectImageView.visibility = View.VISIBLE
            circleImageView.visibility = View.GONE
        }
        if (isCircle) {
            // For example a 120 by 80 view gives a radius of 40.
            radius = min(width, height) / 2f
            (avatarImageView as CircleImageView).setRadius(radius)
        }
        nameTextView.background = getNameDrawable()
        phoneImageView.background = getPhoneDrawable()
        mcuImageView.background = getMcuDrawable()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The cast relies on avatarImageView being the CircleImageView whenever isCircle is true;
        // a 96 by 96 view gives radius 48 and fully round tiles.
        if (isCircle) {
            radius = min(w, h) / 2f
            (avatarImageView as CircleImageView).setRadius(radius)
        }
        nameTextView.background = getNameDrawable()
        phoneImageView.background = getPhoneDrawable()
        mcuImageView.background = getMcuDrawable()
    }

    /**
     * Sets the picture without changing the display mode.
     */
    fun setAvatar(drawable: Drawable?) {
        avatarImageView.setImageDrawable(drawable)
    }

    fun setMcuAvatar() {
        onAvatarTypeChanged(AVATAR_MCU)
    }

    fun setNameAvatar(userName: String?) {
        nameTextView.visibility = View.VISIBLE
        onAvatarTypeChanged(AVATAR_NAME)
        // Keeps only the first character, so "Alice" becomes "A"; a null or empty name leaves the
        // tile blank.
        val first = if (!userName.isNullOrEmpty()) userName[0].toString() else ""
        nameTextView.text = first
    }

    fun setNameAvatarColor(newColor: Int) {
        // Rebuilds the background only for a new colour, and unlike setPhoneAvatarColor does not
        // switch mode.
        if (newColor != nameBgColor) {
            nameBgColor = newColor
            nameTextView.background = getNameDrawable()
        }
    }

    fun setPhoneAvatar() {
        onAvatarTypeChanged(AVATAR_PHONE)
    }

    fun setPhoneAvatarColor(newColor: Int) {
        if (newColor != phoneBgColor) {
            phoneBgColor = newColor
            phoneImageView.background = getPhoneDrawable()
        }
        // Runs even when the colour is unchanged, so each call switches to phone mode.
        setPhoneAvatar()
    }

    fun updateAvatar(avatarPortraitUrl: String?, userName: String?) {
        // The name tile is shown first and stays if the URL is null or empty.
        setNameAvatar(userName)
        if (!avatarPortraitUrl.isNullOrEmpty()) {
            if (isCircle) {
                with(ImageLoaders.with(context)) {
                    url(avatarPortraitUrl)
                    // Success switches to the picture; failure falls back to the name tile.
                    listener(object : LoadCallback {
                        override fun onException() {
                            setNameAvatar(userName)
                        }

                        override fun onResourceReady() {
                            onAvatarLoadSuccess()
                        }
                    })

                    noAnimate()
                    centerCrop()
                    // Only the circle branch adds circleCrop; otherwise both requests are the
                    // same.
                    circleCrop()
                    into(avatarImageView)
                }
            } else {
                with(ImageLoaders.with(context)) {
                    url(avatarPortraitUrl)
                    listener(object : LoadCallback {
                        override fun onException() {
                            setNameAvatar(userName)
                        }

                        override fun onResourceReady() {
                            onAvatarLoadSuccess()
                        }
                    })
                    noAnimate()
                    centerCrop()
                    into(avatarImageView)
                }
            }
        }
    }
}
