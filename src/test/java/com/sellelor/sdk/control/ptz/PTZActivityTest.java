package com.sellelor.sdk.control.ptz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CCameraCtrlCmdWrapper;
import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.positionMemory.PtzPositionActivity;
import com.sellelor.sdk.control.scan.InputBoxIDConnectActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The camera screens: turning the box's camera, and storing its position under a name. */
@RunWith(RobolectricTestRunner.class)
// a 1080x1920 phone's density: the screen sizes its wheel and zoom row in pixels, the rest of its layout in dp
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PTZActivityTest extends BoxControlTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words as wide as the device draws them
    public void turningTheCameraAndStoringItsPosition() throws Exception {
        InputBoxIDConnectActivity idScreen = openBoxIdScreen();
        connect(idScreen, "abc1234");
        // the wait dialog while the box is looked for, as its window lays it out: its message alone, drawn whole
        View wait = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView message = wait.findViewById(R.id.loading_message);
        assertEquals(idScreen.getString(R.string.gsdk_control_progress_prompt_findbox), StubLogin.texts(wait).trim());
        assertTrue(message.getPaint().measureText(message.getText().toString())
                <= message.getWidth() - message.getTotalPaddingLeft() - message.getTotalPaddingRight());
        assertTrue(message.getLayout().getHeight() <= message.getHeight());
        PTZActivity ptz = next(idScreen, PTZActivity.class);
        View root = ptz.getWindow().getDecorView();
        // the arrows, each whole with its word, turn the camera while held and stop on release
        assertTrue(StubLogin.tapPicture(root, R.drawable.gsdk_control_ptz_left)); // the first press shows the guide
        int[] arrows = {R.id.left_btn, R.id.up_btn, R.id.down_btn, R.id.right_btn};
        int[] words = {R.string.gsdk_control_ptz_left, R.string.gsdk_control_ptz_up, R.string.gsdk_control_ptz_down,
                R.string.gsdk_control_ptz_right};
        String[] turns = {CCameraCtrlCmdWrapper.getCmd_TurnRight(), CCameraCtrlCmdWrapper.getCmd_TurnTop(),
                CCameraCtrlCmdWrapper.getCmd_TurnBottom(), CCameraCtrlCmdWrapper.getCmd_TurnLeft()};
        for (int i = 0; i < 4; i++) {
            assertWhole(root, ptz.findViewById(arrows[i]));
            assertTrue(StubLogin.holdText(root, ptz.getString(words[i]), 200));
            List<String> held = List.of(turns[i], CCameraCtrlCmdWrapper.getCmd_Stop());
            assertTrue(box.cameraMoves.toString(), StubLogin.waitFor(() -> {
                List<String> moves = List.copyOf(box.cameraMoves); // the box's thread adds to it meanwhile
                return moves.size() >= 2 && held.equals(moves.subList(moves.size() - 2, moves.size()));
            }));
        }
        // self mute, in the top row with its word: muted, its picture (level 1) takes another colour than speaking (level 0);
        // the box's answer also brings the user's VoIP controls (the screen opened once the meeting's data had come)
        ImageView self = ptz.findViewById(R.id.selfMuteImg);
        int speaking = ((GradientDrawable) self.getDrawable().getCurrent()).getColor().getDefaultColor();
        assertTrue(StubLogin.tapText(root, ptz.getString(R.string.gsdk_control_self_mute)));
        await(() -> self.getDrawable().getLevel() == 1);
        assertEquals(1, self.getDrawable().getLevel());
        assertNotEquals(speaking, ((GradientDrawable) self.getDrawable().getCurrent()).getColor().getDefaultColor());
        // the audio button's word fits in the size the screen gives it
        TextView audio = ptz.findViewById(R.id.switch_voice);
        assertEquals(ptz.getString(R.string.gsdk_control_switch_phone), audio.getText().toString());
        assertTrue(StubLogin.drawnOnScreen(root, audio));
        assertTrue(audio.getLayout().getHeight() <= audio.getHeight() - audio.getTotalPaddingTop() - audio.getTotalPaddingBottom());
        // the speaker shows the box's volume; muted and back on, the box is at that volume again
        SeekBar volume = ptz.findViewById(R.id.micSeekBar);
        assertEquals(50, volume.getProgress());
        assertTrue(StubLogin.touchText(root, ptz.getString(R.string.gsdk_control_setting_speaker)));
        await(() -> box.volume == 0);
        assertEquals(0, box.volume);
        assertTrue(StubLogin.touchText(root, ptz.getString(R.string.gsdk_control_setting_speaker)));
        await(() -> box.volume == 50);
        assertEquals(50, box.volume);
        // the volume bar, whole, dragged to the right gives the box that volume
        assertWhole(root, volume);
        assertTrue(StubLogin.drag(root, volume, 0.9f));
        await(() -> box.volume == volume.getProgress());
        assertTrue(volume.getProgress() > 70);
        assertEquals(volume.getProgress(), box.volume);
        // the zoom row at the bottom: each button drawn whole, with its own picture and word; held, it zooms
        View zoomIn = ptz.findViewById(R.id.add_focus_btn);
        View zoomOut = ptz.findViewById(R.id.minus_focus_btn);
        assertWhole(root, zoomIn);
        assertWhole(root, zoomOut);
        assertNotEquals(((GradientDrawable) zoomIn.getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) zoomOut.getBackground()).getColor().getDefaultColor());
        // beside it "Try another camera.", drawn whole on its lines
        TextView another = ptz.findViewById(R.id.replace_the_camera);
        assertWhole(root, another);
        assertTrue(another.getLayout().getHeight() <= another.getHeight());
        Rect zoomRow = new Rect();
        Rect tip = new Rect();
        ptz.findViewById(R.id.zoom_row).getGlobalVisibleRect(zoomRow);
        another.getGlobalVisibleRect(tip);
        assertTrue(zoomRow + " " + tip, !Rect.intersects(zoomRow, tip));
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

    /** Android brings the control screen back in a new process, bound to no box: it asks to reopen the app, its one button saying its word only. */
    @Test
    public void theControlScreenBackWithoutItsBoxAsksToReopenTheApp() throws Exception {
        startSdk();
        com.sellelor.sdk.control.LoginInfoData.getInstance().clearCache(false); // a new process knows no box
        PTZActivity ptz = Robolectric.buildActivity(PTZActivity.class).setup().get();
        idle();
        View dialog = ((android.app.DialogFragment) ptz.getFragmentManager().findFragmentByTag("dialog")).getDialog()
                .getWindow().getDecorView();
        assertTrue(StubLogin.texts(dialog), StubLogin.tapText(dialog, "Got it"));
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
