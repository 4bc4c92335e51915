package external.google.zxing;

import android.content.DialogInterface;

import com.sellelor.uc.base.util.DeviceInfoUtil;

/** The dialog showing a scanned text: its main button copies the text; either button goes back to scanning. */
final class ScanResultListener implements DialogInterface.OnClickListener {
    private final CaptureActivity activity;
    private final String text;

    ScanResultListener(CaptureActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            DeviceInfoUtil.copyToClipboard(text);
        }
        dialog.dismiss();
        activity.restartPreview();
    }
}
