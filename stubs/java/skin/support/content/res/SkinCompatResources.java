package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for skin-support's SkinCompatResources (see skin/support/README.txt): maps a resource
 * to the current skin's one, "<entry>_<skin>" in the app's own resources.
 */
public class SkinCompatResources {
    private static SkinCompatResources sInstance;
    private final Context mAppContext;
    private String mSkinSuffix = "";

    private SkinCompatResources(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (sInstance == null) sInstance = new SkinCompatResources(context);
    }

    public static SkinCompatResources getInstance() {
        return sInstance;
    }

    /** "night.skin" gives the suffix "night"; "" the default skin. */
    public void setSkin(String skinName) {
        if (skinName == null || skinName.isEmpty()) {
            mSkinSuffix = "";
        } else {
            int dot = skinName.indexOf('.');
            mSkinSuffix = dot > 0 ? skinName.substring(0, dot) : skinName;
        }
    }

    public boolean isDefaultSkin() {
        return mSkinSuffix.isEmpty();
    }

    public Resources getSkinResources() {
        return mAppContext.getResources();
    }

    /** The current skin's resource for resId, or 0 when the skin has none (or is the default). */
    public int getTargetResId(Context context, int resId) {
        if (mSkinSuffix.isEmpty() || resId == 0) return 0;
        try {
            Resources res = context.getResources();
            String name = res.getResourceEntryName(resId) + "_" + mSkinSuffix;
            return res.getIdentifier(name, res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    private int resolve(Context context, int resId) {
        int target = getTargetResId(context, resId);
        return target != 0 ? target : resId;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, sInstance == null ? resId : sInstance.resolve(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, sInstance == null ? resId : sInstance.resolve(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, sInstance == null ? resId : sInstance.resolve(context, resId));
    }
}
