/*
 * Starts a Glide load into the request's ImageView from an ImageRequest. The source is chosen for
 * a Drawable request and, when blur is set, chosen again by the same precedence for a separate
 * Bitmap request. The blur path runs on its own: it applies only the blur and colour-filter pair.
 * It never uses the cross-fade, animation, placeholder, transformation or listener settings, which
 * the other path gathers into one RequestOptions before starting the load.
 */
package app.imageloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.transform.GrayscaleTransformation;

import java.util.ArrayList;
import java.util.List;

public class GlideImageLoader implements ImageLoader2 {

  @SuppressLint("CheckResult") @Override public void load(ImageRequest config) {
    RequestManager with = Glide.with(config.getContext());
    RequestBuilder<Drawable> load;
    // Source precedence is a positive resource id, then a non-null file, else the URL even when it
    // is null. For example, with resource id 0 and both a file and a URL set, the file is loaded.
    if (config.getResourceId() > 0) {
      load = with.load(config.getResourceId());
    } else if (config.getFile() != null) {
      load = with.load(config.getFile());
    } else {
      load = with.load(config.getUrl());
    }
    if (load == null) {
      return;
    }
    // Options are collected here but applied only on the non-blur path, after every flag has been
    // read.
    BaseRequestOptions<RequestOptions> options = new RequestOptions();

    if (config.isBlur()) {
      RequestBuilder glideRequest = with.asBitmap();
      if (config.getResourceId() > 0) {
        glideRequest.load(config.getResourceId());
      } else if (config.getFile() != null) {
        glideRequest.load(config.getFile());
      } else {
        glideRequest.load(config.getUrl());
      }
      // A blurRadius of 0 or below, including the -1 default, loads the bitmap untransformed. A
      // positive radius blurs with a sampling factor of 4, then runs a ColorFilterTransformation
      // given getRotation().
      if (config.getBlurRadius() > 0) {
        glideRequest.apply(
            RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new jp.wasabeef.glide.transformations.BlurTransformation(config.getBlurRadius(), 4),
                new jp.wasabeef.glide.transformations.ColorFilterTransformation(config.getRotation()))))
            .into(config.getImageView());
      }else {
        glideRequest.into(config.getImageView());
      }
    } else {
      if (config.isCrossFade()) {
        // The cross-fade lasts 100 ms.
        load.transition(DrawableTransitionOptions.withCrossFade(100));
      }
      if (config.isNoAnimate()) {
        options.dontAnimate();
      }
      // Each of these three values is passed on only when above 0: getRadius() to placeholder,
      // getWidth() to error and getHeight() to fallback.
      if (config.getRadius() > 0) {
        options.placeholder(config.getRadius());
      }
      if (config.getWidth() > 0) {
        options.error(config.getWidth());
      }
      if (config.getHeight() > 0) {
        options.fallback(config.getHeight());
      }

      // Transformations run in the order added: grayscale, then center crop, then circle crop.
      // Glide's MultiTransformation refuses an empty list, so it is set only when one is added.
      List mList = new ArrayList<>();
      if (config.isGrayscale()) {
        mList.add(new GrayscaleTransformation());
      }
      if (config.isCenterCrop()) {
        mList.add(new CenterCrop());
      }
      if (config.isCircleCrop()) {
        mList.add(new CircleCrop());
      }

      if (!mList.isEmpty()) {
        options.transform(new MultiTransformation<Bitmap>(mList));
      }
      load.apply(options);
      // The wrapper is attached only when a callback exists, because GlideRequestListener calls
      // getListener() without a null check.
      if (config.getListener() != null) {
        load.listener(new GlideRequestListener(this, config));
      }

      // into starts the request, so every option and the listener must be set on load before this
      // call.
      load.into(config.getImageView());
    }
  }
}
