/*
 * Colors every literal occurrence of a keyword inside a text. The keyword's regex characters are
 * escaped, the result is compiled as a pattern, and each match gets a foreground color span.
 * Matching is case-sensitive.
 */
package com.sellelor.uc.base.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlightUtil {
    public static SpannableStringBuilder highlightKeyword(String text, String keywords, int color) {
        // 反转义，对一些正则化表达式中的字符进行处理
        keywords = escapeRegex(keywords);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
        // Checked after escaping; an empty or null keyword returns the text uncolored.
        if (TextUtils.isEmpty(keywords)) {
            return spanStr;
        }
        String regex = keywords;
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of a match uncolored.
        while (m.find()) {
            // 检查keyword在文本出现的次数，进行相应的替换
            spanStr.setSpan(new ForegroundColorSpan(color), m.start(), m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }

    public static SpannableStringBuilder highlightKeyword(String str, String keyword) {
        return highlightKeyword(str, keyword, MyApplication.getAppContext().getResources()
                .getColor(R.color.orange_yellow));
    }

    /**
     * 设置关键字高亮
     */
    public static void setHighlightText(TextView textView, String title, String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(title)) {
            textView.setText(title);
            return;
        }
        SpannableStringBuilder spanStr = TextHighlightUtil.highlightKeyword(title, keyword);
        textView.setText(spanStr);
    }


    /**
     * 反转义，对一些正则化表达式中的字符进行处理
     */
    public static String escapeRegex(String oStr) {
        String result = oStr;
        if (org.apache.commons.lang.StringUtils.isNotEmpty(oStr)) {
            // The backslash comes first so that the backslashes added for later characters are not
            // escaped again. For example, the keyword a.b becomes a\.b, which matches the dot
            // literally.
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String f : fbsArr) {
                if (oStr.contains(f)) {
                    oStr = oStr.replace(f, "\\" + f);
                }
            }
            result = oStr;
        }
        return result;
    }
}
