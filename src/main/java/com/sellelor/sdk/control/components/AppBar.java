/*
 * Builds a toolbar-style header by inflating a fixed layout into this AppBarLayout and keeping its
 * back icon, back label, title and right-side label. Both constructors run init, which fills those
 * views from optional XML attributes and wires the up-button row. On a tap, a registered
 * AppBarActionListener handles it; otherwise the hosting Activity is finished. After construction,
 * the public setters change only the listener and the label texts.
 */
package com.sellelor.sdk.control.components;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sellelor.sdk.control.R;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AppBar extends AppBarLayout {

    private Context mContext;

    Toolbar mToolbar;

    ImageView backIv;

    TextView backTv;

    TextView titleTv;

    TextView rightTv;

    LinearLayout toolbarUpBtn;

    private AppBarActionListener appBarActionListener;

    public interface AppBarActionListener{

        void onUpButtonClicked();
    }

    public AppBar(Context context) {
        super(context);
        this.mContext = context;
        init(null);

    }

    public AppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }


    private void init(AttributeSet attrs){
        LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_layout_appbar, this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        backIv = (ImageView) findViewById(R.id.id_layout_appbar_iv);
        backTv = (TextView)findViewById(R.id.appbar_up_btn);
        titleTv = (TextView)findViewById(R.id.appbar_title);
        rightTv = (TextView)findViewById(R.id.id_title_bar_right_tv);

        toolbarUpBtn = (LinearLayout) findViewById(R.id.toolbar_up_btn);
        // With no listener set, the tap casts the context to Activity and finishes it, so an
        // AppBar used without a listener must be created from an Activity context or the cast
        // throws ClassCastException.
        toolbarUpBtn.setOnClickListener((new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(appBarActionListener!=null){
                    appBarActionListener.onUpButtonClicked();
                }else{
                    ((Activity)mContext).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }));
        // With attrs null, as from the one-argument constructor, every lookup returns its default:
        // no title, back icon shown, the default back string, and the right label hidden because
        // its text is empty.
        TypedArray attrArray = mContext.obtainStyledAttributes(attrs, R.styleable.gsdk_control_AppBar);
        String title = attrArray.getString(R.styleable.gsdk_control_AppBar_appBarTitleText);
        titleTv.setText(title);
        boolean hasBack = attrArray.getBoolean(R.styleable.gsdk_control_AppBar_needBackIv, true);
        backIv.setVisibility( hasBack ? VISIBLE: GONE);
        String backText = attrArray.getString(R.styleable.gsdk_control_AppBar_appBarBackText);
        // An empty or missing attribute falls back to the library's back string, the same rule
        // setBackText applies later.
        backTv.setText(TextUtils.isEmpty(backText) ? mContext.getString(R.string.gsdk_control_back):backText);
        String rightText = attrArray.getString(R.styleable.gsdk_control_AppBar_rightText);
        rightTv.setVisibility(!TextUtils.isEmpty(rightText) ? View.VISIBLE : View.GONE);
        rightTv.setText(rightText);
        // Every attribute is read before recycle; the array must not be touched afterwards.
        attrArray.recycle();
        // Clearing the Toolbar's own title and its content insets leaves titleTv as the only
        // visible title and lets the custom layout reach both edges.
        mToolbar.setTitle("");
        mToolbar.setContentInsetsAbsolute(0, 0);
        // Zero elevation alone is not enough, because the AppBarLayout's state-list animator would
        // set an elevation again, so that animator is removed too; both calls need API 21, hence
        // the guard.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(0.0f);
            setStateListAnimator(null);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setAppBarActionListener(AppBarActionListener appBarActionListener) {
        this.appBarActionListener = appBarActionListener;
    }

    public void setBackText(String text){
        backTv.setText(TextUtils.isEmpty(text) ? mContext.getString(R.string.gsdk_control_back):text);
    }

    public void setTitle(String title){
        titleTv.setText(title);
    }
}
