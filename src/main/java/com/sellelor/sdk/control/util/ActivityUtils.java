/*
 * Thin wrappers around platform fragment transactions. Every method passes the manager and
 * fragment to CommonUtil.checkNotNull, which throws NullPointerException with the given message.
 * It then builds and commits one transaction with commitAllowingStateLoss, so the commit does not
 * throw after the activity has saved its state, though the change may be lost if that state is
 * restored.
 */
package com.sellelor.sdk.control.util;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class ActivityUtils {
    public static void hideFragment(FragmentManager fragmentManager, Fragment fragment) {
        CommonUtil.checkNotNull(fragmentManager, "fragmentManager cannot be null!");
        CommonUtil.checkNotNull(fragment, "fragment cannot be null!");
        // Hiding keeps the fragment added and only hides its view; showFragment reverses it.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public static void showFragment(FragmentManager fragmentManager,Fragment fragment){
        CommonUtil.checkNotNull(fragmentManager, "fragmentManager cannot be null!");
        CommonUtil.checkNotNull(fragment, "fragment cannot be null!");
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public static void addFragmentToActivity(FragmentManager fragmentManager,Fragment fragment,int frameId, int enterAnim, int exitAnim){
        CommonUtil.checkNotNull(fragmentManager, "fragmentManager cannot be null!");
        CommonUtil.checkNotNull(fragment, "fragment cannot be null!");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Animations apply only to operations added after this call, so it must come before add.
        transaction.setCustomAnimations(enterAnim,  exitAnim);
        transaction.add(frameId, fragment);
        // With a null back stack name, a back press pops this add and removes the fragment again;
        // the three-argument overload does the same without animations.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public static void addFragmentToActivity(FragmentManager fragmentManager,Fragment fragment,int frameId){
        CommonUtil.checkNotNull(fragmentManager, "fragmentManager cannot be null!");
        CommonUtil.checkNotNull(fragment, "fragment cannot be null!");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public static void removeFragmentFromActivity(FragmentManager fragmentManager,Fragment fragment){
        CommonUtil.checkNotNull(fragmentManager, "fragmentManager cannot be null!");
        CommonUtil.checkNotNull(fragment, "fragment cannot be null!");
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
