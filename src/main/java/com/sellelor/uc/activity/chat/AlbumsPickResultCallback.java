/*
 * Turns a successful media result into the activity's result Intent and closes the activity. A
 * failed result returns early, so the activity stays open with no result set.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

import java.util.ArrayList;

class AlbumsPickResultCallback implements ItemCallback<ReturnMessage> {

    final AlbumsActivity activity;

    AlbumsPickResultCallback(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage returnMsg) {
        if (!returnMsg.isSuccess()) {
            return;
        }

        Intent intent = new Intent();
        ArrayList<MediaContent> medias = (ArrayList<MediaContent>) returnMsg.body;
        // With a null or empty list the Intent is still returned with RESULT_OK but carries no
        // extras, so the caller must allow for missing pick data.
        if (medias != null && medias.size() > 0) {
            // The URL array follows list order; for example, three items give download URLs at
            // indexes 0, 1 and 2, next to the full content list.
            String[] images = new String[medias.size()];
            int index = 0;
            for (MediaContent media : medias) {
                images[index] = media.media_down_url;
                index++;
            }
            intent.putExtra("picture_picken_data", images);
            intent.putExtra("picture_picken_media_content", medias);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
