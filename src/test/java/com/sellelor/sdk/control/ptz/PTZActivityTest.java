package com.sellelor.sdk.control.ptz;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CCameraCtrlCmdWrapper;
import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.positionMemory.PtzPositionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera screens: turning the box's camera, and storing its position under a name. */
@RunWith(RobolectricTestRunner.class)
public class PTZActivityTest extends BoxControlTestBase {

    /** A finger's press and release on the control drawn with that picture (the arrows act on touch). */
    private static void press(View root, int picture) {
        View button = drawnPicture(root, picture);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void turningTheCameraAndStoringItsPosition() throws Exception {
        PTZActivity ptz = openBoxControl();
        View root = ptz.getWindow().getDecorView();
        press(root, R.drawable.gsdk_control_ptz_left); // the first press shows the guide
        press(root, R.drawable.gsdk_control_ptz_left);
        await(() -> box.cameraMoves.size() >= 2);
        assertEquals(CCameraCtrlCmdWrapper.getCmd_TurnRight(), box.cameraMoves.get(0));
        assertEquals(CCameraCtrlCmdWrapper.getCmd_Stop(), box.cameraMoves.get(1));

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
