/*
 * Starts NewGuideActivity, passing it a source code, an image id and a content id as extras.
 */
package com.sellelor.common.baselib_tmp.util

import android.content.Context
import android.content.Intent
import com.sellelor.common.baselib_tmp.widget.NewGuideActivity

/**
 * description: 页面打开帮助类
 */
object CustomActivityHelper {

    private var TAG_HEAD = CustomActivityHelper::class.java.simpleName

    /**
     * 新功能引导页面，设置图片和说明文字
     */
    fun showNewGuide(context: Context, fromWhere: Int, image: Int, contentId: Int) {
        val intent = Intent(context, NewGuideActivity::class.java)
        // NEW_TASK lets a context that is not an Activity, such as the Application, start the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("extra_new_guide_fromwhere", fromWhere)
        intent.putExtra("extra_new_guide_image", image)
        intent.putExtra("extra_new_guide_content", contentId)
        context.startActivity(intent)
    }
}
