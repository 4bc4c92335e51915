/*
 * Shows one page of emoji as a RecyclerView grid and turns touches on its cells into listener
 * calls. setPageInfo sets the span count from the page's columns and hands the page to
 * PageAdapter. PageAdapter copies the icons and, when showDel is set, pads the grid to row ×
 * column cells, with the last cell as the delete key. setEmojiPackgeLoader stores the
 * EmojiProvider that supplies cell layouts and fills each cell on bind, and it attaches the item
 * decoration. Gestures reported by ItemTouchClickHelper reach ItemGestureHandler, which resolves
 * each position through the adapter and forwards it to emojiTouchListener.
 */
package com.sellelor.emoji.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.emoji.model.EmojiIcon
import com.sellelor.emoji.model.EmojiPage
import com.sellelor.emoji.provider.EmojiProvider

class EmojiPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr), ItemDecorationOwner {
  override val panel: EmojiPageView get() = this


  var emojiTouchListener: EmojiTouchListener? = null
  private val recyclerView = RecyclerView(context)
  /**
   * This is created on first use in setEmojiPackgeLoader and receives this view as its owner.
   */
  private val itemDecoration: EmojiItemDecoration by lazy { EmojiItemDecoration(this) }
  internal var emojiPackageLoader: EmojiProvider? = null
  private val layoutManager: GridLayoutManager
  private val emojiPageAdapter: PageAdapter

  init {
    addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    // Four spans apply only until setPageInfo sets the page's column count.
    layoutManager = GridLayoutManager(context, 4)
    recyclerView.layoutManager = layoutManager
    emojiPageAdapter = PageAdapter()
    recyclerView.adapter = emojiPageAdapter

    val touchHelper = ItemTouchClickHelper(ItemGestureHandler())
    touchHelper.attachToRecyclerView(recyclerView)
  }

  fun setEmojiPackgeLoader(emojiPackageLoader: EmojiProvider) {
    this.emojiPackageLoader = emojiPackageLoader
    // Removing first keeps a single copy of the decoration when the provider is set more than
    // once, because addItemDecoration would otherwise add a duplicate.
    recyclerView.removeItemDecoration(itemDecoration)
    recyclerView.addItemDecoration(itemDecoration)
  }

  fun setPageInfo(emojiPage: EmojiPage) {
    layoutManager.spanCount = emojiPage.column
    emojiPageAdapter.setPage(emojiPage)
  }

  inner class ItemGestureHandler : ItemTouchClickHelper.ItemTouchCallback {
    override fun onCancel() {
      emojiTouchListener?.onCancel()
    }

    override fun onItemClick(itemView: View, position: Int) {
      // The delete cell is checked first because it is the last cell of the padded grid, and that
      // cell may hold no icon.
      if (emojiPageAdapter.isDeleteButton(position)) {
        emojiTouchListener?.onDeleteClick()
      } else {
        val emoji = emojiPageAdapter.getIcon(position)
        // Padding cells past the end of the icon list return null and are ignored.
        if (emoji != null) {
          emojiTouchListener?.onIconClick(emoji, position)
        }
      }
    }

    override fun onItemLongClick(itemView: View, position: Int) {
      val emoji = emojiPageAdapter.getIcon(position)
      if (emoji != null) {
        // The current column count is passed along with the pressed cell.
        emojiTouchListener?.onItemLongPress(itemView, emoji, position,layoutManager.spanCount)
      }
    }
  }

  inner class PageAdapter : RecyclerView.Adapter<PageAdapter.ItemViewHolder>() {
    private var page: EmojiPage? = null
    private val items: MutableList<EmojiIcon> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
      // The view type is fixed when a holder is created. Holders made before a provider is set
      // stay plain TextViews, and bindItemLayout finds no container in them and leaves them
      // unchanged.
      return if (emojiPackageLoader == null) {
        val uiView = TextView(parent.context)
        ItemViewHolder(uiView)
      } else {
        val uiView =
          LayoutInflater.from(parent.context).inflate(com.sellelor.emoji.R.layout.gnet_emoji_item_container, parent, false)
        ItemViewHolder(uiView)
      }
    }

    fun getIcon(position: Int): EmojiIcon? {
      return if (position < items.size) items[position] else null
    }

    fun setPage(emojiPage: EmojiPage) {
      // The icons are copied, so later changes to the page's items list are not seen until setPage
      // runs again.
      this.page = emojiPage
      items.clear()
      items.addAll(emojiPage.items)
      notifyDataSetChanged()
    }

    fun isDeleteButton(position: Int): Boolean {
      // The last cell is the delete key only when showDel is set.
      return page?.showDel == true && position == itemCount - 1;
    }

    override fun getItemCount(): Int {
      // With showDel the count is the full grid: 3 rows × 7 columns with 15 icons gives 21 cells,
      // where 0–14 hold icons, 15–19 are empty and 20 is delete. Without showDel the count is just
      // the number of icons.
      return page?.let { if (it.showDel) it.row * it.column else items.size } ?: items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
      // The cell content is rebuilt before the provider fills it.
      holder.bindItemLayout()
      val icon = getIcon(position)
      // The icon is null for empty cells and for the delete cell, and the provider receives that
      // null along with the position.
      emojiPackageLoader?.updateEmoji(holder.itemView, icon, position)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      fun bindItemLayout() {
        val layoutId = emojiPackageLoader?.getEmojiItemLayoutId() ?: return
        val container = itemView.findViewById<ViewGroup?>(com.sellelor.emoji.R.id.emoji_item_container) ?: return
        // Clearing first stops a recycled holder from stacking a new child on top of the old one,
        // so each bind inflates the provider's layout anew.
        container.removeAllViews()
        container.addView(
          LayoutInflater.from(itemView.context).inflate(layoutId, container, false)
        )
      }
    }
  }

  /**
   * Receives the cell gestures; EmojiPanel assigns one shared manager to every page.
   */
  interface EmojiTouchListener {
    fun onItemLongPress(itemView: View, icon: EmojiIcon, position: Int,spanCount:Int)
    fun onIconClick(icon: EmojiIcon, position: Int)
    fun onDeleteClick()
    fun onCancel()
  }
}
