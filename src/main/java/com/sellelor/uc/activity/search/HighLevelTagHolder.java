/*
 * Renders one high-level tag value in search results. It highlights the stored keyword in the
 * value's name and chooses an icon from the description of the tag the value belongs to: position
 * tags and region tags each get their own drawable.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.TextHighlightUtil;
import com.sellelor.uc.biz.contact.HighLevelTag;

public class HighLevelTagHolder implements SearchItemView<HighLevelTag.Value> {

    private ImageView iconIV;

    public TextView titleTV;

    private String keyword;

    public HighLevelTagHolder() {
    }

    @Override
    public View createView(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_search_org_item, null);
        titleTV = (TextView) convertView.findViewById(R.id.title);
        iconIV = (ImageView) convertView.findViewById(R.id.common_portrait_iv);
        convertView.setTag(this);
        return convertView;
    }

    @Override
    public void bindView(Context context, HighLevelTag.Value value) {
        // A null value leaves the row untouched. A value without a tag gets its title, but the
        // icon stays whatever the row showed before.
        if (value != null){
            TextHighlightUtil.setHighlightText(titleTV, value.name, keyword);
            HighLevelTag tag = value.tag;
            if (tag != null){
                // Other descriptions clear any icon left on a reused row.
                if ("tag_u_g_position".equals(tag.description)){
                    iconIV.setImageResource(R.drawable.uc_position_tag_icon);
                }else if ("tag_u_g_region".equals(value.tag.description)){
                    iconIV.setImageResource(R.drawable.uc_region_tag_icon);
                }else {
                    iconIV.setImageDrawable(null);
                }
            }
        }
    }

    @Override
    public void setKeyword(String keyword) {
        // Must be set before bindView for the highlight to apply; until then the keyword is null.
        this.keyword = keyword;
    }

    @Override
    public void onBound(HighLevelTag.Value param) {
    }
}
