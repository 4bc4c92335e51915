package skin.support.widget;

import android.widget.TextView;

/** Stand-in for skin-support's SkinCompatTextHelperV17 (see skin/support/README.txt). */
public class SkinCompatTextHelperV17 extends SkinCompatTextHelper {
    public SkinCompatTextHelperV17(TextView view) {
        super(view);
    }
}
