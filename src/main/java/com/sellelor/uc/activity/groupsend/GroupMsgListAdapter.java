/*
 * Turns a list of group broadcast messages into list rows, each showing a recipient count, a send
 * time, a resend button and one kind of content. getItemViewType picks a type constant from each
 * message's content class. getView then inflates or reuses one shared row layout, shows the one
 * content area for that type and hides the rest. Hybrid, cloud file and document content are built
 * as child views inside the shared hybrid container, which is emptied before each bind. The list
 * comes from setMessages, and the cloud permission flag read in the constructor only changes the
 * label of cloud file rows.
 */
package com.sellelor.uc.activity.groupsend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.CloudFileContent;
import com.sellelor.imlib.thrift.CommentCreateContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.ChatRecordMsgView;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.activity.chat.VoiceMsgHolder;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.emoji.view.EmojiTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupMsgListAdapter extends BaseAdapter
{
    private final String TAG = "GroupMsgListAdapter";
    
    /**
     * Row types returned by getItemViewType. getView switches on the same values written as the
     * plain numbers 1 to 6, so renumbering these means changing both places.
     */
    public final int TYPE_UNKNOWN = 0;
    public final int TYPE_TEXT = 1;
    public final int TYPE_HYBRID = 2;
    public final int TYPE_IMAGE = 3;
    public final int TYPE_VOICE = 4;
    public final int TYPE_CLOUD_FILE = 5;
    public final int TYPE_DOCUMENT = 6;
    
    Context context;
    
    private LayoutInflater inflater;
    
    private List<Message> messages;
    
    /**
     * Formats the hour and minute part of each row's time, which follows the day text.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    
    /**
     * Stays true unless the signed-in user's config is found and reports the PBX feature as off.
     * bindCloudFileItem reads it to decide whether to add the no-permission notice.
     */
    private boolean cloudPermitted = true;
    
    public GroupMsgListAdapter(Context context)
    {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Read only once, at construction, so later changes to the user's config do not reach an
        // adapter that is already built.
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        if (userInfo != null)
        {
            UserConfig userConfig = userInfo.config;
            if (null != userConfig)
            {
                cloudPermitted = userConfig.isPbxEnabled();
            }
        }
    }
    
    /**
     * Inflating with attachToRoot true returns the container itself, so the lookups below search
     * the whole container. This relies on getView having emptied the container first, so only one
     * copy of the file layout is found. The divider and bottom parts of the shared file layout are
     * hidden for documents.
     */
    private void bindDocumentItem(Context context, Message message, LinearLayout container)
    {
        View itemView = LayoutInflater.from(context).inflate(R.layout.uc_cloud_file_content_item, container, true);
        ImageView fileIconIv = (ImageView)itemView.findViewById(R.id.chat_file_icon);
        TextView fileNameTv = (TextView)itemView.findViewById(R.id.chat_file_name_tv);
        TextView fileSizeTv =  (TextView)itemView.findViewById(R.id.chat_file_size_tv);
        itemView.findViewById(R.id.line).setVisibility(View.GONE);
        itemView.findViewById(R.id.bottom).setVisibility(View.GONE);
        DocumentContent documentContent = (DocumentContent)message.getContent();
        AvatarUtil.setFileIconOnly(fileIconIv, documentContent.doc_name);
        fileNameTv.setText(documentContent.doc_name);
        fileSizeTv.setText(TextHelper.formatSizeWithPrecision(documentContent.size, 2));
    }
    
    /**
     * Parses the message text as a JSON array and appends one view per item, in array order.
     * Decoded text becomes a text view, each image item becomes a thumbnail view, and items of any
     * other type are skipped.
     */
    private void bindHybridContent(Context context, Message message, LinearLayout container)
    {
        TextContent textContent = (TextContent)message.getContent();
        container.removeAllViews();
        if (textContent != null)
        {
            try
            {
                JSONArray items = new JSONArray(
                        textContent.getText());
                // type 0: Base64-encoded text, type 1: image with a thumbnail
                for (int i = 0, j = 0; i < items.length(); i++)
                {
                    JSONObject item = items.getJSONObject(i);
                    int k = item.getInt("type");
                    if (k == 0)
                    {
                        // Flag 0 is Base64.DEFAULT. The decoded bytes become a string in the
                        // platform default charset.
                        String str = new String(
                                Base64.decode(
                                        item.getString("value"),
                                        0));
                        container.addView(createTextView(context,
                                message, str, message.isFromSelf(),
                                null));
                    } else if ( k == 1)
                    {
                        JSONObject image = item.getJSONObject("value");
                        String thumb = image.getString("thumbnail");
                        if (thumb != null)
                        {
                            container.addView(createImageView(j,
                                    message, context, thumb, null));
                            j++;
                        }
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                LogUtil.error(TAG,
                        "msg content is err:" + textContent.getText());
            }
        } else
        {
            LogUtil.error(TAG, "content is null");
        }
    }
    
    @Override
    public int getCount()
    {
        // A list that was never set counts as empty, so no rows show before setMessages.
        return messages != null ? messages.size() : 0;
    }
    
    @Override
    public long getItemId(int position)
    {
        // The message seq serves as the row id. getView also reads it as a millisecond timestamp.
        return messages.get(position).seq;
    }
    
    @Override
    public int getItemViewType(int position)
    {
        // Only messages whose appId is the broadcast assistant get a concrete type. Every other
        // message stays TYPE_UNKNOWN and is rendered as a blank view. Cloud file content counts
        // only when the message also reports itself as a cloud file message.
        Message message = getItem(position);
        int i = this.TYPE_UNKNOWN;
        if (message.appId == AppId.AppBroadcastAssist.getValue())
        {
            Object content = message.getContent();
            if ((content instanceof TextContent))
            {
                if (((TextContent)content).getType() == TextContentType.HybridText.getValue()) i =
                        TYPE_HYBRID;
                else
                    i = TYPE_TEXT;
            } else if ((content instanceof MediaContent))
            {
                // Media that is neither audio nor image keeps the unknown type.
                if (((MediaContent)content).getMedia_type() == ChatMediaType.MediaTypeAudio) i =
                        TYPE_VOICE;
                else if (((MediaContent)content).getMedia_type() == ChatMediaType.MediaTypeImage) i =
                        TYPE_IMAGE;
            } else if ((content instanceof EmojiContent))
            {
                // emoji messages keep the unknown type
            } else if ((message.content instanceof DocumentContent))
            {
                i = TYPE_DOCUMENT;
            } else if ((message.content instanceof CommentCreateContent))
            {
                // comment messages keep the unknown type
            } else if (((message.content instanceof CloudFileContent))
                    && (message.isCloudFileContentMsg()))
                i = TYPE_CLOUD_FILE;
        }
        return i;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Message message = getItem(position);
        ViewHolder holder;
        View view;
        // A row is reused only when the recycled view carries a ViewHolder tag. Every type shares
        // the same row layout, so one holder serves all of them.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder))
        {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.uc_group_msg_list_item_txt,
                    null);
            holder.contacterCountTv = ((TextView)view.findViewById(R.id.contacter_count));
            holder.timeTv = ((TextView)view.findViewById(R.id.time_tv));
            holder.contentTv = (EmojiTextView)view.findViewById(R.id.group_send_msg_content);
            holder.sendOneMoreTv = (TextView)view.findViewById(R.id.send_one_more);
            holder.contentImage = ((RoundedImageView)view.findViewById(R.id.group_send_msg_img));
            holder.voiceLayout = ((LinearLayout)view.findViewById(R.id.group_send_msg_voice));
            holder.hybridLayout = ((LinearLayout)view.findViewById(R.id.group_send_msg_hybird_layout));
            view.setTag(holder);
        } else
        {
            holder = (ViewHolder)convertView.getTag();
            view = convertView;
        }
        int i = getItemViewType(position);
        // A recycled view without a ViewHolder tag is not reused; a new row is inflated above.
        if (holder == null) return view;
        Drawable arrow = context.getResources().getDrawable(
                R.drawable.arrow);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first.
        // The arrow is 20 by 35 pixels, not scaled for density.
        arrow.setBounds(0, 0, 20, 35);
        holder.contacterCountTv.setCompoundDrawables(null, null,
                arrow, null);
        // message.seq is read as epoch milliseconds. For example, a message sent at 14:05 shows
        // the day text from DateTimeUtil, two spaces, then 14:05.
        holder.timeTv.setText(DateTimeUtil.formatRelativeDay(context,
                message.seq)
                + "  "
                + timeFormat.format(new Date(message.seq)));
        List<JID> atUsers = message.groupAtUsers;
        String str;
        if (atUsers != null)
        {
            // The title string receives the number of mentioned users as its argument.
            str = context.getString(
                    R.string.uc_group_msg_edit_contacter_list_title,
                    Integer.valueOf(atUsers.size()));
            holder.contacterCountTv.setText(str);
            holder.contacterCountTv.setOnClickListener(new ContactSelectClickListener(
                    this, message));
        } else
        {
            // Both the text and the listener are cleared, because the row may be recycled from a
            // message that had mentioned users.
            holder.contacterCountTv.setText("");
            holder.contacterCountTv.setOnClickListener(null);
        }
        // Set again on every call, so a recycled row never resends the message it showed before.
        holder.sendOneMoreTv.setOnClickListener(new GroupMsgEditClickListener(
                this, message));
        // Each case sets all four content areas, showing one and hiding the others, so a recycled
        // row never keeps content from a different type.
        switch (i)
        {
        case 1:
        {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentImage.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.hybridLayout.setVisibility(View.GONE);
            MsgItemUtil.setMessageText(context, holder.contentTv,
                    ((TextContent)message.content).getText(), null);
            break;
        }
        case 2:
            holder.contentTv.setVisibility(View.GONE);
            holder.contentImage.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.hybridLayout.setVisibility(View.VISIBLE);
            holder.hybridLayout.removeAllViews();
            bindHybridContent(context, message, holder.hybridLayout);
            break;
        case 3:
        {
            holder.contentTv.setVisibility(View.GONE);
            holder.contentImage.setVisibility(View.VISIBLE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.hybridLayout.setVisibility(View.GONE);
            Bitmap thumbnail = null;
            MediaContent imageContent = (MediaContent)message.content;
            // A blank thumbnail falls back to the default album icon. A thumbnail that fails to
            // decode leaves the view with no image.
            if (TextHelper.isNullOrBlank(imageContent.media_thumb)) thumbnail = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.albums_default_icon);
            else
                thumbnail = BitmapUtil.decodeBitmap(imageContent.media_thumb);
            // When decoding fails, the image from an earlier row is cleared instead of left in
            // place.
            if (thumbnail != null) holder.contentImage.setImageBitmap(thumbnail);
            else holder.contentImage.setImageDrawable(null);
            break;
        }
        case 4:
        {
            holder.contentTv.setVisibility(View.GONE);
            holder.contentImage.setVisibility(View.GONE);
            holder.hybridLayout.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.VISIBLE);
            if (message.getContent() != null)
            {
                MediaContent voiceContent = (MediaContent)message.getContent();
                // The bubble width comes from the recorded duration.
                VoiceMsgHolder.setBubbleWidth(holder.voiceLayout, voiceContent.media_duration);
            }
            // The voice area's first child is read as the record view. If the area has no
            // children, the bubble is sized but no message is attached.
            ChatRecordMsgView recordView = (ChatRecordMsgView)holder.voiceLayout.getChildAt(0);
            if (recordView != null)
            {
                // The sender id on the message is overwritten with the signed-in user's id before
                // the record view receives the message.
                message.from.userID = SessionManager3.getInstance().getUserId();
                recordView.setMsg(message);
            }
            
            break;
        }
        case 5:
        {
            holder.contentTv.setVisibility(View.GONE);
            holder.contentImage.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.hybridLayout.setVisibility(View.VISIBLE);
            // The file binders inflate into the container without clearing it, so this clear keeps
            // a recycled row to a single file item.
            holder.hybridLayout.removeAllViews();
            bindCloudFileItem(context, message, holder.hybridLayout);
            break;
        }
        case 6:
        {
            holder.contentTv.setVisibility(View.GONE);
            holder.contentImage.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.hybridLayout.setVisibility(View.VISIBLE);
            holder.hybridLayout.removeAllViews();
            bindDocumentItem(context, message, holder.hybridLayout);
            break;
        }
        default:
            // Unknown types, such as emoji or comment messages and messages from other apps, get a
            // fresh blank view instead of the inflated row.
            return new View(context);
        }
        return view;
    }
    
    /**
     * Unlike the plain image case, a thumbnail that fails to decode falls back to the default
     * album icon here. The index and message go to the click listener so it can open the right
     * image.
     */
    private ImageView createImageView(int index, Message message, Context context, String thumb, MessageActionCallback callback)
    {
        ImageView imageView = new ImageView(context);
        Bitmap bitmap = BitmapUtil.decodeBitmap(thumb);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                -2, -2);
        layoutParams.setMargins(0, 0, 0,
                DeviceInfoUtil.dpToPx(context, 5.0F));
        imageView.setLayoutParams(layoutParams);
        if (bitmap != null) imageView.setImageBitmap(bitmap);
        else imageView.setImageResource(R.drawable.albums_default_icon);
        imageView.setOnClickListener(new ViewImageClickListener(this,
                context, message, index));
        return imageView;
    }
    
    @Override
    public Message getItem(int position)
    {
        // Like getItemId, this needs setMessages to have supplied a list and the position to be in
        // range.
        return messages.get(position);
    }
    
    /**
     * Every text part gets the same color and size limits whoever sent it: 3 dp side padding, at
     * most 200 dp wide and at least 40 dp high.
     */
    private TextView createTextView(Context context, Message message, String msgContent, boolean isMine, MessageActionCallback callback)
    {
        TextView textView = new EmojiTextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                -2, -2);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setPadding(
                (int)DeviceInfoUtil.dipToPixels(3.0F),
                0, (int)DeviceInfoUtil.dipToPixels(3.0F), 0);
        
        int chat_from_textcolor = R.color.chat_from_textcolor;
        textView.setMaxWidth((int)DeviceInfoUtil.dipToPixels(200.0F));
        textView.setMinHeight((int)DeviceInfoUtil.dipToPixels(40.0F));
        textView.setTextColor(context.getResources().getColor(
                chat_from_textcolor));
        
        // 15 combines web, email, phone and map links, the same as Linkify.ALL. It is set before
        // the text so links are detected when the text is applied.
        textView.setAutoLinkMask(15);
        
        MsgItemUtil.setMessageText(context, textView, msgContent);
        return textView;
    }
    
    /**
     * Inflates the shared file layout straight into the container and fills in the icon, name and
     * size from the cloud file content. Like the document binder, its id lookups rely on the
     * container having been emptied first.
     */
    private void bindCloudFileItem(Context context, Message message, LinearLayout container)
    {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.uc_cloud_file_content_item, container, true);
        ImageView fileIconIv = (ImageView)itemView.findViewById(R.id.chat_file_icon);
        TextView fileNameTv = (TextView)itemView.findViewById(R.id.chat_file_name_tv);
        TextView fileSizeTv = (TextView)itemView.findViewById(R.id.chat_file_size_tv);
        TextView pbxTipTv = (TextView)itemView.findViewById(R.id.chat_cloud_file);
        CloudFileContent cloudFileContent = (CloudFileContent)message.getContent();
        AvatarUtil.setFileIconOnly(fileIconIv, cloudFileContent.fileName);
        fileSizeTv.setVisibility(View.VISIBLE);
        fileNameTv.setText(cloudFileContent.fileName);
        fileSizeTv.setText(TextHelper.formatSizeWithPrecision(cloudFileContent.size, 2));
        // Without cloud permission, the label keeps the cloud title and appends the no-permission
        // text to it.
        if (cloudPermitted)
        {
            pbxTipTv.setText(context.getString(R.string.yunpan_title));
        } else
        {
            pbxTipTv.setText(context.getString(R.string.yunpan_title)
                    + context.getString(R.string.has_no_yunpan_permit));
        }
    }
    
    /**
     * Stores the given list itself, so changes the caller makes to it later appear in getCount and
     * getItem.
     */
    public void setMessages(List<Message> msgList)
    {
        this.messages = msgList;
    }
    
    public List<Message> getMessages()
    {
        return this.messages;
    }
    
    /**
     * Caches a row's child views so recycled rows skip findViewById. voiceLayout and hybridLayout
     * are containers whose contents the binders change.
     */
    class ViewHolder
    {
        TextView contacterCountTv;
        TextView timeTv;
        EmojiTextView contentTv;
        TextView sendOneMoreTv;
        RoundedImageView contentImage;
        LinearLayout voiceLayout;
        LinearLayout hybridLayout;
    }
}
