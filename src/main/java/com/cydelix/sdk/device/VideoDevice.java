/*
 * Describes one camera through the inherited IVideoDevice interface: it stores an id, display name
 * and orientation, plus a lazily filled list of preview sizes. The size queries go through
 * getPreviewSizes, which loads from the legacy Camera API or camera2 only while the list is empty;
 * GetOptimumCapability then picks the size closest to 1280x720, and GetResolution and
 * ResolutionCount index the same list. Results go back by writing into native unsigned-int
 * references through ReferenceHelper.
 */
package com.cydelix.sdk.device;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import com.tang.meetingsdk.IVideoDevice;
import com.tang.meetingsdk.ReferenceHelper;
import com.tang.meetingsdk.SWIGTYPE_p_unsigned_int;
import com.tang.meetingsdk.VideoSourceType;
import com.tang.meetingsdk.net.AVEngineCore;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频设备
 */
public class VideoDevice extends IVideoDevice {

    /**
     * Parsed as an int index for the legacy Camera API and passed unchanged as a camera2 id; a
     * non-numeric id makes the legacy paths fall into their catch blocks.
     */
    private String deviceId;
    private String displayName;
    private int orientation;
    /**
     * Null or empty means not yet loaded; setPreviewSizes stores the caller's list itself, which
     * getPreviewSizes may later add to.
     */
    private List<PreviewSize> previewSizes;

    public String DeviceID() {
        return deviceId;
    }

    public String DisplayName() {
        return displayName;
    }

    /**
     * Leaves all four outputs untouched and still returns true when no sizes are known or none is
     * chosen. For sizes 640x480 and 1920x1080, 1920x1080 is picked, and the outputs become 1920,
     * 1080, 30 fps and the I420 format value.
     */
    public boolean GetOptimumCapability(SWIGTYPE_p_unsigned_int uWidth, SWIGTYPE_p_unsigned_int uHeight, SWIGTYPE_p_unsigned_int uFrameRate, SWIGTYPE_p_unsigned_int eVideoSourceType) {
        if (!getPreviewSizes().isEmpty()) {
            for(PreviewSize previewSize : getPreviewSizes()){
                TangLogUtil.d("PreviewSize w="+previewSize.w+"  h="+previewSize.h);
            }
            PreviewSize finalsize = getCloselyPreSize(1280,720,getPreviewSizes());
            if(finalsize != null){
                TangLogUtil.d("FinalSize w="+finalsize.w+"  h="+finalsize.h);

                ReferenceHelper.AssignUINT32(uWidth, finalsize.w);
                ReferenceHelper.AssignUINT32(uHeight, finalsize.h);
                ReferenceHelper.AssignUINT32(uFrameRate, 30);
                ReferenceHelper.AssignUINT32(eVideoSourceType, VideoSourceType.I420.swigValue());
            }
        }
        return true;
    }

    public boolean GetResolution(SWIGTYPE_p_unsigned_int uWidth, SWIGTYPE_p_unsigned_int uHeight, long nResolutionID) {
        // Indexes the list loaded by getPreviewSizes; ids past the end get 1280x720, which also
        // covers id 0 when the list is empty and ResolutionCount reports 1.
        if(nResolutionID<getPreviewSizes().size()){
            ReferenceHelper.AssignUINT32(uWidth, previewSizes.get((int) nResolutionID).w);
            ReferenceHelper.AssignUINT32(uHeight, previewSizes.get((int) nResolutionID).h);
        }else{
            ReferenceHelper.AssignUINT32(uWidth, 1280);
            ReferenceHelper.AssignUINT32(uHeight, 720);
        }
        return true;
    }

    /**
     * Probes by opening and at once releasing the legacy camera; any exception, including one from
     * a non-numeric id, counts as occupied.
     */
    public boolean IsOccupied() {
        try {
            Camera.open(Integer.parseInt(deviceId)).release();
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    public long ResolutionCount() {
        // Reads the field without loading sizes, so before any getPreviewSizes call it reports 1.
        if (previewSizes != null && !previewSizes.isEmpty()) {
            return previewSizes.size();
        }
        return 1;
    }

    public VideoDevice(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * An exact match wins first; otherwise the aspect ratio nearest surfaceWidth/surfaceHeight
     * wins, and the strict comparison keeps the earliest of equally close sizes. A zero height
     * gives an infinite or NaN difference that never wins, so null is possible even for a nonempty
     * list.
     */
    protected PreviewSize getCloselyPreSize(int surfaceWidth, int surfaceHeight, List<PreviewSize> preSizeList) {
        /**
         * 遍历查找需要的规格 如果没有直接用参数传进来的，在找比例最接近的值
         */
        for(PreviewSize previewSize : preSizeList){
            if(previewSize.w == surfaceWidth && previewSize.h == surfaceHeight){
                return previewSize;
            }
        }

        //理想的比例
        final float IdealRatio = 1.0f * surfaceWidth / surfaceHeight;
        float OddRatio = Float.MAX_VALUE;

        PreviewSize retPreSize = null;
        for (PreviewSize previewSize : preSizeList) {
            //计算实际分辨率与理想分辨率的比例
            float ratio = 1.0f * previewSize.w / previewSize.h;
            //用实际比例与理想比例相减,计算出的差越小说明比例越接近
            float NewOddRatio = Math.abs(IdealRatio - ratio);
            //如果计算出的差越来越小
            if (NewOddRatio < OddRatio) {
                //记录最小的差值
                OddRatio = NewOddRatio;
                //记录比例最接近的规格
                retPreSize = previewSize;
            }
        }
        return retPreSize;
    }

    public int getOrientation() {
        return orientation;
    }

    public List<PreviewSize> getPreviewSizes() {
        if (previewSizes == null) {
            previewSizes = new ArrayList<>();
        }

        // Loads only while empty, so a failed or empty query is retried on every later call; an
        // exception keeps any sizes added before it.
        if (previewSizes.isEmpty()) {
            // Below Android M this lists legacy preview sizes. From M on it lists camera2
            // YUV_420_888 output sizes, so the two paths may return different sets.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try {
                    Camera camera = Camera.open( Integer.parseInt(deviceId) );
                    List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
                    for (Camera.Size size : sizes) {
                        previewSizes.add(new PreviewSize( size.width , size.height ));
                    }
                    camera.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    CameraManager cameraManager = (CameraManager) AVEngineCore.getContext().getSystemService(Context.CAMERA_SERVICE);
                    if (cameraManager != null) {
                        StreamConfigurationMap groups = cameraManager.getCameraCharacteristics(deviceId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        Size[] sizeArray = groups.getOutputSizes(ImageFormat.YUV_420_888);
                        for (Size size : sizeArray) {
                            previewSizes.add(new PreviewSize( size.getWidth() , size.getHeight() ));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return previewSizes;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPreviewSizes(List<PreviewSize> previewSizes) {
        this.previewSizes = previewSizes;
    }

    public static class PreviewSize {
        public PreviewSize(int w,int h){
            this.w=w;
            this.h=h;
        }

        public int w;
        public int h;
    }

}
