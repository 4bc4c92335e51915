/*
 * Custom ConstraintLayout that inflates a bottom menu with an optional title and up to three text
 * items, shown over a blurred copy of a background view. The constructors read the texts and
 * colors, from XML attributes when present. init then inflates the layout, hides items that have
 * no text and leaves the whole view GONE. show blurs the given ViewGroup into the backdrop and
 * slides the menu panel up, while a touch on the mask or a call to hide makes it GONE again. Item
 * taps reach onClick, which forwards them by view id to the registered OnPopupMenuClickedListener.
 */
package com.sellelor.common.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sellelor.common.baselib.R;
import com.sellelor.common.baselib.util.blur.Blur;
import com.sellelor.common.baselib.util.blur.BlurFactor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class JoinPopupMenu extends ConstraintLayout implements View.OnClickListener {
    private ConstraintLayout menuCtn;
    private View maskView;
    private TextView menuTitle;
    private TextView menuItem1;
    private TextView menuItem2;
    private TextView menuItem3;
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
     * Callbacks for the three items only; closing the menu through the mask reports nothing.
     */
    public interface OnPopupMenuClickedListener {
        void onFirstItemClicked(View v);

        void onSecondItemClicked(View v);

        void onThirdItemClicked(View v);
    }

    /**
     * Without attributes all three texts stay empty, so init hides every item and its divider
     * until the text setters and showMenu methods are used; each color starts as
     * bl_text_color_main.
     */
    public JoinPopupMenu(Context context) {
        super(context);
        this.mContext = context;
        this.menuItem1Color = this.menuItem2Color = this.menuItem3Color
                = ContextCompat.getColor(context, R.color.bl_text_color_main);
        init();
    }

    public JoinPopupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Colors not set in XML fall back to bl_text_color_main, and texts not set come back null
        // from getString, which init treats like empty text and hides that item.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BL_PopupMenu);
        this.menuItem1Color = ta.getColor(R.styleable.BL_PopupMenu_gnet_menuItemColor1
                , ContextCompat.getColor(context, R.color.bl_text_color_main));
        this.menuItem2Color = ta.getColor(R.styleable.BL_PopupMenu_gnet_menuItemColor2
                , ContextCompat.getColor(context, R.color.bl_text_color_main));
        this.menuItem3Color = ta.getColor(R.styleable.BL_PopupMenu_gnet_menuItemColor3
                , ContextCompat.getColor(context, R.color.bl_text_color_main));
        this.menuTitleText = ta.getString(R.styleable.BL_PopupMenu_gnet_menuTitle);
        this.menuItem1Text = ta.getString(R.styleable.BL_PopupMenu_gnet_menuItem1);
        this.menuItem2Text = ta.getString(R.styleable.BL_PopupMenu_gnet_menuItem2);
        this.menuItem3Text = ta.getString(R.styleable.BL_PopupMenu_gnet_menuItem3);

        // recycle must come after the last read from ta.
        ta.recycle();
        init();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void hideMenuFirstItem() {
        menuItem1.setVisibility(GONE);
        findViewById(R.id.menu_join_split_1).setVisibility(GONE);
    }

    public void hideMenuSecondItem() {
        menuItem2.setVisibility(GONE);
        findViewById(R.id.menu_join_split_2).setVisibility(GONE);
    }

    /**
     * Hides menu_join_split_2, the same divider hideMenuSecondItem hides, so hiding either the
     * second or the third item removes it.
     */
    public void hideMenuThirdItem() {
        menuItem3.setVisibility(GONE);
        findViewById(R.id.menu_join_split_2).setVisibility(GONE);
    }

    public void hideTitle() {
        menuTitle.setVisibility(GONE);
        findViewById(R.id.menu_join_title_split).setVisibility(GONE);
    }

    public void init() {
        // Inflates into this view itself, so the findViewById lookups below search the inflated
        // children and must follow this call.
        LayoutInflater.from(mContext).inflate(R.layout.bl_popup_menu_join, this);
        menuItem1 = (TextView) findViewById(R.id.menu_join_item_1);
        menuItem2 = (TextView) findViewById(R.id.menu_join_item_2);
        menuItem3 = (TextView) findViewById(R.id.menu_join_item_3);
        maskView = findViewById(R.id.menu_join_mask);
        menuTitle = (TextView) findViewById(R.id.menu_join_title);
        menuCtn = (ConstraintLayout) findViewById(R.id.menu_join_ctn);
        if (R.color.bl_popup_menu_item_color != menuItem1Color) {
            menuItem1.setTextColor(menuItem1Color);
        }
        if (R.color.bl_popup_menu_item_color != menuItem2Color) {
            menuItem2.setTextColor(menuItem2Color);
        }
        if (R.color.bl_popup_menu_item_color != menuItem3Color) {
            menuItem3.setTextColor(menuItem3Color);
        }

        // Null and empty text both hide the item with its divider; for example, a menu declaring
        // only gnet_menuItem1 keeps item 1 and split 1, while items 2 and 3 and split 2 are GONE.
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

        // Returning true for every event consumes touches on the mask so nothing under the popup
        // receives them; only ACTION_DOWN closes the menu, and no listener callback is made.
        maskView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setVisibility(GONE);
                }
                return true;
            }
        });
        // The menu always starts GONE; callers must use show to display it.
        setVisibility(GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatch by view id; with no listener set, a tap does nothing beyond the tracking call.
        int id = v.getId();
        if (id == R.id.menu_join_item_1) {
            if (null != onPopupMenuClickedListener) {
                onPopupMenuClickedListener.onFirstItemClicked(v);
            }
        } else if (id == R.id.menu_join_item_2) {
            if (null != onPopupMenuClickedListener) {
                onPopupMenuClickedListener.onSecondItemClicked(v);
            }
        } else if (id == R.id.menu_join_item_3) {
            if (null != onPopupMenuClickedListener) {
                onPopupMenuClickedListener.onThirdItemClicked(v);
            }
        }
        // Reports the click to the Sensors Data analytics SDK for every clicked view, whether or
        // not a listener handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Changes only the text; an item hidden at init stays GONE until showMenuFirstItem is called.
     */
    public void setMenuItem1Text(String itemText) {
        this.menuItem1Text = itemText;
        menuItem1.setText(itemText);
    }

    public void setMenuItem2Text(String itemText) {
        this.menuItem2Text = itemText;
        // When item 1 is hidden, item 2 copies item 1's current text color so it can stand in as
        // the top entry; otherwise item 2 gets its own menuItem2Color.
        if (menuItem1.getVisibility() == GONE) {
            menuItem2.setTextColor(menuItem1.getCurrentTextColor());
        } else {
            menuItem2.setTextColor(menuItem2Color);
        }
        menuItem2.setText(itemText);
    }

    public void setMenuItem3Text(String itemText) {
        this.menuItem3Text = itemText;
        menuItem3.setText(itemText);
    }

    public void setOnPopupMenuClickedListener(OnPopupMenuClickedListener listener) {
        this.onPopupMenuClickedListener = listener;
    }

    public void show(ViewGroup viewGroup) {
        //先对底图进行模糊处理
        BlurFactor factor = new BlurFactor();
        factor.radius = 25;
        factor.sampling = 2;
        // The blur is sized from the ViewGroup's current width and height, so that view should
        // already be laid out.
        factor.width = viewGroup.getWidth();
        factor.height = viewGroup.getHeight();
        // The blurred bitmap returned by Blur.of becomes the background of menu_join_blur_mask.
        findViewById(R.id.menu_join_blur_mask).setBackground(new BitmapDrawable(mContext.getResources(), Blur.of(viewGroup, factor)));


        setVisibility(VISIBLE);
        // Offsets the panel down by its own height, then animates it up to 0 over 200 ms with
        // decelerating motion; getHeight is 0 until menuCtn has been laid out, and then there is
        // no slide.
        menuCtn.setTranslationY(menuCtn.getHeight());
        menuCtn.setVisibility(VISIBLE);
        menuCtn.animate().translationY(0).setDuration(200).setInterpolator(new DecelerateInterpolator(2));
    }

    public void showMenuFirstItem() {
        menuItem1.setVisibility(VISIBLE);
        findViewById(R.id.menu_join_split_1).setVisibility(VISIBLE);
    }

    public void showMenuSecondtem() {
        menuItem2.setVisibility(VISIBLE);
        findViewById(R.id.menu_join_split_2).setVisibility(VISIBLE);
    }

    /**
     * Shows menu_join_split_2, the same divider showMenuSecondtem shows.
     */
    public void showMenuThirdItem() {
        menuItem3.setVisibility(VISIBLE);
        findViewById(R.id.menu_join_split_2).setVisibility(VISIBLE);
    }

    public void setMenuTitleText(String menuTitleText) {
        this.menuTitleText = menuTitleText;
        menuTitle.setText(menuTitleText);
    }

}
