/*
 * Builds the rows of a menu shown in a dialog, each a RadioButton whose text comes from string
 * resource ids, from label strings, or from both joined. getCount, getItem and getItemId use
 * menuIds when it is non-empty and fall back to labels otherwise. Each bind sets a new click
 * listener that passes the dialog and the row's id to the DialogClickCallback. That id is the
 * resource id, or the position when there are no menuIds. The cancel row is found in
 * getItemViewType and inflated from its own layout, hence two view types.
 */
package com.sellelor.uc.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.DialogClickCallback;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ChatMenuAdapter extends BaseAdapter
{
    /**
     * Set only when a dialog is given; createItemView and bindText read it for inflation and
     * string lookups.
     */
    private Context context;

    /*
     * 菜单项的字符串资源id，与labels同时传递时，显示文字为资源字符串加label
     */
    private List<Integer> menuIds;

    /*
     * label列表
     */
    private List<String> labels;

    private DialogClickCallback listener;

    private Dialog dialog;

    public ChatMenuAdapter(Dialog dialog, List<Integer> menuIds, List<String> labels, DialogClickCallback listener)
    {
        this.dialog = dialog;
        this.menuIds = menuIds;
        this.listener = listener;
        this.labels = labels;
        if (dialog != null)
        {
            this.context = dialog.getContext();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View itemView;
        // 如果当前没缓存item就创建
        if (convertView == null)
        {
            itemView = createItemView(position);
        }
        else
        {
            itemView = convertView;
        }

        // Every row built by createItemView carries a MenuViewHolder tag, so a recycled
        // convertView is expected to have one too.
        MenuViewHolder menuHolder = (MenuViewHolder) itemView.getTag();
        bindText(menuHolder, position);
        // The click listener is set on each bind. It carries the resource id when menuIds is set,
        // otherwise the position.
        if (menuHolder.button != null)
        {
            menuHolder.button.setOnClickListener(new MenuItemClickListener((int) getItemId(position), listener, dialog));
        }

        return itemView;
    }

    /**
     * 构造item的view和holder
     *
     */
    private View createItemView(int position)
    {
        MenuViewHolder menuHolder = new MenuViewHolder();
        View itemView;
        // The cancel row gets its own layout.
        if (getItemViewType(position) == 1)
        {
            itemView = LayoutInflater.from(context).inflate(R.layout.chat_msg_menu_cancle_item, null);
        }
        else
        {
            itemView = LayoutInflater.from(context).inflate(R.layout.chat_msg_menu_item, null);
        }

        menuHolder.button = (RadioButton) itemView.findViewById(R.id.menu_item_btn);
        itemView.setTag(menuHolder);

        return itemView;
    }

    /**
     * menuId-->text
     *
     */
    private void bindText(MenuViewHolder holder, int position)
    {
        String text = null;

        // Example: menuIds [R.string.x] and labels ["Bob"] give the text of R.string.x followed by
        // "Bob". A position past the end of labels falls to the resource-only branch.
        if (labels != null && position < labels.size())
        {
            if (!CollectionUtil.isEmpty(menuIds))
            {
                text = context.getString(menuIds.get(position)) + labels.get(position);
            }
            else
            {
                text = labels.get(position);
            }
        }
        else
        {
            // Reached when labels is null or too short, so menuIds must hold this position here.
            text = context.getString(menuIds.get(position));
        }

        if (holder.button != null)
        {
            holder.button.setText(text);
        }
    }

    final class MenuViewHolder
    {
        RadioButton button;
    }

    class MenuItemClickListener implements View.OnClickListener
    {

        /**
         * Either a string resource id or a position, whichever getItemId returned when the row was
         * bound.
         */
        private int itemId;
        private DialogClickCallback listener;
        private Dialog dialog;

        public MenuItemClickListener(int itemId, DialogClickCallback listener, Dialog dialog)
        {
            this.itemId = itemId;
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v)
        {

            if (listener != null)
            {
                listener.onDialogClick(dialog, itemId);
            }

            // The click is reported to the Sensors Data analytics helper after the callback has
            // run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    @Override
    public int getCount()
    {
        // menuIds wins when both lists are present, so labels then only add suffixes in bindText.
        if (!CollectionUtil.isEmpty(menuIds))
        {
            return menuIds.size();
        }
        else if (!CollectionUtil.isEmpty(labels))
        {
            return labels.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        if (!CollectionUtil.isEmpty(menuIds))
        {
            return menuIds.get(position);
        }
        else if (!CollectionUtil.isEmpty(labels))
        {
            return labels.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // Empty is treated like null here, as in getCount and getItem.
        if (!CollectionUtil.isEmpty(this.menuIds))
        {
            // The string resource id itself becomes the row id, so callbacks receive the resource
            // id directly.
            return this.menuIds.get(position);
        }
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        // Type 0 is a normal row and type 1 the cancel row; getItemViewType returns only these
        // two.
        return 2;
    }

    /**
     * 1 for the cancel row: without menuIds it is found by comparing the label text to the cancel
     * title string, with menuIds by comparing the resource id. 0 for the other rows.
     */
    @Override
    public int getItemViewType(int position)
    {
        // Example: labels-only ["Copy", cancel title] yields types 0 and 1. With menuIds, a row
        // holding R.string.msg_cancel_menu_title yields 1.
        boolean cancel = (CollectionUtil.isEmpty(menuIds)
            && getItem(position) != null && getItem(position).equals(MyApplication.getAppContext().getString(R.string.msg_cancel_menu_title)))
            || getItemId(position) == R.string.msg_cancel_menu_title;
        return cancel ? 1 : 0;
    }

}
