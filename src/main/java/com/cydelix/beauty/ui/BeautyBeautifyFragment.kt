/*
 * Shows two horizontal lists, filters and beautify options, taken from a view model, and lets two
 * tab views switch which list is visible. initData asks the view model for both lists, and the
 * observers registered in initListener build each adapter on the first emission. Item clicks send
 * the position back to the view model, whose selection LiveData updates the selected item stored
 * here. postSeekbarData then tells the host listener which seekbar values to show, or to hide it.
 * Values the host sends back through onSeekbarUpdate go to the filter or beautify update,
 * depending on the active tab.
 */
package com.cydelix.beauty.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.base.BaseMvmFragment
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.cydelix.beauty.bean.BeautyBeautifyUIData
import com.cydelix.beauty.bean.BeautyFilterUIData
import com.cydelix.beauty.vm.BeautyBeautifyViewModel
import com.cydelix.tangmeeting.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import app.imageloader.ImageLoaders

class BeautyBeautifyFragment : BaseMvmFragment() {
    @BindViewModel
    lateinit var beautifyViewModel: BeautyBeautifyViewModel

    /**
     * Host callback for seekbar show and hide; while it is null, every report is dropped.
     */
    var listener: OnBeautifyChangeListener? = null

    /**
     * Starts true, so the filter selection drives the seekbar until the beautify tab is tapped.
     */
    private var isFilterMode = true
    private var selectedFilterUIData: BeautyFilterUIData? = null
    private var selectedBeautifyUIData: BeautyBeautifyUIData? = null

    /**
     * False until onResume and again after onPause; while false, postSeekbarData always asks the
     * host to dismiss the seekbar.
     */
    private var isFragmentActive = false

    /**
     * Each view is looked up from the current view on every access. It must be read while the
     * fragment's view exists, or view!! throws.
     */
    private val mRlFilter get() = view!!.findViewById<RelativeLayout>(R.id.rl_filter)
    private val mRlBeautify get() = view!!.findViewById<RelativeLayout>(R.id.rl_beautify)
    private val mFilterRecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycler_filter)
    private val mBeautifyAdapterRecyclerView get() = view!!.findViewById<RecyclerView>(
            R.id.recycler_beautify
        )

    /**
     * Stays null until the first filter list emission creates it; once set, later emissions only
     * refresh it.
     */
    private var filterAdapter: MultiItemTypeAdapter<BeautyFilterUIData>? = null
    internal var beautifyAdapter: CommonAdapter<BeautyBeautifyUIData>? = null
    var mContext: Context? = null

    override fun getLayoutId(): Int {
        return R.layout.gnet_layout_beauty_beautify
    }

    /**
     * The results arrive through the LiveData observers set up in initListener.
     */
    override fun initData() {
        super.initData()

        beautifyViewModel.fetchFilterList()
        beautifyViewModel.fetchBeautifyList()
    }

    override fun initListener() {
        super.initListener()

        // Each tab click swaps the two backgrounds and the list visibility, then re-reports the
        // seekbar for the newly active mode.
        mRlFilter.setOnClickListener { view ->
            mRlFilter.setBackgroundResource(R.drawable.gnet_virtual_color_select_s)
            mRlBeautify.setBackgroundResource(R.drawable.gnet_virtual_color_select_n)

            mFilterRecyclerView.visibility = View.VISIBLE
            mBeautifyAdapterRecyclerView.visibility = View.GONE

            isFilterMode = true
            postSeekbarData()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        mRlBeautify.setOnClickListener { view ->
            mRlFilter.setBackgroundResource(R.drawable.gnet_virtual_color_select_n)
            mRlBeautify.setBackgroundResource(R.drawable.gnet_virtual_color_select_s)

            mFilterRecyclerView.visibility = View.GONE
            mBeautifyAdapterRecyclerView.visibility = View.VISIBLE

            isFilterMode = false
            postSeekbarData()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The adapter keeps the list from the first emission. Later emissions only call
        // notifyDataSetChanged, so any new list instance is not handed to the adapter; only
        // changes made to that first list show up.
        beautifyViewModel.filterListLiveData.observe(this, Observer { data ->
            if (filterAdapter == null) {
                val layoutManager: LinearLayoutManager = LinearLayoutManager(mContext)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                mFilterRecyclerView.layoutManager = layoutManager


                // A row's delegate is chosen by item type: 0 is the "none" entry, 1 a title and 2
                // a filter.
                filterAdapter = MultiItemTypeAdapter(mContext, data)
                filterAdapter?.addItemViewDelegate(FilterNoneDelegate())
                filterAdapter?.addItemViewDelegate(FilterTitleDelegate())
                filterAdapter?.addItemViewDelegate(FilterItemDelegate())
                mFilterRecyclerView.adapter = filterAdapter
            } else
                filterAdapter?.notifyDataSetChanged()
        })

        // The selection is stored even while the beautify tab is showing, so switching back to
        // filters reports it at once.
        beautifyViewModel.selectedFilterLiveData.observe(this, Observer { data ->
            selectedFilterUIData = data
            postSeekbarData()
        })

        // Same pattern as the filter list: build once with the first list, then only notify.
        beautifyViewModel.beautifyListLiveData.observe(this, Observer {
            if (beautifyAdapter == null) {
                mBeautifyAdapterRecyclerView.apply {
                    layoutManager = LinearLayoutManager(mContext).apply { orientation = RecyclerView.HORIZONTAL }

                    beautifyAdapter = object : CommonAdapter<BeautyBeautifyUIData>(
                        mContext, R.layout.gnet_layout_beauty_item_bg, it
                    ) {
                        override fun convert(holder: ViewHolder, item: BeautyBeautifyUIData, position: Int) {
                            // A null title is shown as an empty string.
                            holder.setText(R.id.tv_title, if (item.title != null) item.title!! else "")
                            holder.setBackgroundRes(
                                R.id.container,
                                if (item.isSelected) R.drawable.gnet_virtual_bg_select_s else R.drawable.gnet_virtual_bg_select_n
                            )
                            holder.setOnClickListener(R.id.container, object : View.OnClickListener {
                                @SensorsDataInstrumented
                                override fun onClick(view: View) {
                                    // The position is captured when the row is bound, and the view
                                    // model resolves it against its own list.
                                    beautifyViewModel.selectBeautify(position)
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                }
                            })
                            // The block marker is always hidden here, while filter rows show it on
                            // the last item.
                            holder.setVisible(R.id.tv_block, false)
                            holder.setImageResource(R.id.image, item.imgPath)
                        }
                    }
                    adapter = beautifyAdapter
                }
            } else
                beautifyAdapter?.notifyDataSetChanged()
        })

        beautifyViewModel.selectedBeautifyLiveData.observe(this, Observer {
            selectedBeautifyUIData = it
            postSeekbarData()
        })
    }

    override fun initView() {
        super.initView()
        // The layout managers and the image loader are built with mContext, so it holds the
        // activity set here.
        mContext = activity
    }

    override fun onPause() {
        super.onPause()
        isFragmentActive = false
        // Pausing dismisses the seekbar through postSeekbarData, and onResume reports it again.
        postSeekbarData()
    }

    override fun onResume() {
        super.onResume()
        isFragmentActive = true
        postSeekbarData()
    }

    // Hides the seekbar while inactive or when the "none" filter is selected,
    // otherwise reports the values of the current selection.
    private fun postSeekbarData() {
        // && binds tighter than ||, so this reads "inactive OR (filter mode AND type 0)". For
        // example, an active fragment in beautify mode with the "none" filter selected skips this
        // branch and reports the beautify values.
        if (!isFragmentActive ||
            isFilterMode &&
            selectedFilterUIData?.type == 0
        ) {
            listener?.onSeekbarDismiss()
        } else if (isFilterMode) {
            // With no selection received yet, neither a change nor a dismiss is sent, and the host
            // keeps its previous seekbar state.
            selectedFilterUIData?.let {
                listener?.onSeekbarChanged(it.max, it.default, it.value)
            }
        } else {
            selectedBeautifyUIData?.let {
                listener?.onSeekbarChanged(it.max, it.default, it.value)
            }
        }
    }

    /**
     * Called by the host when the user moves the seekbar. The value goes to whichever tab is
     * active at that moment.
     */
    fun onSeekbarUpdate(value: Float) {
        if (isFilterMode) {
            beautifyViewModel.updateFilter(value)
        } else {
            beautifyViewModel.updateBeautify(value)
        }
    }

    inner class FilterNoneDelegate : ItemViewDelegate<BeautyFilterUIData> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.gnet_layout_beauty_item_none
        }

        /**
         * Matches only type 0 items, the "none" entry, which has no title or image.
         */
        override fun isForViewType(item: BeautyFilterUIData, position: Int): Boolean {
            return item.type == 0
        }

        override fun convert(holder: ViewHolder, bean: BeautyFilterUIData, position: Int) {

            holder.setBackgroundRes(
                R.id.container,
                if (bean.isSelected) R.drawable.gnet_virtual_bg_select_s else R.drawable.gnet_virtual_bg_select_n
            )
            holder.setOnClickListener(R.id.container, object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    // The none entry goes through the same selectFilter path as normal filters.
                    // Its type 0 is what makes postSeekbarData hide the seekbar.
                    beautifyViewModel.selectFilter(position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }

    }

    inner class FilterTitleDelegate : ItemViewDelegate<BeautyFilterUIData> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.gnet_layout_beauty_item_title
        }

        override fun isForViewType(item: BeautyFilterUIData, position: Int): Boolean {
            // Title rows only show text and get no click listener, so they cannot be selected.
            return item.type == 1
        }

        override fun convert(holder: ViewHolder, bean: BeautyFilterUIData, position: Int) {
            holder.setText(R.id.tv_title, bean.title)
        }

    }

    inner class FilterItemDelegate : ItemViewDelegate<BeautyFilterUIData> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.gnet_layout_beauty_item_bg
        }

        override fun isForViewType(item: BeautyFilterUIData, position: Int): Boolean {
            return item.type == 2
        }

        override fun convert(holder: ViewHolder, bean: BeautyFilterUIData, position: Int) {
            // Filter rows combine a title, a selection background, a click that selects this
            // position, and an image loaded from imgPath.
            holder.setText(R.id.tv_title, if (bean.title != null) bean.title!! else "")
            holder.setBackgroundRes(
                R.id.container,
                if (bean.isSelected) R.drawable.gnet_virtual_bg_select_s else R.drawable.gnet_virtual_bg_select_n
            )
            holder.setOnClickListener(R.id.container, object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    beautifyViewModel.selectFilter(position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
            // The block marker is visible only for the item flagged isLast.
            holder.setVisible(R.id.tv_block, bean.isLast)
            val imageView = holder.getView(R.id.image) as ImageView
            // A new load request is built on every bind, center-cropped into the row's image view.
            val request = ImageLoaders.with(mContext)
            request.url(bean.imgPath)
            request.radius(R.drawable.gnet_beauty_select_none_bg)
            request.centerCrop()
            request.into(imageView)
        }
    }

    interface OnBeautifyChangeListener {
        /**
         * max, _default and value come straight from the selected filter or beautify item.
         */
        fun onSeekbarChanged(max: Float, _default: Float, value: Float)
        fun onSeekbarDismiss()
    }
}
