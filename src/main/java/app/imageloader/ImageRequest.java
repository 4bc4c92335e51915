/*
 * Holds the settings for one image load and starts it. A caller gets an ImageRequestBuilder, sets
 * the source and options by chaining, and then calls into. into stores the ImageView, copies every
 * builder field into a new ImageRequest and hands it to the shared loader through ImageLoaders.
 * After construction the request is only read, through the getters, by GlideImageLoader.
 */
package app.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public class ImageRequest {
  private String url;
  private int resourceId;
  private File file;
  private Context context;
  private ImageView imageView;
  private LoadCallback listener;
  private boolean crossFade = false;
  private boolean noAnimate = false;
  private boolean centerCrop = false;
  private boolean blur = false;
  /**
   * With -1, the loader applies no blur transformation even when blur is set, since it checks for
   * a value above 0.
   */
  private int blurRadius = -1;
  private boolean circleCrop = false;
  private int radius;
  /**
   * The constructor always replaces these -1 defaults with the builder's values, which default to
   * 0. The loader treats both the same and uses a value only when it is above 0.
   */
  private int width = -1;
  private int height = -1;
  private boolean grayscale = false;
  private int rotation = 0;

  /**
   * The fields are assigned once here, so later setter calls on the builder do not change this
   * request. Object fields such as the File and the listener refer to the same objects the builder
   * holds.
   */
  public ImageRequest(ImageRequestBuilder builder) {
    this.context = builder.context;
    this.url = builder.url;
    this.resourceId = builder.resourceId;
    this.file = builder.file;
    this.imageView = builder.imageView;
    this.crossFade = builder.crossFade;
    this.noAnimate = builder.noAnimate;
    this.centerCrop = builder.centerCrop;
    this.blur = builder.blur;
    this.blurRadius = builder.blurRadius;
    this.circleCrop = builder.circleCrop;
    this.radius = builder.radius;
    this.width = builder.width;
    this.height = builder.height;
    this.listener = builder.listener;
    this.grayscale = builder.grayscale;
    this.rotation = builder.rotation;
  }

  public int getRotation() {
    return rotation;
  }

  public int getBlurRadius() {
    return blurRadius;
  }

  public Context getContext() {
    return context;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public File getFile() {
    return file;
  }

  public LoadCallback getListener() {
    return listener;
  }

  public int getRadius() {
    return radius;
  }

  public int getResourceId() {
    return resourceId;
  }

  public ImageView getImageView() {
    return imageView;
  }

  public String getUrl() {
    return url;
  }

  public boolean isBlur() {
    return blur;
  }

  public boolean isCenterCrop() {
    return centerCrop;
  }

  public boolean isCircleCrop() {
    return circleCrop;
  }

  public boolean isCrossFade() {
    return crossFade;
  }

  public boolean isNoAnimate() {
    return noAnimate;
  }

  public boolean isGrayscale() {
    return grayscale;
  }

  /**
   * Dispatches to the loader from ImageLoaders.getInstance(), which is a GlideImageLoader.
   */
  public void load() {
    ImageLoaders.getInstance().load(this);
  }

  /**
   * Collects options for an ImageRequest, with every setter returning the builder for chaining and
   * into ending the chain. Nothing here assigns resourceId, so it stays 0, and a non-null file
   * takes precedence over the URL at load time.
   */
  public static class ImageRequestBuilder {
    private String url;
    private int resourceId;
    private File file;
    private Context context;
    private ImageView imageView;
    private LoadCallback listener;
    private boolean crossFade = false;
    private boolean noAnimate = false;
    private boolean centerCrop = false;
    private boolean blur = false;
    /**
     * With this -1 default, calling blur() without blurRadius gives an untransformed bitmap.
     */
    private int blurRadius = -1;
    private int width;
    private int height;
    private boolean circleCrop = false;
    private boolean grayscale = false;
    private int rotation = 0;
    private int radius;

    public ImageRequestBuilder(Context context) {
      this.context = context;
    }

    public ImageRequestBuilder url(String url) {
      this.url = url;
      return this;
    }

    public ImageRequestBuilder centerCrop() {
      centerCrop = true;
      return this;
    }

    public ImageRequestBuilder circleCrop() {
      circleCrop = true;
      return this;
    }

    /**
     * The value is used only when above 0, where GlideImageLoader passes it to placeholder.
     */
    public ImageRequestBuilder radius(int radius) {
      this.radius = radius;
      return this;
    }

    public ImageRequestBuilder file(File file) {
      this.file = file;
      return this;
    }

    /**
     * Only a value above 0 turns on the blur transformation, and only when blur() is also called.
     */
    public ImageRequestBuilder blurRadius(int blurRadius) {
      this.blurRadius = blurRadius;
      return this;
    }

    /**
     * The value is used only when above 0, as the argument to Glide's error option.
     */
    public ImageRequestBuilder width(int width) {
      this.width = width;
      return this;
    }

    public ImageRequestBuilder noAnimate() {
      this.noAnimate = true;
      return this;
    }

    public ImageRequestBuilder blur() {
      this.blur = true;
      return this;
    }

    public ImageRequestBuilder listener(LoadCallback listener) {
      this.listener = listener;
      return this;
    }

    /**
     * The value is used only when blur() and a positive blurRadius are both set, as the argument
     * to a ColorFilterTransformation.
     */
    public ImageRequestBuilder rotation(int rotation) {
      this.rotation = rotation;
      return this;
    }

    /**
     * Terminal step: it stores the view and starts loading at once, so every option must be set
     * first. Nothing is reset afterwards, so each further into call starts a new load with the
     * accumulated settings.
     */
    public void into(ImageView imageView) {
      this.imageView = imageView;
      new ImageRequest(this).load();
    }
  }
}
