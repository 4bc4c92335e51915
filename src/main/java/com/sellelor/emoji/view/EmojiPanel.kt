/*
 * Hosts the emoji keyboard: a ViewPager2 of pages, a TabLayout with one tab per package, and a
 * strip of page indicator dots. initLoader must be called to supply an EmojiLoader. It builds the
 * tabs and gives the loader's pages to PanelAdapter, whose holders each wrap an EmojiPageView tied
 * to its package's provider. Page changes, tab selections and adapter data changes go to helper
 * objects that receive this panel. populateIndicators maps the current page back to its package to
 * sync the tab and the dots. Touches from every page pass through one EmojiTouchManager, which
 * collects the listeners added by addEmojiTouchListener.
 */
package com.sellelor.emoji.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sellelor.emoji.EmojiLoader
import com.sellelor.emoji.EmojiTouchManager
import com.sellelor.emoji.R
import com.sellelor.emoji.model.EmojiPage
import com.google.android.material.tabs.TabLayout

class EmojiPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr), DataObserverOwner {
  override val panel: EmojiPanel get() = this

  /**
   * This is lazy, but it is created during init when it is registered on the adapter.
   */
  private val dataObserver: DataChangeObserver by lazy { DataChangeObserver(this) }
  private val emojiTouchManager: EmojiTouchManager = EmojiTouchManager()
  private var panelAdapter: PanelAdapter? = null
  internal var emojiLoader: EmojiLoader? = null

  init {
    inflate(context, R.layout.gnet_emoji_panel, this)
    val emojiViewpager: ViewPager2 = findViewById<ViewPager2>(R.id.emoji_viewpager)
    panelAdapter = PanelAdapter()
    emojiViewpager.adapter = panelAdapter
    panelAdapter?.registerAdapterDataObserver(dataObserver)
    findViewById<ViewPager2>(R.id.emoji_viewpager).registerOnPageChangeCallback(PageChangeListener(this))
    findViewById<TabLayout>(R.id.emoji_package_tablayout).addOnTabSelectedListener(TabSelectListener(this))
  }

  /**
   * 是否使用平滑滚动
   */
  var smoothScroll = true

  /**
   * 初始化emoji数据,请务必初始化emoji数据
   */
  fun initLoader(loader: EmojiLoader) {
    this.emojiLoader = loader
    // The tabs are built before the adapter receives the new pages.
    populateTabs()
    panelAdapter?.setData(loader.getPages())
  }

  internal fun populateIndicators(position: Int) {
    // When getPage gives null the id is empty, and without a loader the package index falls back
    // to 0.
    val currentPackageId = emojiLoader?.getPage(position)?.id ?: ""
    val curPackageIndex = emojiLoader?.getPackageIndex(currentPackageId) ?: 0
    val tabLayout = findViewById<TabLayout>(R.id.emoji_package_tablayout)
    //切换包指示器
    if (tabLayout != null && tabLayout.selectedTabPosition != curPackageIndex && curPackageIndex < tabLayout.tabCount) {
      // The package's tab is selected only when it differs from the current one and exists; for
      // example, index 2 with only 2 tabs is skipped.
      tabLayout.selectTab(tabLayout.getTabAt(curPackageIndex))
    }

    //切换页指示点
    val indicatorLayout = findViewById<LinearLayout>(R.id.emoji_page_indicator)
    // The update is posted to the indicator layout, so the dots change on a later pass of its
    // message queue rather than inside this call.
    indicatorLayout.post(PageIndicatorUpdater(this, currentPackageId, position))
  }

  /**
   * 填充Tab页
   */
  internal fun populateTabs() {
    emojiLoader?.let {
      // Old tabs are cleared so a repeated call rebuilds them from scratch.
      findViewById<TabLayout>(R.id.emoji_package_tablayout).removeAllTabs()

      val packs = it.getProviders()
      // With a single package no tabs are made, and the strip is hidden below.
      if (packs.size > 1) {
        for (pack in packs) {
          val tab = findViewById<TabLayout>(R.id.emoji_package_tablayout).newTab()
          val indicatorView = pack.packageIndicator(tab.view)
          // A package with no indicator view gets no tab, so tab positions count only the packages
          // that supplied one.
          if (indicatorView != null) {
            tab.customView = indicatorView
            tab.tag = pack.getPackageId()
            // The tab is added without being selected.
            findViewById<TabLayout>(R.id.emoji_package_tablayout).addTab(tab, false)
          }
        }
      }

      var currentItem = 0
      if (findViewById<TabLayout>(R.id.emoji_package_tablayout).tabCount > 0) {
        findViewById<TabLayout>(R.id.emoji_package_tablayout).setScrollPosition(
          findViewById<ViewPager2>(
            R.id.emoji_viewpager
          ).currentItem, 0f, true
        )
      }

      // TabLayout is a HorizontalScrollView, and the strip is hidden when no tab was added.
      findViewById<HorizontalScrollView>(R.id.emoji_package_tablayout).visibility =
        if (findViewById<TabLayout>(R.id.emoji_package_tablayout).tabCount > 0) View.VISIBLE else View.GONE

      panelAdapter?.let { currentItem = it.itemCount }
      if (packs.size > 1 && currentItem > 0) {
        // With several packages the offscreen limit equals the page count, so every page stays
        // built; for example, 12 pages gives a limit of 12.
        findViewById<ViewPager2>(R.id.emoji_viewpager).offscreenPageLimit = currentItem
      }
    }
  }

  /**
   * 添加表情点击监听
   */
  fun addEmojiTouchListener(emojiTouchListener: EmojiPageView.EmojiTouchListener) {
    this.emojiTouchManager.addListener(emojiTouchListener)
  }

  /**
   * 切换到指定页面
   */
  fun showPage(index: Int) {
    // smoothScroll decides whether the switch is animated or immediate.
    findViewById<ViewPager2>(R.id.emoji_viewpager).setCurrentItem(index, smoothScroll)
  }

  /**
   * 切换到指定Emoji包
   */
  fun showPackage(id: String) {
    val currentPage = emojiLoader?.getPage(findViewById<ViewPager2>(R.id.emoji_viewpager).currentItem)
    // Nothing changes when the current page already belongs to the package.
    if (currentPage?.id == id) {
      return
    }
    // Without a loader this goes to page 0.
    showPage(emojiLoader?.getFirstPageIndex(id) ?: 0)
  }

  /**
   * 显示Emoji面板
   */
  fun show() {
    visibility = VISIBLE
  }

  /**
   * 隐藏Emoji面板
   */
  fun hide() {
    visibility = GONE
  }

  inner class PanelAdapter : RecyclerView.Adapter<PanelAdapter.PageViewHolder>() {
    private val pages: MutableList<EmojiPage> = ArrayList()

    fun setData(pages: List<EmojiPage>) {
      this.pages.clear()
      // The list is copied so the adapter owns its pages.
      this.pages.addAll(pages)
      notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
      val uiView = LayoutInflater.from(parent.context).inflate(
          R.layout.gnet_emoji_page, parent, false
        )
      return PageViewHolder(
        uiView
      )
    }

    override fun getItemCount(): Int {
      return pages.size
    }

    inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      val pageView: EmojiPageView = itemView.findViewById(R.id.emoji_page_view)
    }

    private fun getItem(position: Int): EmojiPage {
      return pages[position]
    }

    override fun getItemViewType(position: Int): Int {
      // The package order serves as the view type, so ViewPager2 reuses a page holder only for
      // pages of the same package, whose cells were built for that package's provider. Without a
      // loader every page has type 0.
      return emojiLoader?.getPackageOrder(getItem(position).id) ?: 0
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
      val page = pages[position]
      holder.pageView.setPageInfo(page)
      // Every page reports to the same manager.
      holder.pageView.emojiTouchListener = emojiTouchManager
      // If the loader has no provider for this package, return@apply skips the call and the page
      // keeps any provider it already had.
      emojiLoader?.apply { holder.pageView.setEmojiPackgeLoader(getProvider(page.id) ?: return@apply) }
    }
  }
}
