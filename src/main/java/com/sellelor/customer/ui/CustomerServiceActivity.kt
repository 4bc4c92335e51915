/*
 * Hosts a WebView that shows the online customer service page and answers the page's image-upload
 * requests. The page's file chooser reaches CustomWebChromeClient, which calls chooseImage or
 * chooseNothing; chooseImage opens a bottom menu offering camera or album. Both routes start an
 * activity for result. onActivityResult turns the outcome into a path, directly for the camera and
 * through the view model's urlToPathResult for the album. handleFile then hands a File to the
 * chrome client, while failures, cancels and empty paths call cancelCallback so the pending
 * chooser request gets an answer.
 */
package com.sellelor.customer.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.helper.OnPermissionCallback
import com.sellelor.common.utils.helper.StatusBarHelper
import com.sellelor.common.utils.helper.runOnPermissions
import com.sellelor.common.widget.view.TitleBar
import com.sellelor.customer.R
import com.sellelor.customer.bean.CsParam
import com.sellelor.customer.utils.ImgSelectUtil
import com.sellelor.customer.vm.OnlineCsViewModel
import com.sellelor.customer.widget.CustomWebChromeClient
import com.sellelor.customer.widget.ProgressWebView
import java.io.File

/**
 * 在线客服，帮助中心
 */

class CustomerServiceActivity : BaseSkinCompactActivity() {

    @BindViewModel
    lateinit var csViewModel: OnlineCsViewModel

    private lateinit var titleBar: TitleBar
    private lateinit var webView: ProgressWebView
    /**
     * Created in initView; it is null before that, so the ?. calls below do nothing until then.
     */
    private var chromeClient: CustomWebChromeClient? = null
    /**
     * Target file for the camera shot, chosen before the camera starts and read back in
     * onActivityResult.
     */
    private var mCameraFileName: String? = null
    private val mPhotoSelectUtil = ImgSelectUtil()
    /**
     * Built on first use and reused for later choices.
     */
    private var bottomListDialog: BottomListDialog? = null

    companion object {
        val TAG = "CustomerServiceActivity"
        val REQUEST_SELECT_IMG_FROM_CAMERA = 32
        val REQUEST_SELECT_IMG_FROM_PHONE = 33
        fun openOnlineServiceUI(activity: Activity, param: CsParam) {
            val intent = Intent(activity, CustomerServiceActivity::class.java)
            intent.putExtra("param", param)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_customer_service
    }

    override fun isSkinSupportable(): Boolean {
        return false
    }

    override fun initData() {
        // Keeps the page from reading local files and the WebView from storing passwords; the view
        // model builds the URL from the launching intent.
        webView.settings.allowFileAccess = false
        webView.settings.savePassword = false
        webView.loadUrl(csViewModel.getOnlineCsUrl(this, intent))
    }


    override fun dataObserver() {
        // Album results arrive here once the view model has turned the picked Uri into a path.
        csViewModel.urlToPathResult.observe(this){ //向javascript通信，将路径返回给js
            handleFile(it)
        }
    }

    private fun handleFile(path: String?) {
        // A null or empty path answers the page with a cancel instead of an upload.
        if (path == null || path.length == 0) {
            cancelCallback()
        } else {
            chromeClient?.uploadValueCallBack(File(path))
        }
    }

    private fun cancelCallback() {
        chromeClient?.cancelValueCallBack()
    }

    override fun initListener() {
        val listener: CustomWebChromeClient.FileChooseListener = object : CustomWebChromeClient.FileChooseListener {
            override fun chooseImage() {
                showImageChooseDialog()
            }

            override fun chooseNothing() {
                cancelCallback()
            }
        }
        // Depends on initView having created chromeClient; if it is still null, no listener is
        // attached.
        chromeClient?.fileChooseListener = listener

    }

    override fun initView() {
        titleBar = findViewById(R.id.gnet_cs_titlebar)
        titleBar.setBackBtnClickListener(View.OnClickListener { onBackPressed() })

        webView = findViewById(R.id.gnet_im_webview)
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        chromeClient = CustomWebChromeClient()
        webView.setWebChromeClient(chromeClient)
        webView.setWebViewClient(object : WebViewClient() {
            // Returning false lets the WebView load every link itself; the URL is only logged.
            override fun shouldOverrideUrlLoading(view: WebView, url:String): Boolean {
                LogUtil.d(TAG, "shouldOverrideUrlLoading: $url")
                return false
            }
        })

    }

    override fun initWidows() {
        StatusBarHelper.translucent(this,
                ResUtils.getColor(this, R.color.gnet_white))
        StatusBarHelper.setStatusBarLightMode(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any non-OK result, such as the user backing out, cancels the pending chooser request.
        if (resultCode != RESULT_OK) {
            cancelCallback()
            return
        }
        if (requestCode == REQUEST_SELECT_IMG_FROM_CAMERA) {
            handleFile(mCameraFileName)
        } else if (requestCode == REQUEST_SELECT_IMG_FROM_PHONE) {
            // Album picks go to the view model, whose result reaches handleFile through
            // urlToPathResult; a missing result Intent cancels.
            intent?.let { csViewModel.translateUriToPath(this, it.data)
            } ?: cancelCallback()
        } else {
            cancelCallback()
        }
    }

    override fun onBackPressed() {
        // Back first closes the chooser menu and cancels the request, then walks back through the
        // web history, and only then leaves the screen.
        if (bottomListDialog != null && bottomListDialog!!.isShow) {
            bottomListDialog?.dismiss()
            cancelCallback()
        } else {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Loading is stopped only when the screen is finishing, not on a plain stop.
        if (isFinishing) {
            webView.stopLoading()
        }
    }

    private fun showImageChooseDialog() {
        val menuOptions = arrayListOf<CharSequence>(
            csViewModel.highlight(
                ResUtils.getColor(
                    this,
                    R.color.gnet_base_text_color_blue
                ), getString(R.string.gnet_cs_take_photo)
            ),
            csViewModel.highlight(
                ResUtils.getColor(
                    this,
                    R.color.gnet_base_text_color_blue
                ), getString(R.string.gnet_cs_choose_album)
            )
        )
        // The menu text is built on every call but used only the first time; later calls reuse the
        // dialog and just reset its callback.
        if (bottomListDialog == null) {
            bottomListDialog = BottomListDialog(this, menuOptions)
        }
        bottomListDialog?.let {
            it.menuChoseCallBack = object : BottomListDialog.MenuChoseCallBack {
                override fun onMenuChose(dialog: String?, position: Int) {
                    // Positions follow menuOptions: 0 is camera, 1 is album; any other position
                    // does nothing.
                    when (position) {
                        0 -> onClickOpenCamera()
                        1 -> openAlbum()
                    }
                }
            }
            GNetPopup.Builder(this).hasShadowBg(true).asCustom(it).show()
        }

    }

    private fun onClickOpenCamera() {
        // Chosen before the permission request so that onActivityResult can find the shot later.
        mCameraFileName = mPhotoSelectUtil.getPhotoFileName(this)
        runOnPermissions(this, arrayOf("android.permission.CAMERA"),object :OnPermissionCallback{
            override fun onAllGranted() {
                try {
                    openCamera()
                } catch (e: ActivityNotFoundException) {
                    showToast(R.string.gnet_meeting_camera_error)
                    cancelCallback()
                }

            }
        })
    }


    /**
     * 打开系统相册
     */
    private fun openAlbum() {
        if (!hasSDcard()) return
        try {
            startActivityForResult(
                csViewModel.getPickPhotoIntent(),
                REQUEST_SELECT_IMG_FROM_PHONE
            )
        } catch (e: ActivityNotFoundException) {
            showToast(R.string.gnet_camera_failed)
            cancelCallback()
        }
    }

    private fun hasSDcard(): Boolean {
        return if (!csViewModel.isSdCardEnabled()) {
            // Both storage checks cancel the request here, so callers only need to return on
            // false.
            showToast(getString(R.string.gnet_sdcard_not_available_tip))
            cancelCallback()
            false
        } else {
            true
        }
    }

    private fun openCamera() {
        if (!hasSDcard()) return
        startActivityForResult(
                csViewModel.getCaptureIntent(this, mCameraFileName),
            REQUEST_SELECT_IMG_FROM_CAMERA)
    }


}
