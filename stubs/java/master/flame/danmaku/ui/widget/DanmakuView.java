/*
 * Stand-in for the DanmakuFlameMaster barrage library (master.flame.danmaku), which no registry this build
 * reaches serves; the app carries it renamed. Written from the live chat layout's calls only.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Draws its lines scrolling from the right edge to the left, one row a line in turn (as many rows as
 * the context's maximum lines for scrolling lines, else 3), each crossing the view in 4 seconds
 * divided by the context's speed factor.
 */
public class DanmakuView extends View {

    private static final long CROSS_MILLIS = 4000;

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext;
    private boolean drawingCache;
    private long startTime = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's lines and the settings, then tells the callback it is prepared. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakuContext = context;
        parser.getDanmakus();
        post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /** Milliseconds since start, 0 before it. */
    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmakuContext != null) {
            danmakuContext.cacheStuffer.measure(danmaku, paint, false);
        }
        danmakus.add(danmaku);
        invalidate();
    }

    public void clear() {
        danmakus.clear();
        shown.clear();
        invalidate();
    }

    public void release() {
        clear();
        startTime = -1;
        callback = null;
    }

    private int rows() {
        if (danmakuContext != null && danmakuContext.maximumLines != null) {
            Integer lines = danmakuContext.maximumLines.get(BaseDanmaku.TYPE_SCROLL_RL);
            if (lines != null && lines > 0) {
                return lines;
            }
        }
        return 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startTime < 0 || danmakuContext == null) {
            return;
        }
        long now = getCurrentTime();
        float cross = CROSS_MILLIS / Math.max(danmakuContext.scrollSpeedFactor, 0.1f);
        int width = getWidth();
        int rows = rows();
        Iterator<BaseDanmaku> it = danmakus.iterator();
        while (it.hasNext()) {
            BaseDanmaku d = it.next();
            float x = width - (now - d.getTime()) * (width + d.paintWidth) / cross;
            if (x + d.paintWidth < 0) {
                it.remove();
                shown.remove(d);
                continue;
            }
            int row = danmakus.indexOf(d) % rows;
            float y = row * (d.paintHeight + danmakuContext.margin);
            danmakuContext.cacheStuffer.drawBackground(d, canvas, x, y);
            danmakuContext.cacheStuffer.drawText(d, canvas, x, y, paint);
            if (shown.add(d) && callback != null) {
                callback.danmakuShown(d);
            }
        }
        if (!danmakus.isEmpty()) {
            postInvalidateOnAnimation();
        } else if (callback != null) {
            callback.drawingFinished();
        }
    }
}
