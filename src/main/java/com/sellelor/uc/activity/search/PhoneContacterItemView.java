/*
 * Builds and fills a search result row for a phone contact: an avatar, the name with the keyword
 * highlighted, and a phone line that is also highlighted. createView must run first, because it
 * looks up every view field that bindView and setDeleteClickListener use; before that those fields
 * are null.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.TextHighlightUtil;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.biz.contact.PhoneContacter;

public class PhoneContacterItemView
        implements SearchItemView<PhoneContacter> {

    private String keyword;
    public View deleteButtonArea;
    public View spaceView;

    private RelativeLayout itemLayout;
    private CircleImageView portraitView;
    private TextView nameView;
    private TextView contentView;
    private TextView colorfulTextView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.addressbook_phone_contacter_item, null);
        itemLayout = (RelativeLayout) view.findViewById(R.id.tag_item_layout);
        portraitView = (CircleImageView) view.findViewById(R.id.common_portrait_iv);
        nameView = (TextView) view.findViewById(R.id.contacter_name_tv);
        colorfulTextView = (TextView) view.findViewById(R.id.colorful_show_text);
        contentView = (TextView) view.findViewById(R.id.phone_item_content_tv);
        // The content line is always shown and the tagged item layout is always hidden, and
        // bindView never changes either of them.
        contentView.setVisibility(View.VISIBLE);
        itemLayout.setVisibility(View.GONE);

        deleteButtonArea = view.findViewById(R.id.contacter_delete_btn_area);
        spaceView = view.findViewById(R.id.space);
        return view;
    }


    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void bindView(Context context, PhoneContacter phoneContacter) {
        // The bitmap is used only when a remark is present and a bitmap exists. A contact with a
        // bitmap but an empty remark still gets initials on a colored disc.
        if (TextUtils.isEmpty(phoneContacter.getRemark()) || phoneContacter.getAvatarBitmap() == null) {
            colorfulTextView.setVisibility(View.VISIBLE);
            String content = AvatarUtil.getNameAbbreviation(phoneContacter.getDisplayName());
            colorfulTextView.setText(content);
            // The color key is the stored pinyin, or else the display name converted to pinyin, so
            // the same contact keeps the same color across binds.
            String key = phoneContacter.getPinyin();
            if (TextUtils.isEmpty(key)) {
                key = TextHelper.toPinyin(phoneContacter.getDisplayName(), false);
            }

            ColorDrawable cd = new ColorDrawable(AvatarUtil.getHeadPortraitColor(key));
            portraitView.setImageDrawable(cd);
        } else {
            colorfulTextView.setVisibility(View.GONE);
            portraitView.setImageBitmap(phoneContacter.getAvatarBitmap());
        }

        TextHighlightUtil.setHighlightText(nameView, phoneContacter.getDisplayName(), keyword);

        // Phone text falls through three sources: the search number if it is not null, else all
        // phones joined, and if the chosen text is empty, the normalized phone. For example, an
        // empty search number is not null, so it is picked first, then found empty and replaced by
        // the normalized phone.
        String phone;
        if (phoneContacter.getSearchNumber() != null) {
            phone = phoneContacter.getSearchNumber();
        } else {
            phone = phoneContacter.joinPhones();
        }
        if (TextUtils.isEmpty(phone)) {
            phone = phoneContacter.getNormalizedPhone();
        }
        TextHighlightUtil.setHighlightText(contentView, phone, keyword);
    }

    @Override
    public void onBound(PhoneContacter contacter) {
    }

    public void setDeleteClickListener(View.OnClickListener onClickListener) {
        deleteButtonArea.setOnClickListener(onClickListener);
        // Attaching a delete listener also removes the spacer from the layout.
        spaceView.setVisibility(View.GONE);
    }
}
