/*
 * Shows one person's contact card, and lets the user edit the avatar and signature when the card
 * is their own. onCreate binds the views in initView before initData reads the card id, and that
 * order matters because initData changes the visibility of those views. LoadContacterTask, and
 * sometimes LoadTagsTask, then fetch the contact from the local manager and/or the server, and
 * each result goes through showContacter and showDetail. The star, chat, leader, fellow and avatar
 * actions all branch from the one onClick. Background tasks and activity results update the shared
 * contacter, contacterLoaded, permissionGranted and waitDialog fields that those handlers read.
 */
package com.sellelor.uc.activity.contact;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.ViewImageActivity;
import com.sellelor.uc.activity.settings.EditTextActivity;
import com.sellelor.uc.activity.settings.QRCodeShowActivity;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.AppFactory;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.config.AppConfig;
import com.sellelor.uc.contact.request.ContacterRequester;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every bound view uses this activity as its click listener. The overridden startActivity applies
 * to all navigation started from here, including the leader card and the fellow list.
 */
public class ContacterCardActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = "ContacterCardActivity";

    private RelativeLayout telephoneLay, emailLay, landlineLay, locationLay, positionLay;
    private RelativeLayout tudouAchieveLay ,qrCodeLay,colleagueLay,leaderLay;
    private TextView emailTv ,telephoneTv,colleagueTv,leaderTv;
    private TextView landlinePhoneInfoTv,locationInfoTv,positionInfoTv;
    private ImageButton startChatBtn,startCallBtn;

    private ScrollView scrollView;
    private ImageView avatarIv;
    private TextView portraitTv;
    private TextView nameTv;
    private TextView statusTv;
    private TextView signTv;
    private ImageView beeIcon;
    private View startChatBar;
    private RelativeLayout topBar;
    ImageView starBtn;
    ImageView backBtn;
    private ImageView editAvatarBtn;
    private ImageView editSignBtn;

    private LinearLayout tagsLayout;
    private TextView departmentTv;
    private RelativeLayout departmentLay;
    private View editingTagView;

    private View contactDialArea;
    /**
     * Comes from the numeric last segment of a VIEW intent's URI, or else from the
     * "extra_contacter_id" extra, which defaults to 0. When it equals the session user id, the
     * card is treated as the user's own.
     */
    int contacterId;
    /**
     * Holds null until the first showContacter call, which replaces it with each newer copy. The
     * click handlers, the star tasks and the activity results all read or change this object.
     */
    Contacter contacter;
    /**
     * Set from the LoadContacterTask worker thread, and only on the branch for other people's
     * cards. Until then the star button shows the "not completely loaded" toast.
     */
    private boolean contacterLoaded;
    /**
     * LoadTagsTask reads this value. When it is 1, the refreshed contact is marked starred even if
     * the server copy is not.
     */
    public int starFlag;
    /**
     * When true, the leader row opens leaderId instead of contacter.detail.leaderId.
     */
    boolean leaderFromSelf;
    int leaderId;
    /**
     * The activity-level progress dialog, shared by uploadAvatar and UploadAvatarTask. The star
     * tasks declare their own waitDialog fields, which hide this one inside them.
     */
    Dialog waitDialog; // 异步等待数据框
    Context context;
    /**
     * A new receiver is created on each onStart and unregistered on onStop, so it is registered
     * only while the activity is started.
     */
    BroadcastReceiver departmentReceiver;

    /**
     * Copied into the session user's avatarLocalPath, and into the own contacter's, after
     * UploadAvatarTask succeeds.
     */
    private String pendingAvatarName;
    /**
     * Built lazily on the first edit-avatar click and shown again on later clicks. The choose,
     * taken and cancel buttons inside it report back to onClick.
     */
    private Dialog avatarDialog;
    /**
     * Starts true. onPermissionDenied sets it to false, after which every guarded branch returns
     * without acting.
     */
    private boolean permissionGranted = true;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick->v.getID = %d", Integer.valueOf(v.getId()));
        int viewId = v.getId();
        if(viewId == R.id.start_contacter) { //有关于星标好友的按钮
            //权限管理接口
            if(!permissionGranted){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Toggling the star needs the background load to have run first, otherwise the starred
            // state shown could be stale.
            if (contacterLoaded) {
                if (contacter == null) {
                    LogUtil.e(TAG, "start_contacter ->contacter is null");
                    DialogUtil2.showToastMessage(context.getString(R.string.phone_call_menu_user_null), false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Removing a star asks for confirmation first, while adding one starts AddStarTask
                // straight away. Both tasks receive contacterId as their only parameter.
                if (contacter.starred) { //判断是否星标用户，是的话
                    DialogUtil2.showCustomDialog(null, getString(R.string.contact_card_star_contacter_remove),
                            getString(R.string.close_star_contacter), null, R.color.base_bg_red,
                            R.color.dialog_cancel_btn_color, context, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    new DeleteStarTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR,
                                            contacterId);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, true);
        		} else {
                    //点击添加星标好友
                    new AddStarTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, contacterId);
        		}
            } else {
                DialogUtil2.showToastMessage(context.getString(R.string.user_card_not_complete_load), false);
            }
        } else if(viewId == R.id.common_back_btn) {
            onBackPressed();
        } else if(viewId == R.id.start_chat_tv) {
            if(!permissionGranted){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startChat();
        }else if(viewId == R.id.start_call_tv) {
            if(!permissionGranted){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }else if (viewId == R.id.colleague_lay) { //查看同事
            if(!permissionGranted){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // A fellow count of zero is treated the same as missing details: the user gets a "no
            // fellow" toast and the list is not opened.
            if(contacter==null||contacter.detail==null||contacter.detail.fellowCount==0){
                LogUtil.e(TAG,"onClick->viewLeader->contacter or detail is null, %s",contacter);
                DialogUtil2.showToastMessage(getString(R.string.contact_card_nofellow_msg),context,false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent(this,FellowListActivity.class);
            // Passes the loaded contact's userID, not contacterId, to the fellow list.
            intent.putExtra("extra_contacter_id",contacter.userID);
            startActivity(intent);
        }else if (viewId ==  R.id.leader_lay) { //查看领导
            if(!permissionGranted){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if(contacter==null||contacter.detail==null){
                LogUtil.e(TAG,"onClick->viewLeader->contacter or detail is null, %s",contacter);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The card's own leaderId wins only when leaderFromSelf is set. Any id of 0 or below
            // means there is no leader to show, and the user gets a toast. A positive id opens
            // another instance of this activity for the leader.
            int lerderId = leaderFromSelf ? leaderId : contacter.detail.leaderId;
            if(lerderId>0){
                Intent intent = new Intent(this, ContacterCardActivity.class);
                intent.putExtra("extra_contacter_id",lerderId);
                startActivity(intent);
            }else{
                DialogUtil2.showToastMessage(getString(R.string.contact_card_noleader_msg),context,false);
            }
        } else if(viewId == R.id.contacter_card_avatar_iv ) { //跳转至头像界面
            if(!permissionGranted  || contacter==null){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            //预览所有头像功能
            Intent mediaIntent = new Intent(this, ViewImageActivity.class);
            // The previewer gets a one-item list holding only the current avatar URL. The
            // "extra_preview_avatar" session flag set here is removed again in onStop.
            ArrayList<MediaContent> images= new ArrayList<>(1);
            MediaContent mediaContent= new MediaContent();
            mediaContent.setMedia_down_url(contacter.avatarUrl);
            mediaContent.setMedia_type(ChatMediaType.MediaTypeImage);
            images.add(mediaContent);
            SessionManager3.getInstance().putData("extra_preview_avatar",Boolean.valueOf(true));
            mediaIntent.putExtra("extra_media_content_list", images);
            mediaIntent.putExtra("extra_need_data", false);
            startActivity(mediaIntent);


        } else if (viewId ==  R.id.edit_avatar_btn) { //点击修改头像
            if(!permissionGranted){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (avatarDialog != null) {
                avatarDialog.show();
            }else{
                // Places the photo menu 38 dp below the top of the edit button on screen. For
                // example, a button at y = 400 px on a density-2 screen gives 400 + 76 = 476 px.
                int[] location = new int[2];
                editAvatarBtn.getLocationOnScreen(location);
                avatarDialog = DialogUtil2.showPhotoMenuDialog(0, location[1] + DensityUtil2.dpToPx(38),
                        context, this);
            }

        } else if(viewId == R.id.edit_sign_btn) { //添加签名
            if(!permissionGranted){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The signature editor allows 50 characters and reports back under request code 22,
            // which onActivityResult handles.
            if(contacter != null)
                startEditText(context.getString(R.string.contact_edit_sign), contacter.personalSign, 50, 22);


        } else  if (viewId == R.id.choose_btn) { //选择照片
            // choose_btn, taken_btn and cancel_btn come from the photo menu dialog, which was
            // given this activity as its listener, so the menu is dismissed before the permission
            // request starts.
            avatarDialog.dismiss();
            //权限管理接口
            RxPermissions rxPermissions = new RxPermissions(this);
            // Asks for both storage permissions in one request. The grant result is delivered to
            // StoragePermissionConsumer, which is built with this activity.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new StoragePermissionConsumer(this));

        } else  if (viewId == R.id.taken_btn) { //拍照
            avatarDialog.dismiss();
            //权限管理接口
            RxPermissions rxPermissions = new RxPermissions(this);
            // Only the camera permission is requested before taking a photo. The grant result goes
            // to CameraPermissionConsumer.
            rxPermissions.request(new String[]{Manifest.permission.CAMERA}).subscribe(new CameraPermissionConsumer(this));
        } else  if (viewId == R.id.cancel_btn ) {//退出选择头像对话框
            avatarDialog.dismiss();
            avatarDialog.cancel();
        }
        else if(viewId == R.id.info_qr_code_rl){ //显示二维码
            startActivity(new Intent(this, QRCodeShowActivity.class));
        }
        // Reports the click for every branch that did not return early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Removes the star from a contact on a worker thread and updates the star icon on the UI
     * thread.
     */
    class DeleteStarTask extends AsyncTask<Integer, Void, ReturnMessage> {
        Dialog waitDialog;

        @Override
        protected ReturnMessage doInBackground(Integer... params) {
            ReturnMessage ret;
            // A missing id gives error code 101, which onPostExecute reports through the generic
            // failure message.
            if (params == null || params.length < 1) {
                ret = new ReturnMessage(101);
            } else {
                int userId = params[0];
                // The local flag and the DAO row are cleared after the server request, only when
                // the request succeeds.
                ret = ContacterRequester.getInstance().removeStarContacter(userId);
                // The local starred flag and the stored "my contacter" row change only after the
                // server confirms. If contacter is still null, only the server state changes.
                if (ret.errorCode == 0 && contacter != null) {
                    contacter.starred = false;
                    AppFactory.getContacterDAO().setMyContacter(userId, false);
                }
            }

            return ret;
        }

        @Override
        protected void onPreExecute() {
            waitDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_deleting_msg),
                    context, null);
        }

        @Override
        protected void onPostExecute(ReturnMessage ret) {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
                waitDialog = null;
            }

            // context is set in onCreate and is not cleared anywhere in this class. The dialog has
            // already been dismissed before this check.
            if (context == null) {
                return;
            }

            // Code 0 switches the icon to the unstarred image, and 170 shows the network error
            // message with that code. Any other code shows a generic failure with -1.
            switch (ret.errorCode) {
                case 0: {
                    starBtn.setBackgroundResource(R.drawable.icon_star_contacter);
                    break;
                }
                case 170: {
                    DialogUtil2.showResultMessage(context, context.getString(R.string.common_network_error_msg),
                            ret.errorCode, null);
                    break;
                }
                default: {
                    DialogUtil2.showResultMessage(context, context.getString(R.string.conf_do_fail), -1, null);
                }
            }
        }
    }

    /**
     * Mirrors DeleteStarTask, but the add request goes through ContacterManager instead of
     * ContacterRequester.
     */
    class AddStarTask extends AsyncTask<Integer, Void, ReturnMessage> {
        Dialog waitDialog;

        @Override
        protected ReturnMessage doInBackground(Integer... params) {
            ReturnMessage ret;
            if (params == null || params.length < 1) {
                ret = new ReturnMessage(101);
            } else {
                int userId = params[0];
                ret = ContacterManager.getInstance().requestAddConcern(userId);
                // As with removal, the server request runs first. The contact is then saved locally
                // with the star set, only when the request succeeds.
                if (ret.errorCode == 0 && contacter != null) {
                    contacter.starred = true;
                    // The whole contact is saved before the star flag is set, presumably so that a
                    // row exists for setMyContacter to update.
                    AppFactory.getContacterDAO().saveOrUpdateContacter(contacter);
                    AppFactory.getContacterDAO().setMyContacter(userId, true);
                }
            }

            return ret;
        }

        @Override
        protected void onPreExecute() {
            waitDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_contact_adding_msg),
                    context, null);
        }

        @Override
        protected void onPostExecute(ReturnMessage ret) {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
                waitDialog = null;
            }

            if (context == null) {
                return;
            }

            switch (ret.errorCode) {
                case 0: {
                    // On success the icon switches to the pressed (starred) image, which is the
                    // image DeleteStarTask replaces.
                    starBtn.setBackgroundResource(R.drawable.icon_star_contacter_pressed);
                    break;
                }
                case 170: {
                    DialogUtil2.showResultMessage(context, context.getString(R.string.common_network_error_msg),
                            ret.errorCode, null);
                    break;
                }
                default: {
                    DialogUtil2.showResultMessage(context, context.getString(R.string.conf_do_fail), -1, null);
                }
            }
        }
    }

    /**
     * Chooses between the cached contact and a server load, and marks server results so that a
     * second server call is not made.
     */
    class LoadContacterTask extends AsyncTask<Integer, Contacter, ReturnMessage> {

        final ContacterCardActivity activity = ContacterCardActivity.this;
        ProgressDialog progressDialog = null;

        @Override
        protected ReturnMessage doInBackground(Integer... params) {
            ReturnMessage ret;
            // The user's own card is read only from the manager, with code 0. If it is not found,
            // the body is null and onPostExecute shows the load failure dialog. Because extra
            // stays null, a found own card also triggers LoadTagsTask.
            if (contacterId == SessionManager3.getInstance().getUserId()) { //查看自己的时候
                ret = new ReturnMessage(0);
                ret.body = ContacterManager.getInstance().findContacter(contacterId);
            } else {
                Contacter c = ContacterManager.getInstance().findContacter(contacterId);
                // Cache miss: the contact is loaded from the server. Cached and starred: the
                // cached copy is used with no server call. Cached and not starred: the cached copy
                // is shown at once through publishProgress, then refreshed from the server.
                if (c == null) {
                    ret = ContacterManager.getInstance().loadSingleContacter(contacterId, 1, 1);
                    // extra = true marks a server result. onPostExecute then skips LoadTagsTask,
                    // which would only repeat the same loadSingleContacter call.
                    ret.extra = true;
                } else if (c.starred) {
                    ret = new ReturnMessage(0, null, c);
                } else {
                    publishProgress(c);
                    ret = ContacterManager.getInstance().loadSingleContacter(contacterId, 1, 1);
                    ret.extra = true;
                }
                contacterLoaded = true;
            }
            return ret;
        }

        @Override
        protected void onProgressUpdate(Contacter... cs) {
            if (cs != null && cs.length > 0) {
                showContacter(cs[0]);
            }
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if(context == null){
                return ;
            }

            if (result.isSuccess()) {
                Contacter c = (Contacter) result.body;
                if (c != null) {
                    showContacter(c);
                    // The displayed contact is cached under its own userID, so later findContacter
                    // calls return this newer copy.
                    ContacterManager.getInstance().cacheContacter(c.userID, c);

                    //检查用户的tag信息，如果没有加载，则重新加载一次
                    if (result.extra == null) {  //查询联系人的标签列表（包括默认标签和自定义标签）
                        LoadTagsTask task = new LoadTagsTask();
                        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
                    }
                } else {
                    DialogUtil2.showResultMessage(context, context.getString(R.string.common_get_contact_card_failure),
                            -1, new CardDismissFinisher(this));
                }
            } else {
                // Error code 10192 is handled as a refused permission to view this card. Other
                // errors show the failure dialog, but only while the activity is neither finishing
                // nor destroyed.
                if (result.errorCode == 10192) {
                    onPermissionDenied();
                } else if(!isFinishing() && !isDestroyed()){
                    DialogUtil2.showResultMessage(context, context.getString(R.string.common_get_contact_card_failure),
                            -1, new ContacterCardDismissListener(this));
                }
            }
        }
    }

    /**
     * 当权限被设置为拒绝查看时
     */
    private void onPermissionDenied() {
        DialogUtil2.showToastMessage(getString(R.string.uc_contacter_no_permission), false);
        permissionGranted = false;
        hideExtraScrollChildren();
    }

    /**
     * 隐藏其他非标题的所有信息
     */
    private void hideExtraScrollChildren() {
        ViewGroup subvGroup = (ViewGroup) findViewById(R.id.scroll);
        ViewGroup layout = (ViewGroup) subvGroup.getChildAt(0);
        int cnt = layout.getChildCount();
        if (cnt > 1) {
            for (int i = 1; i < layout.getChildCount(); i++) {
                layout.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    //查询联系人的标签列表（包括默认标签和自定义标签）
    class LoadTagsTask extends AsyncTask<Integer, Void, ReturnMessage> {
        @Override
        protected ReturnMessage doInBackground(Integer... params) {
            return ContacterManager.getInstance().loadSingleContacter(contacterId, 1, 1);
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (result.isSuccess()) {
                Contacter c = (Contacter) result.body;
                if (c != null) {
                    boolean star = false;
                    // The server's starred value counts only when a contact is already shown and
                    // the ids match. Otherwise, and whenever that value is false, starFlag == 1
                    // decides. For example, starred false with starFlag 1 gives true.
                    if (contacter != null && contacterId == c.userID) {
                        star = c.starred;
                    }

                    if (!star) {
                        star = starFlag == 1;
                    }
                    c.starred = star;
                    if (c.detail != null) {
                        if (c.detail.customTags != null) {
                            if (contacter != null && contacter.detail != null) {
                                // This assigns the same list object, so the sort below also
                                // reorders the tags held by the current contacter. The fellow text
                                // is rewritten only when the count changed.
                                contacter.detail.customTags = c.detail.customTags;
                                if (c.detail.fellowCount != contacter.detail.fellowCount) {
                                    contacter.detail.fellowCount = c.detail.fellowCount;
                                    colleagueTv.setText(String.format(getString(R.string.contact_card_fellow_count), c.detail.fellowCount + ""));
                                }
                            }
                            // Collections.sort needs CustomTag to be Comparable, and it throws if
                            // any tag is null.
                            Collections.sort(c.detail.customTags);
                        }

                    }
                    // Replaces the shown contact with the merged copy, which may send the
                    // avatar-change broadcast in showContacter.
                    showContacter(c);

                    ContacterManager.getInstance().cacheContacter(c.userID, c);
                }
            } else {
                if (result.errorCode == 10192) {
                    onPermissionDenied();
                } else {
                    LogUtil.e(TAG, "TagsLoadTask ->do not query success :" + result.toString());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request codes handled here are 2 (camera), 7 (crop), 8 (gallery pick), 22
        // (signature) and 23 (tag edit). Case 2 ignores resultCode and crops the temporary photo
        // only if its file exists.
        switch (requestCode) {
            case 2: //拍照
                if(DeviceInfoUtil.isExternalStorageWritable()){
                    String mediaTmpName = AppDirectories.getImageDir() + "faceImage.jpg";
                    if (FileUtil.fileExists(mediaTmpName)) {
                        BitmapUtil.cropImage(this, mediaTmpName);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.common_sdcard_notfound_msg), Toast.LENGTH_LONG).show();
                }
                break;

            case 7: //裁剪头像
                // A successful crop returns the cropped file path under "extra_media_content",
                // which goes straight to uploadAvatar. Result code 1 means the user wants to
                // retake the photo, so the camera writes to the same temporary file again.
                if(resultCode == RESULT_OK){
                    if(data != null){
                        LogUtil.info(TAG, "image crop sucess, try to upload avatar");
                        String imagePath= data.getStringExtra("extra_media_content");
                        uploadAvatar(imagePath);
                    }
                } else if(resultCode == 1){//修改照片
                    String mediaTmpName = AppDirectories.getImageDir()+"faceImage.jpg" ;
                    BitmapUtil.takePhoto(ContacterCardActivity.this, mediaTmpName);
                }
                break;

            case 8: //选择照片
                // The picked image is resolved in order: an inline bitmap under "data", then an
                // "extra_file_name" path, then the content URI's DATA column. DATA is read at
                // index 0 because it comes first in the projection.
                if (data == null) {
                    return;
                }
                Bitmap bitmap = data.getParcelableExtra("data");
                if(null != bitmap){
                    BitmapUtil.cropImage(this, bitmap);
                } else {
                    String fileName = data.getStringExtra("extra_file_name");
                    if (CollectionUtil.isEmpty(fileName)) {
                        Uri uri;

                        uri = data.getData();
                        if (uri == null) {
                            return;
                        }
                        ContentResolver resolver = getContentResolver();
                        LogUtil.debug(TAG, "onActivityResult-> uri = %s", uri);
                        String[] projection = {
                                MediaStore.MediaColumns.DATA,
                                MediaStore.MediaColumns.DISPLAY_NAME,
                                MediaStore.MediaColumns.SIZE
                        };
                        Cursor cursor = resolver.query(uri, projection, null,
                                null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                fileName = cursor.getString(0);
                            }
                            cursor.close();
                        }
                    }

                    try{
                        // A path that does not exist on disk shows the "image not found" toast.
                        // Any exception while checking or cropping is logged and the result is
                        // dropped.
                        if (!FileUtil.fileExists(fileName)) {
                            DialogUtil2.showToastMessage(context.getString(R.string.chat_image_resend_notexist_msg), true);
                            return;
                        }
                        BitmapUtil.cropImage(this, fileName);
                    } catch (Exception e) {
                        LogUtil.error(TAG, "onActivityResult->exception",e);
                        return;
                    }
                }
                break;

            case 22: //签名可以编辑了
                // Only the local contacter and the label are updated. An empty signature shows the
                // default prompt text instead of a blank line.
                if (resultCode == RESULT_OK) {
                    String content = data.getStringExtra("edit_text_content");
                    contacter.personalSign = content;
                    if (TextUtils.isEmpty(content)) {
                        signTv.setText(getString(R.string.contact_default_personal_sign));
                    } else {
                        signTv.setText(content);
                    }
                }

                break;

            case 23: //编辑标签
                if (data == null) {
                    return;
                }
                CustomTag tag = (CustomTag) data.getSerializableExtra("edit_text_content");
                if (editingTagView != null) {
                    String value = tag.value;

                    // Sex tags store "1" or "2", which getSexText turns into readable text. An
                    // empty display value shows a hint containing the tag name in blue, and a
                    // non-empty value shows in the normal text color.
                    if ("tag_u_sex".equals(tag.tagCode)) {
                        value = getSexText(tag);
                    }

                    TextView contentView = (TextView)editingTagView.findViewById(R.id.content);
                    if (TextUtils.isEmpty(value)) {
                        contentView.setText(getString(R.string.contact_tag_hint, tag.name));
                        contentView.setTextColor(getResources().getColor(R.color.base_text_color_blue));
                    } else {
                        contentView.setText(value);
                        contentView.setTextColor(getResources().getColor(R.color.action_bar_bg));
                    }

                    // The CustomTag stored as the row view's tag receives the new raw value, not
                    // the display text.
                    CustomTag dbTag = (CustomTag) editingTagView.getTag();
                    dbTag.value = tag.value;
                }
                // The tag is written to the DAO even when no row view is being edited.
                AppFactory.getContacterDAO().updateCustomTag(tag);
                break;

            default:
                break;
        }
    }

    /**
     * Sends the uploaded avatar URL to the user manager and reports the result code.
     */
    class UploadAvatarTask extends AsyncTask<String, Void, Integer> {
        final ContacterCardActivity activity = ContacterCardActivity.this;
        private String avatarUrl;

        @Override
        protected Integer doInBackground(String... params) {
            // If the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so
            // this null return is never used by the switch.
            if (isCancelled()) {
                return null;
            }
            ReturnMessage result = new ReturnMessage();
            int avatarResult = 0;

            //パラメータチェック
            if((null == params) || (params.length < 1)){
                avatarResult=101; //参数错误
            } else {
                avatarUrl = params[0];
                result = AppFactory.getUserManager().updateContactDetail(avatarUrl);
                // A missing parameter gives 101, and a null reply from the manager gives 171. Both
                // fall to the default timeout message.
                avatarResult = (null != result)? result.errorCode: 171; //未知错误
            }
            return avatarResult;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            LogUtil.info(TAG, "cancel UCCserver task success!");
            if (waitDialog != null) {
                waitDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Overwrites the activity's waitDialog, including the one uploadAvatar opened. The
            // cancel listener gets this task, so cancelling the dialog can cancel the upload
            // request.
            waitDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_waiting_msg), context,
                    new AvatarUpdateCancelListener(this));
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if(null == context){
                LogUtil.e(TAG, "onPostExecute -> Activity has been destroyed!");
                return ;
            }
            if(null != waitDialog && waitDialog.isShowing()){
                waitDialog.dismiss();
            }
            waitDialog = null;

            //戻り値チェック
            switch (result) {
                case 0://ok
                    DialogUtil2.showResultMessage(
                            context,
                            getString(R.string.setting_upload_avatar_success),
                            0,
                            null);
                    // On success the avatar view, the session user and (when the card is the
                    // user's own) the shown contacter all take the new URL and pendingAvatarName.
                    // The user object is then cached under its id.
                    AvatarUtil.setAvatarAndName(avatarIv, avatarUrl, portraitTv, null);
                    UserInfo user = SessionManager3.getInstance().getUser();
                    user.avatarLocalPath = pendingAvatarName;
                    user.avatarUrl = avatarUrl;
                    if (contacter != null && contacter.userID == user.userID) {
                        contacter.avatarLocalPath = pendingAvatarName;
                        contacter.avatarUrl = avatarUrl;
                    }
                    ContacterManager.getInstance().cacheContacter(user.userID, user);
                    break;
                case 170: {
                    DialogUtil2.showResultMessage(context, context.getString(R.string.common_network_error_msg),
                            result, null);
                    break;
                }
                // Code 10151 shows the parameter error message, and any other unlisted code shows
                // the timeout message.
                case 10151: {
                    DialogUtil2.showResultMessage(context, context.getString(R.string.common_param_error_msg),
                            result, null);
                    break;
                }
                default:
                    DialogUtil2.showResultMessage(context, context.getString(R.string.login_network_timeout_msg), -1, null);
                    break;
            }
        }
    }

    /**
     * Uploads a local image file and keeps a progress dialog open for it, with a cancel listener
     * that receives the upload's task id.
     */
    public void uploadAvatar(String path) {
        AvatarUploadCallback callback = new AvatarUploadCallback(this, path);
        //获取callID
        int nCallID = (int) Math.round(Math.random() * 1000);
        //上传
        ReturnMessage retMsg = FileTransportManager.instance().fsUpload(path, (long) nCallID, 81, callback);
        if(retMsg.isSuccess()) {
            // On success the body holds the upload's task id as a Long, which the cancel listener
            // needs to stop this transfer.
            long taskID = (long) retMsg.body;
            waitDialog = DialogUtil2.showProgressDialog(
                    context.getString(R.string.common_waiting_msg),
                    context,
                    new AvatarUploadCancelListener(this, taskID));
        } else {
            // When the upload cannot start, no dialog is opened and a generic failure message is
            // shown.
            DialogUtil2.showResultMessage(context, getString(R.string.common_failure), -1, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressbook_contacter_card2);

        context = this;
        // initView must run first, because initData changes the visibility of the views it binds.
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here pairs with the unregister in onStop, so department updates arrive only
        // while the card is started.
        registerDepartmentReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BroadcastHelper.unregisterReceiver(departmentReceiver);
        // Clears the avatar preview flag set in onClick, so it does not outlast this card's
        // visible time.
        SessionManager3.getInstance().removeData("extra_preview_avatar");
    }

    private void initData() { //初始化卡片默认数据
        Intent intent = getIntent();
        // A VIEW intent carries the id as the last URI path segment. Any other launch reads the
        // int extra, which defaults to 0.
        if(Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            LogUtil.info(TAG, "initData->uri = %s", data.toString());
            contacterId = (int) ContentUris.parseId(data);
            LogUtil.debug(TAG, "initData->contacterID = %d", Integer.valueOf(contacterId));
        } else {
            contacterId = intent.getIntExtra("extra_contacter_id", 0);
        }

        if (contacterId == SessionManager3.getInstance().getUserId()) { //当前查看的联系人是自己
            // On the user's own card, the bee icon, the chat bar and the star are hidden, the
            // avatar and signature edit buttons appear, and the QR row follows the app config.
            beeIcon.setVisibility(View.GONE);
            RelativeLayout.LayoutParams topBarLayoutParams =
                    (RelativeLayout.LayoutParams) topBar.getLayoutParams();
            topBar.setLayoutParams(topBarLayoutParams);
            startChatBar.setVisibility(View.GONE);
            editAvatarBtn.setVisibility(View.VISIBLE);
            editSignBtn.setVisibility(View.VISIBLE);
            starBtn.setVisibility(View.GONE);

            qrCodeLay.setVisibility(AppConfig.INSTANCE.get().getQrCardEnable() ? View.VISIBLE : View.GONE);

        }

        //加载联系人数据
        LoadContacterTask task = new LoadContacterTask();
        // The load starts before the call and chat settings below are applied. Those settings
        // change only visibility, which is set on the UI thread.
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);

        UserInfo user = SessionManager3.getInstance().getUser();
        if(user != null){
            UserConfig config = user.config;
            if(config != null){
                // The dial area appears if either calling or VOIP is enabled. If the user or
                // config is null, the dial area and chat bar keep their layout defaults.
                if (config.isCallEnabled() || config.isVoipEnabled()) {
                    contactDialArea.setVisibility(View.VISIBLE);
                } else {
                    contactDialArea.setVisibility(View.GONE);
                }

                if (!config.isChatEnabled()) {
                    startChatBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every start from this activity passes through here. The match uses the whole intent
        // description text, so any intent whose text contains "mailto", "tel" or "http" is checked
        // for a handler. If no activity can handle it, a message is shown and nothing starts.
        if (intent.toString().indexOf("mailto") != -1 ||
                intent.toString().indexOf("tel") != -1 ||
                intent.toString().indexOf("http") != -1) { //检验是不是邮箱，电话和链接

            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
            if (list == null || list.size() == 0) {
                LogUtil.e(TAG, "can't found activity for this intent->%s", intent.toString());
                DialogUtil2.showResultMessage(context, getString(R.string.setting_no_email_client_found), -1, null);
                return;
            }
        }

        super.startActivity(intent);
    }


    private void initView() {
        scrollView = (ScrollView) findViewById(R.id.scroll);

        leaderLay = (RelativeLayout)findViewById(R.id.leader_lay);
        colleagueLay = (RelativeLayout)findViewById(R.id.colleague_lay);
        leaderTv = (TextView)findViewById(R.id.leader_tv);
        colleagueTv = (TextView) findViewById(R.id.colleague_tv);
        backBtn = (ImageView) findViewById(R.id.common_back_btn);
        // The back button is made visible explicitly. Its click calls onBackPressed through
        // onClick.
        backBtn.setVisibility(View.VISIBLE);

        tagsLayout = (LinearLayout) findViewById(R.id.user_tags_ll);
        statusTv = (TextView) findViewById(R.id.contacter_card_status_tv);
        statusTv.setVisibility(View.GONE);
        beeIcon = (ImageView)findViewById(R.id.bee_icon);
        startChatBar = findViewById(R.id.common_start_chat_bar);
        topBar = (RelativeLayout) findViewById(R.id.common_top_bar);
        startChatBtn = (ImageButton)findViewById(R.id.start_chat_tv);
        startCallBtn = (ImageButton)findViewById(R.id.start_call_tv);
        contactDialArea = findViewById(R.id.contact_dial_area);

        avatarIv = (ImageView) findViewById(R.id.contacter_card_avatar_iv);
        portraitTv = (TextView) findViewById(R.id.common_portrait_tv);
        signTv = (TextView) findViewById(R.id.contacter_card_selfnotes_tv);
        nameTv = (TextView) findViewById(R.id.contacter_card_name_tv);

        departmentTv = (TextView) findViewById(R.id.department_tv);
        departmentLay = (RelativeLayout) findViewById(R.id.department_lay);
        editAvatarBtn = (ImageView) findViewById(R.id.edit_avatar_btn);
        editSignBtn = (ImageView) findViewById(R.id.edit_sign_btn);
        starBtn = (ImageView) findViewById(R.id.start_contacter);

        tudouAchieveLay= (RelativeLayout) findViewById(R.id.tudou_achieve_lay);
        qrCodeLay = (RelativeLayout) findViewById(R.id.info_qr_code_rl);
        emailLay = (RelativeLayout) findViewById(R.id.info_email_rl);
        emailTv = (TextView) findViewById(R.id.tv_email_info);
        telephoneLay = (RelativeLayout) findViewById(R.id.info_telephone_rl);
        telephoneTv =(TextView)findViewById(R.id.tv_tel_info);
        landlineLay = (RelativeLayout) findViewById(R.id.info_landline_phone_rl); //固定电话
        landlinePhoneInfoTv = (TextView) findViewById(R.id.tv_landline_phone_info);
        locationLay = (RelativeLayout) findViewById(R.id.info_location_rl); //办公地点
        locationInfoTv = (TextView) findViewById(R.id.tv_location_info);
        positionLay = (RelativeLayout)findViewById(R.id.info_position_rl); //岗位
        positionInfoTv =(TextView) findViewById(R.id.tv_position_info);

        avatarIv.setOnClickListener(this);
        starBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        startChatBtn.setOnClickListener(this);
        startCallBtn.setOnClickListener(this);
        leaderLay.setOnClickListener(this);
        colleagueLay.setOnClickListener(this);
        editAvatarBtn.setOnClickListener(this);
        editSignBtn.setOnClickListener(this);
        // The email, phone, landline, location and position rows get no click listener here, so
        // only the views registered below reach onClick.
        tudouAchieveLay.setOnClickListener(this);
        qrCodeLay.setOnClickListener(this);


        ViewUtil2.setStatusBarColor(this, R.color.base_bg_dark_blue);

        // The QR row also depends on the config here, and initData applies the same rule again for
        // the user's own card.
        qrCodeLay.setVisibility(AppConfig.INSTANCE.get().getQrCardEnable() ? View.VISIBLE : View.GONE);
    }


    //更新展示卡片显示（联系人信息：头像，姓名，部门、职位等详细信息）
    private void showContacter(Contacter contacter) {
        // When a contact is already shown and the new copy has a different non-null avatar URL,
        // the new contact is sent in a local "querycontacter" broadcast. The first display never
        // broadcasts.
        if (this.contacter != null) {
            String url = contacter.avatarUrl;
            if (url != null && !url.equals(this.contacter.avatarUrl)) {
                Intent intent = new Intent("com.sellelor.uc.action.querycontacter");
                intent.putExtra("extra_contacter", (Serializable) contacter);
                BroadcastHelper.sendLocalBroadcast(intent);
            }
        }

        // The field must be assigned before showDetail, which reads the position and department
        // path from this.contacter rather than from its argument.
        this.contacter = contacter;

        AvatarUtil.setAvatarAndName(avatarIv, this.contacter.avatarUrl, portraitTv,
                this.contacter.realName);


        signTv.setText(contacter.personalSign);

        // An empty signature shows the default prompt on the user's own card, and hides the bee
        // icon on anyone else's.
        if (CollectionUtil.isEmpty(contacter.personalSign)) {
            if (contacterId == SessionManager3.getInstance().getUserId()) {
                signTv.setText(getString(R.string.contact_default_personal_sign));
            } else {
                beeIcon.setVisibility(View.GONE);
            }
        }

        nameTv.setText(contacter.realName);

        // Without detail, the leader text, the fellow text and the detail rows keep whatever they
        // showed before.
        if(contacter.detail != null) {
            leaderTv.setText(contacter.detail.leaderName);
            colleagueTv.setText(String.format(getString(R.string.contact_card_fellow_count),contacter.detail.fellowCount+""));
            showDetail(contacter.detail);
        }
    }

    //展示联系人基本信息：工作电话、工作邮箱、固话、办公地点等，并展示部门信息
    private void showDetail(ContacterDetail detail) {
        if (!TextHelper.isEmpty(detail.phone)) { //展示工作号码
            telephoneLay.setVisibility(View.VISIBLE);
            telephoneTv.setText(detail.phone);
        }

        // Email needs both the config switch and a non-empty address.
        if (AppConfig.INSTANCE.get().getEmailEnable()) { //展示邮箱
            if (!TextHelper.isEmpty(detail.email)) {
                emailLay.setVisibility(View.VISIBLE);
                emailTv.setText(detail.email);
            } else {
                emailLay.setVisibility(View.GONE);
            }
        } else {
            emailLay.setVisibility(View.GONE);
        }

        if (!TextHelper.isEmpty(detail.landline)) { //展示固话
            landlineLay.setVisibility(View.VISIBLE);
            landlinePhoneInfoTv.setText(detail.landline);
        }

        if (!TextHelper.isEmpty(detail.address)) { //展示办公地点
            locationLay.setVisibility(View.VISIBLE);
            locationInfoTv.setText(detail.address);
        }


        if (!TextHelper.isEmpty(contacter.position)) { //展示岗位
            positionLay.setVisibility(View.VISIBLE);
            positionInfoTv.setText(contacter.position);
        }
        if(contacter!=null&&contacter.deptPath!=null&&contacter.deptPath.length>0){
            departmentLay.setVisibility(View.VISIBLE);
            StringBuilder departmentText = new StringBuilder();
            // Joins the department path with newlines and no trailing one. For example, ["A", "B",
            // "C"] becomes "A\nB\nC".
            for (int i = 0; i < contacter.deptPath.length; i++) {
                departmentText.append(contacter.deptPath[i]);
                if(i != contacter.deptPath.length-1)
                    departmentText.append("\n");
            }
            departmentTv.setText(departmentText.toString());
        }else{
            departmentLay.setVisibility(View.GONE);
        }
    }



    /**
     * "1" maps to the man label and "2" to the woman label. Any other value, including null, gives
     * the unset label.
     */
    private String getSexText(CustomTag tag) {
        if ("1".equals(tag.value)) {
            return getString(R.string.uc_common_man);
        } else if ("2".equals(tag.value)) {
            return getString(R.string.uc_common_woman);
        }

        return getString(R.string.uc_common_unset);
    }

    private void startEditText(String title, String content, int max, int requestCode) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("edit_text_title", title);
        intent.putExtra("edit_text_content", content);
        intent.putExtra("edit_text_max", max);
        // The request code comes back to onActivityResult along with the edited text under
        // "edit_text_content".
        startActivityForResult(intent, requestCode);
    }

    private void registerDepartmentReceiver() {
        departmentReceiver = new DeptUpdateReceiver(this);
        // Registers for department updates under the given URI prefix, using the receiver that
        // onStop unregisters.
        BroadcastHelper.registerDeptUpdateReceiver(context, departmentReceiver,
                "gnet://com.sellelor.uc/department/");
    }
    private void startChat() {

        // Chat needs the loaded contact's name and gender, so it is refused until a contact has
        // been shown.
        if(contacter == null) {
            LogUtil.e(TAG, "data load not complete, userid = %d", contacterId);
            DialogUtil2.showToastMessage(context.getString(R.string.user_card_not_complete_load), context, false);
            return;
        }

        String name = contacter.realName;
        int sex = contacter.gender;

        ChatSessionHelper.startTypedChat(context, contacterId, name, 0, sex, null, true, null);
        // The card closes once the chat screen opens.
        finish();
    }
}
