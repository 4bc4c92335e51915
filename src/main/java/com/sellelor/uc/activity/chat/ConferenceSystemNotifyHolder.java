/*
 * Chat list row holder for a conference system notice, telling the user that a device or room used
 * by a conference was deleted or disabled. createView inflates the row, caches its widgets on the
 * holder and stores the holder as the view's tag; setItemValue then fills the title and message,
 * colors the resource name and starts a background lookup of the conference. The edit button,
 * shown only on the current user's own messages, opens the conference editor with whatever
 * conference the lookup has stored by the time it is tapped.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.ConfSystemNotifyContent;
import com.sellelor.imlib.thrift.DeviceInfo;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.AddConferenceActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.QueryConferenceTask;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;

public class ConferenceSystemNotifyHolder extends ChatMsgHolder {
    private TextView titleView;
    private TextView contentView;
    private Button editButton;

    /**
     * Conference found by the latest lookup; stays null until that lookup succeeds, and a tap
     * before then passes a null extra to the editor.
     */
    private Conference conference;
    /**
     * Content of the message last bound, used to drop lookup results that arrive for an earlier
     * message after the row has been rebound.
     */
    private ConfChatContent boundContent;

    @Override
    public View createView(LayoutInflater layoutInflater, Message message, boolean isGroupSession) {
        View view = layoutInflater.inflate(R.layout.chat_conf_system_notify_item, null);

        initCommonViews(view);

        timeLine = (CommonDateLineText) view.findViewById(R.id.common_time_line_view);
        titleView = (TextView) view.findViewById(R.id.title);
        contentView = (TextView) view.findViewById(R.id.content);
        editButton = (Button) view.findViewById(R.id.edit_btn);

        // With the holder as the tag, code that has only the view can reach these cached widgets.
        view.setTag(this);
        return view;
    }

    @Override
    public void setItemValue(Context context, Message message, boolean isGroupSession, Object... holderParams) {
        super.setItemValue(context, message, isGroupSession, holderParams);

        ConfChatContent confChatContent = (ConfChatContent) message.content;
        ConfSystemNotifyContent notifyContent = confChatContent.getSystemNotify();

        String title = null, content = null;
        DeviceInfo deviceInfo = null;
        // The message counts as mine when its sender's user id equals the logged-in user's id;
        // this picks the wording and whether the edit button shows.
        boolean isMine = (message.from.userID == SessionManager3.getInstance().getUserId());
        // Only one notice is shown: the lists are checked as deleted equipment, deleted room,
        // disabled equipment, disabled room, and only the first entry of the first non-empty list
        // is used. If all are empty, title and content stay null, so the title is cleared and the
        // content view keeps its earlier text.
        if (!CollectionUtil.isEmpty(notifyContent.deletedEquip)) {
            deviceInfo = notifyContent.deletedEquip.get(0);
            title = context.getString(R.string.uc_conf_system_notify_equip_delete);
            // For other users' messages, deleted equipment and deleted rooms share one
            // participant-resource wording, as do the two disabled cases.
            if (isMine)
                content = context.getString(R.string.uc_conf_system_notify_equip_delete_desc, deviceInfo.getName());
            else
                content = context.getString(R.string.uc_conf_system_notify_part_res_delete_desc, deviceInfo.getName());
        } else if (!CollectionUtil.isEmpty(notifyContent.deletedRoom)) {
            deviceInfo = notifyContent.deletedRoom.get(0);
            title = context.getString(R.string.uc_conf_system_notify_room_delete);
            if (isMine)
                content = context.getString(R.string.uc_conf_system_notify_room_delete_desc, deviceInfo.getName());
            else
                content = context.getString(R.string.uc_conf_system_notify_part_res_delete_desc, deviceInfo.getName());
        } else if (!CollectionUtil.isEmpty(notifyContent.disabledEquip)) {
            deviceInfo = notifyContent.disabledEquip.get(0);
            title = context.getString(R.string.uc_conf_system_notify_equip_disable);
            if (isMine)
                content = context.getString(R.string.uc_conf_system_notify_equip_disable_desc, deviceInfo.getName());
            else
                content = context.getString(R.string.uc_conf_system_notify_part_res_disable_desc, deviceInfo.getName());
        } else if (!CollectionUtil.isEmpty(notifyContent.disabledRoom)) {
            deviceInfo = notifyContent.disabledRoom.get(0);
            title = context.getString(R.string.uc_conf_system_notify_room_disable);
            if (isMine)
                content = context.getString(R.string.uc_conf_system_notify_room_disable_desc, deviceInfo.getName());
            else
                content = context.getString(R.string.uc_conf_system_notify_part_res_disable_desc, deviceInfo.getName());
        }

        titleView.setText(title);

        if (content != null) {
            // Without a name there is nothing to highlight, so plain text is set.
            if (deviceInfo == null || deviceInfo.getName() == null) {
                contentView.setText(content);
            } else {
                SpannableStringBuilder spannableStatus = new SpannableStringBuilder(content);
                // Finds the first occurrence of the name in the formatted text; for content "Room
                // A was deleted" and name "Room A", start is 0 and end is 6.
                int start = content.indexOf(deviceInfo.getName());;
                int end = start + deviceInfo.getName().length();
                ForegroundColorSpan blueForgroundSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.base_text_color_blue));
                // EXCLUSIVE_INCLUSIVE means text inserted right after the name would also be blue,
                // while text inserted before it would not.
                spannableStatus.setSpan(blueForgroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                contentView.setText(spannableStatus);
            }
        }

        editButton.setVisibility(isMine ? View.VISIBLE : View.GONE);
        // The conference field is read when tapped, not now, so the latest lookup result is used.
        editButton.setOnClickListener(v -> startEditActivity(context));

        // Each bind clears the conference and starts a fresh lookup; only the latest bind's result is kept.
        boundContent = confChatContent;
        conference = null;
        // Event id and start time go in as execute arguments, and the task runs on the shared
        // default executor.
        new QueryConferenceTask(result -> {
            if (result != null && boundContent == confChatContent)
                conference = (Conference) result;
        }).executeOnExecutor(ExecutorUtil.defaultExecutor, confChatContent.eventId, confChatContent.startTime);
    }

    /**
     * Left empty, so this row registers no message actions.
     */
    @Override
    public void setListeners(Message msg, MessageActionCallback selectedCall) {

    }

    /**
     * Opens the conference editor in edit mode with edit type 0; NEW_TASK lets the start work when
     * the context is not an activity.
     */
    void startEditActivity(Context context) {
        Intent intent = new Intent(context, AddConferenceActivity.class);
        intent.putExtra("is_edit_mode", true);
        intent.putExtra("edit_type", 0);
        intent.putExtra("extra_conference", conference);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
