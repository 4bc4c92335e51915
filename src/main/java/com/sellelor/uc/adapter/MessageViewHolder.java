package com.sellelor.uc.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.base.util.BaseViewHolder2;
import com.sellelor.uc.base.widget.ShaderAnimLayout;

/**
 * <p>
 * Description: 会话Item Layout容器对象
 * </p>
 */
public final class MessageViewHolder extends BaseViewHolder2
{
    /**
     * Holds one conversation row's views so they are looked up only once. No field is assigned
     * here, so the code that inflates the row must fill them.
     */
    public RelativeLayout rootLayout;
    
    public ImageView avatarView;
    
    public ImageView statusIcon;
    
    public ShaderAnimLayout shaderLayout;
    
    public FrameLayout leftContainer;
    
    public TextView footerView;
    
    public TextView titleView;
    
    public TextView subtitleView;
    
    public TextView nameView;
    
    public TextView contentView;
    
    public TextView extraView;
    
    public TextView timeView;
    
    public ImageView muteIcon;
    
    public ImageView badgeIcon;
    
    public TextView countView;
    
    public FrameLayout rightContainer;

    /** The contact the row shows: the id a contact load tagged the row with, null before any. */
    public Object getUserId()
    {
        return getTag();
    }
}
