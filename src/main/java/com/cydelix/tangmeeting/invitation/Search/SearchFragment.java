/*
 * Shows the search screen. The user submits a keyword with the keyboard's search action, the
 * presenter answers through showDatas, and SearchAdapter lists the results. Tapping a row adds or
 * removes that contact in the shared ContactCollection singleton. After each change the horizontal
 * strip of selected avatars is rebuilt from that collection, and tapping an avatar removes its
 * contact. The invitation button compares the selection count with LoginContext's PSTN limit
 * before it returns RESULT_OK to the caller. The view is built once and reused, and initData must
 * run in onCreate first because the adapter is built over mDatas.
 */
package com.cydelix.tangmeeting.invitation.Search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.core.base.BaseFragment;
import com.cydelix.core.base.IPresenter;
import com.cydelix.db.bean.BeanContact;
import com.cydelix.net.http.resp.bean.ContactData;
import com.cydelix.reference.util.StringUtils;
import com.cydelix.tangmeeting.OnRecyclerViewItemClickAdapter;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.ClearEditText;
import com.cydelix.tangmeeting.invitation.ContactCollection.BeanCollection;
import com.cydelix.tangmeeting.invitation.ContactCollection.ContactCollection;
import com.cydelix.tangmeeting.invitation.Util.ThemeUtil;
import com.cydelix.tangmeeting.state.LoginContext;
import com.cydelix.tangmeeting.util.DisplayUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchFragment extends BaseFragment implements TextView.OnEditorActionListener, SearchContract.View {

    ClearEditText et_search;
    TextView btn_invitation;

    /**
     * Stays null until setPresenter is called; onEditorAction uses it without a null check.
     */
    private SearchContract.Presenter mPresenter = null;
    /**
     * Cached after the first inflation, so a recreated view hierarchy reuses the same views,
     * adapter and listeners.
     */
    private View mView = null;

    private RecyclerView list = null;
    private HorizontalScrollView scroll = null;
    private LinearLayout ll_selected = null;

    /**
     * Starts as an empty list in initData; showDatas later replaces the reference.
     */
    private List<BeanSearchItem> mDatas = null;
    private SearchAdapter mAdapter = null;
    private TextView emptyResultTv;

    /**
     * Always sets an empty Bundle, so getArguments in setViewsValue is not null even when the
     * activity adds no isInvite value.
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView so that mDatas exists for the adapter and mInflater, which
        // onCreateView uses instead of its inflater parameter, is set.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = mInflater.inflate(R.layout.gnet_fragment_invitation_search, container, false);
            // The order matters: setViewsValue needs the views found by getViews, and setListeners
            // needs the mAdapter created in setViewsValue.
            getViews();
            setViewsValue();
            setListeners();
        }
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        // getActivity is non-null here because initData is called from onCreate, after the
        // fragment is attached.
        mInflater = getActivity().getLayoutInflater();
    }

    @Override
    protected void getViews() {
        et_search = (ClearEditText) mView.findViewById(R.id.et_search);
        list = (RecyclerView) mView.findViewById(R.id.list);
        scroll = (HorizontalScrollView) mView.findViewById(R.id.scroll);
        ll_selected = (LinearLayout) mView.findViewById(R.id.ll_selected);
        btn_invitation = (TextView) mView.findViewById(R.id.btn_invitation);
        emptyResultTv = (TextView) mView.findViewById(R.id.id_invitation_search_tv);
    }

    @Override
    protected void setViewsValue() {
        list.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mLayoutManager);
        mAdapter = new SearchAdapter(getActivity(), mDatas);
        list.setAdapter(mAdapter);
        Bundle bundle = getArguments();
        // A missing isInvite value gives false, which puts the adapter in non-invitation mode:
        // checkmarks hidden and contacts without a phone dimmed.
        mAdapter.init(bundle.getBoolean("isInvite", false));
        // Draws contacts already held by the singleton, so the strip shows a selection made before
        // this screen opened.
        reDrawSelected(true);

        et_search.requestFocus();
        // After a 500 ms delay, asks for the keyboard for the focused search field.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                showInputMethodPanel();
            }
        }, 500);
    }

    @Override
    protected void setListeners() {
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(this);

        btn_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Blocks with an alert when the number of selected contacts is over the PSTN
                // limit. For example, with a limit of 10, eleven contacts show the alert and ten
                // continue. The tracking call runs on both paths.
                if(ContactCollection.getInstance().getContacts().size() > LoginContext.getInstance().getConfscalePSTN()){
                    ThemeUtil.showAlertDialog(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent();
                // Tells the result handler that the selection was confirmed from the search
                // screen. The contacts themselves stay in the ContactCollection singleton.
                intent.putExtra("action","search");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //收藏联系人
        mAdapter.setOnItemViewClickListener(new OnRecyclerViewItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                ContactData contactData = null;
                BeanSearchItem beanSearchItem = (BeanSearchItem) mAdapter.getItemAtPosition(position);
                // A type 1 BeanContact becomes a ContactData with the same fields the adapter uses
                // for its check. Any other type leaves contactData null.
                if (beanSearchItem.getType() == 1) {
                    BeanContact contact = beanSearchItem.getContact();
                    contactData = new ContactData(contact.getUserId(), contact.getName(), contact.getPhone(), contact.getEmail(), contact.getAvatar(), "", contact.getCompany());
                } else if (beanSearchItem.getType() == 2) {
                    contactData = beanSearchItem.getContactData();
                }


                BeanCollection beanCollection = new BeanCollection(contactData);
                // Toggles membership: a selected contact is removed and an unselected one is
                // added.
                if (ContactCollection.getInstance().haveContact(beanCollection)) {
                    ContactCollection.getInstance().removeContact(beanCollection);
                } else {
                    ContactCollection.getInstance().addContact(beanCollection);
                }
                // Redraws only the tapped row's checkmark, then rebuilds the strip and scrolls it
                // to the newest avatar.
                mAdapter.notifyItemChanged(position);
                reDrawSelected(true);
            }
        });

        mView.findViewById(R.id.id_address_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closes without setting a result, unlike the invitation button.
                getActivity().finish();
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

    @Override
    public void showDatas(List<BeanSearchItem> datas) {
        mDatas = datas;
        // An empty result shows the empty message and hides the list. The adapter is not updated
        // in that case, so it keeps the previous rows while they are hidden. datas must not be
        // null.
        if(mDatas.size() <= 0){
            emptyResultTv.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }else{
            emptyResultTv.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            mAdapter.updateListView(mDatas);
        }
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Rebuilds the whole strip on every call. Each selected contact gets a 35 dp square TextView
     * with a 5 dp left margin, showing the first character of its name and tagged with its
     * BeanCollection. A blank name leaves both the text and the avatar unset.
     */
    public void reDrawSelected(boolean isScroll) {
        ll_selected.removeAllViews();

        List<BeanCollection> beans = ContactCollection.getInstance().getContacts();
        for (BeanCollection selServer : beans) {
            TextView v = new TextView(getActivity());
            v.setGravity(Gravity.CENTER);
            v.setTag(selServer);
            v.setTextColor(Color.WHITE);
            v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            String name = selServer.getName();
            if (StringUtils.isNotBlank(name)) {
                String head = StringUtils.substring(name, 0, 1);
                v.setText(head);
                ThemeUtil.setHeadImage(selServer.getAvatar(), v);
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View paramView) {
                    // The tag holds the contact to remove. The adapter is fully refreshed because
                    // the matching row's position is not known here, and the strip is redrawn
                    // without scrolling.
                    Object Tag = paramView.getTag();
                    if (Tag instanceof BeanCollection) {
                        ContactCollection.getInstance().removeContact((BeanCollection) Tag);
                        reDrawSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
                }
            });

            LinearLayout.LayoutParams q = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getActivity(), 35), DisplayUtil.dip2px(getActivity(), 35));
            q.setMargins(DisplayUtil.dip2px(getActivity(), 5), 0, 0, 0);
            ll_selected.addView(v, q);
        }
        // Called after every rebuild so ThemeUtil can update btn_invitation for the new selection.
        ThemeUtil.controlInvitation(btn_invitation);

        // Scrolling happens only when a contact was added or the screen is first drawn, not when
        // an avatar is removed.
        if (isScroll) {
            ThemeUtil.scrollToBottom(scroll, ll_selected);
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action sends the text to the presenter. True is returned for every
        // action, so the event is always consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mPresenter.searchKeyWord(et_search.getText().toString());
        }
        return true;
    }

    @Override
    protected int getMode() {
        return 2;
    }

}
