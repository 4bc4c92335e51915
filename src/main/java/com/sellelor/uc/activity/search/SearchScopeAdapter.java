/*
 * Backs a list with one section row per search scope, with the static table mapping each row
 * position to a scope type. Results are kept in a map from result key to collection. getItem
 * copies the collection stored under the position's scope key, and getView binds it into a
 * SearchSectionView together with the keyword and a load-more listener. setResults replaces the
 * map, addResults appends lists by key, and clear and clearResults empty it.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import com.sellelor.uc.base.log.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索分类结果适配器
 */
public class SearchScopeAdapter extends ArrayAdapter<Object> implements SectionIndexer {
    private static final SparseArray<SearchScopeType> scopeTypes = new SparseArray<SearchScopeType>(12);

    static {
        // The keys run without gaps from 0 to 12, so every position below getCount has a scope
        // type.
        scopeTypes.put(0, SearchScopeType.SEARCH_SCOPE_CALLRECORD);
        scopeTypes.put(1, SearchScopeType.SEARCH_SCOPE_ORGANIZATION);

        scopeTypes.put(2, SearchScopeType.SEARCH_SCOPE_DISCUSSION);
        scopeTypes.put(3, SearchScopeType.SEARCH_SCOPE_MULTICHAT);

        scopeTypes.put(5, SearchScopeType.SEARCH_SCOPE_CONFERENCE);
        scopeTypes.put(6, SearchScopeType.SEARCH_SCOPE_CLOUDGROUP);

        scopeTypes.put(7, SearchScopeType.SEARCH_SCOPE_MESSAGE);

        scopeTypes.put(8, SearchScopeType.SEARCH_SCOPE_PHONEBOOK);

        scopeTypes.put(4, SearchScopeType.SEARCH_SCOPE_ORG);
        scopeTypes.put(9, SearchScopeType.SEARCH_SCOPE_HIGH_LEVEL_TAG_POSITION);
        scopeTypes.put(10, SearchScopeType.SEARCH_SCOPE_HIGH_LEVEL_TAG_REGION);
        scopeTypes.put(11, SearchScopeType.SEARCH_SCOPE_BROADCAST);
        scopeTypes.put(12, SearchScopeType.SEARCH_SCOPE_BBS);

        scopeTypes.put(1, SearchScopeType.SEARCH_SCOPE_PRODUCT_ALL);
    }

    private Context context;
    private SearchFrom from;
    private Map<String, Object> resultMap;
    private String keyword;

    public SearchScopeAdapter(Context context, SearchFrom from) {
        super(context, 0);
        this.context = context;
        this.from = from;
        // Automatic refresh is off, so the base add and clear calls do not refresh the list. The
        // methods here call notifyDataSetChanged themselves, except clear.
        this.setNotifyOnChange(false);
        initResultMap();
    }

    private void initResultMap() {
        int size = scopeTypes.size();
        resultMap = new HashMap<String, Object>(size);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void clear() {
        if (resultMap != null) {
            resultMap.clear();
        }
        // Drops the context as well; getView falls back to the adapter's own context.
        context = null;
        super.clear();
    }

    @Override
    public int getCount() {
        // The row count is fixed by the table, not by how many results exist, so a scope with no
        // results still gets a row with an empty list.
        return scopeTypes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchSectionView sh;
        if (context == null) {
            context = getContext();
        }
        // A recycled row's holder is read back from its tag, so only rows built by this adapter
        // can be passed in here.
        if (convertView == null) {
            sh = new SearchSectionView(context, from);
            convertView = sh.createView(context);
        } else {
            sh = (SearchSectionView) convertView.getTag();
        }

        SearchScopeType scopeType = scopeTypes.get(position);
        if (scopeType != null) {
            sh.setScopeType(scopeType);
            sh.setKeyword(keyword);
            sh.bindData(context, getItem(position));
            sh.bindLoadMoreListener();
        } else {
            LogUtil.error("SearchMsgAdapter", "getView->not found scopeType at position: %d", position);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void addResults(Map<String, Object> resultMap) {
        // resultMap must not be null. For each key holding a List, the new items are appended to
        // the list already stored, or the list itself is stored when the key is new; non-list
        // values are skipped. Appending changes the stored list object, which may be one a caller
        // passed to setResults.
        for (String key : resultMap.keySet()) {
            Object value = resultMap.get(key);
            if (value instanceof List) {
                Object results = this.resultMap.get(key);
                if (results != null) {
                    ((List<Object>) results).addAll(((List<Object>) value));
                } else {
                    this.resultMap.put(key, value);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public List<Object> getItem(int position) {
        SearchScopeType scopeType = scopeTypes.get(position);

        if (scopeType != null) {
            List<Object> results = new ArrayList<Object>();
            // A fresh list is returned on each call, so changing it never touches the stored
            // results, and a scope with no entry gives an empty list.
            if (resultMap.containsKey(scopeType.getResultKey())) {
                results.addAll((Collection<? extends Object>) resultMap.get(scopeType.getResultKey()));
            }
            return results;
        }

        LogUtil.error("SearchMsgAdapter", "getItem->not found scopeType at position: %d", position);

        return new ArrayList<Object>(0);
    }

    public void setResults(Map<String, Object> results) {
        // The old results are dropped first, so a null argument leaves the adapter empty and
        // returns without refreshing the list.
        resultMap.clear();

        if (results == null) {
            return;
        }
        for (String key : results.keySet()) {
            Object retValue = results.get(key);

            // Any Collection is kept here, while addResults merges only List values.
            if (retValue instanceof Collection) {
                resultMap.put(key, retValue);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns no sections, and both lookups below give 0 for any input.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    public void clearResults() {
        if (resultMap != null) {
            resultMap.clear();
        }
        notifyDataSetChanged();
    }
}
