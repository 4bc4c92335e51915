/*
 * Turns a successful album pick result into the activity's result. The media list in the message
 * body is passed back twice, as an array of download URLs and as the list itself, and then the
 * activity finishes. A failed result leaves the activity open and sets no result.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

import java.util.ArrayList;

class AlbumPickResultCallback implements ItemCallback<ReturnMessage> {
  final AlbumsActivity albumsActivity;
  final Activity activity;

  AlbumPickResultCallback(AlbumsActivity albumsActivity, Activity activity) {
    this.albumsActivity = albumsActivity;
    this.activity = activity;
  }

  @Override
  public void onItem(ReturnMessage item) {
    if (item.isSuccess()) {
      Intent i = new Intent();
      ArrayList<MediaContent> mediaArr = (ArrayList<MediaContent>) item.body;
      // A null or empty list still returns RESULT_OK, but with an Intent that carries no extras.
      if (mediaArr != null && mediaArr.size() > 0) {
        String[] pathStrArr = new String[mediaArr.size()];
        int index = 0;
        for (MediaContent media : mediaArr) {
          // URLs keep the order of the media list, so two items give a two-element array in the
          // same order.
          pathStrArr[index++] = media.media_down_url;
        }
        i.putExtra("picture_picken_data", pathStrArr);
        i.putExtra("picture_picken_media_content", mediaArr);
      }
      activity.setResult(Activity.RESULT_OK, i);
      activity.finish();
    }
  }
}
