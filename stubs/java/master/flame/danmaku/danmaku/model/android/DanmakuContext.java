/*
 * Stand-in for the DanmakuFlameMaster barrage library (master.flame.danmaku), which no registry this build
 * reaches serves; the app carries it renamed. Written from the live chat layout's calls only.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

/** The barrage settings: speed, margins, line limits, the stuffer that draws lines. */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public float scrollSpeedFactor = 1f;
    public int margin;
    public BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    public Map<Integer, Integer> maximumLines;
    public Map<Integer, Boolean> overlappingEnabled;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines = lines;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> enabled) {
        overlappingEnabled = enabled;
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }
}
