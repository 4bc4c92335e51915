package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * The chip a booked room is shown as in a text view: the room name (and a status label after it,
 * e.g. "waiting for approval") drawn over the given background drawable, in the text view's paint, in black (the text
 * view's grey reads under 4.5:1 on the chip).
 */
class RoomDeviceSpan extends ReplacementSpan {
    private final Drawable background;
    private final String text;
    private final int padding;

    private RoomDeviceSpan(Drawable background, String text, int padding) {
        this.background = background;
        this.text = text;
        this.padding = padding;
    }

    static RoomDeviceSpan create(Context context, TextView textView, String roomName, String label, int backgroundRes) {
        String text = roomName == null ? "" : roomName;
        if (!TextUtils.isEmpty(label)) {
            text = text + " " + label;
        }
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        return new RoomDeviceSpan(context.getResources().getDrawable(backgroundRes), text, padding);
    }

    @Override
    public int getSize(Paint paint, CharSequence cs, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        return (int) paint.measureText(text) + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence cs, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = (int) paint.measureText(text) + 2 * padding;
        if (background != null) {
            background.setBounds(new Rect((int) x, top, (int) x + width, bottom));
            background.draw(canvas);
        }
        paint.setColor(Color.BLACK);
        canvas.drawText(text, x + padding, y, paint);
    }
}
