/*
 * Base provider that builds the tab and page indicator views and computes grid spacing. Subclasses
 * supply the logo, the spacing values and the page template. getItemOffsets turns getSpacing's two
 * values into per-cell insets.
 */
package com.sellelor.emoji.provider

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.sellelor.emoji.R
import com.sellelor.emoji.model.EmojiPage

abstract class AbstractPackageProvider @JvmOverloads constructor(private val packageId: String,
                                       val row: Int = 3, val column: Int = 7) : EmojiProvider {

    override fun packageIndicator(container: ViewGroup): View {
        val view = LayoutInflater.from(container.context).inflate(
                R.layout.gnet_emoji_tab_indicator, container, false)
        val logoIv = view.findViewById<ImageView>(R.id.tab_indicator_icon)
        setPackageLogo(logoIv)
        return view
    }

    override fun pageIndicator(container: ViewGroup): View {
        val view = ImageView(container.context)
        // These are raw pixel sizes and margins, not density-scaled values.
        val params = LinearLayout.LayoutParams(20, 20)
        params.setMargins(11, 11, 11, 11)
        view.layoutParams = params
        view.scaleType = ImageView.ScaleType.MATRIX
        view.setBackgroundResource(R.drawable.gnet_emoji_page_indicator_bg)
        return view
    }

    override fun getPackageId() = packageId

    abstract fun setPackageLogo(logoIv: ImageView)

    /**
     * Must return at least two values: the total horizontal spacing to share across a row, then
     * the vertical gap.
     */
    abstract fun getSpacing(itemView: View): IntArray

    /**
     * Splits the horizontal spacing across columns. For example, with spacing 70, 7 columns and
     * column 2, left is 70·2/7 = 20 and right is 70 − 70·3/7 = 40. Every column's left plus right
     * then equals 60, so cells stay the same width. Only the first row gets top space; every cell
     * gets bottom space.
     */
    override fun getItemOffsets(view: View, spanCount: Int, position: Int): Rect {
        val spacing = getSpacing(view)
        val usefulWidth = spacing[0]
        val verticalSpace = spacing[1]
        val gridPosition = position % spanCount
        val rect = Rect()
        rect.left = usefulWidth * gridPosition /spanCount
        rect.right = usefulWidth - (usefulWidth * (gridPosition+1) /spanCount)

        if (position < spanCount) { // top edge
            rect.top = verticalSpace
        }
        rect.bottom = verticalSpace // item bottom
        return rect
    }

    abstract override fun generatePageInfo(): EmojiPage
}
