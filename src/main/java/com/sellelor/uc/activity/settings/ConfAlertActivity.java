/*
 * A single-choice picker for one of three conference settings, chosen by
 * extra_conf_properties_type: 1 is the alert time and 2 the default meeting duration, both numeric
 * with mode 0, and 3 the participant join time, a string with mode 1. The row that matches the
 * incoming value is marked through selectedIndex, which OptionAdapter reads when it draws rows.
 * Tapping another row saves the choice: mode 0 uses SaveConfigTask, which calls the server and
 * then stores the value locally, and mode 1 uses UpdateSettingTask. The saving flag blocks
 * overlapping saves, and a successful save sets the result and finishes.
 */
package com.sellelor.uc.activity.settings;

import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;

public class ConfAlertActivity extends BaseActivity {
    private OptionAdapter adapter;

    private ListView listView;

    /**
     * Numeric options for types 1 and 2, index-aligned with the adapter's labels; names holds the
     * options for type 3.
     */
    private int[] values;

    private String[] names;

    /**
     * Stays 0 when no option matches the incoming value, so the first row is checked.
     */
    private int selectedIndex;

    private TitleBar titleBar;

    /** 0: by time.1: by name */
    private int mode;

    /**
     * Set when a save starts and cleared in onPostExecute of either task, so only one save runs at
     * a time.
     */
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.uc_setting_conf_alert);
        initContent();
    }

    private void initContent() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // When the extra is missing, the numeric value defaults to 180.
        final int durationTime = getIntent().getIntExtra("extra_data", 180);

        // 1: 会议提醒 2: 默认会议时长 3: 参会人入会时间
        final int confConfigType = getIntent().getIntExtra("extra_conf_properties_type",
            1);

        String timeName = getIntent().getStringExtra("extra_setting_participant_join_time");

        if (confConfigType == 1) {
            values = getResources().getIntArray(R.array.conf_alert_value);
            titleBar.setTitle(R.string.setting_conf_alert);
            mode = 0;
        } else if (confConfigType == 2) {
            values = getResources().getIntArray(R.array.meeting_duration_value);
            titleBar.setTitle(R.string.uc_calendar_setting_default_duration);
            mode = 0;
        } else if (confConfigType == 3) {
            titleBar.setTitle(R.string.uc_participant_join_time);
            names = getResources().getStringArray(R.array.participant_join_value);
            mode = 1;
        }

        // Finds the first matching option. For example, if values were {0, 300, 900} and
        // durationTime were 900, selectedIndex would become 2.
        if (mode == 0) {
            for (int i = 0; i < values.length; i++) {
                if (durationTime == values[i]) {
                    selectedIndex = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(timeName)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        listView = (ListView) findViewById(R.id.listview);
        adapter = new OptionAdapter(confConfigType);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Tapping the already selected row does nothing, and so does any tap while a save
                // is in flight.
                if (index != selectedIndex) {
                    if (!saving) {
                        saving = true;
                        if (mode == 0) {
                            SaveConfigTask task = new SaveConfigTask();
                            // The index is stored before execution because only the value and the
                            // type travel as params, and onPostExecute needs the row.
                            task.index = index;
                            task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, values[index], confConfigType);
                        } else {
                            // Mode 1 sends the chosen name under advance_hours; the callback acts
                            // only when the result reports success.
                            ContentValues value = new ContentValues();
                            value.put("advance_hours", names[index]);
                            new UpdateSettingTask(0, returnMessage -> {
                                ReturnMessage rm = (ReturnMessage) returnMessage;
                                if (rm.isSuccess()) {
                                    selectedIndex = index;
                                    Intent intent = new Intent();
                                    intent.putExtra("extra_setting_participant_join_time",
                                            names[index]);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }) {
                                @Override
                                protected void onPostExecute(ReturnMessage data) {
                                    // The callback hears only of success, so a failure frees the
                                    // screen for another tap here.
                                    saving = false;
                                    super.onPostExecute(data);
                                }
                            }.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, value);
                        }
                    }
                }
            }
        });
    }

    class ViewHolder {
        TextView titleText;

        ImageView checkIcon;
    }

    /**
     * params[0] is the value and params[1] is the setting type. Fewer than two params returns a
     * default ReturnMessage without calling the server.
     */
    class SaveConfigTask extends AsyncTask<Integer, Void, ReturnMessage> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes these writes
         * visible on the main thread.
         */
        private int type;

        private int value;

        private int index;

        @Override
        protected ReturnMessage doInBackground(Integer... params) {
            if (params.length < 2) {
                return new ReturnMessage();
            }
            value = params[0];

            type = params[1];

            // Blocking server call on the background thread; the value is stored locally only if
            // the server accepts it.
            ReturnMessage result = UcApi.getInstance().updateConfAlertTime(value, type);

            if (result.isSuccess()) {
                ContentValues context = new ContentValues();
                // Type 1 is stored as alert_interval_time, and any other type as meeting_duration.
                if (type == 1) {
                    context.put("alert_interval_time", value);
                } else {
                    context.put("meeting_duration", value);
                }
                SessionManager2.getInstance().saveConfig(context);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ReturnMessage rm) {
            // Cleared before the outcome is checked, so a failed save lets the user try again.
            saving = false;
            if (rm.isSuccess()) {
                selectedIndex = index;
                adapter.notifyDataSetChanged();
                // Also updates the cached UserConfig when one exists, with the same
                // type-1-versus-other split as the stored value.
                UserInfo info = SessionManager3.getInstance().getUserInfo();
                if (info != null) {
                    UserConfig config = info.config;
                    if (config != null) {
                        if (type == 1) {
                            config.calendarAlarmSecond = value;
                        } else {
                            config.meetingDuration = value;
                        }
                    }
                }
                // The caller gets back both the value and its type, so one result handler can
                // serve both numeric settings.
                Intent data = new Intent();
                data.putExtra("extra_data", value);
                data.putExtra("extra_conf_properties_type", type);
                setResult(RESULT_OK, data);
                finish();
            } else {
                // On failure the screen shows a message and stays open with the old selection.
                DialogUtil2.showMessage(getString(R.string.common_operate_failure_msg),
                    ConfAlertActivity.this, true);
            }
        }

        @Override
        protected void onPreExecute() {
            // do nothing
        }

    }

    /**
     * Supplies the labels for the type; getItem and getItemId carry no data, so the click listener
     * works by position only. An unknown type leaves items null and the list empty.
     */
    class OptionAdapter extends BaseAdapter {
        String[] items;

        public OptionAdapter(int type) {
            if (type == 1) {
                items = getResources().getStringArray(R.array.conf_alert);
            } else if (type == 2) {
                items = getResources().getStringArray(R.array.meeting_duration_des);
            } else if (type == 3) {
                items = getResources().getStringArray(R.array.participant_join_des);
            }

        }

        @Override
        public int getCount() {
            return items != null ? items.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row only when there is no view to recycle, and caches the row's children
            // in a ViewHolder tag.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.uc_setting_conf_alert_item, null);
                holder = new ViewHolder();
                holder.titleText = (TextView) view.findViewById(R.id.title);
                holder.checkIcon = (ImageView) view.findViewById(R.id.imageview);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.titleText.setText(items[i]);
            // Only the selected row shows the check icon; notifyDataSetChanged after a successful
            // save redraws the rows.
            if (i == selectedIndex) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            return view;
        }
    }

}
