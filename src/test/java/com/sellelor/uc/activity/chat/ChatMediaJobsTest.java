package com.sellelor.uc.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.activity.msgmgr.MeetingRecordActivity;
import com.sellelor.uc.base.common.SessionManager3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import external.touchgallery.GalleryWidget.GalleryViewPager;
import stubserver.StubServer;
import stubserver.routes.AccountRoutes;

/** The chat room's media: pictures, files, voice and video, carried by the file transport. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaJobsTest {
    private final StubServer[] server = new StubServer[1];
    private MainActivity main;
    private int bob;

    /** The device's media store, holding the pictures put on the device. */
    public static class MediaStoreRows extends ContentProvider {
        static final List<File> PICTURES = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (int i = 0; i < PICTURES.size(); i++) {
                File f = PICTURES.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "media_type": row[c] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                        case "_size": row[c] = f.length(); break;
                        case "_display_name": row[c] = f.getName(); break;
                        case "_data": row[c] = f.getPath(); break;
                        case "bucket_id": row[c] = 1; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        case "count(_id)": row[c] = PICTURES.size(); break;
                        default: row[c] = 0;
                    }
                }
                rows.addRow(row);
            }
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void signIn() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a memory card in
        main = Chats.signIn(server, "alice@example.com");
        bob = AccountRoutes.addAccount("bob@example.com", "Secret-456");
    }

    @After
    public void stopServer() {
        Chats.signOut(server);
    }

    /** A picture taken with the camera, in the device's media store. */
    private static File takePicture(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreRows.PICTURES.add(f);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY,
                Robolectric.setupContentProvider(MediaStoreRows.class));
        return f;
    }

    @Test
    public void aPictureChosenInTheAlbumIsSentAndOpensInTheViewer() throws Exception {
        takePicture("beach.png");
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        View screen = room.getWindow().getDecorView();
        assertTrue(StubLogin.tapPicture(screen, R.drawable.uc_chat_bar_add_normal)); // the media panel
        assertTrue(StubLogin.tapText(screen, room.getString(R.string.chatmedia_photo_label)));
        Intent pick = StubLogin.nextScreen(room);
        AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class, pick).setup().get();
        GridView pictures = albums.findViewById(R.id.albums_media_list);
        assertTrue(StubLogin.waitFor(() -> pictures.getAdapter().getCount() == 1));
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0); // the shot: no art of the app's
        assertTrue(StubLogin.tapText(albums.getWindow().getDecorView(), albums.getString(R.string.common_send_btn_title)));
        Intent back = StubLogin.nextScreen(albums);
        room.onNewIntent(back); // back in the chat room with the picture

        assertTrue(StubLogin.waitFor(() -> server[0].ucas().messagesFor(bob).size() == 1));
        ListView list = room.findViewById(R.id.chat_room_list_view);
        assertEquals(1, room.adapter.getCount());
        assertTrue("acked: no resend mark", StubLogin.waitFor(() -> room.adapter.getView(0, null, list)
                .findViewById(R.id.chat_resend_btn).getVisibility() == View.GONE));
        room.adapter.getView(0, null, list).findViewById(R.id.chat_msg_content_area).performClick();
        Intent view = StubLogin.nextScreen(room);
        assertEquals(ViewImageActivity.class.getName(), view.getComponent().getClassName());
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, view).setup().get();
        GalleryViewPager pager = viewer.findViewById(R.id.albums_gallery_view);
        assertTrue(StubLogin.waitFor(() -> pager.mCurrentView instanceof android.widget.ImageView
                && ((android.widget.ImageView) pager.mCurrentView).getDrawable() != null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button drawn as on a device
    public void withAPicturePickedTheAlbumsPreviewReadsOnItsButton() throws Exception {
        takePicture("beach.png");
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        assertTrue(StubLogin.tapPicture(room.getWindow().getDecorView(), R.drawable.uc_chat_bar_add_normal));
        assertTrue(StubLogin.tapText(room.getWindow().getDecorView(), room.getString(R.string.chatmedia_photo_label)));
        AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class, StubLogin.nextScreen(room)).setup().get();
        GridView pictures = albums.findViewById(R.id.albums_media_list);
        assertTrue(StubLogin.waitFor(() -> pictures.getAdapter().getCount() == 1));
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        TextView preview = albums.findViewById(R.id.common_preview_btn);
        Bitmap button = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.getBackground().setBounds(0, 0, button.getWidth(), button.getHeight());
        preview.getBackground().draw(new Canvas(button)); // the button without its word
        assertTrue(ColorUtils.calculateContrast(preview.getCurrentTextColor(), button.getPixel(button.getWidth() / 2, button.getHeight() / 2)) >= 4.5);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as on a device (the legacy mode makes one up for any id)
    public void aPictureFromBobWithoutAThumbnailShowsThePlaceholderPicture() throws Exception {
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        MediaContent picture = new MediaContent(); // no thumbnail: the chat shows a placeholder until it is fetched
        picture.setMedia_type(ChatMediaType.MediaTypeImage);
        picture.setMedia_filename("whiteboard.jpg");
        picture.setMedia_down_url(server[0].baseUrl() + "/fs/whiteboard.jpg");
        Chats.chatFrom(server[0], bob, SessionManager3.getInstance().getUserId(), ChatMessageType.NormalChat,
                ChatMessageId.MediaContent, picture, null);
        assertTrue(StubLogin.waitFor(() -> room.adapter.getCount() == 1));
        ImageView shown = room.adapter.getView(0, null, room.findViewById(R.id.chat_room_list_view))
                .findViewById(R.id.chat_msg_content_iv);
        assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void aGroupPictureNotSentShowsItsResendMark() throws Exception {
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        com.sellelor.uc.biz.msgmgr.Message msg = new com.sellelor.uc.biz.msgmgr.Message();
        msg.from = new com.sellelor.imlib.thrift.JID(SessionManager3.getInstance().getUserId(), 1, 0);
        msg.content = new MediaContent();
        msg.state = 0; // not acked, no longer sending
        ImageMsgHolder holder = new ImageMsgHolder();
        View row = holder.createView(room.getLayoutInflater(), msg, true);
        holder.setItemValue(room, msg, true);
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_resend_btn).getVisibility());
    }

    @Test
    public void aMeetingRecordShowsItsNameAsSentInItsRowAndScreen() throws Exception {
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        MediaContent record = new MediaContent();
        record.setMedia_type(ChatMediaType.MediaTypeMeetingRecord);
        record.setMedia_filename("Q1%2BQ2"); // "Q1+Q2", URL-encoded as it travels
        record.setMedia_down_url(server[0].baseUrl() + "/fs/q1q2.mp4");
        Chats.chatFrom(server[0], bob, SessionManager3.getInstance().getUserId(), ChatMessageType.NormalChat,
                ChatMessageId.MediaContent, record, null);
        assertTrue(StubLogin.waitFor(() -> room.adapter.getCount() == 1));
        assertTrue(Chats.drawn(room, room.findViewById(R.id.chat_room_list_view)));
        String name = room.getString(R.string.chatoption_summary_title, "Q1+Q2");
        assertTrue(Chats.shown(room).toString(), Chats.shown(room).contains(name)); // drawn again: still as sent
        assertTrue(StubLogin.longPressText(room.getWindow().getDecorView(), name)); // its menu is titled with the name
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(StubLogin.texts(menu.getWindow().getDecorView()).contains("Q1+Q2\n"));
        menu.dismiss();
        assertTrue(StubLogin.tapText(room.getWindow().getDecorView(), name));
        MeetingRecordActivity shown = Robolectric.buildActivity(MeetingRecordActivity.class, StubLogin.nextScreen(room))
                .setup().get();
        assertTrue(StubLogin.texts(shown.getWindow().getDecorView()).contains("Q1+Q2\n")); // the record screen's title
    }

    @Test
    public void aVoiceHeldOverASecondIsSentToBob() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        View screen = room.getWindow().getDecorView();
        assertTrue(StubLogin.tapPicture(screen, R.drawable.uc_chat_bar_voice_normal));
        // the hold-to-talk button shows; a tap on it is too short a recording: refused, nothing sent
        assertTrue(StubLogin.touchPicture(screen, R.drawable.round_white_bg_shape));
        assertEquals(room.getString(R.string.chat_voice_tooshort_msg), ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the panel takes the next press a second after the last
        View hold = room.recordPanel.findViewById(R.id.record_btn_bg_iv);
        assertTrue(StubLogin.drawnOnScreen(screen, hold));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        String path = ReflectionHelpers.getField(room.findViewById(R.id.chat_record_wave_view), "mFileName");
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[800]); // what the microphone took (the host's recorder writes nothing)
        }
        Thread.sleep(1200); // held over a second by the wall clock the panel reads
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1200, MotionEvent.ACTION_UP, 5, 5, 0));

        assertTrue(StubLogin.waitFor(() -> server[0].ucas().messagesFor(bob).size() == 1));
        ListView list = room.findViewById(R.id.chat_room_list_view);
        assertEquals(1, room.adapter.getCount());
        assertTrue("acked: no resend mark", StubLogin.waitFor(() -> room.adapter.getView(0, null, list)
                .findViewById(R.id.chat_resend_btn).getVisibility() == View.GONE));
    }

    @Test
    public void aVoiceNotSentOffLineIsSentWithItsResendMark() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null); // off line
        View screen = room.getWindow().getDecorView();
        assertTrue(StubLogin.tapPicture(screen, R.drawable.uc_chat_bar_voice_normal));
        View hold = room.recordPanel.findViewById(R.id.record_btn_bg_iv);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        String path = ReflectionHelpers.getField(room.findViewById(R.id.chat_record_wave_view), "mFileName");
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[800]);
        }
        Thread.sleep(1200);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1200, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(StubLogin.waitFor(() -> room.adapter.getCount() == 1));

        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(online); // back on line
        assertTrue("not sent: resend mark", StubLogin.waitFor(() -> StubLogin.tapPicture(screen, R.drawable.p10_chat_resend)));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(StubLogin.tapText(ask.getWindow().getDecorView(), room.getString(R.string.common_confirm_btn_title)));
        assertTrue(StubLogin.waitFor(() -> server[0].ucas().messagesFor(bob).size() == 1));
    }
}
