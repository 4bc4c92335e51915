/*
 * Binds one album media item into a select-bar cell that shows only a picture. A bitmap already
 * held by the loader is shown at once; otherwise a default icon is shown while a remote load fills
 * the view.
 */
package com.sellelor.uc.activity.chat;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.SelectBarAdapter;
import com.sellelor.uc.base.util.ImageLoader2;

class AlbumItemBinder implements SelectBarAdapter.ItemBinder<MediaInfo> {
  final AlbumsActivity activity;

  AlbumItemBinder(AlbumsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void bind(View itemView, TextView nameTV, MediaInfo item) {
    // The cell view itself must be an ImageView, and the name label is hidden because cells show
    // only the image.
    ImageView iconIV = (ImageView) itemView;

    nameTV.setVisibility(View.GONE);

    if (item.path != null) {
      Bitmap icon = ImageLoader2.getBitmap(item.path);
      if (icon != null) {
        iconIV.setImageBitmap(icon);
        iconIV.setTag(item.path);
      } else {
        iconIV.setImageResource(R.drawable.albums_default_icon);
        ImageLoader2.loadRemoteImage(activity, item.path, iconIV, R.drawable.albums_default_icon);
      }
    } else {
      // Items without a path keep the default icon and start no load.
      iconIV.setImageResource(R.drawable.albums_default_icon);
    }
  }
}
