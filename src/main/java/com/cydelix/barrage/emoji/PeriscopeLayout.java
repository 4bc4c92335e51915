/*
 * Spawns floating emoji views inside this RelativeLayout, moves each along a random Bezier path
 * toward the top edge, and removes each view once its animation ends. addHeart chooses between two
 * paths. For other users, an ImageView fades and scales in at the bottom center, then follows a
 * cubic curve to a random point on the top edge. For the user's own emoji, an EmojiView carrying
 * the user name and avatar rises on a quadratic curve, pauses, then drifts up on a cubic curve.
 * init builds the emoji table, the emoji size and the interpolators, and starts a background
 * avatar download, so avatar may still be null when the first own emoji appears.
 */
package com.cydelix.barrage.emoji;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sellelor.common.utils.DensityUtils;
import com.sellelor.common.utils.LogUtil;
import com.cydelix.service.ConfigService;

import java.io.InputStream;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PeriscopeLayout extends RelativeLayout {
    // 差值器 线性\加速\减速\先加速后减速
    private Interpolator line = new LinearInterpolator();
    private Interpolator acc = new AccelerateInterpolator();
    private Interpolator dce = new DecelerateInterpolator();
    private Interpolator accdec = new AccelerateDecelerateInterpolator();
    /**
     * Filled in init with the four interpolators above; getAnimator picks one at random for each
     * emoji so their speed profiles differ.
     */
    private Interpolator[] interpolators;

    private RelativeLayout.LayoutParams lp;
    private Random random = new Random();
    /**
     * Emoji size in pixels, scaled to 27/35 of the intrinsic size of emoji "1"; for example, 70 px
     * becomes 70 * 27 / 35 = 54 px.
     */
    private int dWidth, dHeight;
    /**
     * Set in onMeasure and zero until the first measure pass, which is why getPointF clamps its
     * random bounds to at least 1.
     */
    private int mHeight, mWidth;
    private EmojiType emojiType;
    /**
     * Written by the download thread in initAvatarBitmap and read on the caller's thread in
     * addHeart; stays null until a download succeeds, and is reset to null on failure.
     */
    private volatile Bitmap avatar;
    private Drawable[] drawables;

    public PeriscopeLayout(Context context) {
        super(context);
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    /**
     * resKey selects the emoji from EmojiType; on the own-emoji path nothing is added when the key
     * has no bitmap.
     */
    public synchronized void addHeart(String resKey, boolean isSelf) {
        if (isSelf) {
            Bitmap dBitmap = emojiType.getEmojiBitmapByKey(resKey);
            if (dBitmap != null) {
                String username = null;
                username = ConfigService.INSTANCE.getSelf().getUserName();
                EmojiView selfEmoji = new EmojiView(getContext(), dBitmap, username, avatar);
                addView(selfEmoji);
                Animator animator = getSelfAnimator(selfEmoji);
                animator.addListener(new AnimEndListener(selfEmoji));
                animator.start();
            }
        } else {
            ImageView iv = new ImageView(getContext());
            Drawable dDrawable = emojiType.getEmojiByKey(resKey);
            iv.setImageDrawable(dDrawable);
            // All ImageViews share the single lp instance, which places them at the bottom center
            // until the animator moves them with setX and setY.
            iv.setLayoutParams(lp);
            addView(iv);
            Animator animator = getAnimator(iv);
            // Removing the view when the whole set finishes keeps finished emojis from piling up
            // in the layout.
            animator.addListener(new AnimEndListener(iv));
            animator.start();
        }
    }

    private void init() {
        emojiType = new EmojiType();
        emojiType.init(getContext());
        Drawable d = emojiType.getEmojiByKey("1");
        // Integer math multiplies before dividing, so precision is lost only once.
        dHeight = d.getIntrinsicHeight() * 27 / 35;
        dWidth = d.getIntrinsicWidth() * 27 / 35;
        lp = new RelativeLayout.LayoutParams(dWidth, dHeight);// 也可以用xml
        lp.addRule(CENTER_HORIZONTAL, TRUE);// 水平居中（对RelativeLayout有效）
        lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);// 对齐父布局底部（对RelativeLayout有效）
        interpolators = new Interpolator[4];
        interpolators[0] = line;
        interpolators[1] = acc;
        interpolators[2] = dce;
        interpolators[3] = accdec;

        // The avatar download starts as soon as the view is constructed, so the image is usually
        // ready before the first own emoji.
        initAvatarBitmap();

    }

    private AnimatorSet getEnterAnimtor(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);// 透明 效果
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);// 缩放效果
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);// 缩放效果

        // 组合动画
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(500);
        enter.setInterpolator(new LinearInterpolator());
        enter.playTogether(alpha, scaleX, scaleY);// 让集合里面的动画，同时执行
        enter.setTarget(target);// 因为对 整个集合 指定的target 需要对 其中的每个小动画都指定 target！
        return enter;
    }

    private Animator getAnimator(View target) {
        // The result runs the 500 ms entrance first and then the 3000 ms curve.
        AnimatorSet enter = getEnterAnimtor(target);
        ValueAnimator bezierValueAnimator = getBezierValueAnimator(target);
        AnimatorSet finalSet = new AnimatorSet();
        finalSet.playSequentially(enter);// 有 序 播放（从集合中取出）
        finalSet.playSequentially(enter, bezierValueAnimator);// 有 序 播放（集合+属性动画）
        // nextInt(4) yields an index from 0 to 3, so every emoji gets one of the four stored
        // interpolators.
        finalSet.setInterpolator(interpolators[random.nextInt(4)]);
        finalSet.setTarget(target);
        return finalSet;
    }

    private ValueAnimator getBezierValueAnimator(View target) {
        // 1.估值器 -(PointF)
        ThirdOrderBezierEvaluator Tobe = new ThirdOrderBezierEvaluator(getPointF(2), getPointF(1));

        // 贝塞尔曲线的起点和终点
        PointF startPointF = new PointF((mWidth - dWidth) / 2, mHeight - dHeight);
        // The end is a random x from 0 to getWidth() on the top edge; the +1 keeps the bound
        // positive when the width is 0.
        PointF endPointF = new PointF(random.nextInt(getWidth() + 1), 0);
        ValueAnimator bezierValueAnimator = ValueAnimator.ofObject(Tobe, startPointF, endPointF);

        // 自定义监听器,实现AnimatorUpdateListener接口
        bezierValueAnimator.addUpdateListener(new BezierListenr(target, true, true));
        bezierValueAnimator.setTarget(target);
        bezierValueAnimator.setDuration(3000);
        return bezierValueAnimator;
    }

    private Animator getSelfAnimator(View target) {
        AnimatorSet finalSet = new AnimatorSet();
        // 54 dp is reserved at the right and bottom edges; the minimum of 1 keeps nextInt's bound
        // positive.
        int widthUse = Math.max(1, getWidth() - DensityUtils.dp2px(getContext(), 54));
        // The minimum of 2 keeps heightUse / 2 at 1 or more, which the nextInt call below needs.
        int heightUse = Math.max(2, getHeight() - DensityUtils.dp2px(getContext(), 54));
        PointF startPointF = new PointF(random.nextInt(widthUse), heightUse);
        // For example, height 1000 px and 54 dp = 150 px give heightUse 850, so y = min(850, 500 +
        // r) with r below 425; the middle point lands in the lower half.
        PointF middlePointF = new PointF(random.nextInt(widthUse), Math.min(heightUse, getHeight() / 2 + random.nextInt(heightUse / 2)));
        PointF finalPointF = new PointF();
        // The control point takes the larger x of the start and middle points at the middle's
        // height, so the first segment bends sideways before levelling off.
        if (middlePointF.x > startPointF.x) {
            finalPointF.x = middlePointF.x;
        } else {
            finalPointF.x = startPointF.x;
        }
        finalPointF.y = middlePointF.y;

        SecondOrderBezierEvaluator o1 = new SecondOrderBezierEvaluator(finalPointF);
        ValueAnimator o1VA = ValueAnimator.ofObject(o1, startPointF, middlePointF);
        // No alpha or scale changes, so the emoji rises fully visible.
        o1VA.addUpdateListener(new BezierListenr(target, false, false));
        o1VA.setTarget(target);
        o1VA.setDuration(500);

        // A constant 1-to-1 animator with no listener holds the emoji still for 2500 ms between
        // the two curves.
        ValueAnimator o2VA = ValueAnimator.ofInt(1, 1);
        o2VA.setDuration(2500);

        PointF mm = new PointF(random.nextInt(widthUse), 0);
        // Splitting the middle height into thirds places m2 at two thirds and m1 at one third, so
        // the second control point sits above the first.
        float ys = middlePointF.y / 3.0f;
        PointF m1 = new PointF(random.nextInt(widthUse), ys);
        PointF m2 = new PointF(random.nextInt(widthUse), ys * 2);
        ThirdOrderBezierEvaluator o2 = new ThirdOrderBezierEvaluator(m2, m1);
        ValueAnimator o3VA = ValueAnimator.ofObject(o2, middlePointF, mm);
        o3VA.setDuration(2000);
        // Fades only; scale stays at 1.
        o3VA.addUpdateListener(new BezierListenr(target, true, false));
        o1VA.setTarget(target);

        // The total run is 500 + 2500 + 2000 = 5000 ms, after which AnimEndListener removes the
        // view.
        finalSet.playSequentially(o1VA, o2VA, o3VA);
        finalSet.setTarget(target);
        return finalSet;
    }

    private PointF getPointF(int scale) {
        PointF pointF = new PointF();
        // x falls in the range [0, mWidth - 100).
        pointF.x = random.nextInt(Math.max(mWidth - 100, 1));// 减去100 是为了控制 x 轴活动范围
        pointF.y = random.nextInt(Math.max(mHeight - 100, 1)) / scale;// 再Y轴上 为了确保第二个点 在第三个点之上，我们把Y 分成上下两半
        return pointF;
    }

    private class BezierListenr implements ValueAnimator.AnimatorUpdateListener {
        private View target;
        private boolean isSetAlpha = true;
        private boolean isSetScale = false;

        public BezierListenr(View target, boolean isSetAlpha, boolean isSetScale) {
            this.target = target;
            this.isSetAlpha = isSetAlpha;
            this.isSetScale = isSetScale;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // 获取当前 点 的坐标
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            // 添加 系数 渐变
            if (isSetAlpha)
                target.setAlpha(1 - animation.getAnimatedFraction());
            if (isSetScale) {
                target.setScaleX(1 - animation.getAnimatedFraction());
                target.setScaleY(1 - animation.getAnimatedFraction());
            }
        }
    }

    private class AnimEndListener extends AnimatorListenerAdapter {
        private View target;

        public AnimEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(target);
        }
    }

    /**
     * Fetches the user's image with a blocking OkHttp call on a new thread. A successful response
     * is decoded into avatar, and the response is always closed in finally.
     */
    private void initAvatarBitmap() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String avatarUrl = ConfigService.INSTANCE.getSelf().getImagePath();
                // A null or empty URL skips the request entirely and leaves avatar unchanged.
                if (avatarUrl == null || avatarUrl.length() == 0) {
                    LogUtil.i("emoji", "avatar url is invalid");
                    return;
                }
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    builder.get();
                    builder.url(avatarUrl);
                    Response response = client.newCall(builder.build()).execute();
                    try {
                        if (response.isSuccessful()) {
                            InputStream responseStream = response.body().byteStream();
                            // BitmapFactory returns null for bytes it cannot decode, so avatar can
                            // be null even after a successful response.
                            Bitmap bitmap = BitmapFactory.decodeStream(responseStream);
                            avatar = bitmap;
                        } else {
                            avatar = null;
                            LogUtil.i("emoji", "failed to download avatar");
                        }
                    } finally {
                        response.close();
                    }
                } catch (Exception e) {
                    avatar = null;
                    LogUtil.i("emoji", "exception occurred, failed to download avatar");
                }
            }
        };
        new Thread(runnable).start();
    }

}
