/*
 * Backs the beauty settings screen. It builds the virtual-background and green-screen color lists
 * that the UI observes through LiveData, and turns user choices into calls on BeautyService. The
 * status object read once from BeautyConfig.readBackgroundStatus is the shared state, and every
 * change to it is written back whole with writeBackgroundStatus so that initBeauty and later
 * sessions see it. insertVirtualBG and deleteVirtualBG expect the list that fetchBackground
 * builds. Plugin availability and download progress arrive through PluginService callbacks and are
 * forwarded to the UI as BeautyPluginEnum states.
 */
package com.cydelix.beauty.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.beauty.bean.BeautyBackgroundUIData
import com.cydelix.beauty.bean.BeautyColorEnum
import com.cydelix.beauty.bean.BeautyColorSelect
import com.cydelix.beauty.bean.BeautyConfig
import com.cydelix.beauty.util.IOUtil
import com.cydelix.components.QsToast
import com.cydelix.service.BeautyService
import com.cydelix.service.PluginService
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Registered as a callback with both services in init and unregistered in onCleared, because both
 * services live in ServiceManager's map and outlive this view model.
 */
class BeautyViewModel : BaseViewModel(), BeautyService.BeautyServiceCallBack,
    PluginService.PluginServiceCallBack {
    companion object {
        private const val TAG = "BeautyViewModel"

        /**
         * Resolves resources through the application context, so it needs no Activity;
         * showPluginDownloadDialog still takes a caller's context for the popup itself.
         */
        fun getString(idRes: Int): String {
            return context.resources.getString(idRes)
        }

        val context: Context
            get() = TangSdkApp.appContext
    }

    // Registers the service in the service map on first use
    private val pluginService: PluginService by lazy {
        if (ServiceManager.serviceMap[PluginService::class.java] == null) {
            ServiceManager.serviceMap[PluginService::class.java] = PluginService::class.java.newInstance()
        }
        ServiceManager.serviceMap[PluginService::class.java] as PluginService
    }

    // Registers the service in the service map on first use
    private val beautyService: BeautyService by lazy {
        if (ServiceManager.serviceMap[BeautyService::class.java] == null) {
            ServiceManager.serviceMap[BeautyService::class.java] = BeautyService::class.java.newInstance()
        }
        ServiceManager.serviceMap[BeautyService::class.java] as BeautyService
    }

    /**
     * Set true only from onPluginLost when no download is running; nothing here resets it.
     */
    val pluginLostLiveData = MutableLiveData<Boolean>(false)
    /**
     * Download state for the FACE_UNITY plugin: START, LOADING, then SUCCESS or FAIL; init posts
     * LOADING when a download is already running.
     */
    val pluginDownloadLiveData = MutableLiveData<BeautyPluginEnum>()
    val colorEnableLiveData = MutableLiveData<Boolean>(false)
    /**
     * Posted true by openColor only while the persisted tipCount is below 3.
     */
    val colorTipLiveData = MutableLiveData<Boolean>(false)

    /**
     * The backing lists are changed in place and the same instance is posted, so observers get the
     * same list object each time with its items changed inside it.
     */
    private val colorList = ArrayList<BeautyColorSelect>()
    val colorListLiveData: MutableLiveData<List<BeautyColorSelect>> by lazy {
        MutableLiveData<List<BeautyColorSelect>>()
    }

    /**
     * Filled by fetchBackground in this order: a type 0 entry; then per config group either type 4
     * blur items or a type 1 header followed by type 2 items; a type 1 custom header; type 2
     * custom files; and a type 3 entry last.
     */
    private val backgroundList = arrayListOf<BeautyBackgroundUIData>()

    val backgroundListLiveData: MutableLiveData<List<BeautyBackgroundUIData>> by lazy {
        MutableLiveData<List<BeautyBackgroundUIData>>()
    }

    /**
     * Loaded on first access and kept afterwards; methods change its fields and persist the whole
     * object, so this in-memory copy is what each later write saves.
     */
    private val backgroundStatus by lazy {
        BeautyConfig.readBackgroundStatus()
    }

    /**
     * Only the enable flag is cleared; the stored greenScreenType stays, so fetchColor and
     * initBeauty can restore the same color.
     */
    fun closeColor() {
        beautyService.enableGreenBackground(false)
        colorEnableLiveData.postValue(false)
        backgroundStatus.enableGreen = false
        BeautyConfig.writeBackgroundStatus(backgroundStatus)
    }

    /**
     * Only user-added entries can be removed; the image file is deleted before the entry leaves
     * the list.
     */
    fun deleteVirtualBG(item: BeautyBackgroundUIData) {
        if (!item.isCustom) {
            return
        }
        item.file?.delete()
        backgroundList.remove(item)
        // A removed selected entry falls back to index 0, the type 0 entry that fetchBackground
        // puts first, which turns effects off and clears selectedId.
        if (item.isSelected) {
            selectVirtualBG(backgroundList[0])
        }
        // Renumbers the remaining custom titles from 1 and takes edit mode off every entry; for
        // example, customs 1, 2 and 3 with 2 deleted become 1 and 2.
        var index = 0
        for (select in backgroundList) {
            select.isEdit = false
            if (select.type == 2 && select.isCustom) {
                select.title =
                    context.getString(R.string.gnet_beauty_background_custom_bg, "${++index}")
            }
        }
        backgroundListLiveData.postValue(backgroundList)
    }

    fun editVirtualBG(item: BeautyBackgroundUIData, isEdit: Boolean) {
        if (!item.isCustom) {
            return
        }
        // With isEdit true, only the entry with the same id is in edit mode; false clears edit
        // mode everywhere.
        if (isEdit) {
            for (select in backgroundList) {
                select.isEdit = item.id == select.id
            }
        } else {
            for (select in backgroundList) {
                select.isEdit = isEdit
            }
        }
        backgroundListLiveData.postValue(backgroundList)
    }

    fun fetchBackground() {
        // Rebuilds from scratch, so edit flags on the old entries are dropped.
        backgroundList.clear()
        backgroundList.add(BeautyBackgroundUIData(0))

        BeautyConfig.data.virtual_bg.forEach { group ->
            if (group.id == "blur") {
                group.list.forEach { item ->
                    backgroundList.add(
                        BeautyBackgroundUIData(
                            type = 4,
                            id = item.id,
                            title = BeautyConfig.getBeautyString(
                                context,
                                BeautyConfig.BeautyStatusEnum.BACKGROUND,
                                item.id
                            ),
                            imgPath = "file:///android_asset/beauty/cover/${item.cover}",
                        )
                    )
                }
            } else {
                // Other groups get a type 1 header that carries only the group title, then one
                // type 2 entry per item, with the platformId used to find its image in the plugin
                // resources.
                backgroundList.add(
                    BeautyBackgroundUIData(
                        type = 1,
                        title = BeautyConfig.getBeautyString(
                            context,
                            BeautyConfig.BeautyStatusEnum.BACKGROUND,
                            group.id
                        ),
                    )
                )
                group.list.forEach { item ->
                    backgroundList.add(
                        BeautyBackgroundUIData(
                            type = 2,
                            id = item.id,
                            title = BeautyConfig.getBeautyString(
                                context,
                                BeautyConfig.BeautyStatusEnum.BACKGROUND,
                                item.id
                            ),
                            imgPath = "file:///android_asset/beauty/cover/${item.cover}",
                            platformId = item.platformId,
                        )
                    )
                }
            }
        }

        val title = getString(R.string.gnet_beauty_background_custom)
        backgroundList.add(
            BeautyBackgroundUIData(
                type = 1,
                title = title,
            )
        )
        // listFiles returns null when the folder is missing or unreadable, and the empty array
        // then yields only the header; custom numbering follows listFiles order, which File does
        // not guarantee to be sorted.
        val customBackgrounds = File(BeautyConfig.getUserCustomPath()).listFiles() ?: arrayOf()
        var index = 0
        customBackgrounds.forEach { file ->
            backgroundList.add(
                BeautyBackgroundUIData(
                    id = file.name,
                    type = 2,
                    isCustom = true,
                    title = context.getString(R.string.gnet_beauty_background_custom_bg, "${++index}"),
                    file = file
                )
            )
        }
        // Kept last, because insertVirtualBG adds new custom images at size - 1, just before it.
        backgroundList.add(BeautyBackgroundUIData(3))

        // With no stored selection, the type 0 entry is selected; otherwise selection is by id, so
        // a stored id that no longer exists leaves nothing selected.
        if (backgroundStatus.selectedId.isNullOrEmpty()) {
            for (select in backgroundList) {
                select.isSelected = select.type == 0
            }
        } else {
            for (select in backgroundList) {
                select.isSelected = select.id == backgroundStatus.selectedId
            }
        }
        backgroundListLiveData.postValue(backgroundList)
    }

    /**
     * Colors 1 (green) and 2 (blue) are fixed; the stored greenScreenType picks between them
     * unless a picked color is stored.
     */
    fun fetchColor() {
        colorList.clear()
        colorList.add(
            BeautyColorSelect(
                1,
                BeautyColorEnum.COLOR_GREEN.showColor,
                BeautyColorEnum.COLOR_GREEN.platformColor
            )
        )
        colorList.add(
            BeautyColorSelect(
                2,
                BeautyColorEnum.COLOR_BLUE.showColor,
                BeautyColorEnum.COLOR_BLUE.platformColor
            )
        )
        if (backgroundStatus.pickColor.isNullOrEmpty()) {
            val type = backgroundStatus.greenScreenType
            if (type == BeautyColorEnum.COLOR_GREEN.type) {
                for (select in colorList) {
                    select.isSelected = select.type == 1
                }
            } else if (type == BeautyColorEnum.COLOR_BLUE.type) {
                for (select in colorList) {
                    select.isSelected = select.type == 2
                }
            }
        } else {
            backgroundStatus.pickColor?.let { color ->
                colorList.forEach { select ->
                    select.isSelected = select.type == 0
                    if (select.isSelected) {
                        select.showColor = color.toInt()
                        select.platformColor = color.toInt()
                    }
                }
            }
        }
        colorListLiveData.postValue(colorList)
        // Also reports the stored enable flag, so the switch matches the persisted state.
        colorEnableLiveData.postValue(backgroundStatus.enableGreen)
    }

    fun initBeauty() {
        // Without the FACE_UNITY plugin, this returns without applying any effect.
        if (!pluginService.checkAvailable(PluginService.Plugin.FACE_UNITY)) {
            return
        }
        var aiPath = ""
        LogUtil.i(TAG, "initBeauty : $backgroundStatus")
        // 初始化虚拟背景
        backgroundStatus.selectedId?.let { id ->
            BeautyConfig.data.virtual_bg.forEach { group ->
                group.list.forEach { item ->
                    if (item.id == id) {
                        aiPath =
                            pluginService.getPluginResourcePath(
                                PluginService.Plugin.FACE_UNITY,
                                item.platformId
                            )
                    }
                }
            }
            // A custom file whose name equals selectedId wins over a config item, because this
            // loop runs second and overwrites aiPath.
            File(BeautyConfig.getUserCustomPath()).listFiles()?.forEach { file ->
                if (file.name == id) {
                    aiPath = file.absolutePath
                }
            }
        }

        // 初始化绿幕
        var color = 0
        // A greenScreenType that is neither green nor blue leaves color at 0.
        backgroundStatus.greenScreenType.let { type ->
            if (type == BeautyColorEnum.COLOR_GREEN.type) {
                color = BeautyColorEnum.COLOR_GREEN.platformColor
            } else if (type == BeautyColorEnum.COLOR_BLUE.type) {
                color = BeautyColorEnum.COLOR_BLUE.platformColor
            }
        }

        // Only one effect is restored: blur for the id "blur", else the green screen if it is
        // enabled, else a virtual background with aiPath, which stays empty when no id is stored
        // or nothing matches.
        if (backgroundStatus.selectedId == "blur") {
            beautyService.enableBlur(true)
        } else if (backgroundStatus.enableGreen) {
            beautyService.enableGreenBackground(true, color)
        } else {
            beautyService.enableVirtualBg(true, aiPath)
        }
    }


    fun insertVirtualBG(uri: Uri) {
        // The current time in the name keeps each saved copy distinct; the name also becomes the
        // entry id and the selectedId that initBeauty matches against file names.
        val saveFilePath = File(BeautyConfig.getUserCustomPath() + "/custom_" + System.currentTimeMillis() + "$.png")
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        // A null stream from the content resolver ends the call without adding an entry; use
        // closes both streams even if the copy throws.
        if (inputStream != null) {
            inputStream.use {
                FileOutputStream(saveFilePath).use { outputStream ->
                    IOUtil.copy(inputStream, outputStream)
                }
            }
        } else {
            return
        }

        val addData = BeautyBackgroundUIData(
            type = 2,
            id = saveFilePath.name,
            isCustom = true,
            file = saveFilePath
        )
        // Needs the list from fetchBackground: on an empty list, size - 1 is -1 and add throws.
        backgroundList.add(backgroundList.size - 1, addData)

        // The new entry has no title yet; this pass numbers every custom entry in list order,
        // including the new one.
        var index = 0
        for (select in backgroundList) {
            if (select.type == 2 && select.isCustom) {
                select.title =
                    context.getString(R.string.gnet_beauty_background_custom_bg, "${++index}")
            }
        }
        // Applies the image, stores it as selectedId and posts the list, which also delivers the
        // new titles.
        selectVirtualBG(addData)
    }

    /**
     * Gates openColor, and is called again by onBeautyError after a failure, where its result is
     * ignored.
     */
    fun checkPluginAvailable(): Boolean {
        return pluginService.checkAvailable(PluginService.Plugin.FACE_UNITY, true)
    }

    override fun onBeautyError() {
        checkPluginAvailable()
    }

    /**
     * Callbacks are registered before initPlugin, so events it raises reach this view model; the
     * AI resource folder is set here only if the plugin is already present, and otherwise
     * onPluginDownloadResult sets it after a successful download.
     */
    init {
        pluginService.addPluginServiceCallbackList(this)
        beautyService.addBeautyServiceCallbackList(this)
        pluginService.initPlugin()
        if (pluginService.checkAvailable(PluginService.Plugin.FACE_UNITY)) {
            beautyService.setAiResPath(pluginService.getPluginDirPath(PluginService.Plugin.FACE_UNITY))
        }
        if (pluginService.isDownloading()) {
            pluginDownloadLiveData.postValue(BeautyPluginEnum.LOADING)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The services outlive this view model in ServiceManager's map, so without removal they
        // would keep calling it after it is cleared.
        beautyService.removeBeautyServiceCallbackList(this)
        pluginService.removePluginServiceCallbackList(this)
    }

    /**
     * The plugin parameter is not checked; any success sets the FACE_UNITY folder.
     */
    override fun onPluginDownloadResult(plugin: PluginService.Plugin, success: Boolean) {
        if (success) {
            beautyService.setAiResPath(pluginService.getPluginDirPath(PluginService.Plugin.FACE_UNITY))
            pluginDownloadLiveData.postValue(BeautyPluginEnum.SUCCESS)
        } else {
            pluginDownloadLiveData.postValue(BeautyPluginEnum.FAIL)
        }
    }

    override fun onPluginDownloadStart(plugin: PluginService.Plugin) {
        pluginDownloadLiveData.postValue(BeautyPluginEnum.START)
    }

    override fun onPluginDownloading(plugin: PluginService.Plugin, progress: Int) {
        // Avoids reposting on every progress step; value shows only delivered posts, so a LOADING
        // still pending from postValue can be posted again.
        if (pluginDownloadLiveData.value != BeautyPluginEnum.LOADING) {
            pluginDownloadLiveData.postValue(BeautyPluginEnum.LOADING)
        }
    }

    /**
     * During a download, the loss is only shown as a toast; otherwise pluginLostLiveData is set
     * for the UI.
     */
    override fun onPluginLost(plugin: PluginService.Plugin) {
        if (pluginService.isDownloading()) {
            QsToast.show(context, getString(R.string.gnet_plugin_error))
        } else {
            pluginLostLiveData.postValue(true)
        }
    }

    fun openColor() {
        if (!checkPluginAvailable()) {
            return
        }
        // tipCount is persisted below, so it counts across sessions: values 0, 1 and 2 show the
        // tip, and 3 stops it.
        if (backgroundStatus.tipCount < 3) {
            backgroundStatus.tipCount++
            colorTipLiveData.postValue(true)
        }
        // The green screen is enabled with each selected color; fetchColor selects at most one of
        // green or blue.
        colorList.forEach { select ->
            if (select.isSelected) {
                beautyService.enableGreenBackground(true, select.platformColor)
            }
        }
        colorListLiveData.postValue(colorList)
        colorEnableLiveData.postValue(true)
        backgroundStatus.enableGreen = true
        BeautyConfig.writeBackgroundStatus(backgroundStatus)
    }

    fun selectColor(color: BeautyColorSelect) {
        // If the service refuses the color, nothing is stored or reselected.
        if (!beautyService.enableGreenBackground(true, color.platformColor)) {
            return
        }
        // Types other than 1 and 2 leave the stored greenScreenType unchanged but still move the
        // selection.
        when (color.type) {
            1 -> backgroundStatus.greenScreenType =
                BeautyColorEnum.COLOR_GREEN.type
            2 -> backgroundStatus.greenScreenType =
                BeautyColorEnum.COLOR_BLUE.type
        }
        BeautyConfig.writeBackgroundStatus(backgroundStatus)
        for (select in colorList) {
            select.isSelected = select.type == color.type
        }
        colorListLiveData.postValue(colorList)
    }

    fun selectVirtualBG(background: BeautyBackgroundUIData) {
        // Type 0 turns off both blur and the virtual background; types 1 and 3 reach no service
        // call and go straight to recording the selection.
        when (background.type) {
            0 -> {
                beautyService.enableBlur(false)
                beautyService.enableVirtualBg(false)
            }
            2 -> {
                if (background.isCustom) {
                    background.file?.let { file ->
                        if (!beautyService.enableVirtualBg(true, file.absolutePath)) {
                            return
                        }
                    }
                } else {
                    background.platformId?.let { id ->
                        if (!beautyService.enableVirtualBg(
                                true,
                                pluginService.getPluginResourcePath(
                                    PluginService.Plugin.FACE_UNITY,
                                    id
                                )
                            )
                        ) {
                            return
                        }
                    }
                }
            }
            4 -> {
                // A false return from any enable call ends here, leaving the stored selection and
                // the list unchanged.
                if (!beautyService.enableBlur(true)) {
                    return
                }
            }
        }
        // Type 0 is stored as null, which fetchBackground maps back to selecting the type 0 entry.
        if (background.type == 0) {
            backgroundStatus.selectedId = null
        } else {
            backgroundStatus.selectedId = background.id
        }

        BeautyConfig.writeBackgroundStatus(backgroundStatus)
        // Selection is matched by id, so every entry sharing the chosen id is marked.
        for (select in backgroundList) {
            select.isSelected = select.id == background.id
        }
        backgroundListLiveData.postValue(backgroundList)
    }

    /**
     * Builds the popup from the caller's context, since a dialog window needs a UI context;
     * confirm starts the FACE_UNITY install, whose progress comes back through the plugin
     * callbacks, and cancel does nothing.
     */
    fun showPluginDownloadDialog(context: Context) {
        GNetPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .asNewConfirm(
                getString(R.string.gnet_plugin_dialog),
                getString(R.string.gnet_plugin_cancel),
                getString(R.string.gnet_plugin_confirm),
                object : OnConfirmListener {
                    override fun onConfirm() {
                        pluginService.installPlugin(PluginService.Plugin.FACE_UNITY)
                    }
                },
                object : OnCancelListener {
                    override fun onCancel() {
                    }
                },
                false
                , false
            )
            .show()
    }
}
