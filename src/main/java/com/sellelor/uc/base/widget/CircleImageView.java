/*
 * An ImageView that draws its image, and optionally its background, through RoundedDrawable so
 * that corner radius, border, oval shape and tile modes take effect. Every image setter wraps the
 * incoming bitmap or drawable in a RoundedDrawable and stores it in drawable. applyDrawableAttrs
 * then copies the view's current radius, border, oval flag, scale type and tile modes onto that
 * drawable, descending into LayerDrawable children. Each attribute setter updates its field,
 * reapplies it to the image and the background, and in most cases invalidates. The real ImageView
 * scale type is forced to FIT_XY for every type except MATRIX, while the requested type is handed
 * to the RoundedDrawable.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;

import com.sellelor.uc.R;

public class CircleImageView extends ImageView {
  /**
   * Indexed by the android:scaleType attribute value read in the constructor, so the order must
   * match the framework's integer values. For example, 6 maps to CENTER_CROP.
   */
  private static final ScaleType[] SCALE_TYPES = {
      ScaleType.MATRIX,
      ScaleType.FIT_XY,
      ScaleType.FIT_START,
      ScaleType.FIT_CENTER,
      ScaleType.FIT_END,
      ScaleType.CENTER,
      ScaleType.CENTER_CROP,
      ScaleType.CENTER_INSIDE
  };

  /**
   * A 2dp radius converted to pixels when the class is initialised. It is used whenever no radius
   * attribute is given.
   */
  public static final float DEFAULT_CORNER_RADIUS =
      com.sellelor.uc.base.util.DeviceInfoUtil.dipToPixels(2.0f);
  public static final TileMode DEFAULT_TILE_MODE = TileMode.CLAMP;

  private float cornerRadius = DEFAULT_CORNER_RADIUS;
  private float borderWidth = 0.0f;

  private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);

  private boolean oval = false;
  private boolean mutateBackground = false;

  /**
   * Holds the image, always stored after being wrapped by RoundedDrawable.fromBitmap or
   * fromDrawable. resourceId remembers the last resource id so setImageResource can skip repeats;
   * the other image setters reset it to 0.
   */
  private Drawable drawable;
  private int resourceId;

  private ScaleType scaleType;
  private TileMode tileModeX = DEFAULT_TILE_MODE;
  private TileMode tileModeY = DEFAULT_TILE_MODE;

  /**
   * The background as last set. It is replaced by a RoundedDrawable wrapper only when
   * mutateBackground is true.
   */
  private Drawable backgroundDrawable;

  public CircleImageView(Context context) {
    super(context);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView,
        defStyle, 0);

    // A value of -1 means the attribute is absent, and FIT_CENTER is used instead.
    int index = a.getInt(R.styleable.RoundedImageView_android_scaleType, -1);
    if (index >= 0) {
      setScaleType(SCALE_TYPES[index]);
    } else {
      // default scaletype to FIT_CENTER
      setScaleType(ScaleType.FIT_CENTER);
    }

    // Reading with a default of -1 makes an absent attribute detectable. Negative results fall
    // back to the 2dp default radius and a border of 0.
    cornerRadius =
        a.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_radius, -1);
    borderWidth =
        a.getDimensionPixelSize(R.styleable.RoundedImageView_riv_border_width, -1);

    // Let's get sensible defaults if no values are set
    if (cornerRadius < 0.0f) {
      cornerRadius = DEFAULT_CORNER_RADIUS;
    }

    if (borderWidth < 0.0f) {
      borderWidth = 0.0f;
    }

    borderColor =
        a.getColorStateList(R.styleable.RoundedImageView_riv_border_color);
    if (borderColor == null) {
      borderColor = ColorStateList.valueOf(Color.BLACK);
    }

    mutateBackground =
        a.getBoolean(R.styleable.RoundedImageView_riv_mutate_background, false);
    oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);

    // A value of -2 marks an unset tile mode. The combined attribute sets both axes first, then
    // the per-axis attributes override it; for example, tile_mode 1 with tile_mode_y 2 gives X
    // REPEAT and Y MIRROR.
    final int tileMode =
        a.getInt(R.styleable.RoundedImageView_riv_tile_mode, -2);
    if (tileMode != -2) {
      setTileModeX(toTileMode(tileMode));
      setTileModeY(toTileMode(tileMode));
    }

    final int tileModeX =
        a.getInt(R.styleable.RoundedImageView_riv_tile_mode_x, -2);
    if (tileModeX != -2) {
      setTileModeX(toTileMode(tileModeX));
    }

    final int tileModeY =
        a.getInt(R.styleable.RoundedImageView_riv_tile_mode_y, -2);
    if (tileModeY != -2) {
      setTileModeY(toTileMode(tileModeY));
    }

    // Reapplies the final attribute values to any image already set and wraps the background
    // (true). The resulting background is then passed straight to the superclass, bypassing this
    // class's override.
    updateDrawable();
    updateBackground(true);
    super.setBackgroundDrawable(backgroundDrawable);

    a.recycle();
  }

  /**
   * Maps the attribute values 0, 1 and 2 to CLAMP, REPEAT and MIRROR. Any other value yields null.
   */
  private static TileMode toTileMode(int tileMode) {
    switch (tileMode) {
      case 0:
        return TileMode.CLAMP;
      case 1:
        return TileMode.REPEAT;
      case 2:
        return TileMode.MIRROR;
      default:
        return null;
    }
  }

  private void updateDrawable() {
    applyDrawableAttrs(drawable);
  }

  /**
   * Forces a redraw whenever the view's drawable state changes, such as on press or focus.
   */
  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    invalidate();
  }

  /**
   * Returns the default color of the border list, not the color for the current state.
   */
  public int getBorderColor() {
    return borderColor.getDefaultColor();
  }

  public ColorStateList getBorderColors() {
    return borderColor;
  }

  public float getBorderWidth() {
    return borderWidth;
  }

  public float getCornerRadius() {
    return cornerRadius;
  }

  public ScaleType getScaleType() {
    return scaleType;
  }

  public TileMode getTileModeX() {
    return tileModeX;
  }

  public TileMode getTileModeY() {
    return tileModeY;
  }

  /**
   * Routes to setBackgroundDrawable so both entry points share the same wrapping logic.
   */
  @Override
  public void setBackground(Drawable background) {
    setBackgroundDrawable(background);
  }

  @Deprecated
  @Override
  public void setBackgroundDrawable(Drawable background) {
    // Passing true rewraps the new background when mutateBackground is set. The superclass
    // receives the result, not the raw argument.
    backgroundDrawable = background;

    updateBackground(true);
    super.setBackgroundDrawable(backgroundDrawable);
  }

  public void setBorderColor(int color) {
    setBorderColor(ColorStateList.valueOf(color));
  }

  /**
   * Both int overloads here take a dimension resource id and resolve it to pixels; they do not
   * take a pixel count. The float overloads take pixels directly.
   */
  public void setBorderWidth(int resId) {
    setBorderWidth(getResources().getDimension(resId));
  }

  public void setCornerRadius(int resId) {
    setCornerRadius(getResources().getDimension(resId));
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    // Clearing resourceId means a later setImageResource with the previous id reloads instead of
    // being skipped.
    resourceId = 0;
    drawable = RoundedDrawable.fromBitmap(bm);

    updateDrawable();
    super.setImageDrawable(drawable);
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    resourceId = 0;
    this.drawable = RoundedDrawable.fromDrawable(drawable);

    updateDrawable();
    super.setImageDrawable(this.drawable);
  }

  @Override
  public void setImageResource(int resId) {
    // Setting the same id again does nothing. A failed lookup resets resourceId to 0 inside
    // getDrawableFromResource, so the same id can be tried again later.
    if (resourceId != resId) {
      resourceId = resId;
      drawable = getDrawableFromResource();

      updateDrawable();
      super.setImageDrawable(drawable);
    }
  }

  @Override
  public void setImageURI(Uri uri) {
    // Lets ImageView load the URI, then rewraps whatever drawable it produced through
    // setImageDrawable.
    super.setImageURI(uri);
    setImageDrawable(getDrawable());
  }

  public void setOval(boolean oval) {
    this.oval = oval;

    updateDrawable();
    updateBackground(false);
    invalidate();
  }

  @Override
  public void setScaleType(ScaleType scaleType) {
    // Acts only on a change. scaleType must be non-null, because switching on null throws.
    if (this.scaleType != scaleType) {
      this.scaleType = scaleType;

      // Every type except MATRIX becomes FIT_XY on the ImageView. The requested type stays in the
      // field and is applied inside RoundedDrawable.
      switch (scaleType) {
        case CENTER:
        case CENTER_CROP:
        case CENTER_INSIDE:
        case FIT_CENTER:
        case FIT_START:
        case FIT_END:
        case FIT_XY:
          super.setScaleType(ScaleType.FIT_XY);
          break;
        default:
          super.setScaleType(scaleType);
          break;
      }

      updateDrawable();
      updateBackground(false);
      invalidate();
    }
  }

  public void setTileModeX(TileMode tileModeX) {
    if (this.tileModeX == tileModeX) {
      return;
    }

    this.tileModeX = tileModeX;

    updateDrawable();
    updateBackground(false);
    invalidate();
  }

  public void setTileModeY(TileMode tileModeY) {
    if (this.tileModeY == tileModeY) {
      return;
    }

    this.tileModeY = tileModeY;

    updateDrawable();
    updateBackground(false);
    invalidate();
  }

  public void setBorderColor(ColorStateList colors) {
    // A null argument compares unequal and is replaced by black below. A redraw is requested only
    // when a border is visible, that is, when its width is greater than 0.
    if (borderColor.equals(colors)) {
      return;
    }

    borderColor = (colors != null) ? colors : ColorStateList
        .valueOf(Color.BLACK);
    updateDrawable();
    updateBackground(false);

    if (borderWidth > 0) {
      invalidate();
    }
  }

  public void setBorderWidth(float width) {
    if (borderWidth == width) {
      return;
    }

    borderWidth = width;
    updateDrawable();
    updateBackground(false);
    invalidate();
  }

  public void setCornerRadius(float radius) {
    if (cornerRadius == radius) {
      return;
    }

    cornerRadius = radius;
    updateDrawable();
    updateBackground(false);
  }

  /**
   * Returns null when resources are unavailable. Otherwise it passes the loaded drawable to
   * RoundedDrawable.fromDrawable, or passes null when the id is 0 or loading failed.
   */
  private Drawable getDrawableFromResource() {
    Drawable d = null;

    Resources r = getResources();
    if (r == null) {
      return null;
    }

    if (resourceId != 0) {
      try {
        d = r.getDrawable(resourceId);
      } catch (Exception e) {
        Log.w("RoundedImageView",
            "Unable to find resource: " + resourceId, e);
        // Don't try again.
        resourceId = 0;
      }
    }
    return RoundedDrawable.fromDrawable(d);
  }

  /**
   * Touches the background only when mutateBackground is on. With true it rewraps the background
   * first, as needed after a new one arrives; with false it only reapplies attributes to the
   * existing wrapper.
   */
  private void updateBackground(boolean isUpdateDrawable) {
    if (mutateBackground) {
      if (isUpdateDrawable) {
        backgroundDrawable = RoundedDrawable.fromDrawable(backgroundDrawable);
      }
      applyDrawableAttrs(backgroundDrawable);
    }
  }

  /**
   * Recurses through LayerDrawable children so every RoundedDrawable layer receives the same
   * attributes. Other drawable types are left unchanged.
   */
  private void applyDrawableAttrs(Drawable drawable) {
    if (drawable == null) {
      return;
    }

    if (drawable instanceof RoundedDrawable) {
      RoundedDrawable round = (RoundedDrawable) drawable;
      round.setScaleType(scaleType);
      round.setCornerRadius(cornerRadius);
      round.setBorderWidth(borderWidth);
      round.setBorderColor(borderColor);
      round.setOval(oval);
      round.setTileModeX(tileModeX);
      round.setTileModeY(tileModeY);
    } else if (drawable instanceof LayerDrawable) {
      LayerDrawable layers = (LayerDrawable) drawable;
      int count = layers.getNumberOfLayers();
      for (int i = 0; i < count; i++) {
        applyDrawableAttrs(layers.getDrawable(i));
      }
    }
  }
}
