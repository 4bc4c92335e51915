/*
 * Renders one country-code row in a search list: createView inflates the row and caches its views
 * in this holder, setKeyword stores the search text, and bindView fills the row. It highlights
 * keyword matches in both the dial code and the country name, and ticks the entry equal to the
 * code chosen when the holder was built.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.TextHighlightUtil;

public class CountryCodeHolder implements SearchItemView<CountryCode> {
    public ImageView checkIV;

    public TextView nameTV;

    public TextView codeTV;

    public String keyword;

    public CountryCode selectedCode;

    public int language;

    public CountryCodeHolder(SearchFrom searchFrom) {
        // Read once per holder; bindView shows the Chinese name when this equals 1 and the English
        // name for any other value.
        language = DeviceInfoUtil.getLanguageType();
        // The search source must be a SearchFromCountryCode, or this cast throws
        // ClassCastException.
        selectedCode = ((SearchFromCountryCode) searchFrom).getCountry();
    }

    @Override
    public View createView(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.setting_countrycode_item, null);
        checkIV = (ImageView) convertView.findViewById(R.id.settings_country_check_btn);
        nameTV = (TextView) convertView.findViewById(R.id.settings_country_name_tv);
        codeTV = (TextView) convertView.findViewById(R.id.settings_country_code_tv);
        // Tagging the view with this holder lets a recycled row get back its cached views.
        convertView.setTag(this);
        return convertView;
    }

    @Override
    public void bindView(Context context, CountryCode codeInfo) {
        TextHighlightUtil.setHighlightText(codeTV, codeInfo.countryCode, keyword);
        String name = (language == 1) ? codeInfo.countryCHName : codeInfo.countryENName;
        TextHighlightUtil.setHighlightText(nameTV, name, keyword);

        // 如果是列表中选中的国家码，则显示打钩,否则隐藏
        if (codeInfo.equals(selectedCode)) {
            checkIV.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the check mark's space in the layout for unselected
            // rows.
            checkIV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onBound(CountryCode param) {
    }
}
