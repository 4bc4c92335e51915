/*
 * Builds and shows a country-code picker list that mixes String rows (a header and index letters)
 * with CountryCode rows. At construction loadItems lays out the "last used" header, up to three
 * used countries from user config, and then countries grouped under their first letter. It records
 * each letter's row position for letter jumps. getView uses the item's class to pick one of two
 * row layouts, and marks the row whose index matches selectedCountry.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryCodeAdapter extends BaseAdapter {
    /**
     * Strings are header or letter rows and CountryCode objects are country rows; getItemViewType
     * and getView depend on this split.
     */
    private List<Object> items = new ArrayList<Object>();
    private LayoutInflater inflater;
    private CountryCode selectedCountry;
    /**
     * Maps an index letter to the position of its letter row in items.
     */
    private Map<String, Integer> letterIndex = new HashMap<String, Integer>(26);

    /**
     * Field initializers run before the constructor body, so loadItems already sees this value. A
     * value of 2 groups by English name; getView shows the Chinese name only for 1.
     */
    private int languageType = DeviceInfoUtil.getLanguageType();

    private boolean hideChecks;

    /**
     * selectedCountry starts null and getView reads its index while hideChecks is false, so
     * setSelectedCountry must be called before rows are drawn.
     */
    public CountryCodeAdapter(Context context, List<CountryCode> countries) {
        this.inflater = LayoutInflater.from(context);
        loadItems(context, countries);
        this.hideChecks = false;
    }

    private void loadItems(Context context, List<CountryCode> countries) {
        // A null or empty list leaves items empty, so the list shows no rows and no letter has a
        // position.
        if (countries == null || countries.isEmpty()) {
            return;
        }

        // The sum is only the starting capacity: the countries, the header, three used countries
        // and up to 26 letters.
        items = new ArrayList<Object>(countries.size() + 4 /* header + used_country_1 + used_country_2 +used_country_3*/ + 26 /*letter index*/);

        // build header
        items.add(context.getString(R.string.uc_last_use));

        // build used country
        ArrayList<Integer> cache = ConfigManager.getUserInstance().getIntList("key_country_code");
        // With no stored history the +86 entry is shown and its index is saved, so later loads
        // take the cache branch. If +86 is missing, nothing is added or saved.
        CountryCode countryCodeObj = null;
        if (cache.isEmpty()) {
            countryCodeObj = SessionManager2.getInstance().getCountryByCode(countries, "+86");
            if (countryCodeObj != null) {
                items.add(countryCodeObj);
                List<Integer> temp = new ArrayList<Integer>(1);
                temp.add(countryCodeObj.index);
                ConfigManager.getUserInstance().setIntList("key_country_code", temp);
            }
        } else {
            //addCount最多3个
            int addCount = cache.size() > 3 ? 3 : cache.size();
            for (int i = 0; i < addCount; i++) {
                // Cached values are CountryCode.index values, looked up in the given list and
                // added in cache order.
                countryCodeObj = SessionManager2.getInstance().getCountryByIndex(countries, cache.get(i).intValue());
                items.add(countryCodeObj);
            }
        }

        // index tracks the position each next row will take. For example, header plus one used
        // country gives 2, so a first country starting with "A" puts "A"→2, the letter row at 2
        // and the country at 3, leaving index at 4.
        String prefix = null;
        int index = items.size();

        // A new letter row is added whenever the first character changes, so countries must be
        // sorted by the grouping key. A letter that appears again later gets a second row, and the
        // map keeps the later position.
        if (languageType == 2) {
            for (CountryCode country : countries) {
                String letter = country.countryENName.substring(0, 1);
                if (!letter.equals(prefix)) {
                    letterIndex.put(letter, index++);
                    items.add(letter);
                    prefix = letter;
                }

                index++;
                items.add(country);
            }

        } else {
            // building groups by letter
            for (CountryCode country : countries) {
                // Non-English grouping uses the first character of the country's pinyin.
                String letter = country.pinyin.substring(0, 1);
                if (!letter.equals(prefix)) {
                    letterIndex.put(letter, index++);
                    items.add(letter);
                    prefix = letter;
                }

                index++;
                items.add(country);
            }
        }
    }

    /**
     * Returns null for a letter with no group, so callers must check before unboxing.
     */
    public Integer getPositionForLetter(String letter) {
        return getLetterPosition(letter);
    }

    public Integer getLetterPosition(String letter) {
        return letterIndex.get(letter);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Type 0 is a country row and type 1 a String row; the list recycles views only within one
     * type, so each convertView's tag matches what its branch expects.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof CountryCode) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        if (getItemViewType(position) == 0) {
            CountryCodeHolder holder = null;
            if (convertView == null) {
                holder = new CountryCodeHolder();
                convertView = inflater.inflate(R.layout.setting_countrycode_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.settings_country_name_tv);
                holder.codeText = (TextView) convertView.findViewById(R.id.settings_country_code_tv);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.settings_country_check_btn);
                holder.headText = (TextView) convertView.findViewById(R.id.swipe_item_head_tv);
                holder.headLayout = (RelativeLayout) convertView.findViewById(R.id.swipe_item_head);
                convertView.setTag(holder);
            } else {
                holder = (CountryCodeHolder) convertView.getTag();
            }
            CountryCode country = (CountryCode) item;
            String countryCode = String.valueOf(country.countryCode);
            // Removes all whitespace from the displayed code, so "+1 264" is shown as "+1264".
            countryCode = countryCode.replaceAll("\\s*", "");
            holder.codeText.setText(countryCode);
            // A value of 1 shows the Chinese name; every other language type shows the English
            // name.
            if (languageType == 1) {
                holder.nameText.setText(country.countryCHName);
            } else {
                holder.nameText.setText(country.countryENName);
            }
            //如果hideChecks=true，隐藏checkIcon
            if (hideChecks) {
                holder.checkIcon.setVisibility(View.INVISIBLE);
            } else {
                // The check mark goes by index, so the same country in the used section and in its
                // letter group is checked in both places.
                if (selectedCountry.index == country.index) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Letter and header rows keep their TextView directly as the view tag.
            TextView headText = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.setting_countrycode_index, null);
                headText = (TextView) convertView.findViewById(R.id.content);
                convertView.setTag(headText);
            } else {
                headText = (TextView) convertView.getTag();
            }
            headText.setText((String) item);
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public CountryCode getSelectedCountry() {
        return selectedCountry;
    }

    public void setSelectedCountry(CountryCode selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    /**
     * Scans country rows in list order and returns the first exact string match, so a used-country
     * row is found before its letter-group row. Logs and returns null when nothing matches;
     * countryCode must not be null.
     */
    public CountryCode getCountryByCode(String countryCode) {
        for (Object object : items) {
            if (object instanceof CountryCode) {
                CountryCode countryObject = (CountryCode) object;
                if (countryCode.equals(countryObject.countryCode)) {
                    return countryObject;
                }
            }
        }

        LogUtil.error("CountryCodeAdapter", "getCountryCode-> can't countryCode by %s", countryCode);
        return null;
    }

    class CountryCodeHolder {
        public TextView headText;
        public RelativeLayout headLayout;
        public TextView nameText;
        public TextView codeText;
        public ImageView checkIcon;
    }
}
