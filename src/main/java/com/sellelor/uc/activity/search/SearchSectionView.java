/*
 * One titled section of a combined search result page, with a header, a short list of results for
 * one scope type and a "load more" footer. Callers build it with the search source and call
 * createView, then set the scope type and keyword before bindData, because bindData reads both.
 * bindLoadMoreListener needs the footer that createView builds. bindData trims the list to the
 * scope's result limit and leaves the footer attached only when there are more results than that
 * limit. A row click passes the adapter item to SearchFrom.onItemSelected, with the context cast
 * to Activity.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 搜索结果显示视图
 */
public class SearchSectionView implements AdapterView.OnItemClickListener {
    Context context;

    private TextView titleView;
    private RelativeLayout headView;
    private ListView listView;
    private SearchResultAdapter adapter;
    private RelativeLayout loadMoreView;
    private TextView loadMoreText;
    /**
     * This field is private and never assigned here, so it stays false and createView always
     * builds the footer. bindData and bindLoadMoreListener both use that footer.
     */
    private boolean loadMoreHidden;

    SearchScopeType scopeType;

    String keyword;

    SearchFrom searchFrom;

    public SearchSectionView(Context context, SearchFrom searchFrom) {
        this.context = context;
        this.searchFrom = searchFrom;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The stored context must be an Activity for this cast to succeed.
        searchFrom.onItemSelected((Activity) context, adapter.getItem(position));
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_from_msg_item, null);
        headView = (RelativeLayout) view.findViewById(R.id.swipe_item_head);
        titleView = (TextView) view.findViewById(R.id.msg_search_title);
        listView = (ListView) view.findViewById(R.id.search_from_msg_item_list_view);
        // 更多布局
        if (!loadMoreHidden) {
            loadMoreView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.addressbook_search_load_more, null);
            loadMoreText = (TextView) loadMoreView.findViewById(R.id.search_load_more_text);
        }
        adapter = new SearchResultAdapter(context, searchFrom);
        // Section rows are built with selection turned off.
        adapter.setSelectable(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The section is stored as the view's tag so that code holding only the view can reach it
        // again.
        view.setTag(this);
        return view;
    }

    /**
     * 创建数据绑定方法
     */
    public void bindData(Context context, List<Object> listData) {
        // The size is taken from the full list, before any trimming to the result limit.
        int size = listData.size();
        //聊天记录
        if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_MESSAGE)) {
            String title = context.getString(R.string.setting_chat_record);
            titleView.setText(title);
            loadMoreText.setText(String.format(context.getString(R.string.conf_list_foot_load_more), title));
        }
        //企业通讯录
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_ORGANIZATION)) {
            String title = context.getString(R.string.contact_title);
            titleView.setText(title);
            loadMoreText.setText(String.format(context.getString(R.string.conf_list_foot_load_more), title));
        }
        //企业通讯录
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_PRODUCT_ALL)) {
            String title = context.getString(R.string.contact_title);
            titleView.setText(title);
            loadMoreText.setText(String.format(context.getString(R.string.conf_list_foot_load_more), title));
        }
        //讨论组：职能群
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_DISCUSSION)) {
            String title = context.getString(R.string.contact_group_activity_title);
            titleView.setText(title);
            loadMoreText.setText(String.format(context.getString(R.string.conf_list_foot_load_more), title));
        }
        //讨论组：群聊
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_MULTICHAT)) {
            String title = context.getString(R.string.multi_chat);
            titleView.setText(title);
            loadMoreText.setText(String.format(context.getString(R.string.conf_list_foot_load_more), title));
        }
        //会议
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_CONFERENCE)) {
            String title = context.getString(R.string.home_conference_label);
            titleView.setText(title);
            loadMoreText.setText(String.format(context.getString(R.string.conf_list_foot_load_more), title));
        }
        //企业云网盘
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_CLOUDGROUP)) {
            String title = context.getString(R.string.yunku_group_title);
            titleView.setText(title);
            // getString with format arguments gives the same result as String.format on the raw
            // string used in the branches above.
            loadMoreText.setText(context.getString(R.string.conf_list_foot_load_more, title));
        }
        // 搜索电话
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_CALLRECORD)) {// 最近通话记录
            String title = context.getString(R.string.search_call_record);
            titleView.setText(title);
            // The call-record header shows its own title, but the load-more text refers to
            // contacts.
            String title_more = context.getString(R.string.contact_title);
            loadMoreText.setText(context.getString(R.string.conf_list_foot_load_more, title_more));
        } else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_PHONEBOOK)) {// 常用联系人
            // No load-more text is set here, so the footer keeps its previous text.
            String title = context.getString(R.string.uc_call_search_phoneaddr_title);
            titleView.setText(title);
        }
        // 根据部门名称、成员姓名搜索
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_ORG)) {
            String title = context.getString(R.string.contact_card_dept);
            titleView.setText(title);
            String title_more1 = title;
            loadMoreText.setText(context.getString(R.string.conf_list_foot_load_more, title_more1));
        }
        // 根据职位搜索成员
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_HIGH_LEVEL_TAG_POSITION)) {
            String title = context.getString(R.string.uc_position);
            titleView.setText(title);
            String title_more1 = title;
            loadMoreText.setText(context.getString(R.string.conf_list_foot_load_more, title_more1));
        }
        // 根据地区搜索成员
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_HIGH_LEVEL_TAG_REGION)) {
            String title = context.getString(R.string.uc_region);
            titleView.setText(title);
            String title_more1 = title;
            loadMoreText.setText(context.getString(R.string.conf_list_foot_load_more, title_more1));
        }
        // 广播
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_BROADCAST)) {
            String title = context.getString(R.string.uc_bbs_name);
            titleView.setText(title);
            String title_more1 = title;
            loadMoreText.setText(context.getString(R.string.conf_list_foot_load_more, title_more1));
        }
        // 帖子
        else if (scopeType.isSameType(SearchScopeType.SEARCH_SCOPE_BBS)) {
            String title = context.getString(R.string.uc_bbs_content);
            titleView.setText(title);
            String title_more1 = title;
            loadMoreText.setText(context.getString(R.string.conf_list_foot_load_more, title_more1));
        }
        // 控制更多布局
        if (size == 0) {
            headView.setVisibility(View.GONE);
            // The footer count check makes removal happen only when a footer is actually attached.
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(loadMoreView);
            }
        } else if (size == searchFrom.getResultLimit(scopeType))// 展示数量等于同类型展示上限时，不显示更多布局
        {
            headView.setVisibility(View.VISIBLE);
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(loadMoreView);
            }
        } else {
            headView.setVisibility(View.VISIBLE);
            if (size < searchFrom.getResultLimit(scopeType) && listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(loadMoreView);
            }
        }
        adapter.setKeyword(keyword);
        if (size > searchFrom.getResultLimit(scopeType)) {
            // subList returns a view backed by listData rather than a copy. With 5 results and a
            // limit of 3, items 0 to 2 are shown.
            List<Object> listDataCopy = listData.subList(0, searchFrom.getResultLimit(scopeType));
            if (listView.getFooterViewsCount() < 1) {
                listView.addFooterView(loadMoreView);
                // The adapter is set again after the footer is added, so the ListView rebuilds its
                // footer wrapper around it.
                listView.setAdapter(adapter);
            }
            adapter.setItems(listDataCopy);
        } else {
            adapter.setItems(listData);
        }
    }

    /**
     * 创建设置搜索结果范围的方法
     */
    public void setScopeType(SearchScopeType scopeType) {
        // bindData dereferences this field, so it must be set before the first bind.
        this.scopeType = scopeType;
    }

    /**
     * 提供搜索加载更多监听
     */
    public void bindLoadMoreListener() {
        // Call this only after createView, which creates loadMoreView.
        loadMoreView.setOnClickListener(new SearchLaunchClickListener(this));
    }

    /**
     * 设置搜索关键字
     */
    public void setKeyword(String keyword) {
        // The keyword reaches the adapter only at the next bindData call.
        this.keyword = keyword;
    }

}
