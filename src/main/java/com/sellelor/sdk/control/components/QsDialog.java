/*
 * Shows a loading dialog with two clock-hand images that keep rotating, in a window half as wide
 * as the screen.
 */
package com.sellelor.sdk.control.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.sellelor.sdk.control.R;

public class QsDialog extends Dialog {
    private Context mContext;

    public QsDialog(Context context) {
        super(context, R.style.QsDialog);
        mContext = context;
    }
    public void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_layout_qs_dialog,null);
        setContentView(view);
        ImageView hourImageView = (ImageView) view.findViewById(R.id.image_hour);
        ImageView minImageView = (ImageView) view.findViewById(R.id.image_min);

        // Both hands pivot at their own horizontal center and bottom edge. The hour hand takes
        // 6600 ms per turn and the minute hand 600 ms, eleven minute-hand turns to one hour-hand
        // turn; 5000 repeats mean 5001 runs, about 9.2 hours for the hour hand and 50 minutes for
        // the minute hand, after which each stops.
        RotateAnimation animation = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1f);
        animation.setDuration(6600);
        animation.setRepeatCount(5000);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        hourImageView.setAnimation(animation);
        animation.startNow();

        RotateAnimation minAnimation = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1f);
        minAnimation.setDuration(600);
        minAnimation.setRepeatCount(5000);
        LinearInterpolator minInterpolator = new LinearInterpolator();
        minAnimation.setInterpolator(minInterpolator);
        minImageView.setAnimation(minAnimation);
        minAnimation.startNow();

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int widthPixels= dm.widthPixels;
        // For a screen 1080 pixels wide the window is 540 pixels wide; the height is left as the
        // window had it.
        lp.width = (int) (widthPixels*0.5);
        window.setAttributes(lp);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs from onCreate, so the views and animations are built once, when the dialog is
        // first created.
        init();
    }
}
