/*
 * Opens the chat room for a conference in two phases. doInBackground fetches the conference's
 * related discussion, builds a ChatSession whose id comes from the meeting app type and the
 * conference event id, and swaps it into the result body. onPostExecute then opens the room
 * through ChatSessionHelper.startChatRoom, or logs the error code. LoadConfInfoTask starts this
 * task after its conference query succeeds.
 */
package com.sellelor.uc.biz.msgmgr;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.imlib.thrift.JID;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.activity.conf.ConferenceSessionListActivity;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;

/**
 * 点击会议聊天消息进入会议聊天界面
 * 
 */
public class ConfChatTask extends AsyncTask<Void, Void, ReturnMessage>
{
    private Context context;
    private Conference conference;
    /**
     * Passed through to the ChatSession constructor. LoadConfInfoTask derives it from
     * ConferenceManager2.isConfInvalidFor.
     */
    private boolean isSingle;
    /**
     * Ends up as startChatRoom's wikiComment argument, so true prefills the room's input box.
     */
    private boolean isConfListShown;
    
    public ConfChatTask(Context context, Conference conference, boolean isSingle, boolean isConfListShown)
    {
        this.context = context;
        this.conference = conference;
        this.isSingle = isSingle;
        this.isConfListShown = isConfListShown;
    }
    
    @Override
    protected ReturnMessage doInBackground(Void... params)
    {
        // Runs on a worker thread, so this blocking discussion fetch stays off the UI thread.
        ReturnMessage result = DiscussionManager.getInstance().getDiscussion(conference.relateDiscussionId);
        
        if (result.isSuccess())
        {
            Discussion discussion = (Discussion)result.body;
            
            // eventId is narrowed to int, so only its low 32 bits take part in the session id.
            long sessionId = Message.makeSessionId(Constants2.meetingAppType, (int)conference.eventId);
            String title = conference.confName;
            // The conversation type comes from the session cache, keyed by the new session id and
            // the discussion id.
            int conversation = SessionManager2.getSessionCache().resolveConversation(sessionId, discussion.discussionId);
            
            ChatSession chatSession = new ChatSession(sessionId,
                                                      title,
                                                      conversation,
                                                      new JID(discussion.discussionId, discussion.siteId, 0),
                                                      isSingle);
            chatSession.confId = conference.confId;
            
            // The body changes from Discussion to ChatSession, which the cast in onPostExecute
            // relies on.
            result.body = chatSession;
        }
        
        return result;
    }
    
    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        if (result.isSuccess())
        {
            ChatSession session = (ChatSession)result.body;
            
            // Starting from the conference session list always turns the flag on, whatever the
            // constructor received.
            if (context instanceof ConferenceSessionListActivity)
            {
                isConfListShown = true;
            }
            
            ChatSessionHelper.startChatRoom(context,
                                            session.sessionId,
                                            session.title,
                                            session.conversation,
                                            session.toJid,
                                            session.noSendMsg,
                                            session.confId, isConfListShown);
        }
        else
        {
            LogUtil.error("ConfChatTask",
                          "onPostExecute->invalid result code %d when get discussion(id = %d) info",
                          result.errorCode,
                          conference.relateDiscussionId);
        }
        
        // Cleared after use so the finished task no longer holds the context or the conference.
        conference = null;
        context = null;
        
        super.onPostExecute(result);
    }
}
