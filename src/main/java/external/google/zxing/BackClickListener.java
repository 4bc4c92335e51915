package external.google.zxing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** The back button of the scan screen: closes it with nothing scanned. */
final class BackClickListener implements View.OnClickListener {
    private final CaptureActivity activity;

    BackClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED, new Intent());
        activity.finish();
    }
}
