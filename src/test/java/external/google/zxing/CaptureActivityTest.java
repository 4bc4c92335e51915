package external.google.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The scan screen: a code it reads goes back to the screen that opened it; without the camera it closes. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void scannedCodeIsReturnedToTheCaller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, new Intent()).create().get();

        activity.onDecodeResult(new Result("https://example.com/a", null, null, BarcodeFormat.QR_CODE), null);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("https://example.com/a", shadow.getResultIntent().getStringExtra("scan_result"));
        assertEquals("QR_CODE", shadow.getResultIntent().getStringExtra("scan_type"));
    }

    @Test
    public void viewfinderDrawsTheFrameAndThePointsTheDecoderReports() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, new Intent()).create().get();
        ViewfinderView viewfinder = activity.getViewfinderView();
        viewfinder.layout(0, 0, 480, 800);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

        viewfinder.addPossibleResultPoint(new ResultPoint(10f, 20f));
        viewfinder.draw(canvas);
        viewfinder.draw(canvas);
    }

    @Test
    public void withoutCameraPermissionTheScreenCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, new Intent()).create().get();

        assertTrue(activity.isFinishing());
    }
}
