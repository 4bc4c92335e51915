/*
 * Draws chat barrage rows on a transparent SurfaceView layered over other content. The constructor
 * reads layout attributes into a Controller.Builder. Each time the surface is created, a fresh
 * Controller is built from that builder around the holder and started. Size changes are passed to
 * it, it is destroyed with the surface, and it is paused on detach. Chat models arrive through the
 * add and init methods; each is inflated into a name-and-content row and handed to the controller,
 * or dropped while no controller exists yet.
 */
package com.cydelix.barrage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.sellelor.common.utils.DensityUtils;
import com.sellelor.common.utils.LogUtil;
import com.cydelix.barrage.callback.DM;
import com.cydelix.barrage.model.LiveBarrageModel;
import com.cydelix.barrage.util.LiveBarrageDirection;
import com.cydelix.barrage.util.LiveBarrageUtil;
import com.cydelix.barrage.view.control.Controller;
import com.cydelix.barrage.view.control.SurfaceProxy;
import com.cydelix.tangmeeting.R;

import java.util.List;

/**
 * Desc: 弹幕SurfaceView
 */
public class LiveBarrageSurfaceView extends SurfaceView implements SurfaceHolder.Callback, DM, ILiveVideoFloorMessageView {

    /**
     * Obtained once in initHolder; the same holder is wrapped in a new SurfaceProxy on every
     * surface creation.
     */
    private SurfaceHolder mSurfaceHolder;

    /**
     * Kept for the view's whole lifetime so each rebuilt controller reuses the attribute settings;
     * only the surface proxy is replaced before build.
     */
    private Controller.Builder builder;
    private Controller mController;

    /**
     * Last size given to the controller; reset to zero when the surface is destroyed, so the first
     * surfaceChanged on a new surface always passes its size on.
     */
    private int mWidth, mHeight;

    public LiveBarrageSurfaceView(Context context) {
        this(context, null);
    }

    public LiveBarrageSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBarrageSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHolder();
        // Unset attributes fall back to right-to-left direction, a 2dp span, 10dp vertical and
        // horizontal spacing, and zero for sleep and span time.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DMSurfaceView, defStyleAttr, 0);
        int type = ta.getInt(R.styleable.DMSurfaceView_dm_direction, LiveBarrageDirection.RIGHT_LEFT.value);
        LiveBarrageDirection direction = LiveBarrageDirection.getType(type);
        int span = ta.getDimensionPixelOffset(R.styleable.DMSurfaceView_dm_span, DensityUtils.dp2px(context, 2.0F));
        int sleep = ta.getInteger(R.styleable.DMSurfaceView_dm_sleep, 0);
        int span_time = ta.getInteger(R.styleable.DMSurfaceView_dm_span_time, 0);

        int v_space = ta.getDimensionPixelOffset(R.styleable.DMSurfaceView_dm_v_space, DensityUtils.dp2px(context, 10.0F));
        int h_space = ta.getDimensionPixelOffset(R.styleable.DMSurfaceView_dm_h_space, DensityUtils.dp2px(context, 10.0F));

        builder = new Controller.Builder()
                .setLiveBarrageDirection(direction)
                .setSpan(span)
                .setSleep(sleep)
                .setSpanTime(span_time)
                .sethSpace(h_space)
                .setvSpace(v_space);
        // Safe to recycle here because every value has already been copied into locals and the
        // builder.
        ta.recycle();
    }


    private void initHolder() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        setTranslucent();
    }

    private void setTranslucent() {
        // Putting the surface on top with a translucent pixel format lets its transparent areas
        // show the views beneath the barrage.
        this.setZOrderOnTop(true);
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onAttachedToWindow() {
        // Set before super because this ordering must be in place before the containing window is
        // attached.
        setZOrderMediaOverlay(true);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtil.d("LiveBarrageSurfaceView", "onDetachedFromWindow");
        super.onDetachedFromWindow();
        if (null != mController) {
            mController.pause();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        LogUtil.d("LiveBarrageSurfaceView", "onWindowFocusChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.d("LiveBarrageSurfaceView", "surfaceCreated");
        // A surface can be created again after being destroyed, so any earlier controller is
        // destroyed before a new one replaces it.
        if (null != mController) {
            mController.destroy();
        }
        mController = builder.setSurfaceProxy(new SurfaceProxy(mSurfaceHolder)).build();
        mController.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.d("LiveBarrageSurfaceView", "surfaceChanged");
        // Android calls surfaceChanged only after surfaceCreated, so mController is already set
        // here; an unchanged size returns early and skips a needless resize.
        if ((mWidth == width && mHeight == height)) {
            return;
        }
        mWidth = width;
        mHeight = height;
        mController.setSize(mWidth, mHeight);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.d("LiveBarrageSurfaceView", "surfaceDestroyed");
        if (null != mController) {
            mController.destroy();
            mHeight = mWidth = 0;
        }
    }

    private static class ViewHolder {
        TextView userName;
        TextView content;

        ViewHolder(View view) {
            userName = view.findViewById(R.id.gnet_barrage_chat_name);
            content = view.findViewById(R.id.gnet_barrage_chat_content);
        }
    }

    /**
     * Synchronized so rows from several callers are added one at a time; the synchronized public
     * callers re-enter the same lock. Before the first surfaceCreated the controller is null and
     * the message is silently dropped. For a model with userName "Ann" and content "hi", the row
     * shows "Ann:" in bold, in a color chosen from the name, followed by "hi" in bold.
     */
    private synchronized void addBarrageItem(LiveBarrageModel model) {
        if (getController() == null) {
            return;
        }
        // Inflated with no parent because the row is handed to the controller rather than attached
        // to this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gnet_live_barrage_item, null);
        ViewHolder holder = new ViewHolder(view);
        holder.userName.setText(model.userName + ":");
        holder.content.setText(model.content);
        holder.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.userName.setTextColor(LiveBarrageUtil.INSTANCE.getNameAvatarColor(model.userName));
        holder.userName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getController().add(view);
    }

    @Override
    public Controller getController() {
        return mController;
    }

    /**
     * pause and resume do nothing until the first surface has created a controller.
     */
    public void pause() {
        if (null != mController) {
            mController.pause();
        }
    }

    public void resume() {
        if (null != mController) {
            mController.resume();
        }
    }

    @Override
    public synchronized void addMessage(LiveBarrageModel model) {
        addBarrageItem(model);
    }

    @Override
    public synchronized void addMessages(List<LiveBarrageModel> models) {
        for (LiveBarrageModel model : models) {
            addBarrageItem(model);
        }
    }

    /**
     * Unlike addMessage, the init methods do not hold the view's lock around the call, so a list
     * may interleave with items added from other threads; each item still passes through the
     * synchronized addBarrageItem.
     */
    @Override
    public void initMessage(LiveBarrageModel model) {
        addBarrageItem(model);
    }

    @Override
    public void initMessages(List<LiveBarrageModel> models) {
        for (LiveBarrageModel model : models) {
            addBarrageItem(model);
        }
    }
}
