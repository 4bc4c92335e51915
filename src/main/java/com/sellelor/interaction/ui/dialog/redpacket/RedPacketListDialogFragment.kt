/*
 * Shows the viewer's red packets as swipeable pages, using a portrait and a landscape layout that
 * are inflated together, with only one visible at a time. onCreateView binds both layouts, and
 * initView picks one from the orientation. onConfigurationChanged calls initView again with the
 * views already bound, so the chosen init method builds a fresh adapter but registers observers
 * and listeners only once, guarded by the two initialized flags. Both pagers share the page index
 * in position and read packet data from RedPacketViewModel. In landscape, a save button turns the
 * current user's child-order QR link into a JPEG file and registers it with the media store.
 */
package com.sellelor.interaction.ui.dialog.redpacket

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.sellelor.common.baselib.extension.setOnThrottledClickListener
import com.sellelor.common.mvvm.ext.Toasts
import com.sellelor.common.mvvm.ext.Toasts.toast
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.data.GrabPacketRsp
import com.sellelor.interaction.data.PacketDetailRsp
import com.sellelor.interaction.data.PacketOrder
import com.sellelor.interaction.ui.RedPacketActivity
import com.sellelor.interaction.ui.view.IndicatorView
import com.sellelor.interaction.util.QRCodeUtil
import com.sellelor.interaction.util.dp2px
import com.sellelor.interaction.vm.RedPacketViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements PacketListener so the adapters can report removals and item counts back through
 * remove() and total().
 */
class RedPacketListDialogFragment : TransparentDialogFragment(),
    RedPacketListAdapter.PacketListener {
    private lateinit var packetViewModel: RedPacketViewModel

    /**
     * The index of the page last selected in either pager, kept across orientation changes so the
     * other pager reopens on the same packet.
     */
    private var position: Int = 0

    /**
     * The init methods run again on every configuration change, so these flags stop observers and
     * page callbacks from being registered twice on the same pager.
     */
    private var landViewInitialized = false
    private var portraitViewInitialized = false

    private lateinit var portraitLayout: ConstraintLayout
    private lateinit var portraitPager: ViewPager2
    private lateinit var portraitIndicator: IndicatorView

    private lateinit var landLayout: ConstraintLayout
    private lateinit var landPager: ViewPager2
    private lateinit var landIndicator: IndicatorView
    private lateinit var landSaveQrcode: AppCompatTextView
    private lateinit var landClosePacket: AppCompatImageView

    companion object {
        /**
         * Both newInstance and onCreate set this, so it holds the most recently created dialog
         * until that dialog is destroyed.
         */
        var instance: RedPacketListDialogFragment? = null

        fun newInstance(): RedPacketListDialogFragment {
            instance = RedPacketListDialogFragment()
            return instance!!
        }
    }

    /**
     * Builds a timestamp-named .jpg path in the images folder under
     * RedPacketActivity.getRedPacketFile(), creating the folder first. If the folder neither
     * exists nor can be made, file is null and the non-null assertion throws.
     */
    private fun getQrFile(): File {
        val imageName = "${System.currentTimeMillis()}.jpg"
        val dir = File(RedPacketActivity.getRedPacketFile(), "images")
        val file = if (dir.mkdirs() || dir.isDirectory) File(dir, imageName) else null
        return file!!
    }

    private fun getScreenWidth(): Int {
        val dm = requireContext().resources.displayMetrics
        return dm.widthPixels
    }

    /**
     * Returns the first order, in list order, whose receiverTempId equals the current user's
     * tempUserId, or null if no order matches.
     */
    private fun getValidChildOrder(packetOrder: List<PacketOrder>): PacketOrder? {
        val orderList = mutableListOf<PacketOrder>()
        packetOrder.forEach {
            if (it.receiverTempId == RealInteraction.userInfo?.tempUserId) {
                orderList.add(it)
            }
        }
        return if (orderList.isNotEmpty()) orderList[0] else null
    }

    /**
     * Finds the packet at index, then looks up its grab response by orderNo. Returns null if the
     * list or map is unset or has no entry.
     */
    private fun getValidGrab(index: Int): GrabPacketRsp? {
        val packet = packetViewModel.packetListLiveData.value?.get(index) ?: return null
        return packetViewModel.packetGrabMapLiveData.value?.get(packet.orderNo)
    }

    /**
     * Same lookup as getValidGrab, but in the detail map. A non-null result means the packet's
     * details have already arrived.
     */
    private fun getValidReceive(index: Int): PacketDetailRsp? {
        val packet = packetViewModel.packetListLiveData.value?.get(index) ?: return null
        return packetViewModel.packetDetailMapLiveData.value?.get(packet.orderNo)
    }

    private fun initLandView() {
        portraitLayout.visibility = View.GONE
        landLayout.visibility = View.VISIBLE
        setLandLayoutHeight()
        val adapter = RedPacketListAdapter(this)
        adapter.setPacketListener(this)
        landPager.adapter = adapter
        landPager.offscreenPageLimit = 1
        // 设置左右边距
        val child = landPager.getChildAt(0) as RecyclerView
        // The side padding centres a 280 dp page and leaves the neighbouring pages partly visible.
        // For example, with a 1080 px screen where 280 dp is 840 px, w is 240 and each side gets
        // 120 px.
        val w = getScreenWidth() - dp2px(requireContext(), 280)
        child.setPadding(w / 2, 0, w / 2, 0)
        child.clipToPadding = false
        landPager.adapter?.notifyDataSetChanged()
        landPager.setCurrentItem(position)

        packetViewModel.packetListLiveData.value?.also {
            (landPager.adapter as RedPacketListAdapter).updateList(it)
            landIndicator.setTotal(it.size)
        }
        // The first setCurrentItem runs before the list is loaded. This call restores the saved
        // page without animation once the items are present.
        landPager.setCurrentItem(position, false)
        // Everything below this check runs only on the first landscape init.
        if (landViewInitialized) return
        landViewInitialized = true

        packetViewModel.packetListLiveData.observe(this) {
            (landPager.adapter as RedPacketListAdapter).updateList(it)
            landIndicator.setTotal(it.size)
        }

        // Clearing the stored value first means the observer's initial callback receives null and
        // is skipped, so only later grabs refresh the save button.
        packetViewModel.grabPacketLiveData.value = null
        packetViewModel.grabPacketLiveData.observe(this) {
            if (it != null) {
                if (landLayout.visibility == View.VISIBLE) {
                    setLandSaveButton()
                } else {
                    landSaveQrcode.visibility = View.GONE
                }
            }
        }

        // Unlike portrait, a landscape page change also re-checks whether the new page should show
        // the save button.
        landPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                super.onPageSelected(index)
                position = index
                landIndicator.setTarget(index)
                setLandSaveButton()
            }
        })

        landSaveQrcode.setOnThrottledClickListener {
            saveQrCode()
        }

        landClosePacket.setOnThrottledClickListener {
            remove(position)
        }
    }

    private fun initPortraitView() {
        portraitLayout.visibility = View.VISIBLE
        landLayout.visibility = View.GONE
        val adapter = RedPacketListAdapter(this)
        adapter.setPacketListener(this)
        portraitPager.adapter = adapter
        portraitPager.offscreenPageLimit = 1
        // 设置左右边距
        val child = portraitPager.getChildAt(0) as RecyclerView
        val w = getScreenWidth() - dp2px(requireContext(), 280)
        child.setPadding(w / 2, 0, w / 2, 0)
        child.clipToPadding = false
        portraitPager.adapter?.notifyDataSetChanged()
        portraitPager.setCurrentItem(position)

        packetViewModel.packetListLiveData.value?.also {
            (portraitPager.adapter as RedPacketListAdapter).updateList(it)
            portraitIndicator.setTotal(it.size)
        }
        portraitPager.setCurrentItem(position, false)
        if (portraitViewInitialized) return
        portraitViewInitialized = true

        packetViewModel.packetListLiveData.observe(this) {
            (portraitPager.adapter as RedPacketListAdapter).updateList(it)
            portraitIndicator.setTotal(it.size)
        }

        portraitPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                super.onPageSelected(index)
                position = index
                portraitIndicator.setTarget(index)
            }
        })
    }

    /**
     * rootView is null when called from onConfigurationChanged. The lookups and transformers are
     * then skipped, and the views bound at creation are reused.
     */
    private fun initView(rootView: View?, configuration: Configuration) {
        rootView?.also {
            portraitLayout = it.findViewById(R.id.portrait_pager_layout)
            portraitPager = it.findViewById(R.id.portrait_pager)
            portraitIndicator = it.findViewById(R.id.portrait_indicator)

            landLayout = it.findViewById(R.id.land_pager_layout)
            landPager = it.findViewById(R.id.land_pager)
            landIndicator = it.findViewById(R.id.land_indicator)
            landSaveQrcode = it.findViewById(R.id.land_save_qrcode)
            landClosePacket = it.findViewById(R.id.land_close_red_packet)

            // Each pager scales its side pages and spaces them 27 dp apart, combined through
            // CompositePageTransformer.
            portraitPager.setPageTransformer(CompositePageTransformer().also {
                it.addTransformer(ScaleInTransformer())
                it.addTransformer(MarginPageTransformer(dp2px(requireContext(), 27)))
            })

            landPager.setPageTransformer(CompositePageTransformer().also {
                it.addTransformer(ScaleInTransformer())
                it.addTransformer(MarginPageTransformer(dp2px(requireContext(), 27)))
            })
        }
        if (isPortrait(configuration)) {
            initPortraitView()
        } else {
            initLandView()
        }
    }

    private fun isPortrait(configuration: Configuration) =
        configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Inserts a copy of the image into MediaStore, then asks the system to index the saved file.
     * On KitKat and later this is a scan whose callback broadcasts the resulting uri. Older
     * versions broadcast ACTION_MEDIA_MOUNTED for the parent directory instead.
     */
    private fun notifyAlbum(file: File) {
        MediaStore.Images.Media.insertImage(
            requireContext().contentResolver,
            file.absolutePath, file.name, null
        )
        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The scan callback runs later, possibly after the fragment is detached, so the
            // application context is captured now instead of calling requireContext() in the
            // callback.
            val appContext = requireContext().applicationContext
            MediaScannerConnection.scanFile(
                requireContext(), arrayOf(file.absolutePath), null
            ) { _, uri ->
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = uri
                appContext.sendBroadcast(mediaScanIntent)
            }
        } else {
            val dir = file.parent
            val fileDir = File(dir)
            requireContext().sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(fileDir.absoluteFile)
                )
            )
        }
    }

    /**
     * Saves only when the current page has a grab response with a child order for this user. A
     * null qrCodeUrl becomes an empty string, which the overload rejects.
     */
    private fun saveQrCode() {
        getValidGrab(position)?.also { grab ->
            if (!grab.childOrders.isNullOrEmpty()) {
                getValidChildOrder(grab.childOrders!!)?.also { order ->
                    val qrCodeUrl = order.qrCodeUrl
                    saveQrCode(qrCodeUrl ?: "", getQrFile())
                }
            }
        }
    }

    /**
     * Uses the shorter screen side, capped at 375 dp. For example, a 330 dp short side gives a 330
     * dp height, and a 400 dp one gives 375 dp.
     */
    private fun setLandLayoutHeight() {
        val screen =
            DisplayHelper.getScreenHeight(requireContext())
                .coerceAtMost(DisplayHelper.getScreenWidth(requireContext()))
        if (screen >= DisplayHelper.dp2px(requireContext(), 375)) {
            landLayout.layoutParams.height = DisplayHelper.dp2px(requireContext(), 375)
        } else {
            landLayout.layoutParams.height = screen
        }
    }

    /**
     * The button shows only while the packet is grabbed but its details have not yet arrived. Once
     * details exist, or if nothing was grabbed, it is hidden.
     */
    private fun setLandSaveButton() {
        val grab = getValidGrab(position)
        val receive = getValidReceive(position)
        if (grab != null && receive == null) {
            landSaveQrcode.visibility = View.VISIBLE
        } else {
            landSaveQrcode.visibility = View.GONE
        }
    }

    /**
     * The wait-queue check runs 100 ms after dismissal. The packet rain dialog opens only if
     * queued packets remain at that moment.
     */
    override fun dismiss() {
        super.dismiss()
        MainScope().launch {
            delay(100)
            if (packetViewModel.packetWaitQueueLiveData.value.isNullOrEmpty().not()) {
                RealInteraction.showPacketRainDialog()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initView(null, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also set here, so a dialog recreated by the framework without newInstance() is still
        // reachable through instance.
        instance = this
        packetViewModel = RealInteraction.packetViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference only if no newer dialog has replaced it.
        if (instance === this) {
            instance = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView =
            inflater.inflate(R.layout.gnet_fragment_red_packet_list, container, false)
        initView(rootView, requireContext().resources.configuration)
        return rootView
    }

    /**
     * Removes the page from both adapters and then from the view model list. If removeFragment
     * drops one item, removing the last of 3 pages (index 2) moves to index 1, and removing the
     * middle one (index 1) stays at index 1, now the right neighbour.
     */
    override fun remove(index: Int) {
        // 1.移除vp 2.packetList里面移除 3.当前postion处理-定位到左边或者右边
        (portraitPager.adapter)?.also {
            (it as RedPacketListAdapter).removeFragment(index)
            // When the adapter is empty, the position is left alone; the dismissal further down or
            // total(0) closes the dialog.
            if (it.itemCount != 0) {
                if (index == it.itemCount) {
                    portraitPager.setCurrentItem(it.itemCount - 1, false)
                } else if (index == 0) {
                    portraitPager.setCurrentItem(0, false)
                } else {
                    portraitPager.setCurrentItem(index, false)
                }
            }
        }
        (landPager.adapter)?.also {
            (it as RedPacketListAdapter).removeFragment(index)
            if (it.itemCount != 0) {
                if (index == it.itemCount) {
                    landPager.setCurrentItem(it.itemCount - 1, false)
                } else if (index == 0) {
                    landPager.setCurrentItem(0, false)
                } else {
                    landPager.setCurrentItem(index, false)
                }
            }
        }
        // The view model list is updated after both adapters; if it is already null or empty, the
        // dialog dismisses instead.
        if (packetViewModel.packetListLiveData.value.isNullOrEmpty().not()) {
            packetViewModel.packetListLiveData.value?.removeAt(index)
        } else {
            dismiss()
        }
    }

    /**
     * Called by an adapter with its item count. Both indicators are updated so the hidden layout
     * stays in step, and zero packets closes the dialog.
     */
    override fun total(total: Int) {
        portraitIndicator.setTotal(total)
        landIndicator.setTotal(total)
        if (total == 0) {
            dismiss()
        }
    }

    /**
     * Only content starting with "http" is encoded, as an 88 dp square at JPEG quality 100. use()
     * closes the stream even on failure. Any exception is printed, and the success toast is
     * skipped.
     */
    private fun saveQrCode(qrContent: String, file: File) {
        if (qrContent.isNotEmpty() && qrContent.startsWith("http")) {
            try {
                val imageBitmap =
                    QRCodeUtil.createQRCodeBitmap(
                        qrContent,
                        dp2px(requireContext(), 88),
                        dp2px(requireContext(), 88)
                    )
                FileOutputStream(file).use { outputStream ->
                    imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                notifyAlbum(file)
                this.toast(R.string.qrcode_saved)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
