/*
 * Runs a search screen whose data source, item handling and flags all come from a SearchFrom
 * passed in the launching intent. onCreate must call initView, initData and initListener in that
 * order, because initData fills views that initView looks up. Queries run on
 * ExecutorUtil.defaultExecutor. ServerSearchTask fetches pages through searchFrom.searchPage and
 * LocalSearchTask runs searchFrom.search. Their onPostExecute passes results to handlePagedResult,
 * handleKeywordResult or handleResultList, which fill the adapter, move the shared footerBar on or
 * off the list and advance page. onDestroy sets context to null, and both tasks read that as the
 * signal to drop their work.
 */
package com.sellelor.uc.activity.search;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "SearchActivity";

    /**
     * Set to this in onCreate and set to null in onDestroy; both tasks compare
     * SearchActivity.this.context with null to tell whether the activity is gone before touching
     * views.
     */
    Context context;
    /**
     * 搜索内容的输入框
     */
    EditText searchInput;
    /**
     * 搜索结果listView
     */
    ListView listView;
    /**
     * 搜索列表的Adapter
     */
    SearchResultAdapter searchAdapter;
    /**
     * 组合搜索的Adapter
     */
    SearchScopeAdapter multiAdapter;

    /**
     * One footer view shared by every page: it is added to and removed from listView as more
     * results become or stop being available, and switches between prompt, loading and click-more
     * states.
     */
    SearchFooterBar footerBar;
    /**
     * 清除按钮
     */
    ImageView clearButton;

    TextView cancelButton;
    /**
     * 用户执行搜索的关键字
     */
    String keyword;
    /**
     * 指定是否已从外部传入关键字
     */
    boolean hasKeyword;
    /**
     * 指定是否已执行搜索
     */
    boolean searched;
    /**
     * 一页的大小(pageSize)为常量:12
     */
    private static final int PAGE_SIZE = 12;
    /**
     * 分页的页次索引
     */
    int page = 1;
    /**
     * 请求“搜索结果”的from
     */
    SearchFrom searchFrom;
    /**
     * 在本地数据库中的联系人数据, key:用户id，value：联系人信息
     */
    SparseArray<Contacter> dbContacters;
    /**
     * 在本地数据库中的群，key: 群id，value: 群信息
     */
    SparseArray<Discussion> dbDiscussions;
    LinearLayout searchBar;

    /**
     * Empty-result view: showEmptyLayout shows it and hides the list, showList does the opposite.
     */
    private RelativeLayout noSearchLayout;

    private void initSearchTextWatcher() {
        searchInput.addTextChangedListener(new SearchKeywordWatcher(this));
    }

    /**
     * Reads the search source from "extra_search_from" and an optional keyword from
     * "extra_keyword", then picks the adapter from whether the source is combined and whether a
     * keyword arrived.
     */
    private void initData() {
        dbContacters = new SparseArray<Contacter>();
        dbDiscussions = new SparseArray<Discussion>();
        searchFrom = (SearchFrom) this.getIntent().getSerializableExtra("extra_search_from");

        keyword = this.getIntent().getStringExtra("extra_keyword");

        // 已从外部传入关键字，直接执行搜索
        if (!TextUtils.isEmpty(keyword)) {
            hasKeyword = true;
            searchInput.setText(keyword);
            searchInput.setSelection(keyword.length());
            clearButton.setVisibility(View.VISIBLE);
            if (searchFrom != null) {
                // The task is started before any adapter exists, but onPostExecute is posted to
                // the main thread and cannot run until onCreate returns, so the adapter created
                // below is in place by then.
                new ServerSearchTask(context, page, false).executeOnExecutor(ExecutorUtil.defaultExecutor, keyword);
            }
        }

        // Without a search source nothing below can work; the return skips bindList, which would
        // otherwise dereference null.
        if (searchFrom == null) {
            LogUtil.error(TAG, "initData->unknown searchFrom, will exit");
            DialogUtil2.showToast(getString(R.string.search_unknown_search_from_msg), context, false);
            this.finish();
            return;
        }

        // 将listView绑定到searchFrom
        searchFrom.bindList(listView);
        // 组合搜索的情况
        if (searchFrom.isCombined() && !hasKeyword) {
            multiAdapter = new SearchScopeAdapter(context, searchFrom);
            listView.setAdapter(multiAdapter);
        }
        // 已传入关键字的情况
        else if (hasKeyword) {
            searchAdapter = new SearchResultAdapter(context, searchFrom);
            listView.setAdapter(searchAdapter);
            listView.setBackgroundColor(getResources().getColor(R.color.common_listbg_color));
        }
        else {
            searchAdapter = new SearchResultAdapter(context, searchFrom);
            listView.setAdapter(searchAdapter);
        }
    }

    private void initListener() {
        listView.setOnItemClickListener(this);
        /*启用搜索输入框监听器*/
        initSearchTextWatcher();
    }

    /**
     * Must run before initData, which writes to searchInput and clearButton.
     */
    private void initView() {
        // 根据id获取控件
        listView = (ListView) this.findViewById(R.id.addressbook_contacter_search_list_view);
        // Created here but not attached; the result handlers and searchData add it to listView
        // only when more pages may exist. It needs context, so onCreate sets context before
        // calling this method.
        footerBar = new SearchFooterBar(context);
        footerBar.setClickable(true);

        // 层叠搜索条
        searchBar = (LinearLayout) this.findViewById(R.id.search_bar);
        // Needs searchBar from the line above, because the input, clear and cancel views are
        // looked up inside it.
        initSearchView();

        noSearchLayout = (RelativeLayout) this.findViewById(R.id.no_search_layout);
        noSearchLayout.setVisibility(View.GONE);

        // 取消按钮监听事件
        cancelButton.setOnClickListener(this);
        // 清除按钮点击事件
        clearButton.setOnClickListener(this);

        // The footer's own click listener handles "load more"; the footer row is added as not
        // selectable, so it never reaches onItemClick.
        footerBar.setOnClickListener(new SearchCloseClickListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        listView.setOnTouchListener(new SearchTouchListener(this));
    }

    /**
     * 初始化搜索框View
     */
    private void initSearchView() {
        searchInput = (EditText) searchBar.findViewById(R.id.layer_search_et);
        clearButton = (ImageView) searchBar.findViewById(R.id.common_search_clear_btn);
        cancelButton = (TextView) searchBar.findViewById(R.id.layer_search_cancel);
    }

    /**
     * Page 1 means nothing has been loaded yet, so the prompt bar is shown; on any later page a
     * failed load offers another click-more.
     */
    private void updateFooterBar() {
        if (page == 1) {
            footerBar.showPromptBar();
        }
        else {
            footerBar.showClickMoreBar();
        }
    }

    /**
     * Strips every whitespace character, not only the ends: " a b " becomes "ab". startSearch uses
     * trim instead, which keeps inner spaces.
     */
    final String getKeyword() {
        return searchInput.getText().toString().replaceAll("\\s*", "");
    }

    final void showList() {
        noSearchLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空数据布局
     */
    private void showEmptyLayout() {
        noSearchLayout.setVisibility(View.VISIBLE);
        noSearchLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_grey));
        listView.setVisibility(View.GONE);
    }

    /**
     * 重写系统回退事件
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * 监听按钮点击事件
     * 
     * @param v 被点击的控件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick->v.id=%s", v.getId());
        switch (v.getId()) {
            case R.id.common_search_clear_btn: // 搜索框“清除”符号按钮事件处理
                // Clearing returns the screen to its unsearched state: searchData(null) empties
                // the adapters and resets page, and the footer is detached.
                footerBar.setClickable(true);
                // 清除搜索框中的内容
                clearButton.setVisibility(View.GONE);
                searchInput.setText("");
                // 更新列表数据
                searchData(null);
                searched = false;
                updateFooterBar();
                listView.removeFooterView(footerBar);
                page = 1;
                break;
            case R.id.layer_search_cancel: // 取消
                hideInputMethodPanel();
                this.finish();
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.addressbook_contacter_search);
        // 除Android O(API 26)外强制竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Must be set before initView, which builds the footer bar with this context.
        context = this;
        this.initView();
        this.initData();
        this.initListener();
    }

    @Override
    protected void onDestroy() {
        // Besides releasing the adapter and caches, setting context to null makes any running task
        // exit early instead of updating destroyed views.
        if (searchAdapter != null) {
            searchAdapter.release();
            searchAdapter = null;
        }
        if (dbContacters != null) {
            dbContacters.clear();
            dbContacters = null;
        }
        if (dbDiscussions != null) {
            dbDiscussions.clear();
            dbDiscussions = null;
        }

        listView = null;
        if (searchFrom != null) {
            // Sets exact matching on the search source before dropping the reference to it.
            searchFrom.setExactMatch(true);
            searchFrom = null;
        }
        context = null;
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.debug(TAG, "onItemClick--> view.id=%d  position=%d  id=%d", view.getId(), position, id);
        // The row id, not the position, is used as the index into searchAdapter.
        int index = (int) id;
        hideInputMethodPanel();
        // 处理组合搜索结果点击事件
        if (searchFrom.isCombined() && !hasKeyword) {
            LogUtil.info(TAG, "onItemClick->multi adapter not support onItemClick event");
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // 处理本地或在线搜索结果点击事件，交由搜索窗体进行处理
        Object o = searchAdapter.getItem(index);
        // The search source decides what a selected result does, such as returning it to the
        // caller and finishing.
        searchFrom.onItemSelected(this, o);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 开始搜索操作
     */
    void startSearch(boolean loadMore) {
        // Shows the loading state and resets the footer text before the request starts.
        footerBar.showLoadingBar();
        footerBar.setClickMoreText(context.getString(R.string.click_to_load_more));
        String kw = searchInput.getText().toString().trim();
        if (kw.length() > 0) {
            // page holds the next page to fetch, which the result handlers set; loadMore tells
            // handlePagedResult to append rather than replace.
            new ServerSearchTask(context, page, loadMore).executeOnExecutor(ExecutorUtil.defaultExecutor, kw);
        }
        else {
            DialogUtil2.showToast(getString(R.string.search_keyword_not_empty), context, false);
        }
    }

    /**
     * 处理组合搜索结果
     * 
     * @param returnMsg 返回信息
     * @param page 当前页
     * @param isLoadMore 是否加载更多
     */
    @SuppressWarnings("unchecked")
    public void handlePagedResult(ReturnMessage returnMsg, int page, boolean isLoadMore) {
        // 如果当前搜索框的内容为空，执行点击“X”按钮的操作
        if (TextUtils.isEmpty(searchInput.getText().toString())) {
            clearButton.performClick();
            return;
        }
        // The body is a map; a missing "total_count" or "cur_page_count" counts as 0, and a
        // missing "return_contact" skips the self-removal step.
        Map<String, Object> searchResultMap = (Map<String, Object>) returnMsg.body;
        int totalMatchCount = 0;
        if (searchResultMap.containsKey("total_count")) {
            totalMatchCount = (Integer) searchResultMap.get("total_count");
        }

        int pageCount = 0;
        if (searchResultMap.containsKey("cur_page_count")) {
            pageCount = (Integer) searchResultMap.get("cur_page_count");
        }

        List<Contacter> lst = null;
        if (searchResultMap.containsKey("return_contact")) {
            // return_contact
            lst = (List<Contacter>) searchResultMap.get("return_contact");
        }
        if (lst != null) {
            // remove myself from list
            int myID = SessionManager3.getInstance().getUserId();
            // Removes the signed-in user from the contact list; the break means only the first
            // matching entry is removed.
            for (int i = 0; i < lst.size(); i++) {
                if (lst.get(i).userID == myID) {
                    lst.remove(i);
                    break;
                }
            }
        }

        /*
         * 1.点击更多，单个范围，成功； 2.点击更多，多个范围，成功；
         * 3.搜索搜索一次，单个范围，成功；搜索一次，多个范围，成功；
         */
        if (isLoadMore) {
            // 如果本次搜索返回单页数据小于pageSize时，
            // 表示数据已经搜索完毕，应去除“点击加载更多”FooterBar
            if (pageCount >= searchFrom.getPageSize()) {
                if (listView.getFooterViewsCount() <= 0) {
                    listView.addFooterView(footerBar);
                }
            }
            else {
                listView.removeFooterView(footerBar);
            }

            // 如果本次执行的是点击更多搜索，
            // 追加搜索结果数据
            footerBar.showClickMoreBar();
            // Load-more appends to the existing scope results; the first search further down
            // replaces them instead.
            multiAdapter.setKeyword(searchInput.getText().toString());
            multiAdapter.addResults(searchResultMap);
        }
        else {
            /*
             * 搜索情况 1.数据是否为0 2.数据是否小于PAGE_SIZE 3.是否含有组合范围 (1)若是 更新组合搜索结果数据源 remove
             * 组合搜索的footerBar (2)否 (a)数据为0 showNoData() (b)数据不为0 remove 组合搜索的footerBar
             * 更新组合搜索结果数据源
             */

            // 如果执行的是搜索一次搜索操作，搜索结果为空(单个和组合都需要)，
            // 应显示没有数据布局，搜索结果总数大于0时才能设置搜索结果数据
            if (totalMatchCount == 0) {
                showEmptyLayout();
            }
            else {
                multiAdapter.setKeyword(searchInput.getText().toString());
                multiAdapter.setResults(searchResultMap);
            }
            listView.removeFooterView(footerBar);
        }
        // The next request asks for the page after the one just handled: handling page 1 sets page
        // to 2.
        this.page = page + 1;
    }

    /**
     * 处理搜索特定范围结果
     * 
     * @param returnMsg 返回信息
     * @param page 当前页
     */
    @SuppressWarnings("unchecked")
    public void handleKeywordResult(ReturnMessage returnMsg, int page) {
        // The body is a plain list. Each page is split by size: 0 rows, fewer than PAGE_SIZE (last
        // page) or a full page (footer offered).
        List<Object> lst = (List<Object>) returnMsg.body;
        // Branches on the activity's page counter, not the parameter. Highlighting uses the
        // keyword passed in, or the executed query when none was passed in.
        if (this.page == 1) {
            int size = lst.size();
            searchAdapter.setKeyword(hasKeyword ? keyword : searchFrom.getKeyword());
            // 如果结果总数为0，应显示没有数据布局
            if (size == 0) {
                listView.removeFooterView(footerBar);
                // On the first page an empty result shows the empty layout; on later pages it only
                // shows a toast, so earlier rows stay visible.
                showEmptyLayout();
            }
            // 如果页面小于PAGE_SIZE标准数，表示没有更多数据，
            // 应去除“点击加载更多”FooterBar
            else if (size < PAGE_SIZE) {
                listView.removeFooterView(footerBar);
                // Replaces the rows on the first page; later pages use addItems to append.
                searchAdapter.setItems(removeDuplicate(lst));
            }
            else {
                // 如果数据不小于PAGE_SIZE标准数，
                // 表示可以执行加载更多，应添加“点击加载更多”FooterBar
                if (listView.getFooterViewsCount() < 1) {
                    listView.addFooterView(footerBar);
                }
                footerBar.showClickMoreBar();
                searchAdapter.setItems(removeDuplicate(lst));
            }
            // Setting the adapter again after a footer may have been added makes the ListView
            // include that footer.
            listView.setAdapter(searchAdapter);
            this.page = page + 1;
        }
        // 从第二页开始，表示程序已经在执行加载数据更多操作
        else {
            searchAdapter.setKeyword(hasKeyword ? keyword : searchFrom.getKeyword());
            int size = lst.size();
            // 如果数据为空，表示，已经没有更多数据，去除“点击加载更多”FooterBar
            if (size == 0) {
                listView.removeFooterView(footerBar);
                DialogUtil2.showToast(context.getString(R.string.common_load_empty_msg), context, false);
            }
            // 如果数据小于PAGE_SIZE标准数，
            // 表示已经没有更多数据，先移除“点击加载更多”FooterBar
            // 再添加此次搜索到到数据
            else if (size < PAGE_SIZE) {
                listView.removeFooterView(footerBar);
                searchAdapter.addItems(removeDuplicate(lst));
            }
            else {
                // 如果数据不小于PAGE_SIZE标准数，
                // 表示可以执行加载更多，显示“点击加载更多”并且添加此次搜索到到数据
                footerBar.showClickMoreBar();
                searchAdapter.addItems(removeDuplicate(lst));
            }
            this.page = page + 1;
        }

        // 组合搜索情况:去除不能执行（加载更多）的操作条
        if (searchFrom.scope.containsHighLevelTagPosition() || searchFrom.scope.containsHighLevelTagRegion()) {
            listView.removeFooterView(footerBar);
        }
    }

    /**
     * 处理搜索结果列表
     * 
     * @param returnMsg 返回信息
     * @param page 当前页
     */
    @SuppressWarnings("unchecked")
    public void handleResultList(ReturnMessage returnMsg, int page) {
        // Unlike handleKeywordResult, this does not branch on the page number. An empty result
        // shows a toast if rows are already listed and the empty layout if not.
        List<Object> lst = (List<Object>) returnMsg.body;
        int size = lst.size();

        searchAdapter.setKeyword(searchFrom.getKeyword());
        // 搜索数据为0时，移除“点击加载更多”FooterBar
        if (size == 0) {
            listView.removeFooterView(footerBar);

            // 判断是否有数据，有则给个Toast提示，没有显示空数据布局
            if (searchAdapter.getCount() > 0) {
                DialogUtil2.showToast(getString(R.string.common_load_empty_msg), false);
            }
            else {
                showEmptyLayout();
            }
        }
        // 如果页面小于PAGE_SIZE标准数，表示没有更多数据，
        // 应去除“点击加载更多”FooterBar
        else if (size < PAGE_SIZE) {
            listView.removeFooterView(footerBar);
            /*
             * 去重处理:先清除数据，再允许去重添加
             */
            if ((searchFrom instanceof SearchFromSession) || (searchFrom instanceof SearchFromAddressBook)) {
                searchAdapter.setItems(removeDuplicate(lst));
            }
            else {
                searchAdapter.addItems(removeDuplicate(lst));
            }
        }
        else {
            // 如果数据不小于PAGE_SIZE标准数，
            // 表示可以执行加载更多
            listView.removeHeaderView(noSearchLayout);
            footerBar.showClickMoreBar();
            /*
             * 去重处理:先清除数据，再允许去重添加
             */
            if ((searchFrom instanceof SearchFromSession) || (searchFrom instanceof SearchFromAddressBook)) {
                searchAdapter.setItems(removeDuplicate(lst));
            }
            else {
                searchAdapter.addItems(removeDuplicate(lst));
            }
        }
        // Moves page on to the next page to request, the same way as the other handlers.
        this.page = page + 1;
    }

    /**
     * 服务器查询结果与本地结果进行比较， 去重(只针对组合查询的处理)
     */
    @SuppressWarnings("unchecked")
    public List<Object> removeDuplicate(List<Object> lst) {
        List<Object> ret = new ArrayList<Object>();
        int userId = SessionManager3.getInstance().getUserId();

        for (Object o : lst) {
            boolean isUsr = (o instanceof Contacter);
            boolean isDiscussion = (o instanceof Discussion);
            if (isUsr) {
                Contacter usr = (Contacter) o;
                if (searchFrom.isLocalSearch()) {
                    // The caches are null only after onDestroy, in which case every server
                    // contacter except the signed-in user is kept.
                    if (dbContacters == null) {
                        LogUtil.info(TAG, "removeDuplicate->there is no contacter data from DB, so add all server data");
                        if (usr.userID != userId) {
                            ret.add(o);
                        }
                    }
                    else if (dbContacters.get(usr.userID) == null) {
                        if (usr.userID != userId) {
                            ret.add(o);
                        }
                    }
                }
                else {
                    if (searchFrom.isMultiSelect()) {
                        ret.add(o);
                    }
                    else {
                        if (usr.userID != userId) {
                            ret.add(o);
                        }
                    }
                }
            }
            else if (isDiscussion && searchFrom.isLocalSearch()) {
                Discussion dis = (Discussion) o;
                if (dbDiscussions == null) {
                    LogUtil.info(TAG, "removeDuplicate->there is no group data from DB, so add all server data");
                    ret.add(o);
                }
                else if (dbDiscussions.get(dis.discussionId) == null) {
                    ret.add(o);
                }
                else {
                    LogUtil.warn(TAG,
                            "removeDuplicate->this group alreay exist in local, so drop server data, ID:%d, name:%s,",
                            dis.discussionId, dis.name);
                }
            }
            else if (!searchFrom.isMultiSelect()) {
                ret.add(o);
            }
        }
        return ret;
    }

    /**
     * 搜索数据
     * 
     * @param kw 关键字，为空时清空搜索结果
     */
    final void searchData(String kw) {
        // Every new keyword restarts paging from the first page.
        page = 1;
        // 来自SearchFromPhoneCall且未传入关键字时，隐藏Footer
        if((searchFrom instanceof SearchFromPhoneCall) && !hasKeyword){
            footerBar.setVisibility(View.GONE);
        }
        footerBar.showPromptBar();
        // 无搜索内容清空数据源
        if (TextUtils.isEmpty(kw)) {
            // The footer is removed only if attached; an empty keyword never offers load-more.
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(footerBar);
            }

            listView.removeHeaderView(noSearchLayout);

            if (searchFrom.isCombined() && !hasKeyword) {
                multiAdapter.clearResults();
            }
            else {
                searchAdapter.clearItems();
            }

            // When a keyword was passed in, the list keeps the background set in initData.
            if (!hasKeyword) {
                listView.setBackgroundDrawable(null);
            }
        }
        // 本地搜索
        else if (searchFrom.isLocalSearch()) {
            new LocalSearchTask(context, page).executeOnExecutor(ExecutorUtil.defaultExecutor, kw);
        }
        // 在线搜索，添加“点击加载更多”FooterBar
        else if (searchFrom.isOnlineSearch()) {
            if (multiAdapter != null) {
                multiAdapter.clearResults();
                multiAdapter.setKeyword(kw);
            }

            if (searchAdapter != null) {
                searchAdapter.clearItems();
            }

            // 在线搜索，添加加载更多FooterBar
            if (listView.getFooterViewsCount() < 1) {
                // Passing false as the selectable flag keeps the footer row out of onItemClick;
                // its taps go to the listener set in initView.
                listView.addFooterView(footerBar, null, false);
            }

            // Setting the adapter again after adding the footer makes the list include it.
            if (searchFrom.isCombined() && !hasKeyword) {
                listView.setAdapter(multiAdapter);
            }
            else {
                listView.setAdapter(searchAdapter);
            }
        }
        else {
            LogUtil.error(TAG, "searchData->invalid searchFrom: %d", searchFrom);
        }
    }

    /**
     * Description: 服务器搜索数据(搜索全部或者搜索一次、点击更多)
     * 
     * 
     */
    class ServerSearchTask extends AsyncTask<String, Integer, ReturnMessage> {
        private Context context;
        // 记录页面
        private int page;
        // 记录用户执行的搜索关键字
        private String keyword;
        // 标识当前搜索是否属于点击更多搜索
        private boolean loadMore;
        // 进度条
        private Dialog progressDialog;

        /**
         * Description: 构造方法
         * 
         * @param context
         */
        public ServerSearchTask(Context context, int page, boolean isLoadMore) {
            this.context = context;
            this.page = page;
            this.loadMore = isLoadMore;
        }

        /**
         * @param params 搜索关键字
         * @return result 返回结果
         * @see AsyncTask#doInBackground(Object[])
         */
        @Override
        protected ReturnMessage doInBackground(String... params) {
            ReturnMessage result = new ReturnMessage();
            // Kept so that onPostExecute can store the query that actually ran on searchFrom.
            this.keyword = params[0];

            // Returns a failed message instead of querying if the activity is already destroyed;
            // onPostExecute checks again before touching views.
            if (SearchActivity.this.context == null) {
                LogUtil.warn(TAG, "doInBackground->activity has been destroyed");
                return new ReturnMessage(-1);
            }

            // The page size and cursor come from the search source, so they can differ from
            // PAGE_SIZE.
            result = searchFrom.searchPage(keyword, page, searchFrom.getPageSize(), searchFrom.getCursor());

            return result;

        }

        /**
         * @see AsyncTask#onPreExecute()
         */
        @Override
        protected void onPreExecute() {
            // 在开始搜索前弹出“正在搜索”进度条
            if (hasKeyword) {
                // The progress dialog is shown only for searches started with a passed-in keyword;
                // typed searches rely on the footer's loading bar.
                progressDialog = DialogUtil2.showProgressDialog(
                        SearchActivity.this.context.getString(R.string.common_search_ing), SearchActivity.this.context,
                        null);
            }
        }

        /**
         * @param result 任务返回的结果
         * @see AsyncTask#onPostExecute(Object)
         */
        @Override
        protected void onPostExecute(final ReturnMessage result) {
            LogUtil.debug(TAG, "dataLoad->onPostExecute");
            // The activity can be destroyed while the request runs; all view work below is skipped
            // in that case.
            if (SearchActivity.this.context == null) {
                LogUtil.warn(TAG, "handleResult->activity has been destroyed");
                return;
            }
            // 关闭进度条
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // Lets the footer accept the next load-more tap after either outcome.
            footerBar.setClickable(true);
            if (result.isSuccess()) { // 如果搜索成功
                // On success, stores the keyword on searchFrom; handleResultList and
                // handleKeywordResult read it back for highlighting.
                searchFrom.setKeyword(keyword);
                if (hasKeyword) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
                else {
                    hideSoftInputPanel(searchInput);
                }
                searched = true;

                // 组合搜索且未传入关键字
                // 处理搜索多页面数据
                if (searchFrom.isCombined() && !hasKeyword) {
                    handlePagedResult(result, page, loadMore);
                }
                else if (hasKeyword) {
                    handleKeywordResult(result, page);
                }
                else if (searchFrom.scope.containsPhoneBook() && searchFrom.scope.isSingleScope()) {
                    if ((searchFrom instanceof SearchFromSelectContacter)
                            || (searchFrom instanceof SearchFromPhoneCall)) {
                        handleResultList(result, page);
                    }
                    else {
                        handleKeywordResult(result, page);
                    }
                }
                else {
                    handleResultList(result, page);
                }
            }
            // 处理搜索失败
            else {
                // 170: 网络不可用
                if (result.errorCode == 170) {
                    DialogUtil2.showToast(SearchActivity.this.context.getString(R.string.common_network_error_msg),
                            SearchActivity.this.context, false);
                    updateFooterBar();
                }
                else {
                    // The "no results" toast is shown only for online sources; both failure
                    // branches reset the footer through updateFooterBar.
                    if (searchFrom.isOnlineSearch()) {
                        DialogUtil2.showToast(SearchActivity.this.context.getString(R.string.contact_search_none),
                                SearchActivity.this.context, false);
                    }
                    updateFooterBar();
                }
            }
            // Clears this task's own context field, not the activity's, so the activity still
            // counts as alive.
            context = null;
            // After success or failure, the list gets its filled background if the current adapter
            // has rows, and the empty layout is shown otherwise.
            if (searchFrom.isCombined() && !hasKeyword) {
                if (multiAdapter.getCount() > 0) {
                    listView.setBackgroundColor(getResources().getColor(R.color.common_listbg_color));
                }
                else {
                    showEmptyLayout();
                }
            }
            else {
                if (searchAdapter.getCount() > 0) {
                    listView.setBackgroundColor(getResources().getColor(R.color.common_listbg_color));
                }
                else {
                    showEmptyLayout();
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Description: 本地搜索数据
     */
    class LocalSearchTask extends AsyncTask<String, Integer, ReturnMessage> {
        private Context context;
        private int page;

        public LocalSearchTask(Context context, int page) {
            this.context = context;
            this.page = page;
        }

        @Override
        protected ReturnMessage doInBackground(String... params) {
            ReturnMessage result;
            String kw = params[0];

            if (SearchActivity.this.context == null) {
                LogUtil.warn(TAG, "doInBackground->activity has been destroyed");
                return new ReturnMessage(-1);
            }
            else {
                result = searchFrom.search(kw);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (SearchActivity.this.context == null) {
                LogUtil.warn(TAG, "handleResult->activity has been destroyed");
                return;
            }

            LogUtil.debug(TAG, "dataLoad->onPostExecute");

            // The combined result body is a map that replaces the scope results; load-more is
            // offered only for online sources.
            if (searchFrom.isCombined() && !hasKeyword) {
                if (result.isSuccess()) { // 搜索成功
                    listView.removeFooterView(footerBar);
                    @SuppressWarnings("unchecked")
                    Map<String, Object> rtnMap = (Map<String, Object>) result.body;
                    multiAdapter.setKeyword(getKeyword());
                    multiAdapter.setResults(rtnMap);
                    // 判断是否有数据
                    if (multiAdapter.getCount() > 0) {
                        listView.setBackgroundColor(getResources().getColor(R.color.common_listbg_color));
                    }
                    else {
                        showEmptyLayout();
                    }
                }
                else { // 搜索失败
                    // 158 is the code SearchCloudUserFromOrganization.search returns for its
                    // unsupported local search; here it clears the old scope results.
                    if (result.errorCode == 158) {
                        multiAdapter.clearResults();
                    }

                    if (multiAdapter.getCount() > 0) {
                        listView.setBackgroundColor(getResources().getColor(R.color.common_listbg_color));
                    }
                    else {
                        showEmptyLayout();
                    }
                }
                footerBar.showPromptBar();
                if (listView.getFooterViewsCount() <= 0) {
                    // 在线搜索时才添加点击更多
                    if (searchFrom.isOnlineSearch()) {
                        listView.addFooterView(footerBar);
                    }
                }
            }
            else {
                if (result.isSuccess()) {
                    showList();
                    if (listView.getFooterViewsCount() < 1) {
                        // 在线搜索时才添加点击更多
                        if (searchFrom.isOnlineSearch()) {
                            // Added as not selectable, as in searchData, so footer taps do not
                            // reach onItemClick.
                            listView.addFooterView(footerBar, null, false);
                        }
                    }
                    @SuppressWarnings("unchecked")
                    List<Object> rtnList = (List<Object>) result.body;
                    if (rtnList == null) {
                        footerBar.showPromptBar();
                    }
                    else {
                        // For online sources, local hits are recorded in the caches by id, so
                        // removeDuplicate later drops the same items when the server returns them.
                        if (searchFrom.isOnlineSearch()) {
                            if (dbDiscussions != null && dbContacters != null) {
                                for (Object o : rtnList) {
                                    if (o instanceof Discussion) {
                                        Discussion dis = (Discussion) o;
                                        dbDiscussions.put(dis.discussionId, dis);
                                    }
                                    else if (o instanceof Contacter) {
                                        Contacter usr = (Contacter) o;
                                        dbContacters.put(usr.userID, usr);
                                    }
                                }
                            }
                        }
                        listView.removeHeaderView(noSearchLayout);
                        searchAdapter.setKeyword(getKeyword());
                        searchAdapter.setItems(rtnList);
                    }
                    // page is not advanced here, so a following server search still starts from
                    // the page searchData set.
                    SearchActivity.this.page = page;
                }
                else {
                    // A failed search of a single discussion scope shows the empty layout before
                    // the items are cleared.
                    if (searchFrom.scope.containsDiscussion() && searchFrom.scope.isSingleScope()) {
                        showEmptyLayout();
                    }
                    searchAdapter.clearItems();
                    if (listView.getFooterViewsCount() < 1) {
                        // 在线搜索时才添加点击更多
                        if (searchFrom.isOnlineSearch()) {
                            listView.addFooterView(footerBar, null, false);
                        }
                    }
                }

                if (searchAdapter.getCount() > 0) {
                    listView.setBackgroundColor(getResources().getColor(R.color.common_listbg_color));
                }
                else {
                    showEmptyLayout();
                }
                context = null;
                // Setting the adapter again after the footer may have been added makes the list
                // include it.
                listView.setAdapter(searchAdapter);
            }
            super.onPostExecute(result);
        }
    }
}
