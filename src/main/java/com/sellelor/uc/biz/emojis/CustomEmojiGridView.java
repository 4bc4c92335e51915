/*
 * A grid of expression items: a tap either opens the expression manager or passes the expression
 * to a sender callback, and a long press shows a preview popup that follows the finger.
 * onItemLongClick records the visible children and their window positions. onTouchEvent hit-tests
 * ACTION_MOVE against those records to highlight the cell under the finger and re-show the
 * preview, and ACTION_UP dismisses the popup and clears everything. data must be set before any
 * click, since both handlers index it by adapter position.
 */
package com.sellelor.uc.biz.emojis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.ChatContentCallback;
import com.sellelor.uc.activity.chat.ExpressionManagerActivity;
import com.sellelor.uc.base.data.Expression;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义的Gridview，长按表情时弹出动态图预览
 */
public class CustomEmojiGridView extends GridView implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    /**
     * Cell size in dp, used as both width and height of each hit box.
     */
    private static final int GRID_ITEM_WIDTH = 55;

    private static final int DYNAMIC_EMOJI_PAGE_NUM = 8;

    /**
     * Window position of the grid, captured on long press. Move events are view-relative, so this
     * is added to them.
     */
    private int[] gvLocation = new int[2];

    private ImageView gifImageView;

    private static String TAG = "CustomEmojiGridView";

    /**
     * viewList and emojiPositionList are filled together, indexed by visible child order.
     */
    private List<View> viewList = new ArrayList<>();

    public List<Expression> data;

    private Context mContext;

    private List<HashMap<String, Integer>> emojiPositionList = new ArrayList<>();

    private ChatContentCallback msgSenderListener;

    public static final int REQUEST_CODE_MANAGER = 255;

    private EmojiGifPopView gifPopView;

    public CustomEmojiGridView(Context context) {
        super(context);
        init(context);
    }

    public CustomEmojiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomEmojiGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        this.setOnItemLongClickListener(this);
        this.setOnItemClickListener(this);
    }

    /**
     * Dismisses any open popup first. If the expression has no thumbnail, it returns and
     * gifPopView still references the dismissed popup.
     */
    private void showDyWindow(final View item, int position) {
        final Expression expression = data.get(position);

        if (gifPopView != null) {
            gifPopView.dismiss();
        }

        if (expression.thumbnail == null) {
            return;
        }

        gifPopView = new EmojiGifPopView(mContext);
        gifPopView.setExpression(expression);
        gifPopView.showAt(item);
    }

    public EmojiGifPopView getPopView() {
        return gifPopView;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        final Expression expression = data.get(position);

        // Resource items open the manager. This requires mContext to be an Activity because of the
        // cast.
        if (expression.isResource) {
            Intent intent = new Intent(mContext, ExpressionManagerActivity.class);
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_MANAGER);
        } else {
            if (null != msgSenderListener) {
                // Other items are converted to media content. Nothing is sent if no listener is
                // set.
                msgSenderListener.onMediaDownload(BitmapUtil.toMediaContent(expression));
            }
        }
        SensorsDataAutoTrackHelper.trackListView(parent, v, position);
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View v, int position, long id) {
        parent.getLocationInWindow(gvLocation);
        emojiPositionList.clear();
        viewList.clear();
        // Stops the parent from taking the gesture, so move events keep reaching this view while
        // the finger drags the preview.
        this.getParent().requestDisallowInterceptTouchEvent(true);

        this.showDyWindow(v, position);

        if (this.gifPopView == null) {
            return true;
        }
        gifImageView = this.gifPopView.getGifImageView();

        //Get the first and last visible item.
        int first = parent.getFirstVisiblePosition();
        int last = parent.getLastVisiblePosition();

        HashMap<String, Integer> itemPosition;
        // Child index i corresponds to adapter position first + i.
        for (int i = 0; i <= last - first; i++) {
            itemPosition = new HashMap<>();
            View item = parent.getChildAt(i);

            int[] location = new int[2];
            if (item != null) {
                viewList.add(i, item);

                if (item == v) {
                    if (gifImageView != null) {
                        // The image view's id is reused to hold the index of the cell currently
                        // previewed; onTouchEvent compares against it.
                        gifImageView.setId(i);
                    }
                }

                item.getLocationInWindow(location);
                itemPosition.put("x", location[0]);
                itemPosition.put("y", location[1]);
                emojiPositionList.add(itemPosition);
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Converts touch coordinates into window coordinates to match the stored cell
                // positions.
                float touchX = gvLocation[0] + event.getX();
                float touchY = gvLocation[1] + event.getY();

                for (int i = 0; i < emojiPositionList.size(); i++) {
                    HashMap<String, Integer> map = emojiPositionList.get(i);
                    int x = map.get("x");
                    int y = map.get("y");

                    // The hit box starts at a cell's top-left corner and extends GRID_ITEM_WIDTH
                    // dp; at density 2 that is 110 px each way.
                    if (touchX >= x
                            && touchX <= x + DeviceInfoUtil.dpToPx(mContext, GRID_ITEM_WIDTH)
                            && touchY >= y
                            && touchY <= y + DeviceInfoUtil.dpToPx(mContext, GRID_ITEM_WIDTH)) {
                        // Still over the same cell, so it returns false without calling super and
                        // leaves the popup alone.
                        if (i == gifImageView.getId()) {
                            LogUtil.debug(TAG, "current id: " + gifImageView.getId());
                            return false;
                        }
                        gifImageView.setId(i);
                        LinearLayout linearLayout = (LinearLayout)viewList.get(i);
                        // Assumes each cell is a LinearLayout whose first child carries the
                        // background.
                        linearLayout.getChildAt(0).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.emoji_icon_pressed_bg));
                        // Maps the child index back to the adapter position for data lookup.
                        showDyWindow(viewList.get(i), getFirstVisiblePosition() + i);
                    }else {
                        // Every cell not under the finger is reset, so only one stays highlighted.
                        LinearLayout linearLayout = (LinearLayout)viewList.get(i);
                        linearLayout.getChildAt(0).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.emoji_icon_normal_bg));
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                LogUtil.debug(TAG, "action_up");
                if (this.gifPopView != null) {
                    this.gifPopView.dismiss();
                }
                //在此还原状态
                for (int j = 0; j < 2; j++) {
                    gvLocation[j] = 0;
                }

                for (int i = 0; i < viewList.size(); i++){
                    LinearLayout linearLayout = (LinearLayout)viewList.get(i);
                    linearLayout.getChildAt(0).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.emoji_icon_normal_bg));
                }
                viewList.clear();
                emojiPositionList.clear();
                // Lets the parent intercept touches again.
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The superclass still handles normal taps and scrolling.
        return super.onTouchEvent(event);
    }

    public void setSenderListener(ChatContentCallback senderListener) {
        this.msgSenderListener = senderListener;
    }

    public void setData(List<Expression> expressions) {
        this.data = expressions;
    }
}
