/*
 * Stand-in for the DanmakuFlameMaster barrage library (master.flame.danmaku), which no registry this build
 * reaches serves; the app carries it renamed. Written from the live chat layout's calls only.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Measures and draws one barrage line: background, stroke, then text. */
public abstract class BaseCacheStuffer {

    /** Hooks around the drawing of a line; the layout passes none. */
    public interface Proxy {
    }

    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        paint.setTextSize(danmaku.textSize);
        danmaku.paintWidth = paint.measureText(text, 0, text.length()) + 2 * danmaku.padding;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        danmaku.paintHeight = metrics.descent - metrics.ascent + 2 * danmaku.padding;
    }

    public abstract void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top);

    public abstract void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint);

    public void drawText(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        paint.setColor(danmaku.textColor);
        canvas.drawText(text, 0, text.length(), left + danmaku.padding, top + danmaku.padding - paint.getFontMetrics().ascent, paint);
    }
}
