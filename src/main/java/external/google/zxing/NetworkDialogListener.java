package external.google.zxing;

import android.content.DialogInterface;

/** The "no network" dialog's button: scanning needs the network, so the scan screen closes. */
final class NetworkDialogListener implements DialogInterface.OnClickListener {
    private final CaptureActivity activity;

    NetworkDialogListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
