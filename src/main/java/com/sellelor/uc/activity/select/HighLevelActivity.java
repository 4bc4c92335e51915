/*
 * Lets the user pick people by advanced tags. onCreate reads the filter type, member limit and
 * SelectFromWhere from the intent, then loads all tags in the background. The result fills a tag
 * list and one fragment slot per tag, and each fragment is created the first time its tag is
 * shown. Selections live in the SelectedDataStore singleton. Fragments get their initial items
 * from it, search results return through onNewIntent and are added to it, and
 * refreshSelectionState reads it to update the count and the confirm controls. Confirming either
 * asks first above 30 people or hands the display items to selectFrom.doneSelect.
 */
package com.sellelor.uc.activity.select;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.search.SearchFromOrgInTag;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sellelor.uc.contact.request.ContacterRequester;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 高级标签查询页面
 */
public class HighLevelActivity extends BaseActivity implements View.OnClickListener, ItemCallback<ReturnMessage> {
    //搜索栏
    private View searchBar;
    //提示搜索的输入框
    private LinearLayout hiddenBar;
    //选择人数
    private View selectedContainer;
    /**
     * Shows the selected count, followed by "/limit" when a limit is set.
     */
    private TextView selectedCountView;
    //完成按钮
    private TextView confirmBtn;
    //标签列表
    private ListView listView;
    TagAdapter tagAdapter;
    //高级标签
    private List<HighLevelTag> tags;
    /**
     * Has one slot per tag at the same index as tags. A slot stays null until that tag is first
     * shown.
     */
    private BaseSelectFragment[] tagFragments;
    /**
     * Indexes both tags and tagFragments. The adapter reads it to highlight a row, and
     * showCurrentTagFragment reads it to pick the fragment.
     */
    int currentTagIndex;
    private HighLevelActivity.ContacterProvider contacterProvider;
    ContactLoadTask selectFragmentHost;
    //筛选类型
    private int filterType;
    //选择人数限制
    private int memberCountLimit;
    //默认已存在的选人
    private int[] selectedUserIds;
    //选择来源
    SelectFromWhere selectFrom;

    /**
     * Builds a JSON array with one object per tag that has selections. Each object holds tag_id
     * and a tag_value array of ids. For example, tag 5 with departments 10 and 11 gives tag_id 5
     * and tag_value [10, 11]. Returns null when no tag has items.
     */
    public static String getSelectedTagsJson() {
        JSONArray array = new JSONArray();
        Map<HighLevelTag, List<Object>> data = SelectedDataStore.getInstance().getHighLevelSelections();
        for (Map.Entry<HighLevelTag, List<Object>> entry : data.entrySet()) {
            List<Object> items = entry.getValue();
            if (items == null || items.isEmpty()) {
                continue;
            }
            JSONObject object = new JSONObject();
            try {
                object.put("tag_id", entry.getKey().tagId);
                JSONArray array1 = new JSONArray();
                for (Object object1 : items) {
                    if (object1 instanceof Department) {
                        array1.put(((Department) object1).deptId);
                    } else {
                        // Any item that is not a Department is cast to HighLevelTag.Value, so
                        // other types would throw ClassCastException.
                        array1.put(((HighLevelTag.Value) object1).valueId);
                    }
                }
                object.put("tag_value", array1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is appended even if a put threw, so an entry can be partly filled.
            array.put(object);
        }
        if (array.length() > 0) {
            return array.toString();
        }
        return null;
    }

    private void initData() {
        // Missing extras default to 0, for both the filter type and the member limit.
        filterType = getIntent().getIntExtra("extra_filter_type", 0);
        memberCountLimit = getIntent().getIntExtra("extra_member_count_limit", 0);
        // The intent must carry extra_select_from, because the next line calls into it.
        selectFrom = (SelectFromWhere) getIntent().getSerializableExtra("extra_select_from");
        //加载预备数据
        selectFrom.loadExtraData(getIntent());
        selectedUserIds = selectFrom.getDefaultUserIds();
        //取组织架构–标签列表
        new LoadTagsTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    private void initViews() {
        ImageView backBtn = (ImageView) findViewById(R.id.common_back_btn);
        backBtn.setOnClickListener(this);
        backBtn.setVisibility(View.VISIBLE);

        ImageView moreBtn = (ImageView) findViewById(R.id.common_more_btn);
        moreBtn.setImageResource(R.drawable.uc_high_level_help_icon);
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setOnClickListener(this);

        ((TextView) findViewById(R.id.common_title_tv)).setText(getString(R.string.uc_high_level));

        EditText searchEdit = (EditText) findViewById(R.id.common_search_btn);
        searchEdit.setHint(R.string.uc_high_level_search_hint);
        searchEdit.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listview);

        selectedContainer = findViewById(R.id.selected_rl);
        selectedContainer.setOnClickListener(this);
        selectedCountView = (TextView) findViewById(R.id.selected_contact_btn);
        selectedCountView.setOnClickListener(this);
        confirmBtn = (TextView) findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);

        listView.setOnItemClickListener(new HighLevelItemClickListener(this));

        searchBar = findViewById(R.id.search_bar);
        searchBar.setOnClickListener(this);
        hiddenBar = (LinearLayout) searchBar.findViewById(R.id.hidden_bar);
        // This provider is handed to each fragment as it is created in showCurrentTagFragment, so
        // it must exist before the tags load.
        contacterProvider = new HighLevelLoadListener(this);
    }

    private String getCountLimitSuffix() {
        // Integer.MAX_VALUE means no limit and gives no suffix. A limit of 50 gives "/50", so the
        // count reads "12/50". A missing extra leaves 0 and gives "/0".
        if (memberCountLimit < Integer.MAX_VALUE) {
            return "/" + memberCountLimit;
        }
        return "";
    }

    final void refreshSelectionState() {
        final int selectedCountShown = SelectedDataStore.countSelected(selectedUserIds);
        final int allMemberCount = SelectedDataStore.countAllMembers(selectedUserIds);
        String subject1 = SelectedDataStore.getInstance().getSubject();
        String title = SelectedDataStore.getInstance().getTitle();
        selectedCountView.setText(selectedCountShown + getCountLimitSuffix());
        // The controls are enabled when the selected count exceeds allMemberCount, when a title is
        // set that differs from the subject, or when a subject is set with no title. Otherwise
        // they are disabled and the confirm button is dimmed to 0.4 alpha.
        if (selectedCountShown > allMemberCount || title != null && !title.equals(subject1)
                || (subject1 != null && title == null)) {
            selectedCountView.setEnabled(true);
            confirmBtn.setEnabled(true);
            confirmBtn.setAlpha(1.0f);
            selectedContainer.setEnabled(true);
        } else {
            selectedCountView.setEnabled(false);
            confirmBtn.setEnabled(false);
            confirmBtn.setAlpha(0.4f);
            selectedContainer.setEnabled(false);
        }
    }

    final void showCurrentTagFragment() {
        // Creates the fragment lazily. A tag described as "tag_u_g_department" gets a
        // DepartmentTagFragment with the filter type. Any other tag gets a HighLevelTagFragment
        // with its values, which must be Serializable for the cast.
        if (tagFragments[currentTagIndex] == null) {
            Bundle bundle = new Bundle();
            if ("tag_u_g_department".equals(tags.get(currentTagIndex).description)) {
                tagFragments[currentTagIndex] = new DepartmentTagFragment();
                bundle.putInt("extra_filter_type", filterType);
            } else {
                tagFragments[currentTagIndex] = new HighLevelTagFragment();
                bundle.putSerializable("extra_data", (Serializable) tags.get(currentTagIndex).values);
            }
            tagFragments[currentTagIndex].setArguments(bundle);
            HighLevelTag currentTag = tags.get(currentTagIndex);
            tagFragments[currentTagIndex].setListener(contacterProvider).setType(currentTag.tagId);
            //设置初始选择数据
            tagFragments[currentTagIndex].setItems(SelectedDataStore.getInstance().getHighLevelItems(currentTag));
        }
        // An already added fragment is shown and every other created fragment is hidden. A
        // first-time fragment is added into R.id.container and every other one is hidden.
        if (tagFragments[currentTagIndex].isAdded()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            for (int i = 0; i < tagFragments.length; ++i) {
                if (i != currentTagIndex && tagFragments[i] != null) {
                    transaction.hide(tagFragments[i]);
                }
            }
            transaction.show(tagFragments[currentTagIndex]).commit();
        } else {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            for (int i = 0; i < tagFragments.length; ++i) {
                if (i != currentTagIndex && tagFragments[i] != null) {
                    transaction.hide(tagFragments[i]);
                }
            }
            transaction.add(R.id.container, tagFragments[currentTagIndex], "")
                    .commit();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.selected_contact_btn || id == R.id.selected_rl) {
            Intent intent = new Intent(this, SelectedListActivity.class);
            intent.putExtra("extra_select_from", selectFrom);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            intent.putExtra("extra_userid_list", selectedUserIds);
            startActivity(intent);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        } else if (id == R.id.confirm_btn) {
            //超过最大限制，提示用户
            int allCountShown = SelectedDataStore.countSelected(selectedUserIds) - (selectedUserIds != null ? selectedUserIds.length : 0);
            if (SelectedDataStore.getInstance().getPendingContacters() != null) {
                allCountShown -= SelectedDataStore.getInstance().getPendingContacters().size();
            }
            if (allCountShown > 30) {
                DialogUtil2.showConfirmDialog(getString(R.string.common_prompt_dialog_title),
                        String.format(getString(R.string.uc_contact_confirm_member_count_msg), allCountShown)
                        , getString(R.string.common_confirm_btn_title),
                        getString(R.string.common_cancel_btn_title),
                        this,
                        new HighLevelDialogListener(this),
                        new HighLevelDialogClickListener(this), true);
            } else {
                final ArrayList<Object> selectedList = SelectedDataStore.getInstance().getDisplayItems();
                // Confirm acts only when there is at least one display item, a title, a subject or
                // a phone contacter. Otherwise the click does nothing.
                boolean isUsable = !CollectionUtil.isEmpty(selectedList)
                        || !TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle())
                        || !TextUtils.isEmpty(SelectedDataStore.getInstance().getSubject())
                        || !SelectedDataStore.getInstance().getPhoneContacters().isEmpty();
                if (isUsable) {
                    selectFrom.doneSelect(this, selectedList);
                }
            }
        } else if (id == R.id.search_bar || id == R.id.common_search_btn) {
            // Hidden while the search screen is open. onResume shows it again.
            hiddenBar.setVisibility(View.GONE);
            //打开搜索界面
            SearchFromOrgInTag skd = new SearchFromOrgInTag(tags);
            skd.withSelector(selectFrom);
            IntentUtil2.openSearch(this, skd);
        } else if (id == R.id.common_more_btn) {
            //高级标签帮助说明
            DialogUtil2.showHighLevelHelp(this);
        }
        // Tracks every click, including ids no branch handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.high_level);
        // initViews must run before initData, because the tag task's onPostExecute uses listView
        // and contacterProvider.
        initViews();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // tags stays null until LoadTagsTask succeeds, so a result that arrives before then is
        // dropped.
        if (intent == null || tags == null) {
            return;
        }
        Serializable data = intent.getSerializableExtra("extra_data");
        // A Department goes to the first tag described as "tag_u_g_department". If there is no
        // such tag, it is dropped. A Value goes to its own tag.
        if (data instanceof Department) {
            for (HighLevelTag tmp : tags) {
                if ("tag_u_g_department".equals(tmp.description)) {
                    addSelectedItem(tmp, data);
                    break;
                }
            }
        } else if (data instanceof HighLevelTag.Value) {
            addSelectedItem(((HighLevelTag.Value) data).tag, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSelectionState();
        //重置提示搜索输入框的状态
        hiddenBar.setVisibility(View.VISIBLE);
    }

    private void addSelectedItem(HighLevelTag tag, Object data) {
        List<Object> items = SelectedDataStore.getInstance().getHighLevelItems(tag);
        // Duplicates are ignored, as judged by equals through contains.
        if (!items.contains(data)) {
            items.add(data);
            //新增的是当前项，那么刷新界面
            if (tag.equals(tags.get(currentTagIndex))) {
                if (tagFragments[currentTagIndex] != null) {
                    tagFragments[currentTagIndex].loadData();
                }
            }
        }
    }

    @Override
    public void onItem(ReturnMessage result) {
        // result is assumed non-null. On success its body becomes the store's query result.
        if (result.isSuccess()) {
            SelectedDataStore.getInstance().setQueryResult((List) result.body);
            refreshSelectionState();
        } else {
            DialogUtil2.showMessage(getString(R.string.common_query_fail), false);
        }
    }

    public interface ContacterProvider {
        List<Contacter> loadContacts();
    }

    class LoadTagsTask extends AsyncTask<Void, Void, ReturnMessage> {

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            // Runs on ExecutorUtil.DEFAULT_EXECUTOR. onPostExecute then applies the result on the
            // main thread.
            return ContacterRequester.getInstance().getAllTags();
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (result.isSuccess()) {
                tags = (List<HighLevelTag>) result.body;
                // An empty or null tag list leaves the list without an adapter and tagFragments
                // unset.
                if (tags != null && !tags.isEmpty()) {
                    listView.setAdapter(tagAdapter = new TagAdapter());
                    // Sized to tags so that the indices line up with currentTagIndex.
                    tagFragments = new BaseSelectFragment[tags.size()];
                    showCurrentTagFragment();
                }
            } else {
                DialogUtil2.showMessage(getString(R.string.common_query_fail), false);
            }
        }
    }

    class TagAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tags != null ? tags.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0, so clicks are resolved by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TagViewHolder holder;
            if (convertView == null) {
                holder = new TagViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.high_level_tag_item, null);
                holder.line = convertView.findViewById(R.id.line);
                holder.content = (TextView) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                holder = (TagViewHolder) convertView.getTag();
            }

            HighLevelTag tag = tags.get(position);
            holder.content.setText(tag.name);
            // The current tag's row shows its underline and blue text. Every other row hides the
            // line and uses the normal content color.
            if (currentTagIndex == position) {
                holder.line.setVisibility(View.VISIBLE);
                holder.content.setTextColor(getResources().getColor(R.color.soft_blue));
            } else {
                holder.line.setVisibility(View.GONE);
                holder.content.setTextColor(getResources().getColor(R.color.common_msg_content_color));
            }

            return convertView;
        }

        class TagViewHolder {
            View line;
            TextView content;
        }
    }
}
