/*
 * Shows a list of contacters with avatar, name and a department-and-email line, and opens a
 * contacter's card when a row is tapped. The list comes from one of two sources named in the
 * launching Intent: a serializable IGetUseIdCallback whose user ids LoadContacterTask resolves in
 * the background, or, when launched from GroupMsgEditActivity, a contacter list passed directly.
 * ContacterAdapter reads the shared contacters field, which starts null and shows as empty until
 * data arrives. The title gains a count suffix such as "(3)" once the source is known.
 */
package com.sellelor.uc.activity.contact;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.groupsend.GroupMsgEditActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    static final String TAG = FellowListActivity.class.getSimpleName();
    ListView listView;
    TextView titleView;
    ImageView backButton;
    private String title;
    /**
     * Backing list for ContacterAdapter; null until one of the two sources fills it.
     */
    private List<Contacter> contacters;
    private ContacterAdapter adapter;
    /**
     * Consumed once: LoadContacterTask clears it after reading the ids.
     */
    private IGetUseIdCallback getUserIdsCallback;
    private RelativeLayout loadingArea;
    private Class fromClass;


    private void initData() {
        title = this.getIntent().getStringExtra("extra_title");
        if (title == null) {
            title = "";
        }
        // Checked first; when present it wins over extra_contacter_data even if fromClass is
        // GroupMsgEditActivity.
        getUserIdsCallback = (IGetUseIdCallback) this.getIntent().getSerializableExtra("extra_getuserids_callback");

        fromClass = (Class) this.getIntent().getSerializableExtra("extra_from_class");

        if (getUserIdsCallback != null) {
            new LoadContacterTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);

        } else {
            // With neither a callback nor GroupMsgEditActivity as source, nothing is loaded and
            // loadingArea stays visible over an empty list.
            if (fromClass != null && fromClass.equals(GroupMsgEditActivity.class)) {

                contacters = (List<Contacter>) this.getIntent().getSerializableExtra(
                    "extra_contacter_data");
                loadingArea.setVisibility(View.GONE);
                if (contacters != null) {
                    // Example: title "Members" with 3 contacters becomes "Members(3)"; a null list
                    // leaves the title view unset and the list empty.
                    title += ("(" + contacters.size() + ")");
                    titleView.setText(title);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.common_title_tv);
        backButton = (ImageView) this.findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.contacter_list_view);

        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        adapter = new ContacterAdapter();
        listView.setAdapter(adapter);

        loadingArea = (RelativeLayout) findViewById(R.id.common_loading_area);
        loadingArea.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_btn:
                super.onBackPressed();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_list);
        // initView must run before initData, which uses the views and adapter it creates.
        initView();
        initData();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.debug(TAG, ("onItemClick->view.id = %d, position = %d, id = %d"), view.getId(), position, id);
        final Intent intent = new Intent(this, ContacterCardActivity.class);
        // getItemAtPosition goes through ContacterAdapter.getItem, since no header views are added
        // to this list.
        Contacter contacter = (Contacter) listView.getItemAtPosition(position);
        intent.putExtra("extra_contacter_id", contacter.userID);
        intent.putExtra("extra_cardversion", contacter.updateTime);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        LogUtil.debug(TAG, "userID=%d.cardVersion=%d ", contacter.userID, contacter.updateTime);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public class ContacterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, so the adapter can be set on the ListView before any
            // data exists.
            return contacters != null ? contacters.size() : 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated only when no convertView is offered, and
            // its ViewHolder is kept under the R.id.tag_add tag key for reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.user_list_item, null);
                holder = new ViewHolder();
                holder.portraitView = (ImageView) convertView.findViewById(R.id.common_portrait_iv);
                holder.nameView = (TextView) convertView.findViewById(R.id.contact_add_item_name_tv);
                holder.postView = (TextView) convertView.findViewById(R.id.contact_add_item_post_tv);
                convertView.setTag(R.id.tag_add, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tag_add);
            }

            Contacter contacter = contacters.get(position);
            AvatarUtil.setAvatarByUrl(holder.portraitView, (String) null, contacter.avatarUrl);
            holder.nameView.setText(contacter.realName);

            String post = "";
            if (!TextUtils.isEmpty(contacter.deptName)) {
                post += contacter.deptName;
            }

            if (!TextUtils.isEmpty(contacter.email)) {
                post += "  ";
                post += contacter.email;
            }

            holder.postView.setText(post);
            return convertView;
        }

        @Override
        public Contacter getItem(int position) {
            return contacters.get(position);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

    }

    public static class ViewHolder {
        public ImageView portraitView;
        public TextView nameView;
        public TextView postView;
    }

    /**
     * Serializable so an implementation can travel as the extra_getuserids_callback Intent extra
     * and be read back with getSerializableExtra.
     */
    public interface IGetUseIdCallback extends Serializable {
        long[] getUserIds();
    }

    /**
     * Resolves the callback's user ids into contacters off the main thread: cached contacters come
     * from ContacterManager.findContacter, and the ids it misses are fetched in one
     * loadContacterList call. Cached ones come first in the result, followed by the fetched ones.
     */
    public class LoadContacterTask extends AsyncTask<Void, Void, List<Contacter>> {
        protected void onProgressUpdate(Void... values) {
        }

        /**
         * A null result, from no callback or no ids, leaves the list empty and the title view
         * untouched, but the loading area is hidden in every case.
         */
        protected void onPostExecute(List<Contacter> result) {
            loadingArea.setVisibility(View.GONE);
            if (result != null) {
                contacters = result;
                titleView.setText(title);
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        protected List<Contacter> doInBackground(Void... params) {
            ArrayList<Contacter> contactList = null;
            if (getUserIdsCallback != null) {
                long userIds[] = getUserIdsCallback.getUserIds();
                // Cleared so the callback is consumed once per activity instance.
                getUserIdsCallback = null;
                if (userIds != null && userIds.length > 0) {
                    // The count reflects the requested ids, not how many resolve; e.g. 4 ids still
                    // show "(4)" even if one cannot be loaded.
                    title += "(" + userIds.length + ")";
                    contactList = new ArrayList<Contacter>(userIds.length);

                    int no_loaded_count = 0;
                    // Sized for the case where no id is cached; only the first no_loaded_count
                    // slots are filled.
                    int no_loaded_ids[] = new int[userIds.length];
                    for (long userid : userIds) {
                        Contacter contacter = ContacterManager.getInstance().findContacter((int) userid);
                        if (contacter != null) {
                            contactList.add(contacter);
                        } else {
                            no_loaded_ids[no_loaded_count] = (int) userid;
                            no_loaded_count++;
                        }
                    }
                    if (no_loaded_ids.length > 0) {
                        ReturnMessage msg = ContacterManager.getInstance().loadContacterList(
                            Arrays.copyOf(no_loaded_ids, no_loaded_count));
                        // A failed or null fetch keeps only the cached contacters.
                        if (msg != null && msg.isSuccess()) {
                            contactList.addAll((List<Contacter>) msg.body);
                        }
                    }
                }
            }
            return contactList;
        }
    }

}
