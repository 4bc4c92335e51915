package com.sellelor.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.emoji.lookup.EmojiMap;
import com.sellelor.emoji.provider.SmileProvider;
import com.sellelor.emoji.view.EmojiIconEditText;
import com.sellelor.emoji.view.EmojiPageView;
import com.sellelor.emoji.view.EmojiPanel;
import com.sellelor.emoji.view.EmojiSpan;
import com.sellelor.emoji.view.EmojiTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiPanelInputTest {
    private static void tap(View target, View item) {
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chosenEmojiGoesIntoEditTextAndShowsAsImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        EmojiIconEditText input = new EmojiIconEditText(activity);
        EmojiPanel panel = new EmojiPanel(activity);
        root.addView(input, new LinearLayout.LayoutParams(480, 80));
        root.addView(panel, new LinearLayout.LayoutParams(480, LinearLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);

        EmojiLoader loader = new EmojiLoader().addProvider(new SmileProvider("smile"));
        loader.load();
        panel.initLoader(loader);
        new EmojiInputListener(panel, input).register();
        ShadowLooper.idleMainLooper();

        EmojiPageView page = panel.findViewById(com.sellelor.emoji.R.id.emoji_page_view);
        assertNotNull(page);
        RecyclerView grid = (RecyclerView) page.getChildAt(0);
        assertTrue(grid.getChildCount() > 1);

        // the first emoji of the smiley page, then the delete key (last cell of the page)
        tap(grid, grid.getChildAt(0));
        String smile = EmojiMap.getEmojiName("1f604");
        assertEquals(smile, input.getText().toString());
        EmojiSpan[] spans = input.getText().getSpans(0, input.length(), EmojiSpan.class);
        assertEquals(1, spans.length);

        tap(grid, grid.getChildAt(0));
        assertEquals(smile + smile, input.getText().toString());
        tap(grid, grid.getChildAt(grid.getChildCount() - 1));
        assertEquals(smile, input.getText().toString());

        // the sent text, shown in a message
        EmojiTextView message = new EmojiTextView(activity);
        message.setText("hi " + input.getText().toString());
        Spanned shown = (Spanned) message.getText();
        EmojiSpan[] shownSpans = shown.getSpans(0, shown.length(), EmojiSpan.class);
        assertEquals(1, shownSpans.length);
        assertEquals(3, shown.getSpanStart(shownSpans[0]));
        assertNotNull(shownSpans[0].getDrawable());
    }
}
