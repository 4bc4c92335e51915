/*
 * Backs the chat RecyclerView with an in-memory list of BeanChatMessage and picks a send or
 * receive row layout from each message's isSendMsg value. The fragment replaces the list with
 * initData, puts older pages in front with loadMore and adds new messages with appendData; every
 * change calls notifyDataSetChanged. Binding passes each row its previous message as well, and
 * loads the sender's stored avatar path with a fallback derived from the sender name. The
 * SectionIndexer methods report no sections.
 */
package com.cydelix.tangmeeting.chat;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.sellelor.a.c;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanChatMessage;
import com.cydelix.db.dao.DaoChatUser;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.chat.viewholder.BaseChatViewHolder;
import com.cydelix.tangmeeting.chat.viewholder.ViewHolderRecv;
import com.cydelix.tangmeeting.chat.viewholder.ViewHolderSend;
import com.cydelix.tangmeeting.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 聊天消息列表适配器
 */
public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    private Context mContext;
    /**
     * A LinkedList is used so that loadMore can insert a batch at the front of the list.
     */
    private List<BeanChatMessage> mDatas = new LinkedList<BeanChatMessage>();

    public static final int VIEW_TYPE_SEND = 0;
    public static final int VIEW_TYPE_RECV = 1;
    /**
     * getItemViewType returns this for positions outside the list.
     */
    public static final int VIEW_TYPE_NONE = 2;

    /**
     * 构造方法，绑定Context
     *
     * @param context Context
     */
    public ChatListAdapter(Context context) {
        mContext = context;
    }

    /**
     * 初始化要展示的数据
     *
     * @param list 聊天消息列表
     */
    public void initData(List<BeanChatMessage> list) {
        mDatas.clear();
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载更多聊天消息
     *
     * @param list 聊天消息列表
     */
    public void loadMore(List<BeanChatMessage> list) {
        if (list != null)
            mDatas.addAll(0, list);
        notifyDataSetChanged();
    }


    /**
     * 添加聊天消息
     *
     * @param list 聊天消息列表
     */
    public void appendData(List<BeanChatMessage> list) {
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加消息
     *
     * @param message 聊天消息
     */
    public void appendData(BeanChatMessage message) {
        if (message != null)
            mDatas.add(message);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        if (mDatas == null || (position >= 0 && position < mDatas.size()) == false) {
            return VIEW_TYPE_NONE;
        }

        BeanChatMessage message = mDatas.get(position);
        // A value of 1 selects the send layout; any other value selects the receive layout.
        if (message.getIsSendMsg() == 1) {
            return VIEW_TYPE_SEND;
        } else {
            return VIEW_TYPE_RECV;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseChatViewHolder holder = null;
        View view;
        switch (viewType) {
            case VIEW_TYPE_RECV:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gnet_chat_text_receive_item, parent, false);
                holder = new ViewHolderRecv(view);
                break;
            case VIEW_TYPE_SEND:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gnet_chat_text_send_item, parent, false);
                holder = new ViewHolderSend(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int currPosi = holder.getAdapterPosition();
        BeanChatMessage message = mDatas.get(currPosi);
        // The first item has no predecessor, so setContents receives null as preMessage for it.
        BeanChatMessage preMessage = null;
        if (currPosi > 0) {
            preMessage = mDatas.get(currPosi - 1);
        }
        BaseChatViewHolder baseHolder = (BaseChatViewHolder) holder;
        baseHolder.setContents(preMessage, message);
        // Without avatar style, the avatar image is stretched to fill its view.
        if (!TangSdkApp.getmCmdLine().isAvatarStyle()) {
            baseHolder.msgAvatarImg.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The avatar path is looked up in the chat-user store by sender id.
        final String imagePath = DaoChatUser.getInstance().queryImagePath(message.getSenderId());
        final ImageView imageView = (ImageView) new WeakReference<>(baseHolder.msgAvatarImg).get();
        if (TangSdkApp.getmCmdLine().isAvatarStyle()) {
            // The two branches differ only in the extra b().c() calls in the avatar-style chain.
            // Both pass fallback references derived from the trimmed sender name.
            c.a(mContext).a(imagePath).b()
                    .c().a().c(Util.getRandomAvatarRef(message.getSenderName().trim())).d(Util.getRandomAvatarRef(message.getSenderName().trim())).a(imageView);
        } else {
            c.a(mContext).a(imagePath).a().c(Util.getRandomAvatarRef(message.getSenderName().trim())).d(Util.getRandomAvatarRef(message.getSenderName().trim())).a(imageView);
        }
    }

    public Object getItemAtPosition(int position) {
        // Out-of-range positions, including -1, return null; updateFirstItemTime relies on that.
        if (mDatas != null && (position >= 0 && position < mDatas.size())) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    @Override
    public Object[] getSections() {
        // No sections are exposed: this returns an empty array, and both lookups below return -1.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return -1;
    }
}
