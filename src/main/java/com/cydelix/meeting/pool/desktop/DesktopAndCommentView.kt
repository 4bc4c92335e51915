/*
 * Places a GL surface for the shared desktop and a comment web view in one layout. Each
 * constructor inflates the layout and then adds a TangGLSurfaceView, created in code, to fill the
 * desktop frame. Callers get both children through the getters. When the view leaves its window,
 * the surface is asked to release on idle.
 */
package com.cydelix.meeting.pool.desktop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cydelix.comment.view.DesktopCommentWebView
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.tangmeeting.R

class DesktopAndCommentView : LinearLayout {
    /**
     * Set in init, which both constructors call, so it exists before either getter can run.
     */
    private lateinit var desktopView: TangGLSurfaceView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.gnet_layout_desktop_comment, this)
        desktopView = TangGLSurfaceView(context)
        val desktopFrame = findViewById<FrameLayout>(R.id.gnet_desktop_frame)
        desktopFrame.addView(desktopView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    fun getDesktopCommentWebView(): DesktopCommentWebView {
        // Looked up from the inflated layout on each call instead of being cached in a field.
        return findViewById(R.id.gnet_desktop_view_comment)
    }

    fun getGlSurfaceView(): TangGLSurfaceView {
        return desktopView
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        desktopView.releaseOnIdle()
    }
}
