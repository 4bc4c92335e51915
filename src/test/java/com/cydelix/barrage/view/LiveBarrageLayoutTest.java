package com.cydelix.barrage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.barrage.model.LiveBarrageModel;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list form of the live barrage: rows per message, and the private-message tip under it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveBarrageLayoutTest {

    private LiveBarrageLayout show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveBarrageLayout layout = new LiveBarrageLayout(activity);
        activity.setContentView(layout, new ViewGroup.LayoutParams(600, 800));
        return layout;
    }

    private void settle(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachMessageIsARowWithItsSenderFirst() {
        LiveBarrageLayout layout = show();
        layout.addMessage(new LiveBarrageModel("Ann", "hello", 0));
        layout.addMessage(new LiveBarrageModel("Bartholomew", "hi all", 0));
        settle(layout);

        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("Ann: hello", text(list.getChildAt(0)));
        // a "name: " part over 11 characters keeps its first 5 and its last 6 characters
        assertEquals("Barth...omew: hi all", text(list.getChildAt(1)));
    }

    @Test
    public void eachSendersNameAndTheMessageReadOnTheRowsDarkBacking() {
        LiveBarrageLayout layout = show();
        // the four names take each of the four name colours
        for (String name : new String[] {"Ann", "Bartholomew", "Cy", "Iris"}) {
            layout.addMessage(new LiveBarrageModel(name, "hello", 0));
        }
        settle(layout);

        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            TextView row = list.getChildAt(i).findViewById(com.cydelix.tangmeeting.R.id.gnet_barrage_chat_content);
            int backing = ((ColorDrawable) row.getBackground()).getColor();
            int name = ((Spanned) row.getText()).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor();
            assertTrue(row.getText() + ": name", ColorUtils.calculateContrast(name, backing) >= 4.5);
            assertTrue(row.getText() + ": message", ColorUtils.calculateContrast(row.getCurrentTextColor(), backing) >= 4.5);
        }
    }

    @Test
    public void privateMessageTipCountsUpTo99AndOpensThePrivateChat() {
        LiveBarrageLayout layout = show();
        AtomicInteger opened = new AtomicInteger();
        layout.setOnMessageClickListener(opened::incrementAndGet);
        TextView tip = (TextView) layout.getChildAt(1);

        layout.setNewMessageCount(5);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(tip.getText().toString().endsWith(" 5"));

        layout.setNewMessageCount(150);
        assertTrue(tip.getText().toString().endsWith(" 99"));

        tip.performClick();
        assertEquals(1, opened.get());
        assertEquals(View.GONE, tip.getVisibility());

        layout.setNewMessageCount(3);
        layout.setNewMessageCount(0);
        assertEquals(View.GONE, tip.getVisibility());
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(com.cydelix.tangmeeting.R.id.gnet_barrage_chat_content)).getText().toString();
    }
}
