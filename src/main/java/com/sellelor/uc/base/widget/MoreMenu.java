package com.sellelor.uc.base.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.ChatRoomSession;

/**
 * The chat room's more menu, dropped below the title bar from its call and more buttons: the session's board entry
 * with the number of new posts the room last loaded.
 */
public class MoreMenu {

    private final Activity activity;

    private final ChatRoomSession session;

    private PopupWindow popupWindow;

    private TextView bbsCountView;

    private int bbsCount;

    public MoreMenu(Activity activity, ChatRoomSession session) {
        this.activity = activity;
        this.session = session;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setBbsCount(int count) {
        this.bbsCount = count;
        if (bbsCountView != null) {
            showCount();
        }
    }

    /** Shows the menu below the given bar, at its right edge. */
    public void showAt(View anchor) {
        if (popupWindow == null) {
            View content = LayoutInflater.from(activity).inflate(R.layout.uc_chat_more_menu, null);
            bbsCountView = (TextView) content.findViewById(R.id.more_menu_bbs_count);
            popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            content.findViewById(R.id.more_menu_bbs_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
        showCount();
        if (!popupWindow.isShowing() && !activity.isFinishing()) {
            popupWindow.showAsDropDown(anchor, anchor.getWidth(), 0);
        }
    }

    private void showCount() {
        bbsCountView.setVisibility(bbsCount > 0 ? View.VISIBLE : View.GONE);
        bbsCountView.setText(String.valueOf(bbsCount));
    }
}
