package app.imageloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.j;
import com.bumptech.glide.load.resource.bitmap.k;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.transform.GrayscaleTransformation;

import java.util.ArrayList;
import java.util.List;

public class GlideImageLoader implements ImageLoader2 {

  @SuppressLint("CheckResult") @Override public void load(ImageRequest config) {
    RequestManager with = Glide.with(config.getContext());
    RequestBuilder<Drawable> load;
    // Source precedence: a positive resource id first, then the file, then the url (which may be
    // null).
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
    BaseRequestOptions<RequestOptions> options = new RequestOptions();

    // The blur path starts its own bitmap request. Cross-fade, size, radius, crop, grayscale and
    // the listener apply only to the other branch.
    if (config.isBlur()) {
      RequestBuilder glideRequest = with.asBitmap();
      if (config.getResourceId() > 0) {
        glideRequest.load(config.getResourceId());
      } else if (config.getFile() != null) {
        glideRequest.load(config.getFile());
      } else {
        glideRequest.load(config.getUrl());
      }
      // Blur and rotation run only for a positive blur radius. With the default -1, the bitmap is
      // loaded untransformed.
      if (config.getBlurRadius() > 0) {
        glideRequest.apply(
            RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new jp.wasabeef.glide.transformations.b_2(config.getBlurRadius(), 4),
                new jp.wasabeef.glide.transformations.c_2(config.getRotation()))))
            .into(config.getImageView());
      }else {
        glideRequest.into(config.getImageView());
      }
    } else {
      if (config.isCrossFade()) {
        load.a(com.bumptech.glide.load.c.b.c_2.b(100));
      }
      if (config.isNoAnimate()) {
        options.c();
      }
      // Each option is applied only when positive, so unset values (0 or -1) leave Glide's
      // defaults.
      if (config.getRadius() > 0) {
        options.c(config.getRadius());
      }
      if (config.getWidth() > 0) {
        options.a(config.getWidth());
      }
      if (config.getHeight() > 0) {
        options.b(config.getHeight());
      }

      // Transformations run in the order added: grayscale, then j, then k. An empty list is still
      // passed.
      List mList = new ArrayList<>();
      if (config.isGrayscale()) {
        mList.add(new GrayscaleTransformation());
      }
      if (config.isCenterCrop()) {
        mList.add(new j());
      }
      if (config.isCircleCrop()) {
        mList.add(new k());
      }

      options.a(new MultiTransformation<Bitmap>(mList));
      load.apply(options);
      // Attached only when a callback is set, because GlideRequestListener calls it without a null
      // check.
      if (config.getListener() != null) {
        load.b(new GlideRequestListener(this, config));
      }

      load.into(config.getImageView());
    }
  }
}
