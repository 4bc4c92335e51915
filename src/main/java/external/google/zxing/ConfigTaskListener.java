package external.google.zxing;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

/** The scan configuration asked for on opening: its text (the address template a scanned code goes into) is kept. */
final class ConfigTaskListener implements ItemCallback<ReturnMessage> {
    private final CaptureActivity activity;

    ConfigTaskListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if (result != null && result.isSuccess() && result.body instanceof String) {
            activity.sourceTag = (String) result.body;
        }
    }
}
