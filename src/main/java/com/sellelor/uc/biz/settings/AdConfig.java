/*
 * Serializable holder for an ad's image and click URLs; hasImageUrl is true only when the image
 * URL is non-empty.
 */
package com.sellelor.uc.biz.settings;

import android.text.TextUtils;

import java.io.Serializable;

public class AdConfig implements Serializable {
    private static final long serialVersionUID = 154238110145432386L;
    public String imageUrl;  //广告图片url
    public String clickUrl;  //广告点击url

    public boolean hasImageUrl() {
        return !TextUtils.isEmpty(imageUrl);
    }
}
