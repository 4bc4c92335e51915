/*
 * Turns a text label into an image span. createFull inflates a tag layout holding the text and an
 * optional delete icon, renders it into a bitmap and wraps that bitmap as the span's drawable.
 * onClick passes clicks to the stored listener, with the tag set on the view.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ViewImageSpan extends ImageSpan {
    /**
     * May be null, in which case onClick only tracks the click.
     */
    private View.OnClickListener listener;
    private Object tag;

    private ViewImageSpan(Drawable d, View.OnClickListener listener) {
        super(d);
        this.listener = listener;
    }

    /**
     * Shortcut with no background override and the delete icon shown. Its int argument is passed
     * through as the reserved width.
     */
    public static ViewImageSpan create(Context context, String text, View.OnClickListener listener, int taginstructColor) {
        return createFull(context, text, 0, true, listener, taginstructColor);
    }

    public static ViewImageSpan createFull(Context context, String text, int showPrefix, boolean showCloseButton, View.OnClickListener listener, int reservedWidth) {
        View view = createTagView(context, text, showPrefix, showCloseButton);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) renderToDrawable(view, reservedWidth);
        // A drawable starts with empty bounds, so without these the span would draw nothing.
        bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
        return new ViewImageSpan(bitmapDrawable, listener);
    }

    // Renders the view into a drawable, at most as wide as the screen minus reservedWidth
    public static Drawable renderToDrawable(View view, int reservedWidth) {
        int screennWidth = MyApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
        // Width is capped, not fixed: on a 1080 px screen with 200 reserved, the tag measures at
        // most 880 px, while height follows the content.
        int width = View.MeasureSpec.makeMeasureSpec(screennWidth - reservedWidth, View.MeasureSpec.AT_MOST);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(width, height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bm = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        view.draw(canvas);

        view.setDrawingCacheEnabled(true);

        Bitmap cacheBitmap = view.getDrawingCache();
        // The cache bitmap is copied so the cache can be recycled and destroyed while the returned
        // image stays valid.
        Bitmap finalBitmap = cacheBitmap.copy(Bitmap.Config.ARGB_8888, true);

        cacheBitmap.recycle();
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();

        BitmapDrawable d = new BitmapDrawable(finalBitmap);
        // The target density is set to the display's so the intrinsic size matches the rendered
        // pixels.
        d.setTargetDensity(MyApplication.getAppContext().getResources().getDisplayMetrics());
        return d;
    }

    public static View createTagView(Context context, String text, int restrictBgRes, boolean showCloseButton) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.selected_high_level_item_tag, null);
        rootView.measure(0, 0);

        // restrictBgRes is a colour resource id applied to the first child, and a value of 0 or
        // less keeps the layout's own background.
        if (restrictBgRes > 0) {
            rootView.getChildAt(0).setBackgroundColor(context.getResources()
                .getColor(restrictBgRes));
        }

        ((TextView) rootView.findViewById(R.id.text)).setText(text);
        if (!showCloseButton) {
            rootView.findViewById(R.id.delete).setVisibility(View.GONE);
        }

        return rootView;
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener != null) {
            // The tag is placed on the clicked view so a shared listener can tell which span was
            // hit.
            v.setTag(tag);
            listener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
