/*
 * Row data for the area code list (name, dialing code, section letter), plus static helpers for
 * parsing and prefix matching. filledData parses items the same way as the list fragment. It also
 * stores the result in a static field, which getCountryCodeList returns and which stays null until
 * filledData has run. partCountryCode splits a phone number into a matching code and the rest of
 * the number.
 */
package com.sellelor.sdk.control.main.audio;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SortModel
{

    private String name;

    private String code;

    private String sortLetters;
    
    private static List<SortModel> mCountryCodeList;
    
    public static List<SortModel> filledData(String[] date)
    {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < date.length; i++)
        {
            String dateItem = date[i];
            if (StringUtils.isNotBlank(dateItem))
            {
                String countryName = StringUtils.substringBefore(dateItem, "+");
                String countryCode = "+" + StringUtils.substringAfter(dateItem, "+");
                if (StringUtils.isNotBlank(countryName) && StringUtils.isNotBlank(countryCode))
                {
                    SortModel sortModel = new SortModel();
                    sortModel.setName(countryName);
                    sortModel.setCode(countryCode);
                    // 汉字转换成拼音
                    String pinyin = CharacterParser.getInstance().getSelling(countryName);
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]"))
                    {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    }
                    else
                    {
                        sortModel.setSortLetters("#");
                    }

                    mSortList.add(sortModel);
                }
            }
        }
        // Each call replaces the shared list seen by every caller of getCountryCodeList.
        mCountryCodeList = mSortList;
        return mSortList;
    }

    public static List<SortModel> getCountryCodeList()
    {
        return mCountryCodeList;
    }

    /**
     * Returns null for a null or empty number or list, and also when no code matches. Otherwise
     * the first entry in list order whose code starts the number wins. With codes "+1" then "+12",
     * "+1234" splits into "+1" and "234", so list order decides between overlapping codes.
     */
    public static Pair<String, String> partCountryCode(String mPhoneNumber, List<SortModel> mCountryCodesList)
    {
        if (mPhoneNumber == null || mPhoneNumber.length() == 0 || mCountryCodesList == null || mCountryCodesList.size() == 0)
        {
            return null;
        }

        for (SortModel mSortModel : mCountryCodesList)
        {
            if (mPhoneNumber.indexOf(mSortModel.getCode()) == 0)
            {
                return new Pair<>(mSortModel.getCode(), mPhoneNumber.substring(mSortModel.getCode().length()));
            }
        }
        return null;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getSortLetters()
    {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters)
    {
        this.sortLetters = sortLetters;
    }

}
