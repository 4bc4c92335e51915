/*
 * Settings screen that sends taps on its rows, buttons and dialog menus, all through the one
 * onClick handler, to sub-screens, confirmation dialogs and background tasks. On create it binds
 * the views, registers a receiver for the current user's contact updates, loads the stored access
 * type on the thread pool and starts a server sync whose callbacks refresh the same label.
 * Changing the avatar is a chain of activity results: camera (code 3) or gallery (code 4) feeds
 * the system crop screen (code 2), whose bitmap is saved under the avatar directory and uploaded
 * through FileTransportManager. The avatarPath and progressDialog fields are shared by that chain,
 * the upload and AvatarUploadTask, which writes the new path and URL into the cached current user.
 * Logout and clearing chat history go through MenuDialogs, and the access-type choice comes back
 * as result code 6.
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastUtil;
import com.sellelor.uc.base.util.DeviceUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.ImageUtil;
import com.sellelor.uc.base.util.NameUtil;
import com.sellelor.uc.base.util.ThreadPool;
import com.sellelor.uc.base.widget.MenuDialog;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.settings.LogoutTask;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = "SettingsActivity";
    Context context;
    RelativeLayout messageLayout;//消息
    RelativeLayout chatOptionsLayout;//会话设置
    RelativeLayout accessTypeLayout;//接听方式
    RelativeLayout appCenterLayout;//应用中心
    RelativeLayout yunkuLayout;//云库
    RelativeLayout tudouLayout;//土豆
    private RelativeLayout clearCacheLayout;//清除缓存
    private RelativeLayout loginSecurityLayout;
    TextView accessTypeText;
    Button clearButton;
    Button quitButton;

    MenuDialog clearDialog;//清空聊天记录

    /**
     * The quit and avatar dialogs both route a menu button to common_menu_btn2, so onClick tells
     * them apart by which of these fields is non-null and showing.
     */
    MenuDialog quitDialog = null;
    MenuDialog avatarDialog = null;
    /**
     * Set only by the crop result; AvatarUploadTask copies it into the current user's
     * avatarLocalPath on success.
     */
    private String avatarPath;
    /**
     * Shared by uploadAvatar and AvatarUploadTask, each of which may overwrite it; onDestroy
     * dismisses whatever is still showing.
     */
    Dialog progressDialog;
    /**
     * Created in registerReceiver and released in onDestroy through BroadcastUtil.
     */
    private BroadcastReceiver receiver;

    private TitleBar titleBar;

    /**
     * True means call out; starts as true until LoadSettingsTask or a code-6 result overwrites it,
     * and is handed to AccessTypeOptionsActivity as the starting choice.
     */
    boolean accessTypeCallOut = true;

    /**
     * A new dialog is built on each call; its first menu button reports back as common_menu_btn1,
     * and that branch of onClick does the actual clearing.
     */
    private void showClearDialog() {// 清除聊天记录
        clearDialog = new MenuDialog(this);
        clearDialog.setCancelOutside(true);
        clearDialog.setTitle(getString(R.string.setting_clear_msg_title));
        clearDialog.setFirstMenu(this.getString(R.string.setting_clear_menu1), this);
        clearDialog.show();
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated setting layout; each
     * clickable row shares this activity as its listener.
     */
    private void initView() {
        messageLayout = (RelativeLayout) this.findViewById(R.id.message);
        chatOptionsLayout = (RelativeLayout) this.findViewById(R.id.chatoptions);
        accessTypeLayout = (RelativeLayout) this.findViewById(R.id.access_type);
        yunkuLayout = (RelativeLayout) this.findViewById(R.id.uc_setting_yunku);
        tudouLayout = (RelativeLayout) this.findViewById(R.id.uc_setting_tudou);
        appCenterLayout = (RelativeLayout) this.findViewById(R.id.app_center);
        clearButton = (Button) this.findViewById(R.id.common_clear_btn);
        clearCacheLayout = (RelativeLayout) this.findViewById(R.id.clearcache);
        quitButton = (Button) this.findViewById(R.id.common_quit_btn);
        accessTypeText = (TextView) this.findViewById(R.id.tv_access_type);
        loginSecurityLayout = (RelativeLayout) this.findViewById(R.id.setting_login_security_rl);
        titleBar = (TitleBar) this.findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.uc_common_setting_title);


        quitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        chatOptionsLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        accessTypeLayout.setOnClickListener(this);
        appCenterLayout.setOnClickListener(this);
        yunkuLayout.setOnClickListener(this);
        tudouLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        loginSecurityLayout.setOnClickListener(this);
    }

    /**
     * Only the second menu slot is filled, so confirming logout arrives in onClick as
     * common_menu_btn2.
     */
    private void showQuitDialog() {
        quitDialog = new MenuDialog(this);
        quitDialog.setCancelOutside(true);
        quitDialog.setTitle(this.getString(R.string.setting_quit_title));
        quitDialog.setSecondMenu(this.getString(R.string.setting_quit_menu1), this);
        quitDialog.show();
    }

    /**
     * Registers a CardUpdateReceiver for the current user's contacter URI, then registers the same
     * instance again through BroadcastUtil with an empty filter; the user id is read once, at this
     * moment.
     */
    private void registerReceiver() {
        int userId = SessionManager3.getInstance().getUserId();
        receiver = new CardUpdateReceiver(this, userId);
        BroadcastUtil.registerUriReceiver(context, receiver, "gnet://com.sellelor.uc/contacter/" + userId);
        IntentFilter intentFilter = new IntentFilter();
        BroadcastUtil.registerReceiver(receiver, intentFilter);
    }

    /**
     * The receiver is registered before either task starts; the local load sets the access-type
     * label from stored settings, then the sync updates it through AccessTypeCallback and closes
     * any progress dialog through DismissProgressCallback.
     */
    public void initData() {
        registerReceiver();
        new SettingsActivity.LoadSettingsTask().executeOnExecutor(ThreadPool.executor);
        new SyncSettingsTask(new AccessTypeCallback(this), new DismissProgressCallback(this)).executeOnExecutor(ThreadPool.executor);
    }

    /**
     * Any result other than RESULT_OK is logged and dropped, so a cancelled camera, gallery or
     * crop screen ends the avatar flow there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            LogUtil.e(TAG, "invalid resultCode from activity result");
            return;
        }
        switch (requestCode) {
            case 3: // photo taken by the camera
                // The camera was told to write faceImage.jpg in the image directory (see onClick),
                // so the same file is rebuilt here and sent to the crop screen.
                if (DeviceUtil.hasSdcard()) {
                    File destFile = new File(AppDirectories.getImageDir() + "faceImage.jpg");
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this, this.getPackageName() + ".FileReceiveActivity.fileprovider", destFile);
                    } else {
                        uri = Uri.fromFile(destFile);
                    }
                    cropImage(uri);
                } else {
                    Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                }

                break;
            case 2: // cropped image
                // The crop intent asked for return-data, so the cropped image comes back as a
                // Bitmap extra named data.
                Bitmap bitmap = intent.getParcelableExtra("data");
                Contacter me = SessionManager3.getInstance().getCurrentUser();
                // A user who already has an avatar URL gets a random file name; otherwise the name
                // is the MD5 of the account name plus .png.
                String avatarName = !TextUtils.isEmpty(me.avatarUrl) ? (NameUtil.randomName() + ".png") : (DigestUtil
                        .md5(me.accountName) + ".png");
                // AvatarUploadTask reads this field later to store the local avatar path, so it
                // must be set before the upload starts.
                avatarPath = AppDirectories.getAvatarDir() + avatarName;
                // Saved before uploading, since uploadAvatar reads the file at avatarPath.
                ImageUtil.saveBitmap(bitmap, avatarPath);
                uploadAvatar(avatarPath);

                // Closes the avatar picker once the upload has started, and clearing the field
                // stops onClick from treating common_menu_btn2 as a camera request.
                if (avatarDialog != null && avatarDialog.isShowing()) {
                    avatarDialog.dismiss();
                    avatarDialog = null;
                }

                break;
            case 4: // image picked from the gallery

                // When the gallery returns a bitmap extra, the intent's own URI is cropped
                // directly; otherwise the file path is looked up through the content resolver.
                Bitmap bitmap1 = intent.getParcelableExtra("data");
                if (bitmap1 != null) {
                    Uri selectedImage = intent.getData();
                    cropImage(selectedImage);
                }else{

                    Uri uri = intent.getData();
                    ContentResolver cr = this.getContentResolver();
                    LogUtil.d(TAG, "onActivityResult-> uri = %s", uri);
                    // Column 0 of this projection is DATA, the image's file path, which is the
                    // only column read below.
                    Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA, android.provider.MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE}, null, null, null);
                    // The cursor is closed in the finally block when a row exists and in the
                    // else-if branch otherwise, so both paths release it.
                    if (cursor != null && cursor.moveToFirst()) {
                        String filePath = cursor.getString(0);
                        File file = new File(filePath);
                        try {
                            Uri iconUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String authority = this.getPackageName() + ".FileReceiveActivity.fileprovider";
                                iconUri = FileProvider.getUriForFile(this, authority, file);
                            } else {
                                iconUri = Uri.fromFile(file);
                            }
                            cropImage(iconUri);
                        } catch (Exception e) {
                            LogUtil.w(TAG, "onActivityResult->exception", e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if (cursor != null) {
                        cursor.close();
                    }
                }

                break;
            case 6: // access type changed
                // AccessTypeOptionsActivity returns the choice under access_type; a missing key
                // falls back to true, call out.
                Bundle bundle = intent.getExtras();
                accessTypeCallOut = bundle.getBoolean("access_type", true);
                accessTypeText.setText(getString(accessTypeCallOut ? R.string.common_call_out_title : R.string.common_call_in_title));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        LogUtil.d(TAG, "onBackPressed");
        // When this activity runs inside a parent activity, back is handed to the parent so the
        // container handles it.
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // MenuDialog button ids (common_menu_btn1 to btn3) also arrive here, because each dialog
        // registers this activity as its listener.
        int id = v.getId();
        if (id == R.id.setting_login_security_rl) {
            startActivity(new Intent(this, SettingLoginSecurityActivity.class));
        } else if (id == R.id.common_menu_btn2) {// 确认退出或拍照

            // Confirmed logout: the dialog is cleared first, then LogoutRunnable and LogoutTask
            // both start on the thread pool, with the task reporting to LogoutCallback.
            if (quitDialog != null && quitDialog.isShowing()) {
                quitDialog.dismiss();
                quitDialog = null;
                ThreadPool.execute(new LogoutRunnable(this));
                new LogoutTask(context, new LogoutCallback(this), true).executeOnExecutor(ThreadPool.executor);
            } else if (avatarDialog != null && avatarDialog.isShowing()) {

                // Replaces the VM policy with one built from a bare builder, which enables no
                // checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                // The camera writes the full photo to faceImage.jpg, which result code 3 reads
                // back; without a card no output URI is set.
                Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (DeviceUtil.hasSdcard()) {
                    Uri photoUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, this.getPackageName() + ".FileReceiveActivity.fileprovider", new File(AppDirectories.getImageDir() + "faceImage.jpg"));
                    } else {
                        photoUri = Uri.fromFile(new File(AppDirectories.getImageDir() + "faceImage.jpg"));
                    }
                    intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                }
                // Lets the camera app use the content URI given in EXTRA_OUTPUT.
                intentPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intentPhoto, 3);
            }

        } else if (id == R.id.common_menu_btn3) {

            // avatarDialog is dereferenced without a check, so this button is expected only while
            // the avatar dialog exists.
            avatarDialog.dismiss();
            avatarDialog = null;
            //选择图片
            Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 4);


        } else if (id == R.id.message) {
            startActivity(new Intent(this, MsgNoticeOptionsActivity.class));
        } else if (id == R.id.chatoptions) {//会话设置
            startActivity(new Intent(this, ChatOptionsActivity.class));
        } else if (id == R.id.common_clear_btn) {//清空聊天记录
            // The clear button toggles the confirmation dialog: a second tap closes it instead of
            // opening another.
            if (clearDialog != null && clearDialog.isShowing()) {
                clearDialog.dismiss();
                clearDialog = null;
            } else {
                showClearDialog();
            }
        } else if (id == R.id.common_menu_btn1) {
            if (clearDialog != null) {
                clearDialog.dismiss();
                clearDialog = null;
            }
            // Clearing runs synchronously on the UI thread through the settings manager, and its
            // ReturnMessage picks the toast.
            showClearResult(SessionManager2.getSettingsManager().syncSessionMessages());
        } else if (id == R.id.access_type) {//接听方式
            Intent accessTypeIntent = new Intent(this, AccessTypeOptionsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("access_type", accessTypeCallOut);
            accessTypeIntent.putExtras(bundle);
            // The chosen type comes back as request code 6 in onActivityResult.
            startActivityForResult(accessTypeIntent, 6);
        } else if (id == R.id.app_center) {//应用中心
            // nothing to do
        } else if (id == R.id.uc_setting_yunku) {//云库
            // nothing to do
        } else if (id == R.id.clearcache) {//清除cache
            startActivity(new Intent(this, ClearLocalCacheActivity.class));
        } else if (id == R.id.common_quit_btn) { // 退出
            if (quitDialog != null && quitDialog.isShowing()) {
                quitDialog.dismiss();
                quitDialog = null;
            } else {
                showQuitDialog();
            }
        }
        // Runs after every branch, the empty ones included, so every click on this screen is
        // reported to the analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // context must be set before initView and initData, since registerReceiver, the tasks and
        // the dialogs use it.
        context = this;
        initView();
        initData();


    }

    @Override
    protected void onDestroy() {
        LogUtil.i(TAG, "onDestroy");
        // Matches the registration made in registerReceiver.
        BroadcastUtil.unregisterReceiver(receiver);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        Contacter me = SessionManager3.getInstance().getCurrentUser();
        // The yunku row is hidden each time the screen resumes, whoever the current user is.
        yunkuLayout.setVisibility(View.GONE);


        super.onResume();
    }


    /**
     * Sends the image to the system crop activity with request code 2; its output is handled by
     * that case in onActivityResult.
     */
    protected void cropImage(Uri uri) {
        Intent intentP = new Intent("com.android.camera.action.CROP");
        intentP.setDataAndType(uri, "image/*");
        // Grants the crop app read access to the content URI passed in.
        intentP.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //显示View为可裁剪的
        intentP.putExtra("crop","true");
        //裁剪的宽高为1：1
        intentP.putExtra("aspectX",1);
        intentP.putExtra("aspectY",1);
        //输出图片的宽高均为128
        intentP.putExtra("outputX",128);
        intentP.putExtra("outputY",128);
        //裁剪之后的数据是通过intent返回
        intentP.putExtra("return-data",true);

        startActivityForResult(intentP, 2);
    }

    /**
     * Maps the clear result to a toast: 0 success, 155 database locked, -1 failure; any other
     * error code shows nothing.
     */
    private void showClearResult(ReturnMessage result) {
        switch (result.errorCode) {
            case 0:
                DialogUtil2.showToastMessage(getString(R.string.setting_base_msg_logging_success), this, true);
                break;
            case 155:
                DialogUtil2.showToastMessage(getString(R.string.setting_base_db_locked), this, true);
                break;
            case -1:
                DialogUtil2.showToastMessage(getString(R.string.setting_base_msg_logging_failure), this, true);
                break;
        }
    }

    /**
     * 上传用户头像
     */
    public void uploadAvatar(final String filePath) {

        // The callback gets the file path so it refers to the same file when the transfer reports
        // back.
        AvatarUploadCallBack uploadHandler = new AvatarUploadCallBack(this, filePath);

        int clientType = 81;
        // Random task id from 0 to 1000; for example Math.random() = 0.4567 gives round(456.7) =
        // 457.
        long taskId = Math.round(Math.random() * 1000.0);
        ReturnMessage ret = FileTransportManager.instance().fsUpload(filePath, taskId,
                clientType, uploadHandler);
        // On success, body holds the transfer id as a Long, which the dialog's cancel listener
        // uses to stop that transfer; on failure a generic error is shown and no dialog opens.
        if (ret.isSuccess()) {
            final long tid = (Long) ret.body;
            String cancelMsg = context.getString(R.string.common_waiting_msg);
            progressDialog = DialogUtil2.showProgressDialog(cancelMsg, context, new AvatarUploadCancelListener(this, tid));
        } else {
            DialogUtil2.showErrorMessage(context, getString(R.string.common_failure), -1, null);
        }
    }

    /**
     * Reads stored settings off the UI thread: index 0 is the call-out flag, true when access_type
     * is not enabled, and index 1 is whether login_notify equals "1". Only index 0 is applied to
     * the UI.
     */
    public class LoadSettingsTask extends AsyncTask<Void, Void, boolean[]> {
        @Override
        protected boolean[] doInBackground(Void... arg0) {
            String value = SessionManager2.getSettingsManager().getValue("login_notify");
            boolean b2 = "1".equals(value);

            return new boolean[]{!SessionManager2.getSettingsManager().isSettingEnabled("access_type"), b2};
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(boolean[] aBoolean) {
            if (context == null) {
                LogUtil.e(TAG, "onPostExecute -> Activity has been destroyed!");
                return;
            }
            accessTypeCallOut = aBoolean[0];

            accessTypeText.setText(accessTypeCallOut ? getString(R.string.common_call_out_title) : getString(R.string.common_call_in_title));
        }
    }

    /**
     * Expects the uploaded avatar URL as its first parameter and stores it in the user's contact
     * detail, with a cancellable progress dialog shown meanwhile.
     */
    class AvatarUploadTask extends AsyncTask<String, Void, Integer> {
        final SettingsActivity activity = SettingsActivity.this;
        private String avatarUrl;

        @Override
        protected Integer doInBackground(String... params) {
            // A cancelled task returns at once; AsyncTask then calls onCancelled instead of
            // onPostExecute.
            if (isCancelled()) {
                return null;
            }
            // 101 stays when no URL parameter is given and 171 is used when the manager returns
            // null; both land in the default branch of onPostExecute.
            int ret = 101;
            ReturnMessage result = new ReturnMessage();
            if (params != null && params.length >= 1) {
                avatarUrl = params[0];
                result = SessionManager2.getUserSessionManager().updateContactDetail(avatarUrl);
                if (result != null) {
                    ret = result.errorCode;
                } else {
                    ret = 171;
                }
            }
            return ret;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            LogUtil.i(TAG, "cancel UCCserver task success!");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            String waitTitle = context.getString(R.string.common_waiting_msg);
            // The cancel listener gets this task so that backing out of the dialog can cancel it.
            progressDialog = DialogUtil2.showProgressDialog(waitTitle, context, new AvatarTaskCancelListener(this));
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (context == null) {
                LogUtil.e(TAG, "onPostExecute -> Activity has been destroyed!");
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            progressDialog = null;

            // result is unboxed here; doInBackground returns null only when cancelled, and then
            // this method is not called.
            switch (result) {
                case 0:
                    DialogUtil2.showErrorMessage(context, getString(R.string.setting_upload_avatar_success), result, null);

                    Contacter loginContacter = SessionManager3.getInstance().getCurrentUser();
                    // avatarPath is read from the activity when the task finishes, not captured
                    // when it started; the user is then re-cached under its own userID so later
                    // lookups by that id return the new avatar.
                    loginContacter.avatarLocalPath = avatarPath;
                    loginContacter.avatarUrl = avatarUrl;
                    // update contacter table
                    ContacterManager.getInstance().cacheContacter(loginContacter.userID, loginContacter);
                    break;
                case 10151://参数错误
                    DialogUtil2.showErrorMessage(context, context.getString(R.string.common_param_error_msg), 10151, null);
                    break;
                case 170://网络错误
                    DialogUtil2.showErrorMessage(context, context.getString(R.string.common_network_error_msg), 170, null);
                    break;
                // Every other code, 101 and 171 from doInBackground included, shows the timeout
                // message.
                default:
                    DialogUtil2.showErrorMessage(context, context.getString(R.string.login_network_timeout_msg), -1, null);
                    break;
            }
        }
    }
}
