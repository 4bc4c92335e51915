/*
 * An image span that loads a drawable resource lazily and scales it to a fixed height, keeping its
 * aspect ratio. The image is offset inside a box of maxHeight. getDrawable loads the image and
 * sets its bounds once. draw places it either at the line bottom or, for baseline alignment, at
 * the line's vertical centre.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

public class VerticalDrawableSpan extends DynamicDrawableSpan {

    private WeakReference<Drawable> cachedDrawable;
    private int drawableOffset;
    private final int height;
    private final int maxHeight;
    private final int resourceId;
    private int scaledWidth;
    private int scaledHeight;
    final private Context context;
    private Drawable drawable;

    public VerticalDrawableSpan(Context context, int resourceId, int drawableHeight, int align, int maxHeight) {
        super(align);
        this.context = context;
        this.resourceId = resourceId;
        height = drawableHeight;
        scaledHeight = drawableHeight;
        scaledWidth = drawableHeight;
        this.maxHeight = maxHeight;
    }

    private Drawable getCachedDrawable() {
        if (cachedDrawable == null || cachedDrawable.get() == null) {
            cachedDrawable = new WeakReference<Drawable>(getDrawable());
        }
        return cachedDrawable.get();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int transY = bottom - b.getBounds().bottom;

        // baseline alignment centers the drawable vertically within the line
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Worked example: top 0, bottom 60, bounds 5 to 45 (height 40), offset 5 gives 0 + 30
            // - 20 - 5 = 5. Subtracting drawableOffset cancels the offset built into the bounds.
            transY = top + (bottom - top) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2 - drawableOffset;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(resourceId);
                scaledHeight = height;
                // Keeps the intrinsic ratio. Height 40 on a 100x50 drawable gives 40 * 100 / 50 =
                // 80; multiplying first keeps the integer precision.
                scaledWidth = scaledHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                // Centres the image in a maxHeight box: maxHeight 50 and height 40 give offset 5
                // and bounds from (0, 5) to (80, 45).
                drawableOffset = (maxHeight - scaledHeight) / 2;
                drawable.setBounds(0, drawableOffset, scaledWidth, drawableOffset + scaledHeight);
            } catch (Exception e) {
                // nothing to do, return null
            }
        }
        return drawable;
    }
}
