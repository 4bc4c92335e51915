/*
 * Shows the dialing screen for an outgoing phone call: the number from the "mobile" argument in a
 * formatted label, a cancel button, three expanding ripples and a shaking icon. onCreate makes the
 * Handler. onCreateView builds one AnimatorSet per animated view and wraps each in an
 * AnimationRunnable. onResume schedules those runnables on the Handler with staggered delays. Each
 * runnable restarts its set and re-posts itself every 2000 ms, so the loops run until
 * clearAnimation removes every pending callback. Half a second after the view is built, a
 * ShowAudioWait event is posted on the default EventBus.
 */
package com.sellelor.sdk.control.main.audio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.util.SDKCoreEvents;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;

public class PstnAnimFragment extends Fragment
{
    private View rootView;

    /**
     * Created in onCreate. Every animation loop is posted here, so clearing this one queue stops
     * all loops at once.
     */
    private Handler mHandler;

    private AnimatorSet animatorSet1;

    private AnimatorSet animatorSet2;

    private AnimatorSet animatorSet3;

    private AnimatorSet rotateAnimSet;

    private AnimationRunnable waveRunnable1;

    private AnimationRunnable waveRunnable2;

    private AnimationRunnable waveRunnable3;

    private AnimationRunnable rotateRunnable;

    private View wave2;

    private View wave3;

    /**
     * Posted on rootView 500 ms after the view is created and removed again in onDestroyView, so
     * the event is not sent if the view goes away first.
     */
    private Runnable mRunnable = new Runnable()
    {
        public void run()
        {
            EventBus.getDefault().post(new SDKCoreEvents.ShowAudioWait());
        }
    };

    /**
     * 停止动画
     */
    private void clearAnimation()
    {
        // A null token removes every pending runnable and message. Without this, the
        // self-reposting AnimationRunnables would keep restarting their sets after the cancels
        // below.
        mHandler.removeCallbacksAndMessages(null);
        animatorSet1.cancel();
        animatorSet2.cancel();
        animatorSet3.cancel();
        rotateAnimSet.cancel();
    }

    /**
     * 初始化旋转动画
     */
    private AnimatorSet initRotateAnimation(View view)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        // Swings between -10 and 20 degrees. With REVERSE and 6 repeats the animator runs 7 passes
        // of 100 ms, about 700 ms, then stays still until the next 2000 ms restart.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", -10.0f, 20.0f);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(6);
        anim.setDuration(100);
        animatorSet.play(anim);
        return animatorSet;
    }

    /**
     * 初始化波纹动画
     */
    private AnimatorSet initWaveAnimation(View view)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        // The three animators play together for 1500 ms: the view grows from 30% to full size
        // while fading from opaque to invisible. That leaves 500 ms idle before the 2000 ms
        // restart.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1.0f);
        anim1.setDuration(1500);
        anim1.setInterpolator(new DecelerateInterpolator(1.0f));
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.0f);
        anim2.setDuration(1500);
        anim2.setInterpolator(new DecelerateInterpolator(1.0f));
        ObjectAnimator alpAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        alpAnim.setDuration(1500);
        alpAnim.setInterpolator(new DecelerateInterpolator(1.0f));
        animatorSet.play(anim1).with(anim2).with(alpAnim);
        return animatorSet;
    }

    /* (non-Javadoc)
     * @see android.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
    }

    /* (non-Javadoc)
     * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Requires fragment arguments carrying "mobile". The value is substituted into the dialing
        // string resource through MessageFormat.
        String mobile = getArguments().getString("mobile");
        rootView = inflater.inflate(R.layout.gsdk_control_fragment_pstn, container, false);
        TextView pstnPhone = (TextView) rootView.findViewById(R.id.enter_meeting_pstn_number);
        pstnPhone.setText(MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_dialing), mobile));
        View wave1 = rootView.findViewById(R.id.pstn_wave_1);
        wave2 = rootView.findViewById(R.id.pstn_wave_2);
        wave3 = rootView.findViewById(R.id.pstn_wave_3);
        final ImageView pstnImage = (ImageView) rootView.findViewById(R.id.enter_meeting_pstn_img);
        Button btn_cancel = (Button) rootView.findViewById(R.id.btn_anim_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // PSTN呼叫等待取消
                ((PTZActivity) getActivity()).closeAudioAnim(true);
            }
        });

        rootView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // 用户点击空白区域不处理，避免点击穿透导致按钮重复点击
                return true;
            }
        });
        // The sets are only built here, not started. onResume starts them through the Handler.
        animatorSet1 = initWaveAnimation(wave1);
        animatorSet2 = initWaveAnimation(wave2);
        animatorSet3 = initWaveAnimation(wave3);
        rotateAnimSet = initRotateAnimation(pstnImage);
        waveRunnable1 = new AnimationRunnable(animatorSet1);
        waveRunnable2 = new AnimationRunnable(animatorSet2);
        waveRunnable3 = new AnimationRunnable(animatorSet3);
        rotateRunnable = new AnimationRunnable(rotateAnimSet);

        // Posted on the view rather than on mHandler, so clearAnimation, which runs on every
        // resume, does not remove it.
        rootView.postDelayed(mRunnable, 500);
        return rootView;
    }

    /* (non-Javadoc)
     * @see android.app.Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops the loops and any pending starts, so nothing keeps animating these views once the
        // view hierarchy is destroyed.
        clearAnimation();
        if (rootView != null)
        {
            rootView.removeCallbacks(mRunnable);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Fragment#onResume()
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Clearing first keeps repeated resumes from stacking a second copy of each loop. The
        // delays of 100, 200, 600 and 900 ms start the icon first and then space the ripples.
        // Because every loop repeats at 2000 ms, the ripples keep their 400 ms and 300 ms offsets.
        clearAnimation();
        mHandler.postDelayed(rotateRunnable, 100);
        mHandler.postDelayed(waveRunnable1, 200);
        mHandler.postDelayed(waveRunnable2, 600);
        mHandler.postDelayed(waveRunnable3, 900);
    }

    /**
     * 动画任务，每2秒重复播放一次
     */
    private class AnimationRunnable implements Runnable
    {
        private AnimatorSet animatorSet;

        public AnimationRunnable(AnimatorSet animatorSet)
        {
            this.animatorSet = animatorSet;
        }

        @Override
        public void run()
        {
            animatorSet.start();
            // Re-posts itself, so the set starts again every 2000 ms until the Handler's callbacks
            // are removed.
            mHandler.postDelayed(this, 2000);
        }

    }

}
