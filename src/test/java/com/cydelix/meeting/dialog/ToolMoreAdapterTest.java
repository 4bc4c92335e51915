package com.cydelix.meeting.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.cydelix.tangmeeting.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "more" tool sheet's grid: an entry's text, its count, and the beta entry's tip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolMoreAdapterTest {

    @Test
    public void entriesShowTheirTextAndCountAndOnlyTheBetaTipReportsTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToolMoreAdapter adapter = new ToolMoreAdapter(activity);
        ToolModel chat = new ToolModel(3, R.drawable.gnet_ic_skin_chat, "Chat", false, true, 4L, false);
        ToolModel subtitle = new ToolModel(9, R.drawable.gnet_ic_subtitle_off, "Subtitles", false, false, 0L, true);
        adapter.setModelList(Arrays.asList(chat, subtitle));
        AtomicReference<ToolModel> beta = new AtomicReference<>();
        adapter.setBetaClick(model -> { beta.set(model); return kotlin.Unit.INSTANCE; });

        assertEquals(2, adapter.getCount());
        View chatCell = adapter.getView(0, null, null);
        View subtitleCell = adapter.getView(1, null, null);
        assertEquals("Chat(4)", ((TextView) chatCell.findViewById(R.id.tool_item_txt)).getText().toString());
        assertEquals("Subtitles", ((TextView) subtitleCell.findViewById(R.id.tool_item_txt)).getText().toString());

        chatCell.findViewById(R.id.tool_item_tip).performClick();
        assertNull(beta.get());
        subtitleCell.findViewById(R.id.tool_item_tip).performClick();
        assertSame(subtitle, beta.get());
    }
}
