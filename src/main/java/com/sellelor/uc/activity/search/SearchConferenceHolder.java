/*
 * Renders one conference search row. bindView sets the conference avatar, highlights the keyword
 * in the conference name, and writes a description made of the formatted start date and the host's
 * name. A null conference is only logged, leaving the row's previous contents in place.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.TextHighlightUtil;
import com.sellelor.uc.biz.conf.Conference;

import java.util.Date;

/**
 * This class is used to show conference info in conference search result
 *
 */
public class SearchConferenceHolder implements SearchItemView<Conference> {
    public RelativeLayout logoArea;
    public ImageView avatarIV;
    public ImageView phoneIV;
    public TextView startDateTV;
    public TextView titleTV;
    public TextView contentTV;
    private String keyword;
    public boolean fromMessage;

    public SearchConferenceHolder(boolean fromMessage)
    {
        this.fromMessage = fromMessage;
    }

    @Override
    public View createView(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.message_search_conference_item, null);
        logoArea = (RelativeLayout) convertView.findViewById(R.id.conf_msg_logo_area);
        avatarIV = (ImageView) convertView.findViewById(R.id.conf_avatar_iv);
        phoneIV = (ImageView) convertView.findViewById(R.id.conf_avatar_phone_iv);
        startDateTV = (TextView) convertView.findViewById(R.id.conf_start_date_tv);
        titleTV = (TextView) convertView.findViewById(R.id.conf_title_tv);
        contentTV = (TextView) convertView.findViewById(R.id.conf_content_tv);
        convertView.setTag(this);
        return convertView;
    }

    @Override
    public void bindView(Context context, Conference conference) {
        if (conference != null) {
            AvatarUtil.setConferenceAvatar(AvatarUtil.getConferenceAvatarKey(conference), avatarIV, phoneIV, startDateTV, titleTV);
            // Runs after setConferenceAvatar, which is also handed titleTV, so any title text that
            // call sets right away is replaced by the highlighted name.
            TextHighlightUtil.setHighlightText(titleTV, conference.confName, keyword);

            // startTime is in seconds and Date takes milliseconds, so 90 becomes 90000 ms.
            // Multiplying by 1000L makes the product a long, so it cannot overflow int.
            Date startDate = new Date(conference.startTime * 1000L);
            String startDateStr = DateTimeUtil.formatDate(startDate, 3);
            // The string resource receives the formatted date first and the host name second.
            String desc = String.format(context.getString(R.string.search_conf_msg_desc), startDateStr, conference.hosterName);
            contentTV.setText(desc);
        } else {
            LogUtil.e("ConferenceHolder", "setItemValue->conference is null");
        }
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onBound(Conference conference) {
    }
}
