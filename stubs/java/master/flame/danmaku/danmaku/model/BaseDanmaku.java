/*
 * Stand-in for the DanmakuFlameMaster barrage library (master.flame.danmaku), which no registry this build
 * reaches serves; the app carries it renamed. Written from the live chat layout's calls only.
 */
package master.flame.danmaku.danmaku.model;

/** One barrage line: its text and look, the time it enters and its measured size. */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int textColor;
    public float textSize;
    public int padding;
    public float paintWidth;
    public float paintHeight;
    private long time;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
