/*
 * Every forwarding path here ends in forwardContent, which opens the contact picker with a
 * SelectFromMsgForward describing the content. forwardMessage forwards a message's content.
 * forwardMultiMessages first packs several messages into one MessageForwardContent holding a
 * title, up to four preview lines and all sequence numbers. forwardDocument converts a
 * DocumentInfo through toMsgContent before forwarding.
 */
package com.sellelor.uc.biz.msgmgr;

import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.thrift.CloudFileContent;
import com.sellelor.imlib.thrift.CodeCreateContent;
import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.imlib.thrift.SessionType;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.activity.msgmgr.LoadMessageTask;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromMsgForward;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通用的转发消息入口封装
 * 
 */
public class ForwardMsgHelper
{
    /**
     * 转发消息内容
     * 
     * @param context Activity
     * @param content ConfUploadContent或者其他
     */
    public static void forwardContent(final Context context, final Object content)
    {
        // Conference uploads are first checked by contentId in the background. All other content
        // opens contact selection directly, but card content, which gets no forward parameter.
        if (content instanceof ConfUploadContent)
        {/* 阻挡已经被服务端删除的消息 */
            // The content id and ConfUploadCallback go to LoadMessageTask, and the callback
            // decides from the returned result whether the picker opens.
            new LoadMessageTask(((ConfUploadContent)content).contentId, new ConfUploadCallback(context, content)).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
        else
        {
            Intent intent = new Intent(context, SelectContacterActivity.class);
            SelectFromMsgForward item = buildForwardParam(context, content);
            if (item == null)
            {
                LogUtil.info("ForwardMsgHelper", "forwardContent->forward param null");
                return;
            }
            intent.putExtra("extra_select_from", item);
            context.startActivity(intent);
        }
    }
    
    /**
     * Behaves exactly like forwardContent.
     */
    public static void forwardContentAgain(final Context context, final Object content)
    {
        forwardContent(context, content);
    }
    
    /**
     * 构造转发参数 SelectFromMsgForward
     * 
     * @param context Context
     * @param content Object
     * @return SelectFromMsgForward，卡片类消息返回null
     */
    static SelectFromMsgForward buildForwardParam(final Context context, final Object content)
    {
        boolean isCardMessage =  (content instanceof SummaryCreateContent)
                              || (content instanceof DocumentContent)
                              || (content instanceof CodeCreateContent)
                              || (content instanceof CloudFileContent);
        
        // Content that is not Serializable is still accepted, but it is carried as null in the
        // forward parameter.
        Serializable content2 = null;
        if (content instanceof Serializable)
        {
            content2 = (Serializable)content;
        }
        
        if (isCardMessage)
        {
            return null;
        }
      
        // Records the calling context's class together with the content for the picker.
        return new SelectFromMsgForward(context.getClass(), content2);
    }
    
    /**
     * 转发一条消息
     * 
     * @param context Activity
     * @param fwdMessage Message
     */
    public static void forwardMessage(final Context context, Message fwdMessage)
    {
        // Only the message's content is forwarded, not the message object.
        forwardContent(context, fwdMessage.getContent());
    }
    
    /**
     * 转发多条消息
     * 
     * @param context Activity
     * @param session 当前会话
     * @param checkedMsgList 被选中转发的多条消息
     */
    public static void forwardMultiMessages(final Context context, ChatSession session, List<Message> checkedMsgList)
    {
        // Sorts the caller's list in place by Message's natural order. Both the preview lines and
        // the sequence list follow that order.
        Collections.sort(checkedMsgList);
        
        MessageForwardContent messageContent = new MessageForwardContent();
        messageContent.setSrcFrom(session.localJid); // 源会话from
        messageContent.setSrcTo(session.toJid); // 源会话to
        // A conversation type with no session type mapping leaves the source session type unset.
        SessionType sessionType = Message.convTypeToSessionType(session.type);
        if (sessionType != null)
        {
            messageContent.setSrcSessionType((byte)sessionType.getValue()); // 源会话类型
        }
        String title = null;
        // Contact sessions name the current user as exporter alongside the peer title. A missing
        // current user gives an empty exporter name.
        if (session.isContactType())
        {
            Contacter cter = SessionManager3.getInstance().getCurrentUser();
            String exporterName = cter != null ? cter.realName : "";// 导出者姓名
            title = context.getString(R.string.chat_msg_multi_single_title, exporterName, session.title);
        }
        else
        {
            title = context.getString(R.string.chat_msg_multi_title, session.title);
        }
        messageContent.setTitle(title);
        
        StringBuilder describeStringBuilder = new StringBuilder();
        int msgCount = checkedMsgList.size();
        // Example: seven selected messages give four preview lines, but all seven sequence numbers
        // are still sent.
        if (msgCount > 4)
        {
            // 最多显示4行
            msgCount = 4;
        }
      
        // 获取发送者姓名，如果是自己，就是"你"
        String youLabel = context.getString(R.string.you);
        for (int i = 0; i < msgCount; i++)
        {
          // Each sender id is compared with the current user's id, so your own messages show the
          // localized "you" label and others are looked up by id.
          int myself = SessionManager3.getInstance().getUserId();
          int serde = checkedMsgList.get(i).from.userID;
          String senderName = myself == serde ? youLabel : ContacterManager.getInstance().fetchContacterName(serde, false);             
          describeStringBuilder.append(senderName).append(" : ");            
            
            describeStringBuilder.append(MessageHelper.getMsgDesc(context, checkedMsgList.get(i)));
            describeStringBuilder.append("\n");
        }
        messageContent.setDescribe(describeStringBuilder.toString());
        
        // Collects the seq of every selected message, not just the previewed ones.
        List<Long> msgIds = new ArrayList<Long>(checkedMsgList.size());
        for (Message message : checkedMsgList)
        {
            msgIds.add(message.seq);
        }
        messageContent.setSeqList(msgIds);
        
        ForwardMsgHelper.forwardContent(context, messageContent);
    }
    
    /**
     * 转发文档给其他联系人
     * 
     * @param context Context
     * @param docInfo DocumentInfo
     */
    public static void forwardDocument(final Context context, final DocumentInfo docInfo)
    {
        // A null document or context is logged and ignored.
        if (docInfo == null || context == null)
        {
            LogUtil.info("ForwardMsgHelper", "sendForwardDocument->Invalid param of docInfo null");
            return;
        }
        
        // toMsgContent can return null, which ends the forward without opening anything.
        final Object content = docInfo.toMsgContent();
        if (content == null)
        {
            LogUtil.info("ForwardMsgHelper", "sendForwardDocument->content null");
            return;
        }
        
        ForwardMsgHelper.forwardContent(context, content);
    }
}
