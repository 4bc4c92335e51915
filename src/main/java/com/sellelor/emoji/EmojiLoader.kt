/*
 * Builds pages of emojis from registered providers. Each provider's package is cut into pages
 * sized by its page template. A LoadTask clears the lists in onPreExecute and rebuilds them in
 * doInBackground. The getters read these shared lists, so they reflect the last completed load.
 */
package com.sellelor.emoji

import android.os.AsyncTask
import android.util.Log
import com.sellelor.emoji.model.EmojiPackage
import com.sellelor.emoji.model.EmojiPage
import com.sellelor.emoji.provider.EmojiProvider

class EmojiLoader {
    private val providerList = ArrayList<EmojiProvider>()
    private val packages = ArrayList<EmojiPackage>()
    private val pageList = ArrayList<EmojiPage>()
    /**
     * Maps a package id to the index in pageList of that package's first page.
     */
    private val firstPageIndexById = LinkedHashMap<String, Int>()
    /**
     * Maps a package id to its 1-based provider position, so 0 from getPackageOrder means the id
     * is unknown.
     */
    private val packageOrder = LinkedHashMap<String, Int>()
    private var loadTask: LoadTask? = null

    fun getProviders(): List<EmojiProvider> {
        return providerList.toList()
    }

    fun getPackageOrder(packageId: String): Int {
        return packageOrder[packageId] ?: 0
    }

    fun getProvider(packageId: String): EmojiProvider? {
        providerList.forEach { provider ->
            if (provider.getPackageId() == packageId) return provider
        }
        return null
    }

    fun getPageCount(packageId: String): Int {
        return pageList.filter {
            it.id == packageId
        }.size
    }

    fun getPackageIndex(packageId: String): Int {
        // This finds a package only if EmojiPackage equality matches this probe, which has the
        // same id and an empty emoji list.
        return packages.indexOf(EmojiPackage(packageId, ArrayList()))
    }

    fun getFirstPageIndex(packageId: String): Int {
        return firstPageIndexById[packageId] ?: 0
    }

    fun getPages(): List<EmojiPage> {
        return pageList.toList()
    }

    fun getPage(index: Int): EmojiPage {
        return pageList[index]
    }

    /**
     * Any running task is cancelled before a new one replaces it, so only one task is referenced
     * at a time.
     */
    private fun startLoad(listener: OnLoadListener? = null) {
        loadTask?.cancel(true)
        loadTask = LoadTask(this, listener)
    }

    fun addProvider(emojiPackageLoader: EmojiProvider): EmojiLoader {
        providerList.add(emojiPackageLoader)
        return this
    }

    fun load() {
        startLoad()
        // get() blocks the caller until doInBackground returns. No listener is passed, so onLoaded
        // is not called from here.
        loadTask?.execute()?.get()
    }

    private fun clearState() {
        Log.i("EmojiLoader", "reset: ")
        packages.clear()
        pageList.clear()
        firstPageIndexById.clear()
    }

    private fun buildPages() {
        Log.i("EmojiLoader", "onLoadInBackground: ")
        providerList.forEachIndexed { index, provider ->
            packageOrder[provider.getPackageId()] = index + 1
            val pack = provider.emojiPackage()
            // Pages are appended in provider order, so the current list size is where this
            // package's pages will start.
            firstPageIndexById[pack.id] = pageList.size
            val info = provider.generatePageInfo()
            // With showDel set, one cell per page is kept for the delete key. For example, 3 rows
            // × 7 columns gives 21 − 1 = 20 emojis per page.
            val itemsPerPage = info.row * info.column - if (info.showDel) 1 else 0
            val emojiCount = pack.emojis.size
            // This is ceiling division. For example, 45 emojis at 20 per page gives 2 full pages
            // plus 1 partial page, so 3 pages.
            val pageCount = emojiCount / itemsPerPage + if (emojiCount % itemsPerPage > 0) 1 else 0

            for (i in 0 until pageCount) {
                // Each page is a copy of the template with its own slice of emojis. The last slice
                // ends at emojiCount; for example, with 45 emojis it covers 40 to 45.
                pageList.add(info.copy().apply {
                    items = if (i < pageCount - 1) {
                        pack.emojis.subList(i * itemsPerPage, (i + 1) * itemsPerPage)
                    } else {
                        pack.emojis.subList(i * itemsPerPage, emojiCount)
                    }
                })
            }
            packages.add(pack)
        }
    }

    interface OnLoadListener {
        fun onLoaded(loader: EmojiLoader)
    }

    class LoadTask(private val loader: EmojiLoader, private val listener: OnLoadListener?)
        : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {
            loader.buildPages()
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            loader.clearState()
        }

        override fun onPostExecute(void: Void?) {
            listener?.onLoaded(loader)
        }
    }
}
