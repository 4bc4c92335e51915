/*
 * Draws three concentric translucent white circles at the view's center. After start is called, it
 * animates them outward and back inward in 120-frame cycles. Each onDraw clamps the radii, paints
 * the circles, moves the radii by their speeds, adjusts the speeds by frame number and calls
 * invalidate to request the next frame. Until start is called, every draw resets to the initial
 * state. The OnCycleListener is told on the first frame of each cycle.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;

/**
 * 水波纹特效的View，绘制三圈由内向外扩散的圆环。
 */

public class WaveImageView extends View {

	private float wave1Radius; // 水波的半径
	private float wave2Radius; // 水波的半径
	private float wave3Radius; // 水波的半径
	private float wave1Speed; // 水波扩散的速度
	private float wave2Speed; // 水波扩散的速度
	private float wave3Speed; // 水波扩散的速度
	private float alphaScale;
	private Paint paint; // 画笔
	private int alpha; // 透明度，取值在0到255之间
	private int minRadius; // 水波的最小半径
	private int maxRadius; // 水波的最大半径
	private int midRadius1; // 水波的显示中半径
	private int midRadius2; // 水波的显示中半径
	/**
	 * Counts frames in the current cycle; it is 0 at the start of a cycle and goes back to 0 when
	 * it reaches 120.
	 */
	private int frameCount;
	private boolean running = false;

	// 获取imageview的上下文
	private Context context;

	// 每轮动画开始时的回调
	private OnCycleListener listener;

	private void initWaves() {
		minRadius = DeviceInfoUtil.dpToPx(context, 30);
		midRadius1 = DeviceInfoUtil.dpToPx(context, 95);
		midRadius2 = DeviceInfoUtil.dpToPx(context, 122);
		maxRadius = DeviceInfoUtil.dpToPx(context, 150);

		paint = new Paint();
		paint.setColor(0x00FFFFFF);
		frameCount = 0;
		alpha = 8;
		// alpha grows from 8 at minRadius to 8 + 16 = 24 at maxRadius. With min 60 px and max 300
		// px the scale is 16 / 240, about 0.067 per px.
		alphaScale = 16F / (maxRadius - minRadius); // 透明度渐变的梯度
		wave1Radius = minRadius;
		wave2Radius = minRadius; // 从最小圆开始
		wave3Radius = minRadius; // 从最小圆开始
		// This is integer division. With min 60 px and max 300 px the starting speed is 240 / 60 *
		// 2 = 8 px per frame. A span of 250 px also gives 8, because 250 / 60 truncates to 4.
		wave1Speed = (maxRadius - minRadius) / 60 * 2;
		wave2Speed = (maxRadius - minRadius) / 60 * 2;
		wave3Speed = (maxRadius - minRadius) / 60 * 2;
		LogUtil.warn("[EASIIO] WaveImageView", "widthSpeed = "+wave1Speed);
	}

	public WaveImageView(Context context) {
		super(context);
		this.context = context;
		initWaves();
	}

	public WaveImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initWaves();
	}

	public WaveImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initWaves();
	}

	public interface OnCycleListener {
		public void onCycleStart();
	}

	public void start(){
		running = true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.setBackgroundColor(0x00000000);

		// wave1的最小显示
		if (alpha <= 8) {
			alpha = 8;
		}
		// Clamping happens before drawing, so a radius that the previous frame's step pushed past
		// a bound is pulled back here.
		if (wave1Radius <= minRadius) {
			wave1Radius = minRadius;
		}
		// wave2的最小显示
		if (wave2Radius <= minRadius) {
			wave2Radius = minRadius;
		}
		// wave3的最小显示
		if (wave3Radius <= minRadius) {
			wave3Radius = minRadius;
		}

		// wave1的最大显示
		if (wave1Radius >= midRadius1) {
			// Each ring has its own cap: wave1 stops at 95 dp, wave2 at 122 dp, and only wave3
			// reaches 150 dp.
			wave1Radius = midRadius1;
		}
		// wave2的最大显示
		if (wave2Radius >= midRadius2) {
			wave2Radius = midRadius2;
		}
		// wave3的最大显示
		if (wave3Radius >= maxRadius) {
			wave3Radius = maxRadius;
		}

		// 在幕布上作画
		alpha = (int) ((wave3Radius - minRadius) * alphaScale) + 8;
		// The largest ring is drawn first and each smaller filled circle goes on top, so the
		// translucent layers stack and the center looks brightest.
		paint.setAlpha(alpha);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, wave3Radius, paint);

		alpha = (int) ((wave2Radius - minRadius) * alphaScale) + 8;
		paint.setAlpha(alpha);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, wave2Radius, paint);

		alpha = (int) ((wave1Radius - minRadius) * alphaScale) + 8;
		paint.setAlpha(alpha);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, wave1Radius, paint);
		if (running) {
			// 绘制之后的调整
			if (frameCount == 0 && listener != null) {
				// Fires on the first frame after start and again on the first frame after each
				// reset at frame 120.
				listener.onCycleStart();
			}
			frameCount++;
			wave1Radius += wave1Speed;
			wave2Radius += wave2Speed;
			wave3Radius += wave3Speed;
			// Speeds change after the radii move, so each change takes effect on the next frame.
			// In frames 1 to 49 each ring slows, wave1 fastest, but never below 2 px. At frame 50
			// all three stop. From frame 51 all speeds turn negative, pulling the rings inward;
			// wave2 and wave3 shrink slowly until extra decrements start at frames 56 and 61. The
			// min clamp stops each ring at minRadius.
			if (frameCount > 0
					&& frameCount < 50) {
				wave1Speed -= 0.2F;
				wave2Speed -= 0.15F;
				wave3Speed -= 0.1F;
			}
			if ((frameCount < 50)) {
				if (wave1Speed < 2) {
					wave1Speed = 2;
				}
				if (wave2Speed < 2) {
					wave2Speed = 2;
				}
				if (wave3Speed < 2) {
					wave3Speed = 2;
				}
			}
			if ((frameCount == 50)) {
				wave1Speed = 0;
				wave2Speed = 0;
				wave3Speed = 0;
			}
			if (frameCount > 50) {
				wave1Speed -= 0.5F;
				wave2Speed -= 0.1F;
				wave3Speed -= 0.05F;
			}
			if (frameCount > 55) {
				wave2Speed -= 0.5F;
				wave3Speed -= 0.1F;
			}
			if (frameCount > 60) {
				wave3Speed -= 0.5F;
			}
			if (frameCount < 120) {
			} else {
				// At frame 120 the cycle restarts from the initial radii and speeds, and
				// frameCount 0 triggers onCycleStart on the next draw.
				frameCount = 0;
				// 回复初始值
				alpha = 8;
				wave3Radius = minRadius;
				wave2Radius = minRadius; // 从最小圆开始
				wave1Radius = minRadius; // 从最小圆开始
				wave1Speed = (maxRadius - minRadius) / 60 * 2;
				wave2Speed = (maxRadius - minRadius) / 60 * 2;
				wave3Speed = (maxRadius - minRadius) / 60 * 2;
			}
		} else {
			// 回复初始值
			frameCount = 0;
			// While not running, every frame is drawn at rest, and frameCount 0 lets the listener
			// fire on the first frame after start.
			alpha = 8;
			wave3Radius = minRadius;
			wave2Radius = minRadius; // 从最小圆开始
			wave1Radius = minRadius; // 从最小圆开始
			wave1Speed = (maxRadius - minRadius) / 60 * 2;
			wave2Speed = (maxRadius - minRadius) / 60 * 2;
			wave3Speed = (maxRadius - minRadius) / 60 * 2;
		}
		// Requests another draw every time, so onDraw keeps running for as long as the view is
		// drawn, even before start.
		this.invalidate();
	}

	public void setOnWaveIncreaseListener(OnCycleListener listener) {
		this.listener = listener;
	}
}
