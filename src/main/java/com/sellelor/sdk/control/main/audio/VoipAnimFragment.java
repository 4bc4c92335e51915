/*
 * Plays a looping call-waiting animation made of three expanding, fading waves and three dots that
 * slide across the screen, each restarted every two seconds. onCreateView inflates the layout,
 * builds one AnimatorSet per view and wraps each in an AnimationRunnable that starts its set and
 * reposts itself on the shared Handler. onResume staggers the first posts, while onPause and
 * onDestroyView clear every Handler callback and cancel the sets. Half a second after the view is
 * created an event is posted on the EventBus, and the cancel button stops the animation and asks
 * the host PTZActivity to close it.
 */
package com.sellelor.sdk.control.main.audio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.util.SDKCoreEvents;

import de.greenrobot.event.EventBus;

public class VoipAnimFragment extends Fragment {
    private View mDot1, mDot2;

    private AnimatorSet mWaveAnim1, mWaveAnim2, mWaveAnim3;
    private AnimatorSet mDotAnim1, mDotAnim2, mDotAnim3;

    private AnimationRunnable mWaveRunnable1, mWaveRunnable2, mWaveRunnable3;
    private AnimationRunnable mDotRunnable1, mDotRunnable2, mDotRunnable3;

    private View mWave2, mWave3;

    private Handler mHandler;
    private View rootView;
    private float mDotAnimOffset;
    /**
     * This is posted on rootView rather than mHandler, so clearAnimation does not remove it;
     * onDestroyView removes it separately.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new SDKCoreEvents.ShowAudioWait());
        }
    };

    private void clearAnimation() {
        // Removing every pending callback stops the AnimationRunnable loop; cancelling the sets
        // alone would be undone at the next two-second repost. The sets are built in onCreateView,
        // so that must have run before this is called.
        mHandler.removeCallbacksAndMessages(null);
        mWaveAnim1.cancel();
        mWaveAnim2.cancel();
        mWaveAnim3.cancel();
        mDotAnim1.cancel();
        mDotAnim2.cancel();
        mDotAnim3.cancel();
    }

    private AnimatorSet initDotAnimation(View animView) {
        AnimatorSet animatorSet = new AnimatorSet();

        // The dot slides from -offset to +offset, and the offset is 10% of the screen width: on a
        // 1080 px wide display it is 108, so the dot travels 216 px in 1.5 s.
        ObjectAnimator positionHAnim = ObjectAnimator.ofFloat(animView, "translationX", -mDotAnimOffset, mDotAnimOffset);
        positionHAnim.setDuration(1500L);
        positionHAnim.setInterpolator(new DecelerateAccelerateInterpolator());

        // Alpha goes 0 to 1 to 0 over the same 1.5 s, so the dot is fully visible only at the
        // middle of its path.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(animView, "alpha", 0, 1, 0);
        alphaAnim.setDuration(1500L);

        animatorSet.play(positionHAnim).with(alphaAnim);

        return animatorSet;
    }

    private AnimatorSet initWaveAnimation(View animView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each wave grows from 30% to full size while fading from opaque to clear, with all three
        // animators running together.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(animView, "scaleX", 0.3f, 1.0f);
        scaleXAnim.setDuration(1500L);
        scaleXAnim.setInterpolator(new DecelerateInterpolator(1.0f));

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(animView, "scaleY", 0.3f, 1.0f);
        scaleYAnim.setDuration(1500L);
        scaleYAnim.setInterpolator(new DecelerateInterpolator(1.0f));

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(animView, "alpha", 1, 0);
        alphaAnim.setDuration(1500L);
        alphaAnim.setInterpolator(new DecelerateInterpolator(1.0f));

        animatorSet.play(scaleXAnim).with(scaleYAnim).with(alphaAnim);

        return animatorSet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.gsdk_control_fragment_voip, container, false);

        View animView1 = rootView.findViewById(R.id.pstn_wave_1);
        mWave2 = rootView.findViewById(R.id.pstn_wave_2);
        mWave3 = rootView.findViewById(R.id.pstn_wave_3);

        mDot1 = rootView.findViewById(R.id.voip_anim_dot_1);
        mDot2 = rootView.findViewById(R.id.voip_anim_dot_2);
        View dot3 = rootView.findViewById(R.id.voip_anim_dot_3);


        Button btnCancel = (Button) rootView.findViewById(R.id.btn_anim_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAnimation();

                PTZActivity activity = (PTZActivity) getActivity();
                activity.closeAudioAnim(true);

            }
        });

        // init animations
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // This must be set before initDotAnimation runs, because ofFloat captures the offset value
        // when the animator is built.
        mDotAnimOffset = dm.widthPixels * 0.1f;


        mWaveAnim1 = initWaveAnimation(animView1);
        mWaveAnim2 = initWaveAnimation(mWave2);
        mWaveAnim3 = initWaveAnimation(mWave3);

        mDotAnim1 = initDotAnimation(mDot1);
        mDotAnim2 = initDotAnimation(mDot2);
        mDotAnim3 = initDotAnimation(dot3);

        mWaveRunnable1 = new AnimationRunnable(mWaveAnim1);
        mWaveRunnable2 = new AnimationRunnable(mWaveAnim2);
        mWaveRunnable3 = new AnimationRunnable(mWaveAnim3);

        mDotRunnable1 = new AnimationRunnable(mDotAnim1);
        mDotRunnable2 = new AnimationRunnable(mDotAnim2);
        mDotRunnable3 = new AnimationRunnable(mDotAnim3);

        rootView.postDelayed(mRunnable, 500);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearAnimation();
        if (null != rootView) {
            rootView.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // start animations
        mHandler.postDelayed(mDotRunnable3, 0);
        mHandler.postDelayed(mDotRunnable2, 100);
        mHandler.postDelayed(mDotRunnable1, 150);

        mHandler.postDelayed(mWaveRunnable1, 200);
        mHandler.postDelayed(mWaveRunnable2, 600);
        mHandler.postDelayed(mWaveRunnable3, 900);
    }

    private class DecelerateAccelerateInterpolator implements TimeInterpolator {
        @Override
        public float getInterpolation(float input) {
            float result;
            // In the first half the curve is sin(pi*x)/2, which rises fast and then slows to 0.5.
            // In the second half it is (2 - sin(pi*x))/2, which climbs slowly and then speeds up
            // to 1. For example, x = 0.25 gives 0.354 and x = 0.75 gives 0.646, and the ends map
            // to 0 and 1.
            if (input <= 0.5) {
                result = (float) Math.sin(Math.PI * input);
            } else {
                result = (float) (2.0 - Math.sin(Math.PI * input));
            }
            return result / 2.0f;
        }
    }

    private class AnimationRunnable implements Runnable {
        private AnimatorSet set;

        public AnimationRunnable(AnimatorSet animatorSet) {
            this.set = animatorSet;
        }

        @Override
        public void run() {
            set.start();
            // The repost is timed from the start of the 1.5 s set, giving a 0.5 s pause between
            // runs. This repeats until clearAnimation removes the callbacks.
            mHandler.postDelayed(this, 2000L);
        }
    }
}
