/*
 * Stand-in for the DanmakuFlameMaster barrage library (master.flame.danmaku), which no registry this build
 * reaches serves; the app carries it renamed. Written from the live chat layout's calls only.
 */
package master.flame.danmaku.danmaku.model;

/** The barrage clock, in milliseconds since the view started. */
public class DanmakuTimer {
    public long currMillisecond;
}
