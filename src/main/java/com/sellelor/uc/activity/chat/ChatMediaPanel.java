/*
 * Builds the attachment panel under a chat input: a grid of media entries (photo and video-shoot
 * by default) that open the album picker, the system camera or the in-app video recorder for the
 * current chat. Callers must hand over a session with setChatSession before any action runs,
 * because every launcher reads chatSession to choose its extras and whether the result goes to a
 * hosting fragment, to the Activity for a result, or to a plain start. The list field is shared
 * state: the setters add or remove entries from it, then resize the grid's columns and refresh the
 * adapter. Results come back through the host's onActivityResult under request codes 2, 3, 4, 100
 * and 101.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.AddConferenceActivity;
import com.sellelor.uc.adapter.ChatMediaPanelAdapter;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.PermissionUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.settings.UserInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatMediaPanel extends LinearLayout
{
    private static final String TAG = "ChatMediaPanel";

    /**
     * Its column count follows the item count through selfAdapter.
     */
    private GridView gridView; // 用来展示聊天媒体内容的gridview

    private ChatMediaPanelAdapter adapter; // 聊天媒体内容适配器

    /**
     * Backs the adapter directly, so any add or remove here must be followed by
     * adapter.notifyDataSetChanged() before the grid shows it.
     */
    List<MediaItem> list; // 媒体项列表

    private SmileyPanel smileyPanel;

    /**
     * Kept as fields so the same instances can be looked up with list.contains and removed or
     * re-added later.
     */
    private MediaItem photoChatMedia;
    private MediaItem shootChatMedia;
    private MediaItem callChatMedia;
    private MediaItem confChatMedia;
    private MediaItem cloudChatMedia;

    /**
     * When unset, getImageForWhat supplies a fresh ImageForChat instead.
     */
    private ImageForWhat imageForWhat;

    ChatRoomSession chatSession;

    boolean canVideo=true;

    private boolean onlyPicture;

    /**
     * Sent to the album picker as extra_albums_is_load_video.
     */
    private boolean loadVideo=true;

    private boolean canCall=true;


    /**
     * Absolute path of the JPEG the camera was last told to write into; set by shootImage.
     */
    private String curShootFileName;

    /**
     * Both inflating constructors store the context first, because initGridView uses mContext to
     * build the adapter.
     */
    Context mContext;

    public ChatMediaPanel(Context context)
    {
        this(context, null);
    }

    public ChatMediaPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        // Inflation must happen before init(), since initGridView looks up R.id.gridView inside
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.chat_media_panel, this,
                true);
        init();
    }

    public ChatMediaPanel(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.chat_media_panel, this,
                true);
        init();
    }

    /**
     * 判断是否有SDcard
     */
    private boolean hasSdcard()
    {
        // When storage is missing, the user sees an alert and the caller gets false, so every
        // launcher that checks this stops without starting anything.
        if (!DeviceInfoUtil.isSdcardAvailable())
        {

            LogUtil.warn(TAG, "hasSdcard->sdcard not found");

            DialogUtil2.showAlertDialog(null, getContext().getString(
                    R.string.common_sdcard_notfound_msg), getContext());

            return false;
        }
        return true;
    }

    /**
     * 用于初始化一些控件等
     */
    private void init()
    {
        // initData must run first, because the adapter built in initGridView takes the list it
        // fills.
        initData();
        initGridView();
    }

    /**
     * 初始化媒体项
     */
    private void initData()
    {
        // 聊天媒體item
        list = new ArrayList<MediaItem>();

        // Type codes 2 and 3 are the only ones created here; the other entry fields start out
        // null.
        photoChatMedia = new MediaItem(2, R.drawable.app_panel_pic,
                R.string.chatmedia_photo_label);
        list.add(photoChatMedia);

        shootChatMedia = new MediaItem(3, R.drawable.app_panel_video,
                R.string.chatmedia_shoot_label);
        list.add(shootChatMedia);


    }

    /**
     * 初始化GridView
     */
    private void initGridView() {
        // The adapter receives the same list object, not a copy of its items, so later edits to
        // list show after a refresh.
        adapter = new ChatMediaPanelAdapter(mContext, list);
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new MediaPanelItemClickListener(this));
    }

    /**
     * 根据item的数量自适应列数，最多四列
     */
    private void selfAdapter()
    {
        // An empty or null list leaves the column count untouched; for example, 2 items give 2
        // columns and 6 items are capped at 4.
        if (list != null && !list.isEmpty())
        {
            if (list.size() > 4)
            {
                gridView.setNumColumns(4);
            }
            else
            {
                gridView.setNumColumns(list.size());
            }
        }
    }


    /**
     * Copies the session's identity into the intent so the launched screen can address the same
     * conversation.
     */
    private void setChatExtra(Intent intent)
    {
        intent.putExtra("extra_session_id", chatSession.sessionId);
        intent.putExtra("extra_session_title", chatSession.title);
        intent.putExtra("extra_conversation", chatSession.conversation);
        intent.putExtra("extra_chat_tojid", chatSession.toJid);
        intent.putExtra("no_send_msg", chatSession.noSendMsg);
        intent.putExtra("extra_conf_id", chatSession.confId);
    }


    /**
     * Opens the in-app recorder with request code 4 and passes the whole session as
     * extra_chat_session.
     */
    public void captureVideoIntent()
    {
        Intent intent = new Intent(getContext(), VideoCaptureActivity.class);
        intent.putExtra("extra_chat_session", chatSession);

        // Public sessions route through hostFragment so the result reaches that fragment; if
        // hostFragment is null, nothing is launched. Other sessions require the view's context to
        // be an Activity.
        if(chatSession.isPublicType()) {

            if(chatSession.hostFragment != null) {
                chatSession.hostFragment.startActivityForResult(intent, 4);
            }
        }
        else {

            ((Activity) getContext()).startActivityForResult(intent, 4);
        }
    }

    /**
     * Opens the album picker with media type 1. How the result is delivered depends on the session
     * type: special sessions start for result 100 on the Activity with the CHOOSE_IMG action,
     * public sessions start for result 100 on the host fragment, and all others start with plain
     * startActivity, so no result comes back.
     */
    public void chooseImage()
    {
        if (!hasSdcard()) {
            return;
        }

        Intent intent = new Intent(getContext(), AlbumsActivity.class);
        setChatExtra(intent);
        intent.putExtra("extra_media_type", 1);
        intent.putExtra("extra_chat_session", chatSession);
        intent.putExtra("extra_image_for_what", getImageForWhat());
        intent.putExtra("extra_albums_is_load_video", isLoadVideo());

        if (chatSession.isSpecialType()) {
            intent.putExtra("picture_picken_action_name", AlbumsActivity.PicturePickenAction.CHOOSE_IMG.getValue());
            ((Activity) getContext()).startActivityForResult(intent, 100);
        }
        else if(chatSession.isPublicType()) {

            if(chatSession.hostFragment != null) {

                chatSession.hostFragment.startActivityForResult(intent, 100);
            }
        }
        else {

            getContext().startActivity(intent);
        }
    }

    /**
     * 拍视频
     */
    public void shootVideo() {
        LogUtil.debug(TAG, "shootVideo");

        if(!hasSdcard()) return;

        Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at one minute.
        int duration = 60;
        intentVideo.putExtra(MediaStore.EXTRA_DURATION_LIMIT, duration);
        intentVideo.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);	// 0:LOW　/　1:HIGH
        intentVideo.putExtra("android.intent.extra.quickCapture", true);

        // If no installed app handles video capture, the call returns without feedback.
        if (intentVideo.resolveActivity(getContext().getPackageManager()) != null)
        {
            ((Activity)getContext()).startActivityForResult(intentVideo, 3);
        }
    }

    public String getCurShootFileName() {
        return curShootFileName;
    }

    public ImageForWhat getImageForWhat()
    {
        // The default is created anew on each call and not stored, so two calls with no value set
        // return different objects.
        return (imageForWhat == null ? new ImageForChat() : imageForWhat);
    }

    public SmileyPanel getSmileyPanel() {
        return smileyPanel;
    }

    public boolean isAvailable()
    {
        // Reports false once setChatSession or the other setters have removed every entry, for
        // example when tags are disabled and both photo and shoot are dropped.
        return !list.isEmpty();
    }

    public boolean isCanVideo() {
        return canVideo;
    }

    public boolean isLoadVideo() {
        return loadVideo;
    }

    public boolean isOnlyPicture() {
        return onlyPicture;
    }

    /**
     * The list is only touched when the flag actually changes. Re-adding needs a non-null entry
     * that is not already listed, so the item cannot appear twice.
     */
    public void setCanCall(boolean canCall) {

        if(this.canCall != canCall) {
            this.canCall = canCall;

            if(this.canCall) {

                if(callChatMedia != null && !list.contains(callChatMedia)) {
                    list.add(callChatMedia);
                    selfAdapter();
                    adapter.notifyDataSetChanged();
                }
            }
            else {

                if(list.contains(callChatMedia)) {
                    list.remove(callChatMedia);
                    selfAdapter();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setCanVideo(boolean canVideo) {
        this.canVideo = canVideo;
    }

    /**
     * Precondition: chatSession must be non-null, since its type checks run unguarded. Entries are
     * removed for the session type first, then for each feature the user's config disables, and
     * then the cloud entry is always dropped. The grid is resized and refreshed once at the end,
     * after all removals.
     */
    public void setChatSession(ChatRoomSession chatSession)
    {
        this.chatSession = chatSession;
        UserInfo user = SessionManager3.getInstance().getUser();

        if(chatSession.isConfType() || chatSession.isSpecialType()) {

            if(list.contains(callChatMedia)) {
                list.remove(callChatMedia);
            }
        }

        if (user != null && user.config != null)
        {
            if (!user.config.isCalendarEnabled() && list.contains(confChatMedia))
            {
                list.remove(confChatMedia);
            }

            if (!user.config.isCallEnabled() && list.contains(callChatMedia))
            {
                list.remove(callChatMedia);
            }

            // With tags disabled, both default entries go, which can leave the panel empty.
            if(!user.config.isTagEnabled()) {

                if (list.contains(photoChatMedia))
                {
                    list.remove(photoChatMedia);
                }

                if(list.contains(shootChatMedia))
                {
                    list.remove(shootChatMedia);
                }
            }
        }

        if(list.contains(cloudChatMedia)) {
            list.remove(cloudChatMedia);
        }

        if(chatSession.type == Constants2.chatCloudFileType) {

            if(list.contains(callChatMedia)) {
                list.remove(callChatMedia);
            }
        }

        selfAdapter();
        adapter.notifyDataSetChanged();
    }

    public void setCurShootFileName(String curShootFileName) {
        this.curShootFileName = curShootFileName;
    }

    public void setImageForWhat(ImageForWhat imageForWhat) {
        this.imageForWhat = imageForWhat;
    }

    public void setLoadVideo(boolean loadVideo) {
        this.loadVideo = loadVideo;
    }

    /**
     * true replaces whatever is in the list with exactly the photo and shoot entries, giving 2
     * columns. false only records the flag and does not restore any removed entries.
     */
    public void setOnlyPicture(boolean onlyPicture) {

        this.onlyPicture = onlyPicture;
        if(this.onlyPicture) {
            list.clear();
            list.add(photoChatMedia);
            list.add(shootChatMedia);
            gridView.setNumColumns(list.size());
            adapter.notifyDataSetChanged();
        }
    }

    public void setSmileyPanel(SmileyPanel smileyPanel)
    {
        this.smileyPanel = smileyPanel;
    }

    public void shootImage()
    {
        LogUtil.info(TAG, "shootImage");

        if(!hasSdcard()) return;

        // On N and later, this installs a VM policy built from an empty builder, which replaces
        // the process-wide policy before the capture intent is built.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // Special sessions take the photo through the album screen instead of the system camera.
        if(chatSession.isSpecialType()) {

            takeImageByAlbumView();
        }
        else {

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // 拍照片的文件路径
            curShootFileName=AppDirectories.getTempDir() + DigestUtil.generateUuid() + ".jpg";

            File curShootFile = new File(curShootFileName);

            try
            {
                // The empty target file is created first, so the URI handed to the camera points
                // at an existing file.
                curShootFile.createNewFile();

                Uri uriCapture = null;

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    // The authority must match the FileProvider declared in the manifest, or
                    // getUriForFile throws; such a failure lands in the catch below, and no camera
                    // is launched.
                    uriCapture = FileProvider.getUriForFile(MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + ".FileReceiveActivity.fileprovider", curShootFile);
                }
                else {

                    uriCapture = Uri.fromFile(curShootFile);
                }

                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCapture);
                // The read grant lets the receiving camera app use the content URI that is passed
                // in EXTRA_OUTPUT.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                if(chatSession.isPublicType()) {

                    if(chatSession.hostFragment != null) {
                        chatSession.hostFragment.startActivityForResult(intent, 2);
                    }
                }
                else {

                    ((Activity)getContext()).startActivityForResult(intent, 2);
                }
            }
            catch (Exception e)
            {
                // Any failure, whether creating the file or building the URI, is only logged.
                // Because curShootFileName has already been assigned, it may name a file that was
                // never handed to a camera.
                LogUtil.error(TAG, "shootImage->io exception: %s", e.getMessage());
            }
        }
    }

    /**
     * 用AlbumsActivity界面拍照
     */
    public void takeImageByAlbumView(){

        if (!hasSdcard()) {
            return;
        }

        Intent intent = new Intent(getContext(), AlbumsActivity.class);
        intent.putExtra("picture_picken_action_name", AlbumsActivity.PicturePickenAction.TAKE_IMG.getValue());
        ((Activity) getContext()).startActivityForResult(intent, 101);
    }

    /**
     * Click ids are string resource ids, so each branch matches the label of the chosen option.
     */
    class PanelDialogListener implements DialogClickCallback
    {

        @Override
        public void onDialogClick(Dialog dialog, int clickId)
        {

            if (clickId == R.string.chatmedia_shoot_photo)
            {

                // If permission is missing, the method returns early with a toast, and the dialog
                // stays open.
                if (!PermissionUtil2.hasCameraPermission())
                {
                    DialogUtil2.showToast(getResources()
                            .getString(R.string.no_camera_open_permission_operation_tip), false);
                    return;
                }
                shootImage();
            } else if (clickId == R.string.chatmedia_video_capture_label) {
                if (!DeviceInfoUtil.hasVideoPermission(mContext)) {
                    PermissionUtil2.showPermissionTip((Activity) mContext);
                    return;
                }
                captureVideoIntent();
            }

            // Reached after an action starts or when the click matches neither option; either way
            // the dialog closes.
            if (null != dialog)
                dialog.dismiss();
        }

    }

    /**
     * Resolves who should join a conference started from this chat, off the UI thread, then opens
     * AddConferenceActivity with that data.
     */
    class ConferenceLaunchTask extends AsyncTask<Void, Void, Object> {

        private Context       context;

        private ChatRoomSession session;

        @Override
        protected Object doInBackground(Void... params) {
            Object result = null;
            // A contact chat yields a one-element list holding that contact. Group and conference
            // chats yield the fetched discussion body. Any other type, or a failed lookup, leaves
            // result null.
            if (session.isContactType()) {
                Contacter contacter = ContacterManager.getInstance().findContacter(session.getToId());
                if (contacter != null) {
                    List<Contacter> simplePeers = new ArrayList<Contacter>(1);
                    simplePeers.add(contacter);
                    result = simplePeers;
                }
            } else if (session.isGroupType() || session.isConfType()) {
                ReturnMessage rm = DiscussionManager.getInstance().fetchDiscussion(session.getToId(), 0);
                if (rm.isSuccess()) {
                    result = rm.body;
                }
            } else if (session.isPublicType()) {

            }
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            // A null result shows the failure toast, and no conference screen opens.
            if (result == null) {
                LogUtil.warn(TAG, "onPostExecute->result is null");
                DialogUtil2.showToastWithContext(context.getString(R.string.common_operate_failure_msg), context, false);
                return;
            }

            // The extra that is attached depends on the session type, so it must match the type of
            // object that doInBackground produced for that session.
            Intent intent = new Intent(mContext, AddConferenceActivity.class);
            intent.putExtra("extra_from_chat_room", true); //表示是从聊天室进入会议
            if (session.isContactType() || session.isPublicType()) {
                List<Contacter> simplePeers = (List<Contacter>) result;
                intent.putExtra("extra_contacter_list", (Serializable) simplePeers);
            } else if (session.isGroupType() || session.isConfType()) {
                Discussion discussion = (Discussion) result;
                intent.putExtra("extra_discussion", discussion);
            }
            getContext().startActivity(intent);
        }

        ConferenceLaunchTask(Context context, ChatRoomSession session) {
            this.session = session;
            this.context = context;
        }
    }

    /**
     * 用于展示媒体项的item
     */
    public static class MediaItem {
        /**
         * Type code set by the panel: 2 for photo, 3 for shoot.
         */
        public int type;
        public int iconResId;
        public int labelResId;

        public MediaItem(int type, int iconResId, int labelResId) {
            this.type = type;
            this.iconResId = iconResId;
            this.labelResId = labelResId;
        }
    }
}
