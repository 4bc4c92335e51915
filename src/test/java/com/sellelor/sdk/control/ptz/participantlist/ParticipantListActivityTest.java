package com.sellelor.sdk.control.ptz.participantlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.participant.ItemEntity;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The participant list shows the users of the box's meeting. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantListActivityTest extends BoxControlTestBase {

    @Test
    public void listsTheMeetingsUsers() throws Exception {
        PTZActivity ptz = openBoxControl();
        // the PTZ screen's Meeting button opens the participants
        assertTrue(StubLogin.tapText(ptz.getWindow().getDecorView(), ptz.getString(R.string.gsdk_control_meeting_info_title_p4)));
        ParticipantListActivity activity = Robolectric.buildActivity(ParticipantListActivity.class,
                StubLogin.nextScreen(ptz)).setup().get();
        RecyclerView list = activity.findViewById(R.id.participant);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (Object item : adapter.getData()) {
            rows.add(item.getClass().getSimpleName() + ":" + ((ItemEntity) item).getTitle());
        }
        // Alice is on the box's screen; the others are listed as further attendees
        assertTrue(rows.toString(), rows.contains("ShowLayoutItem:Alice"));
        assertTrue(rows.toString(), rows.contains("OtherAttendeeItem:Bob"));
        assertTrue(rows.toString(), rows.contains("OtherAttendeeItem:Room 5"));

        // the page's sync button shows its word; a tap syncs the room's layout
        assertTrue(StubLogin.tapText(activity.getWindow().getDecorView(),
                activity.getString(R.string.gsdk_control_synchronize_to_everyone)));
        android.widget.Button sync = activity.findViewById(R.id.conf_synchronization);
        assertEquals(R.drawable.gsdk_control_synchronization, shadowOf(sync.getCompoundDrawables()[1]).getCreatedFromResId());
    }
}
