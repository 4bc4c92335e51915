/*
 * Backs a flat list of mixed search results. Each item's class picks a view type and a
 * SearchItemView holder; that holder is given the keyword, bound to the item and then told it was
 * bound. A holder is reused from a recycled row's tag only when showDetail is true and the holder
 * is of the right class; otherwise a new holder and row are built. Items come in through setItems
 * or addItems, and release drops the list contents, the context and the entry.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.call.CallRecord;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合搜索结果适配器
 */
public class SearchResultAdapter extends BaseAdapter {

    private static final String TAG = "s";
    private List<Object> items;
    private Context context;
    private SearchFrom from;
    private boolean selectable = true;
    boolean sessionFrom;
    boolean hasRight;
    boolean showDetail;

    private String keyword;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param from    搜索入口
     */
    public SearchResultAdapter(Context context, SearchFrom from) {
        this.context = context;
        this.from = from;
        // showDetail is false only for a session entry whose scope is not a single scope. In that
        // case rows are never reused, and every getView call inflates a new row.
        sessionFrom = from instanceof SearchFromSession;
        hasRight = from.getScope().isSingleScope();
        showDetail = !sessionFrom || hasRight;
    }

    /**
     * 添加搜索结果列表
     *
     * @param objects 搜索结果列表
     */
    public void addItems(List<Object> objects) {
        // The list is created lazily, and a null argument counts as empty but still refreshes the
        // list.
        if (items == null) {
            items = new ArrayList<Object>();
        }
        if (objects == null) {
            objects = new ArrayList<Object>(0);
        }
        items.addAll(objects);
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        return items;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null, which getItemType maps to -1.
        if (position >= 0 && position < getCount()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Eleven types cover the values 0 to 8 from getItemType. The -1 returned for unknown items
        // is ListView's ignore type, so such rows are not recycled.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(getItem(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        // With this false, the list asks isEnabled for each position; isEnabled is not overridden
        // here, so every position reports enabled.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        int type = getItemType(item);
        SearchItemView sh = null;

        if (showDetail && convertView != null) {
            sh = (SearchItemView) convertView.getTag();
        }

        // A null or mismatched tag fails the instanceof tests below, since instanceof is false for
        // null, so those cases build a new holder.
        switch (type) {
            case 0:     // 通讯录
                if (!(sh instanceof SearchContacterHolder)) {
                    boolean selfIncluded = true;
                    // Only an at-user entry can leave out the current user; every other entry
                    // includes it.
                    if (from instanceof SearchFromAtUser) {
                        selfIncluded = ((SearchFromAtUser) from).isSelfIncluded();
                    }
                    sh = new SearchContacterHolder(sessionFrom, selfIncluded);
                    convertView = sh.createView(context);
                }
                break;
            case 1:     // 讨论组
                if (!(sh instanceof DiscussionHolder)) {
                    sh = new DiscussionHolder(sessionFrom);
                    convertView = sh.createView(context);
                }
                break;
            case 2:     // 聊天消息
                if (!(sh instanceof SearchSessionHolder)) {
                    SearchSessionHolder searchHolder = new SearchSessionHolder(sessionFrom);
                    sh = searchHolder;
                    // These settings are applied only when the holder is created, so a later
                    // setSelectable call does not reach holders reused from recycled rows.
                    searchHolder.setUseMsgContent(from.isHasMore());
                    searchHolder.setShowTime(isSelectable());

                    convertView = sh.createView(context);
                }
                break;
            case 3:     // 会议
                if (!(sh instanceof SearchConferenceHolder)) {
                    sh = new SearchConferenceHolder(sessionFrom);
                    convertView = sh.createView(context);
                }
                break;
            case 4:     // 通话记录
                if (!(sh instanceof SearchCallRecordHolder)) {
                    sh = new SearchCallRecordHolder();
                    convertView = sh.createView(context);
                }
                break;
            case 5:     // 电话号码
                if (!(sh instanceof PhoneContacterItemView)) {
                    sh = new PhoneContacterItemView();
                    convertView = sh.createView(context);
                }
                break;
            case 6:
                if (!(sh instanceof CountryCodeHolder)) {
                    sh = new CountryCodeHolder(from);
                    convertView = sh.createView(context);
                }
                break;
            case 7:     // 组织架构
                // Department and tag rows get a new holder on every call, even when a matching row
                // could be reused.
                sh = new DepartmentItemView();
                convertView = sh.createView(context);
                break;
            case 8:
                sh = new HighLevelTagHolder();
                convertView = sh.createView(context);
                break;
            case 9:
                break;
            case 10:
                break;
            default:
                LogUtil.warn(TAG, "getView->unknown tag type: %d, %s", type, item);
                break;
        }

        // Without a holder the row is an empty plain View.
        if (sh != null) {
            sh.setKeyword(keyword);
            sh.bindView(context, item);
            sh.onBound(item);
        } else {
            convertView = new View(context);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * The given list is kept itself, not copied, so later addItems or clearItems calls change the
     * caller's list.
     */
    public void setItems(List items) {
        if (items == null) {
            items = new ArrayList(0);
        }
        this.items = items;
        notifyDataSetChanged();
    }

    private int getItemType(Object item) {
        int type = -1;

        // Types are checked in this order, so an object matching more than one class takes the
        // first type.
        if (item instanceof Contacter) { // 通讯录
            type = 0;
        } else if (item instanceof Discussion) { // 讨论组
            type = 1;
        } else if (item instanceof SessionInfo) {// 聊天消息
            type = 2;
        } else if (item instanceof Conference) { // 会议
            type = 3;
        } else if (item instanceof CallRecord) { // 通话记录
            type = 4;
        } else if (item instanceof PhoneContacter) { // 电话号码
            type = 5;
        } else if (item instanceof CountryCode) { // 国代号
            type = 6;
        } else if (item instanceof Department) {
            type = 7;
        } else if (item instanceof HighLevelTag.Value){
            type = 8;
        }
        return type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * After this the context is null, so the adapter can no longer build rows.
     */
    public void release() {
        if (items != null) {
            items.clear();
        }
        from = null;
        context = null;
    }
}
