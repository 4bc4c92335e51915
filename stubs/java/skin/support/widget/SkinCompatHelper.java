package skin.support.widget;

import android.view.View;

import skin.support.SkinCompatManager;

/**
 * Stand-in for skin-support's SkinCompatHelper (see skin/support/README.txt). A helper registers
 * its view, when the view follows skins, with the manager.
 */
public abstract class SkinCompatHelper {
    protected static final int INVALID_ID = 0;

    protected SkinCompatHelper(View view) {
        if (view instanceof SkinCompatSupportable && SkinCompatManager.getInstance() != null) {
            SkinCompatManager.getInstance().addObserver((SkinCompatSupportable) view);
        }
    }

    public static int checkResourceId(int resId) {
        return resId;
    }

    public abstract void applySkin();
}
