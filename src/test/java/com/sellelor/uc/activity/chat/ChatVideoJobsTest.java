package com.sellelor.uc.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;

/** A video message: shot from the chat room, previewed, sent over the file transport and played. */
@RunWith(RobolectricTestRunner.class)
public class ChatVideoJobsTest {
    private final StubServer[] server = new StubServer[1];
    private MainActivity main;
    private int bob;

    @Before
    public void signIn() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main = Chats.signIn(server, "alice@example.com");
        bob = AccountRoutes.addAccount("bob@example.com", "Secret-456");
        // a device with a camera the user lets the app record with
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    @After
    public void stopServer() {
        Chats.signOut(server);
    }

    /** The clip the camera recorded: a file with one frame. */
    private static File recordClip() throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff33cc66);
        ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, frame); // the frame a thumbnail is read from
        return f;
    }

    @Test
    public void aShotVideoIsSentAndPlays() throws Exception {
        File clip = recordClip();
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        View screen = room.getWindow().getDecorView();
        assertTrue(StubLogin.tapPicture(screen, R.drawable.uc_chat_bar_add_normal)); // the media panel
        assertTrue(StubLogin.tapText(screen, room.getString(R.string.chatmedia_shoot_label)));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(StubLogin.tapText(menu.getWindow().getDecorView(), room.getString(R.string.chatmedia_video_capture_label)));
        Intent capture = StubLogin.nextScreen(room);
        assertEquals(VideoCaptureActivity.class.getName(), capture.getComponent().getClassName());

        // the capture screen hands the clip to its preview, whose result goes back to the room
        Intent show = new Intent(room, VideoPreviewActivity.class).putExtra("extra_video_preview_type", 2)
                .putExtra("extra_file_path", clip.getPath());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, show).setup().get();
        assertTrue(StubLogin.tapText(preview.getWindow().getDecorView(), "Send"));
        assertTrue(StubLogin.waitFor(preview::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(room).receiveResult(capture, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        assertTrue(StubLogin.waitFor(() -> server[0].ucas().messagesFor(bob).size() == 1));
        ListView list = room.findViewById(R.id.chat_room_list_view);
        assertEquals(1, room.adapter.getCount());
        assertTrue(Chats.drawn(room, list));
        assertTrue(StubLogin.waitFor(() -> StubLogin.tapPicture(room.getWindow().getDecorView(),
                R.drawable.icon_video_play_btn))); // the row's play mark
        Intent play = StubLogin.nextScreen(room);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertTrue(StubLogin.waitFor(() -> player.localPath != null && new File(player.localPath).length() == 2048));
    }
}
