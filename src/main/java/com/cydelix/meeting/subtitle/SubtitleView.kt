/*
 * Shows live meeting subtitles and translations in two lists, with a history panel that slides
 * open, an edit bar and a settings dialog. The constructor inflates the layout, wires the click
 * listeners and adapters, and sizes the container for the current orientation. Callers push data
 * through updateShow, which refills one shared list behind both subtitle lists, and through
 * updateHistory, which builds the history adapter on its first call and only refreshes it
 * afterwards. isHistoryShow is set while the history panel is open and stops hideEdit from
 * changing the views.
 */
package com.cydelix.meeting.subtitle

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.anim.ViewAnimator
import com.cydelix.beauty.base.BaseBottomSheetDialog
import com.cydelix.components.UserAvatarLayout
import com.cydelix.tangmeeting.R
import java.text.SimpleDateFormat

class SubtitleView : ConstraintLayout {
  private val mEditView by lazy { findViewById<CardView>(R.id.gnet_subtitle_edit) }
  private val mFullView by lazy { findViewById<ConstraintLayout>(R.id.gnet_subtitle_full) }
  private val mSettingBtn by lazy { findViewById<LinearLayout>(R.id.gnet_subtitle_btn_setting) }
  private val mHistoryBtn by lazy { findViewById<LinearLayout>(R.id.gnet_subtitle_btn_history) }
  private val mCollapseBtn by lazy { findViewById<LinearLayout>(R.id.gnet_subtitle_btn_collapse) }
  private val mNowContainer by lazy { findViewById<LinearLayout>(R.id.gnet_subtitle_now) }
  private val mHistoryContainer by lazy { findViewById<LinearLayout>(R.id.gnet_subtitle_history) }
  /**
   * This one list object is handed to both subtitle adapters in initView, so updateShow refills it
   * in place rather than replacing it.
   */
  private val subtitleList = mutableListOf<SubtitleData>()
  private val mSubtitleRecycler by lazy {
    findViewById<RecyclerView>(R.id.recycler_subtitle)
  }
  private val mSubtitleV2Recycler by lazy {
    findViewById<RecyclerView>(R.id.recycler_subtitle_v2)
  }

  private val mHistoryRecycler by lazy {
    findViewById<RecyclerView>(R.id.gnet_subtitle_recycler_history)
  }

  /**
   * Stays null until the first updateHistory call, and that null check decides whether to build
   * the adapter or only refresh it.
   */
  private var mHistoryAdapter: CommonAdapter<SubtitleData>? = null

  /**
   * Set when the settings button is tapped and cleared in the dialog's dismiss listener, so it is
   * non-null only while a dialog is open.
   */
  internal var settingDialog: SubtitleSettingDialog? = null
  /**
   * True from showHistory until showNow, and hideEdit returns early while it is true.
   */
  private var isHistoryShow: Boolean = false

  constructor(context: Context) : this(context, null)

  /**
   * The layout is inflated before initView because the lazy lookups find their children on first
   * access, which happens inside initView.
   */
  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    View.inflate(context, R.layout.gnet_layout_subtitle, this)
    initView()
  }

  private fun initView() {
    // Tapping the full view swaps the first subtitle list for the edit bar, and hideEdit swaps
    // them back.
    mFullView.setOnClickListener {
      mEditView.visibility = View.VISIBLE
      mSubtitleRecycler.visibility = View.GONE
    }
    // Each tap builds a new dialog and hides the edit bar until the dialog is dismissed. The cast
    // below needs this view to be hosted in a FragmentActivity, or it throws.
    mSettingBtn.setOnClickListener {
      settingDialog = SubtitleSettingDialog()
      settingDialog?.listener = (object : BaseBottomSheetDialog.OnDismissListener {
        override fun onDismiss() {
          mEditView.visibility = View.VISIBLE
          settingDialog = null
        }
      })
      settingDialog?.show((context as FragmentActivity).supportFragmentManager, "")
      mEditView.visibility = View.GONE
    }
    mHistoryBtn.setOnClickListener {
      showHistory()
    }
    mCollapseBtn.setOnClickListener {
      showNow()
    }

    mSubtitleRecycler.apply {
      layoutManager = LinearLayoutManager(this.context)
      // isSubtitle picks the message layout and its negation picks the translate layout, so each
      // item matches exactly one of the two delegates.
      val adapter = MultiItemTypeAdapter(this.context, subtitleList)
      adapter.addItemViewDelegate(FullSubtitleDelegate())
      adapter.addItemViewDelegate(FullTranslateDelegate())
      this.adapter = adapter
    }
    // This second list shows the same subtitleList data through the V2 item layouts.
    mSubtitleV2Recycler.apply {
      layoutManager = LinearLayoutManager(this.context)
      val adapter = MultiItemTypeAdapter(this.context, subtitleList)
      adapter.addItemViewDelegate(FullSubtitleV2Delegate())
      adapter.addItemViewDelegate(FullTranslateV2Delegate())
      this.adapter = adapter
    }

    val resources = resources
    // Applies the width for the current orientation once at construction, because the override
    // otherwise runs only on later configuration changes.
    onConfigurationChanged(resources.configuration)

  }

  private fun showHistory() {
    isHistoryShow = true
    mHistoryBtn.visibility = View.GONE
    mCollapseBtn.visibility = View.VISIBLE
    // Grows the history panel from 0 to 180dp over 250ms. The current list becomes INVISIBLE when
    // the animation starts, and the panel scrolls toward its last item when it stops.
    ViewAnimator.animate(mHistoryContainer)
      .height(0F, DensityUtils.dp2px(context, 180f).toFloat())
      .onStart { mNowContainer.visibility = View.INVISIBLE; mHistoryContainer.visibility = View.VISIBLE }
      .onStop {
        mHistoryRecycler.smoothScrollToPosition(mHistoryAdapter?.itemCount ?: -1)
      }
      .duration(250).start()
  }

  private fun showNow() {
    isHistoryShow = false
    mHistoryBtn.visibility = View.VISIBLE
    mCollapseBtn.visibility = View.GONE
    // The visibility swap waits for onStop, so the current list reappears only after the history
    // panel has fully collapsed.
    ViewAnimator.animate(mHistoryContainer)
      .height(DensityUtils.dp2px(context, 180f).toFloat(), 0F)
      .onStop { mNowContainer.visibility = View.VISIBLE; mHistoryContainer.visibility = View.GONE }
      .duration(250).start()
  }

  /**
   * Hides the whole view and closes any open settings dialog, allowing state loss so the dismiss
   * works after the activity state has been saved.
   */
  fun disableSubtitle() {
    this.visibility = View.GONE
    settingDialog?.dismissAllowingStateLoss()
  }

  fun enableSubtitle() {
    this.visibility = View.VISIBLE
  }

  fun hideEdit() {
    if (isHistoryShow) return
    mSubtitleRecycler.visibility = View.VISIBLE
    mEditView.visibility = View.GONE
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    // 2 is landscape: the container spans the longer screen side
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      val layoutParams = findViewById<ConstraintLayout>(R.id.subtitle_container).layoutParams
      layoutParams.width = DisplayHelper.getScreenHeight(context)
    } else {
      val layoutParams = findViewById<ConstraintLayout>(R.id.subtitle_container).layoutParams
      layoutParams.width = DisplayHelper.getScreenWidth(context)
    }
    // The container's layout params were changed in place above, so a new layout pass is requested
    // to apply the new width.
    requestLayout()
  }

  /**
   * Slides the view down 48dp over 200ms, and startUpAnim runs the same move in reverse. Both
   * start from fixed values, so calling one twice in a row makes the view jump.
   */
  fun startDownAnim() {
    ViewAnimator.animate(this)
      .translationY(0f, DensityUtils.dp2px(context, 48f).toFloat())
      .duration(200)
      .start()

  }

  fun startUpAnim() {
    ViewAnimator.animate(this)
      .translationY(DensityUtils.dp2px(context, 48f).toFloat(), 0f)
      .duration(200)
      .start()
  }

  /**
   * On the first call this sets up the layout manager and an adapter over the given list. Later
   * calls only notify that adapter and may scroll.
   */
  fun updateHistory(list: List<SubtitleData>) {
    if (null == mHistoryAdapter) {
      mHistoryRecycler.layoutManager = LinearLayoutManager(context)
      mHistoryAdapter = object : CommonAdapter<SubtitleData>(context, R.layout.gnet_layout_subtitle_history_item, list) {
        override fun convert(holder: ViewHolder, data: SubtitleData, position: Int) {
          holder.run {
            setText(R.id.tv_user, data.nickname)
            setText(R.id.tv_subtitle, data.message)
            // A new formatter is made for each bound row, and it shows createTime as 24-hour hour
            // and minute, for example 14:05.
            setText(R.id.tv_time, SimpleDateFormat("HH:mm").format(data.createTime))
            getView<UserAvatarLayout>(R.id.img_avatar).updateAvatar(data.avatar, data.nickname)
          }
        }
      }
      mHistoryRecycler.adapter = mHistoryAdapter
    } else {
      mHistoryAdapter?.notifyDataSetChanged()
      val layoutManager = mHistoryRecycler.layoutManager as LinearLayoutManager
      // Follow new entries only while the list is shown near its end
      if (layoutManager.findLastVisibleItemPosition() > list.lastIndex - 3) {
        mHistoryRecycler.smoothScrollToPosition(list.size)
      }
    }
  }

  /**
   * The list is cleared and refilled rather than reassigned, so both adapters built in initView
   * keep reading the same object.
   */
  fun updateShow(list: List<SubtitleData>) {
    subtitleList.clear()
    subtitleList.addAll(list)
    mSubtitleRecycler.adapter?.notifyDataSetChanged()
    mSubtitleV2Recycler.adapter?.notifyDataSetChanged()
  }

  /**
   * Binds items where isSubtitle is true to the message layout, showing only the message text.
   */
  class FullSubtitleDelegate : ItemViewDelegate<SubtitleData> {
    override fun getItemViewLayoutId(): Int {
      return R.layout.gnet_layout_subtitle_item_message
    }

    override fun isForViewType(item: SubtitleData, position: Int): Boolean {
      return item.isSubtitle
    }

    override fun convert(holder: ViewHolder, bean: SubtitleData, position: Int) {
      holder.setText(R.id.tv_text, bean.message)
    }
  }

  /**
   * Handles every item that FullSubtitleDelegate rejects, using the translate layout.
   */
  class FullTranslateDelegate : ItemViewDelegate<SubtitleData> {
    override fun getItemViewLayoutId(): Int {
      return R.layout.gnet_layout_subtitle_item_translate
    }

    override fun isForViewType(item: SubtitleData, position: Int): Boolean {
      return !item.isSubtitle
    }

    override fun convert(holder: ViewHolder, bean: SubtitleData, position: Int) {
      holder.setText(R.id.tv_text, bean.message)
    }
  }

  /**
   * The V2 counterpart of FullSubtitleDelegate, used only by the second subtitle list.
   */
  class FullSubtitleV2Delegate : ItemViewDelegate<SubtitleData> {
    override fun getItemViewLayoutId(): Int {
      return R.layout.gnet_layout_subtitle_item_message_v2
    }

    override fun isForViewType(item: SubtitleData, position: Int): Boolean {
      return item.isSubtitle
    }

    override fun convert(holder: ViewHolder, bean: SubtitleData, position: Int) {
      holder.setText(R.id.tv_text, bean.message)
    }
  }

  /**
   * The V2 counterpart of FullTranslateDelegate, used for items that are not subtitles in the
   * second list.
   */
  class FullTranslateV2Delegate : ItemViewDelegate<SubtitleData> {
    override fun getItemViewLayoutId(): Int {
      return R.layout.gnet_layout_subtitle_item_translate_v2
    }

    override fun isForViewType(item: SubtitleData, position: Int): Boolean {
      return !item.isSubtitle
    }

    override fun convert(holder: ViewHolder, bean: SubtitleData, position: Int) {
      holder.setText(R.id.tv_text, bean.message)
    }
  }
}
