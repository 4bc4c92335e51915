/*
 * Shows a paged emoji picker that writes into a bound EditText. At construction the layout is
 * inflated and the emoji package is loaded through EmojiManager. One GridView page and one
 * indicator view are then created for each five emojis, and the pages are handed to a ViewPager
 * through SmileyPagerAdapter. A grid receives its bitmaps only when show(page) runs, either from
 * show() or from the pager's page-selected callback, and that call rebuilds the page's
 * SmileyAdapter and wires its clicks. Clicks insert an emoji span at the cursor or delete back
 * over a span or one character, and do nothing until bindEmojiText supplies the input field.
 */
package com.cydelix.chat.view

import android.content.Context
import android.graphics.Bitmap
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cydelix.chat.emoji.EmojiManager
import com.cydelix.tangmeeting.R

class SmileyPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        const val rowNumPerPage = 1
        const val smileyCountPerRow = 5
        /**
         * Each page holds a row of five smileys, so smileyCountPerPage is 5; the delete cell follows them.
         */
        const val smileyCountPerPage = smileyCountPerRow * rowNumPerPage
    }

    private lateinit var smileyViewPager: ViewPager
    private lateinit var viewpagerIndicator: LinearLayout
    private val smileyPages = mutableListOf<GridView>()
    private val smileyIndicators = mutableListOf<View>()
    /**
     * Null until bindEmojiText runs; both click handlers skip all work while it is null.
     */
    private var chatInputEt: EditText? = null

    /**
     * Inflation must come first, because initView looks up the pager and indicator in the inflated
     * layout and initPage then reads those lateinit fields.
     */
    init {
        View.inflate(context, R.layout.gnet_layout_chat_smiley, this)
        initView()
    }

    /**
     * Pages are built once in initPage, and instantiateItem adds that same GridView instance back
     * into the container, so isViewFromObject can compare the returned object with the view
     * directly.
     */
    private class SmileyPagerAdapter(val pages: List<View>) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(pages[position])
        }

        override fun getCount(): Int {
            return pages.size
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed and re-instantiate it on a
         * data-set change.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pages[position]
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

    }

    private class SmileyAdapter(val smileyList: List<Bitmap>) : BaseAdapter() {

        class ViewHolder {
            var imageView: ImageView? = null
        }

        override fun getCount(): Int {
            // A full page of smileys and the delete cell after it, so a short last page still lays
            // out every cell; slots past smileyList fall through to drawable ids in getItem.
            return smileyCountPerPage + 1
        }

        /**
         * For a page holding three bitmaps, positions 0–2 return bitmaps, 3 and 4 return the blank
         * drawable id, and 5 (count - 1) returns the delete drawable id.
         */
        override fun getItem(position: Int): Any {
            if (position < smileyList.size) {
                return smileyList[position]
            } else {
                return if (position == count - 1) {
                    R.drawable.gnet_chat_expression_del
                } else {
                    R.drawable.gnet_blank_background
                }
            }
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Recycled cells are reused through the ViewHolder stored in the view's tag. Blank slots
         * are set to GONE instead of showing the blank drawable.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: ViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(parent?.context).inflate(R.layout.gnet_chat_smiley_item, parent, false)
                holder = ViewHolder().apply {
                    imageView = view.findViewById<View>(R.id.emoji_icon) as ImageView
                }
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }
            getItem(position).apply {
                if (this is Bitmap) {
                    holder.imageView?.visibility = View.VISIBLE
                    holder.imageView?.setImageBitmap(this)
                } else {
                    // getItem returns a drawable id for every slot that is not a Bitmap, so this
                    // cast holds for the blank and delete cells.
                    this as Int
                    if (position == count - 1) {
                        holder.imageView?.visibility = View.VISIBLE
                        holder.imageView?.setImageResource(this)
                    } else {
                        holder.imageView?.visibility = View.GONE
                    }
                }
            }
            return view
        }

    }

    private fun initPage() {
        EmojiManager.getInstance().loadEmojiPackage("emoji", "expression.plist", context)
        // Round up so a partially filled last page still gets its own page
        var pageCount = EmojiManager.getInstance().getEmojiCount().run {
            if (this % smileyCountPerPage == 0) {
                this / smileyCountPerPage
            } else {
                this / smileyCountPerPage + 1
            }
        }

        // Each grid is created without an adapter and stays empty until show(page) is called for
        // it.
        for (index in 0 until pageCount) {
            val gridView = LayoutInflater.from(context).inflate(R.layout.gnet_layout_smiley_page, smileyViewPager, false) as GridView
            gridView.apply {
                numColumns = smileyCountPerRow
                gravity = Gravity.CENTER
            }
            smileyPages.add(gridView)
            LayoutInflater.from(context).inflate(R.layout.gnet_layout_smiley_page_indicator, viewpagerIndicator, false).let {
                viewpagerIndicator.addView(it)
                smileyIndicators.add(it)
            }
        }
        // A single page (or none) needs no indicator row.
        viewpagerIndicator.visibility = if (pageCount <= 1) View.GONE else View.VISIBLE

        smileyViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // This callback is what fills a grid when the user swipes to it.
            override fun onPageSelected(position: Int) {
                show(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        smileyViewPager.adapter = SmileyPagerAdapter(smileyPages)
    }

    private fun initView() {
        smileyViewPager = findViewById(R.id.gnet_chat_smiley_viewpager)
        viewpagerIndicator = findViewById(R.id.gnet_chat_smiley_indicator)
        initPage()
    }

    /**
     * Deletes backwards from the cursor, or from the end of the text when selectionStart is
     * negative. If an ImageSpan ends exactly at the cursor, the whole span range is removed, so
     * one press clears one emoji. Otherwise one character before the cursor is removed. Example:
     * with a span over 2..5 and the cursor at 5, range 2..5 is deleted. With the cursor at 3, no
     * span ends at 3, so only 2..3 is deleted. Nothing happens at cursor 0.
     */
    private fun onDelBtnClick() {
        chatInputEt?.let {
            var cursorPosition = it.selectionStart
            if (cursorPosition < 0) {
                cursorPosition = it.length()
            }

            if (cursorPosition > 0) {
                it.editableText.getSpans(0, cursorPosition, ImageSpan::class.java).let { spans ->
                    if (spans.isNotEmpty()) {
                        (spans.firstOrNull { span -> it.editableText.getSpanEnd(span) == cursorPosition } ?: spans[spans.size - 1]).apply {
                            // When no span ends at the cursor, the last span is picked as the
                            // fallback. Its end differs from the cursor, so it always leads to the
                            // single-character branch.
                            val spanStart = it.editableText.getSpanStart(this)
                            val spanEnd = it.editableText.getSpanEnd(this)
                            if (spanEnd == cursorPosition) {
                                it.editableText.delete(spanStart, spanEnd)
                                it.editableText.removeSpan(this)
                            } else {
                                it.editableText.delete(cursorPosition - 1, cursorPosition)
                            }
                        }
                    } else {
                        it.editableText.delete(cursorPosition - 1, cursorPosition)
                    }
                }
            }
        }
    }

    /**
     * Inserts the spannable for the global emoji index at the cursor, or appends it when
     * selectionStart is negative. A null spannable inserts nothing.
     */
    private fun onEmojiBtnClick(smileyListIndex: Int) {
        chatInputEt?.let {
            EmojiManager.getInstance().getEmojiSpannableString(context, smileyListIndex).apply {
                if (this != null) {
                    val cursorPosition = it.selectionStart
                    if (cursorPosition >= 0) {
                        it.editableText.insert(cursorPosition, this)
                    } else {
                        it.append(this)
                    }
                }
            }
        }
    }

    /**
     * This must be called before emoji or delete clicks have any effect.
     */
    fun bindEmojiText(chatInputEt: EditText) {
        this.chatInputEt = chatInputEt
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Resets the indicator and grid to page 0, but does not change the ViewPager's current item.
     */
    fun show() {
        visibility = View.VISIBLE
        show(0)
    }

    /**
     * Out-of-range pages are ignored, which includes every page when no emojis were loaded. Each
     * call builds a fresh SmileyAdapter from the bitmaps requested for indices page*5 through
     * page*5+4 and replaces the grid's click listener.
     */
    fun show(page: Int) {
        if (page < 0 || page > smileyPages.size - 1) {
            return
        }
        smileyIndicators.forEachIndexed { index, view ->
            view.isEnabled = index == page
        }
        smileyPages[page].let {
            val list = mutableListOf<Bitmap>()
            list.addAll(EmojiManager.getInstance().getEmojiBitmapList(context, page * smileyCountPerPage, smileyCountPerPage))
            it.adapter = SmileyAdapter(list)
            it.invalidateViews()
            it.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                if (isDeleteButtonPosition(position)) {
                    onDelBtnClick()
                } else {
                    // Converts a grid position to the global emoji index. For example, page 2,
                    // position 3 gives 2*5+3 = 13.
                    onEmojiBtnClick(page * smileyCountPerPage + position)
                }
            }
        }
    }

    /**
     * The delete cell is the slot right after the five smiley slots, so it is at position 5, which
     * is also SmileyAdapter's count - 1.
     */
    private fun isDeleteButtonPosition(position: Int): Boolean {
        return position == smileyCountPerPage
    }

}
