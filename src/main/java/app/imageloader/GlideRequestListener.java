/*
 * Forwards Glide's success and failure notices for one request to that request's LoadCallback,
 * passing on neither the exception, the model nor the data source.
 */
package app.imageloader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideRequestListener implements RequestListener {
    final GlideImageLoader loader;
  final ImageRequest config;

    GlideRequestListener(GlideImageLoader loader, ImageRequest config) {
        this.loader = loader;
        this.config = config;
    }

  /**
   * Returning false lets Glide continue its usual failure handling for the target.
   */
  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target,
      boolean isFirstResource) {
    config.getListener().onException();
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target,
      DataSource dataSource, boolean isFirstResource) {
    // Returning false here lets Glide set the resource on the ImageView itself.
    config.getListener().onResourceReady();
    return false;
  }
}
