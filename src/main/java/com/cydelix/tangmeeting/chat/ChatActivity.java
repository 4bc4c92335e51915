/*
 * Hosts the chat screen: it places a ChatFragment in content_frame, reusing one the fragment
 * manager already holds, builds a ChatPresenter around it and passes on the "userId" extra when it
 * is non-negative. onCreate also keeps the screen on, colours the status and navigation bars from
 * skin resources and adds the activity to ActivityManager, and onDestroy removes it. An
 * end-meeting event opens a dialog over this screen, and a finish-meeting event closes it.
 */
package com.cydelix.tangmeeting.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.cydelix.reference.skin.manager.base.SkinBaseActivity;
import com.cydelix.reference.skin.manager.loader.SkinManager;
import com.cydelix.reference.skin.manager.utils.SkinResourcesUtils;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.EndMeetingDialog;
import com.cydelix.tangmeeting.rxbus.event.EndMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.NewAllMessageEvent;
import com.cydelix.tangmeeting.rxbus.event.NewMessageEvent;
import com.cydelix.tangmeeting.util.ActivityManager;
import com.cydelix.tangmeeting.util.ActivityUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.c;
import org.greenrobot.eventbus.l;

public class ChatActivity extends SkinBaseActivity {
    private ChatPresenter mPresenter = null;
    /**
     * -1 means no user id, and only values of 0 or more are forwarded to the presenter.
     */
    private long          mUserId    = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_activity_invitation);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setViewsValue();
        c.a().a(this);
        c.a().a(NewMessageEvent.class);
        c.a().a(NewAllMessageEvent.class);
        boolean fontDrak = SkinResourcesUtils.getBoolean(R.bool.gnet_status_bar_dark_font);
        ImmersionBar.with(this).statusBarColorInt(SkinManager.getInstance().getColor(R.color.gnet_status_bar_color))
                .navigationBarColor(R.color.gnet_white).navigationBarDarkIcon(true).statusBarDarkFont(fontDrak, fontDrak ? 0.2f : 0f).init();
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing extra yields -1 here, and the presenter is only told about ids that pass the
        // same >= 0 check that setViewsValue uses.
        mUserId = intent.getLongExtra("userId", -1);
        if (mPresenter != null && mUserId >= 0) {
            mPresenter.setUserId(mUserId);
        }
    }

    /**
     * A fragment already in content_frame, such as one restored after recreation, is reused so a
     * second one is not added. A new ChatPresenter is still built on every call.
     */
    protected void setViewsValue() {
        ChatFragment chatFragment = (ChatFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), chatFragment,
                    R.id.content_frame);
        }
        Intent intent = getIntent();
        // With no intent, mUserId keeps its earlier value, which is -1 on first creation.
        if (intent != null) {
            mUserId = intent.getLongExtra("userId", -1);
        }

        mPresenter = new ChatPresenter(chatFragment, this);
        if (mUserId >= 0) {
            mPresenter.setUserId(mUserId);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of running the default back handling, so no
        // fragment back-stack entry is popped first.
        finish();
    }

    @l(a = ThreadMode.MAIN)
    public void endMeeting(EndMeetingEvent event) {
        // Null events are ignored. Unlike finishMeeting, this keeps the activity open and shows a
        // dialog over it.
        if (event != null) {
            EndMeetingDialog.getInstance().showDialog(this, event);
        }
    }

    @l(a = ThreadMode.MAIN)
    public void finishMeeting(FinishMeetingEvent event) {
        // Any non-null finish event closes the screen without a dialog.
        if (event != null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the addActivity call in onCreate so ActivityManager no longer holds this
        // activity.
        ActivityManager.getInstance().removeActivity(this);
        c.a().c(this);
    }

}
