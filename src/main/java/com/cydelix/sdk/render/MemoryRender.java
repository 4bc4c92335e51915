/*
 * Bridges a native memory-render object to a GL surface view: native callbacks deliver background
 * image buffers and whiteboard graphic events, and this class forwards each one to the view it
 * holds. A view is attached through setSurfaceView, which releases any earlier view, registers a
 * listener that caches the surface size and links the view back to this renderer. Native size
 * queries read that cached size, and fall back to the view's own dimensions while either cached
 * value is zero. Background and graphic callbacks, view replacement and release are synchronized
 * on this object, and releaseOnIdle drops the view so later callbacks return early.
 */
package com.cydelix.sdk.render;

import android.graphics.Bitmap;

import com.cydelix.sdk.manager.RenderManager;
import com.cydelix.sdk.widget.TangGLSurfaceView;
import com.tang.meetingsdk.GraphicType;
import com.tang.meetingsdk.IAddGraphicData;
import com.tang.meetingsdk.IAddGraphicsData;
import com.tang.meetingsdk.IAddPageData;
import com.tang.meetingsdk.IClearData;
import com.tang.meetingsdk.IEnableWatermark;
import com.tang.meetingsdk.IGraphicData;
import com.tang.meetingsdk.IGraphicDataHelper;
import com.tang.meetingsdk.IGraphicToolTypeData;
import com.tang.meetingsdk.IImageBuffer;
import com.tang.meetingsdk.ILaserPointerData;
import com.tang.meetingsdk.IMemeoryRender;
import com.tang.meetingsdk.IMemoryRenderEvent;
import com.tang.meetingsdk.IMouseCursorsInfo;
import com.tang.meetingsdk.IPenColorData;
import com.tang.meetingsdk.IPenWidthData;
import com.tang.meetingsdk.IRemoveGraphicData;
import com.tang.meetingsdk.IRemoveGraphicsData;
import com.tang.meetingsdk.ISavePageData;
import com.tang.meetingsdk.IWatermarkContent;
import com.tang.meetingsdk.IWatermarkParam;
import com.tang.meetingsdk.PointerHelper;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.ReferenceHelper;
import com.tang.meetingsdk.SWIGTYPE_p_unsigned_int;
import com.tang.meetingsdk.res.IResource;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Memory render that forwards frames and graphics to a TangGLSurfaceView
 */
public class MemoryRender extends IMemeoryRender  implements IResource {

    /**
     * Width/height pair returned by getSurfaceSize, so GetRectSize reads both values from one
     * snapshot.
     */
    private class Size {
        private int width;
        private int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

    }

    private long streamId;
    /**
     * Only used for logging and for passing to each attached view in setSurfaceView.
     */
    private QSStreamType streamType;
    private TangGLSurfaceView surfaceView;
    /*
     * cached surface width and height, updated by the surface change listener
     */
    private int surfaceWidth = 0;
    /**
     * A zero in either cached dimension makes getSurfaceSize re-read both from the view.
     */
    private int surfaceHeight = 0;

    /**
     * Handlers registered and removed by native code; duplicates are kept, and only the first
     * entry is ever returned by GetRenderEvent.
     */
    private List<IMemoryRenderEvent> renderEvents = new ArrayList<>();

    /**
     * Caps background-frame logging at the first ten calls on this instance; it is never reset.
     */
    private int logCount = 0;

    // constructor for surfaceView
    public MemoryRender(long streamId, TangGLSurfaceView surfaceView, QSStreamType streamType) {
        // Stream type must be set before the view, because setSurfaceView pushes the current
        // streamType into the view it attaches.
        setStreamId(streamId);
        setStreamType(streamType);
        setSurfaceView(surfaceView);
        // These repeat what setSurfaceView already did for a non-null view; a null view passes
        // setSurfaceView but throws a NullPointerException here.
        surfaceView.setStreamType(streamType);
        surfaceView.setRender(this);
        // The hex value is the native object pointer, which lets these lines be matched with the
        // delete and finalize logs.
        TangLogUtil.d(String.format(Locale.getDefault(),
                "MemoryRender:%s %s, surface:%s, stm:%s %d",
                this, Long.toHexString(getCPtr(this)), surfaceView, streamType,  streamId
        ), true);

    }

    /**
     * Fills the cache lazily: if the listener never fired but the view is laid out at 1080x720,
     * the cache becomes 1080x720 and later calls skip the view. With no view, or a view still at
     * zero size, it returns 0x0. Any exception is swallowed and the current cached values are
     * returned.
     */
    private Size getSurfaceSize() {
        try {
            if (surfaceWidth == 0 || surfaceHeight == 0 ) {
                if(surfaceView != null) {
                    surfaceWidth = surfaceView.getWidth();
                    surfaceHeight = surfaceView.getHeight();
                }
            }
        } catch (Exception e) {
        }

        return new Size(surfaceWidth, surfaceHeight);
    }

    /* C++ call back */
    /**
     * add render event
     */
    @Override
    public void AddRenderEvent(IMemoryRenderEvent event) {
        renderEvents.add(event);
    }

    /**
     * Writes the size into native unsigned-int out-parameters and reports success even when the
     * size is 0x0.
     */
    @Override
    public boolean GetRectSize(SWIGTYPE_p_unsigned_int width, SWIGTYPE_p_unsigned_int height) {
        Size size = getSurfaceSize();
        ReferenceHelper.AssignUINT32(width, size.width);
        ReferenceHelper.AssignUINT32(height, size.height);
        return true;
    }

    /**
     * Returns the earliest registered handler still in the list, or null when the list is empty.
     */
    public IMemoryRenderEvent GetRenderEvent() {
        if (renderEvents.isEmpty())
            return null;
        return renderEvents.get(0);
    }

    @Override
    public synchronized void OnRenderBackgroud(IImageBuffer buffer) {
        if(logCount < 10) {
            TangLogUtil.d(String.format(Locale.getDefault(),
                    "OnRenderBackgroud:%s, stm:%s %d",
                    this, streamType, streamId
            ), true);
            logCount++;
        }
        try {
            // The view is null after releaseOnIdle, so frames arriving then are dropped.
            if (surfaceView == null) return;

            // Re-enabled on every frame because releaseOnIdle switches the background off.
            surfaceView.enableBackground(true);

            // Passes a raw pointer to the native pixel data; the byte size is narrowed from long
            // to int.
            surfaceView.updateBackground(PointerHelper.Pointer4UnsignedChar(buffer.Data()),
                    (int) buffer.Size(), buffer.Width(), buffer.Height(), 2);
        }catch (Throwable e) {
            TangLogUtil.e("MemoryRender-->OnRenderBackgroud error:" + e.toString(), true);
            throw e;
        }

    }

    @Override
    public synchronized void OnRenderGraphic(IGraphicData graphicData, long userId) {
        // Returns before enabling the graphic layer when no view is attached.
        if (surfaceView == null) return;

        // Enabled for every event, including unknown types and types the branches below only log.
        surfaceView.enableGraphic(true);

        try {
            GraphicType graphicEvent = graphicData.Type();
            // Each branch converts the generic data to its typed form through IGraphicDataHelper
            // and does nothing when the conversion yields null. Tool-type events are only logged,
            // never forwarded to the view.
            if (graphicEvent == GraphicType.toolType) {
                IGraphicToolTypeData  toolTypeData = IGraphicDataHelper.convert2IGraphicToolTypeData(graphicData);
                if (toolTypeData != null) {
                   TangLogUtil.i("toolType\t\t" + toolTypeData.ToolType(), true);
                }
            } else if (graphicEvent == GraphicType.penColor) {
                IPenColorData penColorData = IGraphicDataHelper.convert2IPenColorData(graphicData);
                if (penColorData != null) {
                    surfaceView.setPenColor(penColorData);
                    TangLogUtil.i("setPenColor:" + penColorData.Color(), true);
                }
            } else if (graphicEvent == GraphicType.penWidth) {
                IPenWidthData penWidthData = IGraphicDataHelper.convert2IPenWidthData(graphicData);
                if (penWidthData != null) {
                    surfaceView.setPenWidth(penWidthData);
                    TangLogUtil.i("setPenWidh:" + (int) penWidthData.Width(), true);
                }
            } else if (graphicEvent == GraphicType.savePage) {
                ISavePageData saveData = IGraphicDataHelper.convert2ISavePageData(graphicData);
                if (saveData != null) {
                    TangLogUtil.i("save:\t\t" + "FileName=" + saveData.FileName() + "\t\t" + "PageID=" + saveData.PageID(), true);
                    surfaceView.save(saveData);
                }
            } else if (graphicEvent == GraphicType.addPage) {
                IAddPageData addPageData = IGraphicDataHelper.convert2IAddPageData(graphicData);
                if (addPageData != null) {
                    surfaceView.addPage(addPageData);
                    TangLogUtil.i("addPage:\t\t" + "PageID=" + addPageData.PageID() + "\t\t" + "Width=" + addPageData.Width() + "\t\t" + "Height=" + addPageData.Height() + "\t\t" + "UserID=" + addPageData.UserID(), true);
                }
            } else if (graphicEvent == GraphicType.addGraphic) {
                IAddGraphicData addGraphicData = IGraphicDataHelper.convert2IAddGraphicData(graphicData);
                if (addGraphicData != null) {
                    surfaceView.addGraphic(addGraphicData);
                    TangLogUtil.i("addGraphic:\t\t" + "GraphicID=" + addGraphicData.GraphicID(), true);
                }
            } else if (graphicEvent == GraphicType.addGraphics) {
                IAddGraphicsData addGraphicsData = IGraphicDataHelper.convert2IAddGraphicsData(graphicData);
                if (addGraphicsData != null) {
                    surfaceView.addGraphics(addGraphicsData);
                    TangLogUtil.i("addGraphics:\t\t" + "Count=" + addGraphicsData.Count(), true);
                }
            } else if (graphicEvent == GraphicType.removeGraphic) {
                IRemoveGraphicData removeGraphicData = IGraphicDataHelper.convert2IRemoveGraphicData(graphicData);
                if (removeGraphicData != null) {
                    surfaceView.removeGraphic(removeGraphicData);
                    TangLogUtil.i("removeGraphic:\t\t" + "GraphicID=" + removeGraphicData.GraphicID(), true);
                }
            } else if (graphicEvent == GraphicType.removeGraphics) {
                IRemoveGraphicsData removeGraphicsData = IGraphicDataHelper.convert2IRemoveGraphicsData(graphicData);
                if (removeGraphicsData != null) {
                    surfaceView.removeGraphics(removeGraphicsData);
                    TangLogUtil.i("removeGraphics:\t\t" + "Count=" + removeGraphicsData.Count(), true);
                }
            } else if (graphicEvent == GraphicType.clearGraphic) {
                IClearData clearData = IGraphicDataHelper.convert2IClearData(graphicData);
                if (clearData != null) {
                    surfaceView.clearPage(clearData);
                    TangLogUtil.i("clearGraphic:\t\t" + "PageID=" + clearData.PageID(), true);
                }
            } else if (graphicEvent == GraphicType.updateLaserPointer) {
                ILaserPointerData laserPointerData = IGraphicDataHelper.convert2ILaserPointerData(graphicData);
                if (laserPointerData != null) {
                    surfaceView.updateLaser(laserPointerData);
                    TangLogUtil.i("updateLaserPointer:\t\t" + "PageID=" + laserPointerData.PageID(), true);
                }
            } else if (graphicEvent == GraphicType.enableWatermark) {
                IEnableWatermark enableWatermark = IGraphicDataHelper.convert2IEnableWatermark(graphicData);
                if (enableWatermark != null) {
                    surfaceView.enableWatermark(enableWatermark);
                    TangLogUtil.i("enableWatermark:\t\t" + "Enable=" + enableWatermark.Enable(), true);
                }
            } else if (graphicEvent == GraphicType.watermarkParams) {
                IWatermarkParam watermarkParam = IGraphicDataHelper.convert2IWatermarkParam(graphicData);
                if (watermarkParam != null) {
                    surfaceView.updateWatermarkParams(watermarkParam);
                    TangLogUtil.i("watermarkParams:\t\t" + "FontName=" + watermarkParam.FontName() + "FontSize=\t\t" + watermarkParam.FontSize(), true);
                }
            } else if (graphicEvent == GraphicType.watermarkContent) {
                IWatermarkContent watermarkContent = IGraphicDataHelper.convert2IWatermarkContent(graphicData);
                if (watermarkContent != null) {
                    surfaceView.updateWatermarkContent(watermarkContent);
                    TangLogUtil.i("watermarkContent:\t\t" + "Content=" + watermarkContent.Content(), true);
                }
            } else if (graphicEvent == GraphicType.mouseCursorsInfo) {
                // Unlike the other branches, cursor updates are not logged.
                IMouseCursorsInfo mouseCursorsInfo = IGraphicDataHelper.convert2IMouseCursorsInfo(graphicData);
                if (mouseCursorsInfo != null) {
                    surfaceView.updateMouseCursorsInfo(mouseCursorsInfo);
                }
            } else if(graphicEvent == GraphicType.undo) {
                surfaceView.undo();
                TangLogUtil.i("undo", true);
            } else if(graphicEvent == GraphicType.redo) {
                surfaceView.redo();
                TangLogUtil.i("redo", true);
            } else {
                TangLogUtil.i("unknown type " + graphicEvent, true);
            }
        } catch (Exception e) {
            TangLogUtil.e(
                    String.format("OnRenderGraphic error=%s.", e.getMessage()), e, true);
        }
    }

    /**
     * Delegates with userId 0; the two-argument version never reads userId.
     */
    @Override
    public void OnRenderGraphic(IGraphicData graphicData) {
        OnRenderGraphic(graphicData, 0);
    }

    @Override
    public void OnSave(String path) {
        // Copied to a local because this method is not synchronized and releaseOnIdle may null the
        // field concurrently.
        TangGLSurfaceView surfaceView = this.surfaceView;
        if (surfaceView == null) return;
        Bitmap bitmap = surfaceView.getBitmap();
        if(bitmap == null)  return;

        // The path names a directory; the result of mkdirs is not checked, so a failure shows up
        // later as an IOException on open.
        File extFile = new File(path);

        if (!extFile.exists()) {
            // mkdirs also creates any missing parent directories.
            extFile.mkdirs();
        }

        // The file name is the current time in milliseconds with no extension: a call at 12345 ms
        // with path "/x" writes "/x/12345".
        File file = new File(path, String.valueOf(System.currentTimeMillis()));
        // A file with the same name is removed before writing.
        if (file.exists()) {
            file.delete();
        }

        try {
            // PNG is lossless, so Android's compress ignores the quality of 90; try-with-resources
            // closes the stream. The boolean result of compress is not checked, so "Success" is
            // logged even if encoding failed.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            }
            TangLogUtil.e(String.format("MemeoryRender OnSave%s", "Success"), true);
        } catch (IOException e) {
            TangLogUtil.e(
                    String.format("MemeoryRender OnSave%s", e.getMessage()), e, true);
        }
    }

    @Override
    public void RemoveRenderEvent(IMemoryRenderEvent event) {
        // Removes only the first entry equal to event; nothing happens if it is absent.
        renderEvents.remove(event);
    }
    /* C++ call back end */

    @Override
    public synchronized void delete() {
            StackTraceElement[] traces = Thread.currentThread().getStackTrace();
            // Takes the method name at stack index 3, or "unknown" on a shorter stack, to show in
            // the log who triggered the deletion.
            String caller = traces.length > 3 ? traces[3].getMethodName() : "unknown";
            TangLogUtil.w(String.format(Locale.getDefault(),
                    "%s delete:ox%s caller=%s",
                    getClass().getSimpleName(),
                    Long.toHexString(IMemeoryRender.getCPtr(this)),
                    caller),
                    true);

        // Base deletion runs after logging, so getCPtr above still reads the native pointer.
        super.delete();
    }

    @Override
    protected void finalize() {
        // Clears the handlers, logs the manager state and the pointer, then lets the base
        // finalizer run last.
        renderEvents.clear();
        RenderManager.printDebugInfo();
        TangLogUtil.w(String.format(Locale.getDefault(),
                "%s finalize:ox%s",
                MemoryRender.class.getSimpleName(),
                Long.toHexString(IMemeoryRender.getCPtr(this)))
                ,true);

        super.finalize();
    }

    public long getStreamId() {
        return streamId;
    }

    public synchronized TangGLSurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public synchronized void rebuildIfNeed() {
        // Forwards only while a view is attached.
        if (surfaceView == null) return;
        surfaceView.rebuildIfNeed();
    }

    @Override
    public synchronized void releaseOnIdle() {
        if (surfaceView == null) return;
        // Logs the caller at error level for every release, using the same stack-index lookup as
        // delete.
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        String caller = traces.length > 3 ? traces[3].getMethodName() : "unknown";
        TangLogUtil.e("DeadLock:  MemoryRender releaseOnIdle " + this
                        + " streamId=" + streamId + " surface=" + surfaceView + " caller=" + caller,
                true);
        // Background is switched off before the view is released; OnRenderBackgroud switches it
        // back on if a view is attached again.
        surfaceView.enableBackground(false);
        surfaceView.releaseOnIdle();
        // Clearing the field makes every view-touching callback return early. The cached surface
        // size is kept.
        surfaceView = null;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void setStreamType(QSStreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * Passing null detaches without attaching anything. Passing the view that is already attached
     * releases it first and then sets it up again.
     */
    public synchronized void setSurfaceView(TangGLSurfaceView surfaceView) {
        if (this.surfaceView != null) {
            this.surfaceView.releaseOnIdle();
        }

        this.surfaceView = surfaceView;
        if (this.surfaceView != null) {
            // The listener writes the cached size without synchronizing on this object.
            this.surfaceView.setSurfaceChangeListener(new TangGLSurfaceView.SurfaceChangeListener() {
                @Override
                public void onSurfaceChanged(int width, int height) {
                    // A zero reported here makes getSurfaceSize query the view again on its next
                    // call.
                    surfaceWidth = width;
                    surfaceHeight = height;
                }
            });

            // Receives whatever streamType holds at this point, which is why the constructor sets
            // it first.
            this.surfaceView.setStreamType(streamType);
            this.surfaceView.setRender(this);
        }
    }
}
