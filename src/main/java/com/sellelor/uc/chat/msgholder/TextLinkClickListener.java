/*
 * Opens a text message's content as a web link: it adds an http scheme when one is missing,
 * reduces the text to its plain form, and starts a view intent only when the result passes the URL
 * check.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;

import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.base.util.CodecUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.msgmgr.MessageHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

class TextLinkClickListener implements View.OnClickListener {

    final TeamTextReceiveHolder owner;

    final TextContent content;

    TextLinkClickListener(TeamTextReceiveHolder holder, TextContent content) {
        this.owner = holder;
        this.content = content;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        String linkText = content.text.toLowerCase(Locale.getDefault());
        if (linkText.startsWith("http") || linkText.startsWith("https")) {
            linkText = content.text;
        } else {
            linkText = "http://" + content.text;
        }
        linkText = MessageHelper.getPlainTextDesc(linkText);

        SpannableString msp = CodecUtil.toSpannable(owner.contentArea.getContext(), linkText, false);
        // Text that fails the URL check opens nothing, though the click is still tracked.
        if (null != msp && CollectionUtil.isUrl(msp.toString())) {
            Uri uri = Uri.parse(msp.toString());

            Intent in = new Intent(Intent.ACTION_VIEW, uri);
            owner.contentArea.getContext().startActivity(in);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
