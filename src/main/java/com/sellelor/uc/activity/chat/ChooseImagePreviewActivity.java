/*
 * Full-screen preview of picked images or videos, with a checkbox for selecting items and a
 * confirm button whose label shows the selection count. onCreate reads the entry action, preview
 * mode and purpose from the Intent, builds the selection from a single file path or from a list
 * shared through SessionManager3, and builds the pager list from that store or from the selection.
 * Confirm returns paths to the caller, finishes with code 111 for group sending, or compresses the
 * selection and opens the chat. Back stores the selection in SessionManager3, and onDestroy
 * removes both shared lists.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.groupsend.ImageForGroupAdd;
import com.sellelor.uc.activity.groupsend.ImageForGroupSend;
import com.sellelor.uc.activity.settings.ImageForFeedBack;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.touchgallery.GalleryWidget.GalleryViewPager;
import external.touchgallery.GalleryWidget.FilePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChooseImagePreviewActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = ChooseImagePreviewActivity.class.getSimpleName();
    Context context;
    View topBar;
    TextView titleTv;
    ImageView backBtn;
    CheckBox selectBox;
    Button confirmBtn;
    /**
     * Made a CopyOnWriteArrayList in onCreate; with that type, iteration runs over a snapshot even
     * while other code adds or removes items.
     */
    List<MediaInfo> selectedMedia;
    List<MediaInfo> allMedia;
    /**
     * 0 means allMedia comes from SessionManager3; any other value, with 1 as the default,
     * previews only the selection.
     */
    int previewType;
    int clickedPosition;
    GalleryViewPager galleryPager;
    FilePagerAdapter<MediaInfo> previewAdapter;
    ImageView videoMask;
    /**
     * toggleBars acts on the current value and then flips it, so starting at true makes the first
     * call hide both bars.
     */
    private boolean barsHidden = true;
    /**
     * -1 when the Intent carries no action value, in which case pickenActionType keeps its default
     * CHOOSE_IMG_AND_SEND.
     */
    private int pickenAction;    //用于判断当前视图由哪个入口进入
    private AlbumsActivity.PicturePickenAction pickenActionType = AlbumsActivity.PicturePickenAction.CHOOSE_IMG_AND_SEND;
    private ImageForWhat imageForWhat;
    private View actionBar;
    private View selectBar;

    private void initData() {
        galleryPager.setOffscreenPageLimit(3);
        galleryPager.setAdapter(previewAdapter);
        // Only a positive clicked position moves the pager; 0 leaves it on the first page.
        if (clickedPosition > 0) {
            galleryPager.setCurrentItem(clickedPosition);
        }
    }

    private void initListener() {
        backBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        selectBox.setOnCheckedChangeListener(new ChooseImageCheckListener(this));
        // The adapter is built here, so initData must run after this method or it would pass a
        // null adapter to the pager.
        previewAdapter = new ChooseImageAdapter(this, this, allMedia);
        previewAdapter.setOnItemChangeListener(new ChooseImagePageListener(this));
        previewAdapter.setOnPlayBtnClickListener(new VideoMaskClickListener(this));
        previewAdapter.setOnImageClickListener(new ChooseImageOkClickListener(this));
    }

    private void initView() {
        galleryPager = (GalleryViewPager) findViewById(R.id.albums_gallery_view);
        topBar = findViewById(R.id.common_top_bar);
        titleTv = (TextView) findViewById(R.id.common_title_tv);
        backBtn = (ImageView) findViewById(R.id.common_back_btn);
        selectBox = (CheckBox) findViewById(R.id.media_select_box);
        confirmBtn = (Button) findViewById(R.id.common_select_confirm_btn);
        videoMask = (ImageView) findViewById(R.id.albums_video_mask);
        actionBar = findViewById(R.id.common_action_bar);
        selectBar = findViewById(R.id.common_select_bar);
        galleryPager = (GalleryViewPager) findViewById(R.id.albums_gallery_view);
    }

    private void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void uploadAndSend() {
        // The compression task runs on ExecutorUtil.defaultExecutor with the selection as input,
        // and the callback reads result.body as the compressed list. On failure nothing happens
        // and the screen stays open.
        new MediaCompressTask(context, 1, result -> {
            if (result.isSuccess()) {
                ArrayList<MediaInfo> files = (ArrayList<MediaInfo>) result.body;
                if (imageForWhat instanceof ImageForFeedBack) {
                    // For feedback, the files and this screen's extras go to the ImageForWhat
                    // object instead of the chat, and this screen is not finished in that branch.
                    imageForWhat.launch(context, getIntent().getExtras(), files);
                } else {
                    Intent intent = new Intent(Constants2.actionChat);
                    intent.putExtra("extra_media_content_list", files);
                    // CLEAR_TOP brings an existing chat screen in the task to the front and closes
                    // the screens above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    IntentUtil2.setIntentSession(intent, getIntent());
                    startActivity(intent);
                    selectedMedia.clear();
                    allMedia.clear();
                    finish();
                }
            }
        }, true).executeOnExecutor(ExecutorUtil.defaultExecutor, selectedMedia);
    }

    private void returnSelectedResult() {
        Intent data = new Intent();
        // With nothing selected the result is still RESULT_OK, but it carries no extras.
        if (selectedMedia != null && selectedMedia.size() > 0) {
            int index = 0;
            // Paths go out as an array in selection order, together with the list itself.
            String[] pickenFilePathArray = new String[selectedMedia.size()];
            for (MediaInfo mediaInfo : selectedMedia) {
                pickenFilePathArray[index] = mediaInfo.path;
                index++;
            }

            data.putExtra("picture_picken_data", pickenFilePathArray);
            data.putExtra("extra_preview_all_medialist", (Serializable) selectedMedia);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // For feedback the default back handling runs with no result set. Otherwise the current
        // selection is stored under the shared key and the entry action value is returned, so the
        // screen that reads that key gets the selection made here.
        if (imageForWhat instanceof ImageForFeedBack) {
            super.onBackPressed();
        } else {
            SessionManager3.getInstance().put("extra_preview_selected_medialist", selectedMedia);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("picture_picken_action_name", pickenAction);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    final void toggleBars() {
        if (barsHidden) {
            actionBar.setVisibility(View.INVISIBLE);
            selectBar.setVisibility(View.INVISIBLE);
        } else {
            actionBar.setVisibility(View.VISIBLE);
            selectBar.setVisibility(View.VISIBLE);
        }
        barsHidden = !barsHidden;
    }

    final void updateSendButton(int size) {
        // The label is send, or confirm for feedback; a count of 3 is appended as "(3)".
        String sendText = getString(R.string.common_send_btn_title);
        if (imageForWhat instanceof ImageForFeedBack) {
            sendText = getString(R.string.common_confirm_btn_title);
        }
        if (size > 0) {
            confirmBtn.setText(String.format("%s(%d)", sendText, size));
        } else {
            confirmBtn.setText(sendText);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.common_back_btn) {
            // From the CHOOSE_IMG and TAKE_IMG entries, back cancels the whole pick; from any
            // other entry it stores the selection, as the system back key does.
            if (pickenActionType.equals(AlbumsActivity.PicturePickenAction.CHOOSE_IMG) ||
                    pickenActionType.equals(AlbumsActivity.PicturePickenAction.TAKE_IMG)) {
                cancelAndFinish();
            } else {
                onBackPressed();
            }
        } else if (id == R.id.common_select_confirm_btn) {
            // An empty selection only shows a toast and keeps the screen open.
            if (selectedMedia.size() <= 0) {
                Toast.makeText(context, getString(R.string.chat_albums_selectedmedia_null_msg),
                        Toast.LENGTH_LONG).show();
            } else {
                // Plain pick entries return paths. Group-send and group-add purposes finish with
                // result code 111. Every other case compresses the selection and sends it to the
                // chat.
                if (pickenActionType.equals(AlbumsActivity.PicturePickenAction.CHOOSE_IMG) ||
                        pickenActionType.equals(AlbumsActivity.PicturePickenAction.TAKE_IMG) ||
                        pickenActionType.equals(AlbumsActivity.PicturePickenAction.TAKE_VIDEO)) {
                    returnSelectedResult();
                } else {
                    if (imageForWhat instanceof ImageForGroupSend || imageForWhat instanceof ImageForGroupAdd) {
                        setResult(111);
                        finish();
                    } else {
                        uploadAndSend();
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albums_media_preview);

        context = this;
        // parseIntent runs first so pickenActionType is set before any click can arrive.
        parseIntent(getIntent());

        previewType = getIntent().getIntExtra("extra_preview_type", 1);
        clickedPosition = getIntent().getIntExtra("extra_preview_clicked_position", 0);
        // Null when the extra is absent; every instanceof check then fails, and the screen behaves
        // as a normal chat send.
        imageForWhat = (ImageForWhat) getIntent().getSerializableExtra("extra_image_for_what");

        String filePath = getIntent().getStringExtra("extra_file_path");
        // A single file path takes priority over the shared selection list.
        if (filePath != null) {
            selectedMedia = new CopyOnWriteArrayList<MediaInfo>();
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.path = filePath;
            selectedMedia.add(mediaInfo);
        } else {
            selectedMedia = new ArrayList<MediaInfo>();
            List<MediaInfo> tempList = (List<MediaInfo>) SessionManager3.getInstance().get("extra_preview_selected_medialist");
            // The shared list is copied, so edits made here leave the stored list as it was until
            // onBackPressed stores this copy under the same key.
            Object[] tempArray = tempList.toArray();
            selectedMedia = new CopyOnWriteArrayList(tempArray);
        }

        if (previewType == 0) {
            allMedia = (List<MediaInfo>) SessionManager3.getInstance().get("extra_preview_all_medialist");
        } else {
            // In selection-only mode the pager gets its own copy, so later changes to the
            // selection do not change the pages.
            allMedia = new ArrayList<MediaInfo>(selectedMedia);
        }

        // Views must exist before initListener wires them, and initListener must build the adapter
        // before initData sets it.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // Both shared keys are removed here, including the selection that onBackPressed stored.
        SessionManager3.getInstance().remove("extra_preview_all_medialist");
        SessionManager3.getInstance().remove("extra_preview_selected_medialist");
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, so the count label is refreshed on return.
        updateSendButton(selectedMedia != null ? selectedMedia.size() : 0);
        super.onStart();
    }

    private void parseIntent(Intent intent) {
        pickenAction = intent.getIntExtra("picture_picken_action_name", -1);
        // Only an explicit action value overrides the default type.
        if (pickenAction != -1) {  //从此入口进入时
            pickenActionType = AlbumsActivity.PicturePickenAction.fromValue(pickenAction);
        }
    }
}
