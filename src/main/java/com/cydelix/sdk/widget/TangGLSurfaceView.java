/*
 * Hosts a native drawing plugin inside a GLSurfaceView and relays page, graphic, pen, gesture,
 * watermark and background commands to it. The plugin is known only by the handle in nativeObject.
 * Each public command checks readiness on the caller's thread, queues the matching native call
 * onto the GL thread with queueEvent, checks readiness again there, and usually asks for one
 * frame. The GL callbacks create the plugin when a surface is created, pass size changes to it,
 * and on each frame clear to the background color, then paint when a background is present. The
 * releaseOnIdle and rebuildIfNeed flags block commands while the plugin is torn down or rebuilt,
 * and nativeFunctionLock keeps plugin creation, resizing, background color and drawing from
 * interleaving.
 */
package com.cydelix.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.cydelix.sdk.utils.CommonUtil;
import com.tang.meetingsdk.IAddGraphicData;
import com.tang.meetingsdk.IAddGraphicsData;
import com.tang.meetingsdk.IAddPageData;
import com.tang.meetingsdk.IClearData;
import com.tang.meetingsdk.IEnableWatermark;
import com.tang.meetingsdk.ILaserPointerData;
import com.tang.meetingsdk.IMemeoryRender;
import com.tang.meetingsdk.IMouseCursorsInfo;
import com.tang.meetingsdk.IPenColorData;
import com.tang.meetingsdk.IPenWidthData;
import com.tang.meetingsdk.IRemoveGraphicData;
import com.tang.meetingsdk.IRemoveGraphicsData;
import com.tang.meetingsdk.ISavePageData;
import com.tang.meetingsdk.IVirtualViewEvent;
import com.tang.meetingsdk.IWatermarkContent;
import com.tang.meetingsdk.IWatermarkParam;
import com.tang.meetingsdk.Point;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.Rect;
import com.tang.meetingsdk.ReferenceHelper;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_unsigned_char_t;
import com.tang.meetingsdk.SWIGTYPE_p_unsigned_short;
import com.tang.meetingsdk.Size;
import com.tang.meetingsdk.bean.MouseCursorInfo;
import com.tang.meetingsdk.res.IResource;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class TangGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, IResource {

    private static final String TAG = "TangGLSurfaceView";
    /**
     * Set by setStreamType; the whiteboard value switches hasBackGround on so that onDrawFrame
     * calls onPaint. VirtualViewEvent also logs it.
     */
    private QSStreamType streamType;
    /**
     * Handle returned by createViewPlugin and passed as the first argument of every native method;
     * 0 means no plugin exists, and releaseViewPlugin sets it back to 0.
     */
    private long nativeObject = 0;
    /**
     * Volatile because rebuildIfNeed() sets it on any thread while onDrawFrame reads and clears it
     * on the GL thread; while it is true isSurfaceStateReady refuses commands.
     */
    private volatile boolean rebuildIfNeed = false;
    /**
     * True from releaseOnIdle() until the queued releaseViewPlugin clears it; in that window every
     * command is refused before and after queueing.
     */
    private volatile boolean releaseOnIdle = false;
    /**
     * Last value given to selectToolbox, recorded on the caller's thread whether or not the queued
     * native call later runs.
     */
    private int toolboxType;
    /**
     * Guards createViewPlugin, viewChanged, setBgColor and the draw path, so a background color
     * change made on another thread cannot run between plugin creation and its first use on the GL
     * thread.
     */
    private ReentrantLock nativeFunctionLock = new ReentrantLock();
    /**
     * Set on the GL thread in onSurfaceCreated and cleared in onDetachedFromWindow; ReDraw,
     * rebuildIfNeed, releaseOnIdle and the painting branch of onDrawFrame all depend on it.
     */
    private boolean surfaceCreated = false;
    /**
     * Records a size change that arrived while no plugin existed, so that the next onDrawFrame
     * with a plugin sends viewChanged with the current width and height.
     */
    private boolean viewChangedNotify = false;
    /**
     * Called after each surface creation; a listener that returns true is removed, which makes it
     * one-shot. releaseViewPlugin empties this list.
     */
    private List<SurfaceCreateListener> mSurfaceCreateListeners = new ArrayList<>();
    /**
     * Each entry gets the frame width and height on every accepted updateBackground;
     * releaseViewPlugin empties this list.
     */
    private List<RenderBackgroundInfoListener> mRenderBackgroundListeners = new ArrayList<>();

    /**
     * Callback object whose native pointer the plugin receives at creation; the field holds a
     * strong reference while the plugin lives, and it is replaced on each creation and nulled on
     * release.
     */
    private VirtualViewEvent virtualViewEvent;
    /**
     * Called on the caller's thread by updateBackground before the native upload is queued.
     */
    private SurfaceRenderListener mSurfaceRenderListener;
    /**
     * Receives the background-frame and scale-reset callbacks that VirtualViewEvent forwards.
     */
    private SurfaceResetListener mSurfaceResetListener;
    private RenderBackgroundInfoListener mRenderBackgroundListener;


    /**
     * Told of every size change, even when isObserverSizeChange is false.
     */
    private SurfaceChangeListener surfaceChangeListener;
    private SurfaceReleaseListener surfaceReleaseListener;
    /**
     * Last cursor settings applied, reapplied to each new plugin in onSurfaceCreated.
     */
    private MouseCursorInfo mouseCursorInfo;
    /**
     * Cached enable states used to skip repeated requests; the background and graphic flags change
     * on the caller's thread when the call is queued, while the watermark flag changes on the GL
     * thread only after the native call.
     */
    private boolean isBackgroundEnabled;
    private boolean isGraphicEnabled;
    private boolean isWatermarkEnabled;
    /**
     * Renderer passed to SurfaceRenderListener in updateBackground; releaseViewPlugin sets it to
     * null.
     */
    private IMemeoryRender render;
    /**
     * onDrawFrame calls onPaint only while this is true; a whiteboard stream type or any accepted
     * updateBackground sets it, and the shown code does not set it false again.
     */
    private boolean hasBackGround = false;
    private int NONE = 0;
    private int DRAG = 1;
    private int ZOOM = 2;
    private int state = NONE;
    private boolean isGestureEnable = true;
    private boolean isCommentEnable = false;
    /**
     * When false, onSurfaceChanged stops after notifying surfaceChangeListener and the plugin is
     * not told the new size.
     */
    private boolean isObserverSizeChange = true;
    private float mLastX;
    private float mLastY;
    /**
     * OnResetScale sets this back to 1.0f.
     */
    private float preScale = 1.0f;//缩放重置时恢复为1.0f。
    private float minScale = 1.0f;//最小缩放系数
    private float maxScale = 4.0f;//最大缩放系数
    /**
     * Default white; glClean clears to this color and createViewPlugin pushes it to every new
     * plugin.
     */
    private int surfaceBackgroundColor = Color.WHITE;

    /**
     * Opaque surface with no depth or stencil buffer.
     */
    public TangGLSurfaceView(Context context) {
        super(context);
        init(false, 0, 0);
        TangLogUtil.d("construct");
    }

    public TangGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(false, 0, 0);
        TangLogUtil.d("construct2");
    }

    /**
     * translucent selects an 8-8-8-8 config with alpha; depth and stencil go to the config
     * chooser.
     */
    public TangGLSurfaceView(Context context, boolean translucent, int depth, int stencil) {
        super(context);
        init(translucent, depth, stencil);
    }

    /**
     * Each 0–255 channel is divided by 255, so white 255,255,255,255 becomes 1.0f on every
     * channel; the clear color set here is the one the next glClear uses.
     */
    private void glClean() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClearColor(Color.red(surfaceBackgroundColor) / 255.0f,
                Color.green(surfaceBackgroundColor) / 255.0f,
                Color.blue(surfaceBackgroundColor) / 255.0f,
                Color.alpha(surfaceBackgroundColor) / 255.0f);
    }

    /**
     * GLSurfaceView requires the format, context factory and config chooser to be set before
     * setRenderer, which starts the GL thread, so this order must hold.
     */
    private void init(boolean translucent, int depth, int stencil) {
        /* By default, GLSurfaceView() creates a RGB_565 opaque surface.
         * If we want a translucent one, we should change the surface's
         * format here, using PixelFormat.TRANSLUCENT for GL Surfaces
         * is interpreted as any 32-bit surface with alpha by SurfaceFlinger.
         */
        if (translucent) {
            this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }

        /* Context factory that logs when the context is destroyed.
         */
        setEGLContextFactory(new TangEGLContextFactory(this) {
            @Override
            public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
                TangLogUtil.d("TangGlSurfaceView destroyContext");
                super.destroyContext(egl, display, context);
            }
        });

        /* We need to choose an EGLConfig that matches the format of
         * our surface exactly. This is going to be done in our
         * custom config chooser.
         */
        setEGLConfigChooser(translucent ?
                new TangEGLConfigChooser(8, 8, 8, 8, depth, stencil) :
                new TangEGLConfigChooser(5, 6, 5, 0, depth, stencil));

        setRenderer(this);
        // Frames are drawn only after requestRender, which is why mutating commands end with
        // ReDraw.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Ready only when a plugin exists and no release or rebuild is pending. On refusal it logs the
     * handle in hex, both flags and the method name at stack depth 3, after checking that the
     * trace is long enough.
     */
    private boolean isSurfaceStateReady() {
        boolean status = 0 != nativeObject && !releaseOnIdle && !rebuildIfNeed;
        if (!status) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            if (ste.length > 3) {
                TangLogUtil.i(String.format(Locale.getDefault(),
                        "surface not ready plugin=%s, release?=%s rebuild?=%s, caller=%s",
                        Long.toHexString(nativeObject), releaseOnIdle, rebuildIfNeed,
                        ste[3].getMethodName()), true);
            }
        }
        return status;
    }

    /**
     * Does nothing until a surface and a plugin both exist; otherwise asks the GL thread for one
     * frame.
     */
    public void ReDraw() {
        if (surfaceCreated && 0 != nativeObject) {
            requestRender();
        }
    }

    /**
     * Typical command: a synchronized check on the caller's thread, then a queued runnable that
     * checks again, because a release queued earlier can run first and zero nativeObject. The
     * runnable reads nativeObject when it runs, so it uses the handle that is current then.
     */
    public synchronized void activePage(final int uPageID) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                activePage(nativeObject, uPageID);
            }
        });
        ReDraw();
    }

    public synchronized void addGraphic(IAddGraphicData graphicData) {
    }

    public synchronized void addGraphics(IAddGraphicsData graphicsData) {
    }

    //用来添加页面的
    public synchronized void addPage(final int pageId, final int width, final int height) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                addPage(nativeObject, pageId, width, height);
            }
        });
        ReDraw();
    }

    /**
     * PageID, Width and Height are read on the GL thread when the runnable runs, so addPageData
     * must still be valid then.
     */
    public synchronized void addPage(final IAddPageData addPageData) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                addPage(nativeObject, addPageData.PageID(), addPageData.Width(), addPageData.Height());
            }
        });
        ReDraw();
    }

    /**
     * Duplicates are kept, and each copy is notified separately.
     */
    public void addRenderBackgroundListener(RenderBackgroundInfoListener renderBackgroundListener) {
        mRenderBackgroundListeners.add(renderBackgroundListener);
    }

    /**
     * If the surface already exists the listener is called at once on the caller's thread; it
     * stays registered for later creations only if it returns false.
     */
    public void addSurfaceCreateListener(SurfaceCreateListener listener) {
        mSurfaceCreateListeners.add(listener);
        if (surfaceCreated && listener.onSurfaceCreate()) {
            removeSurfaceCreateListener(listener);
        }
    }

    //如果要擦除数据，则执行下列方法
    public synchronized void clearPage(final IClearData clearData) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                clearPage(nativeObject, clearData.PageID());
            }
        });
        ReDraw();
    }

    public synchronized void clearPage(final int pageId) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                clearPage(nativeObject, pageId);
            }
        });
        ReDraw();
    }

    /**
     * Called on the GL thread under nativeFunctionLock from onSurfaceCreated, after any old plugin
     * is released, and from onDrawFrame only when nativeObject is 0. The new plugin gets the
     * callback pointer and the current background color at once.
     */
    public void createViewPlugin() {
        virtualViewEvent = new VirtualViewEvent(this);
        nativeObject = createViewPlugin(virtualViewEvent.getCPtr());
        setBgColor(nativeObject, surfaceBackgroundColor);
        TangLogUtil.i(String.format(Locale.getDefault(),
                "surface:%s, render:%s, plugin:%d, event:%d",
                this, render, nativeObject, virtualViewEvent.getCPtr()), true);
    }

    /**
     * enable is unboxed for the comparison and the native call, so it must not be null. A request
     * equal to the cached value is dropped without queueing.
     */
    public synchronized void enableBackground(final Boolean enable) { //背景显示隐藏
        if (!isSurfaceStateReady() || isBackgroundEnabled == enable) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                enableBackground(nativeObject, enable);
            }
        });
        // Updated before the GL thread runs the call, so a repeat of the same value is dropped
        // from this point on.
        isBackgroundEnabled = enable;
        ReDraw();
    }

    public synchronized void enableGraphic(final Boolean enable) {
        if (!isSurfaceStateReady() || isGraphicEnabled == enable) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                enableGraphic(nativeObject, enable);
            }
        });
        isGraphicEnabled = enable;
        ReDraw();
    }

    /**
     * Uses only the Enable() value of the data object.
     */
    public synchronized void enableWatermark(IEnableWatermark enableWatermark) {
        enableWatermark(enableWatermark.Enable());
    }

    /**
     * uUndoType goes to the native call unchanged; removeGraphic and removeGraphics always pass 0.
     */
    public synchronized void eraseGraphic(final int uUndoType,
                                          final int uPageID,
                                          final long uGraphicID) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                eraseGraphic(nativeObject, uUndoType, uPageID, uGraphicID);
            }
        });
        ReDraw();
    }

    public IMemeoryRender getRender() {
        return render;
    }

    public QSStreamType getStreamType() {
        return streamType;
    }

    public int getSurfaceBackgroundColor() {
        return surfaceBackgroundColor;
    }

    public boolean isCommentEnable() {
        return this.isCommentEnable;
    }

    public boolean isGestureEnable() {
        return this.isGestureEnable;
    }

    public boolean isObserverSizeChange() {
        return isObserverSizeChange;
    }

    /**
     * True between onSurfaceCreated and onDetachedFromWindow.
     */
    public boolean isSurfaceCreated() {
        return surfaceCreated;
    }

    /**
     * Touch coordinates go to the plugin on the GL thread. The three action methods and
     * onPointerMove do not call ReDraw, so a frame is drawn only when something else requests one.
     */
    public synchronized void onActionDown(final int x, final int y) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                onActionDown(nativeObject, x, y);
            }
        });
    }

    public synchronized void onActionMove(final int x, final int y) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                onActionMove(nativeObject, x, y);
            }
        });
    }

    public synchronized void onActionUp(final int x, final int y) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                onActionUp(nativeObject, x, y);
            }
        });
    }

    /**
     * After this, ReDraw, rebuildIfNeed and releaseOnIdle do nothing, and onDrawFrame only clears.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        surfaceCreated = false;
    }

    /**
     * Runs on the GL thread and takes nativeFunctionLock for the whole frame; each of the three
     * branches unlocks on its own path.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        nativeFunctionLock.lock();
        // Rebuild path after a release: creates the plugin, sends the current size if a surface
        // exists, and clears the flag so commands are accepted again. This frame does not clear or
        // paint.
        if (rebuildIfNeed && 0 == nativeObject) {
            createViewPlugin();
            if (surfaceCreated) {
                viewChanged(nativeObject, getWidth(), getHeight());
            }
            rebuildIfNeed = false;
            nativeFunctionLock.unlock();
        } else if (0 != nativeObject && surfaceCreated) {
            try {
                if (viewChangedNotify) {
                    viewChanged(nativeObject, getWidth(), getHeight());
                    viewChangedNotify = false;
                }
                glClean();
                if (hasBackGround) {
                    onPaint(this.nativeObject);
                }
            } finally {
                nativeFunctionLock.unlock();
            }
        } else {
            glClean();
            nativeFunctionLock.unlock();
        }
    }


    /**
     * Pointer position goes to the plugin without requesting a frame.
     */
    public synchronized void onPointerMove(final int x, final int y) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                onPointerMove(nativeObject, x, y);
            }
        });
    }

    /**
     * Runs on the GL thread. The listener hears about the size first; if no plugin exists yet, the
     * size is deferred through viewChangedNotify. For example, a 1080x720 change with nativeObject
     * 0 sets the flag, and the next drawing frame calls viewChanged(1080, 720) using getWidth and
     * getHeight.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        if (null != surfaceChangeListener) {
            surfaceChangeListener.onSurfaceChanged(w, h);
        }
        if (!isObserverSizeChange) {
            return;
        }

        nativeFunctionLock.lock();
        try {
            if (0 != nativeObject) {
                viewChanged(nativeObject, w, h);
                viewChangedNotify = false;
            } else {
                viewChangedNotify = true;
            }
        } finally {
            nativeFunctionLock.unlock();
        }
    }

    /**
     * Runs on the GL thread for each new surface. It drops any existing plugin and creates a new
     * one under the lock, so a recreated EGL surface always gets a fresh plugin handle.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig egl) {
        TangLogUtil.i("onSurfaceCreated nativeObject=" + nativeObject + " " + Thread.currentThread(), true);
        nativeFunctionLock.lock();
        surfaceCreated = true;
        if (0 != nativeObject) {
            releaseViewPlugin();
        }
        createViewPlugin();
        // Reapplies the saved cursor to the new plugin; the MouseCursorInfo overload ignores null
        // and queues the native call to run after this callback.
        updateMouseCursorsInfo(mouseCursorInfo);
        // Listeners are called on the UI thread through post, not on the GL thread.
        post(new Runnable() {
            @Override
            public void run() {
                // iterate over a copy, listeners may be removed while looping
                for (SurfaceCreateListener listener : new ArrayList<>(mSurfaceCreateListeners)) {
                    if (listener.onSurfaceCreate()) {
                        removeSurfaceCreateListener(listener);
                    }
                }
            }
        });
        glClean();
        nativeFunctionLock.unlock();
    }

    @Override
    public void rebuildIfNeed() {
        // Only asks for a rebuild when a surface exists but the plugin was released. The plugin is
        // created on the GL thread by the next onDrawFrame, which this requestRender triggers.
        if (surfaceCreated && 0 == nativeObject) {
            rebuildIfNeed = true;
            requestRender();
        }
    }

    /**
     * Re-applies the last undone step inside the plugin, then asks for a frame; undo below works
     * the same way.
     */
    public synchronized void redo() {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                redo(nativeObject);
            }
        });
        ReDraw();
    }

    //在GL线程中释放surface
    @Override
    public void releaseOnIdle() {
        TangLogUtil.e("DeadLock: TangGLSurfaceView releaseOnIdle surface=" + this + " nativeObject=" + nativeObject, true);

        if (surfaceCreated && 0 != nativeObject) {
            releaseOnIdle = true;
            this.queueEvent(new Runnable() {
                @Override
                public void run() {
                    releaseViewPlugin();
                }
            });
        }
    }

    /**
     * Also drops all create and background listeners, the render and reset listeners, and the
     * render, so a caller must register them again after a rebuild. Clearing releaseOnIdle lets a
     * later rebuild make the view ready again.
     */
    public void releaseViewPlugin() {
        TangLogUtil.d("TangGLSurfaceView releaseViewPlugin surface=" + this + ", nativeObject=" + nativeObject, true);
        if (0 != nativeObject) {
            releaseViewPlugin(nativeObject);
        }
        virtualViewEvent = null;
        nativeObject = 0;
        releaseOnIdle = false;
        mSurfaceCreateListeners.clear();
        mRenderBackgroundListeners.clear();
        mSurfaceRenderListener = null;
        mSurfaceResetListener = null;
        render = null;
    }

    public void removeAllBackgroundListener() {
        mRenderBackgroundListeners.clear();
    }

    /**
     * Erases one graphic, with undo type 0, on the page named by the data object.
     */
    public synchronized void removeGraphic(final IRemoveGraphicData removeGraphicData) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                eraseGraphic(nativeObject, 0, removeGraphicData.PageID(), removeGraphicData.GraphicID());
            }
        });
        ReDraw();
    }

    /**
     * A null or empty list is refused before queueing. On the GL thread each entry is erased
     * separately with undo type 0, and Count() is read again on each pass.
     */
    public synchronized void removeGraphics(final IRemoveGraphicsData removeGraphicData) {
        if (!isSurfaceStateReady() || null == removeGraphicData || removeGraphicData.Count() <= 0) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                for (long i = 0; i < removeGraphicData.Count(); i++) {
                    eraseGraphic(nativeObject, 0, removeGraphicData.GetAt(i).PageID(), removeGraphicData.GetAt(i).GraphicID());
                }
            }
        });
        ReDraw();
    }

    /**
     * Only PageID() of the data object is used.
     */
    public synchronized void removePage(final IRemoveGraphicData removeGraphicData) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                removePage(nativeObject, removeGraphicData.PageID());
            }
        });
        ReDraw();
    }

    /**
     * There is no count check here; an empty list queues a runnable that makes no native call, and
     * a frame is still requested.
     */
    public synchronized void removePage(final IRemoveGraphicsData removeGraphicsData) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                for (long i = 0; i < removeGraphicsData.Count(); i++) {
                    removePage(nativeObject, removeGraphicsData.GetAt(i).PageID());
                }
            }
        });
        ReDraw();
    }

    public void removeRenderBackgroundListener(RenderBackgroundInfoListener renderBackgroundListener) {
        mRenderBackgroundListeners.remove(renderBackgroundListener);
    }

    public void removeSurfaceCreateListener(SurfaceCreateListener listener) {
        mSurfaceCreateListeners.remove(listener);
    }

    /**
     * FileName and PageID are read on the GL thread. No frame is requested, since saving does not
     * change what is drawn.
     */
    public synchronized void save(final ISavePageData savePageData) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                save(nativeObject, savePageData.FileName(), savePageData.PageID());
            }
        });
    }

    /**
     * The native selection is queued, and the field is updated right away on the caller's thread.
     */
    public synchronized void selectToolbox(final int toolboxType) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                selectToolbox(nativeObject, toolboxType);
            }
        });
        int oldToolBox = this.toolboxType;
        this.toolboxType = toolboxType;
    }

    /**
     * The superclass is not called; the color becomes the GL clear color and the plugin background
     * instead of the View's own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        setSurfaceBackgroundColor(color);
    }

    public void setCommentEnable(boolean commentEnable) {
        isCommentEnable = commentEnable;
    }

    public void setGestureEnable(boolean gestureEnable) {
        isGestureEnable = gestureEnable;
    }

    /**
     * The value is clamped to at least minScale: with minScale 1.0f, setMaxScale(0.5f) stores 1.0f
     * and setMaxScale(3.0f) stores 3.0f.
     */
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale < minScale ? minScale : maxScale;
    }

    public void setObserverSizeChange(boolean observerSizeChange) {
        isObserverSizeChange = observerSizeChange;
    }

    /**
     * Color() is read on the GL thread and passed to the native call.
     */
    public synchronized void setPenColor(final IPenColorData penColorData) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                setPenColor(nativeObject, penColorData.Color());
            }
        });
        ReDraw();
    }

    /**
     * Width() is read on the GL thread and passed to the native call.
     */
    public synchronized void setPenWidth(final IPenWidthData penWidthData) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                setPenWidth(nativeObject, penWidthData.Width());
            }
        });
        ReDraw();
    }

    /**
     * Stores the renderer and logs it with its native pointer in hex.
     */
    public void setRender(IMemeoryRender render) {
        this.render = render;
        TangLogUtil.i(String.format(Locale.getDefault(),
                "surface:%s  render:%s 0x%s",
                this, render, Long.toHexString(CommonUtil.getSwigPointer(render))), true);
    }

    /**
     * Only the whiteboard type changes hasBackGround; other types leave it as it is.
     */
    public void setStreamType(QSStreamType streamType) {
        this.streamType = streamType;
        //如果是文档流，把hasBackGround 变true. 这样就响应onPaint了
        if (streamType == QSStreamType.whiteboard) {
            hasBackGround = true;
        }
    }

    /**
     * Sends the mode to the plugin without requesting a frame.
     */
    public synchronized void setStretchMode(final int mode) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                setStretchMode(nativeObject, mode);
            }
        });
    }

    /**
     * Unlike the queued commands, this calls setBgColor directly on the caller's thread, under the
     * lock so it cannot overlap plugin creation or drawing. With no plugin, the stored color is
     * applied by the next createViewPlugin. No frame is requested, so the color appears at the
     * next draw.
     */
    public void setSurfaceBackgroundColor(int color) {
        if (surfaceBackgroundColor == color) {
            return;
        }
        nativeFunctionLock.lock();
        try {
            surfaceBackgroundColor = color;
            if (0 != nativeObject) {
                setBgColor(nativeObject, surfaceBackgroundColor);
            }
        } finally {
            nativeFunctionLock.unlock();
        }
    }

    public void setSurfaceChangeListener(SurfaceChangeListener surfaceChangeListener) {
        this.surfaceChangeListener = surfaceChangeListener;
    }

    public void setSurfaceReleaseListener(SurfaceReleaseListener surfaceReleaseListener) {
        this.surfaceReleaseListener = surfaceReleaseListener;
    }

    public void setSurfaceRenderListener(SurfaceRenderListener surfaceRenderListener) {
        this.mSurfaceRenderListener = surfaceRenderListener;
    }

    public void setSurfaceResetListener(SurfaceResetListener surfaceResetListener) {
        this.mSurfaceResetListener = surfaceResetListener;
    }

    /**
     * Focus point and factor reach the native scale call as given; minScale and maxScale are not
     * applied here.
     */
    public synchronized void surfaceScale(final int focusX, final int focusY, final float factor) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                scale(nativeObject, focusX, focusY, factor);
            }
        });
        ReDraw();
    }

    /**
     * The offsets go to the native transition call.
     */
    public synchronized void surfaceScroll(final int dx, final int dy) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                transition(nativeObject, dx, dy);
            }
        });
        ReDraw();
    }

    public synchronized void undo() {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                undo(nativeObject);
            }
        });
        ReDraw();
    }

    /**
     * Requires an existing surface as well as readiness. The order is: render listener on the
     * caller's thread, native upload queued for the GL thread, background listeners notified,
     * hasBackGround set, then one frame requested. pData is passed unchanged to the native call.
     */
    public synchronized void updateBackground(final long pData, final int nSize,
                                              final long uWidth, final long uHeight,
                                              final int eFormat) {
        if (!isSurfaceCreated() || !isSurfaceStateReady()) {
            return;
        }
        if (mSurfaceRenderListener != null) {
            mSurfaceRenderListener.onSurfaceRender(render, streamType);
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (isSurfaceCreated() && isSurfaceStateReady()) {
                    updateBackground(nativeObject, pData, nSize, uWidth, uHeight, eFormat);
                }
            }
        });

        // Listeners run on the caller's thread before the GL thread may have applied the
        // background.
        for (int i = 0; i < mRenderBackgroundListeners.size(); i++) {
            mRenderBackgroundListeners.get(i).onBackgroundListener(uWidth, uHeight);
        }
        hasBackGround = true;
        ReDraw();
    }

    /**
     * Builds two native 16-bit holders, lets Point() fill them, reads their values for the native
     * call, then frees both holders on the GL thread.
     */
    public synchronized void updateLaser(final ILaserPointerData iLaserPointerData) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                SWIGTYPE_p_unsigned_short px = ReferenceHelper.CreateUINT16();
                SWIGTYPE_p_unsigned_short py = ReferenceHelper.CreateUINT16();
                iLaserPointerData.Point(px, py);
                updateLaser(nativeObject,
                        iLaserPointerData.PageID(),
                        iLaserPointerData.GraphicID(),
                        ReferenceHelper.Value4UINT16(px),
                        ReferenceHelper.Value4UINT16(py));
                ReferenceHelper.DeleteUINT16(px);
                ReferenceHelper.DeleteUINT16(py);
            }
        });
        ReDraw();
    }

    /**
     * The data is read on the GL thread, where a MouseCursorInfo copy is also saved so that
     * onSurfaceCreated can reapply the cursor.
     */
    public synchronized void updateMouseCursorsInfo(final IMouseCursorsInfo mouseCursorsInfo) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                String cursorName = mouseCursorsInfo.CusorName();
                String hotSpots = mouseCursorsInfo.Hotspots();
                String resFolder = mouseCursorsInfo.ResFolder();
                mouseCursorInfo = new MouseCursorInfo(cursorName, hotSpots, resFolder);
                updateMouseCursorsInfo(nativeObject, cursorName, hotSpots, resFolder);
            }
        });
    }

    /**
     * null is ignored; the info is saved on the caller's thread after queueing, for reuse by the
     * next onSurfaceCreated.
     */
    public synchronized void updateMouseCursorsInfo(final MouseCursorInfo info) {
        if (!isSurfaceStateReady() || info == null) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                updateMouseCursorsInfo(nativeObject, info.getCursorName(), info.getHotSpots(), info.getResFolder());
            }
        });
        mouseCursorInfo = info;
    }

    /**
     * Content() is read on the GL thread and no frame is requested until the queueing is done.
     */
    public synchronized void updateWatermarkContent(final IWatermarkContent iWatermarkContent) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                updateWatermarkContent(nativeObject, iWatermarkContent.Content());
            }
        });
        ReDraw();
    }

    /**
     * Sends the given string to the plugin as the watermark text.
     */
    public synchronized void updateWatermarkContent(final String iWatermarkContent) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                updateWatermarkContent(nativeObject, iWatermarkContent);
            }
        });
        ReDraw();
    }

    /**
     * All six fields are read from the data object on the GL thread.
     */
    public synchronized void updateWatermarkParams(final IWatermarkParam iWatermarkParam) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                updateWatermarkParams(nativeObject,
                        iWatermarkParam.FontName(),
                        iWatermarkParam.FontSize(),
                        iWatermarkParam.Color(),
                        iWatermarkParam.Angle(),
                        iWatermarkParam.ColumnSpace(),
                        iWatermarkParam.LineSpace());
            }
        });
        ReDraw();
    }

    /**
     * The arguments go to the native call unchanged.
     */
    public synchronized void updateWatermarkParams(final String pFontName,
                                                   final long uFontSize,
                                                   final long uTextColor,
                                                   final float fAngle,
                                                   final long uColumnSpace,
                                                   final long uLineSpace) {
        if (!isSurfaceStateReady()) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady()) {
                    return;
                }
                updateWatermarkParams(nativeObject, pFontName, uFontSize, uTextColor, fAngle, uColumnSpace, uLineSpace);
            }
        });
        ReDraw();
    }

    /**
     * The cache is checked on both threads and set only after the native call. For example, with
     * the flag false, two quick enableWatermark(true) calls both queue; the first runnable enables
     * and sets the flag, and the second sees it equal and returns.
     */
    public synchronized void enableWatermark(final boolean enableWatermark) {
        if (!isSurfaceStateReady() || isWatermarkEnabled == enableWatermark) {
            return;
        }
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!isSurfaceStateReady() || isWatermarkEnabled == enableWatermark) {
                    return;
                }
                enableWatermark(nativeObject, enableWatermark);
                isWatermarkEnabled = enableWatermark;
            }
        });
        ReDraw();
    }

    public interface RenderBackgroundInfoListener {
        void onBackgroundListener(long width, long height);
    }

    public interface SurfaceChangeListener {
        void onSurfaceChanged(int w, int h);
    }

    /**
     * Returning true unregisters the listener after it is called.
     */
    public interface SurfaceCreateListener {
        boolean onSurfaceCreate();
    }

    public interface SurfaceRenderListener {
        void onSurfaceRender(IMemeoryRender render, QSStreamType streamType);
    }

    public interface SurfaceReleaseListener {
        void onSurfaceRelease();
    }

    /**
     * Both methods are called from VirtualViewEvent callbacks while the view is still reachable.
     */
    public interface SurfaceResetListener {
        void onBackgroundFrameChanged(Rect rcRect);

        void onSurfaceReset();
    }

    /**
     * Every native method takes the plugin handle from nativeObject as its first argument; the
     * view calls them only on the GL thread, except setBgColor, and, inside createViewPlugin,
     * createViewPlugin and setBgColor.
     */
    native void activePage(long nativeObject, int uPageID);

    native void addGraphic(long nativeObject, int uPageID, int eToolbox, long uGroupID,
                           long uGraphicID,
                           short uLineColor, short uFillColor, int[] pointX, int[] pointY,
                           long count);

    native void addPage(long nativeObject, int type, int width, int height);

    native void clearPage(long nativeObject, int uPageID);

    /**
     * Receives the callback object's native pointer and returns the handle stored in nativeObject.
     */
    native long createViewPlugin(long eventPtr);

    native void enableBackground(long nativeObject, boolean enable);

    native void enableGraphic(long nativeObject, boolean enable);

    native void enableWatermark(long nativeObject, boolean enable);

    native void eraseGraphic(long nativeObject, int uUndoType, int uPageID, long uGraphiID);

    @Deprecated
    public Bitmap getBitmap() {
        return null;
    }

    native void onActionDown(long nativeObject, int x, int y);

    native void onActionMove(long nativeObject, int x, int y);

    native void onActionUp(long nativeObject, int x, int y);

    native void onPaint(long nativeObject);

    native void onPointerMove(long nativeObject, int x, int y);

    native void redo(long nativeObject);

    native void releaseViewPlugin(long nativeObject);

    native void removePage(long nativeObject, int uPageID);

    native void save(long nativeObject, String pFileName, int uPageID);

    native void scale(long nativeObject, int x, int y, float scale);

    native void selectToolbox(long nativeObject, int eToolbox);

    native void setBgColor(long nativeObject, int color);

    native void setPenColor(long nativeObject, long select);

    native void setPenWidth(long nativeObject, short fWidth);

    native void setStretchMode(long nativeObject, int mode);

    native void transition(long nativeObject, int offsetX, int offsetY);

    native void undo(long nativeObject);

    native void updateBackground(long nativeObject,
                                 long pData,
                                 int nSize,
                                 long uWidth,
                                 long uHeight,
                                 int eFormat);

    native void updateLaser(long nativeObject,
                            int uPageID,
                            long uGraphicID,
                            int px,
                            int py);

    native void updateMouseCursorsInfo(long nativeObject,
                                       String pCursorName,
                                       String pHotspot,
                                       String pResFolder);

    native void updateWatermarkContent(long nativeObject, String pContent);

    native void updateWatermarkParams(long nativeObject,
                                      String pFontName,
                                      long uFontSize,
                                      long uColor,
                                      float fAngle,
                                      long uColumnSpacing,
                                      long uLineSpacing);

    /**
     * Tells the plugin the drawable size; onSurfaceChanged and onDrawFrame call it.
     */
    native void viewChanged(long nativeObject, int w, int h);

    /**
     * Holds the view through a WeakReference inside a static nested class, so the callback object
     * does not keep the view alive.
     */
    private static class VirtualViewEvent extends IVirtualViewEvent {
        private WeakReference<TangGLSurfaceView> mTangGLSurfaceView;

        private VirtualViewEvent(TangGLSurfaceView TangGlSurfaceView) {
            if (null != TangGlSurfaceView) {
                TangLogUtil.i("VirtualViewEvent create " + Long.toHexString(getCPtr())
                        + " " + String.valueOf(TangGlSurfaceView.streamType), true);
                mTangGLSurfaceView = new WeakReference<>(TangGlSurfaceView);
            }
        }

        /**
         * Native pointer of this callback object, given to createViewPlugin and logged.
         */
        private long getCPtr() {
            return IVirtualViewEvent.getCPtr(this);
        }

        /**
         * Forwards the new background frame rectangle to the reset listener if the view is still
         * reachable.
         */
        @Override
        public void OnBackgroundFrameChanged(Rect rcRect) {
            TangLogUtil.d("rcRect= " + rcRect.getM_nLeft() + rcRect.getM_nTop());
            TangGLSurfaceView tangGlSurfaceView = mTangGLSurfaceView.get();
            if (tangGlSurfaceView != null && tangGlSurfaceView.mSurfaceResetListener != null) {
                tangGlSurfaceView.mSurfaceResetListener.onBackgroundFrameChanged(rcRect);
            }
        }

        /**
         * This callback and the ones after it, up to OnResetScale, only log.
         */
        @Override
        public void OnCurveGraphicCreated(com.tang.meetingsdk.Color lineClr, long uGraphicID, Point startPt, long type) {
            TangLogUtil.i("VirtualViewEvent OnCurveGraphicCreated", true);
        }

        @Override
        public void OnGraphicRequestDelete(long graphicID) {
            TangLogUtil.i("VirtualViewEvent OnGraphicRequestDelete", true);
        }

        @Override
        public void OnLaserPointChanged(Point pos) {
            TangLogUtil.i("VirtualViewEvent OnLaserPointChanged", true);
        }

        @Override
        public void OnMouseCursorChanged(SWIGTYPE_p_std__vectorT_unsigned_char_t cursorImageData, Size cursorSize, Point hotspot) {
            TangLogUtil.i("VirtualViewEvent OnMouseCursorChanged", true);
        }

        @Override
        public void OnNotifyDisplay(Rect rc) {
            TangLogUtil.i("VirtualViewEvent OnNotifyDisplay ", true);
        }

        /**
         * Resets the view's preScale to 1.0f before telling the reset listener.
         */
        @Override
        public void OnResetScale() {
            TangLogUtil.i("VirtualViewEvent OnResetScale", true);
            TangGLSurfaceView tangGlSurfaceView = mTangGLSurfaceView.get();
            if (tangGlSurfaceView != null) {
                tangGlSurfaceView.preScale = 1.0f;
                if (tangGlSurfaceView.mSurfaceResetListener != null) {
                    tangGlSurfaceView.mSurfaceResetListener.onSurfaceReset();
                }
            }

        }
    }

}
