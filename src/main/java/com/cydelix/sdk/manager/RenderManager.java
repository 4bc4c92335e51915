/*
 * Keeps a process-wide table, held by one static instance, that maps stream IDs to renderers.
 * createRender builds a MemoryRender for a surface and stream type, after releasing any previous
 * renderer for that stream. findRender, switchStreamIdByRender, releaseRender and deleteRender
 * look up, re-key, release or drop single entries, and releaseOnIdle releases all of them and
 * empties the table. The preview renderer and the mouse cursor info are kept outside the table,
 * and the cursor info is pushed to each new surface.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.render.MemoryRender;
import com.cydelix.sdk.widget.TangGLSurfaceView;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.bean.MouseCursorInfo;
import com.tang.meetingsdk.res.IResource;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RenderManager implements IResource {
    private static RenderManager instance = new RenderManager();
    /**
     * Filled only by createRender and switchStreamIdByRender with renderers created by
     * createRender, which is why lookups cast values back to MemoryRender.
     */
    private Map<Long, IResource> resources = new HashMap<>();
    private MemoryRender previewRender;
    private MouseCursorInfo mouseCursorInfo;

    static RenderManager getInstance() {
        return instance;
    }

    private RenderManager() {
    }

    public static void printDebugInfo() {
        Set<Map.Entry<Long, IResource>> entry = RenderManager.getInstance().resources.entrySet();
        for (Map.Entry<Long, IResource> entry1 : entry) {
            TangLogUtil.d("RenderManager--->printDebugInfo--->streamId=" + entry1.getKey() + " MemoryRender=" + entry1.getValue(), true);
        }
    }

    MemoryRender createRender(long streamId, TangGLSurfaceView surface, QSStreamType type) {
        TangLogUtil.d("RenderManager--->createRender--->streamId=" + streamId, true);

        // An existing renderer for the same stream is removed and released first, so at most one
        // renderer per stream ID stays registered.
        if (resources.containsKey(streamId)) {
            IResource tangRender = resources.remove(streamId);
            if (tangRender != null) {
                tangRender.releaseOnIdle();
            }
        }

        // With a null surface or type nothing is created, and because the old entry is already
        // gone the method returns null. For example, createRender(7, null, video) releases stream
        // 7's renderer and returns null.
        if (null != surface && type != null) {
            MemoryRender render = new MemoryRender(streamId, surface, type);

            resources.put(streamId, render);
            render.rebuildIfNeed();
            // Passes the cursor info last stored by setMouseCursorInfo, which is null if it was
            // never set.
            surface.updateMouseCursorsInfo(mouseCursorInfo);
        }
        TangLogUtil.d("DeadLock: createRender streamId=" + streamId + " surface=" + surface + " type=" + type, true);
        return (MemoryRender) resources.get(streamId);
    }

    void deleteRender(long streamId) {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        // Takes the method name at stack index 3 for the log, or "unknown" when the trace is
        // shorter than four frames.
        String caller = ste.length > 3 ? ste[3].getMethodName() : "unknown";
        TangLogUtil.d("RenderManager--->deleteRender--->streamId=" + streamId + " exist=" + resources.containsKey(streamId) + " caller=" + caller, true);
        // Drops the entry without calling releaseOnIdle on it, unlike createRender and
        // releaseRender.
        resources.remove(streamId);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize.", this), true);
    }

    MemoryRender findRender(long streamId) {
        return (MemoryRender) resources.get(streamId);
    }

    MemoryRender getPreviewRender() {
        return previewRender;
    }

    @Override
    public void releaseOnIdle() {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String caller = ste.length > 3 ? ste[3].getMethodName() : "unknown";

        TangLogUtil.e("DeadLock:  RenderManager releaseOnIdle " + this + " caller=" + caller, true);
        //释放所有render
        if (resources != null) {
            // Each renderer is released before the map is cleared.
            for (IResource resource : resources.values()) {
                resource.releaseOnIdle();
            }
            resources.clear();
        }
    }

    @Override
    public void rebuildIfNeed() {

    }

    void releaseRender(long streamId) {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String caller = ste.length > 3 ? ste[3].getMethodName() : "unknown";
        TangLogUtil.d("DeadLock: releaseRender streamId=" + streamId + " exist=" + resources.containsKey(streamId) + " caller=" + caller, true);
        // Releases the renderer but leaves it in the map, so findRender still returns it
        // afterwards.
        if (resources.containsKey(streamId)) {
            resources.get(streamId).releaseOnIdle();
        }
    }

    void setMouseCursorInfo(MouseCursorInfo mouseCursorInfo) {
        this.mouseCursorInfo = mouseCursorInfo;
    }

    void setPreviewRender(MemoryRender previewRender) {
        this.previewRender = previewRender;
    }

    void switchStreamIdByRender(long oldStreamId, long newStreamId) {
        // Re-keys the renderer. A missing old ID does nothing, and an entry already stored under
        // newStreamId is overwritten without being released.
        IResource render = resources.remove(oldStreamId);
        if (render == null) {
            return;
        }
        resources.put(newStreamId, render);
    }
}
