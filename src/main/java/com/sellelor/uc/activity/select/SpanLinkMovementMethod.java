/*
 * Lets a TextView's ClickableSpan and ViewImageSpan react to touch. On down or up it maps the
 * touch point to a character offset and looks for a ClickableSpan there, then a ViewImageSpan. A
 * down selects that span's text and an up calls its onClick, and a hit returns true. A miss clears
 * the selection, and all other actions and misses return false. LinkMovementMethod's own touch
 * handling is never called.
 */
package com.sellelor.uc.activity.select;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 处理ClickableSpan和ViewImageSpan的点击
 */
public class SpanLinkMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts to layout coordinates by removing padding and adding scroll. For example, a
            // touch at x 100 with left padding 20 and scrollX 0 becomes 80.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            float gap = layout.getPrimaryHorizontal(off);
            // Moves the offset one character toward the touch. If the offset's position lies left
            // of x it steps forward, otherwise back. For example, offset 4 at 78 px with x 80
            // becomes 5.
            off = gap < x ? off + 1 : off - 1;

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            ViewImageSpan[] viewImageSpans = buffer.getSpans(off, off, ViewImageSpan.class);
            // A ClickableSpan wins over a ViewImageSpan, and only the first span of each kind is
            // used.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                return true;
            } else if (viewImageSpans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    viewImageSpans[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(viewImageSpans[0]),
                            buffer.getSpanEnd(viewImageSpans[0]));
                }
                return true;
            } else {
                // A touch that hits no span clears any earlier selection and falls through to
                // return false.
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }

}
