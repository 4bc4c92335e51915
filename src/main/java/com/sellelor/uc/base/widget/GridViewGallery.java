/*
 * Shows a list of items as pages of fixed-size grids in a ViewPager, with an optional row of page
 * dots. The caller sets an ItemAdaptListener, then calls init with the data and grid shape, then
 * show. init works out the page count, builds one GridView per page and the dots, and refreshes
 * the pager adapter. Each grid gets its adapter and click listener lazily in showPage, which runs
 * from show and from page selection. The pager helpers read pageNum and pages from this instance
 * directly.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GridViewGallery<T> extends RelativeLayout {

    /**
     * Builds and binds grid cells for the caller. Here page is the page number and index is the
     * position within that page, not within the whole list.
     */
    public interface ItemAdaptListener<T> {
        void bindView(View view, T t, int page, int index);

        View createView(int page, int index);
    }

    /**
     * Holds no items of its own; it shows one page's slice of the shared dataList. The super
     * constructor gets resource 0 because getView builds every cell itself.
     */
    class PageAdapter extends ArrayAdapter<T> {
        private int page;

        public PageAdapter(Context context, int page) {
            super(context, 0);
            this.page = page;
            LogUtil.debug(TAG, "DataAdapter");
        }

        @Override
        public int getCount() {
            int totalSize = dataList.size();
            int count = countPerPage;
            // Every page except the last holds countPerPage items, and the last holds the
            // remainder. With 10 items at 8 per page, pageNum is 2, so page 1 shows 10 - 8 = 2
            // items.
            return page == pageNum - 1 ? totalSize - page * countPerPage : count;
        }

        @Override
        public T getItem(int i) {
            // Converts a page position to a list index. Position 3 on page 1 at 8 per page is
            // index 11.
            int index = i + page * countPerPage;
            return dataList.get(index);
        }

        @Override
        public long getItemId(int i) {
            return i + page * countPerPage;
        }

        @Override
        public int getPosition(T item) {
            int index = dataList.indexOf(item);
            // The result is relative to this page, and a -1 from indexOf passes through unchanged.
            // An item that sits on another page gives a value outside this page's range.
            return index >= 0 ? index - page * countPerPage : index;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.debug(TAG, "getView->position = %d", position);
            T data = getItem(position);
            // A cell is created only when no recycled view is offered, but every cell is rebound,
            // so bindView must reset all state it relies on.
            if (convertView == null) {
                convertView = itemAdaptListener.createView(page, position);
            }
            itemAdaptListener.bindView(convertView, data, page, position);
            return convertView;
        }
    }

    /**
     * Turns a click on one page's grid into a global list index before calling the caller's
     * listener. The id passed on is the adapter's item id.
     */
    class PageItemClickListener implements AdapterView.OnItemClickListener {
        private int page;

        public PageItemClickListener(int page) {
            this.page = page;
        }

        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int index = page * countPerPage + position;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, index, id);
            } else {
                LogUtil.info(TAG, "onItemClick->itemClickListener is null");
            }
            // The tracking helper gets the position within the page, not the global index.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);

        }
    }

    final String TAG = GridViewGallery.class.getSimpleName();
    private Context context;
    private List<T> dataList;
    private boolean dotsVisible;
    private int countPerPage;
    private int columns = 4;
    private int rows = 2;
    int pageNum;
    private ViewPager viewPager;
    private List<ImageView> dots;
    private LinearLayout dotLayout;
    /**
     * Holds one GridView per page, in page order; the pager adds and removes these same instances.
     */
    List<GridView> pages;
    private LayoutInflater inflater;
    private int curPage;
    private ItemAdaptListener<T> itemAdaptListener;
    private AdapterView.OnItemClickListener itemClickListener;
    ViewPager.OnPageChangeListener listener = new GridPageChangeListener(this);
    PagerAdapter pagerAdapter = new GridPagerAdapter(this);

    public GridViewGallery(Context context) {
        this(context, null);
    }

    public GridViewGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout and finds the pager and dot row, as the other constructors do by
     * delegating here. The gallery stays hidden until show().
     */
    public GridViewGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.common_member_panel, this, true);
        dotLayout = ((LinearLayout) findViewById(R.id.common_page_dots));
        viewPager = ((ViewPager) findViewById(R.id.common_view_pager));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(listener);
        setVisibility(GONE);
        this.context = context;
    }

    private void initDots() {
        if (dotsVisible) {
            // A repeat init rebuilds the dots, so the old ones are detached first and do not pile
            // up in the row.
            if (dots != null) {
                dotLayout.removeAllViews();
                dots.clear();
                dots = null;
            }

            dots = new ArrayList<ImageView>(pageNum);
            for (int i = 0; i < pageNum; i++) {
                ImageView dot = new ImageView(context);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
                params.setMargins(10, 0, 10, 0);
                dot.setLayoutParams(params);
                dot.setScaleType(ImageView.ScaleType.MATRIX);
                dot.setBackgroundResource(R.drawable.page_indicator_bg);

                dots.add(dot);

                dotLayout.addView(dot);
            }
        }
    }

    private void initPages() {
        // Rebuilding the grids discards the adapters set by earlier showPage calls; showPage
        // recreates them on first display.
        if (pages != null) {
            pages.clear();
            pages = null;
        }
        pages = new ArrayList<GridView>(pageNum);
        for (int i = 0; i < pageNum; i++) {
            // Inflated with no parent because the pager adapter attaches each grid when its page
            // is instantiated.
            GridView gridView = (GridView) inflater.inflate(R.layout.common_member_page, null);
            gridView.setNumColumns(columns);
            // add to pages

            pages.add(gridView);
        }
    }

    private void setRowsAndColumns(int row, int col) {
        rows = row;
        columns = col;
        // init divides by this value, so rows and columns must both be nonzero.
        countPerPage = rows * columns;
    }

    public void clear() {
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (pages != null) {
            pages.clear();
            pages = null;
        }
        if (dots != null) {
            dots.clear();
            dots = null;
        }
        // After clear, the view fields are null, so show, hidden and init can no longer be used on
        // this instance.
        context = null;
        dotLayout = null;
        viewPager = null;
        pagerAdapter = null;
        inflater = null;
        itemAdaptListener = null;
        listener = null;
        itemAdaptListener = null;
        itemClickListener = null;
    }

    public void hidden() {
        viewPager.setVisibility(GONE);
        dotLayout.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void init(List<T> list, int rows, int columns, boolean visible) {
        if (list != null) {
            dataList = list;
        } else {
            dataList = new ArrayList<T>(0);
        }
        int count = dataList.size();
        setRowsAndColumns(rows, columns);
        // This is ceiling division. 17 items at 8 per page give 2 full pages plus a remainder of
        // 1, so 3 pages. An empty list gives 0 pages.
        pageNum = (count % countPerPage > 0 ? count / countPerPage + 1 : count / countPerPage);
        LogUtil.debug(TAG, "init->pageNum = %d", pageNum);
        dotsVisible = visible && pageNum > 1;
        initPages();
        initDots();
        pagerAdapter.notifyDataSetChanged();
    }

    public void setItemAdaptListener(ItemAdaptListener<T> listener) {
        itemAdaptListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
        viewPager.setVisibility(VISIBLE);
        if (dotsVisible) {
            dotLayout.setVisibility(VISIBLE);
        }
        // Binds page 0's grid but does not change the pager's current item.
        showPage(0);
    }

    void showPage(int page) {
        // Ignores out-of-range pages, which includes every page when pageNum is 0.
        if (page < 0 || page >= pageNum) {
            return;
        }

        if (dotsVisible) {
            for (int i = 0; i < pageNum; i++) {
                if (i == page) {
                    dots.get(i).setEnabled(true);
                } else {
                    dots.get(i).setEnabled(false);
                }
            }
        }

        GridView gridView = pages.get(page);
        // The adapter and listener are attached once, on a grid's first display. Later calls only
        // redraw the cells, so the bound views reflect the current data.
        if (gridView.getAdapter() == null) {
            gridView.setAdapter(new PageAdapter(context, page));
            gridView.setOnItemClickListener(new PageItemClickListener(page));
        }
        gridView.invalidateViews();
    }
}
