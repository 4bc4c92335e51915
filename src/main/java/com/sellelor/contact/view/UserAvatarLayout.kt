/*
 * Circular contact avatar that stacks an image view, a name text view and organisation and phone
 * icons, and shows one of them at a time. updateAvatar first renders a text avatar for the name
 * off the main thread into the image view. If a URL is given, it then loads that image over it,
 * and AvatarLoadListener reports the outcome back through setNameAvatar or onAvatarLoadSuccess.
 * The corner radius is recomputed on each size change and shared by the name and phone
 * backgrounds. Each name render runs in its own MainScope, which is cancelled when a new render
 * starts or the view detaches, and an unfinished render is replayed on reattach.
 */
package com.sellelor.contact.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.common.widget.avatar.GnetAvatarFactoty
import com.sellelor.common.widget.view.CircleImageView
import com.sellelor.contact.R
import app.imageloader.ImageLoaders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import kotlin.math.min

/**
 * <ul>
 *      <li>头像chain:头像未加载显示原生图标最后显示头像，失败显示名字</li><br>
 * </ul>
 */
class UserAvatarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Values stored in avatarType to record which kind of content the image view currently holds.
     */
    companion object {

        val AVATAR_IMAGE = 1

        val AVATAR_NAME = 2

    }
    internal lateinit var avatarImageView: CircleImageView

    private lateinit var nameTextView: TextView

    private lateinit var orgImageView: ImageView

    private lateinit var phoneImageView: ImageView

    /**
     * Half the shorter side, set in onSizeChanged. It stays 0 until the first layout, so
     * backgrounds built before then have square corners.
     */
    private var radius:Float = 0f

    /**
     * Property initialisers run before the init block, so these defaults are already set when
     * initContext uses them as fallbacks for the styled attributes.
     */
    private var nameBgColor: Int =  Color.parseColor("#4F8BFF")

    private var phoneBgColor: Int = Color.parseColor("#4F8BFF")

    private var avatarType: Int = AVATAR_IMAGE

    /**
     * Scope of the one name render allowed to run. It is null before the first render and after
     * detaching.
     */
    private var nameScope: CoroutineScope? = null

    /**
     * Replays the last requested name render. It is set when a render starts and cleared only when
     * that render finishes, so a render cut off by detaching is retried on reattach.
     */
    private var pendingNameAvatar: (() -> Unit)? = null

    init {
        // Must come before initContext, whose findViewById calls need the inflated children.
        inflate(context, getLayout(), this)
        initContext(context, attrs)
    }

    private fun createShapeDrawable(radius: Float, color: Int): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
    }

    private fun getNameDrawable(): GradientDrawable = createShapeDrawable(radius, nameBgColor)

    private fun getPhoneDrawable(): GradientDrawable = createShapeDrawable(radius, phoneBgColor)

    private fun initContext(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserAvatarLayout)
        // 16sp converted to pixels for the current display, used when the attribute is absent.
        val defTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
        // The attribute is read in pixels, so the size is later applied with COMPLEX_UNIT_PX to
        // avoid scaling it twice.
        val textSize = typedArray.getDimensionPixelSize(R.styleable.UserAvatarLayout_nameTextSize, defTextSize.toInt()).toFloat()
        val bgColor = typedArray.getColor(R.styleable.UserAvatarLayout_nameBgColor, nameBgColor)
        // The local name shadows the field, hence this.phoneBgColor for the default.
        val phoneBgColor = typedArray.getColor(R.styleable.UserAvatarLayout_phoneBgColor, this.phoneBgColor)
        val defImage = typedArray.getDrawable(R.styleable.UserAvatarLayout_defaultImage)
        typedArray.recycle()
        // 初始化控件
        avatarImageView = findViewById(R.id.user_avatar)
        nameTextView = findViewById(R.id.user_first_name)
        orgImageView = findViewById(R.id.org)
        phoneImageView = findViewById(R.id.phone)

        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Shows the styled default image, or clears the view when the attribute is absent, until a
        // name or URL avatar arrives.
        setAvatar(defImage)
        nameBgColor = bgColor
        this.phoneBgColor = phoneBgColor
    }

    /**
     * Called by AvatarLoadListener once the URL image is ready.
     */
    internal fun onAvatarLoadSuccess() {
        onAvatarTypeChanged(AVATAR_IMAGE)
    }

    /**
     * Both known types give the same layout: the organisation and phone icons are hidden, the name
     * text is kept INVISIBLE so it still takes space, and the image is shown on top. Any other
     * value only updates avatarType.
     */
    private fun onAvatarTypeChanged(type: Int) {
        avatarType = type
        if (avatarType == AVATAR_NAME) {
            orgImageView.visibility = View.GONE
            phoneImageView.visibility = View.GONE
            nameTextView.visibility = View.INVISIBLE
            avatarImageView.visibility = View.VISIBLE
            avatarImageView.bringToFront()
        }
        if (avatarType == AVATAR_IMAGE) {
            orgImageView.visibility = View.GONE
            phoneImageView.visibility = View.GONE
            nameTextView.visibility = View.INVISIBLE
            avatarImageView.visibility = View.VISIBLE
            avatarImageView.bringToFront()
        }
    }

    @LayoutRes
    open fun getLayout(): Int {
        return R.layout.view_user_avatar
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, an 80x60 view gets radius 30, so the image and backgrounds become circles
        // sized by the shorter side.
        radius = min(w, h) / 2f
        avatarImageView.setRadius(radius)
        // The backgrounds are rebuilt here because a drawable's corner radius is fixed when it is
        // created.
        nameTextView.background = getNameDrawable()
        phoneImageView.background = getPhoneDrawable()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the last render was cut off by detaching, pendingNameAvatar is still set and starts
        // it again. A null scope with no pending render does nothing.
        if (nameScope == null) pendingNameAvatar?.invoke()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops an in-flight render from updating the view after detach. Nulling the
        // scope lets onAttachedToWindow see that a replay may be needed.
        nameScope?.cancel()
        nameScope = null
        super.onDetachedFromWindow()
    }

    fun setAvatar(drawable: Drawable?) {
        avatarImageView.setImageDrawable(drawable)
    }

    fun setNameAvatar(name: String?, complete:()->Unit={}) {
        // Only the latest request may finish, so an older render cannot overwrite a newer name.
        nameScope?.cancel()
        val scope = MainScope()
        nameScope = scope
        // Captures the same name and callback, so a replay after reattach behaves like this call.
        pendingNameAvatar = { setNameAvatar(name, complete) }
        // The avatar file is produced on the IO dispatcher, with a null name passed as an empty
        // string. The drawable is then set and the type switched on the main thread, and complete
        // runs only after the pending replay is cleared.
        scope.tryLaunch(block = {
            val file = withContext(Dispatchers.IO) { GnetAvatarFactoty.getTextAvatarFile(context, name ?: "") }
            avatarImageView.setImageDrawable(BitmapDrawable.createFromPath(file.absolutePath))
            onAvatarTypeChanged(AVATAR_NAME)
            pendingNameAvatar = null
            complete()
        })
    }

    fun setNameAvatarColor(color: Int) {
        // Skips rebuilding the drawable when the colour is unchanged. The new background uses the
        // current radius.
        if (color != nameBgColor) {
            nameBgColor = color
            nameTextView.background = getNameDrawable()
        }
    }

    /**
     * Shows only the organisation icon on top. The value in avatarType is left as it was.
     */
    fun showOrgAvatar() {
        avatarImageView.visibility = View.GONE
        nameTextView.visibility = View.GONE
        phoneImageView.visibility = View.GONE
        orgImageView.visibility = View.VISIBLE
        orgImageView.bringToFront()
    }

    /**
     * Shows only the phone icon on top, over the background built in onSizeChanged. The value in
     * avatarType is left unchanged.
     */
    fun showPhoneAvatar() {
        avatarImageView.visibility = View.GONE
        nameTextView.visibility = View.GONE
        orgImageView.visibility = View.GONE
        phoneImageView.visibility = View.VISIBLE
        phoneImageView.bringToFront()
    }

    /**
     * The name avatar is rendered first, and the URL load starts only in its completion, so the
     * picture replaces the name avatar rather than racing it. With a null or empty URL, the name
     * avatar stays.
     */
    fun updateAvatar(avatarUrl: String?, name: String?) {
        orgImageView.visibility = View.GONE
        phoneImageView.visibility = View.GONE
        avatarImageView.visibility = View.VISIBLE
        nameTextView.visibility = View.VISIBLE
        setNameAvatar(name) {
            if (!avatarUrl.isNullOrEmpty()) {
                // On failure the listener calls setNameAvatar without a completion, so a failed
                // URL is not requested again.
                val builder = ImageLoaders.with(context).url(avatarUrl).listener(AvatarLoadListener(this, name))
                builder.into(avatarImageView)
            }
        }
    }


}
