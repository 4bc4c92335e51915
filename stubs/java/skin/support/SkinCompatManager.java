package skin.support;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.content.res.SkinCompatResources;
import skin.support.utils.SkinPreference;
import skin.support.widget.SkinCompatSupportable;

/**
 * Stand-in for skin-support's SkinCompatManager (see README.txt beside it): keeps the current skin
 * and re-skins the registered views when it changes.
 */
public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatManager sInstance;
    private final Context mAppContext;
    private final List<Object> mInflaters = new ArrayList<>();
    private final Map<SkinCompatSupportable, Boolean> mObservers =
            Collections.synchronizedMap(new WeakHashMap<SkinCompatSupportable, Boolean>());
    private boolean mSkinAllActivityEnable = true;
    private boolean mSkinStatusBarColorEnable = true;
    private boolean mSkinWindowBackgroundColorEnable = true;

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
        SkinPreference.init(mAppContext);
        SkinCompatResources.init(mAppContext);
    }

    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) sInstance = new SkinCompatManager(context);
            }
        }
        return sInstance;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        return init(application);
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mAppContext;
    }

    public SkinCompatManager addInflater(Object inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        mSkinStatusBarColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        mSkinWindowBackgroundColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinAllActivityEnable(boolean enable) {
        mSkinAllActivityEnable = enable;
        return this;
    }

    public boolean isSkinAllActivityEnable() {
        return mSkinAllActivityEnable;
    }

    public boolean isSkinStatusBarColorEnable() {
        return mSkinStatusBarColorEnable;
    }

    public boolean isSkinWindowBackgroundEnable() {
        return mSkinWindowBackgroundColorEnable;
    }

    /** Loads the skin saved by the last loadSkin. */
    public void loadSkin() {
        String name = SkinPreference.getInstance().getSkinName();
        int strategy = SkinPreference.getInstance().getSkinStrategy();
        if (name.isEmpty() || strategy == SKIN_LOADER_STRATEGY_NONE) return;
        loadSkin(name, strategy);
    }

    public void loadSkin(String skinName, int strategy) {
        SkinPreference.getInstance().setSkinName(skinName).setSkinStrategy(strategy).commitEditor();
        SkinCompatResources.getInstance().setSkin(skinName);
        notifyUpdateSkin();
    }

    public void restoreDefaultTheme() {
        SkinPreference.getInstance().setSkinName("").setSkinStrategy(SKIN_LOADER_STRATEGY_NONE).commitEditor();
        SkinCompatResources.getInstance().setSkin("");
        notifyUpdateSkin();
    }

    /** Views (through their helpers) that follow skin changes; held weakly. */
    public void addObserver(SkinCompatSupportable observer) {
        mObservers.put(observer, Boolean.TRUE);
    }

    public void deleteObserver(SkinCompatSupportable observer) {
        mObservers.remove(observer);
    }

    public void notifyUpdateSkin() {
        List<SkinCompatSupportable> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers.keySet());
        }
        for (SkinCompatSupportable observer : observers) observer.applySkin();
    }
}
