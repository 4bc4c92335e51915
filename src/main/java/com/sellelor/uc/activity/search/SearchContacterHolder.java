/*
 * Renders one contact in search results: createView inflates the row, caches its views and shows
 * the presence icon, and bindView fills in the name, department, email and avatar. The name shown
 * is the real name, or the account name when the real name is blank, with the stored keyword
 * highlighted. Rows are reused, so each text field is set on every bind, with an empty string for
 * a missing value.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.TextHighlightUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;

/**
 * this class used to show contacter information in the search result
 *
 */
public class SearchContacterHolder implements SearchItemView<Contacter> {
    /**
     * Set by the constructor. When false, bindView draws the avatar with a null URL, leaving only
     * what setHybridAvatar makes from the real name.
     */
    public boolean showAvatar = true;
    public boolean showName;
    public ImageView avatarIV;
    public TextView avatarTV;
    public TextView nameTV;
    public TextView positionTV;
    public TextView deptTV;
    public ImageView stateIV;
    public TextView addedTV;
    public ImageView progressIV;
    public String keyword;

    public SearchContacterHolder(boolean showName, boolean showAvatar) {
        this.showName = showName;
        this.showAvatar = showAvatar;
    }

    @Override
    public View createView(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_contacter_search_item, null);
        avatarIV = (ImageView) convertView.findViewById(R.id.common_portrait_iv);
        avatarTV = (TextView) convertView.findViewById(R.id.common_portrait_tv);
        nameTV = (TextView) convertView.findViewById(R.id.contact_search_item_name_tv);
        addedTV = (TextView) convertView.findViewById(R.id.contacter_search_item_isadd);
        positionTV = (TextView) convertView.findViewById(R.id.contact_search_item_position_tv);
        deptTV = (TextView) convertView.findViewById(R.id.contact_search_item_dep_tv);
        progressIV = (ImageView) convertView.findViewById(R.id.loadProgressBar);
        stateIV = (ImageView) convertView.findViewById(R.id.common_userstate_iv);
        stateIV.setVisibility(View.VISIBLE);
        convertView.setTag(this);
        return convertView;
    }

    @Override
    public void onBound(Contacter contacter) {
        
    }

    @Override
    public void bindView(Context context, Contacter contacter) {
        // Example: a realName of only spaces with accountName "lw01" shows "lw01".
        String name = TextHelper.isNullOrBlank(contacter.realName) ? contacter.accountName : contacter.realName;
        TextHighlightUtil.setHighlightText(nameTV, name, keyword);

        if (!TextUtils.isEmpty(contacter.deptName)) {
            deptTV.setText(contacter.deptName);
        } else {
            deptTV.setText("");
        }

        if (!TextUtils.isEmpty(contacter.email)) {
            // The email is shown in the view named for position.
            positionTV.setText(contacter.email);
        } else {
            positionTV.setText("");
        }

        // A non-empty value from getContacterName is stored in the contact's avatarUrl before the
        // avatar is drawn. Otherwise getContacter is called with the id, and its return value is
        // not used here.
        String tagValues = ContacterManager.getInstance().getContacterName(contacter.userID);
        if (!TextUtils.isEmpty(tagValues)) {
            contacter.avatarUrl = tagValues;
        } else {
            ContacterManager.getInstance().getContacter(contacter.userID);
        }
        if (showAvatar) {
            // The avatar label uses realName even when the row title fell back to the account
            // name.
            AvatarUtil.setAvatarAndName(avatarIV, contacter.avatarUrl, avatarTV, contacter.realName);
        } else {
            AvatarUtil.setHybridAvatar(avatarIV, null, avatarTV, contacter.realName, false, false);
        }

        // The added marker is hidden on every bind, whatever the contact.
        addedTV.setVisibility(View.GONE);

    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
