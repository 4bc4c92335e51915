/*
 * Provider whose emojis come from the EmojiData lookup values, each mapped to a drawable through
 * EmojiMap. Pages reserve the last cell for a delete key, and updateEmoji draws that key.
 */
package com.sellelor.emoji.provider

import android.view.View
import android.widget.ImageView
import com.sellelor.emoji.R
import com.sellelor.emoji.lookup.EmojiData
import com.sellelor.emoji.lookup.EmojiMap
import com.sellelor.emoji.model.EmojiIcon
import com.sellelor.emoji.model.EmojiPackage
import com.sellelor.emoji.model.EmojiPage
import com.sellelor.emoji.model.ResEmojiIcon

open class SmileProvider @JvmOverloads constructor(packageId: String, row: Int = 3, column: Int = 7)
    : AbstractPackageProvider(packageId, row, column) {

    override fun emojiPackage(): EmojiPackage {
        val items = ArrayList<ResEmojiIcon>()
        // Builds one ResEmojiIcon per EmojiData value, in lookup order, tagged with this
        // provider's package id.
        EmojiData.values.forEach {
            items.add(ResEmojiIcon(getPackageId(), EmojiMap.getDrawableId(it), it))
        }
        return EmojiPackage(getPackageId(), items)
    }

    /**
     * Pages use the constructor's row and column counts and always reserve a delete cell.
     */
    override fun generatePageInfo() = EmojiPage(id = getPackageId(), row = row, column = column, showDel = true)

    override fun getEmojiItemLayoutId() = R.layout.gnet_emoji_res_item

    override fun setPackageLogo(logoIv: ImageView) {
        logoIv.setImageResource(R.drawable.emoji_smile_tab)
    }

    override fun getSpacing(view: View): IntArray {
        val usefulWidth = view.context.resources.getDimensionPixelSize(R.dimen.res_emoji_horizontal_spacing)
        val verticalSpace = view.context.resources.getDimensionPixelSize(R.dimen.res_emoji_vertical_spacing)
        return intArrayOf(usefulWidth, verticalSpace)
    }

    override fun updateEmoji(itemView: View, data: EmojiIcon?, position: Int) {
        val emojiIv = itemView.findViewById<ImageView>(R.id.res_emoji_icon)
        val info = generatePageInfo()
        if (data == null) {
            // A null item is an empty cell: the image is cleared and hidden but still takes up
            // space.
            emojiIv.setImageResource(0)
            emojiIv.visibility = View.INVISIBLE
        } else {
            // Assumes every non-null item came from emojiPackage, which only creates ResEmojiIcon.
            emojiIv.setImageResource((data as ResEmojiIcon).resId)
            emojiIv.visibility = View.VISIBLE
        }
        // Checked after the data branch, so the delete icon overrides whatever was set for the
        // last cell, even an empty one.
        if (info.showDel && position == info.capacity - 1) {
            emojiIv.setImageResource(R.drawable.emoji_del)
            emojiIv.visibility = View.VISIBLE
        }
    }
}
