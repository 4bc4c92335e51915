/*
 * Keeps the default template, preferring an in-memory copy over a network fetch, with the local
 * database as the source of what is returned. When a row exists, getDefaultTemplate returns it
 * from the database, so a successful fetch is stored before being read back, and a failed fetch
 * falls back to whatever was stored earlier.
 */
package com.sellelor.wikisdk.core

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.rd
import com.sellelor.wikisdk.core.local.db.dao.TemplateDao
import com.sellelor.wikisdk.core.local.db.entity.Template
import com.sellelor.wikisdk.core.remote.WikiService
import com.sellelor.wikisdk.util.ErrHandler
import com.sellelor.wikisdk.util.Injection

object TemplateManager {
    private const val TAG = "TemplateManager"

    private val templateDao: TemplateDao
        get() = Injection.provideTemplateDao()

    private val wikiService: WikiService
        get() = Injection.provideWikiService()

    /**
     * Volatile so a template cached on one thread is seen by others; it is only ever set from a
     * database result.
     */
    @Volatile
    var defaultTemplate: Template? = null

    fun clearCache() {
        defaultTemplate = null
    }

    fun getDefaultTemplate(forceRefresh: Boolean = false): ReturnData<Template> {
        kotlin.runCatching {
            if (forceRefresh) {
                defaultTemplate = null
            }

            // A cached template skips the network fetch; the result is read back from the database below
            defaultTemplate?.let {
                return@runCatching it.rd()
            }

            val response = wikiService.templateDetailByCategoryId().execute()
            val template = (ErrHandler.handleResponse(response.body())).rd().data
            templateDao.insert(template)

        }.onFailure {
            LogUtil.w(TAG, "getDefaultTemplate -> Throwable = $it")
        }

        // If neither this fetch nor an earlier insert left a row, a placeholder template is
        // returned without being cached, so the next call fetches again.
        val template = templateDao.queryDefaultTemplate()

        if (template == null) {
            LogUtil.w(TAG, "getDefaultTemplate -> failed")
            return (Template().apply {
                content = ""
            }).rd()
        }

        defaultTemplate = template
        return template.rd()
    }
}
