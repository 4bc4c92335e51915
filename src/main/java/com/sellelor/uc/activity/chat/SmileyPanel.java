/*
 * Builds a chat emoji keyboard: a ViewPager whose pages come from one list of grids, laid out as
 * base emoji pages first, then the pages of each enabled dynamic emoji package, then the pages of
 * the user's custom emojis. init reads the current user's tab list and turns each section on or
 * off. Each section's init method inserts or removes its grids at its place in that list and
 * notifies the pager adapter. showPage binds a fresh adapter to the grid of the chosen page, and
 * refreshPageSelect rebuilds the dot indicator and highlights the tab of the section shown. Custom
 * emojis load from local storage and the server on a background task that feeds initCustom.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.R;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.Expression;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.ImageLoader2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.emoji.view.EmojiIconEditText;
import com.sellelor.emoji.view.EmojiSpan;
import com.sellelor.uc.base.widget.emoji.EmojiConverter;
import com.sellelor.uc.base.widget.emoji.EmojiResources;
import com.sellelor.uc.base.widget.emoji.EmojiTable;
import com.sellelor.uc.biz.emojis.CustomEmojiGridView;
import com.sellelor.uc.biz.emojis.DyGridView;
import com.sellelor.uc.biz.emojis.EmojiManager2;
import com.sellelor.uc.biz.emojis.EmojiPackage2;
import com.sellelor.uc.biz.emojis.EmojiPageInfo;
import com.sellelor.uc.biz.emojis.DynamicEmoji;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The three sections share gridViewList in the fixed order base, dynamic, custom. basePageNum and
 * dynamicPageNum mark where each section starts, and every page index in this class is an absolute
 * index into that list.
 */
public class SmileyPanel extends LinearLayout {
    public static final String TAG = "SmileyPanel";

    private final int smileyCountPerRow = 7;

    private final int rowNumPerPage = 3;

    /**
     * Base emoji cells per page; with the delete cell this fills a 7-column grid in exactly 3 rows
     * of 21 cells.
     */
    private final int smileyCountPerPage = 20;

    /**
     * Size of the array bound to a base page: 20 emoji slots plus the delete button in the last
     * slot, index 20.
     */
    private final int imageCountPerPage = smileyCountPerPage + 1;

    int basePageNum;  //is the number of base emoji pages

    int dynamicPageNum;  //is the number of dynamic emoji pages

    /**
     * Absolute index in gridViewList of the page last passed to showPage; show() uses it to return
     * to a dynamic or custom page.
     */
    int currentPage = 0;

    /**
     * Drawable ids of all base emojis. Position i here must match EmojiTable.hexCodes[i], since a
     * click maps a cell back to its code by the same index that picked its image.
     */
    private Integer[] emojiResIdArray;

    private int emojiCount = 0;

    HorizontalScrollView hsv;

    private LinearLayout baseEmojily;

    private LinearLayout customEmojily;

    private LinearLayout dynamicEmojily;

    EmojiIconEditText chatMsgTV;

    /**
     * All pager pages in order: base, then dynamic, then custom. The section init methods keep
     * that order by where they insert.
     */
    List<GridView> gridViewList;

    ViewPager viewPager;

    private LinearLayout pageSelect;

    private LayoutInflater inflater;

    private ChatContentCallback msgSender;

    OnItemSelectListener itemSelectListener;

    OnDelBtnClickListener delBtnClickListener;

    /**
     * Packages as returned by EmojiManager2, before filtering by code and size.
     */
    private List<EmojiPackage2> dynamicEmojis;

    /**
     * Packages actually shown, in the same order as the tabs in dynamicEmojily, so a package's
     * index here is also its tab's child index.
     */
    private List<EmojiPackage2> releadynamicEmojis;

    /**
     * Grids of the custom section, kept so a reload or disable can remove exactly them from
     * gridViewList.
     */
    private List<GridView> customGrid;

    private Context context;

    private final int dyemjCountPerRow = 4;

    private final int dyemjRowNumPerPage = 2;

    /**
     * Dynamic and custom pages hold 8 cells: 4 columns by 2 rows.
     */
    private final int dyemjCountPerPage = dyemjCountPerRow * dyemjRowNumPerPage;

    private boolean enableCustomEmoji;  //是否显示自定义表情

    /**
     * Current on/off state of each section; the setEnable methods compare against these and act
     * only on a change.
     */
    private boolean enableDynamicEmoji;

    private boolean enableBase;

    /**
     * Custom pages, counting the settings entry that initCustom prepends.
     */
    private int customPageNum;

    /**
     * Custom list as last passed to initCustom, with the settings entry at index 0; showPage
     * slices pages from it.
     */
    private List<Expression> customEmojis;

    private AdapterView.OnItemClickListener onCustomEmojiItemClickListener;

    ViewPager.OnPageChangeListener listener = new SmileyPageChangeListener(this);

    PagerAdapter pagerAdapter = new SmileyPagerAdapter(this);

    public SmileyPanel(Context context) {
        this(context, null);
    }

    /**
     * Inflates the panel layout into this view and starts hidden. gridViewList begins empty
     * because basePageNum is still 0, and pages appear only once init enables sections.
     */
    public SmileyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.chat_smiley_panel, this, true);
        pageSelect = (LinearLayout) findViewById(R.id.common_page_dots);
        viewPager = (ViewPager) findViewById(R.id.common_view_pager);
        baseEmojily = (LinearLayout) findViewById(R.id.base_emoji_ly);
        customEmojily = (LinearLayout) findViewById(R.id.custom_emoji_ly);
        dynamicEmojily = (LinearLayout) findViewById(R.id.dynamic_emoji_ly);
        hsv = (HorizontalScrollView) findViewById(R.id.horizontal_sv);

        this.setVisibility(GONE);

        gridViewList = new ArrayList<GridView>(basePageNum);

        // 设置适配器
        viewPager.setAdapter(pagerAdapter);

        // 设置页面切换监听
        viewPager.setOnPageChangeListener(listener);
    }

    public SmileyPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Maps an absolute page in the dynamic section to its package and to the page inside that
     * package, by walking releadynamicEmojis and counting down each package's page count. Example:
     * 5 base pages, package A with 10 emojis (2 pages), package B with 3 (1 page); page 7 gives
     * tempPage 2, A's two pages bring it to 0, so the result is B with packageIndex 1 and
     * pageIndex 0. Pages below basePageNum give null, and custom pages run past every package and
     * also give null.
     */
    private EmojiPageInfo getCurrentPackage(int page) {

        if (page >= basePageNum && page < getToatalNum()) {
            int tempPage = page;
            tempPage = tempPage - basePageNum;
            for (int pindx = 0; pindx < releadynamicEmojis.size(); pindx++) {
                EmojiPackage2 packag = releadynamicEmojis.get(pindx);
                int totalNum = packag.emojis.size();
                if (totalNum > 0) {
                    int insidePageNum = 0;
                    // Page count is the ceiling of totalNum / 8: 10 emojis give 1 + 1 = 2 pages,
                    // 16 give exactly 2.
                    if (totalNum % dyemjCountPerPage > 0)
                        insidePageNum = totalNum / dyemjCountPerPage + 1;
                    else
                        insidePageNum = totalNum / dyemjCountPerPage;

                    for (int i = 0; i < insidePageNum; i++) {
                        if (tempPage == 0) {
                            EmojiPageInfo re = new EmojiPageInfo();
                            re.emojiPackage = packag;
                            re.packageIndex = pindx;
                            re.pageIndex = i;
                            return re;
                        } else {
                            tempPage--;
                        }
                    }
                }

            }
        }

        return null;
    }

    final String getEmojiStrValue(String key) {
        return EmojiConverter.getUnicode(key);
    }

    /**
     * Counts every page across all three sections, not only the pages of the visible section.
     */
    final int getToatalNum() {
        return gridViewList.size();
    }

    /**
     * Click handler for one base page. itemCount is the size of that page's array, 21, so the last
     * position is the delete cell.
     */
    class SmileyItemClickListener implements OnItemClickListener {

        private int page;

        private int itemCount;

        public SmileyItemClickListener(int page, int itemCount) {
            this.page = page;
            this.itemCount = itemCount;
        }

        @SensorsDataInstrumented
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == itemCount - 1) {
                if (delBtnClickListener != null)
                    delBtnClickListener.onClick();
            } else {
                // Absolute emoji index: page 2, position 5 gives 2 * 20 + 5 = 45. Blank padding
                // cells on the last page give an index at or past emojiCount and only log a
                // warning.
                int index = page * smileyCountPerPage + position;

                if (index >= 0 && index < emojiCount) {
                    // itemSelectListener is installed by setChatMsgTV or
                    // setListenerForSmileyPanel, which must run before the panel takes clicks.
                    itemSelectListener.onSelect(EmojiTable.hexCodes[index]);
                } else
                    LogUtil.warn(TAG, "onItemClick->not  found smiley at position %d", index);
            }
            // Reports the click to the Sensors Data auto-track helper for both the delete cell and
            // emoji cells.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }

    }

    /**
     * Receives the hex code of the clicked base emoji, taken from EmojiTable.hexCodes.
     */
    public interface OnItemSelectListener {
        void onSelect(String item);
    }

    public interface OnDelBtnClickListener {
        void onClick();
    }

    /**
     * Adds one grid per 20 base emojis at the front of gridViewList, so any dynamic and custom
     * pages move back by basePageNum. The dynamic tab tags are shifted by the same amount so they
     * keep pointing at their first page. Example: 85 emojis give 85 % 20 = 5, so 85 / 20 + 1 = 5
     * pages.
     */
    private void initBase() {
        baseEmojily.setOnClickListener(new SmileyTabClickListener(this));
        emojiResIdArray = EmojiResources.getResourceIds();
        emojiCount = emojiResIdArray.length;
        basePageNum = emojiCount % smileyCountPerPage > 0 ? emojiCount / smileyCountPerPage + 1 : emojiCount
                / smileyCountPerPage;
        for (int i = 0; i < basePageNum; i++) {
            GridView smileyPage = (GridView) inflater.inflate(R.layout.chat_smiley_page, null);
            smileyPage.setNumColumns(7);
            smileyPage.setGravity(Gravity.CENTER);
            // Inserting at index i, starting from 0, keeps the base pages ahead of the other
            // sections.
            gridViewList.add(i, smileyPage);
        }
        shiftDynamicTabTags(basePageNum);

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the custom section from a fresh list. It prepends a settings entry and replaces the
     * old custom grids at the end of gridViewList with one grid per 8 items. When second is true
     * and the current page is a custom grid, it rebinds that page and its dots at once. The
     * settings entry is added to the list passed in.
     */
    private void initCustom(List<Expression> emojis, boolean second) {
        customEmojis = emojis;

        // A null list still yields one page holding only the settings entry.
        if (customEmojis == null) {
            customEmojis = new ArrayList<>(1);
        }

        //自定义表情的第一个条目为设置
        Expression first = new Expression();
        first.isResource = true;
        first.id = R.drawable.uc_custom_emoji_setting_icon;
        customEmojis.add(0, first);

        // Example: 10 expressions plus the settings entry make 11; 11 % 8 = 3, so 11 / 8 + 1 = 2
        // pages.
        customPageNum = customEmojis.size() % dyemjCountPerPage > 0 ? customEmojis.size() / dyemjCountPerPage + 1
                : customEmojis.size() / dyemjCountPerPage;

        customEmojily.setOnClickListener(new SmileyDynamicTabClickListener(this));

        //移除之前创建的grid
        if(this.customGrid != null) {
            // Without this removal a reload would leave the previous custom grids in the pager
            // next to the new ones.
            gridViewList.removeAll(this.customGrid);
        }

        customGrid = new ArrayList<>(customPageNum);

        for (int i = 0; i < customPageNum; i++) {
            // With attachToRoot false, this panel only supplies layout params; the grid is
            // attached later through the pager.
            GridView customEmojiGrid = (GridView) inflater.inflate(R.layout.uc_custom_emoji_grid_layout, this, false);
            customEmojiGrid.setNumColumns(4);
            customEmojiGrid.setGravity(Gravity.CENTER);

            // The custom item listener is copied onto each grid when the grid is built, so
            // setOnCustomEmojiItemClickListener must be called before custom emojis load for these
            // grids to get it.
            if (getOnCustomEmojiItemClickListener() != null) {
                customEmojiGrid.setOnItemClickListener(getOnCustomEmojiItemClickListener());
            }

            customGrid.add(customEmojiGrid);
        }

        // Appending keeps the custom section last, after the base and dynamic pages.
        gridViewList.addAll(customGrid);

        // Only the visible page needs rebinding here; other custom pages get their adapter when
        // showPage reaches them.
        if (second && currentPage < gridViewList.size()) {
            GridView view = gridViewList.get(currentPage);
            if (view instanceof CustomEmojiGridView) {
                CustomEmojiGridView cegv = (CustomEmojiGridView) view;
                // Index of the page inside the custom section; for example, current page 9 with 5
                // base and 3 dynamic pages gives 1.
                int tempPage = (currentPage - basePageNum - dynamicPageNum);

                List<Expression> emojiList = null;
                // Under 8 items there is one page holding the whole list. Otherwise the page takes
                // items from tempPage * 8 up to min((tempPage + 1) * 8, size), so page 1 of 11
                // items takes indices 8 to 10.
                if (this.customEmojis.size() < dyemjCountPerPage) {
                    emojiList = this.customEmojis;
                } else {
                    int temp = (tempPage + 1) * dyemjCountPerPage;
                    if (temp > this.customEmojis.size()) {
                        temp = this.customEmojis.size();
                    }
                    emojiList = this.customEmojis.subList(tempPage * dyemjCountPerPage, temp);
                }

                CustomEmojiAdapter a = new CustomEmojiAdapter(emojiList);
                cegv.setAdapter(a);
                cegv.setSenderListener(msgSender);
                cegv.setData(emojiList);
                cegv.invalidateViews();

                List<ImageView> ivl = new ArrayList<>();

                // Dots are rebuilt as in refreshPageSelect's custom branch, with none when there
                // is only one custom page.
                pageSelect.removeAllViews();
                for (int i = 0; i < customPageNum; i++) {
                    if (customPageNum <= 1)
                        continue;
                    ImageView im = new ImageView(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
                    lp.setMargins(11, 11, 11, 11);
                    im.setLayoutParams(lp);
                    im.setScaleType(ScaleType.MATRIX);
                    im.setBackgroundResource(R.drawable.page_indicator_bg);
                    im.setEnabled(false);
                    ivl.add(im);
                    pageSelect.addView(im);
                }

                // The range check also covers the single-page case, where ivl is empty.
                if (tempPage >= 0 && tempPage < ivl.size())
                    ivl.get(tempPage).setEnabled(true);

                customEmojily.setBackgroundColor(this.getResources().getColor(R.color.base_tab_selbg_grey));

            }
        }

        pagerAdapter.notifyDataSetChanged();

    }

    /**
     * Both setters install listener objects that receive this panel. They take no argument and are
     * called from setListenerForSmileyPanel.
     */
    public void setOnItemSelectListener() {
        itemSelectListener = new SmileySelectListener(this);
    }

    public void setOnDelBtnClickListener() {
        delBtnClickListener = new SmileyDeleteClickListener(this);
    }


    /**
     * Rebuilds the dynamic section. It drops the old pages and tabs and keeps each non-empty
     * package whose code is allowed by s1 to s5. Each kept package gets a tab and one grid per 8
     * emojis, and the grids go right after the base pages. Codes quiffguy and quiffguy1 are always
     * left out, and codes not named in the checks are kept. When the section is disabled the
     * package list is empty, so the call only removes.
     */
    private void initDynamic(boolean s1, boolean s2, boolean s3, boolean s4, boolean s5) {
        if (enableDynamicEmoji) {
            dynamicEmojis = EmojiManager2.getInstance().getDynamicEmojis();
            if (dynamicEmojis == null)
                dynamicEmojis = new ArrayList<EmojiPackage2>();
        } else {
            dynamicEmojis = new ArrayList<>();
        }

        dynamicEmojily.removeAllViews();
        // The old page range must be cleared while dynamicPageNum still holds the old count;
        // resetting it first would clear nothing and leave stale pages in the list.
        gridViewList.subList(basePageNum, basePageNum + dynamicPageNum).clear();
        dynamicPageNum = 0;
        releadynamicEmojis = new ArrayList<EmojiPackage2>();
        for (int i = 0; i < dynamicEmojis.size(); i++) {
            EmojiPackage2 epc = dynamicEmojis.get(i);
            if ("quiffguy2".equals(epc.code) && !s1) {
                continue;
            } else if ("quiffguy3".equals(epc.code) && !s2) {
                continue;
            } else if ("quiffguy4".equals(epc.code) && !s3) {
                continue;
            } else if ("greensb".equals(epc.code) && !s4) {
                continue;
            } else if ("designer".equals(epc.code) && !s5) {
                continue;
            } else if ("quiffguy".equals(epc.code) || "quiffguy1".equals(epc.code)) {
                continue;
            }

            int totalNum = epc.emojis.size();
            if (totalNum > 0) {
                // Packages are added in tab order, so the packageIndex from getCurrentPackage
                // equals the tab's child index in dynamicEmojily.
                releadynamicEmojis.add(epc);
                LinearLayout h = new LinearLayout(context);
                h.setLayoutParams(new LayoutParams(DensityUtil2.dpToPx(60), -1));
                h.setGravity(Gravity.CENTER);
                h.setBackgroundColor(this.getResources().getColor(R.color.base_tab_bg_grey));
                ImageView tabIv = new ImageView(context);
                LayoutParams tkp = new LayoutParams(DensityUtil2.dpToPx(26), DensityUtil2.dpToPx(26));
                tkp.setMargins(DensityUtil2.dpToPx(17), 0, DensityUtil2.dpToPx(17), 0);
                tabIv.setLayoutParams(tkp);
                h.addView(tabIv);
                // The tag stores the absolute index of the package's first page;
                // shiftDynamicTabTags adjusts it when base pages are added or removed later.
                h.setTag(basePageNum + dynamicPageNum);
                h.setOnClickListener(new SmileyTagClickListener(this));

                dynamicEmojily.addView(h);
                if (epc.local) {
                    ImageLoader2.loadLocalImage(context, epc.iconUrl, tabIv, R.drawable.albums_default_icon);
                } else {
                    ImageLoader2.loadRemoteImage(context, epc.iconUrl, tabIv, R.drawable.albums_default_icon);
                }

                // Pages per package are the ceiling of emojis / 8, summed into dynamicPageNum, so
                // each package's first page is basePageNum plus the pages of the packages before
                // it.
                int insidePageNum = 0;
                if (totalNum % dyemjCountPerPage > 0)
                    insidePageNum = totalNum / dyemjCountPerPage + 1;
                else
                    insidePageNum = totalNum / dyemjCountPerPage;
                dynamicPageNum += insidePageNum;
            }

        }

        List<GridView> l = new ArrayList<GridView>(dynamicPageNum);
        for (int i = 0; i < dynamicPageNum; i++) {
            GridView dyemjPage = (GridView) inflater.inflate(R.layout.dynamic_emoji_grid_layout, this, false);
            dyemjPage.setNumColumns(4);
            dyemjPage.setGravity(Gravity.CENTER);
            l.add(dyemjPage);
        }

        // Inserting at basePageNum places the dynamic pages between the base and custom pages.
        gridViewList.addAll(basePageNum, l);

        pagerAdapter.notifyDataSetChanged();

    }

    /**
     * Deletes backward from the cursor in chatMsgTV, treating an emoji span that ends at the
     * cursor as one unit. With no selection (start below 0) the cursor is taken as the end of the
     * text; at position 0 nothing is removed.
     */
    final void onDelBtnClick() {
        LogUtil.debug(TAG, "onClick->delBtn clicked");
        int index = chatMsgTV.getSelectionStart();
        index = (index < 0) ? chatMsgTV.length() : index;
        LogUtil.info(TAG, "delSmiley-> index = %d", index);

        if (index > 0) {
            EmojiSpan myImageSpans[] = chatMsgTV.getEditableText().getSpans(0, index,
                    EmojiSpan.class);
            if (myImageSpans != null && myImageSpans.length > 0) {
                // Defaults to the last span found before the cursor, then prefers any span whose
                // end is exactly the cursor. If none ends there, the else branch below removes one
                // character instead.
                EmojiSpan myImageSpan = myImageSpans[myImageSpans.length - 1];
                for (EmojiSpan span : myImageSpans) {
                    if (chatMsgTV.getEditableText().getSpanEnd(span) == index) {
                        myImageSpan = span;
                    }
                }
                int start = chatMsgTV.getEditableText().getSpanStart(myImageSpan);
                int end = chatMsgTV.getEditableText().getSpanEnd(myImageSpan);
                LogUtil.info(TAG, "delSmiley->startIndex = %d, endIndex = %d", start, end);
                // If a span ends exactly at the cursor, its whole range is
                // deleted, so an emoji image goes in one press. Otherwise only the single
                // character before the cursor is removed.
                if (end == index) {
                    chatMsgTV.getEditableText().delete(start, end);
                    chatMsgTV.getEditableText().removeSpan(myImageSpan);
                } else {
                    chatMsgTV.getEditableText().delete(index - 1, index);
                }

            } else {
                chatMsgTV.getEditableText().delete(index - 1, index);
            }
        }
    }

    /**
     * Shared holder for custom and dynamic cells; custom cells leave description null.
     */
    class ViewHolder {
        public ImageView icon;
        public TextView description;
    }

    /**
     * Binds one custom page's slice of expressions; getCount treats a null list as empty.
     */
    class CustomEmojiAdapter extends BaseAdapter {

        private List<Expression> customEmojis;

        public CustomEmojiAdapter(List<Expression> emojis) {
            this.customEmojis = emojis;
        }

        @Override
        public int getCount() {
            return customEmojis != null ? customEmojis.size() : 0;
        }

        @Override
        public Expression getItem(int position) {
            return customEmojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.chat_custom_emoji_item, parent, false);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.dyemoji_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Expression emoji = getItem(position);
            // Resource entries, such as the settings entry from initCustom, use id as a drawable
            // id. Other entries decode their thumbnail through BitmapUtil each time the cell is
            // bound.
            if (emoji.isResource) {
                holder.icon.setImageResource(emoji.id);
            } else if (!TextUtils.isEmpty(emoji.thumbnail)) {
                Bitmap originBitmap = BitmapUtil.decodeBitmap(emoji.thumbnail);

                holder.icon.setImageBitmap(originBitmap);
            } else {
                // Clearing the image keeps a recycled cell from showing a previous expression.
                holder.icon.setImageBitmap(null);
                LogUtil.warn(TAG, "thumbnail is null :" + emoji.index + " " + emoji.url);
            }

            return convertView;
        }
    }

    /**
     * Serves one page of one dynamic package, addressed by the EmojiPageInfo from
     * getCurrentPackage.
     */
    class DynamicEmojiAdapter extends BaseAdapter {

        private EmojiPageInfo emojiPackage;

        public DynamicEmojiAdapter(EmojiPageInfo pack) {
            emojiPackage = pack;
        }

        @Override
        public int getCount() {
            int totalNum = emojiPackage.emojiPackage.emojis.size();
            int re = 0;
            int np = 0;
            if (totalNum % dyemjCountPerPage > 0)
                np = totalNum / dyemjCountPerPage + 1;
            else
                np = totalNum / dyemjCountPerPage;

            // Every page but the last is full. The last holds the remainder, or 8 when the count
            // divides evenly. Example: 10 emojis give 2 pages; page 0 has 8 cells and page 1 has
            // 10 % 8 = 2.
            if (emojiPackage.pageIndex < (np - 1))
                re = dyemjCountPerPage;
            else {
                int temp = totalNum % dyemjCountPerPage;
                re = (temp == 0) ? dyemjCountPerPage : temp;
            }

            return re;
        }

        @Override
        public DynamicEmoji getItem(int position) {
            int totalNum = emojiPackage.emojiPackage.emojis.size();
            // A position on the page maps to pageIndex * 8 + position in the package. Past the end
            // it returns null, which getView shows as an invisible icon.
            int index = emojiPackage.pageIndex * dyemjCountPerPage + position;
            if (index < totalNum)
                return emojiPackage.emojiPackage.emojis.get(index);
            else
                return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.chat_dyemoji_item, parent, false);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.dyemoji_icon);
                holder.description = (TextView) convertView.findViewById(R.id.dyemoji_des);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            DynamicEmoji emoji = getItem(position);
            if (null != emoji) {
                holder.icon.setVisibility(View.VISIBLE);
                // The package's local flag picks which ImageLoader2 call is used; both pass
                // albums_default_icon.
                if (emojiPackage.emojiPackage.local) {
                    ImageLoader2.loadLocalImage(context, emoji.url, holder.icon, R.drawable.albums_default_icon);
                } else {
                    ImageLoader2.loadRemoteImage(context, emoji.url, holder.icon, R.drawable.albums_default_icon);
                }

                // Chinese text is used only when the device language is Chinese and descriptionZh
                // is not blank. Otherwise descriptionEn is set if present, and when neither
                // applies the text view is left unchanged.
                if (!DeviceInfoUtil.isChineseLanguage(context) || TextHelper.isNullOrBlank(emoji.descriptionZh)) {
                    if (!TextHelper.isNullOrBlank(emoji.descriptionEn))
                        holder.description.setText(emoji.descriptionEn);
                } else {
                    holder.description.setText(emoji.descriptionZh);
                }
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

    }

    /**
     * Binds the 21-entry array built by showPage for a base page: emoji drawables, blank padding
     * and the delete button.
     */
    class SmileyAdapter extends BaseAdapter {
        private Integer[] resIds;

        public SmileyAdapter(Integer[] resIds) {
            this.resIds = resIds;
        }

        @Override
        public int getCount() {
            return resIds.length;
        }

        @Override
        public Integer getItem(int position) {
            return resIds[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SmileyHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.chat_smiley_item, parent, false);
                holder = new SmileyHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.emoji_icon);
                convertView.setTag(holder);
            } else {
                holder = (SmileyHolder) convertView.getTag();
            }

            int resId = getItem(position);
            // Ids of 0 or less hide the icon but keep the cell's slot in the grid.
            if (resId > 0) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(resId);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }

            return convertView;

        }

        class SmileyHolder {
            public ImageView icon;
        }
    }

    /**
     * Resets every tab to the unselected background. Then, for the section holding page, it
     * rebuilds one dot per page of that section, enables the dot of the current page and
     * highlights that section's tab. Base pages always get dots; custom pages and dynamic packages
     * get dots only when they span more than one page.
     */
    private void refreshPageSelect(int page) {
        pageSelect.removeAllViews();
        baseEmojily.setBackgroundColor(this.getResources().getColor(R.color.base_tab_bg_grey));
        customEmojily.setBackgroundColor(this.getResources().getColor(R.color.base_tab_bg_grey));
        for (int i = 0; i < dynamicEmojily.getChildCount(); i++) {
            LinearLayout h = (LinearLayout) dynamicEmojily.getChildAt(i);
            h.setBackgroundColor(this.getResources().getColor(R.color.base_tab_bg_grey));
        }

        List<ImageView> ivl = new ArrayList<ImageView>();

        if (page < basePageNum) {
            for (int i = 0; i < basePageNum; i++) {
                ImageView im = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
                lp.setMargins(11, 11, 11, 11);
                im.setLayoutParams(lp);
                im.setScaleType(ScaleType.MATRIX);
                im.setBackgroundResource(R.drawable.page_indicator_bg);
                im.setEnabled(false);
                ivl.add(im);
                pageSelect.addView(im);
            }
            ivl.get(page).setEnabled(true);
            hsv.fullScroll(View.FOCUS_LEFT);
            baseEmojily.setBackgroundColor(this.getResources().getColor(R.color.base_tab_selbg_grey));
        } else if (page >= (basePageNum + dynamicPageNum)) {
            for (int i = 0; i < customPageNum; i++) {
                if (customPageNum <= 1)
                    continue;
                ImageView im = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
                lp.setMargins(11, 11, 11, 11);
                im.setLayoutParams(lp);
                im.setScaleType(ScaleType.MATRIX);
                im.setBackgroundResource(R.drawable.page_indicator_bg);
                im.setEnabled(false);
                ivl.add(im);
                pageSelect.addView(im);
            }

            // This is the page's index within the custom section; the bounds check also covers a
            // single page, where no dots exist.
            if (page - basePageNum - dynamicPageNum >= 0 && page - basePageNum - dynamicPageNum < ivl.size())
                ivl.get(page - basePageNum - dynamicPageNum).setEnabled(true);

            hsv.fullScroll(View.FOCUS_RIGHT);
            customEmojily.setBackgroundColor(this.getResources().getColor(R.color.base_tab_selbg_grey));
        } else {
            // Dots here count the pages of this one package, not of the whole dynamic section.
            EmojiPageInfo epi = getCurrentPackage(page);
            if (epi != null && epi.emojiPackage != null) {
                int totalNum = epi.emojiPackage.emojis.size();

                if (totalNum <= 0)
                    return;
                int np = 0;
                if (totalNum % dyemjCountPerPage > 0)
                    np = totalNum / dyemjCountPerPage + 1;
                else
                    np = totalNum / dyemjCountPerPage;
                // Stops before any dot or tab is highlighted if the page info does not fit the
                // package.
                if (np <= epi.pageIndex || epi.pageIndex < 0)
                    return;
                if (np > 1) {

                    for (int i = 0; i < np; i++) {
                        ImageView im = new ImageView(context);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
                        lp.setMargins(11, 11, 11, 11);
                        im.setLayoutParams(lp);
                        im.setScaleType(ScaleType.MATRIX);
                        im.setBackgroundResource(R.drawable.page_indicator_bg);
                        im.setEnabled(false);
                        ivl.add(im);
                        pageSelect.addView(im);
                    }
                    ivl.get(epi.pageIndex).setEnabled(true);

                }

                // packageIndex equals the tab's child index because the tabs and
                // releadynamicEmojis are filled in the same order.
                LinearLayout h = (LinearLayout) dynamicEmojily.getChildAt(epi.packageIndex);
                if (h != null) {
                    h.setBackgroundColor(this.getResources().getColor(R.color.base_tab_selbg_grey));
                }
            }
        }
    }

    /**
     * Makes the panel visible and picks the page. While currentPage is in the base section it
     * always restarts at page 0. A dynamic or custom page is shown again only if the pager adapter
     * still has that many pages. Dots are hidden when the whole pager has a single page.
     */
    public void show() {
        this.setVisibility(VISIBLE);
        viewPager.setVisibility(VISIBLE);
        if (getToatalNum() > 1)
            pageSelect.setVisibility(VISIBLE);
        else
            pageSelect.setVisibility(GONE);

        if (currentPage < basePageNum)
            showPage(0);
        else {
            PagerAdapter pa = viewPager.getAdapter();
            if (currentPage >= 0 && pa != null && pa.getCount() > currentPage) {
                showPage(currentPage);
            }
        }
    }

    /**
     * Ignores pages outside gridViewList; otherwise it records the page, refreshes dots and tabs,
     * and builds a new adapter for that grid. The grid's class decides the section:
     * CustomEmojiGridView is custom, DyGridView is dynamic, and any other GridView is treated as a
     * base page. The custom and dynamic layouts must therefore inflate those classes.
     */
    void showPage(int page) {
        if (page >= 0 && page < getToatalNum()) {
            currentPage = page;
            refreshPageSelect(page);

            GridView gridView = gridViewList.get(page);
            if (gridView instanceof CustomEmojiGridView) {
                CustomEmojiGridView cegv = (CustomEmojiGridView) gridView;
                // Same slicing as in initCustom: with 11 items, custom page 1 takes indices 8 to
                // 10.
                int tempPage = (page - basePageNum - dynamicPageNum);

                List<Expression> emojiList = null;
                if (customEmojis.size() < dyemjCountPerPage) {
                    emojiList = customEmojis;
                } else {
                    int temp = (tempPage + 1) * dyemjCountPerPage;
                    if (temp > customEmojis.size()) {
                        temp = customEmojis.size();
                    }
                    emojiList = customEmojis.subList(tempPage * dyemjCountPerPage, temp);
                }

                CustomEmojiAdapter a = new CustomEmojiAdapter(emojiList);
                cegv.setAdapter(a);
                cegv.setSenderListener(msgSender);
                cegv.setData(emojiList);
                cegv.invalidateViews();
            } else if (gridView instanceof DyGridView) {
                final DyGridView dyemjGridView = (DyGridView) gridView;
                EmojiPageInfo epi = getCurrentPackage(page);
                if (epi != null && epi.emojiPackage != null) {
                    int totalNum = epi.emojiPackage.emojis.size();

                    if (totalNum <= 0)
                        return;
                    int np = 0;
                    if (totalNum % dyemjCountPerPage > 0)
                        np = totalNum / dyemjCountPerPage + 1;
                    else
                        np = totalNum / dyemjCountPerPage;
                    // np is at least 1 here, since totalNum is positive; the check rejects a
                    // pageIndex past the package's pages.
                    if (np < 1 || np <= epi.pageIndex)
                        return;

                    DynamicEmojiAdapter a = new DynamicEmojiAdapter(epi);
                    dyemjGridView.setAdapter(a);
                    dyemjGridView.setSenderListener(msgSender);
                    dyemjGridView.setPackageInfo(epi);

                    dyemjGridView.invalidateViews();
                }

            } else {
                // A local copy of the per-page count, shrunk on the last base page to the emojis
                // left; this.smileyCountPerPage keeps the full 20 for offsets.
                int smileyCountPerPage = this.smileyCountPerPage;
                int totalCount = emojiCount;
                int page2;
                // Example: 85 emojis with basePageNum 5; page 4 copies 85 - 4 * 20 = 5 ids from
                // offset 80. When the count divides evenly, the last page copies a full 20.
                if (page == basePageNum - 1) {
                    smileyCountPerPage = totalCount - page * smileyCountPerPage;
                    page2 = page * this.smileyCountPerPage;
                } else {
                    // On other pages the local count still equals 20, so the offset is page * 20.
                    page2 = page * smileyCountPerPage;
                }
                Integer[] temp = new Integer[imageCountPerPage];
                System.arraycopy(emojiResIdArray, page2, temp, 0, smileyCountPerPage);
                // Slots from the copied count up to index 19 are padded with blank_background, so
                // the delete button stays in the last cell.
                if (smileyCountPerPage < this.smileyCountPerPage) {
                    for (int i = smileyCountPerPage; i < this.smileyCountPerPage; i++) {
                        temp[i] = R.drawable.blank_background;
                    }
                }
                //最后一格为删除按钮
                temp[temp.length - 1] = R.drawable.btn_expression_del_selector;
                SmileyAdapter adapter = new SmileyAdapter(temp);
                gridView.setAdapter(adapter);
                // temp.length is 21, so the listener sees position 20 as the delete cell.
                gridView.setOnItemClickListener(new SmileyItemClickListener(page, temp.length));
                gridView.invalidateViews();
            }
        }
    }

    /**
     * Adds delta to every dynamic tab's page tag, keeping each tag equal to its package's first
     * absolute page after base pages are inserted or removed in front. Example: with 5 base pages
     * the first tab holds 5, and removing the base section shifts it by -5 to 0. Every tab must
     * already hold an Integer tag, as initDynamic sets.
     */
    private void shiftDynamicTabTags(int delta) {
        for (int i = 0; i < dynamicEmojily.getChildCount(); i++) {
            View h = dynamicEmojily.getChildAt(i);
            h.setTag((Integer) h.getTag() + delta);
        }
    }

    /**
     * Acts only when the flag changes. Enabling builds the base pages. Disabling removes the first
     * basePageNum pages and shifts the dynamic tab tags down before basePageNum is zeroed, since
     * both steps need the old count.
     */
    private void setEnbaleBase(boolean enable) {
        if (enableBase != enable) {
            enableBase = enable;
            if (enableBase) {
                baseEmojily.setVisibility(VISIBLE);
                initBase();
            } else {
                baseEmojily.setVisibility(GONE);
                gridViewList.subList(0, basePageNum).clear();
                shiftDynamicTabTags(-basePageNum);
                basePageNum = 0;
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 如果当前用户为空或没有表情标签, 则默认加载全部表情
     *
     * @param enableHistoryEmoji
     */
    public void init(boolean enableHistoryEmoji) {
        UserInfo cu = SessionManager3.getInstance().getCurrentUser();
        if (cu == null || cu.tabList == null || cu.tabList.isEmpty()) { //用户信息或表情字段为空时默认全部加载
            setEnbaleBase(true);
            setEnableDynamicEmoji(true, true, true, true, true);
            setEnableCustomEmoji(true);

            return;
        }


        boolean enableBase = false;
        boolean enableQuiffguy2 = false, enableQuiffguy3 = false, enableQuiffguy4 = false, enableGreensb = false, enableDesigner = false;
        boolean enableCustom = false;

        // Tab names map to sections, and unknown names are ignored. A list with none of these
        // names turns the base and custom sections off, and the dynamic one too when
        // enableHistoryEmoji is true.
        for (String emojiTab : cu.tabList) {
            if ("emoji".equals(emojiTab)) {
                enableBase = true;
            } else if ("custom".equals(emojiTab)) {
                enableCustom = true;
            } else if ("quiffguy2".equals(emojiTab)) {
                enableQuiffguy2 = true;
            } else if ("quiffguy3".equals(emojiTab)) {
                enableQuiffguy3 = true;
            } else if ("quiffguy4".equals(emojiTab)) {
                enableQuiffguy4 = true;
            } else if ("greensb".equals(emojiTab)) {
                enableGreensb = true;
            } else if ("designer".equals(emojiTab)) {
                enableDesigner = true;
            }
        }

        //根据前面解析的tab状态, 加载base/custom/dynamic emoji
        setEnbaleBase(enableBase);
        // When enableHistoryEmoji is false, the dynamic section keeps whatever state it had.
        if (enableHistoryEmoji) {
            setEnableDynamicEmoji(enableQuiffguy2, enableQuiffguy3, enableQuiffguy4, enableGreensb, enableDesigner);
        }
        setEnableCustomEmoji(enableCustom);
    }

    /**
     * With fetchServer, the task skips the local read and asks the server for changes; without it,
     * the task only rereads the local repository. Results reach initCustom on the UI thread, and
     * the server path calls it only when the server returns new expressions.
     */
    public void reloadCustomEmoji(boolean fetchServer) {
        if (fetchServer) {
            new CustomEmojiLoadTask().executeOnExecutor(ExecutorUtil.defaultExecutor, false, true);
        } else {
            new CustomEmojiLoadTask().executeOnExecutor(ExecutorUtil.defaultExecutor, true, false);
        }

    }

    /**
     * Enabling starts a task that both reads local expressions and syncs with the server.
     * Disabling removes the custom grids at once and sets customGrid to null, so a later
     * initCustom has nothing old to remove.
     */
    private void setEnableCustomEmoji(boolean enable) {
        if (enableCustomEmoji != enable) {
            enableCustomEmoji = enable;
            if (enableCustomEmoji) {
                customEmojily.setVisibility(VISIBLE);
                new CustomEmojiLoadTask().executeOnExecutor(ExecutorUtil.defaultExecutor, true, true);
            } else {
                customEmojily.setVisibility(GONE);
                if (customGrid != null) {
                    gridViewList.removeAll(customGrid);
                    customGrid = null;
                }
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置动态表情是否可用，
     *
     * @param s1 是否显示quiffguy2
     * @param s2 是否显示quiffguy3
     * @param s3 是否显示quiffguy4
     * @param s4 是否显示greensb
     * @param s5 是否显示designer
     */
    private void setEnableDynamicEmoji(boolean s1, boolean s2, boolean s3, boolean s4, boolean s5) {
        // The dynamic section counts as enabled when any of the five flags is set. initDynamic
        // runs only when that overall state flips, so a new mix of packages with at least one
        // still enabled keeps the current pages.
        boolean enable = false;
        if (s1 || s2 || s3 || s4 || s5)
            enable = true;

        if (enableDynamicEmoji != enable) {
            enableDynamicEmoji = enable;
            // Disabling runs it too: it then removes the section's tabs and pages.
            initDynamic(s1, s2, s3, s4, s5);
        }
    }

    /**
     * Must run before clicks reach base emoji cells, since the click handler calls
     * itemSelectListener directly; setChatMsgTV calls it.
     */
    public void setListenerForSmileyPanel() {
        setOnDelBtnClickListener();
        setOnItemSelectListener();
    }

    /**
     * The callback is handed to custom and dynamic grids when showPage or initCustom binds them,
     * so it must be set before those pages are shown.
     */
    public void initListener(ChatContentCallback callback) {
        msgSender = callback;
    }

    /**
     * Stores the edit text that onDelBtnClick edits and installs the delete and select listeners.
     */
    public void setChatMsgTV(EmojiIconEditText editText) {
        chatMsgTV = editText;
        setListenerForSmileyPanel();
    }

    public AdapterView.OnItemClickListener getOnCustomEmojiItemClickListener() {
        return onCustomEmojiItemClickListener;
    }

    public void setOnCustomEmojiItemClickListener(AdapterView.OnItemClickListener onCustomEmojiItemClickListener) {
        this.onCustomEmojiItemClickListener = onCustomEmojiItemClickListener;
    }

    /**
     * Hides the pager and dots as well as the panel; currentPage is kept for the next show().
     */
    public void hidden() {
        viewPager.setVisibility(GONE);
        pageSelect.setVisibility(GONE);
        this.setVisibility(GONE);
    }

    /**
     * Background loader for custom expressions, run with two Boolean params: read local storage,
     * then sync with the server. The local list goes out through publishProgress and the merged
     * list through the result, and both end in initCustom on the UI thread. A null result means
     * there is nothing new to show.
     */
    class CustomEmojiLoadTask extends AsyncTask<Boolean, List<Expression>, ReturnMessage> {
        boolean loadLocal;
        boolean loadServer;

        @Override
        protected ReturnMessage doInBackground(Boolean... params) {
            loadLocal = params[0];
            if (loadLocal) {
                List<Expression> list = DataRepositoryProvider.instance.getExpressionRepository().getExpressions();
                publishProgress(list);
            }

            loadServer = params[1];
            if (loadServer) {
                // The last sync time for this user, stored under key 'e', is sent with the fetch;
                // limit is 0 once a sync time exists and 1 before.
                final long lastVer = SessionManager2.getInstance().getSyncTime('e', SessionManager3.getInstance().getUserId());
                int limit = lastVer > 0?0:1;
                ReturnMessage ret = UcApi.getInstance().fetchExpressionList(lastVer, limit);
                if (ret.isSuccess()) {
                    // The new sync time comes from ret.extra when the server sends one, else from
                    // the device clock. It is saved on every success, even when no expressions
                    // came back.
                    long newVer = System.currentTimeMillis();
                    if (ret.extra != null) {
                        newVer = (long) ret.extra;
                    }
                    SessionManager2.getInstance().setSyncTime('e', SessionManager3.getInstance().getUserId(), newVer);
                    if (ret.body != null) {
                        List<Expression> data = (List<Expression>) ret.body;
                        // Only a non-empty reply is saved and triggers a reload. The full
                        // repository list, not just the reply, is returned so initCustom sees
                        // every expression.
                        if (!data.isEmpty()) {
                            DataRepositoryProvider.instance.getExpressionRepository().saveExpressions(data);
                            List<Expression> all = DataRepositoryProvider.instance.getExpressionRepository().getExpressions();
                            ret.body = all;
                            return ret;
                        }
                    }
                } else {
                    LogUtil.warn(TAG, "CustomEmojiLoadTask-> return  err");
                }
            }
            // Null is returned for a local-only run, a failure or an empty reply, and
            // onPostExecute then leaves the panel as it is.
            return null;
        }

        @Override
        protected void onProgressUpdate(List<Expression>... values) {
            if (values != null) {
                // Passes loadLocal && !loadServer as initCustom's second flag, which decides
                // whether the visible custom page is rebound right away.
                initCustom(values[0], loadLocal && !loadServer);
            }
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            // result.body holds the list read back from the repository after saving; initCustom
            // rebinds the visible custom page with it.
            if (result != null && result.isSuccess()) {
                List<Expression> list = (List<Expression>) result.body;
                initCustom(list, true);
            }
        }
    }
}
