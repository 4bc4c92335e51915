/*
 * Draws one drawable resource as a square of size pixels inside text, centred on the line.
 * getDrawable loads and caches the resource on first use with bounds 0..size. getSize reports the
 * span width as size and sets the line's font metrics around the emoji. draw shifts the canvas so
 * the square sits on the line's vertical centre, then paints a background rectangle over the full
 * line height beneath the drawable.
 */
package com.sellelor.emoji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * @see DynamicDrawableSpan
 */
public class EmojiSpan extends DynamicDrawableSpan {
    private final Context context;
    private final int resourceId;
    private final int size;
    private Drawable cachedDrawable;

    private int fallbackColor;

    public EmojiSpan(Context context, int resourceId, int size, int drawableAlignment, int textSize) {
        super(drawableAlignment);
        this.context = context;
        this.resourceId = resourceId;
        this.size = size;
    }

    /**
     * The background takes the drawable's horizontal bounds and the line's top and bottom, shifted
     * by the canvas offset y: with top 100, bottom 160 and y 110 its bounds run from -10 to 50. If
     * building it throws, a transparent drawable with no bounds is returned.
     */
    private Drawable createBoundedDrawable(Drawable d, int top, int bottom, int y) {
        Drawable bgDrawable;
        try {
            bgDrawable = new ColorDrawable(fallbackColor);
            Rect rect = d.getBounds();
            bgDrawable.setBounds(rect.left, top - y, rect.right, bottom - y);
        } catch (Exception e) {
            bgDrawable = new ColorDrawable(context.getResources().getColor(android.R.color.transparent));
        }
        return bgDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();

        Paint.FontMetrics fm = paint.getFontMetrics();
        // This is the centre of the font box minus half the emoji. With y 100, ascent -30, descent
        // 10 and size 40, 100 + 10 - 20 - 20 gives 70, so the emoji covers 70 to 110.
        float transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - size / 2f;

        // Saved and restored so the translation does not move text drawn after the span.
        canvas.save();
        canvas.translate(x, transY);

        //draw fallback color
        createBoundedDrawable(b, top, bottom, (int) transY).draw(canvas);
        //draw emoji
        b.draw(canvas);

        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (cachedDrawable == null) {
            try {
                cachedDrawable = context.getResources().getDrawable(resourceId);
                cachedDrawable.setBounds(0, 0, this.size, size);
            } catch (Exception ignored) {
            }
        }
        return cachedDrawable;

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();

            float usedFontHeightPx = Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent);

            // Sizes are compared after rounding; a match copies the font's own metrics, so the
            // line height is unchanged.
            if (Math.round(this.size) == Math.round(usedFontHeightPx)) {
                //set emoji height to font height
                fm.ascent = (int) fontMetrics.ascent;
                fm.descent = (int) fontMetrics.descent;
                fm.top = (int) fontMetrics.top;
                fm.bottom = (int) fontMetrics.bottom;
            } else {
                //set emoji in middle of line
                float centerY = fontMetrics.ascent + (fontMetrics.descent - fontMetrics.ascent) / 2;
                float b2 = this.size > usedFontHeightPx ? this.size - usedFontHeightPx : 0;

                // With ascent -30, descent 10 and size 60, the centre is -10 and the extra is 20,
                // so ascent and top become -50 and bottom and descent become 30, an 80-pixel line.
                fm.ascent = (int) (centerY - this.size / 2f - b2 / 2f);
                fm.top = fm.ascent;
                fm.bottom = (int) (centerY + this.size / 2f + b2 / 2f);
                fm.descent = fm.bottom;
            }
        }

        return this.size;
    }
}
