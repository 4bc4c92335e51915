/*
 * Watches the chat input box for the shared ChatActionBar, reading and writing its fields
 * directly. onTextChanged opens the @ contact picker when the inserted text is exactly "@" in a
 * group session, unless atDraftFlag suppresses it once. afterTextChanged refreshes the voip
 * switch, clears the bar when the text becomes empty once the activity is loaded, and shows a GIF
 * preview when the text matches a dynamic emoji whose group the user's tab list allows.
 */
package com.sellelor.uc.activity.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.emojis.DynamicEmoji;
import com.sellelor.uc.biz.emojis.EmojiGifPopView;
import com.sellelor.uc.biz.emojis.EmojiManager2;
import com.sellelor.uc.biz.settings.UserInfo;

import java.util.List;

class ChatInputWatcher implements TextWatcher {

    final ChatActionBar actionBar;

    ChatInputWatcher(ChatActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // 仅这几类会话支持@
        if (actionBar.chatSession != null && !actionBar.chatSession.isGroupType()) {
            return;
        }
        if (s == null) {
            return;
        }
        // Takes only the newly inserted characters; typing "@" after "hi" gives start 2 and count
        // 1, so inputString is "@", while pasting "a@b" never matches.
        String inputString = s.subSequence(start, start + count).toString();
        if (CollectionUtil.isEmpty(inputString)) {
            return;
        }

        // @符号
        if (!actionBar.atDraftFlag && inputString.equalsIgnoreCase("@")) {
            //弹出@联系人选择界面
            actionBar.showSelectContacterUI();
        }
        // The flag suppresses just one insertion: any non-empty insertion resets it, whether or
        // not it was an @.
        actionBar.atDraftFlag = false;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        actionBar.updateVoipSwitchView();

        boolean isProductTab = false;
        boolean isEngineerTab = false;
        boolean isQuiffguy4Tab = false;
        boolean isGreensbTab = false;
        boolean isDesignerTab = false;

        // The group flags are built before the loaded check; a missing user or an empty tab list
        // leaves all five false.
        UserInfo user = SessionManager3.getInstance().getUserInfo();

        // 用户可使用的表情分组
        if (user != null && user.tabList != null && !user.tabList.isEmpty()) {
            List<String> tabList = user.tabList;
            for (String group : tabList) {
                if ("quiffguy2".equals(group)) {
                    isProductTab = true;
                } else if ("quiffguy3".equals(group)) {
                    isEngineerTab = true;
                } else if ("quiffguy4".equals(group)) {
                    isQuiffguy4Tab = true;
                } else if ("greensb".equals(group)) {
                    isGreensbTab = true;
                } else if ("designer".equals(group)) {
                    isDesignerTab = true;
                }
            }
        }
        if (!actionBar.bActivityLoaded) {
            return;
        }

        if (TextUtils.isEmpty(s.toString())) {
            actionBar.clear();
        }
        // 表情
        DynamicEmoji gifInfo = EmojiManager2.getInstance().findDynamicEmoji(actionBar.context, s.toString());
        if (gifInfo != null) {
            // An emoji in one of the five listed groups is dropped unless the user has that group;
            // an emoji of any other group is shown without a check.
            if (("quiffguy2".equals(gifInfo.group) && !isProductTab)
                    || ("quiffguy3".equals(gifInfo.group) && !isEngineerTab)
                    || ("quiffguy4".equals(gifInfo.group) && !isQuiffguy4Tab)
                    || ("greensb".equals(gifInfo.group) && !isGreensbTab)
                    || ("designer".equals(gifInfo.group) && !isDesignerTab)) {
                return;
            }
            // The earlier preview is dismissed first, so a new match replaces it rather than
            // stacking another popup.
            if (actionBar.gifPopView != null) {
                actionBar.gifPopView.dismiss();
            }
            actionBar.gifPopView = new EmojiGifPopView(actionBar.context);
            actionBar.gifPopView.setGif(gifInfo.gif);
            actionBar.gifPopView.showAtLocation(actionBar.rootChatLayout, 0, 10, 5);
            // The send listener is bound to this watcher and the matched emoji.
            actionBar.gifPopView.setOnSendListener(new EmojiSendListener(this, gifInfo));
        }
    }

}
