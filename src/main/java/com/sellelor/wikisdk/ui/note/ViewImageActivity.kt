/*
 * Shows one image full screen from the URL in the intent extra "data" and closes on tap. The URL
 * is emitted through an Observable whose subscriber starts the Glide load, and whose error
 * callback logs anything thrown while starting it. Glide decodes a bitmap. The listener hides the
 * progress bar on both success and failure, and the custom target puts the bitmap into the photo
 * view.
 */
package com.sellelor.wikisdk.ui.note

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.ui.base.BaseActivity
import io.reactivex.Observable
import kotlinx.android.synthetic.main.wk_activity_view_image.*

class ViewImageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wk_activity_view_image)
        initView()
        initData()
    }

    private fun initView() {
        photo_view.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        // A missing extra is replaced by an empty string, because Observable.just does not accept
        // null.
        val url = intent.getStringExtra("data") ?: ""
        LogUtil.i(TAG, "initData -> url = $url")
        Observable.just(url).subscribe({
            Glide.with(this).asBitmap().load(it)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            progress_bar.visibility = View.GONE
                            LogUtil.w(TAG, "initData -> load failed: $e")
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target.
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            progress_bar.visibility = View.GONE
                            LogUtil.i(TAG, "initData -> load success")
                            // Returning false lets Glide still deliver the bitmap to the target
                            // below.
                            return false
                        }
                    }).into(object : BitmapImageViewTarget(photo_view) {
                        override fun setResource(resource: Bitmap?) {
                            photo_view.setImageBitmap(resource)
                        }
                    })
        }, {
            LogUtil.w(TAG, "initData -> throwable: $it")
        })

    }
}
