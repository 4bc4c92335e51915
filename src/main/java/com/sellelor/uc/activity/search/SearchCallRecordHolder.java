/*
 * Renders one call-record search row: createView inflates the row and caches its views, and
 * bindView loads the caller's avatar by user id and highlights the stored keyword in the user
 * name.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.TextHighlightUtil;
import com.sellelor.uc.biz.call.CallRecord;

public class SearchCallRecordHolder implements SearchItemView<CallRecord> {
    public View avatarArea;
    public ImageView avatarIV;
    public TextView titleTV;
    public TextView contentTV;
    /**
     * Set through setKeyword; bindView highlights it in the user name.
     */
    public String keyword;

    @Override
    public View createView(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.search_call_record_item, null);
        avatarArea = convertView.findViewById(R.id.common_avatar_area);
        avatarIV = (ImageView) convertView.findViewById(R.id.common_portrait_iv);
        titleTV = (TextView) convertView.findViewById(R.id.search_item_title_tv);
        contentTV = (TextView) convertView.findViewById(R.id.search_item_content_tv);
        convertView.setTag(this);
        return convertView;
    }

    @Override
    public void bindView(Context context, CallRecord callRecord) {
        // Any id of zero or below is passed as 0, so every record without a positive user id gets
        // the avatar AvatarUtil gives to id 0.
        if (callRecord.userId > 0) {
            AvatarUtil.setContacterAvatarById(avatarIV, callRecord.userId);
        } else {
            AvatarUtil.setContacterAvatarById(avatarIV, 0);
        }
        TextHighlightUtil.setHighlightText(titleTV, callRecord.userName, keyword);
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onBound(CallRecord callRecord) {
    }
}
