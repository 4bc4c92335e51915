/*
 * Loads the default template on the background thread, then on the UI thread logs it and hands it
 * to handleTemplateResp, with no success check made here.
 */
package com.sellelor.wikisdk.ui.note

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.TemplateManager
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ReqTemplateLambda(private val activity: NoteDetailActivity) : (AnkoAsyncContext<NoteDetailActivity>) -> Unit {
    override fun invoke(asyncc: AnkoAsyncContext<NoteDetailActivity>) {
        val data = TemplateManager.getDefaultTemplate()
        asyncc.uiThread {
            LogUtil.i(activity.TAG, "reqTemplate -> rd = $data")
            activity.handleTemplateResp(data)
        }
    }
}
