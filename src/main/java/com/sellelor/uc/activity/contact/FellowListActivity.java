/*
 * Shows a paged list of one contacter's colleagues; the contacter id comes from the
 * "extra_contacter_id" intent extra. onCreate builds the views and then starts the first
 * FellowLoadTask. Each task fetches one page of 12 rows from ContacterManager; on success
 * FellowAdapter appends the rows and pageIndex moves on. The scroll listener set up in initData
 * receives this activity, so it can reach package-private state such as pageIndex, reachedEnd and
 * loadTask. A spinner footer stays attached while full pages arrive and is removed after a short
 * or empty page or an error. Tapping a row opens that colleague's card.
 */
package com.sellelor.uc.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FellowListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    static final String TAG = FellowListActivity.class.getSimpleName();
    TextView titleView;
    ImageView backButton;
    ListView listView;
    RelativeLayout loadingArea;
    ImageView progressBar;
    AnimationDrawable loadingAnimation;
    /**
     * The task now running: onPreExecute sets it, and finishing or cancelling clears it. The back
     * button cancels through this reference.
     */
    FellowLoadTask loadTask;
    private LinearLayout footerView;
    ImageView footerProgressBar;
    /**
     * Set once a page comes back with fewer than 12 rows or none.
     */
    boolean reachedEnd = false;
    boolean finished;

    Context context;
    FellowAdapter adapter;
    /**
     * 1-based number of the next page to request; it moves on only after a page that held rows.
     */
    int pageIndex = 1;

    /**
     * 0 when the intent has no such extra.
     */
    private int contacterId;

    /**
     * Called only for positive counts, so a count of zero leaves the title unchanged.
     */
    private void setFellowCount(int fellowCount) {
        titleView.setText(String.format(getString(R.string.contact_fellow_count), fellowCount));
    }

    private void setScrollListener() {
        listView.setOnScrollListener(new FellowScrollListener(this));
    }

    /**
     * Must run after initView: the scroll listener needs listView, and the task's onPreExecute
     * starts loadingAnimation.
     */
    private void initData() {
        contacterId = getIntent().getIntExtra("extra_contacter_id", 0);
        setScrollListener();
        new FellowLoadTask().executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * context must be set before this runs, because the footer inflater and the adapter use it;
     * onCreate assigns it first.
     */
    private void initView() {
        titleView = (TextView) findViewById(R.id.common_title_tv);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.addressbook_contacter_fellow_list_view);
        loadingArea = (RelativeLayout) findViewById(R.id.common_loading_area);
        progressBar = (ImageView) loadingArea.findViewById(R.id.common_progress_bar);
        loadingAnimation = (AnimationDrawable) progressBar.getBackground();
        // The footer reuses a search-results layout with its prompt hidden and only its loading
        // row shown. It is built here but attached to the list only after a full page arrives.
        footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.addressbook_search_server, null);
        ((RelativeLayout) footerView.findViewById(R.id.search_prompt)).setVisibility(View.GONE);
        RelativeLayout loadingSearchArea = (RelativeLayout) footerView.findViewById(R.id.search_ing);
        footerProgressBar = (ImageView) loadingSearchArea.findViewById(R.id.loadProgressBar);
        loadingSearchArea.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        // The adapter counts and returns rows from its own list, not from ArrayAdapter's storage.
        adapter = new FellowAdapter(context, R.layout.addressbook_fellow_list_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick-->v.id=%s", v.getId());
        if (v.getId() == R.id.common_back_btn) {
            LogUtil.debug(TAG, "cancelCurLoadTask");
            // Cancelling makes AsyncTask call onCancelled, which clears loadTask, instead of
            // onPostExecute.
            if (loadTask != null)
                loadTask.cancel(true);
            super.onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressbook_contacter_fellow);
        this.context = this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        super.onDestroy();
        // onPostExecute checks for a null adapter or context to spot a destroyed activity and drop
        // a late result.
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
        listView = null;
        context = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.debug(TAG, "onItemClick->view.id = %d, position = %d, id = %d", view.getId(), position, id);
        Intent intent = new Intent(context, ContacterCardActivity.class);
        // The footer is added as not selectable, so item clicks come only from data rows.
        Contacter contacter = adapter.getItem(position);
        intent.putExtra("extra_contacter_id", contacter.userID);
        // The card screen gets the contacter's update time as its card version.
        intent.putExtra("extra_cardversion", contacter.updateTime);
        // SINGLE_TOP reuses a card activity already on top of the stack instead of stacking
        // another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        LogUtil.debug(TAG, "userID=%d.cardVersion=%d ", contacter.userID, contacter.updateTime);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Fetches page pageIndex of the colleague list and applies it on the UI thread. pageIndex is
     * read when doInBackground runs, not when the task is created.
     */
    class FellowLoadTask extends AsyncTask<Integer, Void, ReturnMessage> {
        final FellowListActivity activity = FellowListActivity.this;

        @Override
        protected ReturnMessage doInBackground(Integer... arg0) {
            // 12 is the page size; showResult compares against the same number to find the last
            // page.
            return ContacterManager.getInstance().getColleagueList(contacterId, pageIndex, 12);
        }

        @Override
        protected void onCancelled() {
            LogUtil.debug(TAG, "onCancelled");
            loadTask = null;
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            LogUtil.debug(TAG, "onPreExecute");
            // Storing itself here lets the back button cancel the load in progress.
            loadTask = this;
            loadingAnimation.start();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ReturnMessage res) {
            // Returns before touching any view once onDestroy has nulled context and adapter;
            // loadTask is left set in that case.
            if (context == null || adapter == null) {
                LogUtil.error(TAG, "This Acitvity has been destroyed ~ ");
                return;
            }
            loadTask = null;
            loadingAnimation.stop();
            loadingArea.setVisibility(View.GONE);

            LogUtil.debug(TAG, "onPostExecute");
            if (res.isSuccess()) {
                showResult(res.body);
            } else {
                // On error the footer is removed so no spinner stays under the rows already shown.
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
                FellowDismissListener dismissListener = null;
                // Only a failure on the first page passes a dismiss listener to the error dialog;
                // a failure on a later page passes null.
                if (pageIndex == 1) {
                    dismissListener = new FellowDismissListener(this);
                }
                CommonErrorHandler.showNetworkError(context, res.errorCode, dismissListener);
            }
            super.onPostExecute(res);
        }

        @SuppressWarnings("unchecked")
        private void showResult(Object obj) {
            // The body is read as a map with optional "colleague_count" and "colleague" keys. A
            // missing count leaves the title alone, and missing rows are handled like an empty
            // page.
            Map<String, Object> dataMap = (Map<String, Object>) obj;
            if (dataMap.containsKey("colleague_count")) {
                int fellowCount = (Integer) dataMap.get("colleague_count");
                if (fellowCount > 0) {
                    setFellowCount(fellowCount);
                }
            }
            List<Contacter> contacterList;
            if (dataMap.containsKey("colleague")) {
                contacterList = (List<Contacter>) dataMap.get("colleague");
            } else {
                contacterList = null;
            }
            if (!CollectionUtil.isEmpty(contacterList)) {
                // Advances only when rows arrived, so a failed or empty page does not move past a
                // page number.
                pageIndex++;
                // a page shorter than the page size means there is nothing more to load
                if (contacterList.size() < 12) {
                    // For example, 12 rows on page 1 keep the footer and set pageIndex to 2; then
                    // 5 rows on page 2 set reachedEnd, drop the footer, and pageIndex becomes 3.
                    reachedEnd = true;
                    if (listView.getFooterViewsCount() > 0) {
                        listView.removeFooterView(footerView);
                    }
                } else {
                    if (listView.getFooterViewsCount() < 1) {
                        // The adapter is set again right after adding the footer, so the list
                        // wraps it with the footer on platforms that need footers added before
                        // setAdapter.
                        listView.addFooterView(footerView, null, false);
                        listView.setAdapter(adapter);
                    }
                }
                // Rows are appended after the footer decision; addContacters notifies the list so
                // it redraws.
                adapter.addContacters(contacterList);
            } else {
                // An empty or missing list also ends paging.
                reachedEnd = true;
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
            }
            LogUtil.debug("tag", "getCount()=%d", new Object[] { adapter.getCount() });
        }
    }

    /**
     * Holds its own Contacter list instead of ArrayAdapter's storage, and getCount, getItem and
     * getView read from it. The SectionIndexer methods return fixed values: section 0 for every
     * position, -1 for every section, and no section array.
     */
    public class FellowAdapter extends ArrayAdapter<Object> implements SectionIndexer {
        private int layoutResId = 0;
        private List<Contacter> contacters;
        private Context context;

        public FellowAdapter(Context context, int resource) {
            super(context, resource);
            this.layoutResId = resource;
            this.context = context;
        }

        /**
         * Creates the list on first use and appends to it; a null argument adds nothing but still
         * notifies the list.
         */
        public void addContacters(List<Contacter> add) {
            if (this.contacters == null) {
                contacters = new ArrayList<Contacter>();
            }
            contacters.addAll(add == null ? new ArrayList<Contacter>(0) : add);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before the first page arrives the list is null and the count is 0, so the list asks
            // getView for no rows.
            return this.contacters != null ? this.contacters.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row brings its holder under tag_add, which skips the findViewById
            // lookups.
            FellowViewHolder holder;

            if (view == null) {
                view = LayoutInflater.from(context).inflate(layoutResId, null);
                holder = new FellowViewHolder();

                holder.avatarView = (ImageView) view.findViewById(R.id.common_portrait_iv);
                holder.nameView = (TextView) view.findViewById(R.id.contact_add_item_name_tv);
                holder.postView = (TextView) view.findViewById(R.id.contact_add_item_post_tv);

                view.setTag(R.id.tag_add, holder);
            } else {
                holder = (FellowViewHolder) view.getTag(R.id.tag_add);
            }

            Contacter contacter = contacters.get(position);
            AvatarUtil.setAvatarByUrl(holder.avatarView, null, contacter.avatarUrl);
            holder.nameView.setText(contacter.realName);
            // Builds "dept  email" with two spaces between them. With only an email the text
            // starts with those two spaces, and with neither it is empty.
            String post = "";
            if (!TextUtils.isEmpty(contacter.deptName)) {
                post += contacter.deptName;
            }
            if (!TextUtils.isEmpty(contacter.email)) {
                post += "  " + contacter.email;
            }
            holder.postView.setText(post);
            return view;
        }

        @Override
        public Contacter getItem(int position) {
            // A position out of range returns null instead of throwing.
            if (position >= 0 && position < getCount())
                return contacters.get(position);
            else
                return null;
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }

        @Override
        public int getPositionForSection(int section) {
            return -1;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes ListView ask isEnabled for each position, and the inherited
            // isEnabled answers true.
            return false;
        }

    }

    /**
     * Holds a row's three views so getView can bind data without searching the layout again.
     */
    public static class FellowViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView postView;
    }
}
