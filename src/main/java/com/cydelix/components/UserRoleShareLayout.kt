/*
 * Shows a participant's name with an optional host label, a share icon and a camera error icon
 * inside one inflated layout. The constructor inflates the layout, loads the share icon from the
 * shareSrc attribute through SkinManager and finds the child views. updateRoleShare then sets all
 * three from a GNetUser and flags, and updatePrize forwards prize data to the name view.
 */
package com.cydelix.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sellelor.skin.SkinManager
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R
import com.cydelix.user.view.PrizeEllipsisTextView

class UserRoleShareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shareIv: ImageView
    private val roleTv: PrizeEllipsisTextView
    private val cameraErrorIv: ImageView

    init {
        View.inflate(context, R.layout.gnet_layout_user_role_share, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserRoleShareLayout)
        // 0 is passed on when the attribute is missing.
        val shareSrc = typedArray.getResourceId(R.styleable.UserRoleShareLayout_shareSrc, 0)
        typedArray.recycle()
        shareIv = findViewById(R.id.gnet_pool_user_share)
        shareIv.setImageDrawable(SkinManager.instance.getDrawable(context, shareSrc))
        roleTv = findViewById(R.id.gnet_pool_user_role)
        cameraErrorIv = findViewById(R.id.gnet_pool_user_camera_error)
    }

    /**
     * Returns the prize container and image only when both ids exist in the inflated layout,
     * otherwise null.
     */
    fun getPrizeLayout(): Pair<View, View>? {
        val prize = findViewById<ConstraintLayout>(R.id.prize_layout)
        val prizeImg = findViewById<ImageView>(R.id.prize_img)
        return if (prize != null && prizeImg != null) Pair(prize, prizeImg) else null
    }

    fun updatePrize(level: Int = 1, prize: Int = 0) {
        roleTv.setupPrize(level, prize)
    }

    fun updateRoleShare(
        user: GNetUser,
        capability: ViewInstance? = null,
        isPanel: Boolean = false,
        hasCameraError: Boolean = false
    ) {
        // The host label appears only outside panel mode and only for the master role.
        val roleStr = if (isPanel || !user.isRoleMaster) {
            ""
        } else {
            context.getString(R.string.gnet_user_list_host)
        }
        // Outside panel mode the icon shows while sharing or for a main speaker who is not master;
        // its selected state follows isShare and so tells the two cases apart.
        val showShare = !isPanel && (user.isShare || (user.isRoleMainSpeaker && !user.isRoleMaster))
        if (showShare) {
            shareIv.visibility = View.VISIBLE
        } else {
            shareIv.visibility = View.GONE
        }
        shareIv.isSelected = user.isShare
        var name = user.userName
        // For box users with a capability, device id "0" appends 1 and "1" appends 2 to the name;
        // any other id leaves it unchanged.
        if (capability != null && user.isBox()) {
            val id = capability.deviceId
            if ("0" == id) {
                name += "1"
            } else if ("1" == id) {
                name += "2"
            }
        }
        roleTv.setup(name, roleStr)
        cameraErrorIv.visibility = if (hasCameraError) View.VISIBLE else View.GONE
    }
}
