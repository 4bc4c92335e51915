/*
 * Shows a solid-color list and a virtual-background list, both horizontal and both fed by
 * BeautyViewModel LiveData. initData asks the view model to fetch both lists. initListener wires
 * the color toggle and registers observers. Each list observer builds its adapter on the first
 * emission and afterwards only refreshes it. Item taps, long presses and delete dialogs call back
 * into the view model. Custom backgrounds go through an image picker started for
 * REQUEST_CUSTOM_VIRTUAL_BG, and onActivityResult hands the returned Uri to insertVirtualBG.
 */
package com.cydelix.beauty.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.base.BaseMvmFragment
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.enums.PopupAnimation
import com.cydelix.beauty.bean.BeautyBackgroundUIData
import com.cydelix.beauty.bean.BeautyColorSelect
import com.cydelix.beauty.vm.BeautyViewModel
import com.cydelix.components.QsToast
import com.cydelix.tangmeeting.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import app.imageloader.ImageLoaders

class BeautyBackgroundFragment : BaseMvmFragment() {

    /**
     * Injected through the annotation; being lateinit, any read in initData or initListener throws
     * if injection has not happened first.
     */
    @BindViewModel
    lateinit var backgroundViewModel: BeautyViewModel

    companion object {
        /**
         * BackgroundCustomDelegate uses this code to start the picker, and onActivityResult uses
         * it to recognise the reply.
         */
        const val REQUEST_CUSTOM_VIRTUAL_BG = 1001
    }

    /**
     * Assigned from activity in initView and null until then. Every LinearLayoutManager, adapter,
     * popup, image loader and toast here takes this value.
     */
    var mContext: Context? = null

    /**
     * view!! throws if these are read before the view exists or after it is destroyed. Each read
     * looks the view up again, so they follow a recreated view.
     */
    private val mCheckTextView get() = view!!.findViewById<CheckedTextView>(R.id.check)
    private val mColorRecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycler_color)
    private val mBackgroundRecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycler_background)

    /**
     * Each adapter keeps the list from the first emission of its LiveData. Later emissions only
     * call notifyDataSetChanged and never hand over the new list, so changes show only if that
     * first list instance is updated.
     */
    private var colorAdapter: CommonAdapter<BeautyColorSelect>? = null
    private var backgroundAdapter: MultiItemTypeAdapter<BeautyBackgroundUIData>? = null

    override fun getLayoutId() = R.layout.gnet_layout_beauty_background

    override fun initData() {
        super.initData()
        // Both fetches are only requested here; results arrive through the observers registered in
        // initListener.
        backgroundViewModel.fetchColor()
        backgroundViewModel.fetchBackground()
    }

    override fun initListener() {
        super.initListener()
        // CheckedTextView does not flip its own checked state on click. The click only asks the
        // view model to open or close colors, and the box changes when colorEnableLiveData emits.
        mCheckTextView.setOnClickListener {
            if (mCheckTextView.isChecked) {
                backgroundViewModel.closeColor()
            } else {
                backgroundViewModel.openColor()
            }
        }
        // INVISIBLE rather than GONE keeps the color row's space reserved, so the layout below
        // does not jump when colors are toggled.
        backgroundViewModel.colorEnableLiveData.observe(this, Observer { enabled: Boolean ->
            if (enabled) {
                mCheckTextView.isChecked = true
                mColorRecyclerView.visibility = View.VISIBLE
            } else {
                mCheckTextView.isChecked = false
                mColorRecyclerView.visibility = View.INVISIBLE
            }
        })
        // Only a true emission shows the notice. It cannot be dismissed by an outside touch or
        // back press, only by its buttons, and both button callbacks do nothing.
        backgroundViewModel.colorTipLiveData.observe(this, Observer {
            if (it) {
                GNetPopup.Builder(mContext)
                    .hasStatusBar(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asConfirm(null, getString(R.string.gnet_beauty_color_notice), null, getString(R.string.gnet_beauty_color_confirm), { }, { }, true)
                    ?.show()
            }
        })
        backgroundViewModel.colorListLiveData.observe(this, Observer { data ->
            if (null == colorAdapter) {
                val layoutManager = LinearLayoutManager(mContext)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                mColorRecyclerView.layoutManager = layoutManager
                // The adapter holds data from this first emission; see colorAdapter.
                colorAdapter = object : CommonAdapter<BeautyColorSelect>(mContext, R.layout.gnet_layout_beauty_background_color_item, data) {
                    override fun convert(holder: ViewHolder, bean: BeautyColorSelect, position: Int) {
                        holder.setBackgroundColor(R.id.tv_color, bean.showColor)

                        // Every bind sets the frame from isSelected, so a view recycled from a
                        // selected item does not keep its highlight.
                        holder.setBackgroundRes(R.id.container, if (bean.isSelected) R.drawable.gnet_virtual_color_select_s else R.drawable.gnet_virtual_color_select_n)
                        holder.setOnClickListener(R.id.container) {
                            backgroundViewModel.selectColor(bean)
                        }

                        if (bean.type == 0) {//取色器
                            holder.setVisible(R.id.tv_tool, true)
                            // A showColor of 0 gets the normal tool icon and no stroke; any other
                            // value gets the selected tool icon with the stroke ring.
                            if (bean.showColor == 0) {
                                holder.setBackgroundRes(R.id.tv_tool, R.drawable.gnet_ic_beauty_color_tool_n)
                                holder.setVisible(R.id.tv_color_stroke, false)
                            } else {
                                holder.setBackgroundRes(R.id.tv_tool, R.drawable.gnet_ic_beauty_color_tool_s)
                                holder.setVisible(R.id.tv_color_stroke, true)
                            }
                        } else {
                            // Views are recycled, so non-picker items must hide the tool icon
                            // explicitly or it could remain from an earlier picker item.
                            holder.setVisible(R.id.tv_tool, false)
                        }
                    }
                }
                mColorRecyclerView.adapter = colorAdapter
            } else {
                colorAdapter?.notifyDataSetChanged()
            }
        })

        backgroundViewModel.backgroundListLiveData.observe(this, Observer {
            if (null == backgroundAdapter) {
                val layoutManager = LinearLayoutManager(mContext)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                mBackgroundRecyclerView.layoutManager = layoutManager
                // Each item goes to the delegate whose isForViewType accepts its type: 0 none, 1
                // title, 2 and 4 background, 3 custom.
                backgroundAdapter = MultiItemTypeAdapter(mContext, it)
                backgroundAdapter?.addItemViewDelegate(BackgroundNoneDelegate())
                backgroundAdapter?.addItemViewDelegate(BackgroundTitleDelegate())
                backgroundAdapter?.addItemViewDelegate(BackgroundBGDelegate())
                backgroundAdapter?.addItemViewDelegate(BackgroundCustomDelegate())
                mBackgroundRecyclerView.adapter = backgroundAdapter
            } else {
                backgroundAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        super.initView()
        mContext = activity
        // Starts unchecked with colors hidden until colorEnableLiveData reports otherwise.
        mCheckTextView.isChecked = false
        mColorRecyclerView.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a different request code, a missing Intent or a null Uri all end here
        // without touching the view model.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CUSTOM_VIRTUAL_BG && data != null) {
            val uri: Uri? = data.data
            uri?.also {
                backgroundViewModel.insertVirtualBG(it)
            }
        }
    }

    inner class BackgroundNoneDelegate : ItemViewDelegate<BeautyBackgroundUIData> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.gnet_layout_beauty_item_none
        }

        override fun isForViewType(item: BeautyBackgroundUIData, position: Int): Boolean {
            // Type 0 is the "none" entry, which only shows a selection frame and selects itself
            // through selectVirtualBG.
            return item.type == 0
        }

        override fun convert(holder: ViewHolder, bean: BeautyBackgroundUIData, position: Int) {
            holder.setBackgroundRes(R.id.container, if (bean.isSelected) R.drawable.gnet_virtual_bg_select_s else R.drawable.gnet_virtual_bg_select_n)
            holder.setOnClickListener(R.id.container) {
                backgroundViewModel.selectVirtualBG(bean)
            }
        }
    }

    inner class BackgroundTitleDelegate : ItemViewDelegate<BeautyBackgroundUIData> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.gnet_layout_beauty_item_title
        }

        override fun isForViewType(item: BeautyBackgroundUIData, position: Int): Boolean {
            return item.type == 1
        }

        override fun convert(holder: ViewHolder, bean: BeautyBackgroundUIData, position: Int) {
            // A null title is shown as empty text, so a recycled header never keeps an older
            // title.
            holder.setText(R.id.tv_title, bean.title ?: "")
        }
    }

    inner class BackgroundBGDelegate : ItemViewDelegate<BeautyBackgroundUIData> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.gnet_layout_beauty_item_bg
        }

        override fun isForViewType(item: BeautyBackgroundUIData, position: Int): Boolean {
            // Types 2 and 4 share one layout. Type 4 is told apart later by showing the blur label
            // and hiding the title.
            return item.type == 2
                    || item.type == 4
        }

        override fun convert(holder: ViewHolder, bean: BeautyBackgroundUIData, position: Int) {
            holder.setText(R.id.tv_title, bean.title ?: "")
            holder.setBackgroundRes(R.id.container, if (bean.isSelected) R.drawable.gnet_virtual_bg_select_s else R.drawable.gnet_virtual_bg_select_n)

            val imageView = holder.getView<ImageView>(R.id.image)

            // A local file takes priority. imgPath is loaded as a URL only when file is null; both
            // paths use the same corner radius and center crop.
            if (bean.file != null) {
                val loader = ImageLoaders.with(mContext)
                loader.file(bean.file)
                loader.radius(R.drawable.gnet_beauty_select_none_bg)
                loader.centerCrop()
                loader.into(imageView)
            } else {
                val loader = ImageLoaders.with(mContext)
                loader.url(bean.imgPath)
                loader.radius(R.drawable.gnet_beauty_select_none_bg)
                loader.centerCrop()
                loader.into(imageView)
            }

            holder.setVisible(R.id.tv_blur, bean.type == 4)

            // Blur items show the blur label in place of the title
            holder.setVisible(R.id.tv_title, bean.type != 4)

            // The delete badge shows only for custom backgrounds in edit mode. Other items hide it
            // so recycled views never carry it over.
            if (bean.isCustom && bean.isEdit) {
                holder.setVisible(R.id.tv_delete, true)
            } else {
                holder.setVisible(R.id.tv_delete, false)
            }
            holder.setOnClickListener(R.id.container) {
                backgroundViewModel.selectVirtualBG(bean)
            }
            // Both answers leave edit mode first through editVirtualBG(bean, false). Only the
            // confirm button then deletes the item, and each answer shows its own toast.
            holder.setOnClickListener(R.id.tv_delete) {
                GNetPopup.Builder(mContext)
                    .hasStatusBar(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asConfirm(null,
                        getString(R.string.gnet_beauty_background_delete_content),
                        getString(R.string.gnet_beauty_background_delete_cancel),
                        getString(R.string.gnet_beauty_background_delete_confirm),
                        {
                            backgroundViewModel.editVirtualBG(bean, false)
                            backgroundViewModel.deleteVirtualBG(bean)
                            QsToast.show(mContext, getString(R.string.gnet_beauty_background_delete_toast_confirm))
                        },
                        {
                            backgroundViewModel.editVirtualBG(bean, false)
                            QsToast.show(mContext, getString(R.string.gnet_beauty_background_delete_toast_cancel))
                        },
                        false
                    )
                    ?.show()
            }

            // A long press puts the item into edit mode. Returning true consumes the event, so the
            // container's click handler does not also run.
            holder.setOnLongClickListener(R.id.container) {
                backgroundViewModel.editVirtualBG(bean, true)
                true
            }
        }
    }

    inner class BackgroundCustomDelegate : ItemViewDelegate<BeautyBackgroundUIData> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.gnet_layout_beauty_item_custom
        }

        override fun isForViewType(item: BeautyBackgroundUIData, position: Int): Boolean {
            // Type 3 is the "add custom" entry; its only behaviour is launching the picker.
            return item.type == 3
        }

        override fun convert(holder: ViewHolder, bean: BeautyBackgroundUIData, position: Int) {
            holder.setOnClickListener(R.id.tv_custom) {
                // When checkPluginAvailable returns false the tap does nothing and shows no
                // message.
                if (backgroundViewModel.checkPluginAvailable()) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    // The fragment's own startActivityForResult is used, so the result returns to
                    // this fragment's onActivityResult rather than only to the activity.
                    startActivityForResult(intent, REQUEST_CUSTOM_VIRTUAL_BG)
                }
            }
        }
    }
}
