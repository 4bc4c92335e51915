/*
 * Binds a device Exchange-type account to the user's conference calendar, or removes that binding.
 * The screen has three states held in state: 1 is the unbound intro, 2 shows the bound account
 * with an unbind row, and 3 lists matching AccountManager accounts. initData chooses 1 or 2 from
 * the bind info stored in SessionManager3, and the title bar's right button moves from 1 to 3.
 * AccountBindTask calls ConferenceApiClient on a background thread. On the UI thread it then
 * stores the new bind info, resets the calendar id and starts CalendarSyncTask. The accounts list
 * is shared by setState, the adapter and the bind task, which all address it by index.
 */
package com.sellelor.uc.activity.settings;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.settings.CalendarEventInfo;
import com.sellelor.uc.biz.settings.CalendarSyncTask;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日历绑定
 */
public class CalendarSyncActivity extends BaseActivity implements View.OnClickListener
{
    private TitleBar titleBar;
    private PullToRefreshListView accountListView;
    private TextView accountNameText, accountMsgText, bindText;
    private View bindView;
    private View state1View, state2View, state3View;
    /**
     * Stays 0 until initData sets it to 1 or 2. onResume reapplies it.
     */
    private int state = 0;
    /**
     * True only between onCreate and the first onResume, so the state set in initData is not
     * applied twice.
     */
    private boolean created = false;
    Context context;
    Dialog dialog;
    /**
     * Holds only the accounts whose type passed the filter in setState(3). Adapter rows and bind
     * tasks refer to it by position.
     */
    List<Account> accounts = new ArrayList<Account>();
    CalendarSyncActivity.AccountAdapter accountAdapter;

    /**
     * 设置不同的状态
     */
    private void setState(int index)
    {
        LogUtil.info("CalendarSettingActivity", "index is: " + index);
        state = index;
        // All three views are hidden first, so states 1 to 3 show exactly one view and any other
        // value shows none.
        state1View.setVisibility(View.GONE);
        state2View.setVisibility(View.GONE);
        state3View.setVisibility(View.GONE);
        if (state == 1)
        {
            titleBar.setTitle(R.string.setting_base_calendar_setting);
            state1View.setVisibility(View.VISIBLE);
        }
        else if (state == 2)
        {
            CalendarEventInfo eventInfo = SessionManager3.getInstance().getCalendarBindInfo();
            // The name and message are filled only when the stored info is bound. Otherwise the
            // texts keep whatever they held before.
            if (eventInfo != null && eventInfo.isBoundToLocal())
            {
                accountNameText.setText(eventInfo.getTitle());
                accountMsgText.setText(getText(eventInfo.getBindLabelRes()));
                accountMsgText.setVisibility(View.VISIBLE);
            }
            titleBar.setTitle(R.string.setting_base_calendar_setting_exhange_account);
            state2View.setVisibility(View.VISIBLE);

        }
        else if (state == 3)
        {
            titleBar.setTitle(R.string.setting_base_calendar_setting_exhange_account);
            state3View.setVisibility(View.VISIBLE);
            // The list is rebuilt each time state 3 is entered, including from onResume, so
            // accounts added in system settings show up on return.
            Account[] accountArr = AccountManager.get(this).getAccounts();
            accounts.clear();
            for (Account account : accountArr)
            {
                // A null entry ends the method at once. The list keeps only the accounts added so
                // far, and neither the adapter nor the dialog is updated.
                if (account == null)
                {
                    LogUtil.error("CalendarSettingActivity", "account is null");
                    return;
                }
                /** 手机原有的邮箱 **/
                LogUtil.info("CalendarSettingActivity", "account type: " + account.type + ", name: "
                        + account.name);
                /** 邮箱:com.android.exchange gmail：com.google.android.gm.exchange 三星：com.samsung.android.exchange HTC：com.htc.android.mail.eas **/
                if ("com.android.exchange".equals(account.type) || "com.google.android.gm.exchange".equals(account.type) || "com.samsung.android.exchange".equals(account.type)
                        || "com.htc.android.mail.eas".equals(account.type))
                {
                    LogUtil.info("CalendarSettingActivity", "add account: " + account.type + ", name: "
                            + account.name);
                    accounts.add(account);
                }
            }
            // The adapter is created and attached once, then reused; notifyDataSetChanged redraws
            // it from the refreshed list.
            if (accounts.size() > 0)
            {
                if (accountAdapter == null)
                {
                    accountAdapter = new AccountAdapter(this);
                    accountListView.setAdapter(accountAdapter);
                }
                accountAdapter.notifyDataSetChanged();
            }
            else
            {
                // With no matching account, a confirm dialog opens. Its buttons are handled by
                // SetAccountListener and FinishActivityListener.
                showDialog();
            }
        }
    }

    /**
     * 关闭对话框
     */
    private void dismissDialog()
    {
        // Does nothing when no dialog was created or the dialog is already closed.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    /**
     * 初始化数据
     */
    private void initData()
    {
        CalendarEventInfo eventInfo = SessionManager3.getInstance().getCalendarBindInfo();
        if (eventInfo != null && eventInfo.isBoundToLocal())
        {
            setState(2);
        }
        else
        {
            setState(1);
        }
    }

    private void initView()
    {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTvRight(R.string.menu_next, this);
        accountListView = (PullToRefreshListView) findViewById(R.id.list_view);

        // The included bind row shows the bound account in state 2. Its action text is set to the
        // unbind label, and clicking bindView starts an unbind.
        View inflater = findViewById(R.id.bind_layout);
        accountNameText = (TextView) inflater.findViewById(R.id.title_tv);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) accountNameText.getLayoutParams();
        // The title sits at the bottom with 10 dp of bottom padding, so it lines up with the
        // message below it.
        params.gravity = Gravity.BOTTOM;
        accountNameText.setLayoutParams(params);
        accountNameText.setPadding(accountNameText.getPaddingLeft(), accountNameText.getPaddingTop(), accountNameText.getPaddingRight(), DensityUtil2.dpToPx(10));
        accountMsgText = (TextView) inflater.findViewById(R.id.msg_tv);
        bindText = (TextView) inflater.findViewById(R.id.bind_tv);
        bindText.setText(getText(R.string.setting_base_calendar_setting_unbind));
        bindView = inflater.findViewById(R.id.bind_view);
        bindView.setOnClickListener(this);
        state1View = findViewById(R.id.state_1_view);
        state2View = findViewById(R.id.state_2_view);
        state3View = findViewById(R.id.state_3_view);
    }

    /**
     * 弹出对话框
     */
    private void showDialog()
    {
        // Any earlier dialog is closed first, so the dialog field only ever holds the one on
        // screen.
        dismissDialog();
        this.dialog =
                DialogUtil2.showConfirmDialog("", getString(R.string.setting_base_calendar_setting_unfind_exchange), getString(R.string.setting_base_calendar_setting_set_account),
                        getString(R.string.setting_base_calendar_setting_cancel_set), context, new SetAccountListener(this), new FinishActivityListener(this), false);
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        int viewId = v.getId();
        if (viewId == R.id.bind_view)
        {
            LogUtil.info("CalendarSettingActivity", "unbind click");
            // The one-argument constructor is used, so accountIndex stays 0; the unbind path never
            // reads it.
            new AccountBindTask("unbind").execute();
        }
        else if (viewId == R.id.tv_right)
        {
            // The next button only acts in state 1 and leads to the account list.
            if (state == 1)
            {
                setState(3);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Binds or unbinds on a background thread. Results are applied in onPostExecute on the UI
     * thread. Only "bind" and "unbind" do anything; any other action returns the default
     * ReturnMessage.
     */
    class AccountBindTask extends AsyncTask<String, String, ReturnMessage>{
        private String action;
        /**
         * Position in accounts, read on the background thread when action is "bind".
         */
        private int accountIndex;
        /**
         * Copied from the stored syncTime during an unbind, then passed to CalendarSyncTask after
         * a successful unbind.
         */
        private long unbindDuration = 0;

        public AccountBindTask(int index, String action)
        {
            this.accountIndex = index;
            this.action = action;
        }

        public AccountBindTask(String action)
        {
            this.action = action;
        }

        @Override
        protected ReturnMessage doInBackground(String... params)
        {
            ReturnMessage ret = new ReturnMessage();
            if (action == null)
            {
                return ret;
            }
            UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
            if (action.equals("bind"))
            {

                // The index must still be valid for accounts when doInBackground runs, because the
                // list is read from this thread.
                Account account = accounts.get(accountIndex);
                // Without a user the default ReturnMessage is returned and onPostExecute reports
                // failure only if it is not a success.
                if (userInfo != null)
                {
                    JSONObject obj = new JSONObject();
                    try
                    {
                        obj.put("title", account.name);
                        obj.put("sourceId", account.type);
                        obj.put("calendarId", "-1");
                    }
                    catch (JSONException e)
                    {
                        // A JSON error is only printed; the request still goes out with whatever
                        // fields were set.
                        e.printStackTrace();
                    }
                    // On success a bound CalendarEventInfo is built, with the user id as
                    // calendarId, the client id as accountId and the same JSON as eventJson. It
                    // reaches onPostExecute through ret.body.
                    ret = ConferenceApiClient.getInstance().setExchangeBindingInfo(true, userInfo.userID, userInfo.loginSessionId, obj.toString(), DeviceInfoUtil.getClientId());
                    if (ret != null && ret.isSuccess())
                    {
                        CalendarEventInfo eventInfo = new CalendarEventInfo(true);
                        eventInfo.calendarId = userInfo.userID;
                        eventInfo.accountId = DeviceInfoUtil.getClientId();
                        eventInfo.eventJson = obj.toString();
                        ret.body = eventInfo;
                    }
                }
            }
            else if (action.equals("unbind"))
            {
                if (userInfo != null)
                {
                    CalendarEventInfo eventInfo = SessionManager3.getInstance().getCalendarBindInfo();
                    // Without stored bound info, the default ReturnMessage is returned and no
                    // request is made.
                    if (eventInfo != null && eventInfo.isBoundToLocal())
                    {
                        unbindDuration = eventInfo.syncTime;
                        // Sends back the stored eventJson and accountId, the values a successful
                        // bind saved.
                        ret =
                                ConferenceApiClient.getInstance().setExchangeBindingInfo(false, userInfo.userID, userInfo.loginSessionId, eventInfo.eventJson, eventInfo.accountId);
                    }
                }

            }
            return ret;
        }

        @Override
        protected void onPostExecute(ReturnMessage result)
        {
            if (action == null)
            {
                return;
            }
            if (action.equals("bind"))
            {
                // Requires body, which doInBackground sets only on a successful bind. Any other
                // outcome shows the failure toast.
                if (result != null && result.isSuccess() && result.body != null)
                {
                    CalendarEventInfo eventInfo = (CalendarEventInfo) result.body;
                    /** 存储到本地 **/
                    SessionManager3.getInstance().setCalendarBindInfo(eventInfo);
                    LogUtil.info("CalendarSettingActivity", "bind ConfCalendarMgr.bindInfo "
                            + SessionManager3.getInstance().getCalendarBindInfo());
                    // The order matters: the info is stored first, then initCalendarId runs, then
                    // setState(2) reads the stored info back to fill the bound row.
                    CalendarSync.initCalendarId();
                    setState(2);
                    /** 同步与邮件 **/
                    new CalendarSyncTask().execute(CalendarSyncTask.onBindAction);
                }
                else
                {
                    Toast.makeText(
                            MyApplication.getAppContext(),
                            MyApplication.getAppContext().getText(
                                    R.string.common_operate_failure_msg), Toast.LENGTH_SHORT)
                            .show();
                }
            }
            else if (action.equals("unbind"))
            {
                // A failed unbind leaves the screen unchanged and shows no message.
                if (result != null && result.isSuccess())
                {

                    ((Activity) context).finish();
                    /** 清除本地存储 **/
                    LogUtil.info("CalendarSettingActivity", "unbind ConfCalendarMgr.bindInfo ");
                    // finish() was already called, but the rest of this callback still runs. An
                    // unbound CalendarEventInfo replaces the stored one before the calendar id is
                    // reset and the sync task starts.
                    CalendarEventInfo eventInfo = new CalendarEventInfo(false);
                    SessionManager3.getInstance().setCalendarBindInfo(eventInfo);
                    CalendarSync.initCalendarId();
                    /** 同步与邮件 **/
                    new CalendarSyncTask(unbindDuration).execute(CalendarSyncTask.onUnbindAction);
                }
            }
        }

    }

    public class AccountAdapter extends BaseAdapter{
        final CalendarSyncActivity activity = CalendarSyncActivity.this;

        private Context context = null;

        public class ViewHolder
        {
            public ImageView icon;
            public TextView titleText, msgText;
            public View bindView;
        }

        public AccountAdapter(Context context)
        {
            this.context = context;
        }

        @Override
        public int getCount()
        {
            // Every row comes straight from accounts, so getItem and getItemId are not used to
            // find the account.
            return accounts.size();
        }

        @Override
        public Object getItem(int arg0)
        {
            return null;
        }

        @Override
        public long getItemId(int arg0)
        {
            return 0;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup arg2)
        {
            ViewHolder holder = null;
            final Account account = accounts.get(index);
            // Standard view holder recycling: child views are found once per inflated row and kept
            // in its tag.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(context).inflate(R.layout.calendar_bind_item, null);
                holder = new ViewHolder();
                holder.bindView = convertView.findViewById(R.id.bind_view);
                holder.titleText = (TextView) convertView.findViewById(R.id.title_tv);
                holder.msgText = (TextView) convertView.findViewById(R.id.msg_tv);
                holder.icon = (ImageView) convertView.findViewById(R.id.bind_icon);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.icon.setImageResource(R.drawable.bind_exchange);
            holder.msgText.setVisibility(View.GONE);
            holder.titleText.setText(account.name);
            // A new listener is set on every bind with the current index, so a recycled row always
            // acts on the account it now shows.
            holder.bindView.setOnClickListener(new BindClickListener(this, index));
            return convertView;
        }

    }

    /**
     * @see com.sellelor.uc.activity.BaseActivity#onCreate(android.os.Bundle)
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_calendar_setting);
        context = this;
        initView();
        initData();
        /** 标识本方法中的setState方法不会重复 **/
        created = true;
    }

    /**
     * @see com.sellelor.uc.activity.BaseActivity#onDestroy()
     */
    @Override
    protected void onDestroy()
    {
        LogUtil.info("CalendarSettingActivity", "onDestroy");
        super.onDestroy();
    }

    /**
     * @see com.sellelor.uc.activity.BaseActivity#onPause()
     */
    @Override
    protected void onPause()
    {
        LogUtil.info("CalendarSettingActivity", "onPause");
        // The dialog is closed on pause. If state 3 still has no accounts on resume, setState(3)
        // shows it again.
        dismissDialog();
        super.onPause();
    }

    /**
     * @see com.sellelor.uc.activity.BaseActivity#onResume()
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        /** 根据上次存储的值来重新赋值状态 ***/
        if (created)
        {
            // Skips the first resume after onCreate, since initData has just applied the state.
            // Later resumes reapply it; for example, state 3 scans the accounts again.
            created = false;
        }
        else
        {
            setState(state);
        }

    }
}
