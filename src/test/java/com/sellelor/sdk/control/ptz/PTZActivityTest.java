package com.sellelor.sdk.control.ptz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CCameraCtrlCmdWrapper;
import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.positionMemory.PtzPositionActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera screens: turning the box's camera, and storing its position under a name. */
@RunWith(RobolectricTestRunner.class)
public class PTZActivityTest extends BoxControlTestBase {

    @Test
    public void turningTheCameraAndStoringItsPosition() throws Exception {
        PTZActivity ptz = openBoxControl();
        View root = ptz.getWindow().getDecorView();
        // the arrows act on touch: down turns, up stops
        assertTrue(StubLogin.tapPicture(root, R.drawable.gsdk_control_ptz_left)); // the first press shows the guide
        assertTrue(StubLogin.tapPicture(root, R.drawable.gsdk_control_ptz_left));
        await(() -> box.cameraMoves.size() >= 2);
        assertEquals(CCameraCtrlCmdWrapper.getCmd_TurnRight(), box.cameraMoves.get(0));
        assertEquals(CCameraCtrlCmdWrapper.getCmd_Stop(), box.cameraMoves.get(1));
        // the zoom row at the bottom takes the finger too
        assertTrue(StubLogin.tapText(root, "zoom in"));

        // nothing in the program opens the positions screen (PTZFragment.showPtzPositionPage has no caller)
        PtzPositionActivity positions = Robolectric.buildActivity(PtzPositionActivity.class).setup().get();
        ((EditText) positions.findViewById(R.id.etPositionName)).setText("Door");
        tap(positions, "Save");
        ListView list = positions.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("Door", box.positions.values().iterator().next());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Door", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
    }
}
