/*
 * Custom ConstraintLayout that inflates a bottom menu with an optional title, up to three text
 * items and a cancel button, placed over a mask. The constructors read texts and colors, from XML
 * attributes when given. init then inflates the layout, hides items with no text and leaves the
 * view GONE. show makes it visible and slides the menu panel up, and both the cancel button and a
 * touch on the mask hide it and report onCancelClicked. Item taps are forwarded by view id to the
 * registered OnPopupMenuClickedListener, while the setters change item text, color and
 * clickability after init.
 */
package com.sellelor.common.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sellelor.common.baselib.R;
import com.sellelor.common.baselib_tmp.util.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopupMenu extends ConstraintLayout implements View.OnClickListener {
    private ConstraintLayout menuCtn;
    private View maskView;
    private TextView menuTitle;
    private TextView menuItem1;
    private TextView menuItem2;
    private TextView menuItem3;
    private TextView menuCancel;
    private String menuTitleText = "";
    private String menuItem1Text = "";
    private String menuItem2Text = "";
    private String menuItem3Text = "";
    private int menuItem1Color;
    private int menuItem2Color;
    private int menuItem3Color;
    private Context mContext;
    private OnPopupMenuClickedListener onPopupMenuClickedListener;

    /**
     * Cancel is reported both for the cancel button and for a touch on the mask, so the view
     * passed to onCancelClicked is one of those two.
     */
    public interface OnPopupMenuClickedListener {
        void onFirstItemClicked(View v);

        void onSecondItemClicked(View v);

        void onThirdItemClicked(View v);

        void onCancelClicked(View v);
    }

    /**
     * Colors stay 0 here, so init keeps the layout's text colors; all texts stay empty, so every
     * item starts hidden.
     */
    public PopupMenu(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PopupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Missing color attributes fall back to bl_popup_menu_item_color; missing texts come back
        // null, and init hides those items.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BL_PopupMenu);
        this.menuItem1Color = ta.getColor(R.styleable.BL_PopupMenu_gnet_menuItemColor1, ContextCompat.getColor(context, R.color.bl_popup_menu_item_color));
        this.menuItem2Color = ta.getColor(R.styleable.BL_PopupMenu_gnet_menuItemColor2, ContextCompat.getColor(context, R.color.bl_popup_menu_item_color));
        this.menuItem3Color = ta.getColor(R.styleable.BL_PopupMenu_gnet_menuItemColor3, ContextCompat.getColor(context, R.color.bl_popup_menu_item_color));
        this.menuTitleText = ta.getString(R.styleable.BL_PopupMenu_gnet_menuTitle);
        this.menuItem1Text = ta.getString(R.styleable.BL_PopupMenu_gnet_menuItem1);
        this.menuItem2Text = ta.getString(R.styleable.BL_PopupMenu_gnet_menuItem2);
        this.menuItem3Text = ta.getString(R.styleable.BL_PopupMenu_gnet_menuItem3);

        ta.recycle();
        init();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Only the button is hidden; a touch on the mask still hides the menu and reports
     * onCancelClicked.
     */
    public void hideCancelBtn() {
        menuCancel.setVisibility(GONE);
    }

    public void hideMenuFirstItem() {
        menuItem1.setVisibility(GONE);
        findViewById(R.id.menu_split_1).setVisibility(GONE);
    }

    public void hideMenuSecondItem() {
        menuItem2.setVisibility(GONE);
        findViewById(R.id.menu_split_2).setVisibility(GONE);
    }

    /**
     * Hides menu_split_2, the divider that hideMenuSecondItem also hides.
     */
    public void hideMenuThirdItem() {
        menuItem3.setVisibility(GONE);
        findViewById(R.id.menu_split_2).setVisibility(GONE);
    }

    public void hideTitle() {
        menuTitle.setVisibility(GONE);
        findViewById(R.id.menu_title_split).setVisibility(GONE);
    }

    public void init() {
        // Inflates into this view itself, so the lookups below must follow it.
        LayoutInflater.from(mContext).inflate(R.layout.bl_popup_menu, this);
        menuItem1 = (TextView) findViewById(R.id.menu_item_1);
        menuItem2 = (TextView) findViewById(R.id.menu_item_2);
        menuItem3 = (TextView) findViewById(R.id.menu_item_3);
        menuCancel = (TextView) findViewById(R.id.menu_cancel);
        menuCtn = (ConstraintLayout) findViewById(R.id.menu_ctn);
        maskView = findViewById(R.id.menu_mask);
        menuTitle = (TextView) findViewById(R.id.menu_title);
        // 0 marks an unset color, as the one-argument constructor leaves it; a color attribute
        // whose value is 0 is skipped the same way.
        if (0 != menuItem1Color) {
            menuItem1.setTextColor(menuItem1Color);
        }
        if (0 != menuItem2Color) {
            menuItem2.setTextColor(menuItem2Color);
        }
        if (0 != menuItem3Color) {
            menuItem3.setTextColor(menuItem3Color);
        }

        // Empty or null text hides the item together with its divider, so a menu declaring only
        // gnet_menuItem1 shows one item with split 1.
        if (!"".equals(menuItem1Text) && null != menuItem1Text) {
            menuItem1.setText(menuItem1Text);
        } else {
            hideMenuFirstItem();
        }

        if (!"".equals(menuItem2Text) && null != menuItem2Text) {
            menuItem2.setText(menuItem2Text);
        } else {
            hideMenuSecondItem();
        }

        if (!"".equals(menuItem3Text) && null != menuItem3Text) {
            menuItem3.setText(menuItem3Text);
        } else {
            hideMenuThirdItem();
        }
        menuTitle.setText(menuTitleText);
        menuItem1.setOnClickListener(this);
        menuItem2.setOnClickListener(this);
        menuItem3.setOnClickListener(this);
        menuCancel.setOnClickListener(this);

        // Consumes every touch on the mask; ACTION_DOWN hides the menu first and then reports
        // onCancelClicked with the mask view.
        maskView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setVisibility(GONE);
                    if (null != onPopupMenuClickedListener) {
                        onPopupMenuClickedListener.onCancelClicked(v);
                    }
                }
                return true;
            }
        });
        // Starts GONE; show must be called to display it.
        setVisibility(GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_item_1) {
            if (null != onPopupMenuClickedListener) {
                onPopupMenuClickedListener.onFirstItemClicked(v);
            }
        } else if (id == R.id.menu_item_2) {
            if (null != onPopupMenuClickedListener) {
                onPopupMenuClickedListener.onSecondItemClicked(v);
            }
        } else if (id == R.id.menu_item_3) {
            if (null != onPopupMenuClickedListener) {
                onPopupMenuClickedListener.onThirdItemClicked(v);
            }
        } else if (id == R.id.menu_cancel) {
            // The menu is hidden before the listener runs, so the callback already sees it GONE.
            setVisibility(GONE);
            if (null != onPopupMenuClickedListener) {
                onPopupMenuClickedListener.onCancelClicked(v);
            }
        }
        // Reports every click to the Sensors Data analytics SDK, matched id or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Passing false makes the item ignore taps, so onClick no longer fires for it, and true
     * restores it; only items 1 and 2 have this setter.
     */
    public void setMenu1Clickable(boolean clickability) {
        this.menuItem1.setClickable(clickability);
    }

    public void setMenu2Clickable(boolean clickability) {
        this.menuItem2.setClickable(clickability);
    }

    /**
     * Stores itemText even when it is empty, but updates the view only when StringUtil.isEmpty
     * reports the text as non-empty, so an empty value keeps the old label. textColorId is passed
     * straight to setTextColor as a color value, and 0 leaves the color unchanged; visibility is
     * not touched.
     */
    public void setMenuItem1Text(String itemText, int textColorId) {
        this.menuItem1Text = itemText;
        if (!StringUtil.isEmpty(itemText)) {
            menuItem1.setText(itemText);
        }
        if (textColorId != 0) {
            menuItem1.setTextColor(textColorId);
        }
    }

    /**
     * Same rules as setMenuItem1Text, applied to item 2.
     */
    public void setMenuItem2Text(String itemText, int textColorId) {
        this.menuItem2Text = itemText;
        if (!StringUtil.isEmpty(itemText)) {
            menuItem2.setText(itemText);
        }
        if (textColorId != 0) {
            menuItem2.setTextColor(textColorId);
        }
    }

    /**
     * Same rules as setMenuItem1Text, applied to item 3.
     */
    public void setMenuItem3Text(String itemText, int textColorId) {
        this.menuItem3Text = itemText;
        if (!StringUtil.isEmpty(itemText)) {
            menuItem3.setText(itemText);
        }
        if (textColorId != 0) {
            menuItem3.setTextColor(textColorId);
        }
    }

    public void setOnPopupMenuClickedListener(OnPopupMenuClickedListener listener) {
        this.onPopupMenuClickedListener = listener;
    }

    public void show() {

        setVisibility(VISIBLE);
        // Offsets the panel down by its own height, then animates it up to 0 over 200 ms; before
        // menuCtn is laid out its height is 0, so there is no slide.
        menuCtn.setTranslationY(menuCtn.getHeight());
        menuCtn.setVisibility(VISIBLE);
        menuCtn.animate().translationY(0).setDuration(200).setInterpolator(new DecelerateInterpolator(2));
    }

    public void showMenuFirstItem() {
        menuItem1.setVisibility(VISIBLE);
        findViewById(R.id.menu_split_1).setVisibility(VISIBLE);
    }

    public void showMenuSecondtem() {
        menuItem2.setVisibility(VISIBLE);
        findViewById(R.id.menu_split_2).setVisibility(VISIBLE);
    }

    /**
     * Shows menu_split_2, the same divider that showMenuSecondtem shows.
     */
    public void showMenuThirdItem() {
        menuItem3.setVisibility(VISIBLE);
        findViewById(R.id.menu_split_2).setVisibility(VISIBLE);
    }

    public void setMenuTitleText(String menuTitleText) {
        this.menuTitleText = menuTitleText;
        menuTitle.setText(menuTitleText);
    }

}
