/*
 * Searches contacts by keyword and lets the user toggle results in and out of the shared
 * ContactCollection selection, then returns to the calling page. Pressing the keyboard's search
 * action hands the typed text to the presenter, which answers through showDatas. Tapping a result
 * builds a BeanCollection from it, flips its membership in ContactCollection and posts
 * InvitationCountEvent, which reaches renderCount here and in every other registered page.
 * renderCount keeps limitCount as the configured PSTN cap minus selected and already joined users.
 * The invite button and a confirmed return from AllSelectedContactsActivity both go through
 * setResultAndQuit, which finishes with action "search" only when limitCount is not negative.
 */
package com.cydelix.tangmeeting.invitation.newsearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.core.base.IPresenter;
import com.cydelix.db.bean.BeanContact;
import com.cydelix.net.http.resp.bean.ContactData;
import com.cydelix.reference.util.StringUtils;
import com.cydelix.tangmeeting.OnRecyclerViewItemClickAdapter;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.ClearEditText;
import com.cydelix.tangmeeting.invitation.ContactCollection.BeanCollection;
import com.cydelix.tangmeeting.invitation.ContactCollection.ContactCollection;
import com.cydelix.tangmeeting.invitation.InvitationFragment;
import com.cydelix.tangmeeting.invitation.Search.BeanSearchItem;
import com.cydelix.tangmeeting.invitation.Search.SearchAdapter;
import com.cydelix.tangmeeting.invitation.selected.AllSelectedContactsActivity;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.InvitationCountEvent;
import com.cydelix.tangmeeting.state.LimitCountContext;
import com.cydelix.tangmeeting.state.LoginContext;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view half of InvitationSearchContract; the presenter created in initData can be
 * replaced through setPresenter.
 */
public class InvitationSearchActivity extends BaseToolbarActivity implements TextView.OnEditorActionListener, InvitationSearchContract.View {

    /**
     * Built in initData before setListeners runs, so the editor action that calls searchKeyWord
     * finds it already set.
     */
    private InvitationSearchContract.Presenter mPresenter = null;

    private ClearEditText et_search;
    private RecyclerView list = null;

    /**
     * Starts as an empty list handed to the adapter; showDatas later points this field at the
     * presenter's list and passes that to the adapter.
     */
    private List<BeanSearchItem> mDatas = null;
    private SearchAdapter mAdapter = null;

    /**
     * Remaining PSTN invite slots, recomputed by renderCount; a negative value means the selection
     * plus joined users exceeds the cap, for example cap 10, 3 joined and 8 selected gives 10 - 11
     * = -1.
     */
    private int limitCount;

    private TextView emptyResultTv;
    private TextView btnInvitation;
    private TextView showCountTv;

    /**
     * The four steps depend on this order: initData creates mDatas and the presenter, getViews
     * binds the views, setViewsValue builds mAdapter from mDatas and calls renderCount, and
     * setListeners attaches to mAdapter, which is still null before setViewsValue.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        getViews();
        setViewsValue();
        setListeners();
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_activity_new_invitation_search;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected int getMode() {
        return 2;
    }

    protected void initData() {
        mDatas = new ArrayList<>();
        mPresenter = new InvitationSearchPresenter(this, this);

        // Paired with the unregister in onDestroy; until then the two subscriber methods below
        // receive count and meeting-end events on the main thread.
        EventBus.getDefault().register(this);
    }

    protected void getViews() {
        et_search = (ClearEditText) findViewById(R.id.et_search);
        list = (RecyclerView) findViewById(R.id.list);
        emptyResultTv = (TextView) findViewById(R.id.id_invitation_search_tv);
        btnInvitation = (TextView) findViewById(R.id.id_invitation_count_choose_tv);
        showCountTv = (TextView) findViewById(R.id.id_invitation_count_show_tv);
    }

    protected void setViewsValue() {
        // 初始化列表并弹出键盘

        list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        mAdapter = new SearchAdapter(this, mDatas);
        list.setAdapter(mAdapter);
        et_search.requestFocus();
        // Opens the keyboard 500 ms later from a Timer task, after the search field has been given
        // focus above.
        new Timer().schedule(new TimerTask() {
            public void run() {
                showInputMethodPanel();
            }
        }, 500);

        // Fills the count label, invite button state and limitCount before any tap, so the page
        // opens with the current totals.
        renderCount();
    }

    protected void setListeners() {
        // 监听搜索框输入完成事件
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // With the search IME action set above, the keyboard shows a search key whose action
        // arrives in onEditorAction.
        et_search.setOnEditorActionListener(this);

        // 邀请
        btnInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setResultAndQuit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // item点击选中事件
        mAdapter.setOnItemViewClickListener(new OnRecyclerViewItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);

                // A type 1 result holds a local BeanContact, converted field by field into
                // ContactData with an empty string as the sixth argument; a type 2 result already
                // carries ContactData; any other type leaves contactData null.
                BeanSearchItem item = (BeanSearchItem) mAdapter.getItemAtPosition(position);

                ContactData contactData = null;
                if (item.getType() == 1) {
                    BeanContact contact = item.getContact();
                    contactData = new ContactData(
                            contact.getUserId(),
                            contact.getName(),
                            contact.getPhone(),
                            contact.getEmail(),
                            contact.getAvatar(),
                            "",
                            contact.getCompany()
                    );
                } else if (item.getType() == 2) {
                    contactData = item.getContactData();
                }
                // 选中或取消选中联系人
                BeanCollection beanCollection = new BeanCollection(contactData);
                if (ContactCollection.getInstance().haveContact(beanCollection)) {
                    ContactCollection.getInstance().removeContact(beanCollection);
                } else {
                    ContactCollection.getInstance().addContact(beanCollection);
                }
                // Only the tapped row is rebound, so its selected state follows the toggle without
                // redrawing the whole list.
                mAdapter.notifyItemChanged(position);

                // 刷新已邀请人员的数量统计
                EventBus.getDefault().post(new InvitationCountEvent());
            }
        });

        // 关闭搜索页面
        findViewById(R.id.id_address_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                InvitationSearchActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        showCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The full list opens only when ContactCollection holds at least one contact;
                // request code 1 is the one onActivityResult checks.
                if (ContactCollection.getInstance().getContacts().size() > 0) {
                    Intent intent = new Intent(InvitationSearchActivity.this, AllSelectedContactsActivity.class);
                    startActivityForResult(intent, 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showQsDialog() {
        showDialog();
    }

    @Override
    public void cancelQsDialog() {
        cancelDialog();
    }

    /**
     * Empty results show the empty-result text and hide the list without updating the adapter, so
     * it keeps the previous rows while hidden; otherwise the list is shown and the adapter
     * receives the new list.
     */
    @Override
    public void showDatas(List<BeanSearchItem> datas) {
        mDatas = datas;
        if (mDatas.size() <= 0) {
            emptyResultTv.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            return;
        }

        emptyResultTv.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        mAdapter.updateListView(mDatas);
    }

    @Override
    public void renderCount() {
        // The button is enabled only while the invitation set is nonempty.
        int invitationContractSetCount = ContactCollection.getInstance().getInvitationContractSet().size();
        btnInvitation.setEnabled(invitationContractSetCount > 0);

        // Example: 4 selected plus 2 joined with a cap of 10 shows "6/10" and leaves limitCount at
        // 4.
        int limitedCountTemp = invitationContractSetCount + InvitationFragment.joinUserCount;
        showCountTv.setText(String.valueOf(limitedCountTemp + "/" + LoginContext.getInstance().getConfscalePSTN()));
        // 剩余可邀请人数
        limitCount = LoginContext.getInstance().getConfscalePSTN() - limitedCountTemp;
    }

    @Override
    public void setPresenter(InvitationSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Any InvitationCountEvent, including the one this page posts after a tap, triggers a recount
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInvitationCount(InvitationCountEvent event) {
        if (event != null) {
            renderCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMeeting(FinishMeetingEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * Only RESULT_OK for request 1 with action "all_selected_contacts" closes this page too, and
     * that path still goes through the cap check in setResultAndQuit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (1 == requestCode) {
                if (data != null) {
                    if (data.hasExtra("action") && StringUtils.equals(data.getStringExtra("action"), "all_selected_contacts")) {
                        setResultAndQuit();
                    }
                }
            }
        }
    }

    private void setResultAndQuit() {

        // A negative remaining count blocks the return: the cap dialog is shown and the page stays
        // open.
        if (limitCount < 0) {
            LimitCountContext.getInstance().showMaxInvitePSTNDialog(this);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("action", "search");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The field text is passed as it stands, empty text included; returning true below
            // consumes every editor action, search or not.
            mPresenter.searchKeyWord(et_search.getText().toString());
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 关闭键盘
        hideInputMethodPanel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, matching the single register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // Every finish path, whether by button, result or event, applies the gnet_no_anim and
        // gnet_out_from_bottom transition.
        super.finish();
        overridePendingTransition(R.anim.gnet_no_anim, R.anim.gnet_out_from_bottom);
    }
}
