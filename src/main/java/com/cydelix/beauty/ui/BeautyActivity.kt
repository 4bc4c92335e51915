/*
 * Shows a live camera preview with beauty-setting tabs, a value slider and camera controls.
 * initView sets mContext first, then builds the tab list and pager pages, wires the slider, sizes
 * the slider row for the orientation and shows or hides the mirror and switch buttons. Only once
 * camera permission is granted does it add a GL surface and start the preview through
 * deviceViewModel. The isSelected flags in list are shared state: they drive tab styling and tell
 * onConfigurationChanged which page to restore. dataObserver turns plugin download states into a
 * single replaceable toast.
 */
package com.cydelix.beauty.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.zhy.adapter.recyclerview.CommonAdapter
import com.sellelor.common.alert.FakeToast
import com.sellelor.common.alert.GnetAlertToast
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.ResUtils
import com.sellelor.skin.SkinManager
import com.cydelix.beauty.base.BaseViewPager2Adapter
import com.cydelix.beauty.bean.BeautyTabModel
import com.cydelix.beauty.vm.BeautyPluginEnum
import com.cydelix.beauty.vm.BeautyStreamViewModel
import com.cydelix.beauty.vm.BeautyViewModel
import com.cydelix.beauty.widget.IndicatorSeekBar
import com.cydelix.common.permission.PermissionManager
import com.cydelix.join.vm.DeviceViewModel
import com.cydelix.sdk.device.VideoDeviceManager
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.utils.TangLogUtil

class BeautyActivity : BaseSkinCompactActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BeautyActivity::class.java)
            context.startActivity(intent)
        }
    }

    @BindViewModel
    lateinit var beautyViewModel: BeautyViewModel

    @BindViewModel
    lateinit var deviceViewModel: DeviceViewModel

    @BindViewModel
    lateinit var streamViewModel: BeautyStreamViewModel

    private val videoContainer: FrameLayout by lazy { findViewById(R.id.gnet_video_container) }
    private val closeBtn: ImageView by lazy { findViewById(R.id.gnet_join_btn_close) }
    private val mirrorBtn: ImageView by lazy { findViewById(R.id.gnet_join_mirror_camera) }
    private val switchBtn: ImageView by lazy { findViewById(R.id.gnet_join_switch_camera) }

    private val mTvToast: TextView by lazy { findViewById(R.id.tv_toast) }
    private val beautyDrag: View by lazy { findViewById(R.id.beauty_drag) }

    private val mLlSeekbar: LinearLayout by lazy { findViewById(R.id.ll_seekbar) }
    private val mRlTip: RelativeLayout by lazy { findViewById(R.id.rl_seekbar_tip) }
    private val mTvTip: TextView by lazy { findViewById(R.id.tv_seekbar_tip) }
    private val mSeekBar: IndicatorSeekBar by lazy { findViewById(R.id.seekBar) }

    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recycler) }
    private val mVp: ViewPager2 by lazy { findViewById(R.id.vp_beauty) }

    private val beautifyFragment: BeautyBeautifyFragment by lazy { BeautyBeautifyFragment() }

    /**
     * Assigned in initView before any helper runs; initViewPager, changeOrientation and the toasts
     * all read it, so they must not run earlier.
     */
    private var mContext: Context? = null
    private var fakeToast: FakeToast? = null

    /**
     * Tab models kept index-aligned with the pager fragments; after any tab click exactly one
     * entry has isSelected set.
     */
    val list: MutableList<BeautyTabModel> = mutableListOf()

    private var glSurfaceView: TangGLSurfaceView? = null

    /**
     * When run, hides the toast text view.
     */
    private val toastRunnable = Runnable {
        mTvToast.visibility = View.GONE
    }

    /**
     * Landscape gives the slider row a fixed 375dp width and portrait gives it the full screen
     * width; any other orientation value leaves the width unchanged.
     */
    private fun changeOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val width = DensityUtils.dp2px(mContext, 375f)
            mLlSeekbar.layoutParams.width = width
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val width = resources.displayMetrics.widthPixels
            mLlSeekbar.layoutParams.width = width
        }
    }

    /**
     * Mirroring is offered only when the camera id stored in ConfigService is a front camera.
     */
    private fun checkCameraMirror() {
        if (ConfigService.isFrontCamera(ConfigService.cameraId)) {
            mirrorBtn.visibility = View.VISIBLE
        } else {
            mirrorBtn.visibility = View.GONE
        }
    }

    private fun checkCameraSwitch() {
        // With zero or one video device there is nothing to switch to, so the button is hidden.
        if (VideoDeviceManager.getInstance().Count() <= 1) {
            switchBtn.visibility = View.GONE
        } else {
            switchBtn.visibility = View.VISIBLE
        }
    }

    private fun initSeekBar() {
        mSeekBar.mIndicatorSeekBarChangeListener = (object : IndicatorSeekBar.OnIndicatorSeekBarChangeListener{
            override fun onProgressChanged(
                    seekBar: SeekBar,
                    indicatorContent: String,
                    progress: Float
            ) {
                // Centres the tip bubble over the thumb by treating progress as an x offset, e.g.
                // progress 300 with a tip 80px wide gives leftMargin 260.
                val layoutParams = mRlTip.layoutParams as LinearLayout.LayoutParams
                layoutParams.leftMargin = progress.toInt() - mRlTip.width / 2
                mRlTip.layoutParams = layoutParams
                mTvTip.text = indicatorContent
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mRlTip.visibility = View.VISIBLE
            }

            // The value reaches the fragment only on release, so dragging moves the tip but does
            // not apply the effect.
            override fun onStopTrackingTouch(seekBar: SeekBar, progress: Float) {
                mRlTip.visibility = View.GONE
                beautifyFragment.onSeekbarUpdate(progress)
            }

        })
    }

    /**
     * Tab models and fragments are added in the same order, so tab index i opens page i; at
     * present only the background tab and page exist.
     */
    private fun initViewPager() {
        list.clear()
        val data = ArrayList<Fragment>()
        list.add(BeautyTabModel().apply {
            isSelected = true
            title = getString(R.string.gnet_beauty_background)
            data.add(BeautyBackgroundFragment())
        })
        mRecyclerView.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mRecyclerView.adapter = object : CommonAdapter<BeautyTabModel>(mContext, R.layout.gnet_layout_beauty_item, list){
            override fun convert(holder: ViewHolder, item: BeautyTabModel, position: Int) {
                holder.setText(R.id.tv_title, item.title)
                holder.setVisible(R.id.tv_line, item.isSelected)
                // position is the row's bind position; notifyDataSetChanged rebinds every row, so
                // each listener is recreated with a current index.
                holder.setOnClickListener(R.id.container) {
                    list.forEachIndexed { index, beautyTabModel ->
                        beautyTabModel.isSelected = index == position
                    }
                    notifyDataSetChanged()
                    mVp.setCurrentItem(position, false)
                }
                // The selected tab uses the accent colour and fake bold text, while unselected
                // tabs pick the dark or light colour from the skin's night mode.
                if (item.isSelected) {
                    holder.setTextColorRes(R.id.tv_title, R.color.gnet_beauty_indicator_s)
                } else {
                    if (SkinManager.instance.isNightMode()) {
                        holder.setTextColorRes(R.id.tv_title, R.color.gnet_beauty_indicator_n_dark)
                    } else {
                        holder.setTextColorRes(R.id.tv_title, R.color.gnet_beauty_indicator_n_light)
                    }
                }
                holder.getView<TextView>(R.id.tv_title).paint.isFakeBoldText = item.isSelected
            }
        }
        // Swiping is disabled, so pages change only through tab clicks and setCurrentItem.
        mVp.isUserInputEnabled = false
        mVp.offscreenPageLimit = 1
        // The cast depends on mContext holding this activity and would throw if it held any other
        // context.
        mVp.adapter = BaseViewPager2Adapter(mContext as FragmentActivity, data)
    }

    private fun showPreview() {
        glSurfaceView = TangGLSurfaceView(this)
        glSurfaceView?.setBackgroundColor(ResUtils.getColor(this, R.color.gnet_skin_bgColor))
        // -1 for width and height means MATCH_PARENT, so the surface fills the container.
        videoContainer.addView(glSurfaceView, -1, -1)
        // The callback only logs whether the preview opened; a failure leaves the empty surface in
        // place.
        deviceViewModel.startPreView(glSurfaceView!!) { success ->
            if (success) {
                TangLogUtil.e("preview open success!")
            } else {
                TangLogUtil.e("preview open failed!")
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // A true value prompts the user to download the missing plugin; false is ignored.
        beautyViewModel.pluginLostLiveData.observe(this, Observer {
            if (it) {
                beautyViewModel.showPluginDownloadDialog(this)
            }
        })
        // Each state cancels the toast currently shown before showing its own, so at most one of
        // these toasts is visible, 100dp down from its default position; other enum values change
        // nothing.
        beautyViewModel.pluginDownloadLiveData.observe(this, Observer {
            val yOffset = DensityUtils.dp2px(this, 100f)
            when(it) {
                BeautyPluginEnum.START, BeautyPluginEnum.LOADING -> {
                    fakeToast?.cancel()
                    fakeToast = GnetAlertToast.showLoading(mContext, getString(R.string.gnet_plugin_downloading), offsetY = yOffset)
                }
                BeautyPluginEnum.SUCCESS -> {
                    fakeToast?.cancel()
                    fakeToast = GnetAlertToast.showSuccess(mContext, getString(R.string.gnet_plugin_download_success), offsetY = yOffset)
                }
                BeautyPluginEnum.FAIL -> {
                    fakeToast?.cancel()
                    fakeToast = GnetAlertToast.showError(mContext, getString(R.string.gnet_plugin_download_failed), offsetY = yOffset)
                }
                else -> {
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_beauty
    }

    override fun initListener() {
        super.initListener()
        closeBtn.setOnClickListener { finish() }
        mirrorBtn.setOnClickListener { deviceViewModel.mirrorCamera() }
        switchBtn.setOnClickListener {
            // While video sharing is active, the camera switch goes through the stream view model
            // instead of the device view model.
            if (streamViewModel.isVideoShare()) {
                streamViewModel.switchCamera()
            } else {
                deviceViewModel.switchCamera()
            }
            // The new camera may face the other way, so mirror visibility is checked again after
            // every switch.
            checkCameraMirror()
        }
    }

    override fun initView() {
        super.initView()
        mContext = this
        initViewPager()
        initSeekBar()
        changeOrientation()
        checkCameraSwitch()
        checkCameraMirror()
        beautyDrag.visibility = View.GONE

        // The preview is created only if permission is granted; on denial the video container
        // stays empty.
        PermissionManager.checkCameraPermission(this){
            if (it){
                showPreview()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Switch away from and back to the selected page so it is laid out again after rotation
            mVp.postDelayed({
                // Falls back to page 0 if no tab is marked selected.
                var position = 0
                list.forEachIndexed { index, beautyTabModel ->
                    if (beautyTabModel.isSelected) {
                        position = index
                    }
                }
                // For a selected index of 2 this sets page 1 and then page 2; for index 0 or 1 it
                // sets page 0 first, so with index 0 both calls target the same page.
                mVp.setCurrentItem( if (position - 1 <= 0) 0 else position - 1, false)
                mVp.setCurrentItem(position, false)
            }, 50)

        }
        // Runs on every configuration change, re-reading the current orientation from resources
        // rather than from newConfig.
        changeOrientation()
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the surface, which the container still holds as a child view.
        glSurfaceView = null
    }
}
