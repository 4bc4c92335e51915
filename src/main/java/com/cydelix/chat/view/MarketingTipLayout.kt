/*
 * A dismissible tip banner with a title, an underlined detail link and a close icon. Taps are
 * routed through onClick to a MarketActionCallBack: the link calls forDetail, while the close icon
 * hides the banner before calling onClosed.
 */
package com.cydelix.chat.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cydelix.tangmeeting.R

class MarketingTipLayout : FrameLayout, View.OnClickListener {
    private lateinit var marketTitleTv: TextView
    private lateinit var marketDetailTv: TextView
    private lateinit var marketCloseIv: ImageView
    private var marketActionCallBack: MarketActionCallBack? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.gnet_layout_marketing, this)
        initView()
    }

    private fun initView() {
        marketTitleTv = findViewById(R.id.market_title_tv)
        marketDetailTv = findViewById(R.id.market_detail_click_tv)
        marketCloseIv = findViewById(R.id.market_tip_close)
        // Assigning flags replaces every existing paint flag, anti-aliasing included, so
        // anti-aliasing is set again on the next line.
        marketDetailTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        marketDetailTv.paint.isAntiAlias = true
        marketDetailTv.isClickable = true
        marketCloseIv.isClickable = true
        marketDetailTv.setOnClickListener(this)
        marketCloseIv.setOnClickListener(this)
    }

    /**
     * Looked up on each call; null if the inflated layout has no view with that id.
     */
    fun getMarketIcon(): ImageView? = findViewById(R.id.market_icon)
    fun hide() {
        // GONE, so the hidden banner takes no space in its parent's layout.
        visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.market_detail_click_tv -> marketActionCallBack?.forDetail()
            // Hides first, so the banner is already gone when onClosed runs.
            R.id.market_tip_close -> {
                hide()
                marketActionCallBack?.onClosed()
            }
        }
    }

    fun setMarketActionCallBack(marketActionCallBack: MarketActionCallBack?) {
        this.marketActionCallBack = marketActionCallBack
    }

    fun setMarketContent(content: CharSequence?) {
        marketTitleTv.text = content
    }

    fun show() {
        visibility = View.VISIBLE
    }

    interface MarketActionCallBack {
        fun forDetail()
        /**
         * Default empty body, so callbacks need only implement forDetail.
         */
        fun onClosed() {}
    }
}
