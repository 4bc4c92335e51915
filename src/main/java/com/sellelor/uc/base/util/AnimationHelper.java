/*
 * Static helpers that start view-framework animations on a View: one plays an XML animation
 * resource and keeps its end state, the other runs a built-in slide-down-and-fade entrance. Two
 * shared static offsets are also kept here, and reset() sets both back to zero.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

/**
 * 自定义的动画辅助类
 */
public class AnimationHelper extends AnimationUtils
{
    public static int lastOffsetX = 0;

    public static int lastOffsetY = 0;

    /** 重置动画中的偏移系数 **/
    public static void reset()
    {
        lastOffsetX = 0;
        lastOffsetY = 0;
    }

    /**
     * startAnimationFillAfter
     * 
     * @param c c
     * @param v v
     * @param resID resID
     */
    public static void startAnimationFillAfter(Context c, View v, int resID)
    {
        Animation anim = loadAnimation(c, resID);
        // Keeps the view at the animation's final transform after it ends instead of snapping back
        // to its layout position.
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    /**
     * Slide in from top + fade in
     * 
     * @param v View
     */
    public static void slideAndFadeIn(View v)
    {
        // Y runs from -1.0 to 0.0 of the view's own height, so a 200px-tall view starts 200px
        // above its place and slides down into it.
        TranslateAnimation anim1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f);

        AlphaAnimation anim2 = new AlphaAnimation(0.0f, 1.0f);
        anim2.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(anim1);
        animationSet.addAnimation(anim2);
        // The set's 300 ms overrides its children, and AnimationSet(true) shares the one
        // accelerating interpolator with both parts.
        animationSet.setDuration(300);
        animationSet.setInterpolator(new AccelerateInterpolator());
        v.startAnimation(animationSet);
    }
}
