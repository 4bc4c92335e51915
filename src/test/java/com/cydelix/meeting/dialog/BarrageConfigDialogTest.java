package com.cydelix.meeting.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.cydelix.tangmeeting.R;
import com.sellelor.common.popup.GNetPopup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The barrage settings sheet the live chat opens (as ChatRoomLayout opens it, with barrage showing):
 * it marks the current place, reports another place picked, and switching barrage off closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarrageConfigDialogTest {

    @Test
    public void aPickedPlaceIsMarkedAndReportedAndSwitchingOffClosesTheSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        BarrageConfigDialog dialog = new BarrageConfigDialog(activity, BarrageConfigDialog.POS_TOP,
                new BarrageConfigDialog.OnClickListener() {
                    @Override
                    public void onBarrageConfigChanged(boolean open) {
                        events.add(open ? "on" : "off");
                    }

                    @Override
                    public void onBarragePosChanged(int pos) {
                        events.add("pos " + pos);
                    }
                });
        new GNetPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(dialog).show();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.gnet_barrage_pos_top_check).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.gnet_barrage_pos_left_check).getVisibility());

        dialog.findViewById(R.id.gnet_barrage_pos_left_layout).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.gnet_barrage_pos_left_check).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.gnet_barrage_pos_top_check).getVisibility());
        assertTrue(dialog.isShow());

        dialog.findViewById(R.id.gnet_barrage_swicth_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShow());
        assertEquals(List.of("pos " + BarrageConfigDialog.POS_LEFT_BOTTOM, "off"), events);
    }
}
