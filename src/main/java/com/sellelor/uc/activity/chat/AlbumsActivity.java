package com.sellelor.uc.activity.chat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.contact.ImageForAvatar;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.groupsend.ImageForGroupAdd;
import com.sellelor.uc.activity.groupsend.ImageForGroupSend;
import com.sellelor.uc.activity.settings.ImageForFeedBack;
import com.sellelor.uc.adapter.AlbumsAdapter;
import com.sellelor.uc.adapter.SelectBarAdapter;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.media.AlbumImageLoader;
import com.sellelor.uc.base.media.AlbumsMediaInfo;
import com.sellelor.uc.base.util.AnimationHelper;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.ExifUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.ImageLoader2;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.ThreadPoolUtil;
import com.sellelor.uc.base.util.TimerUtil2;
import com.sellelor.uc.base.widget.HorizontalListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AlbumsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener
{
    static final String TAG = "AlbumsActivity";
    /**
     * Content URI of the MediaStore Files table on the external volume; updateTitle and
     * MediaLoadTask both query it, so one query can see images and videos together.
     */
    private static final Uri filesUri = MediaStore.Files.getContentUri("external");
    /**
     * MIME type used by the video filters in MediaLoadTask and AlbumLoadTask, so videos of other
     * container types are left out of those queries.
     */
    private static String videoMimeType = "video/mp4";

    private List<AlbumsMediaInfo> albumList;
    private ChatRoomSession chatSession;
    private View bottomBar;
    private GridView mediaGridView;
    private ListView albumListView;
    private View albumFolderView, blankView;
    TextView titleView;
    private TextView selectTextView;
    private ImageView backView;
    private ImageButton settingButton;
    private Button previewButton, confirmButton;
    private HorizontalListView selectBar;
    SelectBarAdapter<MediaInfo> selectedAdapter;
    MediaGridAdapter mediaAdapter;
    AlbumsAdapter albumAdapter;
    private AlbumsMediaInfo selectedAlbum;

    Context context;
    /**
     * Album filter for the grid, read from the launch intent; -1 selects the whole-library query
     * in MediaLoadTask and the generic title in updateTitle, while any other value restricts the
     * query to that bucket.
     */
    int bucketId;
    /**
     * Upper bound on the selection size; handleLaunchIntent replaces it with the
     * "extra_media_count" extra, and toggleMediaSelection refuses further picks with a toast once
     * the bar holds this many.
     */
    int maxCount = 9;
    private int mediaType;
    boolean loadVideo = true;
    private boolean onlyLoadVideo, showNum, selectExif;
    /**
     * Decides the confirm button label, whether the bottom bar is shown, whether a tap confirms
     * immediately, and which branch confirmSelection takes.
     */
    ImageForWhat imageForWhat;
    /**
     * Target file for the camera; takePhoto assigns it before the permission request, and request
     * code 2 in onActivityResult only proceeds when this file exists.
     */
    String imagePath;
    /**
     * Stays null when the launch extra holds a value MediaSizeType.fromValue does not know, which
     * is why every read checks for null before comparing with COMPRESSED.
     */
    private MediaSizeType sizeType;
    /**
     * Tracks whether the album list panel is open; toggleAlbumFolder flips it only after it has
     * actually changed the panel's visibility.
     */
    private boolean folderShown = false;

    private AdapterView.OnItemClickListener folderItemListener = new AlbumsItemSelectListener(this);

    private AlbumImageLoader mediaLoader;

    /**
     * Pick modes exchanged as plain ints under the "picture_picken_action_name" extra, both in the
     * launch intent and in results coming back from the preview screen.
     */
    public enum PicturePickenAction
    {
        CHOOSE_IMG(0), TAKE_IMG(1), CHOOSE_IMG_AND_SEND(2), TAKE_IMG_AND_SEND(3), TAKE_VIDEO(4), CHOOSE_IMAGE_AND_VIDEO(5), DEFAULT(100);
        private final int value;

        private PicturePickenAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Maps an int back to its constant; any value outside the seven listed, for example 6,
         * yields null, so a caller storing the result must allow for null.
         */
        public static PicturePickenAction fromValue(int value) {
            switch (value) {
                case 0:
                    return PicturePickenAction.CHOOSE_IMG;
                case 1:
                    return PicturePickenAction.TAKE_IMG;
                case 2:
                    return PicturePickenAction.CHOOSE_IMG_AND_SEND;
                case 3:
                    return PicturePickenAction.TAKE_IMG_AND_SEND;
                case 4:
                    return PicturePickenAction.TAKE_VIDEO;
                case 5:
                    return PicturePickenAction.CHOOSE_IMAGE_AND_VIDEO;
                case 100:
                    return PicturePickenAction.DEFAULT;
            }
            return null;
        }
    }

    /**
     * COMPRESSED sends the chosen media through MediaCompressTask before returning; ORIGINAL, the
     * value for the default extra 0, returns raw file paths.
     */
    public enum MediaSizeType
    {
        ORIGINAL(0), /// 原始大小
        COMPRESSED(1); ///压缩大小

        private final int value;

        private MediaSizeType(int value) {
            this.value = value;
        }

        public static MediaSizeType fromValue(int value) {
            switch (value) {
                case 0:
                    return MediaSizeType.ORIGINAL;
                case 1:
                    return MediaSizeType.COMPRESSED;
            }
            return null;
        }
    }

    /**
     * Stays DEFAULT unless the launch intent carries a known action; CHOOSE_IMG and TAKE_IMG make
     * the back and complete buttons cancel the whole pick.
     */
    private PicturePickenAction pickAction = PicturePickenAction.DEFAULT;

    /**
     * Returns false and shows an alert dialog when external storage is not writable, so takePhoto
     * stops before choosing a temp file path.
     */
    private boolean checkSdcard() {
        boolean flag = DeviceInfoUtil.isExternalStorageWritable();
        if (!flag) {
            LogUtil.warn(TAG, "hasSdcard->sdcard not found");
            DialogUtil2.showAlertDialog(null, context.getString(R.string.common_sdcard_notfound_msg), context);
            return false;
        }
        return true;
    }

    /**
     * Routes the captured file to the avatar preview when the picker serves an avatar, otherwise
     * to the general image preview.
     */
    private void sendCapturedImage() {
        if ((imageForWhat instanceof ImageForAvatar)) {
            BitmapUtil.previewAvatar(this, imagePath);
        } else {
            BitmapUtil.previewImage(this, imagePath);
        }
    }

    /**
     * Copies the current selection into a CopyOnWriteArrayList before starting MediaCompressTask
     * on the shared executor, so the task works on its own snapshot while the user can still
     * change the bar; AlbumsResultCallback receives the outcome.
     */
    final void compressAndSendMedia() {
        Object[] objArray = selectedAdapter.getItems().toArray();
        CopyOnWriteArrayList list = new CopyOnWriteArrayList<>(objArray);
        new MediaCompressTask(context, 1, new AlbumsResultCallback(this), true).executeOnExecutor(ThreadPoolUtil.EXECUTOR, list);
    }

    /**
     * Produces the activity result for pick-only modes: COMPRESSED runs the compression task with
     * AlbumPickResultCallback, otherwise the selected paths are returned directly and the activity
     * finishes.
     */
    private void returnSelectedMedia() {
        if (sizeType != null && sizeType.equals(AlbumsActivity.MediaSizeType.COMPRESSED)) {
            Object[] objArray = selectedAdapter.getItems().toArray();
            CopyOnWriteArrayList list = new CopyOnWriteArrayList<>(objArray);
            new MediaCompressTask(context, 1, new AlbumPickResultCallback(this, this), true).executeOnExecutor(ThreadPoolUtil.EXECUTOR, list);
        } else {
            Intent intent = new Intent();
            int i = 0;
            List<MediaInfo> list = selectedAdapter.getItems();
            // With an empty selection the result is still RESULT_OK but carries no
            // "picture_picken_data" extra; confirmSelection never reaches here with an empty bar.
            if (list != null && list.size() > 0) {
                String[] strArray = new String[list.size()];
                Iterator<MediaInfo> iterator = list.iterator();
                MediaInfo mediaInfo;
                while (iterator.hasNext()) {
                    mediaInfo = iterator.next();
                    // Paths keep selection order, so the first picked item is element 0 of the
                    // returned array.
                    strArray[i++] = mediaInfo.path;
                }
                intent.putExtra("picture_picken_data", strArray);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Sets the title from the mode: the fixed video title with the album toggle hidden and the
     * title made unclickable when only videos load, the generic all-photos title for bucket -1,
     * otherwise the display name of that bucket.
     */
    private void updateTitle() {
        Cursor cursor;
        if (onlyLoadVideo) {
            titleView.setText(getText(R.string.chat_all_video_title));
            settingButton.setVisibility(View.GONE);
            titleView.setOnClickListener(null);
        } else {
            if (bucketId == -1) {
                titleView.setText(getText(R.string.chat_all_photo_title));
                return;
            }
            // Reads the bucket name from its newest file; "limit 1" is appended to the sort order
            // because the query call has no separate limit argument, so at most one row comes
            // back.
            cursor = getContentResolver().query(filesUri, new String[] {"bucket_display_name"}, "bucket_id=" + bucketId, null, "datetaken DESC limit 1");
            if (cursor != null && cursor.moveToFirst()) {
                String title = cursor.getString(0);
                titleView.setText(title);
                cursor.close();
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                // An empty or missing cursor leaves the title blank rather than keeping an older
                // name.
                titleView.setText("");
            }
        }
    }

    /**
     * Opens or closes the album list panel and rotates the settings arrow; opening also builds the
     * synthetic all-photos header entry from the first grid item.
     */
    final void toggleAlbumFolder() {
        if (folderShown) {
            albumFolderView.setVisibility(View.GONE);
            AnimationHelper.startAnimationFillAfter(context, settingButton, R.anim.share_iv_down);
        } else {
            AnimationHelper.startAnimationFillAfter(context, settingButton, R.anim.share_iv_up);
            // Both early returns below leave folderShown unchanged, so the next tap tries to open
            // the panel again.
            if (mediaAdapter == null) {
                return;
            }
            // Opening is refused only when the all-photos view (bucket -1) is empty; for a
            // specific bucket the panel opens even with no items, and then getItem(0) returns null
            // so no header is built.
            if (bucketId != -1 || mediaAdapter.getCount() > 0) {
                MediaInfo mediaInfo = mediaAdapter.getItem(0);
                if (selectedAlbum == null && (mediaInfo != null)) {
                    selectedAlbum = new AlbumsMediaInfo();
                    selectedAlbum.bucketName = context.getString(R.string.chat_all_photo_title);
                    selectedAlbum.bucketId = -1;
                    // The header count is the grid size minus one, e.g. 40 loaded items give a
                    // header count of 39.
                    selectedAlbum.count = mediaAdapter.getCount() - 1;
                    selectedAlbum.mediaType = mediaInfo.mediaType;
                    selectedAlbum.coverId = mediaInfo.id;
                    selectedAlbum.coverPath = mediaInfo.path;
                }
                if (albumAdapter != null) {
                    albumAdapter.setHeaderItem(selectedAlbum);
                }
                albumFolderView.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        }
        // Reached only after the panel was actually shown or hidden, keeping the flag in step with
        // the view.
        folderShown = !folderShown;
    }

    /**
     * Handles four request codes: 2 camera capture, 1 selection preview, 5 captured-image preview
     * and 3 feedback preview; branches that finish with their own result may return before the
     * superclass call at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode) {
            case 2: // camera capture
                if (resultCode == Activity.RESULT_OK) {
                    if (!TextUtils.isEmpty(imagePath) && FileUtil.fileExists(imagePath)) {
                        if (imageForWhat instanceof ImageForAvatar) {
                            Intent it = new Intent();
                            it.putExtra("extra_file_name", imagePath);
                            setResult(RESULT_OK, it);
                            finish();
                        } else {
                            sendCapturedImage();
                        }
                    }
                } else {
                    // A cancelled camera in TAKE_IMG mode cancels the whole pick, because that
                    // mode opens the camera straight from the launch intent and shows no grid to
                    // fall back to.
                    if (pickAction.equals(PicturePickenAction.TAKE_IMG)) {
                        cancelAndFinish();
                    }
                }
                break;

            case 1: // preview of the selected media
                // For group-send and group-add targets, preview result 111 confirms the current
                // selection as if the confirm button had been pressed.
                if (resultCode == 111 && (imageForWhat instanceof ImageForGroupSend || imageForWhat instanceof ImageForGroupAdd)) {
                    confirmSelection();
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }

                if (resultCode == Activity.RESULT_OK && (data != null)) {
                    int action = data.getIntExtra("picture_picken_action_name", -1);
                    // DEFAULT means the user returned from preview without finishing, so the
                    // selection bar is refilled from the session list the preview worked on, which
                    // the preview button stored under the same key.
                    if (action == PicturePickenAction.DEFAULT.value) {
                        List<MediaInfo> selectedList = new ArrayList<MediaInfo>();
                        selectedList = (List<MediaInfo>)SessionManager3.getInstance().get("extra_preview_selected_medialist");
                        selectedAdapter.setItems(selectedList);
                    } else {
                        // Any other action means the preview finished the pick; compression runs
                        // on the full list the preview sends back, and a missing list returns
                        // early without calling the superclass.
                        if (sizeType != null && sizeType.equals(AlbumsActivity.MediaSizeType.COMPRESSED)) {
                            ArrayList<MediaInfo> mediaList = (ArrayList<MediaInfo>)data.getSerializableExtra("extra_preview_all_medialist");
                            if (mediaList == null)
                                return;
                            CopyOnWriteArrayList list = new CopyOnWriteArrayList<>(mediaList);
                            new MediaCompressTask(context, 1,
                                    new AlbumsPickResultCallback(this), true).executeOnExecutor(ThreadPoolUtil.EXECUTOR, list);
                        } else {
                            String[] pathArray = data.getStringArrayExtra("picture_picken_data");
                            returnPaths(pathArray);
                        }
                    }
                }
                break;

            case 5: // preview of the captured image
                // Result code 1 from the captured-image preview means retake, which repeats
                // takePhoto with a fresh temp path.
                if (resultCode == 1) {
                    LogUtil.info(TAG, "onActviityResult->preview image: retake");
                    takePhoto();
                } else if (resultCode == Activity.RESULT_OK) {
                    MediaContent mediaContent = (MediaContent)data.getSerializableExtra("extra_media_content");
                    if (mediaContent != null) {
                        // Pick-only modes return the media's download URL as a single-element path
                        // array; other modes post AlbumsMediaRunnable to run 300 ms later.
                        if (pickAction.equals(PicturePickenAction.TAKE_IMG) || pickAction.equals(PicturePickenAction.CHOOSE_IMG)) {
                            String[] pickPaths = new String[] {mediaContent.getMedia_down_url()};
                            returnPaths(pickPaths);
                        } else {
                            TimerUtil2.postTask(new AlbumsMediaRunnable(this, mediaContent), 300);
                        }
                    } else {
                        // A missing media content ends pick-only modes as cancelled; other modes
                        // stay open and only log the error.
                        if (pickAction.equals(PicturePickenAction.TAKE_IMG) || pickAction.equals((PicturePickenAction.CHOOSE_IMG))) {
                            cancelAndFinish();
                        }
                        LogUtil.error(TAG, "onActivityResult->preview image: content is null");
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    LogUtil.info(TAG, "onActviityResult->preview image: canceled");
                }
                break;

            case 3: // preview opened for feedback
                // The feedback preview's result is copied into a new intent and returned
                // unchanged; a null result returns early and the activity stays open.
                if (data == null) {
                    return;
                }
                Intent it = new Intent(data);
                setResult(RESULT_OK, it);
                finish();
                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back and complete behave the same: cancel in CHOOSE_IMG and TAKE_IMG modes, otherwise
        // the normal back behaviour.
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            if (PicturePickenAction.CHOOSE_IMG.equals(pickAction) || PicturePickenAction.TAKE_IMG.equals(pickAction)) {
                cancelAndFinish();
            } else {
                onBackPressed();
            }

        } else if (id == R.id.common_complete_btn) {
            if (PicturePickenAction.CHOOSE_IMG.equals(pickAction) || PicturePickenAction.TAKE_IMG.equals(pickAction)) {
                cancelAndFinish();
            } else {
                onBackPressed();
            }

        } else if (id == R.id.common_preview_btn) {
            // Preview needs at least one selected item; an empty bar only shows a toast.
            if (selectedAdapter.size() <= 0) {
                Toast.makeText(context, getString(R.string.chat_albums_preview_null_msg), Toast.LENGTH_LONG).show();
            } else {
                // Passes the live selection list through the SessionManager3 singleton instead of
                // the intent; result code 1 with the DEFAULT action reads it back from the same
                // key.
                SessionManager3.getInstance().put("extra_preview_selected_medialist", selectedAdapter.getItems());
                Intent intent = new Intent(context, ChooseImagePreviewActivity.class);
                IntentUtil2.copyIntentSession(intent, getIntent());
                intent.putExtra("extra_preview_type", 1);
                intent.putExtra("picture_picken_action_name", pickAction.getValue());
                intent.putExtra("extra_image_for_what", imageForWhat);
                // Feedback targets use request code 3 so their result is forwarded as-is; all
                // others use 1 and go through the selection handling.
                if (imageForWhat instanceof ImageForFeedBack) {
                    startActivityForResult(intent, 3);
                } else {
                    startActivityForResult(intent, 1);
                }
            }

        } else if (id == R.id.common_select_confirm_btn) {
            confirmSelection();

        } else if (id == R.id.common_title_tv || id == R.id.blank_listView || id == R.id.show_setting_btn) {
            // The title, the blank area under the album list and the arrow button all toggle the
            // album panel, so tapping outside the list also closes it.
            toggleAlbumFolder();
        }
        // Reports the click to the analytics helper after handling, for every id including unknown
        // ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Switches the grid between 4 and 2 columns on rotation and redraws its cells in place, so a
     * rotation handled here keeps the loaded list and the selection.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int orientation = newConfig.orientation;
        updateGridColumns(orientation);
        mediaGridView.invalidateViews();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters: the loader must exist before initViews passes it to both adapters, and the
     * views must exist before initData touches buttons and adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.albums_media_list);
        mediaLoader = new AlbumImageLoader(this);
        initViews();
        // Loading media is left to initData, which is not called here directly.
        requestStoragePermission(savedInstanceState);
    }

    /**
     * Clears and drops all three adapters, then shuts down ImageLoader2; any later call that reads
     * mediaAdapter or selectedAdapter without a null check would fail after this.
     */
    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        if (mediaAdapter != null) {
            mediaAdapter.clear();
            mediaAdapter = null;
        }

        if (selectedAdapter != null) {
            selectedAdapter.release();
            selectedAdapter = null;
        }

        if (albumAdapter != null) {
            albumAdapter.clear();
            albumAdapter = null;
        }
        ImageLoader2.shutdown();
        super.onDestroy();
    }

    /**
     * A grid tap toggles the tapped item; for an avatar target the pick confirms right away, so a
     * single tap ends the activity.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox)view.findViewById(R.id.albums_media_box);
        View maskView = view.findViewById(R.id.albums_selected_mask);
        toggleMediaSelection(checkBox, maskView, position);
        if (imageForWhat instanceof ImageForAvatar)
            confirmSelection();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Saves the loaded grid list so initData can show it again without rerunning the MediaStore
     * query; the cast holds for lists built by MediaLoadTask, which uses an ArrayList.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ArrayList<MediaInfo> dataSet = (ArrayList<MediaInfo>)mediaAdapter.getList();
        if (dataSet != null) {
            outState.putSerializable("media_dataset", dataSet);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * During a fling, check updates are turned off in the grid and the album header is hidden to
     * cut per-frame work; touch scrolling turns both back on.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: // 滚动
                mediaAdapter.setCheckEnabled(false);
                if (albumAdapter != null) {
                    albumAdapter.setShowHeader(false);
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: // 停止滚动
                // On idle, each adapter is refreshed only if the fling had changed its flag, so
                // ordinary scrolling does not cause extra full redraws.
                if (!mediaAdapter.isCheckEnabled()) {
                    mediaAdapter.setCheckEnabled(true);
                    mediaAdapter.notifyDataSetChanged();
                }

                if (albumAdapter != null && !albumAdapter.isShowHeader()) {
                    albumAdapter.setShowHeader(true);
                    albumAdapter.notifyDataSetChanged();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 触摸滚动
                mediaAdapter.setCheckEnabled(true);
                if (albumAdapter != null) {
                    albumAdapter.setShowHeader(true);
                }
                break;

        }
    }

    /**
     * Refreshes the counter and both adapters each time the activity becomes visible, so selection
     * changes made while another screen was in front are drawn.
     */
    @Override
    protected void onStart() {
        updateSelectionUi();
        mediaAdapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
        super.onStart();
    }

    /**
     * Asks for external storage read and write permissions together; AlbumsPermissionCallback
     * receives the grant result along with the saved state.
     */
    private void requestStoragePermission(final Bundle savedInstanceState) {
        new RxPermissions(this).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new AlbumsPermissionCallback(this, savedInstanceState));
    }

    /**
     * Keeps the album list and pushes it into the album adapter when that adapter still exists,
     * which it does not after onDestroy.
     */
    private void showAlbums(List<AlbumsMediaInfo> dataSet)
    {
        albumList = dataSet;
        if (albumAdapter != null) {
            albumAdapter.setAlbums(albumList);
        }
    }

    /**
     * Landscape gets 4 columns and every other orientation 2.
     */
    private void updateGridColumns(int orientation)
    {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            mediaGridView.setNumColumns(4);
        else {
            mediaGridView.setNumColumns(2);
        }
    }

    // Package-level accessor for initData
    static void access$16300(AlbumsActivity activity, Bundle savedInstanceState) {
        // Static forwarder that lets code holding only an activity reference run initData with the
        // saved state.
        activity.initData(savedInstanceState);
    }

    /**
     * Reads the launch extras, configures buttons and the bottom bar for the target, then loads
     * media: a saved grid list is reused when present, while the album list is always queried
     * again.
     */
    void initData(Bundle savedInstanceState)
    {
        LogUtil.info(TAG, "initData");
        mediaType = getIntent().getIntExtra("extra_media_type", 1);
        bucketId = getIntent().getIntExtra("extra_albums_bucketid", -1);
        loadVideo = getIntent().getBooleanExtra("extra_albums_is_load_video", true);
        onlyLoadVideo = getIntent().getBooleanExtra("extra_albums_only_load_video", false);
        showNum = getIntent().getBooleanExtra("extra_albums_show_num", false);
        selectExif = getIntent().getBooleanExtra("extra_albums_select_exif", false);
        // Without the extra the picker behaves as a chat picker with a send button.
        if (getIntent().hasExtra("extra_image_for_what"))
            imageForWhat = (ImageForWhat)getIntent().getSerializableExtra("extra_image_for_what");
        else {
            imageForWhat = new ImageForChat();
        }
        // Avatar targets hide the bottom bar and turn off video loading, so only images can become
        // an avatar and a tap confirms at once.
        if (imageForWhat instanceof ImageForChat || imageForWhat instanceof ImageForGroupSend || imageForWhat instanceof ImageForGroupAdd) {
            confirmButton.setText(getString(R.string.common_send_btn_title));
        } else if (imageForWhat instanceof ImageForAvatar) {
            bottomBar.setVisibility(View.GONE);
            loadVideo = false;
        } else if (imageForWhat instanceof ImageForFeedBack) {
            confirmButton.setText(getString(R.string.common_confirm_btn_title));
        } else {
            confirmButton.setText(getString(R.string.chatoption_group_next_step));
        }
        if (getIntent().hasExtra("extra_chat_session")) {
            chatSession = (ChatRoomSession)getIntent().getSerializableExtra("extra_chat_session");
        }
        updateTitle();
        // mediaType is bound into the media_type filters of the queries; value 3 also hides the
        // bottom bar, and only value 1 shows check boxes in the grid.
        if (mediaType == 3) {
            bottomBar.setVisibility(View.GONE);
        }
        mediaAdapter.setShowCheckbox(mediaType == 1);
        // Restoring from the bundle skips MediaLoadTask and its waiting dialog.
        if (savedInstanceState != null && savedInstanceState.containsKey("media_dataset")) {
            showMediaList((List<MediaInfo>)savedInstanceState.get("media_dataset"));
        } else {
            // MediaLoadTask copies bucketId and mediaType into its query arguments when it is
            // constructed, so both must be set before this line; the empty Integer array keeps its
            // default image filter.
            new MediaLoadTask(loadVideo).executeOnExecutor(ThreadPoolUtil.EXECUTOR, new Integer[0]);
        }
        new AlbumLoadTask().executeOnExecutor(ThreadPoolUtil.EXECUTOR, new Void[0]);
    }

    /**
     * Replaces the grid's data and bucket and redraws; logs instead of failing when the adapter is
     * gone.
     */
    void showMediaList(List<MediaInfo> dataSet)
    {
        if (mediaAdapter != null) {
            mediaAdapter.setData(dataSet, bucketId);
        } else {
            LogUtil.error(TAG, "showDataSet->adapter is null");
        }
    }

    /**
     * Membership in the selection bar, used by the grid to draw check marks and by
     * toggleMediaSelection to decide between adding and removing.
     */
    public boolean isMediaSelected(MediaInfo mediaInfo) {
        return selectedAdapter.contains(mediaInfo);
    }

    /**
     * Adds the tapped item when unselected and below maxCount, otherwise removes it, then
     * refreshes the counter and redraws the grid so order numbers shift.
     */
    private void toggleMediaSelection(CheckBox checkBox, View maskView, int position) {
        MediaInfo mediaInfo = mediaAdapter.getItem(position);

        if (!isMediaSelected(mediaInfo))
        {
            // With maxCount 9 and nine items already picked, a tenth tap only shows the limit
            // toast and changes nothing.
            if (selectedAdapter.size() >= maxCount) {
                DialogUtil2.showToastWithContext(getString(R.string.chat_mediaselect_max_count_msg, maxCount), this.context, true);
            } else {
                // In EXIF mode only photos with both coordinates and a capture time can be picked;
                // ExifUtil reports a missing value as -1.
                if (selectExif) {
                    Double[] latAndLng = ExifUtil.getLocation(mediaInfo.path);
                    long dateTime = ExifUtil.getTakenTime(mediaInfo.path);
                    if (latAndLng[0] != -1 && latAndLng[1] != -1 && dateTime != -1) {
                        selectedAdapter.add(mediaInfo);
                        checkBox.setChecked(true);
                    } else {
                        DialogUtil2.showToastWithContext(getString(R.string.bbs_select_exif_image_tip), this.context, true);
                    }
                } else {
                    // A target that disallows multiple picks empties the bar first, so each new
                    // tap replaces the previous pick.
                    if (!imageForWhat.allowSelect) {
                        selectedAdapter.clear();
                    }
                    selectedAdapter.add(mediaInfo);
                    checkBox.setChecked(true);
                }
            }
        } else {
            // Removing shifts the order numbers of later picks down by one when the grid redraws.
            selectedAdapter.remove(mediaInfo);
            checkBox.setChecked(false);
        }

        updateSelectionUi();
        mediaAdapter.notifyDataSetChanged();
    }

    // Package-level accessor for handleLaunchIntent
    static boolean access$14800(AlbumsActivity activity, Intent intent) {
        // Static forwarder to handleLaunchIntent for code holding only an activity reference.
        return activity.handleLaunchIntent(intent);
    }

    /**
     * Reads pick action, limit and size type from the launch intent; returns true only when it has
     * started the camera for TAKE_IMG, so the caller can skip the grid.
     */
    boolean handleLaunchIntent(Intent intent) {
        int action = intent.getIntExtra("picture_picken_action_name", -1);
        maxCount = intent.getIntExtra("extra_media_count", 9);
        // A missing extra gives 0 and so ORIGINAL; an unknown number leaves sizeType null.
        sizeType = MediaSizeType.fromValue(intent.getIntExtra("extra_media_size_type", 0));
        if (action != -1) {
            // An action number fromValue does not know sets pickAction to null, which the next
            // check allows for.
            pickAction = PicturePickenAction.fromValue(action);
        }

        if (pickAction != null && pickAction.equals(PicturePickenAction.TAKE_IMG)) {
            takePhoto();
            return true;
        }
        return false;
    }

    /**
     * Returns the given paths under "picture_picken_data" with RESULT_OK and closes the picker.
     */
    private void returnPaths(String[] paths) {
        Intent intent = new Intent();
        intent.putExtra("picture_picken_data", paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Ends the pick with RESULT_CANCELED and no data.
     */
    private void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void confirmSelection() {
        // 当前选择为空，返回错误提示
        if (selectedAdapter.size() <= 0) {
            Toast.makeText(context, getString(R.string.chat_albums_selectedmedia_null_msg), Toast.LENGTH_LONG).show();
            return;
        }

        // Pick-only modes return media to the caller instead of sending it.
        if (PicturePickenAction.CHOOSE_IMG.equals(pickAction) || PicturePickenAction.TAKE_IMG.equals(pickAction)
                || PicturePickenAction.TAKE_VIDEO.equals(pickAction)) {
            returnSelectedMedia();
        } else {
            // Sending targets sum the byte sizes of all picked items; off Wi-Fi and above 1000000
            // bytes the user must confirm in a dialog whose listener decides whether to send.
            if (imageForWhat instanceof ImageForChat || imageForWhat instanceof ImageForGroupSend
                    || imageForWhat instanceof ImageForGroupAdd || imageForWhat instanceof ImageForFeedBack) {
                long mediaSize = 0;
                for (MediaInfo media : selectedAdapter.getItems()) {
                    // The total is a long, so combined sizes past Integer.MAX_VALUE do not wrap.
                    mediaSize += media.size;
                }
                LogUtil.info(TAG, "select media size: " + TextHelper.formatSize(mediaSize));
                // For example, three 500000-byte photos total 1500000 bytes, so on mobile data the
                // prompt appears, while on Wi-Fi compression starts at once.
                if (!NetworkUtil2.isWifiConnected(context) && (mediaSize > 1000000)) {
                    AlbumsDialogClickListener dialogListener = new AlbumsDialogClickListener(this);
                    DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title),
                            getString(R.string.chat_largemedia_send_prompt_msg, TextHelper.formatSize(mediaSize)), context, dialogListener, dialogListener, false);
                    return;
                } else {
                    compressAndSendMedia();
                }
            } else {
                // Other targets get the selection handed to their own launch method with no extra
                // data.
                imageForWhat.launch(context, null, selectedAdapter.getItems());
            }
        }
    }

    /**
     * Finds the views, wires this activity as click, item-click and scroll listener, and creates
     * the three adapters; initData later reads confirmButton, bottomBar and mediaAdapter set here.
     */
    private void initViews() {
        bottomBar = findViewById(R.id.common_bottom_bar);
        mediaGridView = (GridView)findViewById(R.id.albums_media_list);
        albumListView = (ListView)findViewById(R.id.album_listView);
        albumFolderView = findViewById(R.id.albums_folder_view);
        titleView = (TextView)findViewById(R.id.common_title_tv);
        titleView.setOnClickListener((this));
        selectTextView = (TextView)findViewById(R.id.common_select_tv);
        backView = (ImageView)findViewById(R.id.common_back_btn);
        selectBar = (HorizontalListView)findViewById(R.id.common_select_bar);
        confirmButton = (Button)findViewById(R.id.common_select_confirm_btn);
        previewButton = (Button)findViewById(R.id.common_preview_btn);

        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener((this));
        confirmButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);

        settingButton = (ImageButton)findViewById(R.id.show_setting_btn);
        settingButton.setOnClickListener(this);

        blankView = findViewById(R.id.blank_listView);
        blankView.setOnClickListener(this);

        // The grid adapter starts with no list; showMediaList fills it after loading.
        mediaAdapter = new MediaGridAdapter(context, R.layout.albums_media_item, this.mediaLoader);
        // The selection bar owns the picked MediaInfo list; every other part of this class reads
        // selection state through it.
        selectedAdapter = new SelectBarAdapter<>(context, new ArrayList<MediaInfo>(), new AlbumItemBinder(this));
        selectBar.setOnItemClickListener(new AlbumsItemClickListener(this));
        mediaGridView.setAdapter(mediaAdapter);
        mediaGridView.setOnItemClickListener(this);
        mediaGridView.setOnScrollListener(this);

        // albumList is still null at this point; showAlbums supplies the real list when
        // AlbumLoadTask finishes.
        albumAdapter = new AlbumsAdapter(context, albumList, this.mediaLoader);
        albumListView.setAdapter(albumAdapter);
        albumListView.setOnItemClickListener(folderItemListener);
        albumListView.setOnScrollListener(this);
    }

    /**
     * Wraps one sent media item in a list and opens the chat action with the current chat session,
     * clearing activities above the chat, then closes the picker.
     */
    public void forwardMediaContent(MediaContent mediaContent)
    {
        ArrayList<MediaContent> mediaList = new ArrayList<MediaContent>();
        mediaList.add(mediaContent);

        Intent intent = new Intent(Constants2.actionChat);
        intent.putExtra("extra_media_content_list", mediaList);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentUtil2.setIntentSession(intent, chatSession, 1);
        startActivity(intent);
        finish();
    }
    public void takePhoto() {
        LogUtil.info(TAG, "shootImage");
        if (!checkSdcard()) {
            return;
        }
        //拍照跳转
        imagePath = AppDirectories.getTempDir() + DigestUtil.generateUuid() + ".jpg";
        // The temp path is chosen before the camera permission request, so
        // AlbumsCameraPermissionConsumer and the later result handling both see the same file
        // name.
        RxPermissions permissions = new RxPermissions((Activity)context);
        permissions.request(new String[] {"android.permission.CAMERA"}).subscribe(new AlbumsCameraPermissionConsumer(this));
    }

    /**
     * Shows the picked count and switches preview and confirm colours between active and grey,
     * matching whether either button can do anything.
     */
    public void updateSelectionUi() {
        int selectedCount = selectedAdapter.size();
        if (selectedCount > 0) {
            selectTextView.setText(getString(R.string.chat_photo_select_msg, selectedCount));
            previewButton.setTextColor(getResources().getColor(R.color.base_text_color_grey));
            confirmButton.setTextColor(getResources().getColor(R.color.mg_text_yellow_color));
        } else {
            selectTextView.setText("");
            previewButton.setTextColor(getResources().getColor(R.color.mg_text_grey_color));
            confirmButton.setTextColor(getResources().getColor(R.color.mg_text_grey_color));
        }
    }

    /**
     * Returns the item's position in the selection order, or -1 when it is not selected; getView
     * adds one to show numbers starting at 1.
     */
    private int indexOfMedia(MediaInfo mediaInfo) {
        List<MediaInfo> mediaList = selectedAdapter.getItems();
        return mediaList.indexOf(mediaInfo);
    }

    /**
     * Builds the album list in the background: one entry per image bucket plus optional video
     * entries, sorted, then handed to showAlbums.
     */
    class AlbumLoadTask extends AsyncTask<Void, Object, ReturnMessage> {
        private final Uri albumUri = MediaStore.Files.getContentUri("external");
        /**
         * The last column is an aggregate, so each row returned by the grouped query describes a
         * whole bucket and its item count.
         */
        private final String[] albumColumns = new String[] {
                "bucket_id", "media_type", "bucket_display_name", "_data", "_id", "count(_id)"
            };

        // Closes the WHERE clause early to group rows by bucket
        private String albumSelection = String.format("%s = ?", "media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) + ") GROUP BY (" + 1;
        /**
         * Orders buckets by their newest capture time, so the album with the latest photo comes
         * first.
         */
        private final String albumSortOrder = "MAX(datetaken) DESC";

        @Override
        protected ReturnMessage doInBackground(Void... params)
        {
            ReturnMessage rm = new ReturnMessage();
            // A null context ends with error code -1 and no album list.
            if (context == null) {
                rm.errorCode = -1;
                return rm;
            }

            List<AlbumsMediaInfo> albums = new ArrayList<AlbumsMediaInfo>();
            // The single "?" is bound to mediaType, and the selection expands to "media_type = ?)
            // GROUP BY (1", so rows are grouped by the first projected column, bucket_id.
            Cursor cursor = context.getContentResolver().query(albumUri, albumColumns, albumSelection,
                new String[] {String.valueOf(mediaType)}, albumSortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    AlbumsMediaInfo album = new AlbumsMediaInfo();
                    album.bucketId = cursor.getInt(0);
                    album.mediaType = cursor.getInt(1);
                    album.bucketName = cursor.getString(2);
                    album.coverPath = cursor.getString(3);
                    album.coverId = cursor.getInt(4);
                    album.count = cursor.getInt(5);
                    // Buckets reporting zero items are skipped.
                    if (album.count > 0) {
                        albums.add(album);
                    }
                } while (cursor.moveToNext());
                rm.errorCode = 0;
            } else {
                // An empty image query still continues to add video albums and sort; only the
                // error code differs.
                rm.errorCode = 158;
                LogUtil.error(TAG, "cursor is null or move to first fail, cursor = %s", cursor);
            }

            if (cursor != null) {
                cursor.close();
            }

            // Video albums are appended only when video loading is on, which avatar targets turn
            // off.
            if (loadVideo) {
                List<AlbumsMediaInfo> videoAlbums = queryVideoAlbums();
                albums.addAll(videoAlbums);
            }

            // Images and videos are merged into one list before sorting, so video entries are not
            // kept at the end.
            Collections.sort(albums, new AlbumsSortComparator(this));

            rm.body = albums;
            return rm;
        }

        /**
         * Queries mp4 videos for album entries, each with a fixed video title and the MediaStore
         * video media type.
         */
        private List<AlbumsMediaInfo> queryVideoAlbums() {
            String[] columns = {"bucket_id", "_data", "_id", "count(_id)"};
            String selection = String.format("%s = ?", "mime_type");

            // No grouping clause is added, so the count(_id) aggregate folds all matching rows
            // into a single summary row.
            Cursor videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, selection,
                new String[]{videoMimeType}, null);

            List<AlbumsMediaInfo> videoAlbums = new ArrayList<AlbumsMediaInfo>();
            if (videoCursor != null && videoCursor.moveToFirst()) {
                do {
                    AlbumsMediaInfo album = new AlbumsMediaInfo();
                    // The stored bucket id is the queried value plus one, e.g. a row with bucket
                    // 500 becomes album 501.
                    album.bucketId = videoCursor.getInt(0) + 1;
                    album.coverPath = videoCursor.getString(1);
                    album.coverId = videoCursor.getInt(2);
                    album.count = videoCursor.getInt(3);
                    album.bucketName = getString(R.string.chat_mediaview_video_title);
                    album.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                    if (album.count > 0){
                        videoAlbums.add(album);
                    }
                } while (videoCursor.moveToNext());

            }

            if (videoCursor != null) {
                videoCursor.close();
            }
            return videoAlbums;
        }

        /**
         * Delivers the list on the UI thread when the message reports success; otherwise only logs
         * the error code.
         */
        @Override
        protected void onPostExecute(ReturnMessage rm) {
            if (rm.isSuccess()) {
                List<AlbumsMediaInfo> dataSet = (List<AlbumsMediaInfo>)rm.body;
                showAlbums(dataSet);
            } else {
                LogUtil.error(TAG, "dataloadTask->onPostExecute->error resultCode = %d", rm.errorCode);
            }
        }
    }

    /**
     * Grid adapter that keeps its own list instead of ArrayAdapter's storage, so getCount, getItem
     * and getPosition all read mediaList and return empty values before data arrives.
     */
    class MediaGridAdapter extends ArrayAdapter<MediaInfo> {
        final AlbumsActivity activity = AlbumsActivity.this;
        private List<MediaInfo> mediaList;
        private boolean showCheckbox;
        private boolean checkEnabled = true;
        /**
         * Set by setData to the album the current list came from.
         */
        private int bucketId = -100;
        private int itemLayout;
        private Context context;
        private AlbumImageLoader mediaLoader;

        /**
         * Check-change listener created with this adapter.
         */
        private CompoundButton.OnCheckedChangeListener checkListener = new AlbumCheckChangeListener(this);

        /**
         * Passes resource id 0 to ArrayAdapter because getView inflates itemLayout itself.
         */
        public MediaGridAdapter(Context context, int layoutId, AlbumImageLoader mediaLoader) {
            super(context, 0);
            this.context = context;
            this.itemLayout = layoutId;
            this.showCheckbox = true;
            this.mediaLoader = mediaLoader;
        }

        /**
         * Flag switched by onScrollStateChanged: off during a fling, on when touch scrolling or
         * idle.
         */
        public void setCheckEnabled(boolean enabled) {
            this.checkEnabled = enabled;
        }

        public boolean isCheckEnabled() {
            return checkEnabled;
        }

        /**
         * Drops the list and its references before ArrayAdapter's own clear, so getCount returns 0
         * afterwards.
         */
        @Override
        public void clear() {
            if (mediaList != null) {
                this.releaseResources();
                mediaList.clear();
                mediaList = null;
            }
            super.clear();
        }

        private void releaseResources() {
        }

        /**
         * Zero while no list is set, including after clear.
         */
        @Override
        public int getCount() {
            return (mediaList != null) ? mediaList.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses cell views through a ViewHolder, shows the video panel with duration and size for
         * videos only, picks the cached thumbnail or starts an async load, and draws selection
         * state from the shared selection bar.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            MediaInfo mediaInfo = getItem(position);

            // Inflating with a null parent skips the parent's layout params; recycled cells take
            // their holder from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(itemLayout, null);
                holder = new ViewHolder();
                holder.thumbView = (ImageView)convertView.findViewById(R.id.albums_media_thumb);
                holder.infoPanel = (RelativeLayout)convertView.findViewById(R.id.video_info_panel_layout);
                holder.durationView = (TextView)convertView.findViewById(R.id.video_time_duration_tv);
                holder.sizeView = (TextView)convertView.findViewById(R.id.video_size_tv);

                holder.checkBox = (CheckBox)convertView.findViewById(R.id.albums_media_box);
                holder.maskView = convertView.findViewById(R.id.albums_selected_mask);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            // One computed visibility controls both the video info panel and the size label.
            int isVideo = (mediaInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) ? View.VISIBLE : View.GONE;

            holder.infoPanel.setVisibility(isVideo);
            holder.sizeView.setVisibility(isVideo);

            if (mediaInfo.path != null) {
                if (mediaInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    holder.durationView.setText(DateTimeUtil.formatDurationText(mediaInfo.duration, false));
                    holder.sizeView.setText(TextHelper.formatSizeWithPrecision(mediaInfo.size, 2));
                }

                String imgPath = mediaInfo.path;
                if (imgPath != null) {
                    // A cached bitmap is shown at once; otherwise the placeholder is set first so
                    // a recycled cell never shows another item's image while loading runs.
                    Bitmap b = ImageLoader2.getBitmap(imgPath);
                    if (b != null) {
                        holder.thumbView.setImageBitmap(b);
                        holder.thumbView.setTag(mediaInfo.path);
                    } else {
                        holder.thumbView.setImageResource(R.drawable.albums_default_icon);
                        ImageLoader2.loadRemoteImage(AlbumsActivity.this, imgPath, holder.thumbView, R.drawable.albums_default_icon);
                    }
                }
            } else {
                holder.thumbView.setImageResource(R.drawable.albums_default_icon);
            }

            // Check box and mask appear only for selected items, and only when check boxes are
            // enabled for this media type.
            if (showCheckbox) {
                if (isMediaSelected(mediaInfo)) {
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.maskView.setVisibility(View.VISIBLE);
                    if (showNum) {
                        holder.checkBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_with_num_checkbox));
                        holder.checkBox.setTextSize(14);
                        holder.checkBox.setTextColor(getResources().getColor(R.color.white));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                            holder.checkBox.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        // The number is the 1-based pick order, e.g. the third item picked shows
                        // "3".
                        holder.checkBox.setText("" + (indexOfMedia(mediaInfo) + 1));
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.maskView.setVisibility(View.GONE);
                }
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.maskView.setVisibility(View.GONE);
            }

            return convertView;
        }

        @Override
        public int getPosition(MediaInfo item) {
            return mediaList != null ? mediaList.indexOf(item) : -1;
        }

        public void setShowCheckbox(boolean showCheckbox) {
            this.showCheckbox = showCheckbox;
        }

        /**
         * Returns null for out-of-range positions, including position 0 of an empty grid, which
         * toggleAlbumFolder relies on.
         */
        @Override
        public MediaInfo getItem(int position) {
            if (position < 0 || position >= getCount()) {
                return null;
            }
            return mediaList.get(position);
        }

        class ViewHolder {
            private ImageView thumbView;
            private TextView durationView, sizeView;
            private RelativeLayout infoPanel;
            private CheckBox checkBox;
            private View maskView;
        }

        /**
         * Replaces the list reference without copying and redraws at once.
         */
        public void setData(List<MediaInfo> dataSet, int bucketid) {
            mediaList = dataSet;
            this.bucketId = bucketid;
            notifyDataSetChanged();
        }

        /**
         * Returns the adapter's own list, or null before loading or after clear.
         */
        public List<MediaInfo> getList() {
            return mediaList;
        }
    }

    /**
     * Loads the grid list from the MediaStore Files table in the background behind a waiting
     * dialog, checking each row before it is shown.
     */
    class MediaLoadTask extends AsyncTask<Integer, Void, ReturnMessage>
    {
        private Dialog waitDialog;
        private final String[] projection = new String[] {
                "_id", "media_type", "_size", "_display_name", "duration", "_data"};

        private String selection =
            String.format("%s = ? and %s = ?", "media_type", "bucket_id");
        /**
         * These arguments use bucketId and mediaType as they were when the task was constructed;
         * the branches in doInBackground may replace them.
         */
        private String[] selectionArgs = { String.valueOf(mediaType), String.valueOf(bucketId) };
        /**
         * "limit 1000" rides on the sort order, so at most the 1000 newest files are read.
         */
        private String sortOrder = "datetaken DESC limit 1000";

        private boolean includeVideo;
        /**
         * Starts as the image type; only a passed parameter or video-only mode changes it.
         */
        private int mediaTypeFilter = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;

        public MediaLoadTask(boolean isLoadVideo) {
            this.includeVideo = isLoadVideo;
        }

        @Override
        protected ReturnMessage doInBackground(Integer... params)
        {
            LogUtil.info(TAG, "dataLoadTask->background");
            // initData passes an empty array, so this keeps the default.
            if (params != null && params.length != 0)
                mediaTypeFilter = params[0];

            // Video-only mode forces the video filter whatever was passed.
            if (onlyLoadVideo)
                mediaTypeFilter = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

            ReturnMessage rm = new ReturnMessage();
            if (context == null) {
                rm.errorCode = -1;
                return rm;
            }

            // The video filter drops the bucket condition and matches every mp4 video in the
            // library.
            if (mediaTypeFilter == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                selection = String.format("%s = ? and %s = ?", "media_type", "mime_type");
                selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), videoMimeType};
            }

            // The all-photos view replaces any earlier filter; with video included SQL gives AND
            // priority over OR, so the selection reads as (video AND mp4) OR image.
            if (bucketId == -1 && !onlyLoadVideo) {
                if (includeVideo) {
                    selection = String.format("%s = ? and %s = ? or %s = ?", "media_type", "mime_type", "media_type");
                    selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), videoMimeType,
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
                } else {
                    selection = String.format("%s = ?", "media_type");
                    selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
                }

            }
            Cursor cursor = null;
            try {
                // The query runs inside try so provider errors turn into error code 159 instead of
                // ending the task with an exception.
                cursor = context.getContentResolver().query(filesUri, projection, selection, selectionArgs, sortOrder);
                List<MediaInfo> mediaData = new ArrayList<MediaInfo>();

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        final MediaInfo mediaInfo = new MediaInfo();
                        mediaInfo.id = cursor.getInt(0);
                        mediaInfo.mediaType = cursor.getInt(1);
                        mediaInfo.type = mediaInfo.mediaType;
                        // The size column is read as long and narrowed to int for MediaInfo.
                        mediaInfo.size = (int)cursor.getLong(2);
                        mediaInfo.displayName = cursor.getString(3);
                        // Duration is converted from milliseconds to whole seconds, so a 4500 ms
                        // clip becomes 4.
                        mediaInfo.duration = cursor.getInt(4) / 1000;
                        mediaInfo.path = cursor.getString(5);

                        // Videos need a positive size and duration; an 800 ms clip becomes 0
                        // seconds and is skipped.
                        if (mediaInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                            if (mediaInfo.size <= 0L || mediaInfo.duration <= 0) {
                                // skip empty videos
                            } else {
                                mediaData.add(mediaInfo);
                            }
                        } else {
                            // Images are checked on disk so rows whose file no longer exists are
                            // left out.
                            File tmpFile = new File(mediaInfo.path);
                            if (tmpFile.exists()) {
                                mediaData.add(mediaInfo);
                            } else {
                                LogUtil.info(TAG, "media not exist: " + mediaInfo.path);
                            }
                        }

                    } while (cursor.moveToNext());
                    // Closed here on success; the finally block checks isClosed so the cursor is
                    // not closed twice.
                    cursor.close();

                    rm.errorCode = 0;
                    rm.body = mediaData;
                    LogUtil.info(TAG, "query media count: " + mediaData.size());
                } else {
                    // An empty result and a null cursor share error code 158, which onPostExecute
                    // reports as an empty album.
                    rm.errorCode = 158;
                    LogUtil.warn(TAG, "cursor is null or move to first fail, cursor = %s", cursor);
                }
            } catch (Exception ex) {
                rm.errorCode = 159;
                LogUtil.error(TAG, "contentResolver exception: " + ex);
            } finally {
                // Runs on every path, including exceptions, so the cursor never stays open.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            return rm;
        }

        /**
         * Dismisses the waiting dialog, then shows the list; a successful but empty list still
         * replaces the grid after a toast.
         */
        @Override
        protected void onPostExecute(ReturnMessage rm) {
            LogUtil.info(TAG, "dataloadTask->onPostExecute");
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
            if (rm.isSuccess()) {
                List<MediaInfo> mediaList = (List<MediaInfo>)rm.body;
                if (mediaList.size() == 0) {
                    DialogUtil2.showToastWithContext(getString(R.string.chat_albums_invalid_picture), context, true);
                }
                showMediaList(mediaList);
            } else {
                LogUtil.error(TAG, "dataloadTask->onPostExecute->error resultCode = %d", rm.errorCode);
                DialogUtil2.showToastWithContext(getString(R.string.chat_albums_empty_msg), context, true);
            }

            super.onPostExecute(rm);
        }

        /**
         * Runs on the UI thread before the query, so the dialog is visible while doInBackground
         * works.
         */
        @Override
        protected void onPreExecute() {
            this.waitDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context, null);
        }

        /**
         * Cancellation skips onPostExecute, so the dialog is dismissed here as well.
         */
        @Override
        protected void onCancelled(ReturnMessage result) {
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
            super.onCancelled();
        }
    }
}
