/*
 * Shows a group avatar made of up to five slots inflated from one layout, and fills a fixed
 * arrangement of slots based on how many members are given. Each load first hides every slot. It
 * then makes visible and fills only the slots for that count, through setAvatar and AvatarUtil.
 * Counts other than one to four leave all slots hidden.
 */
package com.sellelor.uc.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import com.sellelor.uc.R
import com.sellelor.uc.base.util.AvatarUtil

class SessionGroupAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Slot avatar0 is used only by the SparseArray load with a single entry. The other four slots
     * form the arrangements for two to four members.
     */
    var avatar0: HybridAvatarView
    var avatar1: HybridAvatarView
    var avatar2: HybridAvatarView
    var avatar3: HybridAvatarView
    var avatar4: HybridAvatarView

    init {
        // Inflating into this must come before the lookups, because the five slot views exist only
        // once the layout is attached.
        View.inflate(context, R.layout.uc_40dp_group_avatar_bg, this)
        avatar0 = findViewById(R.id.avatar0)
        avatar1 = findViewById(R.id.avatar1)
        avatar2 = findViewById(R.id.avatar2)
        avatar3 = findViewById(R.id.avatar3)
        avatar4 = findViewById(R.id.avatar4)
    }

    private fun hideAllChildren() {
        avatar0.visibility = GONE
        avatar1.visibility = GONE
        avatar2.visibility = GONE
        avatar3.visibility = GONE
        avatar4.visibility = GONE
    }

    fun load(avatarUrls: List<String>?) {
        // Hiding first clears slots left visible by an earlier load, so a smaller group does not
        // keep stale slots on screen.
        hideAllChildren()

        // Only the slots are shown here; the list's entries are not applied.
        when (avatarUrls?.size) {
            // A null list gives a null size, which matches no branch, so all slots stay hidden.
            // Sizes of zero or above four do the same.
            1 -> {
                setAvatar(avatar1)
            }
            2 -> {
                setAvatar(avatar1)
                setAvatar(avatar2)
            }
            // With three members, slot avatar2 is skipped and avatar1, avatar3 and avatar4 are
            // used.
            3 -> {
                setAvatar(avatar1)
                setAvatar(avatar3)
                setAvatar(avatar4)
            }
            4 -> {
                setAvatar(avatar1)
                setAvatar(avatar2)
                setAvatar(avatar3)
                setAvatar(avatar4)
            }
        }
    }

    /**
     * The defaults pass empty strings for the URL and the name, which is what the list load relies
     * on. AvatarUtil receives the slot's image and text views together with both values.
     */
    private fun setAvatar(view: HybridAvatarView, avatarUrl: String? = "", displayName: String? = "") {
        view.visibility = View.VISIBLE
        AvatarUtil.setAvatarAndName(view.ivAvatar, avatarUrl, view.tvAvatar, displayName)
    }


    fun load(avatarIds: SparseArray<Array<String>>?) {
        hideAllChildren()

        if (avatarIds == null) {
            return
        }

        // keyAt walks the SparseArray in ascending key order, so the member with the lowest key
        // takes the first slot. For example, keys 7 and 3 put key 3 in avatar1 and key 7 in
        // avatar2. In each value array, index 0 is passed as the URL and index 1 as the display
        // name. A null array gives null for both.
        when (avatarIds.size()) {
            1 -> {
                // Only a single member uses avatar0 rather than avatar1.
                setAvatar(avatar0,
                        avatarIds[avatarIds.keyAt(0)]?.get(0),
                        avatarIds[avatarIds.keyAt(0)]?.get(1))
            }
            2 -> {
                setAvatar(avatar1,
                        avatarIds[avatarIds.keyAt(0)]?.get(0),
                        avatarIds[avatarIds.keyAt(0)]?.get(1))
                setAvatar(avatar2,
                        avatarIds[avatarIds.keyAt(1)]?.get(0),
                        avatarIds[avatarIds.keyAt(1)]?.get(1))
            }
            3 -> {
                setAvatar(avatar1,
                        avatarIds[avatarIds.keyAt(0)]?.get(0),
                        avatarIds[avatarIds.keyAt(0)]?.get(1))
                setAvatar(avatar3,
                        avatarIds[avatarIds.keyAt(1)]?.get(0),
                        avatarIds[avatarIds.keyAt(1)]?.get(1))
                setAvatar(avatar4,
                        avatarIds[avatarIds.keyAt(2)]?.get(0),
                        avatarIds[avatarIds.keyAt(2)]?.get(1))
            }
            4 -> {
                setAvatar(avatar1,
                        avatarIds[avatarIds.keyAt(0)]?.get(0),
                        avatarIds[avatarIds.keyAt(0)]?.get(1))
                setAvatar(avatar2,
                        avatarIds[avatarIds.keyAt(1)]?.get(0),
                        avatarIds[avatarIds.keyAt(1)]?.get(1))
                setAvatar(avatar3,
                        avatarIds[avatarIds.keyAt(2)]?.get(0),
                        avatarIds[avatarIds.keyAt(2)]?.get(1))
                setAvatar(avatar4,
                        avatarIds[avatarIds.keyAt(3)]?.get(0),
                        avatarIds[avatarIds.keyAt(3)]?.get(1))
            }
        }
    }
}
