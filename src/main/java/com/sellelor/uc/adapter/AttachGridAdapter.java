/*
 * Fills a grid of feedback attachments that ends with an add tile while there is room for more. A
 * single placeholder entry of type 0 is removed and re-appended at the end by notifyDataSetChanged
 * whenever fewer than maxCount other items remain. It therefore counts in getCount and sits last
 * when present. getView picks a tile form by type and hands taps to listener classes that call
 * back through actionListener or previewListener.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellelor.uc.R;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.biz.settings.FeedAttach;

import java.util.ArrayList;
import java.util.List;

public class AttachGridAdapter extends BaseAdapter
{
    
    private Context context;
    private int maxCount; // 最大上限
    private List<FeedAttach> attachments;
    /**
     * One shared instance, which notifyDataSetChanged looks up with contains and remove before
     * adding it back.
     */
    private FeedAttach addPlaceholder;
    /**
     * Package-visible so the click listener classes can read it when a tile is tapped.
     */
    AttachActionListener actionListener;
    AttachPreviewListener previewListener;
    
    public AttachGridAdapter(Context context, int maxCount)
    {
        this.context = context;
        this.maxCount = maxCount;
        // Stays empty until setAttachments or notifyDataSetChanged runs, so a new adapter shows no
        // add tile yet.
        attachments = new ArrayList<>();
        addPlaceholder = new FeedAttach();
        // getView treats type 0 as the add tile and handles types 1 and 2 as attachments.
        addPlaceholder.type = 0;
    }
    
    @Override
    public int getCount()
    {
        return attachments.size();
    }
    
    @Override
    public FeedAttach getItem(int position)
    {
        // An out-of-range position returns null instead of throwing.
        if (position >= 0 && position < getCount())
        {
            return attachments.get(position);
        }
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AttachViewHolder holder = null;
        // A recycled row keeps its holder in its tag; only a new row is inflated and searched for
        // its child views.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.feedback_attach_item, null);
            holder = new AttachViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.noteView = (TextView) convertView.findViewById(R.id.tv_note);
            convertView.setTag(holder);
        }
        else
        {
            holder = (AttachViewHolder) convertView.getTag();
        }
        
        FeedAttach item = attachments.get(position);
        if (item.type == 0)
        { // 添加占位图片
            Glide.with(holder.imageView.getContext())
                    .load(R.drawable.uc_feedback_add_pic).into(holder.imageView);
            // Each branch sets both visibilities because a recycled row may come from a different
            // tile type.
            holder.iconView.setVisibility(View.GONE);
            holder.noteView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(new PanelActionClickListener(this));
        }
        else if (item.type == 1)
        {
            String thumbnailPath = item.path;
            Glide.with(holder.imageView.getContext()).load(thumbnailPath).into(holder.imageView);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.noteView.setVisibility(View.GONE);
            
            holder.imageView.setOnClickListener(new AttachClickListener(this, item));
            holder.iconView.setOnClickListener(new AttachDeleteClickListener(this, item));
        }
        else if (item.type == 2)
        { // 本地附件
            // Loading null through Glide cancels any earlier Glide load on this recycled view, so
            // it cannot overwrite the bitmap set below.
            Glide.with(holder.imageView.getContext()).load((String) null).into(holder.imageView);
            Bitmap bitmap = BitmapUtil.getBitmap(item.name);
            if (bitmap != null)
            {
                holder.imageView.setImageBitmap(bitmap);
            }
            holder.iconView.setVisibility(View.VISIBLE);
            holder.noteView.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new AttachPreviewClickListener(this, item));
            holder.iconView.setOnClickListener(new LocalAttachDeleteClickListener(this, item));
        }
        
        return convertView;
    }
    
    @Override
    public void notifyDataSetChanged()
    {
        // Worked example with maxCount 3: two items give [a, b, add]; after a third is added, this
        // call gives [a, b, c] with no add tile; removing one brings the tile back at the end.
        if (attachments.contains(addPlaceholder))
        {
            // Removing first keeps a single placeholder and moves it behind any items added since
            // the last call.
            attachments.remove(addPlaceholder);
        }
        
        if (attachments.size() < maxCount)
        { // 允许继续添加附件
            attachments.add(addPlaceholder);
        }
        super.notifyDataSetChanged();
    }
    
    public void setActionListener(AttachActionListener actionListener)
    {
        this.actionListener = actionListener;
    }
    
    public void setPreviewListener(AttachPreviewListener previewListener)
    {
        this.previewListener = previewListener;
    }
    
    public static class AttachViewHolder
    {
        ImageView imageView;
        ImageView iconView;
        TextView noteView;
    }
    
    /**
     * A null argument leaves the current list as it is. Otherwise the adapter's own list is
     * refilled from the argument, so later changes to newAttaches are not seen. The overridden
     * notifyDataSetChanged then re-adds the add tile.
     */
    public void setAttachments(List<FeedAttach> newAttaches)
    {
        if (newAttaches == null)
        {
            return;
        }
        attachments.clear();
        attachments.addAll(newAttaches);
        this.notifyDataSetChanged();
    }
    
    /**
     * onDelete serves both type 1 and type 2 tiles; the attachment's type is what tells them
     * apart.
     */
    public interface AttachActionListener
    {
        
        void onAddClick();
        
        void onAttachClick(FeedAttach attach);
        
        void onDelete(FeedAttach attach);
    }
    
    public interface AttachPreviewListener
    {
        
        void onPreview(FeedAttach attach);
    }
}
