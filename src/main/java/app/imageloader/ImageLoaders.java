/*
 * Hands out one shared ImageLoader2, a GlideImageLoader created on the first getInstance call, and
 * starts request builders for a Context.
 */
package app.imageloader;

import android.content.Context;

public class ImageLoaders {
  private static ImageLoader2 instance;

  public static ImageLoader2 getInstance() {
    if (instance == null) instance = new GlideImageLoader();
    return instance;
  }

  public static ImageRequest.ImageRequestBuilder with(Context context) {
    return new ImageRequest.ImageRequestBuilder(context);
  }
}
