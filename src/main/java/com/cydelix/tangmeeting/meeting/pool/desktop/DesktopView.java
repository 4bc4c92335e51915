/*
 * Shows a shared desktop in a zoomable GL surface, with an optional annotation layer on top.
 * Attaching to a window calls startLoad, which builds a fresh TangGLSurfaceView, hands it to the
 * desktop service and registers for view and annotation events. The surface stays invisible until
 * the service reports that the view has started. The first drawn frame that has a bitmap fires the
 * data-ready listener, which the annotation layer uses to size itself to the desktop picture.
 * Detaching stops the desktop view and drops the scale listener.
 */
package com.cydelix.tangmeeting.meeting.pool.desktop;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.AnnotationView;
import com.cydelix.tangmeeting.components.GifView;
import com.cydelix.tangmeeting.components.ScaleChangeListener;
import com.cydelix.tangmeeting.components.ScaleFlingSurfaceView;
import com.cydelix.tangmeeting.components.ScaleFlingView;
import com.cydelix.tangmeeting.meeting.RoomService;
import com.cydelix.tangmeeting.meeting.pool.BaseMediaView;
import com.tang.gnettangsdk.TangGLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * <p><b>描述：</b> 桌面共享的View </p>
 */

public class DesktopView extends BaseMediaView {
    /**
     * Fetched from RoomService on each startLoad, so stopView and the annotation callbacks depend
     * on startLoad having run first.
     */
    private IDesktopService desktopService;
    private GifView gifView;
    private TextView mLoadingText;
    /**
     * The current GL surface. Each startLoad replaces it, removing the old one from the container
     * first.
     */
    private TangGLSurfaceView desktopView;
    private ScaleFlingSurfaceView desktopViewContainer;
    private ScaleFlingView annotationContainer;
    /**
     * Set by registerScaleListener, handed to the annotation layer when that layer is shown, and
     * cleared on detach.
     */
    private ScaleChangeListener scaleListener;
    /**
     * Set on the first frame that has a bitmap and reset when startLoad creates a new surface, so
     * the drawing callback fires the ready listener at most once per surface.
     */
    private boolean isDesktopReady = false;

    /**
     * Called once a surface first has a bitmap: from the drawing callback, or at once on
     * registration if that frame has already arrived.
     */
    public interface OnDesktopDataReadyListener{
        void onDesktopDataReady();
    }

    private OnDesktopDataReadyListener onDesktopDataReadyListener;

    /**
     * Holds the same lock as onDrawFrame, so the ready flag and the listener change together. If
     * the surface is already ready, the new listener runs immediately on the caller's thread,
     * which is why the listener must not be null.
     */
    public void setOnDesktopDataReadyListener(OnDesktopDataReadyListener onDesktopDataReadyListener) {
        synchronized (this) {
            this.onDesktopDataReadyListener = onDesktopDataReadyListener;
            if(isDesktopReady){
                onDesktopDataReadyListener.onDesktopDataReady();
            }
        }
    }

    public DesktopView(Context context) {
        super(context);
    }

    public DesktopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the loading text, the zoomable container and the loading animation from the content
     * layout; the GL surface is created later, in startLoad.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        mLoadingText = (TextView) findViewById(R.id.desktop_view_loading);
        desktopViewContainer = (ScaleFlingSurfaceView) findViewById(R.id.gnet_desktop_view_fling);
        gifView =  (GifView) findViewById(R.id.desktop_loading_img);
    }

    @Override
    protected int provideContentLayout() {
        return R.layout.gnet_layout_desktop_view;
    }

    @Override
    public void startLoad() {
        super.startLoad();
        desktopService = RoomService.getService().getDesktopService();
        // The loading animation depends on whether the sharing user is on a phone; with no user,
        // no animation is set here.
        if(viewInstance.getUser() != null){
            if(viewInstance.getUser().isPhone()){
                gifView.setMovieResource(R.raw.gnet_phone_desktop_loading);
            }else{
                gifView.setMovieResource(R.raw.gnet_desktop_loading);
            }
        }
        // Removing the old surface before adding a new one keeps a single surface in the container
        // when the view is attached again.
        if(desktopView != null){
            desktopViewContainer.removeView(desktopView);
        }
        // The flag is reset before the new surface exists, so that surface's first bitmap fires
        // the listener again.
        synchronized (this) {
            isDesktopReady = false;
        }
        desktopView = new TangGLSurfaceView(mContext){
            @Override
            public void onDrawFrame(GL10 gl) {
                super.onDrawFrame(gl);
                synchronized (DesktopView.this) {
                    if(isDesktopReady){
                        return;
                    }
                    // Frames without a bitmap leave the flag false, so this check repeats on every
                    // frame until a bitmap arrives.
                    if(desktopView.getBitmap() != null){
                        if(onDesktopDataReadyListener != null){
                            onDesktopDataReadyListener.onDesktopDataReady();
                        }
                        isDesktopReady = true;
                    }
                }
            }
        };
        desktopView.setSurfaceBackgroundColor(mContext.getResources().getColor(R.color.gnet_color_secondary_bg_black));
        desktopView.setGestureEnable(false);
        desktopView.setZOrderMediaOverlay(false);
        desktopView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The surface and its container both start invisible and become visible only in startView.
        desktopView.setVisibility(View.INVISIBLE);
        desktopViewContainer.addView(desktopView);
        desktopViewContainer.setSlide(desktopView);
        desktopViewContainer.setVisibility(View.INVISIBLE);
        desktopService.startDesktopView(desktopView);
        // Service events drive the view: view start reveals the surface, and annotation start and
        // stop show or hide the layer.
        desktopService.registerDesktopEvents(new DesktopEventsObserver() {
            @Override
            public void onDesktopViewStart() {
                startView();
            }

            @Override
            public void onAnnotationStarted() {
                showAnnotationView();
            }

            @Override
            public void onAnnotationStopped() {
                hideAnnotationView();
            }
        });

        // Only single taps are passed on; double taps do nothing, the same as on the annotation
        // layer.
        desktopViewContainer.setOnClickListener(new ScaleFlingSurfaceView.OnClickListener() {
            @Override
            public void onSingleClick() {
                notifySingleTapEvent();
            }

            @Override
            public void onDoubleClick() {

            }
        });
    }


    private void showAnnotationView(){
        try {
            // The layer is built once and then kept; later calls only register the ready listener
            // again.
            if(annotationContainer == null) {
                annotationContainer = new ScaleFlingView(mContext);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                AnnotationView annotationDrawable = new AnnotationView(mContext);

                FrameLayout.LayoutParams drawableParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                annotationDrawable.setScaleType(ImageView.ScaleType.FIT_CENTER);
                annotationContainer.addView(annotationDrawable, drawableParams);
                annotationContainer.setSlide(annotationDrawable);
                annotationContainer.setOnClickListener(new ScaleFlingView.OnClickListener() {
                    @Override
                    public void onSingleClick() {
                        notifySingleTapEvent();
                    }

                    @Override
                    public void onDoubleClick() {

                    }
                });
                addView(annotationContainer, params);
            }
            // The ready listener runs at once if a frame has already come, or else on the first
            // frame with a bitmap. Either way, post moves the work onto the UI thread, where the
            // layer takes the bitmap's width and height, receives the scale listener and is handed
            // to the service as the annotation target.
            setOnDesktopDataReadyListener(new OnDesktopDataReadyListener() {
                @Override
                public void onDesktopDataReady() {
                    DesktopView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            annotationContainer.setDrawableSize(desktopView.getBitmap().getWidth(),desktopView.getBitmap().getHeight());
                            annotationContainer.setVisibility(View.VISIBLE);
                            annotationContainer.setScaleListener(scaleListener);
                            desktopService.setAnnotationView(annotationContainer.getImageView());
                        }
                    });
                }
            });

        } catch (Exception e) {
            // Any failure while building the layer is printed and swallowed, so an annotation
            // start never throws back into the service.
            e.printStackTrace();
        }
    }

    /**
     * Hides the annotation layer but keeps it for the next showAnnotationView. The ready listener
     * is dropped, so the first frame of a new surface does not show the layer again.
     */
    private void hideAnnotationView(){
        synchronized (this) {
            onDesktopDataReadyListener = null;
        }
        if(annotationContainer != null){
            annotationContainer.setVisibility(View.INVISIBLE);
            annotationContainer.setScaleListener(null);
        }
    }

    /**
     * Called when the service reports that the view has started; only then do the container and
     * the surface become visible.
     */
    @Override
    public void startView() {
        super.startView();
        LogUtil.i("DesktopView", "startView show surface.");

        desktopViewContainer.setVisibility(View.VISIBLE);
        desktopView.setVisibility(View.VISIBLE);
    }

    /**
     * Only tells the service to stop. The surface and its event observer stay in place until the
     * next startLoad replaces the surface.
     */
    @Override
    public void stopView() {
        desktopService.stopDesktopView();
    }

    /**
     * Each attach rebuilds the surface and registers for events again, so a reattached view starts
     * loading from scratch.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoad();
    }

    /**
     * Clears the scale listener, so a caller must register it again after the view is reattached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scaleListener = null;
        stopView();
    }

    /**
     * Applies to the desktop container now and to the annotation layer the next time it is shown;
     * init must have bound the container first.
     */
    public void registerScaleListener(ScaleChangeListener scaleChangeListener){
        scaleListener = scaleChangeListener;
        desktopViewContainer.setScaleListener(scaleListener);
    }

}
