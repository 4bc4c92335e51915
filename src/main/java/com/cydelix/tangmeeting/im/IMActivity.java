/*
 * Shows an online customer-service web page in a WebView and connects the page's file-upload
 * requests to the device camera and image gallery. initData builds the page URL from login,
 * conference and package data and loads it. It also installs a chrome client whose file-chooser
 * hooks store the page's ValueCallback in mUploadMessage or mUploadMessageArray and show the photo
 * menu. A menu choice leads through the camera permission check or a gallery pick intent to
 * onActivityResult, which resolves a File and passes its Uri back through handleFile. Most cancel
 * and failure paths end in onReceiveValue or cancelCallback, so the waiting page callback gets an
 * answer; the shared type field carries the page's accepted MIME type from the chooser hooks to
 * openCamera and openAlbum.
 */
package com.cydelix.tangmeeting.im;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.cydelix.TangSdkApp;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.core.base.IPermissionGrantResults;
import com.cydelix.core.util.ImgSelectUtil;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.reference.skin.manager.base.SkinBaseActivity;
import com.cydelix.reference.skin.manager.loader.SkinManager;
import com.cydelix.reference.skin.manager.utils.SkinResourcesUtils;
import com.cydelix.sdk.OnlineServiceManager;
import com.cydelix.sdk.TangCallback;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.AppBar;
import com.cydelix.tangmeeting.components.PopupMenu;
import com.cydelix.tangmeeting.state.LoginContext;
import com.cydelix.tangmeeting.widget.ProgressWebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The IPermissionGrantResults side only stores and returns grantedCallback; camera permission is
 * handled separately through request code 1000.
 */
public class IMActivity extends SkinBaseActivity implements IPermissionGrantResults {

    public static final String TAG = "IMActivity";
    /**
     * These values arrive as the im_from extra; initData maps each one to a source label and also
     * sends the raw number as sType.
     */
    public static final int FROM_MEETING = 3;//正在开会
    public static final int FROM_END_MEETING = 5;//会议调研
    public static final int FROM_NOT_MUTE = 6;//会议时人数太多，没静音

    private ProgressWebView webView;
    private PopupMenu selectImgMenu;
    private ImgSelectUtil mPhotoSelectUtil = new ImgSelectUtil();
    private String mCameraFileName;
    private String type = "*/*";//文件选择的接受类型
    /**
     * Matched in onActivityResult; the camera permission request uses its own code, 1000, in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_SELECT_IMG_FROM_CAMERA = 32;// 相机
    public static final int REQUEST_SELECT_IMG_FROM_PHONE = 33;//本地相册
    // Web文件选择回调，mUploadMessage用于5.0以下
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Set by onShowFileChooser; the page waits until this callback receives a value. handleFile
     * and onReceiveValue clear it after answering, while the menu cancel and back paths send an
     * empty array but leave it set.
     */
    private ValueCallback<Uri[]> mUploadMessageArray;
    private AppBar appBar;
    /**
     * Only stored and returned for IPermissionGrantResults; nothing in this class invokes it.
     */
    private TangCallback<Map<String, Integer>> grantedCallback;

    /**
     * 打开在线客服页面，from 作为 sType 传入
     */
    public static void openOnlineServiceUI(Activity context, int from) {
        Intent intent = new Intent(context, IMActivity.class);
        intent.putExtra("im_from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_activity_im);
        initViewsAndEvents();
        OnlineServiceManager.updateOnMeeting(false);
    }

    /**
     * The toolbar up button goes through onBackPressed, so it first closes the photo menu, then
     * steps back in web history, and only then leaves the screen.
     */
    private void initViewsAndEvents() {
        webView = (ProgressWebView) findViewById(R.id.gnet_im_webview);
        appBar = (AppBar) findViewById(R.id.gnet_im_toolbar);
        selectImgMenu = (PopupMenu) findViewById(R.id.gnet_select_img);
        appBar.setAppBarActionListener(new AppBar.AppBarActionListener() {
            @Override
            public void onUpButtonClicked() {
                IMActivity.this.onBackPressed();
            }
        });
        // The skin resource decides the status bar font; when it is dark, ImmersionBar also
        // darkens the bar colour with alpha 0.2, otherwise with 0.
        boolean isDarkFont = SkinResourcesUtils.getBoolean(R.bool.gnet_status_bar_dark_font);
        ImmersionBar.with(this).navigationBarColor(R.color.gnet_white).navigationBarDarkIcon(true)
                .statusBarColorInt(SkinManager.getInstance().getColor(R.color.gnet_status_bar_color))
                .statusBarDarkFont(isDarkFont, isDarkFont ? 0.2f : 0f).init();
        initData();
        selectImgMenu.hideTitle();
        // The first item opens the camera, the second opens the gallery and the third does
        // nothing.
        selectImgMenu.setOnPopupMenuClickedListener(new PopupMenu.OnPopupMenuClickedListener() {
            @Override
            public void onFirstItemClicked(View popupMenuView) {
                selectImgMenu.hide();
                onClickOpenCamera();
            }

            @Override
            public void onThirdItemClicked(View popupMenuView) {

            }

            @Override
            public void onSecondItemClicked(View popupMenuView) {
                selectImgMenu.hide();
                onClickOpenLocalPicture();
            }

            @Override
            public void onCancelClicked(View popupMenuView) {
                // Only the 5.0+ array callback gets the empty answer here; mUploadMessage is left
                // untouched.
                if(mUploadMessageArray != null) {
                    mUploadMessageArray.onReceiveValue(new Uri[] {});
                }
            }
        });
    }

    private void onClickOpenLocalPicture() {
        openAlbum();
    }

    private void onClickOpenCamera() {
        if (type.equals("image/*")) {
            mCameraFileName = mPhotoSelectUtil.getPhotoFileName(this);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
        } else {
            try {
                openCamera();
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(this, getString(R.string.gnet_meeting_camera_error), Toast.LENGTH_SHORT).show();
                cancelCallback();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initData() {
        String uid = TangSdkApp.getmCmdLine().getPuid();
        String un = MainBusiness.getInstance().getconfMyUser().getUserName();
        String email = LoginContext.getInstance().getEmail();
        String phone = LoginContext.getInstance().getMobile();
        String company = LoginContext.getInstance().getCustomerName();
        String env = TangSdkApp.getmCmdLine().getDeployment();
        // A missing extra means FROM_MEETING, so source keeps its in-meeting default.
        int from = getIntent().getIntExtra("im_from", FROM_MEETING);
        String source = "会中";
        // Any from value not listed keeps the in-meeting source label, but sType still carries the
        // raw number.
        switch (from) {
            case FROM_MEETING:
                source = "会中";
                break;
            case FROM_END_MEETING:
                source = "会后调研";
                break;
            case FROM_NOT_MUTE:
                source = "会中人数多没静音";
            default:
        }
        String subconfId = TangSdkApp.getmCmdLine().getCid();
        String confId = TangSdkApp.getmCmdLine().getConfId();
        StringBuffer sb = new StringBuffer("https://kf.example/online.do");
        String uidF = "",
                unEnCode = "",
                emailEnCode = "",
                phoneEnCode = "",
                companyEnCode = "",
                pTypeEncode = "",
                sourceEncode = "",
                subconfIdEncode = "",
                confIdEncode = "";
        String os = "android";
        String pType = "云会议";
        // Uses the logged-in customer code if there is a login, otherwise the command line's code,
        // and "" when neither is available.
        String ccode = LoginContext.getInstance().isLogin()
                ? LoginContext.getInstance().getCustomerCode()
                : TangSdkApp.getmCmdLine() != null ? TangSdkApp.getmCmdLine().getCustomerCode() : "";
        // Stays -1 when the package lookup throws, and the URL then carries version=-1.
        int version = -1;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            if (info != null) {
                version = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // A uid of "0" is sent as an empty uid parameter.
            uidF = uid.equals("0") ? "" : uid;
            // Name, email, phone, company, pType and source are URL-encoded. Ccode, env and
            // the conference ids are appended as they are, so they must already be URL-safe.
            unEnCode = URLEncoder.encode(un, "UTF-8");
            emailEnCode = email == null ? null : URLEncoder.encode(email, "UTF-8");
            phoneEnCode = phone == null ? null : URLEncoder.encode(phone, "UTF-8");
            companyEnCode = URLEncoder.encode(company, "UTF-8");
            pTypeEncode = URLEncoder.encode(pType, "UTF-8");
            sourceEncode = URLEncoder.encode(source, "UTF-8");
            subconfIdEncode = subconfId;
            confIdEncode = confId;


            // Every parameter is appended only after all encodings succeed, so an encoding failure
            // leaves sb as the bare base URL.
            sb.append("?uid=").append(uidF)
                    .append("&name=").append(unEnCode)
                    .append("&email=").append(emailEnCode)
                    .append("&phone=").append(phoneEnCode)
                    .append("&ccode=").append(ccode)
                    .append("&company=").append(companyEnCode)
                    .append("&os=").append(os)
                    .append("&pType=").append(pTypeEncode)
                    .append("&env=").append(env)
                    .append("&version=").append(version)
                    .append("&source=").append(sourceEncode)
                    .append("&sType=").append(from)
                    .append("&subconfId=").append(subconfIdEncode)
                    .append("&confId=").append(confIdEncode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        //开启多窗口
        settings.setSupportMultipleWindows(true);
        webView.setScrollBarStyle(ProgressWebView.SCROLLBARS_INSIDE_OVERLAY);
        settings.setDomStorageEnabled(true);
        // The condition is strictly greater than LOLLIPOP, so mixed content mode is set only from
        // API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String url = sb.toString();
        LogUtil.d(TAG, url);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads have no @Override; older WebView versions look them
            // up by name. The single-argument form treats the request as an image request.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, "image/*");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                switch (acceptType) {
                    case "image/*":
                        type = "image/*";
                        selectImgMenu.setMenuItem1Text(getResources().getString(R.string.gnet_myseting_conf_take_photo));
                        selectImgMenu.setMenuItem2Text(getResources().getString(R.string.gnet_myseting_conf_chose_from_photo));
                        selectImgMenu.show();
                        break;
                    default:
                        type = "";
                        onReceiveValue();
                        break;
                }
            }

            // The capture hint is ignored; the user still chooses between camera and gallery in
            // the menu.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback, acceptType);
            }

            // For Android 5.0+
            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogUtil.d(TAG, "acceptTypes1:${fileChooserParams?.acceptTypes.toString()}");
                mUploadMessageArray = filePathCallback;
                if (fileChooserParams != null) {
                    LogUtil.d(TAG, "acceptTypes2:${fileChooserParams.acceptTypes[0]}");
                    if (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                        switch (fileChooserParams.getAcceptTypes()[0]) {
                            case "image/*":
                                type = "image/*";
                                selectImgMenu.setMenuItem1Text(getResources().getString(R.string.gnet_myseting_conf_take_photo));
                                selectImgMenu.setMenuItem2Text(getResources().getString(R.string.gnet_myseting_conf_chose_from_photo));
                                selectImgMenu.show();
                                break;
                            default:
                                type = "";
                                onReceiveValue();
                                break;
                        }
                    } else {
                        onReceiveValue();
                    }
                } else {
                    onReceiveValue();
                }
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            LogUtil.d(TAG, "no activity for popup url");
                        }
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(TAG, "shouldOverrideUrlLoading: $url");
                // tel: links go to the dialer; every other URL loads in this WebView.
                if (url.startsWith("tel:")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        LogUtil.d(TAG, "no dialer for tel url");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // 退出时停止加载
        if (isFinishing() && webView != null) {
            webView.stopLoading();
            webView = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (selectImgMenu.isVisible()) {
            selectImgMenu.hide();
            if(mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(new Uri[] {});
            }
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unlike onReceiveValue, this answers both callbacks whatever the API level, with Uri.EMPTY
     * and an empty array, but clears only mUploadMessage.
     */
    private void cancelCallback() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(Uri.EMPTY);
        }
        if(mUploadMessageArray != null) {
            mUploadMessageArray.onReceiveValue(new Uri[] {});
        }
        mUploadMessage = null;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            onReceiveValue();
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_IMG_FROM_CAMERA: // 拍照返回
                handleFile(new File(mCameraFileName));
                break;
            case REQUEST_SELECT_IMG_FROM_PHONE: // 本地图库返回
                if (data != null) {
                    String path = getAbsolutePath(IMActivity.this, data.getData());
                    if (path != null) {
                        handleFile(new File(path));
                    } else {
                        onReceiveValue();
                    }
                } else {
                    onReceiveValue();
                }
                break;
            default:
                onReceiveValue();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    openCamera();
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(this, getString(R.string.gnet_meeting_camera_error), Toast.LENGTH_SHORT).show();
                    cancelCallback();
                }
            } else {
                Toast.makeText(this, getString(R.string.gnet_meeting_camera_error), Toast.LENGTH_SHORT).show();
                onReceiveValue();
            }
        }
    }

    @Override
    public void setGrantedCallback(TangCallback<Map<String, Integer>> grantedCallback) {
        this.grantedCallback = grantedCallback;
    }

    @Override
    public TangCallback<Map<String, Integer>> getGrantedCallback() {
        return grantedCallback;
    }

    /**
     * When storage is missing, hasSDcard has already answered the callback. A missing picker app
     * only shows a toast, and the callback stays pending.
     */
    private void openAlbum() {
        if (hasSDcard()) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type);
                startActivityForResult(intent, REQUEST_SELECT_IMG_FROM_PHONE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, getResources().getString(R.string.gnet_camera_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void openCamera() {
        if (hasSDcard()) {
            File cameraFile = new File(mCameraFileName);
            Intent cameraIntent = null;
            if (type.equals("image/*")) {
                cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            }
            Uri uriFile = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? FileProvider.getUriForFile(this, this.getPackageName() + ".fileSelect.fileprovider", cameraFile) : Uri.fromFile(cameraFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile);
            startActivityForResult(cameraIntent, REQUEST_SELECT_IMG_FROM_CAMERA);
        }
    }

    /**
     * When external storage is not MEDIA_MOUNTED, this shows a toast and answers the page as
     * cancelled itself, so callers only need to return.
     */
    private boolean hasSDcard() {
        boolean sdStatus = android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (sdStatus) {// 如果有外部存储设备
            return true;
        } else {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
            onReceiveValue();
            return false;
        }
    }

    private void handleFile(File cameraFile) {
        if (cameraFile.isFile()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0以上版本处理图片选择
                if (mUploadMessageArray == null) {
                    return;
                }
                Uri[] uris = new Uri[]{Uri.fromFile(cameraFile)};
                mUploadMessageArray.onReceiveValue(uris);
                mUploadMessageArray = null;
            } else { //5.0以下版本处理图片选择
                if (mUploadMessage == null) {
                    return;
                }
                Uri result = Uri.fromFile(cameraFile);
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else {
            onReceiveValue();
        }
    }

    /**
     * A null scheme or "file" gives the Uri path directly. "content" reads the DATA column of the
     * first row, and the cursor is closed after that read. Any other scheme, an empty cursor or a
     * missing column returns null, which onActivityResult treats as a cancel.
     */
    private String getAbsolutePath(Context context, Uri imgSourceUri) {
        String result = null;
        if (imgSourceUri == null) {
            return null;
        }
        final String scheme = imgSourceUri.getScheme();
        if (scheme == null) {
            result = imgSourceUri.getPath();
        } else if ("file".equals(scheme)) {
            result = imgSourceUri.getPath();
        } else if ("content".equals(scheme)) {
            final String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(imgSourceUri, filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index > -1) {
                        result = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Answers the pending page callback as cancelled: the array callback gets null and the legacy
     * one gets Uri.EMPTY. Only the callback matching the device's API level is answered and
     * cleared.
     */
    private void onReceiveValue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(null);
                mUploadMessageArray = null;
            }
        } else {
            if(mUploadMessage != null) {
                mUploadMessage.onReceiveValue(Uri.EMPTY);
                mUploadMessage = null;
            }
        }
    }
}
