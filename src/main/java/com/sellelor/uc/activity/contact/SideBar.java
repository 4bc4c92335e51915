/*
 * Vertical index bar with 28 slots: a search slot at index 0, then "A" to "Z" and "#". A touch
 * maps its y position to a slot in proportion to the view height. When the slot changes, the
 * listener gets that slot's string and an optional overlay TextView shows it. currentIndex links
 * touch handling to onDraw, which highlights that slot. showSearch decides whether slot 0 draws a
 * search icon and shows the search label on the overlay.
 */
package com.sellelor.uc.activity.contact;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sellelor.uc.R;

public class SideBar extends View
{

    /**
     * Index 0 is the empty search slot. Touch mapping and drawing both divide by the array length,
     * so adding entries changes the slot spacing.
     */
    public String[] letters = {"", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private TextView textView;
    private LetterChangeListener listener;
    /**
     * -1 means no slot is highlighted; it is reset whenever a touch ends.
     */
    private int currentIndex = -1;
    private Paint paint = new Paint();
    private boolean showSearch;
    /**
     * Used with Html, it turns a numeric drawable id string into a sized drawable.
     */
    Html.ImageGetter imageGetter = new ResourceImageGetter(this);

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SideBar(Context context)
    {
        super(context);
    }

    /**
     * 取得 TypedValue 的转换单位，如 COMPLEX_UNIT_SP
     *
     * @param unit
     * @param value
     * @return value 的 px 值
     */
    public float toPixels(int unit, float value)
    {
        // Without a context it falls back to system resources. On a display with scaledDensity 2,
        // 13 sp gives 26 px.
        Context c = getContext();
        Resources r;
        if (c == null)
        {
            r = Resources.getSystem();
        }
        else
        {
            r = c.getResources();
        }
        return TypedValue.applyDimension(unit, value, r.getDisplayMetrics());
    }

    public boolean dispatchTouchEvent(MotionEvent event)
    {
        final int act     = event.getAction();
        float     y1      = event.getY();
        int       oldIdx  = currentIndex;
        // Example: height 560 and y 100 give (int)(100 / 560 * 28) = 5, which is "E". A y above
        // the view gives a negative index, and one below gives 28 or more; the range check below
        // rejects both.
        int i = (int) (y1 / getHeight() * getLetter().length);

        switch (act)
        {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling clears the background, the highlight and the overlay.
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                currentIndex = -1;
                invalidate();
                if (null != textView)
                {
                    textView.setVisibility(INVISIBLE);
                }
                break;

            default:
                // Down and move events show the pressed background even when the slot does not
                // change.
                setBackgroundResource(R.drawable.sidebar_background);
                // Only a change to a valid slot notifies the listener and redraws, so moving
                // inside one slot fires once.
                if (oldIdx != i && i >= 0 && i < getLetter().length)
                {
                    if (null != listener)
                    {
                        // The listener is told before the showSearch check, so slot 0 reports ""
                        // even when search is hidden.
                        listener.onTouchingLetterChanged(getLetter()
                                [i]);
                    }

                    /**  检索框上字体的变化显示  **/
                    if (textView != null)
                    {
                        if (i == 0)
                        {//表示检索框
                            if (!showSearch)
                            {
                                // Returns before currentIndex is set, so the highlight stays on
                                // the previous letter and the overlay is left as it was.
                                return true;
                            }
                            if (showSearch)
                            {
                                textView.setText(R.string.common_search_btn_title);
                                // TextView.setTextSize takes sp, so the label is 30 sp and letters
                                // are 37 sp.
                                textView.setTextSize(30);
                            }
                        }
                        else
                        {
                            textView.setText(getLetter()
                                    [i]);
                            textView.setTextSize(37);
                        }
                        textView.setVisibility(VISIBLE);
                    }
                    currentIndex = i;
                    invalidate();
                }
                break;
        }
        // Every event is consumed, so the view keeps getting the whole gesture.
        return true;
    }

    public String[] getLetter()
    {
        return letters;
    }

    /**
     * 根据字母画出对应的字母在SideBar中显示的位置
     */
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int     height = getHeight();
        int     width  = getWidth();
        // Integer division over all 28 slots after a 35-pixel margin. Example: height 595 gives
        // (595 - 35) / 28 = 20.
        int     singleHeight = (height - 35) / getLetter().length;

        DisplayMetrics dm = new DisplayMetrics();
        for (int i = 0; i < getLetter().length; i++)
        {
            // Colour, typeface and size are set again for each slot because paint.reset at the end
            // of the loop clears them.
            paint.setColor(getResources().getColor(R.color.base_text_color_grey));

            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(toPixels(TypedValue.COMPLEX_UNIT_SP, 13));

            // The highlighted slot gets the accent colour and fake bold.
            if (i == currentIndex)
            {
                paint.setColor(Color.parseColor("#4ABDCC"));
                paint.setFakeBoldText(true);
            }
            // Centres the text: half the width minus half the measured text width.
            float x = width / 2 - paint.measureText(getLetter()
                    [i]) / 2f;
            // Baseline for slot i. With singleHeight 20, slot 1 ("A") is at 20 + 20 + 11 = 51.
            float y = singleHeight * i + singleHeight + 11;
            if (i == 0)
            {
                y = singleHeight * i + singleHeight;
            }
            if (i == 0)
            {
                // When search is hidden, slot 0 draws nothing but still takes up its share of the
                // height.
                if (!showSearch)
                {
                    continue;
                }
                BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.search_small_icon);
                Bitmap         bm = bd.getBitmap();
                // The icon is centred horizontally and vertically at singleHeight.
                canvas.drawBitmap(bm, width / 2 - bm.getWidth() / 2, (singleHeight * i + singleHeight - bm.getHeight() / 2), paint);
            }
            else
            {
                canvas.drawText(getLetter()
                        [i], x, y, paint);
            }
            // Resetting stops one slot's highlight from carrying over to the next.
            paint.reset();
        }
    }

    /**
     * Does not redraw; the new value shows at the next draw or touch.
     */
    public void setIsShowSearch(boolean showSearch)
    {
        this.showSearch = showSearch;
    }

    /**
     * Pass null to stop notifications; touch handling checks for null.
     */
    public void setOnTouchingLetterChangedListener(LetterChangeListener listener)
    {
        this.listener = listener;
    }

    /**
     * Optional overlay; when it is null only the listener and the highlight react to touches.
     */
    public void setTextView(TextView textView)
    {
        this.textView = textView;
    }
}
