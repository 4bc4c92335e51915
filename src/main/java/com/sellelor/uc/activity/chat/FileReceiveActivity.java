/*
 * Shows one received chat file or document and lets the user download it, open it, forward it, or
 * view its details in a popup. The intent carries either script-style extras (title, size, URL) or
 * a serialized Message or DocumentInfo; once storage permission is granted, initData sends these
 * to one of the show methods. Each show method fills the title and size views, may record the
 * details in documentInfo, and calls prepareFileAsync. Downloads take one of two paths: the
 * FileRecv helper for normal files, which reports through onProgressUpdate, or the system
 * DownloadManager for URL-type API files, which is watched by a content observer. The flags
 * isDownloading, isReceived and isUserStopped are read and set by the tap handler, the progress
 * callback and the completion path, and onDestroy unregisters whatever receiver or observer was
 * registered.
 */
package com.sellelor.uc.activity.chat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.APIFileContent;
import com.sellelor.imlib.thrift.APIFileDetailType;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.FileTransmissionMessageId;
import com.sellelor.imlib.thrift.FileTransmissionReceiveContent;
import com.sellelor.imlib.thrift.FileTransmissionRejectContent;
import com.sellelor.imlib.thrift.FileTransmissionStopContent;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.msgmgr.LoadMessageTask;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileRecv;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUrlUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;
import com.sellelor.uc.biz.msgmgr.ForwardMsgHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.Serializable;

import io.reactivex.functions.Consumer;

public class FileReceiveActivity extends BaseActivity implements View.OnClickListener, FileRecv.OnProgressUpdateListener {
    private TextView titleView; // 文件名
    private TextView fileSizeView; // 文件大小
    private TextView fileStateView;
    private TextView progressSizeView;
    private CircleProgressView progressBar;
    private FrameLayout downloadProgressLayout;

    private ImageView backButton; // 返回
    private ImageView shareButton; // 分享
    private ImageView moreButton; // 更多
    /**
     * Helper for the non-URL download path; receiveFile and onBackPressed check it for null before
     * use, and onDestroy clears it.
     */
    FileRecv fileRecv;
    private BroadcastReceiver stateReceiver; // 广播接收者
    /**
     * Set only by registerReceiver, so onDestroy unregisters stateReceiver only when it was
     * actually registered.
     */
    private boolean receiverRegistered;

    private LinearLayout moreLayout; // 更多
    private LinearLayout openOtherLayout; // 打开其他方式
    private LinearLayout saveToYunkuLayout; // 保存到云库

    private TextView popDocNameView; // 弹窗文件名
    private TextView popUpdateTimeView; // 弹窗更新时间
    private TextView popSizeView; // 弹窗文件大小
    private TextView popFromView; // 弹窗文件来源

    PopupWindow morePopup;
    private RelativeLayout actionBarLayout;
    RelativeLayout translucentBgLayout;


    DocumentInfo documentInfo;
    private Serializable extraData;
    private Message message;
    Context context;
    private UserInfo currentUser;

    /**
     * downloadUrl and downloadFileName feed downloadFile when the progress area is tapped on the
     * URL path; filePath is what openFile opens on that path.
     */
    String downloadUrl;
    String downloadFileName;
    String filePath;
    /**
     * Id returned by DownloadManager.enqueue; a second tap while downloading passes it to remove
     * to cancel the transfer.
     */
    long downloadId;
    int downloadCount;
    /**
     * Set only in showApiFileContent. It picks DownloadManager over FileRecv in onClick and
     * onDownloadComplete, and makes updateProgressText leave the size text alone.
     */
    boolean isUrlType;
    DownloadManager downloadManager;
    ContentObserver downloadObserver;

    /**
     * When true, the failure branch of onProgressUpdate skips its toast, so stopping a download by
     * hand does not show as an error.
     */
    boolean isUserStopped; // 用户手动取消下载
    boolean isDownloading;
    boolean isReceived;

    /**
     * Runs only from the permission callback, after storage access is granted.
     */
    final void initData() {
        extraData = getIntent().getSerializableExtra("extra_data");
        if (getIntent().getBooleanExtra("extra_from_js", false)) { // 来自js的调用，传递的参数不同
            String title = getIntent().getStringExtra("extra_title");
            long size = getIntent().getLongExtra("extra_file_size", 0);
            String downloadUrl = getIntent().getStringExtra("extra_doc_download_url");
            // The script path needs a non-negative size and a non-empty URL; otherwise nothing is
            // shown. A size of 0 with a valid URL still passes.
            if (size >= 0 && downloadUrl != null && !downloadUrl.isEmpty()) {
                showFileInfo(title, size, downloadUrl);
            }
        } else {
            // finish does not return early here; with extraData null, every instanceof test in
            // parseExtraData is false, so that call does nothing.
            if (extraData == null) {
                LogUtil.warn("FileReceiveActivity", "initData->invalid param of msg and summary is null");
                finish();
            }

            parseExtraData();
        }
    }

    /**
     * Only back and the progress area get listeners here; share and more get theirs in
     * initShareButtons, which only the document paths call.
     */
    private void initListener() {
        backButton.setOnClickListener(this);
        downloadProgressLayout.setOnClickListener(this);
        initReceiver();
    }

    private void initView() {
        backButton = (ImageView) this.findViewById(R.id.common_back_btn);
        backButton.setImageDrawable(getResources().getDrawable(R.drawable.head_cancel_black_btn));
        titleView = (TextView) this.findViewById(R.id.common_title_tv);
        titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        shareButton = (ImageView) this.findViewById(R.id.common_share_btn);
        moreButton = (ImageView) this.findViewById(R.id.common_more_btn);
        fileSizeView = (TextView) this.findViewById(R.id.chat_file_size_tv);
        downloadProgressLayout = (FrameLayout) this.findViewById(R.id.download_progress_bar_ly);
        fileStateView = (TextView) this.findViewById(R.id.file_state_tv);
        backButton.setVisibility(View.VISIBLE);
        progressBar = (CircleProgressView) this.findViewById(R.id.download_progress_bar);
        progressSizeView = (TextView) this.findViewById(R.id.chat_file_progress_size_tv);
        actionBarLayout = (RelativeLayout) this.findViewById(R.id.common_action_bar_ly);
        translucentBgLayout = (RelativeLayout) this.findViewById(R.id.translucent_bg_view);
        currentUser = SessionManager3.getInstance().getUserInfo();
    }

    private void resetDownloadState() {

    }

    private void initReceiver() {
        // Only created here; it receives broadcasts only after registerReceiver runs for a
        // file-transfer message.
        stateReceiver = new FileStateReceiver(this);
    }

    /**
     * Sets the bar to 100 and shows the full size as downloaded (size 2048 formats 2048 as both
     * the progress and the size text), then opens the file through FileRecv or, for URL files,
     * from filePath.
     */
    private void onDownloadComplete() {
        progressBar.setProgress(100);
        if (documentInfo != null) {
            long fileSize = documentInfo.size;
            updateProgressText(fileSize, fileSize);
        }
        if (!isUrlType) {
            fileRecv.show(context); // 下载成功，直接打开文件
        } else {
            openFile(this, filePath);
        }
    }

    private void initShareButtons() {
        // Share stays visible when there is no user, no config, or secure mode is enabled; only a
        // config with secure mode off hides it. More is always shown.
        if (currentUser == null || currentUser.config == null || currentUser.config.isSecureEnabled()) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
        }
        moreButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    /**
     * Branch order matters. The API app id is checked first and its content is cast straight to
     * APIFileContent. Summary and document contents are matched next by type. Meeting messages
     * carrying ConfUploadContent start a LoadMessageTask on the shared executor with a
     * FileReceiveCallback, so their display happens later and off this call.
     */
    private void parseExtraData() {
        if (extraData instanceof Message) {
            message = (Message) extraData;
            if (message.appId == AppId.AppAPI.getValue()) {
                APIFileContent apiFileContent = (APIFileContent) message.content;
                showApiFileContent(apiFileContent);
            } else if (message.getContent() instanceof SummaryCreateContent) {
                SummaryCreateContent summaryContent = (SummaryCreateContent) message.content;
                showSummaryContent(summaryContent);
            } else if (message.getContent() instanceof DocumentContent) {
                DocumentContent documentContent = (DocumentContent) message.content;
                showDocumentContent(documentContent);
            } else if (message.appId == AppId.AppMeeting.getValue()) {
                if (message.content instanceof ConfUploadContent) {
                    ConfSummary confSummary = ConfSummary.fromUploadContent((ConfUploadContent) message.content);
                    LoadMessageTask task = new LoadMessageTask(confSummary.confId, new FileReceiveCallback(this, confSummary));
                    task.executeOnExecutor(ExecutorUtil.defaultExecutor);
                }
            }
        } else {
            if (extraData instanceof DocumentInfo) {
                documentInfo = (DocumentInfo) extraData;
                if (documentInfo == null) {
                    return;
                }
                showDocumentInfo(documentInfo);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chat_receive_file);
        this.context = this;
        initView();

        initListener();

        requestStoragePermission();
    }

    /**
     * If either storage permission is denied, initData never runs and the screen keeps its empty
     * layout.
     */
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    initData();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        LogUtil.info("FileReceiveActivity", "onDestroy");

        if (receiverRegistered) {
            BroadcastHelper.unregisterReceiver(stateReceiver);
        }
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
        context = null;
        fileRecv = null;
        message = null;
        super.onDestroy();
    }

    /**
     * For each transfer-state protocol, reads the downloader's user id and the task id from the
     * content. For a stop, flag 1 takes the recipient's id and any other flag takes the sender's.
     */
    public void onFtStateMessage(Message message) {
        LogUtil.debug("FileReceiveActivity", "onFTStateMsgReceive->ft:%s", message);

        if (message.protocolId == FileTransmissionMessageId.TransReceive.getValue()) { // 开始接收文件响应
            FileTransmissionReceiveContent rspContent = (FileTransmissionReceiveContent) message.content;

            int downloaderId = message.to.userID;
            long taskId = rspContent.sendTaskId;
        } else if (message.protocolId == FileTransmissionMessageId.TransReject.getValue()) { // 拒绝接收文件
            FileTransmissionRejectContent rspContent = (FileTransmissionRejectContent) message.content;

            int downloaderId = message.to.userID;
            long taskId = rspContent.taskId;
        } else if (message.protocolId == FileTransmissionMessageId.TransStop.getValue()) { // 停止接收文件
            FileTransmissionStopContent stopContent = (FileTransmissionStopContent) message.content;

            int downloaderId;
            if (stopContent.flag == 1) {
                downloaderId = message.to.userID;
            } else {
                downloaderId = message.from.userID;
            }
            long taskId = stopContent.sendTaskId;
        }
    }

    /**
     * Reuses the existing DocumentInfo when there is one, overwriting all five fields.
     */
    private void setDocumentInfo(long fileSize, String fileName, String downloadUrl, String uploadUserName,
            long createTime) {
        if (documentInfo == null) {
            documentInfo = new DocumentInfo();
        }
        documentInfo.size = fileSize;
        documentInfo.url = downloadUrl;
        documentInfo.title = fileName;
        documentInfo.uploadUserName = uploadUserName;
        documentInfo.createTime = createTime;
    }

    /**
     * Used only by the script path; it sets neither documentInfo nor the share buttons.
     */
    private void showFileInfo(String title, long size, String downloadUrl) {
        titleView.setText(title);
        fileSizeView.setText(TextHelper.formatSizeWithPrecision(size, 2));

        prepareFileAsync(title, downloadUrl);
    }

    void showDocumentInfo(DocumentInfo docInfo) {
        titleView.setText(docInfo.title);
        fileSizeView.setText(TextHelper.formatSizeWithPrecision(docInfo.size, 2));

        // Share and more are left unset for documents opened from the bbs extra.
        boolean isFromBbs = getIntent().getBooleanExtra("extra_from_bbs", false);
        if (!isFromBbs) {
            initShareButtons();
        }
        prepareFileAsync(docInfo.title, docInfo.url);
    }

    private void showSummaryContent(SummaryCreateContent content) {
        if (content == null) {
            return;
        }

        titleView.setText(content.summary_name);
        // Passes an empty uploader and createTime 0, so the popup shows an empty uploader and no
        // update time.
        setDocumentInfo(content.size, content.summary_name, content.down_url, "", 0L);
        // A downloaded size of 0 clears the progress text while the size text shows the total.
        updateProgressText(0, content.size);

        initShareButtons();
        prepareFileAsync(content.summary_name, content.down_url);
    }

    private void showDocumentContent(DocumentContent content) {
        if (content == null) {
            return;
        }

        setDocumentInfo(content.size, content.doc_name, content.down_url, "", 0L);
        titleView.setText(content.doc_name);
        updateProgressText(0, content.size);

        initShareButtons();
        prepareFileAsync(content.doc_name, content.down_url);
    }

    private void showApiFileContent(APIFileContent apiFileContent) {
        if (apiFileContent == null) {
            return;
        }

        // The URL stays null here; the download address is built below from mediaId and
        // detailType, with the type narrowed to short.
        setDocumentInfo(apiFileContent.fileSize, apiFileContent.fileName, null, "", 0L);
        titleView.setText(apiFileContent.fileName);
        isUrlType = apiFileContent.detailType == APIFileDetailType.URLType.getValue();
        if (!isUrlType) {
            fileSizeView.setText(TextHelper.formatSizeWithPrecision(apiFileContent.fileSize, 2));
        } else {
            // URL-type items have no meaningful size, so the size text is blanked.
            fileSizeView.setText("");
        }
        prepareFileAsync(apiFileContent.fileName,
                FileUrlUtil.resolveFileUrl(apiFileContent.mediaId, (short) apiFileContent.detailType));
    }

    /**
     * Runs FileNameLoadTask on the shared executor, passing name and downloadUrl as its parameters
     * and handing it this activity.
     */
    private void prepareFileAsync(final String name, String downloadUrl) {
        FileNameLoadTask loadTask = new FileNameLoadTask(FileReceiveActivity.this);
        loadTask.executeOnExecutor(ExecutorUtil.defaultExecutor, name, downloadUrl);
    }

    /**
     * Builds a new popup on each call and dismisses any one still showing. Without documentInfo,
     * nothing is shown.
     */
    private void showMorePopup(View view) {
        if (documentInfo == null) {
            return;
        }

        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }

        moreLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.doc_review_more_layout, null);
        openOtherLayout = (LinearLayout) moreLayout.findViewById(R.id.pop_doc_open_other_ly);
        saveToYunkuLayout = (LinearLayout) moreLayout.findViewById(R.id.pop_doc_saveyunku_ly);
        popDocNameView = (TextView) moreLayout.findViewById(R.id.pop_doc_name_tv);
        popUpdateTimeView = (TextView) moreLayout.findViewById(R.id.pop_doc_update_time_tv);
        popSizeView = (TextView) moreLayout.findViewById(R.id.pop_doc_size_tv);
        popFromView = (TextView) moreLayout.findViewById(R.id.pop_doc_from_tv);

        morePopup = new PopupWindow(moreLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        translucentBgLayout.setVisibility(View.VISIBLE);
        // The second setBackgroundDrawable replaces this one; PopupWindow needs a background for
        // setOutsideTouchable to dismiss it on outside touches.
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setTouchable(true);
        morePopup.setOutsideTouchable(true);
        morePopup.setBackgroundDrawable(new ColorDrawable());

        openOtherLayout.setOnClickListener(new FileReceiveShowClickListener(this));
        // The save row is hidden for code files and directories. Otherwise it is hidden only when
        // a user config exists and has pbx disabled.
        if (!documentInfo.isCodeDocument() && !documentInfo.isDirectory()) { // 代码文件或文件夹，不显示保存到云库按钮
            if (currentUser != null && currentUser.config != null && !currentUser.config.isPbxEnabled()) {
                saveToYunkuLayout.setVisibility(View.GONE);
            } else {
                saveToYunkuLayout.setVisibility(View.VISIBLE);
            }
        } else {
            saveToYunkuLayout.setVisibility(View.GONE);
        }

        morePopup.setOnDismissListener(new PopupDismissListener(this));

        popDocNameView.setText(documentInfo.title);
        // createTime is in seconds and is scaled to milliseconds for formatting. A value of 0
        // skips the time line entirely.
        if (documentInfo.createTime > 0) {
            popUpdateTimeView.setText(
                    DateTimeUtil.formatSmartTime(context, documentInfo.createTime * 1000L) + ",");
        }
        String fileSize = TextHelper.formatSizeWithPrecision(documentInfo.size, 2);
        popSizeView.setText(fileSize + ",");
        popFromView.setText(context.getString(R.string.doc_summary_upload_user_name, documentInfo.uploadUserName));

        // Places the popup at 1.5 times the action bar's bottom edge; a bottom of 96 px gives y =
        // 144.
        int y = (actionBarLayout.getBottom()) * 3 / 2;
        morePopup.showAtLocation((View) findViewById(R.id.file_receive), Gravity.LEFT | Gravity.TOP, 0, y);
    }

    @Override
    public void onBackPressed() {
        LogUtil.debug("FileReceiveActivity", "onBackPressed");
        // While FileRecv is still receiving, asks for confirmation before leaving, with one
        // listener for each dialog button.
        if (fileRecv != null && fileRecv.isReceiving()) {
            DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title),
                    getString(R.string.project_team_document_download_now),
                    context, new CancelRecvClickListener(this), new FileReceiveDialogClickListener2(this),
                    false);
        } else {
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug("FileReceiveActivity", "onClick->v.id = %d", v.getId());
        int viewId = v.getId();
        if (viewId == R.id.common_back_btn) {
            onBackPressed();
        } else if (viewId == R.id.download_progress_bar_ly) {
            if (isReceived) {
                if (!isUrlType) {
                    fileRecv.show(context);
                } else {
                    openFile(this, filePath);
                }
            } else {
                if (!isDownloading) {
                    if (!isUrlType) {
                        if (fileRecv != null) {
                            // Off Wi-Fi, the download starts only after the confirm dialog's
                            // listener acts.
                            if (!NetworkUtil2.isWifiConnected(this)) {
                                DialogUtil2.showConfirmDialog(getString(R.string.common_prompt_dialog_title),
                                        getString(R.string.uc_chat_receive_file_net_msg),
                                        getString(R.string.common_confirm_btn_title),
                                        getString(R.string.common_cancel_btn_title),
                                        context, new FileReceiveConfirmClickListener(this),
                                        new FileReceiveDialogClickListener(this), true);
                            } else {
                                // Flags are set before startRecv so that progress callbacks see a
                                // download in progress and a failure is not mistaken for a user
                                // stop.
                                isDownloading = true;
                                isUserStopped = false;
                                fileRecv.startRecv();
                            }
                        } else {
                            LogUtil.warn("FileReceiveActivity", "fileRecv is null");
                        }
                    } else {
                        downloadFile(downloadUrl, downloadFileName);
                    }
                } else {
                    // Marks the stop as user-initiated before cancelling, so the failure state
                    // that follows does not raise an error toast.
                    isUserStopped = true;
                    isDownloading = false;
                    if (!isUrlType) {
                        fileRecv.stopRecv();
                    } else {
                        if (downloadManager != null) {
                            downloadManager.remove(downloadId);
                        }
                    }
                }
            }
        } else if (viewId == R.id.common_share_btn) {
            forwardDocument();
        } else if (viewId == R.id.common_more_btn) {
            showMorePopup(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A message is preferred, so chat files are forwarded as their original message and bare
     * document info is the fallback.
     */
    private void forwardDocument() {
        if (message != null) {
            ForwardMsgHelper.forwardMessage(context, message);
        } else if (documentInfo != null) {
            ForwardMsgHelper.forwardDocument(context, documentInfo);
        } else {
            LogUtil.warn("FileReceiveActivity", "startForwardDocument->Unknown document type");
        }
    }

    /**
     * Unlike the tap path, this also registers the state receiver and resets isReceived. When
     * FileRecv already holds the file, it skips the download and opens the file at once.
     */
    final void receiveFile() {
        if (fileRecv == null) {
            Log.w("FileReceiveActivity", "fileRecv is null");
            return;
        }
        if (!fileRecv.isAlreadyReceived()) {
            if (!NetworkUtil2.isWifiConnected(this)) { // 非WIFI状态下，提示下载
                DialogUtil2.showConfirmDialog(getString(R.string.common_prompt_dialog_title),
                        getString(R.string.uc_chat_receive_file_net_msg),
                        getString(R.string.common_confirm_btn_title),
                        getString(R.string.common_cancel_btn_title),
                        context, new AcceptRecvClickListener(this),
                        new DismissDialogClickListener(this), true);
            } else {
                isDownloading = true;
                isReceived = false;
                registerReceiver();
                fileRecv.startRecv();
            }
        } else {
            onDownloadComplete();
            isReceived = true;
        }
    }

    final void registerReceiver() {
        if (message != null && message.appId == AppId.AppFiletransfer.getValue()) {
            String uri =
                    "gnet://com.sellelor.uc/message/" + message.getSessionId() + "/" + message.seq;
            BroadcastHelper.registerActionReceiverForUri(context, stateReceiver,
                    "com.sellelor.uc.action.fileStateMsg", uri);
            receiverRegistered = true;
        }
    }

    @Override
    public void onProgressUpdate(int state, int value) {
        try {
            // Any exception thrown while handling a state is logged and swallowed, so a bad
            // callback cannot crash the activity.
            switch (state) {
                case 0: // 传输中
                    // Values of 100 or more count as finished.
                    if (value >= 100) {
                        onDownloadComplete();
                        isReceived = true;
                    } else {
                        progressBar.setProgress(value);
                        // value is a percentage of documentInfo.size; with size 1,048,576 and
                        // value 25, the text shows 262,144 bytes formatted. Value 0 leaves the
                        // text unchanged.
                        double percent = value * 0.01;
                        if (percent > 0) {
                            progressSizeView.setText(context.getResources()
                                    .getString(R.string.doc_progress_file_size,
                                            TextHelper.formatSizeWithPrecision(
                                                    (long) (documentInfo.size * percent),
                                                    2)));
                        }
                    }
                    break;
                // The deleted-file toast shows even when the user stopped the download, unlike the
                // default branch.
                case 22: // 文件已被删除
                    resetDownloadState();
                    DialogUtil2.showToastWithContext(getString(R.string.uc_download_file_is_delete), context, false);
                    break;
                // All other states count as failure; the toast is shown only when isUserStopped is
                // false.
                default: // 传输失败
                    if (!isUserStopped) {
                        resetDownloadState();
                        LogUtil.warn("FileReceiveActivity", "onProgressUpdate -> download file failed!");
                        // 文件下载失败回调
                        DialogUtil2.showToastWithContext(getString(R.string.project_team_document_download_failed), context, false);
                    }
                    break;
            }
        } catch (Exception ex) {
            LogUtil.error("FileReceiveActivity", " onProgressUpdate-> exception!%s", ex.toString());
        }
    }

    public void openFile(Context context, String filePath) {
        if (FileUtil.fileExists(filePath)) {
            String extension = FileUtil.getFileExtension(filePath);
            // Files with an apk extension, in any letter case, go to the package installer; all
            // others open with a MIME type derived from their extension.
            if (("apk").equalsIgnoreCase(extension)) {
                DeviceInfoUtil.installApk(context, filePath);
            } else {
                String type = FileUtil.getMimeType(extension);
                FileUtil.showFileView(context, filePath, type);
            }

        } else {
            DialogUtil2.showToastWithContext(context.getString(R.string.chat_file_notexist_msg), context, true);
        }
    }

    /**
     * Gets the system DownloadManager on first use. The request hides its notification and saves
     * under a fixed public subfolder, using only the last name component of fileName.
     */
    final void downloadFile(String url, String fileName) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setDestinationInExternalPublicDir("Example/uc/docs/", toPlainFileName(fileName));

        try {
            downloadId = downloadManager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtil2.showToastWithContext("请打开下载管理", this, false);
            return;
        }
        // Only one observer is kept: any earlier one is unregistered before the new one watches
        // all of this app's download rows and their descendants.
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true,
                downloadObserver = new DownloadProgressObserver(this, null));
    }

    /**
     * Converts backslashes to slashes first so that both path styles reduce to the last segment,
     * for example "a\\b/c.txt" becomes "c.txt". Null stays null.
     */
    private static String toPlainFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        return new File(fileName.replace('\\', '/')).getName();
    }

    private void updateProgressText(long downloadSize, long fileSize) {
        // A downloaded size of zero or less clears the progress text instead of showing "0".
        if (downloadSize > 0) {
            // After onDestroy, context is null and the method returns before the size text is
            // updated as well.
            if (context == null) {
                return;
            }
            progressSizeView.setText(context.getResources()
                    .getString(R.string.doc_progress_file_size,
                            TextHelper.formatSizeWithPrecision(downloadSize, 2)));
        } else {
            progressSizeView.setText("");
        }

        // URL-type items keep the blank size text set in showApiFileContent.
        if (!isUrlType) {
            fileSizeView.setText(TextHelper.formatSizeWithPrecision(fileSize, 2));
        }
    }

    @Override
    protected void onStart() {
        LogUtil.info("FileReceiveActivity", "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        LogUtil.info("FileReceiveActivity", "onStop");
        super.onStop();
    }
}
