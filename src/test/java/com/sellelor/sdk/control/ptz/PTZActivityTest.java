package com.sellelor.sdk.control.ptz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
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
import org.robolectric.shadows.ShadowAlertDialog;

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
        // the zoom row at the bottom: each button drawn whole, with its own picture and word; held, it zooms
        View zoomIn = ptz.findViewById(R.id.add_focus_btn);
        View zoomOut = ptz.findViewById(R.id.minus_focus_btn);
        assertWhole(root, zoomIn);
        assertWhole(root, zoomOut);
        assertNotEquals(((GradientDrawable) zoomIn.getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) zoomOut.getBackground()).getColor().getDefaultColor());
        int ratio = CCameraCtrlCmdWrapper.getM_CurrentZoomRatio();
        assertTrue(StubLogin.holdText(root, ptz.getString(R.string.gsdk_control_zoom_in), 300));
        int zoomed = CCameraCtrlCmdWrapper.getM_CurrentZoomRatio();
        assertTrue(zoomed > ratio);
        assertTrue(StubLogin.waitFor(() -> CCameraCtrlCmdWrapper.getCmd_ZoomTo(zoomed).equals(lastMove())));
        assertEquals(zoomed + "x", ((TextView) ptz.findViewById(R.id.txtRatio)).getText().toString());
        assertTrue(StubLogin.holdText(root, ptz.getString(R.string.gsdk_control_zoom_out), 250 * zoomed));
        assertTrue(StubLogin.waitFor(() -> CCameraCtrlCmdWrapper.getCmd_ZoomTo(1).equals(lastMove())));
        assertTrue(StubLogin.tapPicture(root, R.drawable.gsdk_control_zoom_out)); // at 1x it goes no further
        assertEquals(ptz.getString(R.string.gsdk_control_Volume_Minimum),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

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

    private String lastMove() {
        return box.cameraMoves.isEmpty() ? null : box.cameraMoves.get(box.cameraMoves.size() - 1);
    }

    /** The view is drawn whole: nothing of it cut off by its parents or the 1080x1920 screen. */
    private static void assertWhole(View root, View view) {
        assertTrue(StubLogin.drawnOnScreen(root, view));
        Rect seen = new Rect();
        assertTrue(view.getGlobalVisibleRect(seen) && seen.right <= 1080 && seen.bottom <= 1920);
        assertEquals(view.getWidth() + "x" + view.getHeight(), seen.width() + "x" + seen.height());
    }
}
