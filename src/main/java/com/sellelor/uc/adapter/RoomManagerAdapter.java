/*
 * Shows room approval records as list rows. Each row has the initiator's name and avatar, an
 * unread marker, and a content line and status chosen by record type and operation, plus a time.
 * Records arrive through setItems and are kept by reference, and getCount treats a null list as
 * empty. A name missing from a record is filled from the contact store and written back into the
 * record, so later binds use it directly.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.conf.ApprovalRecord;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;

import java.util.List;

public class RoomManagerAdapter extends BaseAdapter
{

    private Context context;

    private List<ApprovalRecord> items;

    public RoomManagerAdapter(Context context)
    {
        super();
        this.context = context;

    }

    public List<ApprovalRecord> getItems()
    {
        return items;
    }

    public void setItems(List<ApprovalRecord> items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids do not distinguish rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.room_manager_item, null, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.bbs_board_item_title_tv);
            holder.contentView = (TextView) convertView.findViewById(R.id.bbs_board_item_content_tv);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.common_portrait_iv);
            holder.avatarTextView = (TextView) convertView.findViewById(R.id.common_portrait_tv);
            holder.newMsgView = (ImageView) convertView.findViewById(R.id.new_msg);
            holder.timeView = (TextView) convertView.findViewById(R.id.bbs_board_item_time_tv);
            holder.statusView = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        ApprovalRecord model = items.get(position);

        String title = model.initiateName;
        holder.titleView.setText(title);

        // Looked up on each bind by the record's userId, with true as the second argument.
        Contacter contacter = ContacterManager.getInstance().fetchContacter(model.userId, true);
        // Stays empty when no contact is found, so the avatar call gets an empty path.
        String imagePath = "";
        if (contacter != null)
        {
            imagePath = contacter.avatarUrl;
            // Writing the name into the record means later binds of the same record show it
            // without relying on the contact.
            if (TextUtils.isEmpty(model.initiateName))
            {
                holder.titleView.setText(contacter.realName);
                model.initiateName = contacter.realName;
            }
        }

        // Must stay after the contact block, because model.initiateName may have just been replaced with
        // the contact's name.
        AvatarUtil.setAvatarAndName(holder.avatarView, imagePath, holder.avatarTextView, model.initiateName);

        // readFlag 0 shows the unread marker; any other value hides it.
        holder.newMsgView.setVisibility(model.readFlag == 0 ? View.VISIBLE : View.GONE);
        // The underline is set again on every bind because the cancelled status clears the paint
        // flags. Without this, a recycled row would keep the cleared flags.
        holder.statusView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.statusView.getPaint().setAntiAlias(true);
        // Content and status are reset first so a recycled row never shows another record's text;
        // only the branches below show them again.
        holder.contentView.setText("");
        holder.statusView.setVisibility(View.GONE);

        // Only type 1 with opType 1 shows a content line naming the room together with a status.
        if (model.type == 1)
        {
            if (model.opType == 1)
            {
                holder.contentView.setText(context.getString(R.string.uc_room_aply_content, model.roomName));
                holder.statusView.setVisibility(View.VISIBLE);

                // approvalStatus values 0 to 3 each map to a text and a color, and 3 also drops
                // the underline. Any other value hides the status.
                if (model.approvalStatus == 0)
                {
                    holder.statusView.setText(context.getString(R.string.uc_room_aply_status_approve));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.base_text_color_blue));
                }
                else if (model.approvalStatus == 1)
                {
                    holder.statusView.setText(context.getString(R.string.uc_room_aply_status_reject));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.grape_fruit));
                }
                else if (model.approvalStatus == 2)
                {
                    holder.statusView.setText(context.getString(R.string.uc_room_aply_status_accept));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.base_text_color_blue));
                }
                else if (model.approvalStatus == 3)
                {
                    holder.statusView.setText(context.getString(R.string.uc_room_aply_status_cancle));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.base_text_color_grey));
                    holder.statusView.getPaint().setFlags(0);
                }
                else
                {
                    holder.statusView.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.statusView.setVisibility(View.GONE);
            }
        }
        else if (model.type == 2)
        {
            if (model.opType == 1)
            {
                holder.contentView.setText(context.getString(R.string.uc_room_admin_point, ""));
                holder.statusView.setVisibility(View.GONE);
            }
            else if (model.opType == 2)
            {
                holder.contentView.setText(context.getString(R.string.uc_room_admin_cancle, ""));
                holder.statusView.setVisibility(View.GONE);
            }
            else
            {
                holder.statusView.setVisibility(View.GONE);
            }
        }

        // 时间
        holder.timeView.setText(DateTimeUtil.formatTimeOrMonthDay(context, model.timestamp * 1000L));

        return convertView;
    }

    /**
     * Caches one row's views in its tag so rebinding skips the lookups.
     */
    private class ViewHolder
    {
        public TextView titleView;

        public TextView contentView;

        public ImageView avatarView;

        public TextView avatarTextView;

        public ImageView newMsgView;

        public TextView timeView;

        public TextView statusView;

    }

}
