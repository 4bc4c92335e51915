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
    
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    
    private boolean cloudPermitted = true;
    
    public GroupMsgListAdapter(Context context)
    {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        UserInfo localUserInfo = SessionManager3.getInstance().getUserInfo();
        if (localUserInfo != null)
        {
            UserConfig localUserConfig = localUserInfo.config;
            if (null != localUserConfig)
            {
                // Cloud access follows isPbxEnabled(). Without user info or a config it stays
                // true.
                cloudPermitted = localUserConfig.isPbxEnabled();
            }
        }
    }
    
    private void bindDocumentItem(Context paramContext, Message paramMessage, LinearLayout paramLinearLayout)
    {
        // With attachToRoot true, inflate adds the item to the layout and returns the layout
        // itself. The lookups below depend on the caller having cleared it first.
        View localView = LayoutInflater.from(paramContext).inflate(R.layout.uc_cloud_file_content_item, paramLinearLayout, true);
        ImageView localImageView = (ImageView)localView.findViewById(R.id.chat_file_icon);
        TextView localTextView = (TextView)localView.findViewById(R.id.chat_file_name_tv);
        TextView localTextView2 =  (TextView)localView.findViewById(R.id.chat_file_size_tv);
        // Documents share the cloud-file item layout, but its divider and bottom section are
        // hidden here.
        localView.findViewById(R.id.line).setVisibility(View.GONE);
        localView.findViewById(R.id.bottom).setVisibility(View.GONE);
        DocumentContent localDocumentContent = (DocumentContent)paramMessage.getContent();
        AvatarUtil.setFileIconOnly(localImageView, localDocumentContent.doc_name);
        localTextView.setText(localDocumentContent.doc_name);
        localTextView2.setText(TextHelper.formatSizeWithPrecision(localDocumentContent.size, 2));
    }
    
    /**
     * The message text is a JSON array. Each entry has an int "type" and a "value".
     */
    private void bindHybridContent(Context paramContext, Message paramMessage, LinearLayout paramLinearLayout)
    {
        TextContent localTextContent = (TextContent)paramMessage.getContent();
        paramLinearLayout.removeAllViews();
        if (localTextContent != null)
        {
            try
            {
                JSONArray localJSONArray = new JSONArray(
                        localTextContent.getText());
                // type 0: Base64-encoded text, type 1: image with a thumbnail
                for (int i = 0, j = 0; i < localJSONArray.length(); i++)
                {
                    JSONObject localJSONObject = localJSONArray.getJSONObject(i);
                    int k = localJSONObject.getInt("type");
                    if (k == 0)
                    {
                        // Base64.decode with flag 0 is Base64.DEFAULT. The bytes become a String
                        // in the platform default charset.
                        String str = new String(
                                Base64.decode(
                                        localJSONObject.getString("value"),
                                        0));
                        paramLinearLayout.addView(createTextView(paramContext,
                                paramMessage, str, paramMessage.isFromSelf(),
                                null));
                    } else if ( k == 1)
                    {
                        JSONObject localJSONObject2 = localJSONObject.getJSONObject("value");
                        String thumb = localJSONObject2.getString("thumbnail");
                        if (thumb != null)
                        {
                            // j counts only the images, so the click listener gets the image's
                            // position among images. For [text, image, text, image] the images get
                            // 0 and 1, not 1 and 3.
                            paramLinearLayout.addView(createImageView(j,
                                    paramMessage, paramContext, thumb, null));
                            j++;
                        }
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                LogUtil.error(TAG,
                        "msg content is err:" + localTextContent.getText());
            }
        } else
        {
            LogUtil.error(TAG, "content is null");
        }
    }
    
    @Override
    public int getCount()
    {
        // A null list counts as empty. getItem and getItemId do not check for null, so they rely
        // on positions below getCount().
        return messages != null ? messages.size() : 0;
    }
    
    @Override
    public long getItemId(int paramInt)
    {
        return messages.get(paramInt).seq;
    }
    
    @Override
    public int getItemViewType(int paramInt)
    {
        // Every row's type is computed again on each call, from its appId and content class.
        Message localMessage = getItem(paramInt);
        int i = this.TYPE_UNKNOWN;
        // Only broadcast-assistant messages are classified; anything else stays TYPE_UNKNOWN and
        // renders as an empty view.
        if (localMessage.appId == AppId.AppBroadcastAssist.getValue())
        {
            Object localObject = localMessage.getContent();
            if ((localObject instanceof TextContent))
            {
                if (((TextContent)localObject).getType() == TextContentType.HybridText.getValue()) i =
                        TYPE_HYBRID;
                else
                    i = TYPE_TEXT;
            } else if ((localObject instanceof MediaContent))
            {
                if (((MediaContent)localObject).getMedia_type() == ChatMediaType.MediaTypeAudio) i =
                        TYPE_VOICE;
                else if (((MediaContent)localObject).getMedia_type() == ChatMediaType.MediaTypeImage) i =
                        TYPE_IMAGE;
            } else if ((localObject instanceof EmojiContent))
            {
                // emoji messages keep the unknown type
            } else if ((localMessage.content instanceof DocumentContent))
            {
                i = TYPE_DOCUMENT;
            } else if ((localMessage.content instanceof CommentCreateContent))
            {
                // comment messages keep the unknown type
            } else if (((localMessage.content instanceof CloudFileContent))
                    && (localMessage.isCloudFileContentMsg()))
                i = TYPE_CLOUD_FILE;
        }
        return i;
    }
    
    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        Message localMessage = getItem(paramInt);
        ViewHolder localViewHolder;
        View localView;
        if (paramView == null || !(paramView.getTag() instanceof ViewHolder))
        {
            localViewHolder = new ViewHolder();
            localView = inflater.inflate(R.layout.uc_group_msg_list_item_txt,
                    null);
            localViewHolder.contacterCountTv = ((TextView)localView.findViewById(R.id.contacter_count));
            localViewHolder.timeTv = ((TextView)localView.findViewById(R.id.time_tv));
            localViewHolder.contentTv = (EmojiTextView)localView.findViewById(R.id.group_send_msg_content);
            localViewHolder.sendOneMoreTv = (TextView)localView.findViewById(R.id.send_one_more);
            localViewHolder.contentImage = ((RoundedImageView)localView.findViewById(R.id.group_send_msg_img));
            localViewHolder.voiceLayout = ((LinearLayout)localView.findViewById(R.id.group_send_msg_voice));
            localViewHolder.hybridLayout = ((LinearLayout)localView.findViewById(R.id.group_send_msg_hybird_layout));
            localView.setTag(localViewHolder);
        } else
        {
            localViewHolder = (ViewHolder)paramView.getTag();
            localView = paramView;
        }
        int i = getItemViewType(paramInt);
        // A recycled view without a ViewHolder tag is not reused; a new row is inflated above.
        if (localViewHolder == null) return localView;
        Drawable localDrawable = context.getResources().getDrawable(
                R.drawable.arrow);
        // setCompoundDrawables draws nothing unless the drawable has bounds. These are 20 by 35
        // pixels.
        localDrawable.setBounds(0, 0, 20, 35);
        localViewHolder.contacterCountTv.setCompoundDrawables(null, null,
                localDrawable, null);
        // seq is used as a millisecond timestamp here and as the item id in getItemId. The text is
        // the relative day, two spaces, then a 24-hour time such as 14:05.
        localViewHolder.timeTv.setText(DateTimeUtil.formatRelativeDay(context,
                localMessage.seq)
                + "  "
                + timeFormat.format(new Date(localMessage.seq)));
        List<JID> localList = localMessage.groupAtUsers;
        String str;
        // The recipient count and its click handler are set only when groupAtUsers is non-null.
        if (localList != null)
        {
            str = context.getString(
                    R.string.uc_group_msg_edit_contacter_list_title,
                    Integer.valueOf(localList.size()));
            localViewHolder.contacterCountTv.setText(str);
            localViewHolder.contacterCountTv.setOnClickListener(new ContactSelectClickListener(
                    this, localMessage));
        } else
        {
            localViewHolder.contacterCountTv.setText("");
            localViewHolder.contacterCountTv.setOnClickListener(null);
        }
        localViewHolder.sendOneMoreTv.setOnClickListener(new GroupMsgEditClickListener(
                this, localMessage));
        // The case labels are the literal values of the TYPE_ constants (1 = TEXT through 6 =
        // DOCUMENT), so renumbering a constant means updating its case here too.
        switch (i)
        {
        case 1:
        {
            localViewHolder.contentTv.setVisibility(View.VISIBLE);
            localViewHolder.contentImage.setVisibility(View.GONE);
            localViewHolder.voiceLayout.setVisibility(View.GONE);
            localViewHolder.hybridLayout.setVisibility(View.GONE);
            MsgItemUtil.setMessageText(context, localViewHolder.contentTv,
                    ((TextContent)localMessage.content).getText(), null);
            break;
        }
        case 2:
            localViewHolder.contentTv.setVisibility(View.GONE);
            localViewHolder.contentImage.setVisibility(View.GONE);
            localViewHolder.voiceLayout.setVisibility(View.GONE);
            localViewHolder.hybridLayout.setVisibility(View.VISIBLE);
            // Recycled rows still hold the children of the last binding, so the layout is cleared
            // before new children are added.
            localViewHolder.hybridLayout.removeAllViews();
            bindHybridContent(context, localMessage, localViewHolder.hybridLayout);
            break;
        case 3:
        {
            localViewHolder.contentTv.setVisibility(View.GONE);
            localViewHolder.contentImage.setVisibility(View.VISIBLE);
            localViewHolder.voiceLayout.setVisibility(View.GONE);
            localViewHolder.hybridLayout.setVisibility(View.GONE);
            Bitmap localBitmap1 = null;
            MediaContent localMediaContent2 = (MediaContent)localMessage.content;
            // A blank thumbnail falls back to the default album icon. A thumbnail that fails to
            // decode leaves the view with no image.
            if (TextHelper.isNullOrBlank(localMediaContent2.media_thumb)) localBitmap1 = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.albums_default_icon);
            else
                localBitmap1 = BitmapUtil.decodeBitmap(localMediaContent2.media_thumb);
            if (localBitmap1 != null) localViewHolder.contentImage.setImageBitmap(localBitmap1);
            else localViewHolder.contentImage.setImageDrawable(null);
            break;
        }
        case 4:
        {
            localViewHolder.contentTv.setVisibility(View.GONE);
            localViewHolder.contentImage.setVisibility(View.GONE);
            localViewHolder.hybridLayout.setVisibility(View.GONE);
            localViewHolder.voiceLayout.setVisibility(View.VISIBLE);
            if (localMessage.getContent() != null)
            {
                MediaContent localMediaContent1 = (MediaContent)localMessage.getContent();
                VoiceMsgHolder.setBubbleWidth(localViewHolder.voiceLayout, localMediaContent1.media_duration);
            }
            // The first child of the voice layout must be a ChatRecordMsgView, or the cast throws.
            ChatRecordMsgView localChatRecordMsgView = (ChatRecordMsgView)localViewHolder.voiceLayout.getChildAt(0);
            if (localChatRecordMsgView != null)
            {
                // The sender id is set to the signed-in user before binding. This changes the
                // Message held in the list, not a copy.
                localMessage.from.userID = SessionManager3.getInstance().getUserId();
                localChatRecordMsgView.setMsg(localMessage);
            }
            
            break;
        }
        case 5:
        {
            localViewHolder.contentTv.setVisibility(View.GONE);
            localViewHolder.contentImage.setVisibility(View.GONE);
            localViewHolder.voiceLayout.setVisibility(View.GONE);
            localViewHolder.hybridLayout.setVisibility(View.VISIBLE);
            // This also makes the inflated item the only child, so findViewById inside
            // bindCloudFileItem finds this item's views.
            localViewHolder.hybridLayout.removeAllViews();
            bindCloudFileItem(context, localMessage, localViewHolder.hybridLayout);
            break;
        }
        case 6:
        {
            localViewHolder.contentTv.setVisibility(View.GONE);
            localViewHolder.contentImage.setVisibility(View.GONE);
            localViewHolder.voiceLayout.setVisibility(View.GONE);
            localViewHolder.hybridLayout.setVisibility(View.VISIBLE);
            localViewHolder.hybridLayout.removeAllViews();
            bindDocumentItem(context, localMessage, localViewHolder.hybridLayout);
            break;
        }
        default:
            // TYPE_UNKNOWN, which covers emoji, comments, other media and every message outside
            // the broadcast app, gets a fresh empty View that carries no ViewHolder.
            return new View(context);
        }
        return localView;
    }
    
    private ImageView createImageView(int paramInt, Message paramMessage, Context paramContext, String paramString, MessageActionCallback paramMessageActionCallback)
    {
        ImageView localImageView = new ImageView(paramContext);
        Bitmap localBitmap = BitmapUtil.decodeBitmap(paramString);
        // -2 is WRAP_CONTENT in both directions. Each image gets a 5dp bottom margin to separate
        // it from the next entry.
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
                -2, -2);
        localLayoutParams.setMargins(0, 0, 0,
                DeviceInfoUtil.dpToPx(paramContext, 5.0F));
        localImageView.setLayoutParams(localLayoutParams);
        // If the thumbnail string does not decode, the default album icon is shown instead.
        if (localBitmap != null) localImageView.setImageBitmap(localBitmap);
        else localImageView.setImageResource(R.drawable.albums_default_icon);
        localImageView.setOnClickListener(new ViewImageClickListener(this,
                paramContext, paramMessage, paramInt));
        return localImageView;
    }
    
    @Override
    public Message getItem(int paramInt)
    {
        return messages.get(paramInt);
    }
    
    private TextView createTextView(Context context, Message paramMessage, String msgContent, boolean isMine, MessageActionCallback paramMessageActionCallback)
    {
        TextView localTextView = new EmojiTextView(context);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
                -2, -2);
        localTextView.setLayoutParams(localLayoutParams);
        localTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Horizontal padding is 3dp on each side. Width is capped at 200dp and height is at least
        // 40dp.
        localTextView.setPadding(
                (int)DeviceInfoUtil.dipToPixels(3.0F),
                0, (int)DeviceInfoUtil.dipToPixels(3.0F), 0);
        
        int chat_from_textcolor = R.color.chat_from_textcolor;
        localTextView.setMaxWidth((int)DeviceInfoUtil.dipToPixels(200.0F));
        localTextView.setMinHeight((int)DeviceInfoUtil.dipToPixels(40.0F));
        localTextView.setTextColor(context.getResources().getColor(
                chat_from_textcolor));
        
        // 15 combines the web, email, phone and map link flags.
        localTextView.setAutoLinkMask(15);
        
        MsgItemUtil.setMessageText(context, localTextView, msgContent);
        return localTextView;
    }
    
    private void bindCloudFileItem(Context context, Message message, LinearLayout paramLinearLayout)
    {
        View localView = LayoutInflater.from(context).inflate(
                R.layout.uc_cloud_file_content_item, paramLinearLayout, true);
        ImageView fileIconIv = (ImageView)localView.findViewById(R.id.chat_file_icon);
        TextView fileNameTv = (TextView)localView.findViewById(R.id.chat_file_name_tv);
        TextView fileSizeTv = (TextView)localView.findViewById(R.id.chat_file_size_tv);
        TextView pbxTipTv = (TextView)localView.findViewById(R.id.chat_cloud_file);
        CloudFileContent cloudFileContent = (CloudFileContent)message.getContent();
        AvatarUtil.setFileIconOnly(fileIconIv, cloudFileContent.fileName);
        fileSizeTv.setVisibility(View.VISIBLE);
        fileNameTv.setText(cloudFileContent.fileName);
        // Size is formatted with two digits of precision.
        fileSizeTv.setText(TextHelper.formatSizeWithPrecision(cloudFileContent.size, 2));
        if (cloudPermitted)
        {
            pbxTipTv.setText(context.getString(R.string.yunpan_title));
        } else
        {
            // Without permission, the no-permission notice is appended to the title.
            pbxTipTv.setText(context.getString(R.string.yunpan_title)
                    + context.getString(R.string.has_no_yunpan_permit));
        }
    }
    
    public void setMessages(List<Message> msgList)
    {
        // The list is stored by reference, not copied. The caller must call notifyDataSetChanged
        // after changing it.
        this.messages = msgList;
    }
    
    public List<Message> getMessages()
    {
        return this.messages;
    }
    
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
