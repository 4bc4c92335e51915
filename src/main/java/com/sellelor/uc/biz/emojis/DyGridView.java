/*
 * Grid page of dynamic emojis. A tap turns the emoji at the page offset into an EmojiContent and
 * passes it to the sender listener. A long press opens a GIF preview popup and records the window
 * position of each visible cell. Later ACTION_MOVE events hit-test those positions to highlight
 * the cell under the finger and swap the preview. ACTION_UP dismisses the popup, restores
 * backgrounds, clears the lists and gives touch interception back to the parent. gifImageView's id
 * stores the child index of the cell being previewed.
 */
package com.sellelor.uc.biz.emojis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.uc.AppDrawables;
import com.sellelor.uc.activity.chat.MsgSenderListener;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DyGridView extends GridView implements AdapterView.OnItemLongClickListener,
        AdapterView.OnItemClickListener
{
    /**
     * Emojis per page; the package index is pageIndex * 8 + position, so page 2, position 3 maps
     * to emoji 19.
     */
    private static final int DYNAMIC_EMOJI_PAGE_NUM = 8;

    /**
     * Cell edge in dp, used for both width and height in the hit test.
     */
    private static final int GRID_ITEM_WIDTH = 55;

    private static String TAG = "DyGridView";

    private Context mContext;

    /**
     * Window coordinates of the grid, captured on long press and zeroed on ACTION_UP.
     */
    private int[] gvLocation = new int[2];

    /**
     * viewList and emojiPositionList are filled together and indexed by visible child index.
     */
    private List<View> viewList = new ArrayList<View>();

    private List<HashMap<String, Integer>> emojiPositionList = new ArrayList<HashMap<String, Integer>>();

    private EmojiGifPopView gifPopView;

    private EmojiPageInfo packgeInfo = null;

    private ImageView gifImageView;

    private MsgSenderListener msgSenderListener;

    private final int LONGPRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();

    public DyGridView(Context context)
    {
        super(context);
        init(context);
    }

    public DyGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public DyGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        this.mContext = context;
        this.setOnItemLongClickListener(this);
        this.setOnItemClickListener(this);
    }

    /**
     * If the index is past the package end, nothing changes and any earlier popup stays open.
     * Otherwise the old popup is dismissed and a new one is created.
     */
    private void showDyWindow(View view, int position)
    {
        int emojiCount = packgeInfo.emojiPackage.emojis.size();
        int index = packgeInfo.pageIndex * DYNAMIC_EMOJI_PAGE_NUM + position;
        if (index < emojiCount)
        {
            DynamicEmoji emoji = packgeInfo.emojiPackage.emojis.get(index);
            emoji.folder = packgeInfo.emojiPackage.folder;

            if (gifPopView != null)
            {
                gifPopView.dismiss();
            }
            gifPopView = new EmojiGifPopView(mContext);
            gifPopView.setGif(emoji.gif);
            gifPopView.showAt(view);
        }
    }

    public EmojiGifPopView getPopView()
    {
        return this.gifPopView;
    }

    /**
     * Clicks do nothing until setPackageInfo has supplied a package, or when the position is
     * beyond the emoji count.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if ((packgeInfo != null) && (packgeInfo.emojiPackage != null))
        {
            int emojiCount = packgeInfo.emojiPackage.emojis.size();
            int index = packgeInfo.pageIndex * DYNAMIC_EMOJI_PAGE_NUM + position;
            if (index < emojiCount)
            {
                DynamicEmoji tempEmoji = packgeInfo.emojiPackage.emojis.get(index);
                if (msgSenderListener != null)
                {
                    EmojiContent emoji = new EmojiContent();
                    emoji.setType((byte) 0);
                    emoji.setPackageId(packgeInfo.emojiPackage.packageId);
                    // Each value is marked as set right after it is assigned, so the package id
                    // and index count as present in the sent content.
                    emoji.setPackageIdIsSet(true);
                    emoji.setEmIndex(tempEmoji.emIndex);
                    emoji.setEmIndexIsSet(true);
                    msgSenderListener.sendEmoji(emoji);
                }
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        LogUtil.debug(TAG, "onItemLongClick id: " + id);

        parent.getLocationInWindow(gvLocation);

        emojiPositionList.clear();
        viewList.clear();

        getParent().requestDisallowInterceptTouchEvent(true); // 禁止ScrollerView滑动

        if ((packgeInfo != null) && (packgeInfo.emojiPackage != null))
        {
            showDyWindow(view, position);
            // gifPopView is still null here when the pressed index is out of range and no earlier
            // popup exists.
            if (gifPopView == null)
            {
                return true;
            }
            gifImageView = gifPopView.getGifImageView();

            int visableFirstPosi = parent.getFirstVisiblePosition();
            int visableLastPosi = parent.getLastVisiblePosition();
            View visableView = null;
            // Child index i is relative to the first visible position, not an adapter position.
            for (int i = 0; i <= (visableLastPosi - visableFirstPosi); i++)
            {
                HashMap<String, Integer> emojiPositionMap = new HashMap<String, Integer>();
                // 得到当前页面可见的View
                visableView = parent.getChildAt(i);
                int[] location = new int[2];

                if (visableView != null)
                {
                    // 这样我的LinerLayout对象就存储起来了
                    viewList.add(i, visableView);
                    // 判断点中的view, 设置position
                    if (visableView == view)
                    {
                        if (gifImageView != null)
                        {
                            // Marks the pressed cell as the current preview, so onTouchEvent can
                            // detect when the finger leaves it.
                            gifImageView.setId(i);
                        }
                    }

                    visableView.getLocationInWindow(location);
                    emojiPositionMap.put("x", location[0]);
                    emojiPositionMap.put("y", location[1]);
                    emojiPositionList.add(emojiPositionMap);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_UP:
                LogUtil.debug(TAG, "action_up");
                if (gifPopView != null)
                    gifPopView.dismiss();
                for (int i = 0; i < 2; i++)
                {
                    gvLocation[i] = 0;
                }
                for (int i = 0; i < viewList.size(); i++)
                {
                    ((LinearLayout)viewList.get(i)).getChildAt(0).setBackgroundDrawable(
                        mContext.getResources().getDrawable(AppDrawables.emojiItemNormalBg));

                }
                viewList.clear();
                emojiPositionList.clear();
                // Releases the hold taken in onItemLongClick.
                getParent().requestDisallowInterceptTouchEvent(false);

                break;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are local to the grid, so the grid's window offset is added.
                // For example, gvLocation (0,400) and touch (30,50) give (30,450), which is
                // compared with each cell's window position.
                float relativeX = gvLocation[0] + event.getX();
                float relativeY = gvLocation[1] + event.getY();
                for (int i = 0; i < emojiPositionList.size(); i++)
                {
                    HashMap<String, Integer> emojiPositionMap = emojiPositionList.get(i);

                    int emojiX = emojiPositionMap.get("x");
                    int emojiY = emojiPositionMap.get("y");
                    if ((relativeX >= emojiX)
                        && (relativeX <= (emojiX + DeviceUtil.dipToPixelSize(mContext, GRID_ITEM_WIDTH)))
                        && (relativeY >= emojiY)
                        && (relativeY <= (emojiY + DeviceUtil.dipToPixelSize(mContext, GRID_ITEM_WIDTH))))
                    {
                        int lastPosition = gifImageView.getId();
                        if (i == lastPosition)
                        {
                            // Staying on the same cell returns early: later cells are not reset
                            // and super.onTouchEvent is skipped for this event.
                            return false;
                        }
                        gifImageView.setId(i);
                        ((LinearLayout)viewList.get(i)).getChildAt(0).setBackgroundDrawable(
                            mContext.getResources().getDrawable(AppDrawables.emojiItemPressedBg));
                        // The child index i is offset by the first visible position to give the
                        // adapter position.
                        showDyWindow(viewList.get(i), getFirstVisiblePosition() + i);
                    }
                    else
                    {
                        ((LinearLayout)viewList.get(i)).getChildAt(0).setBackgroundDrawable(
                            mContext.getResources().getDrawable(AppDrawables.emojiItemNormalBg));
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                break;

        }
        // Every other path, including ACTION_DOWN, falls through to GridView's own handling.
        return super.onTouchEvent(event);
    }

    /**
     * Must be called before clicks or long presses have any effect.
     */
    public void setPackageInfo(EmojiPageInfo pkg)
    {
        packgeInfo = pkg;
    }

    public void setSenderListener(MsgSenderListener listener)
    {
        this.msgSenderListener = listener;
    }

}
