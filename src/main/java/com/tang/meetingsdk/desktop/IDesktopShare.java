/*
 * Captures frames either from the screen through a MediaProjection virtual display or from a
 * Camera2 device, and turns the latest frame into a Bitmap whenever getBitmap is called. Both
 * sources write into the ImageReader that the subclass returns from getCurrentImageReader. The
 * caller must call startDesktopShare first, then poll getBitmap, and finally call stopShare to
 * release the display, projection, camera and readers. When a preview has been started with
 * startPreview, each converted frame is copied into a one-slot queue and posted to the ImageView
 * on its UI thread. The view then shows the frame and recycles the bitmap it showed before.
 */
package com.tang.meetingsdk.desktop;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.tang.meetingsdk.bean.DesktopShareParam;
import com.tang.meetingsdk.utils.ImageUtil;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class IDesktopShare {
	
	//上次成功取到画面的时间，超过1秒没有新画面时返回上一帧的副本
	private long lastTime;	
	
	/**
	 * Written only by the virtual display callback as the display pauses, resumes or stops.
	 */
	private enum VirtualDisplayStatus
	{
		PAUSED,RESUMED,STOPPED
	}
		
	/**
	 * For screen sharing these come from scaleCapture. For camera sharing the width and height
	 * come from the share parameter, and the density is not set.
	 */
	protected int mScreenWidth;
	protected int mScreenHeight;
	protected int mScreenDensity;

	protected Context mContext;
	
	/**
	 * Set to true only at the end of a startDesktopShare call that succeeds, and cleared by
	 * stopShare. The posted preview runnable checks it before touching the view.
	 */
	private boolean isCaptureStarted;
	
	private boolean isPreviewStarted;

	private MediaProjection mMediaProjection;
	private VirtualDisplay mVirtualDisplay;
	
	private CameraDevice mCameraDevice;
	private CaptureRequest.Builder mPreviewBuilder;
	
	private VirtualDisplayStatus mVirtualDisplayStatus;
	private VirtualDisplay.Callback mVirtualDisplayCallback;
	private String VIRTUAL_DISPLAY_NAME = IDesktopShare.class.getSimpleName();
	private int S_OK = 0;
	private int S_FALSE = 1;
	
	/**
	 * The subclass picks one of these two readers in getCurrentImageReader. closeImageReader
	 * closes both and sets both to null.
	 */
	protected ImageReader imageReaderL;
	protected ImageReader imageReaderP;

	protected DesktopShareParam mShareParam;
	/**
	 * Holds the orientation seen last, so isOrientationChange reports each change only once.
	 */
	private int mScreenOrientation;
	
	private Handler mCameraHandler;
	
	/**
	 * A private copy of the last RGBA frame. It is handed out again, as a copy, when no new image
	 * has arrived for more than one second.
	 */
	private Bitmap lastBitmap;
	/**
	 * Holds the bitmap the ImageView showed before it was replaced, so that bitmap can be recycled
	 * once the view no longer refers to it.
	 */
	private Bitmap lastPreviewBitmap;
	/**
	 * Upper bounds that scaleCapture applies to the long side and the short side of the screen.
	 */
	private final int MAX_UPPER = 1280;
	private final int MAX_LOWER = 720;
	
	private View mPreviewView;
	
	private Bitmap previewBitmap;
	/**
	 * Capacity 1, so at most one preview frame waits between the capture thread and the UI thread.
	 */
	private LinkedBlockingQueue<Bitmap> linkedBlockingQueue= new LinkedBlockingQueue<Bitmap>(1);

	/**
	 * Synchronized on the same monitor as stopShare, so the readers cannot be closed in the middle
	 * of a conversion. Returns null when there is no reader, no new image, an unsupported format
	 * or a failed copy.
	 */
	private synchronized Bitmap acquireAndConvertImageToBitmap(){
		 // This local value only times the conversion for the log at the end. The field
		 // this.lastTime is the clock that decides when the stale frame is reused.
		 long lastTime = System.currentTimeMillis();
		 if (getCurrentImageReader()==null){
             return null;
         }
         Image image = getCurrentImageReader().acquireLatestImage();
         Bitmap bitmap = null;
         if (image == null){
        	 long now = System.currentTimeMillis();
        	 // Example: if the last frame was stored at 5000 ms and now is 6200 ms, 1200 > 1000,
        	 // so a copy is returned and the clock moves to 6200. A stale frame is therefore
        	 // repeated at most once per second.
        	 if(now-this.lastTime>1000&&lastBitmap!=null&&!lastBitmap.isRecycled()){
        		 this.lastTime = now;
        		 return lastBitmap.copy(lastBitmap.getConfig(), false);
        	 }

             return null;
         }
         try {
	         if (mShareParam.getFormat()==PixelFormat.RGBA_8888){
	        	 
	             int width = image.getWidth();
	             int height = image.getHeight();
	             Image.Plane[] planes = image.getPlanes();
	             ByteBuffer buffer = planes[0].getBuffer();
	             int pixelStride = planes[0].getPixelStride();
	             int rowStride = planes[0].getRowStride();
	             // Example: width 720, pixelStride 4, rowStride 2944 gives rowPadding 64 bytes.
	             // The bitmap is then 720 + 16 = 736 pixels wide, which matches the buffer layout
	             // exactly.
	             int rowPadding = rowStride - pixelStride * width;
	
				System.currentTimeMillis();
				bitmap = Bitmap.createBitmap(width+ rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
	
	            try {
	            	// copyPixelsFromBuffer reads from the buffer's current position, so the buffer
	            	// is rewound to start at the first pixel.
	            	buffer.rewind();
	            	bitmap.copyPixelsFromBuffer(buffer);
	            	
	            }catch (Throwable e){
	                TangLogUtil.e("copyPixelsFromBuffer--->" + e.getMessage(),true);
	                recycleBitmap(bitmap);
	                return null;
	            }
	
	            // Crops away the padding columns so the returned bitmap is exactly width by
	            // height.
	            if (rowPadding!=0) {
	            	Bitmap _bitmap = Bitmap.createBitmap(bitmap, 0, 0,width,height);
	                bitmap = _bitmap;
	            }

				if (lastBitmap != null && !lastBitmap.isRecycled()) {
					recycleBitmap(lastBitmap);
				}
				// The stored copy is separate from the returned bitmap, so the caller may recycle
				// its frame without affecting the fallback.
				lastBitmap = bitmap.copy(bitmap.getConfig(), false);
             	this.lastTime = System.currentTimeMillis();
	         }else if (mShareParam.getFormat()==ImageFormat.YUV_420_888){
				 int width = image.getWidth();
				 int height = image.getHeight();
				 //按YUV420SP排列取出图像数据后转成ARGB像素
				 int[] rgba = ImageUtil.decodeYUV420SP(ImageUtil.getBytesFromImageAsType(image, 2), width, height);

				 bitmap = Bitmap.createBitmap(rgba, 0, width, width, height, Bitmap.Config.ARGB_8888);
			 }else {
	         	return null;
			 }
         }catch (Exception e){
         	Log.e("---->",e.getMessage());
         }finally {
             // The image is closed on every path, including the early returns. This hands its
             // buffer back to the ImageReader so that later images can be acquired.
             if(image!=null)
                 image.close();
         }

			if (bitmap == null) {
				return null;
			}

			long endTime = System.currentTimeMillis();
			long getBitmapTime = endTime - lastTime;
			Log.d("---->", "GetBitmapTime=" + getBitmapTime + "ms\t\t"
					+ "BitmapInfo=" + "height=" + bitmap.getHeight() + "width="
					+ bitmap.getWidth());

			// The preview receives its own copy of the frame, and the caller keeps ownership of
			// the returned bitmap.
			updatePreviewBitmap(bitmap);
			return bitmap;
         


	}

	/**
	 * Works only for an ImageView while the preview is running. A frame is copied only when the
	 * queue is empty, so frames produced while one is still waiting are not shown in the preview.
	 */
	private void updatePreviewBitmap(Bitmap bitmap){

		if (mPreviewView==null||bitmap==null||bitmap.isRecycled()){
			return;
		}

		try{

			if (isPreviewStarted){
				//防止队列被挤占
				if(linkedBlockingQueue.isEmpty()){

					if(mPreviewView instanceof ImageView){
						previewBitmap = bitmap.copy(bitmap.getConfig(), false);
						// If the single slot cannot be filled within 1 ms, the copy is recycled at
						// once so it does not leak.
						if (!linkedBlockingQueue.offer(previewBitmap, 1, TimeUnit.MILLISECONDS)){
							recycleBitmap(previewBitmap);
							return;
						}

						mPreviewView.post(new Runnable() {
							@Override
							public void run() {

								//仍然要进行状态判断
								if(isCaptureStarted && isPreviewStarted){
									if(linkedBlockingQueue.isEmpty()){
										return;
									}
									try {
										Bitmap bm = linkedBlockingQueue.poll(1, TimeUnit.MILLISECONDS);
										if(bm == null || bm.isRecycled()){
											return;
										}
										// Saves the bitmap currently shown so it can be recycled
										// once the view displays the new frame.
										reserveLastPreviewBitmap();
										((ImageView) mPreviewView).setImageBitmap(bm);
										Log.e("---->","mPreviewView setImageBitmap");
										recycleBitmap(lastPreviewBitmap);
										lastPreviewBitmap = null;
									}catch (Throwable e){
									}
								}else {
									// Capture or preview has stopped, so the previously shown
									// bitmap and the last copy made for the preview are recycled.
									reserveLastPreviewBitmap();
									recycleBitmap(lastPreviewBitmap);
									recycleBitmap(previewBitmap);
									lastPreviewBitmap = null;
									previewBitmap = null;
								}

							}
						});

					}
				}

			}
		}catch (Throwable er){
			if (mPreviewView instanceof ImageView && ((ImageView) mPreviewView).getDrawable()!=null) {
				BitmapDrawable drawable = (BitmapDrawable) ((ImageView) mPreviewView).getDrawable();
			}

		}


	}

	/**
	 * Recycles the bitmap shown in the ImageView and then removes it from the view.
	 */
	private void clearPreviewBitmap(){
		if(mPreviewView==null){
			return;
		}

		if(mPreviewView instanceof ImageView){
			BitmapDrawable drawable = (BitmapDrawable) ((ImageView) mPreviewView).getDrawable();
			if(drawable==null){
				return;
			}
			recycleBitmap(drawable.getBitmap());
			((ImageView) mPreviewView).setImageBitmap(null);

		}

	}

	/**
	 * Accepts null and bitmaps that are already recycled, so calling it twice is harmless.
	 */
	private void recycleBitmap(Bitmap bitmap){
		if(bitmap!=null&&!bitmap.isRecycled()){
			bitmap.recycle();
		}

	}

	private void reserveLastPreviewBitmap(){
		if(mPreviewView==null){
			return;
		}
		if(mPreviewView instanceof ImageView){
			BitmapDrawable drawable = (BitmapDrawable) ((ImageView) mPreviewView).getDrawable();
			if(drawable==null){
				return;
			}
			lastPreviewBitmap = drawable.getBitmap();
		}
	}
	
	
	/**
	 * 实时获取捕捉到的图像
	 */
	public Bitmap getBitmap() {
		// Type 1 is the MediaProjection path. On an orientation change the display is resized with
		// its sides swapped. Example: with 576 and 1280 stored, portrait gives 576x1280 and
		// landscape gives 1280x576. The current reader's surface is then attached again.
		if(mShareParam.getType()==1){
			try {
				if (isOrientationChange()) {

					if (mScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
						Log.e("屏幕变化:", "竖屏");
						mVirtualDisplay.resize(Math.min(mScreenHeight,mScreenWidth), Math.max(mScreenHeight,mScreenWidth), mScreenDensity);
					} else {
						Log.e("屏幕变化:", "横屏");
						mVirtualDisplay.resize(Math.max(mScreenHeight,mScreenWidth), Math.min(mScreenHeight,mScreenWidth), mScreenDensity);
					}
					mVirtualDisplay.setSurface(getCurrentImageReader().getSurface());
				}
			}catch (Throwable e){
				e.printStackTrace();
			}
		}

		return acquireAndConvertImageToBitmap();
	}
	/**
	 * Updates the stored orientation as it compares, so one change yields true exactly once.
	 */
	private Boolean isOrientationChange() {
		if (mScreenOrientation != mContext.getApplicationContext().getResources().getConfiguration().orientation) {
			mScreenOrientation = mContext.getApplicationContext().getResources().getConfiguration().orientation;
			return true;
		}
		return false;
	}

	/**
	 * 关闭已打开的camera设备
	 * */
	public int openCamera() {
	    // Closes mCameraDevice if one is set and returns S_OK. It returns S_FALSE only when close
	    // throws. The field keeps its reference afterwards.
	    if (mCameraDevice == null) {
	    	return S_OK;
	    }
	    try {
	        mCameraDevice.close();

	    } catch (Exception e) {
	        Log.i(ContentValues.TAG, "crash when call stopCapture(). return false", e);

	        return S_FALSE;
	    }
	    return S_OK;
	}
	
	
	/**
	 * 关闭camera
	 * */
	private int closeCamera() {
	    if (mCameraDevice == null) {
	    	return S_OK;
	    }

	    try {
	        mCameraDevice.close();

	    } catch (Exception e) {
	        Log.i(ContentValues.TAG, "crash when call stopCapture(). return false", e);

	        return S_FALSE;
	    }
	    return S_OK;
	}

	/**
	 * Closes both readers and sets them to null, so getCurrentImageReader can no longer hand out a
	 * closed reader through these fields.
	 */
	private void closeImageReader() {
		if (Build.VERSION.SDK_INT>=19) {
			if (imageReaderL != null) {
				imageReaderL.close();
				imageReaderL = null;
			}
			if (imageReaderP != null) {
				imageReaderP.close();
				imageReaderP = null;
			}
		}

	}
	/**
	 * Supplies the reader that receives frames. The same reader feeds the virtual display surface,
	 * the camera request target and acquireLatestImage.
	 */
	protected abstract ImageReader getCurrentImageReader();
	
	/**
	 * Returns S_OK (0) or S_FALSE (1). A format of -1 falls back to RGBA_8888. For type 2 the
	 * camera opens asynchronously, so S_OK means only that the open request was issued;
	 * stateCallback then builds the capture session.
	 */
	public int startDesktopShare(DesktopShareParam shareParam) {

		mShareParam = shareParam;
		mContext = shareParam.getContext();
		mScreenOrientation = mContext.getResources().getConfiguration().orientation;
	    if (mShareParam.getFormat()==-1){
		    mShareParam.setFormat(PixelFormat.RGBA_8888);
	    }

		if (shareParam.getType()==1){
			// The capture size is computed before the projection is checked, because
			// setUpVirtualDisplay needs mScreenWidth, mScreenHeight and mScreenDensity.
			scaleCapture();
	        if (shareParam.getMediaProjection()==null){
	            Toast.makeText(mContext,"缺少MediaProjection",Toast.LENGTH_SHORT).show();
	            return S_FALSE;
	        }
			mMediaProjection = shareParam.getMediaProjection();
        	setUpVirtualDisplay();
	        
		} else if(shareParam.getType()==2){
			if(Build.VERSION.SDK_INT >= 23 && mContext.checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)
			{
				Toast.makeText(mContext,"请允许相机权限",Toast.LENGTH_SHORT).show();
				return S_FALSE;
			}
			mScreenWidth = shareParam.getWidth();
			mScreenHeight = shareParam.getHeight();
			if (mScreenWidth==0||mScreenHeight==0){
				Toast.makeText(mContext,"请设置camera的分辨率",Toast.LENGTH_SHORT).show();
				return S_FALSE;
			}
			if (TextUtils.isEmpty(shareParam.getDeviceId())){
				Toast.makeText(mContext,"请设置设备ID",Toast.LENGTH_SHORT).show();
				return S_FALSE;
			}
			CameraManager manager = (CameraManager)mContext.getSystemService(Context.CAMERA_SERVICE);

			// Camera callbacks, session setup and repeating requests all run on the main looper
			// through this handler.
			mCameraHandler = new Handler(Looper.getMainLooper());
			if (manager != null) {
				try {
					manager.openCamera(shareParam.getDeviceId(), stateCallback, mCameraHandler);
				} catch (CameraAccessException e) {
					e.printStackTrace();
					return S_FALSE;
				}
			}
		}else {
	        Toast.makeText(mContext,"请设置分享类型",Toast.LENGTH_SHORT).show();
	        return S_FALSE;
        }
		// Only a start that got this far marks capture as started; every failure above leaves it off.
		isCaptureStarted = true;
		return S_OK;
	}

	/**
	 * Calling it again while the preview is running is a no-op. It fails if capture has not
	 * started. It clears any old view, saved bitmap and queued frame before taking the new view.
	 */
	public int startPreview(ImageView imageView){
		if(isPreviewStarted){
			return S_OK;
		}

		if(!isCaptureStarted){
			return S_FALSE;
		}

		if(mPreviewView!=null){
			clearPreviewBitmap();
			mPreviewView =  null;
		}

		if(lastPreviewBitmap!=null){
			recycleBitmap(lastPreviewBitmap);
			lastPreviewBitmap = null;
		}

		if(!linkedBlockingQueue.isEmpty()){
			// The queue holds at most one bitmap, so polling once recycles everything it held
			// before it is cleared.
			recycleBitmap(linkedBlockingQueue.poll());
			linkedBlockingQueue.clear();
		}

		isPreviewStarted = true;
		mPreviewView = imageView;

		return S_OK;
	}

	/**
	 * Clears the view first, then the state flag, then the queue. Calling it when no preview is
	 * running just returns S_OK.
	 */
	public int stopPreview(){

		if(isPreviewStarted){

			if(mPreviewView!=null){
				clearPreviewBitmap();
				mPreviewView =  null;
			}

			if(lastPreviewBitmap!=null){
				recycleBitmap(lastPreviewBitmap);
				lastPreviewBitmap = null;
			}

			isPreviewStarted = false;
			if(!linkedBlockingQueue.isEmpty()){
				recycleBitmap(linkedBlockingQueue.poll());
				linkedBlockingQueue.clear();
			}
		}
		return S_OK;

	}
	
	//停止捕捉
	public synchronized int stopShare() {
        // A null parameter means startDesktopShare never ran, so there is nothing to release.
        if (mShareParam==null){
        	return S_OK;
        }
		recycleBitmap(lastBitmap);
		lastBitmap = null;
		isCaptureStarted = false;
		// For the camera path, the camera device is closed before its target readers.
		if(mShareParam.getType() == 2)
		{
			closeCamera();
			closeImageReader();
			return S_OK;
		}
		// The readers are closed before the display is released, and the projection is stopped
		// last. lastBitmap is cleared and isCaptureStarted reset above, before any return.
		if (mShareParam.getType()==1) {
			try {
                // Without a virtual display nothing is released, and the method falls through to
                // S_OK.
                if (mVirtualDisplay != null) {
            		closeImageReader();
                    mVirtualDisplay.release();
                    mVirtualDisplay = null;
                    if (mMediaProjection != null) {
                        mMediaProjection.stop();
                        mMediaProjection = null;
                    }

                    return S_OK;
                }
			} catch (Exception e) {
				Log.i(ContentValues.TAG, "crash when call stopCapture(). return false", e);
				
				return S_FALSE;
			}
		}
		return S_OK;
	}

	//画面参数缩放处理
	private void scaleCapture(){
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		if (wm !=null){
			wm.getDefaultDisplay().getRealMetrics(metrics);
		}
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		int screenDensity = metrics.densityDpi;
		Log.e("屏幕参数:","screenWidth=" + screenWidth+ "\t\t\t" + "screenHeight=" + screenHeight);

		int maxValue=Math.max(screenWidth,screenHeight);
		int minValue=Math.min(screenWidth,screenHeight);

		// Screens within 1280x720 on both sides are captured at their own size and density.
		if (maxValue<=MAX_UPPER&&minValue<=MAX_LOWER){
			//原样输出
			mScreenWidth = screenWidth;
			mScreenHeight = screenHeight;
			mScreenDensity = screenDensity;
			return;
		}

		int targetWidth = MAX_UPPER;
		int targetHeight = MAX_LOWER;


		if (maxValue>MAX_UPPER&&minValue> MAX_LOWER){
			int ratio=maxValue/minValue;
			if (ratio>=1){
				//按宽度缩放
				targetWidth=MAX_UPPER;
				targetHeight=minValue*MAX_UPPER/maxValue;
			}else {
				//按高度缩放
				targetHeight=MAX_LOWER;
				targetWidth=maxValue*MAX_LOWER/minValue;
			}
		}else if(maxValue >MAX_UPPER){
			//按宽度缩放
			targetWidth=MAX_UPPER;
			targetHeight=minValue*MAX_UPPER/maxValue;
		}else {
			//按高度缩放
			targetHeight=MAX_LOWER;
			targetWidth=maxValue*MAX_LOWER/minValue;
		}

		//分辨率宽高取偶
		if (targetWidth % 2 != 0) {
			targetWidth--;
		}
		if (targetHeight % 2 != 0) {
			targetHeight--;
		}

		// The long target side goes to whichever screen side is longer. On a square screen both
		// ternaries are false, so both sides get targetHeight.
		mScreenWidth = screenWidth>screenHeight ? targetWidth:targetHeight;
		mScreenHeight = screenHeight>screenWidth?targetWidth:targetHeight;
		// The density is scaled by the same factor as the width.
		mScreenDensity =(int) (mScreenWidth/Float.valueOf(screenWidth)*screenDensity);

	}

	//创建桌面捕捉
	private void setUpVirtualDisplay() {
		// Requires mMediaProjection and the scaled size to be set already. The auto-mirror flag
		// mirrors the screen into the current reader's surface.
		mVirtualDisplayCallback = new VirtualDisplay.Callback() {
			@Override
			public void onPaused() {
	            mVirtualDisplayStatus = VirtualDisplayStatus.PAUSED;
	        }

	        @Override
	        public void onResumed() {
	        	mVirtualDisplayStatus = VirtualDisplayStatus.RESUMED;
	        }

	        @Override
	        public void onStopped() {
	        	mVirtualDisplayStatus = VirtualDisplayStatus.STOPPED;
	        }		        

		};
		mVirtualDisplay = mMediaProjection.createVirtualDisplay(VIRTUAL_DISPLAY_NAME, mScreenWidth, mScreenHeight, mScreenDensity,
		       DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, getCurrentImageReader().getSurface(), mVirtualDisplayCallback, null);
	}
	/*
	 * camera采集回调
	 * */
	
		private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
		// Stores the opened device, builds a preview request aimed at the reader surface, and
		// opens a session whose only output is that surface.
		@Override
	    public void onOpened(CameraDevice camera) {
	        try {
	            mCameraDevice = camera;
	            mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
	            mPreviewBuilder.addTarget(getCurrentImageReader().getSurface());
	            mCameraDevice.createCaptureSession(Arrays.asList(getCurrentImageReader().getSurface()), captureSessionCallback, mCameraHandler);
	        } catch (CameraAccessException e) {
	            e.printStackTrace();
	        }
	    }
	
	    @Override
	    public void onDisconnected(CameraDevice camera) {
	        camera.close();
	    }
	
	    @Override
	    public void onError(CameraDevice camera, int error) {
	        if (camera != null) {
	            camera.close();
	        }
	    }
	};
	/* for continuous auto focus */
	private CameraCaptureSession.StateCallback captureSessionCallback = new CameraCaptureSession.StateCallback() {
	    @Override
	    public void onConfigured(CameraCaptureSession session) {
	
	    	// Continuous-picture autofocus is set, then the request repeats so that frames keep
	    	// arriving in the reader until the camera closes.
	    	mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

	        CaptureRequest captureRequest = mPreviewBuilder.build();
	        try {
	            session.setRepeatingRequest(captureRequest, null, mCameraHandler);
	        } catch (CameraAccessException e) {
	            e.printStackTrace();
	        }
	    }
	    @Override
	    public void onConfigureFailed(CameraCaptureSession session) {
	
	    }
	};

}
