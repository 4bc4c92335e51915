package com.cydelix.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.comment.bean.CommentToolBean;
import com.cydelix.meeting.comment.bean.CommetColorType;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.tangmeeting.R;
import com.sellelor.common.widget.view.CircleColorButton;
import com.sellelor.common.widget.view.sharpview.SharpLinearLayout;
import com.sellelor.common.widget.view.sharpview.SharpView;
import com.sellelor.uc.activity.login.StubLogin;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IQSDesktopStream;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.QSStreamType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Comment on a desktop another participant shares, on a phone: the tool bar opens over it, tools are picked by their words and the bar folds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CommentToolBarTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        app = InMeeting.setUp();
    }

    @After
    public void tearDown() {
        InMeeting.leave();
        server.stop();
    }

    /** The participant shares their desktop and opens comment on it. */
    private static void shareWithComment(IMeetingGroup sharer) {
        IQSDesktopStream desktop = IQSStreamHelper.convert2IQSDesktopStream(
                sharer.GetMainMeeting().GetStreamService().GetStream(QSStreamType.desktop, 0));
        desktop.StartShare(1, 0, 0, "");
        desktop.OpenComment(null);
        InMeeting.idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures as the device decodes them
    public void theHostOpensTheCommentToolsOnASharedDesktopAndPicksTheEraserAndTheLaserPen() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "14142135", "Ann", String.valueOf(InMeeting.HOST));
        shareWithComment(InMeeting.joinOther("Carl"));
        // the pen shows once the pool has the share, which waits on the user list ordered off the main thread
        assertTrue(StubLogin.waitFor(() -> meeting.findViewById(R.id.shrink_layout).getVisibility() == View.VISIBLE));
        View pen = meeting.findViewById(R.id.shrink_layout);
        Rect penAt = new Rect();
        assertTrue(pen.getGlobalVisibleRect(penAt));

        // the collapsed comment button shows the pen and its word
        InMeeting.tapPicture(meeting, R.drawable.gnet_ic_fountain_pan_black);
        assertEquals(View.GONE, pen.getVisibility());
        View opened = meeting.findViewById(R.id.open_layout);
        assertEquals(View.VISIBLE, opened.getVisibility());

        // the opened tool bar, a row, stands where the pen was, its right edge on the pen's: every tool whole on the
        // screen with its word
        Rect barAt = new Rect();
        assertTrue(opened.getGlobalVisibleRect(barAt));
        assertEquals(penAt.top + " " + penAt.right, barAt.top + " " + barAt.right);
        View window = meeting.getWindow().getDecorView();
        int[] tools = {R.id.color_layout, R.id.comment_btn, R.id.eraser_layout, R.id.laser_layout, R.id.paint_layout, R.id.pattern_layout};
        int[] words = {R.string.gnet_comment_color, R.string.gnet_comment_collapse, R.string.gnet_comment_eraser,
                R.string.gnet_comment_laser, R.string.gnet_comment_pen, R.string.gnet_comment_shape};
        for (int i = 0; i < tools.length; i++) {
            View word = StubLogin.shownText(window, meeting.getString(words[i]));
            assertTrue(meeting.getString(words[i]), whole(opened.findViewById(tools[i])) && word != null && whole(word));
        }
        // the eraser is tapped by its word
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_eraser));
        ImageView eraser = meeting.findViewById(R.id.eraser_img);
        assertEquals(R.drawable.gnet_ic_commet_rubber_blue, shadowOf(eraser.getDrawable()).getCreatedFromResId());
        // the tool in use is drawn blue, the others black, as their pictures' names say
        assertTrue(blue(drawnColour(eraser)));
        for (int tool : new int[] {R.id.laser_img, R.id.paint_img, R.id.pattern_img}) {
            int drawn = drawnColour(meeting.findViewById(tool));
            assertTrue(Integer.toHexString(drawn), Color.red(drawn) < 0x20 && Color.green(drawn) < 0x20 && Color.blue(drawn) < 0x20);
        }
        // the tool is handed to the desktop's comment
        assertEquals("eraser", meeting.getMeetingControlViewModel().getCommentTool().getElementLogicalType());

        // the host, main speaker as the app makes them, has the laser pop-up; each button lies under its whole word
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_laser));
        for (int id : new int[] {R.id.arrowButton, R.id.laserButton}) {
            View button = window.findViewById(id);
            View word = ((ViewGroup) button.getParent()).getChildAt(1);
            assertTrue(whole(button) && button.getWidth() >= word.getWidth() && button.getHeight() >= word.getHeight());
        }
        touchText(meeting, meeting.getString(R.string.gnet_comment_laser_pen));
        assertEquals("laser-pen", meeting.getMeetingControlViewModel().getCommentTool().getElementLogicalType());

        // the meeting's bars hide while the tool bar is open; its Collapse folds it back to the pen where the bar stood
        // and brings them back; the pen opens the bar again in the same place
        View bar = meeting.findViewById(R.id.meeting_toolBar);
        assertFalse(StubLogin.drawnOnScreen(bar, bar));
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_collapse));
        assertEquals(View.GONE, opened.getVisibility());
        assertTrue(StubLogin.drawnOnScreen(bar, bar));
        Rect seen = new Rect();
        assertTrue(pen.getGlobalVisibleRect(seen));
        assertEquals(penAt, seen);
        InMeeting.tapPicture(meeting, R.drawable.gnet_ic_fountain_pan_black);
        assertTrue(opened.getGlobalVisibleRect(seen));
        assertEquals(barAt, seen);
    }

    @Test
    public void theHostPicksAColourTheSecondPenAndAShapeByTheirWords() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "14142135", "Ann", String.valueOf(InMeeting.HOST));
        shareWithComment(InMeeting.joinOther("Carl"));
        assertTrue(StubLogin.waitFor(() -> meeting.findViewById(R.id.shrink_layout).getVisibility() == View.VISIBLE));
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_open));
        WebView comment = meeting.findViewById(R.id.gnet_desktop_view_comment);

        // each colour of the picker, whole on the screen, shows the colour it hands on; Blue, not the first, is touched on its word
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_color));
        View picker = meeting.getWindow().getDecorView();
        int[] swatches = {R.id.color_black_btn, R.id.color_blue_btn, R.id.color_green_btn, R.id.color_purple_btn,
                R.id.color_red_btn, R.id.color_yellow_btn};
        String[] colours = {CommetColorType.BLACK, CommetColorType.BLUE, CommetColorType.GREEN, CommetColorType.PURPLE,
                CommetColorType.RED, CommetColorType.YELLOW};
        for (int i = 0; i < swatches.length; i++) {
            assertEquals(colours[i], Color.parseColor("#" + colours[i]), ((CircleColorButton) picker.findViewById(swatches[i])).getColor());
            assertTrue(colours[i], whole(picker.findViewById(swatches[i])));
        }
        touchText(meeting, meeting.getString(R.string.gnet_comment_color_blue));
        assertEquals(CommetColorType.BLUE, meeting.getMeetingControlViewModel().getCommentTool().getStrokeColor());
        assertTrue(shadowOf(comment).getLastEvaluatedJavascript().contains("changeColorStyle"));
        assertTrue(shadowOf(comment).getLastEvaluatedJavascript().contains("#" + CommetColorType.BLUE));
        assertEquals(Color.parseColor("#" + CommetColorType.BLUE), ((CircleColorButton) meeting.findViewById(R.id.color_img)).getColor());

        // the pen picker shows both pens; the second, the highlighter, is touched
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_pen));
        assertTrue(whole(picker.findViewById(R.id.fountain_pen)) && whole(picker.findViewById(R.id.mark_pen)));
        touchText(meeting, meeting.getString(R.string.gnet_comment_mark_pen));
        assertEquals("mark-pen", meeting.getMeetingControlViewModel().getCommentTool().getElementLogicalType());

        // a shape, the filled circle, drawn in the colour picked
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_shape));
        touchText(meeting, meeting.getString(R.string.gnet_comment_shape_circle_solid));
        CommentToolBean tool = meeting.getMeetingControlViewModel().getCommentTool();
        assertEquals("circle-solid", tool.getElementLogicalType());
        assertEquals(CommetColorType.BLUE, tool.getStrokeColor());
        assertTrue(shadowOf(comment).getLastEvaluatedJavascript().contains("#" + CommetColorType.BLUE));
    }

    /** The tool bar where the app opens it, near the bottom: the twelve shapes hang over it, each whole with its word. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyShapeShowsOverTheToolBarAndTheLastIsPicked() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "14142135", "Ann", String.valueOf(InMeeting.HOST));
        shareWithComment(InMeeting.joinOther("Carl"));
        assertTrue(StubLogin.waitFor(() -> meeting.findViewById(R.id.shrink_layout).getVisibility() == View.VISIBLE));
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_open));

        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_shape));
        assertTrue(blue(drawnColour(meeting.findViewById(R.id.pattern_img)))); // the Shape tool in use is drawn blue
        Rect anchor = new Rect();
        meeting.findViewById(R.id.pattern_layout).getGlobalVisibleRect(anchor);
        View window = meeting.getWindow().getDecorView();
        // the picker's arrow points down, at the tool it hangs over
        assertEquals(SharpView.ArrowDirection.BOTTOM,
                ((SharpLinearLayout) window.findViewById(R.id.paint_select_layout)).getRenderProxy().getArrowDirection());
        int[] shapes = {R.id.lineButton, R.id.singleArrowButton, R.id.doubleArrowButton, R.id.rectangleHollowButton,
                R.id.circleHollowButton, R.id.triangleHollowButton, R.id.rectangleOpacityButton, R.id.circleOpacityButton,
                R.id.triangleOpacityButton, R.id.rectangleSolidButton, R.id.circleSolidButton, R.id.triangleSolidButton};
        for (int id : shapes) {
            View shape = window.getRootView().findViewById(id);
            Rect seen = new Rect();
            assertTrue(whole(shape) && shape.getGlobalVisibleRect(seen) && seen.bottom <= anchor.top);
            // its word, on it, is laid out whole in the room it has
            TextView word = (TextView) ((ViewGroup) shape.getParent()).getChildAt(1);
            assertTrue(word.getText() + " cut", word.getLayout().getHeight() <= word.getHeight() - word.getTotalPaddingTop() - word.getTotalPaddingBottom()
                    && word.getLayout().getLineEnd(word.getLineCount() - 1) == word.length());
        }
        touchText(meeting, meeting.getString(R.string.gnet_comment_shape_triangle_solid));
        assertEquals("triangle-solid", meeting.getMeetingControlViewModel().getCommentTool().getElementLogicalType());
    }

    /** Whether the view is drawn whole on the phone's screen (1080x1920), nothing of it cut. */
    private static boolean whole(View view) {
        Rect seen = new Rect();
        return view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight()
                && seen.right <= 1080 && seen.bottom <= 1920;
    }

    /** The colour drawn at the middle of the view. */
    private static int drawnColour(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Whether the colour is a blue: blue by hue, neither grey nor dark. */
    private static boolean blue(int colour) {
        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        return hsv[0] >= 190 && hsv[0] <= 250 && hsv[1] > 0.5f && hsv[2] > 0.4f;
    }

    /** Touches a word that stands on a picker's button: the button under it takes the touch. */
    private static void touchText(InMeetingActivity meeting, String word) {
        assertTrue("nothing drawn shows '" + word + "' to touch", StubLogin.touchText(meeting.getWindow().getDecorView(), word));
        InMeeting.idle();
    }

    @Test
    public void aParticipantWhoMayNotDrawGetsNoCommentButton() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "17320508", "Bob");
        shareWithComment(InMeeting.joinOther("Carl"));
        assertEquals(View.GONE, meeting.findViewById(R.id.shrink_layout).getVisibility());
        assertEquals(View.GONE, meeting.findViewById(R.id.open_layout).getVisibility());
    }
}
