/*
 * Emoji picker that spreads a fixed set of smiley drawables over a ViewPager of seven-column
 * GridViews, three rows per page, with a row of page dots beneath. init builds one grid and one
 * dot per page. show reveals the panel and calls showPage, which marks the current dot and
 * attaches an adapter to that page's grid the first time it is shown. A tapped cell maps back to a
 * smiley id and name, which go to itemSelectListener, and the delete button removes the emoji or
 * character before the cursor in chatMsgTV. setChatMsgTV must be called before the panel is used,
 * because only it assigns the edit text and the listeners.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Smiley(emoji/表情)选择面板
 */
public class DefaultSmileyPanel extends LinearLayout {
    public static final String TAG = "SmileyPanel";
    private ViewPager viewPager;
    private ImageButton delBtn;
    // Smiley id的数组
    private int[] smileyIdArray;
    // Smiley name的数组
    private String[] smileyNameArray;
    /**
     * One indicator dot per page, matched to grids by index.
     */
    private List<ImageView> pages;
    private LinearLayout pageSelect;
    private LayoutInflater inflater;
    final int smileyCountPerRow = 7;
    final int rowNumPerPage = 3;
    /**
     * 21 slots per page; both pageNum and the slice each grid's adapter gets are derived from
     * this.
     */
    final int smileyCountPerPage = smileyCountPerRow * rowNumPerPage;
    EmojiIconEditText chatMsgTV;
    /**
     * Number of pages, set once in init.
     */
    int pageNum;
    List<GridView> grids;
    ViewPager.OnPageChangeListener listener = new SmileyPageChangeListener(this);
    PagerAdapter pagerAdapter = new SmileyPagerAdapter(this);
    // Smiley选择回调接口
    ItemSelectListener itemSelectListener;
    // 删除按钮点击响应回调接口
    DelBtnClickCallback delBtnClickListener;
    Context context;

    /**
     * @param context 上下文
     */
    public DefaultSmileyPanel(Context context) {
        this(context, null);
    }

    /**
     * @param context 上下文
     * @param attrs 属性集
     */
    public DefaultSmileyPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyle 自定义样式
     */
    public DefaultSmileyPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot true, so the layout's views become children of this panel and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.chat_smiley_panel, this, true);
        this.pageSelect = (LinearLayout) findViewById(R.id.common_page_dots);
        this.viewPager = (ViewPager) findViewById(R.id.common_view_pager);
        this.delBtn = (ImageButton) findViewById(R.id.chat_smiley_delbtn);
        // The panel starts hidden; show makes it visible.
        setVisibility(GONE);
        init();
    }

    private void init() {
        this.smileyNameArray = context.getResources().getStringArray(R.array.smiley_name_array);
        // The order here must match smiley_name_array, because the same index picks both the
        // drawable and the name on selection.
        smileyIdArray = new int[] {R.drawable.bkx, R.drawable.wx, R.drawable.fn, R.drawable.bzd, R.drawable.bekc, R.drawable.dx, R.drawable.hx, R.drawable.mm, R.drawable.mxhx, R.drawable.zy, R.drawable.sx, R.drawable.bns, R.drawable.bz, R.drawable.byy, R.drawable.tst, R.drawable.cs, R.drawable.xs, R.drawable.yh, R.drawable.hh};

        // Ceiling division: with 19 ids and 21 per page, 19 % 21 = 19 > 0, so pageNum = 19 / 21 +
        // 1 = 1; with 22 ids it would be 22 / 21 + 1 = 2.
        this.pageNum = smileyIdArray.length % smileyCountPerPage > 0 ? smileyIdArray.length / smileyCountPerPage + 1 : smileyIdArray.length
                / smileyCountPerPage;

        LogUtil.debug(TAG, "init->pageNum = %d", pageNum);
        this.grids = new ArrayList<GridView>(pageNum);
        this.pages = new ArrayList<ImageView>(pageNum);

        // 构造ViewPager中分页的GridView
        for (int i = 0; i < pageNum; i++) {
            // Grids get no adapter here; showPage attaches one the first time each page is shown.
            GridView grid = (GridView) inflater.inflate(R.layout.chat_smiley_page, null);
            grid.setNumColumns(smileyCountPerRow);
            grids.add(grid);

            // 构造页面底部dots
            ImageView page = new ImageView(context);
            // Dot size and margins are raw pixel values, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(10, 0, 10, 0);
            page.setLayoutParams(params);
            page.setScaleType(ImageView.ScaleType.MATRIX);
            page.setBackgroundResource(R.drawable.page_indicator_bg);

            pages.add(page);
            pageSelect.addView(page);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(listener);

        delBtn.setOnClickListener(new DeleteButtonClickListener(this));
    }

    /**
     * Smiley项点击监听器
     */
    class SmileyItemClickListener implements AdapterView.OnItemClickListener {
        private int page;
        /** 每页smiley数 */
        private int pageSize;

        /**
         * @param page pageIndex
         * @param pageSize 每页size
         */
        public SmileyItemClickListener(int page, int pageSize) {
            this.page = page;
            this.pageSize = pageSize;
        }

        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Maps the cell back to a global index, so on page 1, position 3 gives 1 * 21 + 3 =
            // 24. Padding cells on the last page fall past the end of the array and are only
            // logged.
            int i = page * smileyCountPerPage + position;
            if (i >= 0 && i < smileyIdArray.length) {
                itemSelectListener.onSelect(smileyIdArray[i], smileyNameArray[i]);
            } else {
                LogUtil.info(TAG, "onItemClick->not  found smiley at position %d", i);
            }
            // Reports the click to the analytics helper after the selection is handled.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }

    }

    /**
     * Serves a fixed int array of drawable ids to one grid, one ImageView per cell; trailing zero
     * entries act as padding.
     */
    class SmileyAdapter extends ArrayAdapter<Integer> {
        private int[] smileyIds;

        public SmileyAdapter(Context context, int textViewResourceId, int[] smileyIds) {
            super(context, textViewResourceId);
            this.smileyIds = smileyIds;
            LogUtil.debug(TAG, "SmileyAdapter");
        }

        @Override
        public int getPosition(Integer item) {
            // Returns the first index whose id matches, or -1 if none does.
            int count = getCount();
            for (int i = 0; i < count; i++) {
                if (smileyIds[i] == item) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public int getCount() {
            return smileyIds.length;
        }

        @Override
        public Integer getItem(int position) {
            return smileyIds[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.debug(TAG, "getView->position = %d", position);
            Integer smileyId = getItem(position);

            // Reuses the recycled cell if the grid passes one in.
            ImageView smileyView = (ImageView) convertView;
            if (smileyView == null) {
                smileyView = new ImageView(context);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
                smileyView.setLayoutParams(params);
            }

            // A zero padding id gets no image, so the last page shows blanks after its real
            // smileys.
            if (smileyId > 0) {
                smileyView.setImageResource(smileyId);
            }
            return smileyView;
        }
    }

    /**
     * Deletes backwards from the cursor and treats an emoji span as a single unit.
     */
    final void onDelBtnClick() {
        LogUtil.debug(TAG, "onClick->delBtn clicked");
        int index = chatMsgTV.getSelectionStart();
        // A negative selection start means there is no cursor, so the end of the text is used
        // instead.
        if (index < 0) {
            index = chatMsgTV.length();
        }
        LogUtil.info(TAG, "delSmiley-> index = %d", index);

        // At index 0 there is nothing before the cursor, so nothing is deleted.
        if (index > 0) {
            ImageSpan[] imageSpans = chatMsgTV.getEditableText().getSpans(0, index, ImageSpan.class);
            if (imageSpans != null && imageSpans.length > 0) {
                // Starts with the last span found and switches to any span that ends exactly at
                // the cursor.
                ImageSpan imageSpan = imageSpans[imageSpans.length - 1];
                for (ImageSpan span : imageSpans) {
                    if (chatMsgTV.getEditableText().getSpanEnd(span) == index) {
                        imageSpan = span;
                    }
                }
                int startIndex = chatMsgTV.getEditableText().getSpanStart(imageSpan);
                int endIndex = chatMsgTV.getEditableText().getSpanEnd(imageSpan);
                LogUtil.info(TAG, "delSmiley->startIndex = %d, endIndex = %d", startIndex, endIndex);
                // Only a span ending at the cursor is removed whole. With an emoji spanning 2..6
                // and the cursor at 6, characters 2 to 6 are deleted; otherwise only the one
                // character before the cursor is removed.
                if (endIndex == index) {
                    chatMsgTV.getEditableText().delete(startIndex, endIndex);
                    chatMsgTV.getEditableText().removeSpan(imageSpan);
                } else {
                    chatMsgTV.getEditableText().delete(index - 1, index);
                }
            } else {
                chatMsgTV.getEditableText().delete(index - 1, index);
            }
        }
    }

    /**
     * Hides the pager and the dots along with the panel; show turns them back on.
     */
    public void hidden() {
        viewPager.setVisibility(GONE);
        pageSelect.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void setChatMsgTV(EmojiIconEditText chatMsgTV) {
        this.chatMsgTV = chatMsgTV;
        // Setting the edit text also installs both listeners, so this one call prepares the panel
        // for clicks.
        setListenerForSmileyPanel();
    }

    public void setListenerForSmileyPanel() {
        setOnDelBtnClickListener();
        setOnItemSelectListener();
    }

    /** 设置删除按钮点击响应监听器 */
    public void setOnDelBtnClickListener() {
        this.delBtnClickListener = new ConfigLoadCallback(this);
    }

    /**
     * 设置具体表情选择响应监听器
     */
    public void setOnItemSelectListener() {
        this.itemSelectListener = new SmileyItemSelectListener(this);
    }

    /** 显示 */
    public void show() {
        setVisibility(VISIBLE);
        viewPager.setVisibility(VISIBLE);
        // Dots appear only when there is more than one page; with 19 smileys there is a single
        // page.
        if (pageNum > 1) {
            // 多页时显示
            pageSelect.setVisibility(VISIBLE);
        } else {
            // 1页时不显示选择
            pageSelect.setVisibility(GONE);
        }
        LogUtil.debug(TAG, "panel.height = %d, pageSelect.height = %d", this.getHeight(), this.pageSelect.getHeight());
        // Marks the first dot and makes sure page 0's grid has its adapter; the pager's current
        // item is not changed here.
        showPage(0);
    }

    // 切换到指定页,首次显示时为grid设置adapter
    void showPage(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= pageNum) {
            return;
        }

        // Only the current page's dot is enabled, which lets the indicator drawable draw it
        // differently.
        for (int i = 0; i < pages.size(); i++) {
            if (i == position) {
                pages.get(i).setEnabled(true);
            } else {
                pages.get(i).setEnabled(false);
            }

        }

        GridView grid = grids.get(position);
        // The adapter is set once per grid; later visits only redraw it.
        if (grid.getAdapter() == null) {
            // 第一次
            int pageSize = smileyIdArray.length;
            // The last page takes the remainder, e.g. 19 - 0 * 21 = 19 ids for page 0 when there
            // are 19 smileys; earlier pages take a full 21.
            if (position == pageNum - 1) {
                pageSize = pageSize - position * smileyCountPerPage;
            } else {
                pageSize = smileyCountPerPage;
            }

            // Always one full page long, so the unused slots on the last page stay zero and are
            // drawn empty.
            int[] ids = new int[smileyCountPerPage];
            // 截取当前页的smiley id
            System.arraycopy(smileyIdArray, position * smileyCountPerPage, ids, 0, pageSize);
            grid.setAdapter(new SmileyAdapter(context, R.layout.chat_smiley_item, ids));
            grid.setOnItemClickListener(new SmileyItemClickListener(position, smileyCountPerPage));
        }
        // Redraws the cells even when the adapter was already set.
        grid.invalidateViews(); // 刷新
    }

    public interface DelBtnClickCallback {

    }

    /**
     * 表情Item选择回调接口
     */
    public interface ItemSelectListener {
        /**
         * 表情Item选择回调接口
         *
         * @param smileyId smileyId
         * @param smileyName smileyName
         */
        void onSelect(int smileyId, String smileyName);
    }
}
