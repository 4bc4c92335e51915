/*
 * Shows previously used accounts as avatar tiles in a RecyclerView, sizing each tile by how many
 * accounts there are. Binding loads each avatar and shows or hides its delete icon from the shared
 * selectionMode flag. When an item listener is set, binding also attaches the avatar, delete and
 * long-press listener classes. A long press turns selectionMode on for all rows. removeItem drops
 * one account from the list the caller passed in.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DisplayUtil;

import java.util.List;

public class AccountHistoryAdapter extends RecyclerView.Adapter<AccountHistoryAdapter.AccountViewHolder>
{
    private static final String TAG = "S";
    /**
     * Package-visible so the click listener classes can read it at tap time; rows bound while it
     * is null get no click handlers.
     */
    AccountItemListener itemClickListener;
    
    /**
     * One flag for every row: when true, each bound row shows its delete icon.
     */
    boolean selectionMode = false;
    private LayoutInflater inflater;
    /**
     * Only the reference is stored, so removeItem also changes the caller's list.
     */
    private List<HistoryAccount> accounts;
    private int itemLayoutRes;
    /**
     * Holds only the most recently inflated tile's layout and is overwritten on each
     * onCreateViewHolder call.
     */
    private RelativeLayout itemLayout;
    
    public AccountHistoryAdapter(Context context, List<HistoryAccount> accounts, int itemLayoutRes)
    {
        inflater = LayoutInflater.from(context);
        this.accounts = accounts;
        this.itemLayoutRes = itemLayoutRes;
    }
    
    public HistoryAccount getItem(int position)
    {
        return accounts.get(position);
    }
    
    @Override
    public int getItemCount()
    {
        return accounts.size();
    }
    
    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(itemLayoutRes, parent, false);
        itemLayout = (RelativeLayout) view.findViewById(R.id.item_account_layout);
        // 按账号数量动态设置条目宽度
        WindowManager wm = (WindowManager) MyApplication.getAppContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = 120;
        int item_height = DisplayUtil.dpToPx(height);
        
        // Width comes from the item count when the holder is created: on a 1080-pixel screen one
        // account gives 1080, two give 540 each, and three or more give 360. Zero also falls into
        // the width / 3 branch. Holders created before the count changes keep their old width.
        int account_count = this.getItemCount();
        if (account_count == 1)
        {
            itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, item_height));
        }
        else if (account_count == 2)
        {
            itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(width / 2, item_height));
        }
        else
        {
            itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(width / 3, item_height));
        }
        AccountViewHolder holder = new AccountViewHolder(view);
        holder.avatarView = (ImageView) view.findViewById(R.id.common_portrait_iv);
        holder.deleteIcon = (ImageView) view.findViewById(R.id.portrait_delete_icon);
        
        return holder;
    }
    
    public void setItemClickListener(AccountItemListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }
    
    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position)
    {
        
        String avatarUser = accounts.get(position).avatarUrl;
        AvatarUtil.setAvatar(holder.avatarView, (String) null, avatarUser);
        // Visibility is set in both branches because a recycled holder may still carry the state
        // from its previous bind.
        if (selectionMode)
        {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.deleteIcon.setVisibility(View.GONE);
        }
        
        // Fresh listeners are made on each bind and hold the holder, not the position, so a tap
        // reports the position at tap time.
        if (itemClickListener != null)
        {
            holder.avatarView.setOnClickListener(new AccountAvatarClickListener(this, holder));
            holder.deleteIcon.setOnClickListener(new AccountDeleteClickListener(this, holder));
            holder.avatarView.setOnLongClickListener(new AccountAvatarLongClickListener(this, holder));
        }
    }
    
    /**
     * Only stores the flag; rows change once the caller triggers a redraw.
     */
    public void setSelectionMode(boolean selectionMode)
    {
        this.selectionMode = selectionMode;
    }
    
    /**
     * Logs the size before removal. Later rows shift down by one, and an index outside 0..size-1
     * makes List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position)
    {
        Log.i(TAG, "position: " + position + ",size: " + accounts.size());
        accounts.remove(position);
        notifyItemRemoved(position);
    }
    
    /**
     * Receives taps and long presses alike; the view argument is the avatar or the delete icon.
     */
    public interface AccountItemListener
    {
        
        void onItemClick(View view, int position);
        
        void onItemLongClick(View view, int position);
    }
    
    /**
     * Caches the avatar and delete icon found in onCreateViewHolder, so binding does not look them
     * up again.
     */
    public static class AccountViewHolder extends RecyclerView.ViewHolder
    {
        ImageView avatarView;
        ImageView deleteIcon;
        
        public AccountViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
