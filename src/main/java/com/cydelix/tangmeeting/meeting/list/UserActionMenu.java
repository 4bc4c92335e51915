/*
 * Builds a popup menu sized to an anchor view, with four fixed items. Each item forwards a tap to
 * one method of a UserMenuItemClickListener and then closes the popup. Callers choose which items
 * appear through setItemVisible before showing it, and chat is further gated by the app's
 * command-line setting. The listener is called without a null check, so the constructor must
 * receive a non-null one.
 */
package com.cydelix.tangmeeting.meeting.list;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.cydelix.TangSdkApp;
import com.cydelix.tangmeeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议中 用户列表上，用于私聊、设置主讲人、踢出、改名 等操作的菜单
 */
public class UserActionMenu extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View anchorView;
    private int offset;
    /**
     * Holds the four items in the order chat, speaker, kickout, rename; its size is the minimum
     * array length that setItemVisible accepts.
     */
    private List<View> menuItems = new ArrayList<>();
    private View chatItem;
    private View speakerItem;
    private View kickoutItem;
    private View renameItem;
    private UserMenuItemClickListener clickListener;

    public UserActionMenu(Context context, View anchorView, int offset, UserMenuItemClickListener clickListener) {
        super(context);

        this.context = context;
        this.anchorView = anchorView;
        this.offset = offset;

        //填充layout
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.gnet_user_menu, null);
        setContentView(rootView);

        // Width copies the anchor's current size, so the anchor must already be laid out; an
        // unmeasured view reports a width and height of 0.
        setWidth(anchorView.getWidth());
        setHeight(anchorView.getHeight() + offset); // popup 菜单的高度 为 传入view的高度 加上偏移量。
        setTouchable(true);//该Popup可点击

        //设置可以获取焦点
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));

        //查找菜单子项
        chatItem = rootView.findViewById(R.id.user_action_menu_item_1);
        menuItems.add(chatItem);
        speakerItem = rootView.findViewById(R.id.user_action_menu_item_2);
        menuItems.add(speakerItem);
        kickoutItem = rootView.findViewById(R.id.user_action_menu_item_3);
        menuItems.add(kickoutItem);
        renameItem = rootView.findViewById(R.id.user_action_menu_item_4);
        menuItems.add(renameItem);


        //为菜单子项添加监听
        chatItem.setOnClickListener(this);
        speakerItem.setOnClickListener(this);
        kickoutItem.setOnClickListener(this);
        renameItem.setOnClickListener(this);


        this.clickListener = clickListener;

    }

    /**
     * 设置子项是否可见
     */
    public void setItemVisible(boolean[] visibleOrGone) {
        // An array shorter than four leaves every item as it is. Indexes 0 to 3 map to chat,
        // speaker, kickout and rename, and extra entries are ignored.
        if (visibleOrGone.length < menuItems.size()) {
            return;
        }

        // Chat shows only when both the command-line flag and the caller's flag are true. For
        // example, {true, true, false, true} with chat disabled on the command line hides both
        // chat and kickout.
        if (TangSdkApp.getmCmdLine().isShowChat() && visibleOrGone[0]) {
            chatItem.setVisibility(View.VISIBLE);
        } else {
            chatItem.setVisibility(View.GONE);
        }
        speakerItem.setVisibility(visibleOrGone[1] ? View.VISIBLE : View.GONE);
        kickoutItem.setVisibility(visibleOrGone[2] ? View.VISIBLE : View.GONE);
        renameItem.setVisibility(visibleOrGone[3] ? View.VISIBLE : View.GONE);
    }

    /**
     * 各个菜单子选项的监听绑定
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Dispatch is by view id, and only the four items register this listener, so each tap
        // reaches exactly one callback.
        if (id == R.id.user_action_menu_item_1) {
            clickListener.onChatItemClick();
        } else if (id == R.id.user_action_menu_item_2) {
            clickListener.onSpeakerItemClick();
        } else if (id == R.id.user_action_menu_item_3) {
            clickListener.onKickoutItemClick();
        } else if (id == R.id.user_action_menu_item_4) {
            clickListener.onRenameItemClick();
        }
        // Dismissal follows the callback, so the listener runs while the popup is still showing.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface UserMenuItemClickListener {
        void onChatItemClick();

        void onSpeakerItemClick();

        void onKickoutItemClick();

        void onRenameItemClick();
    }
}
