/*
 * Opens NewGuideActivity and passes the origin screen, an image and a content value as int extras.
 */
package com.sellelor.common.baselib.util

import android.content.Context
import android.content.Intent
import com.sellelor.common.baselib.widget.NewGuideActivity

/**
 * 自定义界面
 */
object CustomActivityHelper {

    private var TAG_HEAD = CustomActivityHelper::class.java.simpleName

    fun showNewGuide(context: Context, fromWhere: Int, image: Int, content: Int) {
        val intent = Intent(context, NewGuideActivity::class.java)
        // NEW_TASK allows starting from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("extra_new_guide_fromwhere", fromWhere) // 来自哪个界面
        intent.putExtra("extra_new_guide_image", image)
        intent.putExtra("extra_new_guide_content", content)
        context.startActivity(intent)
    }
}
