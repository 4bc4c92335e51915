/*
 * Runs a meeting's chat screen: it builds the message list, the input bar, a marketing header and
 * an account-registration tip once, then passes paging and sending to a ChatContract.Presenter,
 * which calls back into the view methods here. Messages reach ChatListAdapter through
 * initChatListView, loadMoreChat and appendChatListView. Each scroll or data change refreshes the
 * sticky date bar from the first visible message. Whether the input bar can be used is recomputed
 * from intent extras and from role and big-conference events, and a meeting master is always
 * allowed to send. setPresenter must run before the view is created, because onCreateView and
 * setAllowChatStatus both use mPresenter.
 */
package com.cydelix.tangmeeting.chat;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydelix.TangSdkApp;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.core.base.BaseFragment;
import com.cydelix.core.base.IPresenter;
import com.cydelix.db.bean.BeanChatMessage;
import com.cydelix.http.biz.resp.SecondaryDataResp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.chat.widget.CommonDateLineText;
import com.cydelix.tangmeeting.components.AppBar;
import com.cydelix.tangmeeting.market.EmptyMarketActivity;
import com.cydelix.tangmeeting.market.MarketMessage;
import com.cydelix.tangmeeting.meeting.MeetingContext;
import com.cydelix.tangmeeting.rxbus.event.AccountApplyTipCloseEvent;
import com.cydelix.tangmeeting.rxbus.event.BigConfEvent;
import com.cydelix.tangmeeting.rxbus.event.UserRemovedEvent;
import com.cydelix.tangmeeting.rxbus.event.UserRoleEvent;
import com.cydelix.tangmeeting.survey.SurveyService;
import com.cydelix.tangmeeting.util.CommonUtil;
import com.cydelix.tangmeeting.util.SharedUtils;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URLDecoder;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.c;
import org.greenrobot.eventbus.l;

public class ChatFragment extends BaseFragment implements View.OnClickListener, ChatContract.View, OnMessageSendListener {
    /**
     * Used as the page size both for the first load and for each pull-to-refresh load of older
     * messages.
     */
    public static final int LIMIT = 10;//最多一次显示多少条数据
    private AppBar mAppBar;
    private ChatListAdapter mAdapter;
    private RecyclerView chat_room_list_view;
    private LinearLayoutManager mListViewLayoutManager;
    private ChatActionBar chat_action_bar;
    private CommonDateLineText dateLineBar;
    private ChatContract.Presenter mPresenter;
    /**
     * Holds the date last written to the sticky date bar, so the bar's text is reset only when the
     * first visible message has a different date.
     */
    private String mTopDateString;
    /**
     * The inflated root is cached, so later onCreateView calls reuse it instead of inflating and
     * wiring everything again.
     */
    private View mView = null;

    private SwipeRefreshLayout swipeRefreshLayout;

    private ConstraintLayout marketingCL;
    private TextView marketingTitle;
    private ImageView marketIcon;
    private ImageView marketCloseIv;
    private TextView marketingMoreTv;

    View chatBottomArea;//发送消息区域：EditText、发送Button
    FrameLayout bottomLayout;//表情区域
    private boolean allowChat;//当前用户是否允许发消息
    private boolean accountApplyTipClosed;//账号申请提示是否已关闭

    private View registeTipCloseBtn;
    private LinearLayout registTipView;

    private EditText chatEt;
    private Button chatSmileyBtn;
    private Button commonSendBtn;

    SmileyPanel smileyPanel;

    /**
     * Get an instance for this fragment class
     *
     * @return ChatFragment
     */
    public static ChatFragment newInstance() {
        // The arguments bundle stays empty; the chat flags are read from the host activity's
        // intent in initData instead.
        Bundle arguments = new Bundle();
        ChatFragment newFragment = new ChatFragment();
        newFragment.setArguments(arguments);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run here, before onCreateView, because it sets mInflater and the allowChat
        // and accountApplyTipClosed flags that getViews and setViewsValue read.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the views; later calls return the cached mView.
        if (null == mView) {
            mView = mInflater.inflate(R.layout.gnet_fragment_chat, container, false);
            getViews();
            setListeners();
            setViewsValue();
            c.a().a(this);
        }
        // Runs on every onCreateView, including when the view is cached, so the first page of
        // LIMIT messages from offset 0 is requested each time.
        mPresenter.initPage(0, LIMIT);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initData() {
        mInflater = getActivity().getLayoutInflater();
        // Both flags come from the launching activity's intent. A missing allowChat extra means
        // chatting is allowed, and a missing accountApplyTipClosed extra means the tip may still
        // be shown.
        allowChat = getActivity().getIntent().getBooleanExtra("allowChat", true);
        accountApplyTipClosed = getActivity().getIntent().getBooleanExtra("accountApplyTipClosed", false);
    }

    @Override
    protected void getViews() {
        mAppBar = (AppBar) mView.findViewById(R.id.id_chat_appbar);
        dateLineBar = (CommonDateLineText) mView.findViewById(R.id.common_time_line_view);
        chat_action_bar = (ChatActionBar) mView.findViewById(R.id.chat_action_bar);
        chat_action_bar.setActivity(getActivity());
        chat_room_list_view = (RecyclerView) mView.findViewById(R.id.chat_room_list_view);
        chatBottomArea = mView.findViewById(R.id.gnet_common_bottom_bar);
        bottomLayout = (FrameLayout) mView.findViewById(R.id.chat_bottom_panel);
        smileyPanel = (SmileyPanel) mView.findViewById(R.id.chat_smiley_panel);
        // The emoji panel starts hidden. The action bar gets both panels so that it can toggle
        // them itself.
        bottomLayout.setVisibility(View.GONE);
        chat_action_bar.setSmileyPanel(smileyPanel);
        chat_action_bar.setBottomLayout(bottomLayout);
        swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.id_chat_srl);

        marketingCL = (ConstraintLayout) mView.findViewById(R.id.marketing_header_cl);
        marketIcon = (ImageView) mView.findViewById(R.id.market_icon);
        marketingTitle = (TextView) mView.findViewById(R.id.market_title_tv);
        marketingMoreTv = (TextView) mView.findViewById(R.id.market_detail_click_tv);
        // setFlags replaces every paint flag, which is why anti-aliasing is switched back on right
        // after the underline is set.
        marketingMoreTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        marketingMoreTv.getPaint().setAntiAlias(true);
        marketCloseIv = (ImageView) mView.findViewById(R.id.market_tip_close);

        chatEt = (EditText) mView.findViewById(R.id.chat_text_tv);
        chatSmileyBtn = (Button) mView.findViewById(R.id.chat_smiley_btn);
        commonSendBtn = (Button) mView.findViewById(R.id.common_send_btn);

        registeTipCloseBtn = mView.findViewById(R.id.gnet_chat_registe_tip_close);
        registTipView = (LinearLayout) mView.findViewById(R.id.gnet_chat_registe_tip);
        ((TextView) registTipView.getChildAt(0)).setText(R.string.gnet_chat_regist_tip);
        // Also called in onResume, so the tip's visibility follows login or preference changes
        // made while the page was away.
        checkShowRegistTip();
    }

    @Override
    protected void setViewsValue() {
        // RecyclerView优化
        chat_room_list_view.setHasFixedSize(true);
        mListViewLayoutManager = new LinearLayoutManager(getActivity());
        mListViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chat_room_list_view.setLayoutManager(mListViewLayoutManager);

        mAdapter = new ChatListAdapter(getActivity());
        chat_room_list_view.setAdapter(mAdapter);

        chat_action_bar.initListener(this);
        // Needs mPresenter and the send, smiley and edit views found in getViews, so it has to
        // come after getViews.
        setAllowChatStatus(allowChat);
        setMarketingInfo();
    }

    /**
     * The header is shown only when the meeting context holds a market message; otherwise its
     * layout visibility is left unchanged. The icon and title are filled in only when that message
     * has content.
     */
    private void setMarketingInfo() {
        MarketMessage marketInfo = MeetingContext.context().getMarketMessage();
        if (null == marketInfo) return;
        marketingCL.setVisibility(View.VISIBLE);
        if (marketInfo.getContent() != null) {
            com.sellelor.a.c.a(getContext())
                    .a(marketInfo.getContent().getImgUrl())
                    .c(R.drawable.gnet_market_icon_small)
                    .a(marketIcon);
            marketingTitle.setText(marketInfo.getContent().getWords());
        }
    }

    @Override
    protected void setListeners() {
        chat_room_list_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //firstVisibleItem Index
                int firstVisibleItem = mListViewLayoutManager.findFirstVisibleItemPosition();
                // Runs on every scroll so that the sticky date follows the topmost visible
                // message.
                updateFirstItemTime(firstVisibleItem);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The offset is the current item count, so each pull asks for the LIMIT messages
                // beyond everything already loaded. The spinner is stopped in loadMoreChat.
                mPresenter.loadMore(mAdapter.getItemCount(), LIMIT);
            }
        });

        registeTipCloseBtn.setOnClickListener(this);
        registTipView.setOnClickListener(this);
        marketingMoreTv.setOnClickListener(this);
        marketCloseIv.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // One handler covers the registration tip, its close button, the marketing link and the
        // marketing close icon.
        int id = v.getId();
        if (id == R.id.gnet_chat_registe_tip_close) {
            registTipView.setVisibility(View.GONE);
            // The flag makes later checkShowRegistTip calls, including the one in onResume, return
            // early so the tip stays hidden.
            accountApplyTipClosed = true;
            c.a().d(new AccountApplyTipCloseEvent());
        } else if (id == R.id.gnet_chat_registe_tip) {
            goRegist();
        } else if (id == R.id.market_detail_click_tv) {
            MarketMessage marketInfo = MeetingContext.context().getMarketMessage();
            // When there is no market message, the click is still tracked before returning, so
            // every path ends in trackViewOnClick.
            if (null == marketInfo) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // An empty URL is passed on when the market message has no content.
            String url = "";
            if (marketInfo.getContent() != null) {
                url = marketInfo.getContent().getUrl();
            }
            EmptyMarketActivity.launch(getContext(), url);
        } else if (id == R.id.market_tip_close) {
            marketingCL.setVisibility(View.GONE);
            // Clearing the shared market message stops setMarketingInfo from showing the header
            // again the next time the view is built.
            MeetingContext.context().setMarketMessage(null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setPresenter(@NonNull ChatContract.Presenter presenter) {
        mPresenter = CommonUtil.checkNotNull(presenter);
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setTitle(String title) {
        mAppBar.setTitle(title);
    }

    @Override
    public void clearSendEditBox() {
        chat_action_bar.getChatMsgTV().setText("");
    }

    @Override
    public void initChatListView(List<BeanChatMessage> list) {
        // Replaces every item, refreshes the sticky date, marks messages read and then scrolls to
        // the last item of the new list.
        mAdapter.initData(list);
        updateFirstItemTime(mListViewLayoutManager.findFirstVisibleItemPosition());
        mPresenter.setReadFlag();
        chat_room_list_view.scrollToPosition(list.size() - 1);
    }

    @Override
    public void loadMoreChat(List<BeanChatMessage> list) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMore(list);
        updateFirstItemTime(mListViewLayoutManager.findFirstVisibleItemPosition());
        mPresenter.setReadFlag();
        // The older batch was inserted at the front, so index list.size() - 1 is the last message
        // of that batch. For example, 10 loaded ahead of 30 existing items scrolls to index 9,
        // leaving the previously top message just below it.
        chat_room_list_view.scrollToPosition(list.size() - 1);
    }

    @Override
    public void appendChatListView(List<BeanChatMessage> list) {
        mAdapter.appendData(list);
        // Passing 0 makes the sticky date show the first item's date, whatever the scroll
        // position.
        updateFirstItemTime(0);
    }

    @Override
    public void appendChatListView(BeanChatMessage message) {
        mAdapter.appendData(message);
        // A single new message moves the list to the bottom and marks it read; the list version
        // above does neither.
        mListViewLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
        mPresenter.setReadFlag();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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
    public void closeChatPageByUserLeave() {
        getActivity().finish();
    }

    @Override
    public void onMessageSend(String message) {
        mPresenter.sendChatMessage(message);
    }

    /**
     * 刷新吸顶的时间
     *
     * @param firstVisibleItem 可见的第一个item在list的中的Index
     */
    private void updateFirstItemTime(int firstVisibleItem) {
        // A negative index, which is what findFirstVisibleItemPosition returns when nothing is
        // visible, hides the date bar.
        if (firstVisibleItem < 0) {
            dateLineBar.setVisibility(View.GONE);
            return;
        } else if (dateLineBar.getVisibility() == View.GONE) {
            dateLineBar.setVisibility(View.VISIBLE);
        }
        BeanChatMessage item = (BeanChatMessage) mAdapter.getItemAtPosition(firstVisibleItem);
        // getItemAtPosition returns null for out-of-range indexes; the bar then keeps its earlier
        // text.
        if (item == null) {
            return;
        }
        String date = item.getMsgDate();
        // The text is set only when the date changes, so scrolling within the same day does not
        // reset the bar.
        if (mTopDateString == null || !mTopDateString.equals(date)) {
            mTopDateString = date;
            dateLineBar.setText(mTopDateString);
        }
    }

    /**
     * 用于Holder中的头像设置
     *
     * @param headImg 头像
     * @param userId  用户id
     */
    public void setAvatar(ImageView headImg, long userId, String path) {
        mPresenter.setAvatar(headImg, userId, path);
    }

    @Override
    protected int getMode() {
        return 3;
    }

    /**
     * 设置聊天区域显示或隐藏
     */
    private void setChatAreaVisible(boolean visible) {
        // chatBottomArea is null until getViews runs; nothing changes in that case.
        if (chatBottomArea == null) return;
        int visibility = visible ? View.VISIBLE : View.GONE;
        chatBottomArea.setVisibility(visibility);
    }

    // ------------- EventBus -----------------

    /**
     * 用户角色、权限变更时更新发消息权限
     *
     * @param event 用户角色、权限变更事件
     */
    @l(a = ThreadMode.MAIN)
    public void allowChat(UserRoleEvent event) {
        // Null events are ignored. The event's flag can still be overridden for a master inside
        // setAllowChatStatus.
        if (event != null) {
            setAllowChatStatus(event.isAllowChat());
        }
    }

    @l(a = ThreadMode.MAIN)
    public void userRemove(UserRemovedEvent event) {
        if (null == event) {
            return;
        }
        // The page is closed only when the removed user is the current user.
        if (event.getUserId() == mPresenter.getUserId()) {  // 移出房间
            closeChatPageByUserLeave();
        }
    }

    /**
     * 会议变成大会，收回当前用户的发消息权限
     */
    @l(a = ThreadMode.MAIN)
    public void bigConfChanged(BigConfEvent event) {
        // A zero user id sends the flow to the else branch, which revokes chat without any role
        // lookup.
        long currentUserId = mPresenter.getUserId();
        if (0 != currentUserId) {
            CbTangUser cbTangUser = MainBusiness.getInstance().getUserByID(currentUserId);
            // 非主持人离开聊天页面
            if (event.isDialogDismiss()) {
                // In this dialog-dismissed branch, a user not found by id stays on the page,
                // unlike in the revoke branch below.
                if (null != cbTangUser && !cbTangUser.isRoleMaster()) {
                    LogUtil.i("tangphone", "big conf changed, leave chat page, userId=" + currentUserId);
                    getActivity().finish();
                }
            } else {
                // For a master, setAllowChatStatus turns false back into true, so masters are
                // skipped. Chat is revoked for non-masters and for a user not found by id.
                if (null == cbTangUser || !cbTangUser.isRoleMaster()) {
                    setAllowChatStatus(false);
                }
            }
        } else {
            setAllowChatStatus(false);
        }
    }

    /**
     * 设置当前用户是否允许发消息
     *
     * @param allow true-允许，false-收回发消息权限
     */
    private void setAllowChatStatus(boolean allow) {
        // The master check overrides the caller's flag. For example, if the allowChat extra is
        // false but the current user is the master, the send button stays enabled.
        long currentUserId = mPresenter.getUserId();
        if (0 != currentUserId) {
            CbTangUser cbTangUser = MainBusiness.getInstance().getUserByID(currentUserId);
            if (null != cbTangUser && cbTangUser.isRoleMaster()) {
                allow = true;
            }
        }

        if (allow) {
            commonSendBtn.setEnabled(true);
            commonSendBtn.setTextColor(getResources().getColor(R.color.gnet_black));
            chatSmileyBtn.setEnabled(true);
            chatEt.setEnabled(true);
            chatEt.setHint("");
        } else {
            commonSendBtn.setEnabled(false);
            commonSendBtn.setTextColor(Color.parseColor("#ff888888"));
            chatSmileyBtn.setEnabled(false);
            // Revoking also clears the typed text and hides the emoji panel, so no draft or open
            // panel stays behind a disabled input.
            chatEt.setText("");
            bottomLayout.setVisibility(View.GONE);
            chatEt.setEnabled(false);
            // The hint text depends on the command line's isMax flag; one of two forbidden-chat
            // strings is chosen.
            if (TangSdkApp.getmCmdLine().isMax()) {
                chatEt.setHint(getString(R.string.gnet_chat_forbidden_conf_max));
            } else {
                chatEt.setHint(getString(R.string.gnet_chat_forbidden_by_host));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c.a().c(this);
    }

    //-------------------------------------------帐号申请提示----------------------------------------------------

    /**
     * 是否显示帐号申请提示
     */
    private void checkShowRegistTip() {
        // Once the tip has been closed, the method returns early and leaves the current visibility
        // as it is.
        if (accountApplyTipClosed) return;
        // The tip is shown only when marketing is enabled, SurveyService reports no login, and the
        // stored hasAppliedAccount preference is false; it defaults to false when nothing is
        // stored.
        if (TangInterface.isEnableMarketing() && !SurveyService.isLogin()
                && !(Boolean) SharedUtils.get(getActivity(), "hasAppliedAccount", Boolean.valueOf(false))) {
            registTipView.setVisibility(View.VISIBLE);
        } else {
            registTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the registration URL from the meeting's secondary data and opens it in a browser.
     * Without secondary data it only logs a warning.
     */
    private void goRegist() {
        StringBuilder builder = new StringBuilder();
        SecondaryDataResp resp = MeetingContext.context().getSecondaryData();
        if (null == resp) {
            LogUtil.w("tangphone", "goRegist: secondaryData = null");
            return;
        }
        String originUrl = resp.getRegistUrl();

        builder.append(originUrl);
        // Makes sure a query separator is present. For example, a path "/reg" becomes
        // "/reg?&fromProductId=…&source=OPERATION_01", while "/reg?a=1" gets "&fromProductId=…"
        // appended directly.
        if (!originUrl.contains("?")) {//检查起始的?，后续都是&
            builder.append("?");
        }

        String url = builder
                .append("&fromProductId=").append(TangSdkApp.getmCmdLine().getFromProductId())
                .append("&source=OPERATION_01")
                .toString();

        // Decoding is used only for the log line. If it throws, for example on a malformed percent
        // escape, the raw URL is logged instead; the browser always receives the undecoded URL.
        try {
            LogUtil.i("tangphone", "url:" + URLDecoder.decode(url));
        } catch (RuntimeException e) {
            LogUtil.i("tangphone", "url:" + url);
        }

        SystemUtils.goBrowser(TangSdkApp.getAppContext(), url);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkShowRegistTip();
    }
}
