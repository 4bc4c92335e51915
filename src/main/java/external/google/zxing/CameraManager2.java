package external.google.zxing;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera of the scan screen: opens it on the preview surface, hands single preview frames and auto-focus
 * results to a handler, and gives the square in the middle of the screen where a code is looked for.
 */
public final class CameraManager2 {

    private static CameraManager2 instance;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Point previewSize;
    private final AutoFocusCallbackHandler autoFocusCallback = new AutoFocusCallbackHandler();

    private CameraManager2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Called once by the scan screen before anything else. */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager2(context);
        }
    }

    public static CameraManager2 getInstance() {
        return instance;
    }

    /** Opens the camera (if not open) and starts its preview on the surface. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewSize = new Point(size.width, size.height);
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /** Stops the preview and lets the camera go. */
    public synchronized void stopPreview() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    /** Asks for one preview frame; it arrives at the handler as a message of this kind (obj: the bytes). */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    if (handler != null && previewSize != null) {
                        handler.obtainMessage(message, previewSize.x, previewSize.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** Focuses once; the result reaches the handler as a message of this kind, a little later. */
    public synchronized void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // A camera that can't focus is left as it is.
            }
        }
    }

    /** The square in the middle of a view of this size where a code is looked for: 5/8 of the narrower side. */
    public Rect getFramingRect(int width, int height) {
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
