/*
 * Row for a shared file message. createView inflates the document layout and finds its views.
 * setItemValue runs the common binding, then fills icon, file name and size from whichever of four
 * content types the message holds. setListeners attaches open and delete handlers to the content
 * area before the common listeners. createView must run before setListeners, since contentArea is
 * only assigned there, and createView assigns no read-status view.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.APIFileContent;
import com.sellelor.imlib.thrift.APIFileDetailType;
import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.msgmgr.Message;

/**
 * 云盘群文件消息Item
 */
public class CloudFileHolder extends ChatMsgHolder {
    //文件类型的图标
    public ImageView documentIcon;
    //文件名
    public TextView fileNameText;
    //文件大小
    public TextView fileSizeText;
    //文件同步状态
    public TextView fileStateText;

    @Override
    public View createView(LayoutInflater inflater, Message msg, boolean isReceived) {
        // Inflated without a parent, so the root's own layout attributes are not applied from a
        // container; the holder is stored as the view's tag.
        View view = inflater.inflate(R.layout.uc_team_chat_document_receive_item, null); // 渲染document Item控件
        // initCommonViews finds the checkbox row and admin badge; the lookups below fill the
        // remaining inherited and own view fields.
        initCommonViews(view);
        timeLine = view.findViewById(R.id.common_time_line_view);
        portraitIcon = view.findViewById(R.id.common_portrait_iv);
        portraitText = view.findViewById(R.id.common_portrait_tv);
        userStateIcon = view.findViewById(R.id.common_userstate_iv);
        contentArea = view.findViewById(R.id.chat_msg_content_area);
        documentIcon = view.findViewById(R.id.chat_file_icon);
        fileNameText = view.findViewById(R.id.chat_file_name_tv);
        fileSizeText = view.findViewById(R.id.chat_file_size_tv);
        fileStateText = view.findViewById(R.id.chat_file_state_tv);
        fromArea = view.findViewById(R.id.chat_from_area);
        fromNameText = view.findViewById(R.id.chat_from_name_tv);
        fromTimeText = view.findViewById(R.id.chat_from_time_tv);
        replyCountText = view.findViewById(R.id.chat_reply_tv);

        view.setTag(this);

        return view;
    }

    @Override
    public void setItemValue(Context context, Message msg, boolean fullBind, Object... payload) {
        super.setItemValue(context, msg, fullBind, payload);

        // A message with null content still has its common parts bound by super, but icon, name
        // and size keep their previous values.
        if (null == msg.content) {
            LogUtil.e("TeamCloudFileHolder", "setItemView->Invalid Document msg content null, msg = %s", msg);
            return;
        }

        Object content = msg.getContent();
        // Each branch sets the icon from the file name and formats the size with two decimal
        // places. Content of any other type leaves the three views unchanged.
        if (content instanceof DocumentContent) {
            DocumentContent cloudFileContent = (DocumentContent) content;
            AvatarUtil.setFileIconOnly(documentIcon, cloudFileContent.doc_name);
            fileNameText.setText(cloudFileContent.doc_name);
            String fileSize = TextHelper.formatSizeWithPrecision(cloudFileContent.size, 2);
            fileSizeText.setText(fileSize);
        } else if (content instanceof SummaryCreateContent) {
            SummaryCreateContent cloudFileContent = (SummaryCreateContent) content;
            AvatarUtil.setFileIconOnly(documentIcon, cloudFileContent.summary_name);
            fileNameText.setText(cloudFileContent.summary_name);
            String fileSize = TextHelper.formatSizeWithPrecision(cloudFileContent.size, 2);
            fileSizeText.setText(fileSize);
        } else if (content instanceof ConfUploadContent) { //云会议留存的文档群文件
            ConfUploadContent cloudFileContent = (ConfUploadContent) content;
            AvatarUtil.setFileIconOnly(documentIcon, cloudFileContent.doc_name);
            fileNameText.setText(cloudFileContent.doc_name);
            String fileSize = TextHelper.formatSizeWithPrecision(cloudFileContent.size, 2);
            fileSizeText.setText(fileSize);
        } else if (content instanceof APIFileContent) {
            APIFileContent cloudFileContent = (APIFileContent) content;
            // This branch also writes the time line label again, with the same day label the
            // common binding set.
            timeLine.setText(DateTimeUtil.formatDayLabel(context, msg.timestamp));
            AvatarUtil.setFileIconOnly(documentIcon, cloudFileContent.fileName);
            fileNameText.setText(cloudFileContent.fileName);
            // URL-type entries carry no size, so the size text is cleared.
            if (cloudFileContent.detailType != APIFileDetailType.URLType.getValue()) {
                String fileSize = TextHelper.formatSizeWithPrecision(cloudFileContent.fileSize, 2);
                fileSizeText.setText(fileSize);
            } else {
                fileSizeText.setText("");
            }
        }
    }

    @Override
    public void setListeners(Message msg, MessageActionCallback callback) {
        // Content listeners are set before the common ones: a click opens the message through
        // onMessageClick, and a long press requests deletion.
        this.contentArea.setOnClickListener(new CloudFileClickListener(this, callback, msg));
        this.contentArea.setOnLongClickListener(new CloudFileLongClickListener(this, callback, msg));
        super.setListeners(msg, callback);
    }
}
