/*
 * Shows a searchable, letter-indexed list of area codes and returns the picked code to the calling
 * activity. The list is built lazily from a string array whose entries are split on commas into
 * name, code and pinyin. initView creates the adapter that initData fills and initListener wires,
 * so those calls need it to exist first. Typing narrows the list, the side bar scrolls to a
 * letter, and tapping an entry finishes with the code as a result extra, which the companion's
 * onActivityResult passes to a callback.
 */
package com.cydelix.call

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.widget.view.ClearEditText
import com.sellelor.common.widget.view.SideBar
import com.cydelix.call.adapter.AreaSortAdapter
import com.cydelix.call.bean.AreaSortModel
import com.cydelix.tangmeeting.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Locale

class AreaChoiceActivity : BaseSkinCompactActivity() {

    private var areaAdapter: AreaSortAdapter? = null
    /**
     * Parsed on first access, so the first initData or filter call pays for reading the array.
     */
    private val areaList: ArrayList<AreaSortModel> by lazy {
        val source = resources.getStringArray(R.array.gnet_global_code)
        filledData(source)
    }

    private fun filledData(date: Array<String>): ArrayList<AreaSortModel> {
        val sortList = ArrayList<AreaSortModel>()
        date.forEach { str ->
            val areaInfo = str.split(",")
            val sortModel = AreaSortModel().apply {
                name = areaInfo[0]
                code = areaInfo[1]
                pinyin = areaInfo[2]
                // 拼音首字母作为排序字母
                val sortString = areaInfo[2].substring(0, 1)
                // A pinyin of "beijing" gives the sort letter "B".
                sortLetters = sortString.uppercase(Locale.getDefault())
            }

            sortList.add(sortModel)
        }

        return sortList
    }

    // 根据输入框中的值来过滤数据并更新列表
    private fun filterData(filterStr: CharSequence) {
        if (TextUtils.isEmpty(filterStr)) {
            areaAdapter?.updateAreaList(areaList)
            return
        }

        val lowerFilterStr = filterStr.toString().lowercase(Locale.getDefault())
        val list = ArrayList<AreaSortModel>()
        areaList.forEach {
            // The checks run in order and the first match adds the item, so no item is added
            // twice; a null name, pinyin or code throws here. Only the name is lowercased. Pinyin
            // is compared as stored and the code against the raw input, so "Ch" matches the name
            // "Chile".
            if (it.name?.lowercase(Locale.getDefault())?.contains(lowerFilterStr)!!) {
                list.add(it)
            } else if (it.pinyin?.contains(lowerFilterStr)!!) {
                list.add(it)
            } else if (it.code?.contains(filterStr)!!) {
                list.add(it)
            }
        }
        areaAdapter?.updateAreaList(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_area_code
    }

    override fun initData() {
        // If no adapter exists yet, the safe call makes this do nothing.
        areaAdapter?.updateAreaList(areaList)
        super.initData()
    }

    override fun initListener() {
        super.initListener()

        areaAdapter?.areaCallBack = object : AreaCodeCallBack {
            override fun areaCode(model: AreaSortModel?) {
                val item_country = model?.code
                // A null code throws through !!, an empty one does nothing, and any other code
                // ends the activity with RESULT_OK.
                if (item_country?.isNotEmpty()!!) {
                    setResult(Activity.RESULT_OK, Intent().putExtra(RS_AREA_CODE, item_country.toString()))
                    finish()
                }
            }
        }
        findViewById<TextView>(R.id.gnet_area_choice_cancel)?.setOnClickListener {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<SideBar>(R.id.id_area_code_sb).setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {

            override fun onTouchingLetterChanged(s: String) {
                // The touched letter's character code is the section key. -1 means no entry starts
                // with that letter, and a null adapter throws here.
                val position = areaAdapter!!.getPositionForSection(s[0].code)
                if (position != -1) {
                    val mLayoutManager = findViewById<RecyclerView>(R.id.id_area_code_rv).layoutManager as LinearLayoutManager
                    // Offset 0 puts the found entry at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        })

        //根据输入框输入值的改变来过滤搜索
        findViewById<ClearEditText>(R.id.id_search_edit).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filters on every change, so clearing the box restores the full list.
                filterData(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun initView() {
        super.initView()

        areaAdapter = AreaSortAdapter()
        val rv = findViewById<RecyclerView>(R.id.id_area_code_rv)
        rv.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ResUtils.getDrawable(this, R.drawable.gnet_recycler_list_divider))
        findViewById<RecyclerView>(R.id.id_area_code_rv).addItemDecoration(divider)
        rv.adapter = areaAdapter

        hideStatusWhenLandscape()
    }

    //设置状态栏
    override fun enableImmersionBar(): Boolean {
        return true
    }

    interface AreaCodeCallBack {
        fun areaCode(area: AreaSortModel?)
    }

    companion object {
        const val REQ_AREA_CODE = 0x20
        const val RS_AREA_CODE = "area_code"

        fun chooseAreaCode(context: Activity) {
            val intent = Intent(context, AreaChoiceActivity::class.java)
            context.startActivityForResult(intent, REQ_AREA_CODE)
        }

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ((areaCode: String) -> Unit)?) {
            if (requestCode == REQ_AREA_CODE) {
                // Only the request code and a non-empty extra decide whether the callback runs, so
                // a cancel, which carries no data, invokes nothing.
                val area_code = data?.getStringExtra(RS_AREA_CODE) ?: ""
                if (!TextUtils.isEmpty(area_code)) {
                    callback?.invoke(area_code)
                }
            }

        }
    }
}
