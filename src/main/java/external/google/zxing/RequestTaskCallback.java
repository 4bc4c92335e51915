package external.google.zxing;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

/** The answer to a scanned promotion code's request: done closes the scan screen, a failure says so and scans on. */
final class RequestTaskCallback implements ItemCallback<ReturnMessage> {
    private final CaptureActivity activity;

    RequestTaskCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if (result != null && result.isSuccess()) {
            activity.finish();
        } else {
            DialogUtil2.showToast(activity.getString(R.string.common_operate_fail), false);
            activity.restartPreview();
        }
    }
}
