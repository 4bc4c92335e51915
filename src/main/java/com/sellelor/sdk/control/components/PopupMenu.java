/*
 * Shows a bottom menu overlay with a title, up to two items and a cancel row above a touch mask,
 * and stays hidden until show is called. Texts and colors come from XML attributes or setters, and
 * init, which each constructor runs after those fields are set, applies them to the inflated
 * views. Clicks go to an optional OnPopupMenuClickedListener; only the cancel row and the mask
 * hide the view themselves.
 */
package com.sellelor.sdk.control.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellelor.sdk.control.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopupMenu extends RelativeLayout implements View.OnClickListener{

    private View maskView;
    private TextView menuItem1,menuItem2,menuCancel,menuTitle;
    private String menuTitleText="",menuItem1Text="",menuItem2Text="";
    private int menuItem1Color,menuItem2Color;
    private RelativeLayout menuCtn;
    private Context mContext;
    private OnPopupMenuClickedListener onPopupMenuClickedListener;

    public void setOnPopupMenuClickedListener(OnPopupMenuClickedListener pListener) {
        this.onPopupMenuClickedListener = pListener;
    }

    public PopupMenu(Context context) {
        super(context);
        this.mContext = context;
        // With the code-only constructor both colors start at the default and both texts are
        // empty, so init hides both items until setMenuItem1Text or setMenuItem2Text is called.
        menuItem1Color = menuItem2Color = ContextCompat.getColor(context,R.color.gsdk_control_fontDarkGray);
        init();
    }

    public PopupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gsdk_control_PopupMenu);
        menuItem1Color = a.getColor(R.styleable.gsdk_control_PopupMenu_menuItemColor1, ContextCompat.getColor(context,R.color.gsdk_control_fontDarkGray));
        menuItem2Color = a.getColor(R.styleable.gsdk_control_PopupMenu_menuItemColor2,ContextCompat.getColor(context,R.color.gsdk_control_fontDarkGray));
        // getString returns null for a missing attribute; init treats null like an empty string
        // and hides that item.
        menuTitleText = a.getString(R.styleable.gsdk_control_PopupMenu_menuTitle);
        menuItem1Text = a.getString(R.styleable.gsdk_control_PopupMenu_menuItem1);
        menuItem2Text = a.getString(R.styleable.gsdk_control_PopupMenu_menuItem2);
        a.recycle();
        init();
    }

    public void show(){
        setVisibility(View.VISIBLE);
        // The container is moved down by its own height and slides back up to its resting place
        // over 200 ms, slowing towards the end.
        menuCtn.setTranslationY(menuCtn.getHeight());
        menuCtn.setVisibility(View.VISIBLE);
        menuCtn.animate().translationY(0).setDuration(200).setInterpolator(new DecelerateInterpolator(2));
    }

    public void hideMenuFirstItem(){
        menuItem1.setVisibility(View.GONE);
        // The divider below the first item is hidden with it, as init does for an empty first
        // text, and setMenuItem1Text shows both again.
        findViewById(R.id.menu_split_1).setVisibility(View.GONE);
    }

    public void hide(){
        setVisibility(View.GONE);
    }

    public void setMenuItem1Text(String str)
    {
        this.menuItem1Text = str;
        menuItem1.setText(str);
        menuItem1.setVisibility(View.VISIBLE);
        findViewById(R.id.menu_split_1).setVisibility(View.VISIBLE);
    }

    public void setMenuItem2Text(String str)
    {
        this.menuItem2Text = str;
        // When the first item is hidden, the second takes the first item's color; either way it
        // shows the text at once.
        if(menuItem1.getVisibility()==View.GONE)
        {
            menuItem2.setTextColor(this.menuItem1.getCurrentTextColor());
        }
        menuItem2.setText(str);
        menuItem2.setVisibility(View.VISIBLE);
    }

    public void setMenuTitleText(String str){
        this.menuTitleText = str;
        menuTitle.setText(menuTitleText);
    }

        public void init(){
        LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_layout_popup_menu,this);
        menuItem1 = (TextView) findViewById(R.id.menu_item_1);
        menuItem2 = (TextView) findViewById(R.id.menu_item_2);
        menuCancel = (TextView) findViewById(R.id.menu_cancel);
        menuCtn = (RelativeLayout) findViewById(R.id.menu_ctn);
        maskView = findViewById(R.id.menu_mask);
        menuTitle = (TextView) findViewById(R.id.menu_title);

        // A color is applied only when it differs from the default dark gray, so an item left at
        // the default keeps the color from the layout file.
        if(menuItem1Color!=ContextCompat.getColor(mContext,R.color.gsdk_control_fontDarkGray)){
            menuItem1.setTextColor(menuItem1Color);
        }

        if(menuItem2Color!=ContextCompat.getColor(mContext,R.color.gsdk_control_fontDarkGray)){
            menuItem2.setTextColor(menuItem2Color);
        }

        if ("".equals(this.menuItem1Text) || this.menuItem1Text == null) {
            menuItem1.setVisibility(View.GONE);
            findViewById(R.id.menu_split_1).setVisibility(View.GONE);
        } else {
            menuItem1.setText(this.menuItem1Text);
        }

        if ("".equals(this.menuItem2Text) || this.menuItem2Text == null) {
            menuItem2.setVisibility(View.GONE);
        } else {
            menuItem2.setText(this.menuItem2Text);
        }

        menuTitle.setText(menuTitleText);

        menuItem1.setOnClickListener(this);
        menuItem2.setOnClickListener(this);
        menuCancel.setOnClickListener(this);
        // The mask returns true for every event, so touches never reach the views beneath it; a
        // press on it hides the menu without calling onCancelClicked.
        maskView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    PopupMenu.this.setVisibility(View.GONE);
                }
                return true;
            }
        });
        // The menu starts hidden, and show makes it visible.
        setVisibility(View.GONE);
    }

    public interface OnPopupMenuClickedListener{
        void onFirstItemClicked();
        void onSecondItemClicked();
        void onCancelClicked();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vID = v.getId();
        // Item clicks leave the menu on screen for the listener to hide; only the cancel row hides
        // it, before its callback runs.
        if(vID==R.id.menu_item_1){
            if(this.onPopupMenuClickedListener!=null){
                this.onPopupMenuClickedListener.onFirstItemClicked();
            }
        }else if(vID==R.id.menu_item_2){
            if(this.onPopupMenuClickedListener!=null){
                this.onPopupMenuClickedListener.onSecondItemClicked();
            }
        }else if(vID==R.id.menu_cancel){
            setVisibility(View.GONE);
            if(this.onPopupMenuClickedListener!=null){
                this.onPopupMenuClickedListener.onCancelClicked();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
