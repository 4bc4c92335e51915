/*
 * Shows the version history as a list. onCreate finds the views, attaches a VersionAdapter, then
 * loads the records from DeviceInfoUtil, reverses them and hands them to the adapter.
 * Pull-to-refresh is disabled and dividers are removed. The adapter formats each record's
 * timestamp with the date_format string resource and reuses row views through a ViewHolder.
 */
package com.sellelor.uc.activity.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.biz.settings.VersionInfo;

import external.pulltorefresh.library.PullToRefreshBase;
import external.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class VersionRecordActivity extends BaseActivity {

    private static final String TAG = "VersionRecordActivity";
    private PullToRefreshListView listView;
    private VersionAdapter adapter;
    private Context context;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_bbs_list);
        // Kept for the adapter's inflate calls and cleared in onDestroy.
        context = this;
        LogUtil.info(TAG, "onCreate");
        initView();
        // The order matters: initView finds the list, initListener attaches the adapter to it and
        // initData fills the adapter. Running initData first would dereference a null adapter.
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        context = null;
        super.onDestroy();
    }

    private void initData() {
        titleBar.setTitle(R.string.setting_version_record);
        List<VersionInfo> versions = DeviceInfoUtil.getVersionRecords();
        // Collections.reverse changes the returned list itself, so the last record from
        // DeviceInfoUtil is shown first.
        Collections.reverse(versions);
        adapter.setData(versions);
    }

    private void initListener() {
        adapter = new VersionAdapter();
        listView.setAdapter(adapter);
    }

    private void initView() {
        listView = findViewById(R.id.chat_bbs_listview);
        titleBar = findViewById(R.id.title_bar);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.getRefreshableView().setDivider(null);
    }

    private class VersionAdapter extends BaseAdapter {
        private List<VersionInfo> versions;
        /**
         * The pattern is read from the date_format string resource when the adapter is
         * constructed.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_format));

        public void setData(List<VersionInfo> versions) {
            this.versions = versions;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before setData is called, the list is null and the adapter reports zero rows.
            return versions != null ? versions.size() : 0;
        }

        @Override
        public VersionInfo getItem(int position) {
            return versions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.setting_version_record_item, null);
                holder.versionText = convertView.findViewById(R.id.tv_version);
                holder.timeText = convertView.findViewById(R.id.tv_time);
                holder.descText = convertView.findViewById(R.id.tv_desc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            VersionInfo version = getItem(position);
            holder.versionText.setText(version.versionName);
            // The timestamp is taken as milliseconds since the epoch, as the Date constructor
            // expects.
            holder.timeText.setText(dateFormat.format(new Date(version.timestamp)));
            holder.descText.setText(version.description);

            return convertView;
        }

        class ViewHolder {
            TextView versionText;
            TextView timeText;
            TextView descText;
        }
    }
}
