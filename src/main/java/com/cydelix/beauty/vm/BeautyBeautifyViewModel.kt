/*
 * Builds the beautify items (eye, face, skin, light) and the filter list for the beauty panel from
 * BeautyConfig data, and restores saved values from a persisted status. It then records the user's
 * selections and slider values back into that status. The status object is read lazily once, every
 * select and update call changes that same object, and most of them write it back through
 * BeautyConfig.writeBeautifyStatus. Call fetchBeautifyList and fetchFilterList before the select
 * and update methods, because those methods only walk the lists the fetches fill. Observers get
 * the backing ArrayList instances themselves through postValue.
 */
package com.cydelix.beauty.vm

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.TangSdkApp
import com.cydelix.beauty.bean.BeautyBeautifyFilterStatus
import com.cydelix.beauty.bean.BeautyBeautifyStatus
import com.cydelix.beauty.bean.BeautyBeautifyUIData
import com.cydelix.beauty.bean.BeautyConfig
import com.cydelix.beauty.bean.BeautyFilterUIData
import com.cydelix.service.DeviceService
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R

/**
 * 功能描述：美化 ViewModel类
 **/

class BeautyBeautifyViewModel : BaseViewModel() {

    /**
     * Gives static access to the app-wide context from TangSdkApp and turns string resource ids
     * into text through it.
     */
    companion object{
        fun getContext() : Context = TangSdkApp.appContext

        fun getString(@StringRes idRes : Int) : String{
            return getContext().resources.getString(idRes)
        }
    }

    /**
     * Looks the service up in the shared ServiceManager.serviceMap on first use. If it is missing,
     * it is created by reflection with newInstance and stored, so later lookups get the same
     * instance.
     */
    private val deviceService : DeviceService by lazy {
        ServiceManager.serviceMap.let {
            if(it[DeviceService::class.java] == null) {
                it[DeviceService::class.java] = DeviceService::class.java.newInstance()
            }
            it[DeviceService::class.java] as DeviceService
        }
    }

    private fun getBeautifyString(key : String) =
        BeautyConfig.getBeautyString(getContext(), BeautyConfig.BeautyStatusEnum.BEAUTIFY, key)

    private val filterList = ArrayList<BeautyFilterUIData>()
    val filterListLiveData : MutableLiveData<List<BeautyFilterUIData>> by lazy { MutableLiveData() }
    val selectedFilterLiveData : MutableLiveData<BeautyFilterUIData> by lazy { MutableLiveData() }

    private val beautifyList = ArrayList<BeautyBeautifyUIData>()
    val beautifyListLiveData : MutableLiveData<List<BeautyBeautifyUIData>> by lazy { MutableLiveData() }
    val selectedBeautifyLiveData : MutableLiveData<BeautyBeautifyUIData> by lazy { MutableLiveData() }

    /**
     * Read once on first access; selectFilter, updateBeautify and updateFilter change this object
     * in place before saving it.
     */
    private val status : BeautyBeautifyStatus by lazy { BeautyConfig.readBeautifyStatus() }

    //获取美颜列表数据
    fun fetchBeautifyList(){
        beautifyList.clear()
        // Each item starts with value = status.light. The when below replaces it for the four
        // known ids, so an unknown id keeps the light value and gets no image.
        BeautyConfig.data.beauty.beautyList.forEach { it ->
            beautifyList.add(BeautyBeautifyUIData(
                it.id, getBeautifyString(it.id), max = it.max.toFloat(), default = it.default.toFloat(), value = status.light
            ).apply {
                when(it.id){
                    "eye" -> {
                        imgPath = R.drawable.gnet_ic_beauty_beautify_eye
                        value = status.eye
                    }

                    "face" -> {
                        imgPath = R.drawable.gnet_ic_beauty_beautify_face
                        value = status.face
                    }

                    "skin" -> {
                        imgPath = R.drawable.gnet_ic_beauty_beautify_skin
                        value = status.skin
                    }

                    "light" -> {
                        // Only "light" sets isSelected, so it is the default selection after every
                        // fetch.
                        isSelected = true
                        imgPath = R.drawable.gnet_ic_beauty_beautify_light
                        value = status.light
                    }
                }
            })
        }

        // Publishes the item marked selected above; if the config has no "light" entry, no
        // selection is posted.
        beautifyList.forEach {
            if(it.isSelected) selectedBeautifyLiveData.postValue(it)
        }

        beautifyListLiveData.postValue(beautifyList)
    }

    //获取滤镜数据列表
    fun fetchFilterList(){
        filterList.clear()

        //“关闭”类别
        filterList.add(BeautyFilterUIData(0))
        // Type 0 is the "off" entry, type 1 a category header and type 2 a selectable filter. For
        // example, two categories with three filters each give 1 + 2 + 6 = 9 entries, and index 8
        // gets isLast.
        BeautyConfig.data.beauty.filter.forEach { it ->
            //过滤类型分类一级数据，如：胶片类、风景类
            filterList.add(BeautyFilterUIData(1,
                title = getBeautifyString(it.id)
            ))

            it.filterList.forEach {item ->
                //过滤类型二级数据
                filterList.add(BeautyFilterUIData(2,
                    id = item.id,
                    title = getBeautifyString(item.id),
                    imgPath = "file:///android_asset/beauty/cover/${item.cover}",
                    max = item.max.toFloat(),
                    default = item.default.toFloat(),
                    value =  item.default.toFloat(),
                    ))
            }
        }

        //置最后一个元素last值为true，用于UI单独处理
        filterList[filterList.size - 1].isLast = true

        // For type-2 entries whose id matches a saved filterId, the saved value replaces the
        // default.
        filterList.forEach {
            //设置每个元素的进度值, 存在则不变
            if (it.type == 2) {
                status.filterList.forEach { filter ->
                    if (it.id == filter.filterId) {
                        it.value = filter.value
                    }
                }
            }
        }

        //如果上一次退出前没有选择，默认为“关闭”类别； 否则，默认为选择的滤镜类别
        if(status.selectedId.isNullOrEmpty()){
            // This branch marks only the type-0 entry as selected and posts no
            // selectedFilterLiveData value.
            filterList.forEach {
                it.isSelected = it.type == 0
            }
        }else{
            // An entry is selected only if its id equals the saved selectedId; if nothing matches,
            // no entry is selected and nothing is posted.
            filterList.forEach {
                it.isSelected = it.id == status.selectedId

                if(it.isSelected) {
                    selectedFilterLiveData.postValue(it)
                }
            }
        }

        filterListLiveData.postValue(filterList)
    }

    //选择美化选项
    fun selectBeautify(position : Int){
        // position is a list index; an index out of range clears every selection and posts no
        // selected item.
        beautifyList.forEachIndexed { index, it ->
            it.isSelected = index == position
            if(it.isSelected) {
                selectedBeautifyLiveData.postValue(it)
            }
        }
        beautifyListLiveData.postValue(beautifyList)
    }

    //选择滤镜
    fun selectFilter(position : Int){
        // Whatever entry sits at position becomes selected and its id is stored as selectedId,
        // headers included. The status is written even when no index matches.
        filterList.forEachIndexed { index, it ->
            it.isSelected = index == position
            if (it.isSelected) {
                selectedFilterLiveData.postValue(it)

                status.selectedId = it.id
            }
        }

        filterListLiveData.postValue(filterList)

        BeautyConfig.writeBeautifyStatus(status)
    }

    //更新美化选中项进度值
    fun updateBeautify(value : Float){
        // Only the selected item takes the value, and its id chooses which status field stores it.
        beautifyList.forEach { it ->
            if (it.isSelected) {
                it.value = value
                when(it.id){
                    "eye" -> status.eye = value
                    "face" -> status.face = value
                    "skin" -> status.skin = value
                    "light" -> status.light = value
                }

                BeautyConfig.writeBeautifyStatus(status)
            }
        }
    }

    //更新过滤类型进度值
    fun updateFilter(value : Float){
        // Holds the id of the selected filter entry; it stays null when nothing is selected.
        var id : String? = null
        filterList.forEach { it ->
            if(it.isSelected) {
                it.value = value
                id = it.id
            }
        }

        var isExist = false
        // If a saved record for this id exists, its value is updated in place.
        status.filterList.forEach {
            if(it.filterId == id){
                isExist = true
                it.value = value
            }
        }

        // The first slider change for a filter appends a record; later changes go through the
        // update loop above.
        if(!isExist){
            status.filterList.add(BeautyBeautifyFilterStatus(id, value))
        }

        BeautyConfig.writeBeautifyStatus(status)
    }
}
