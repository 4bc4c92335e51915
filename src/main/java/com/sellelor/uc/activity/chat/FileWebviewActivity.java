/*
 * Previews a document in a WebView, taking the DocumentInfo from the intent and showing its title.
 * If a local copy exists, it loads that copy directly; otherwise it starts a FileTransportManager
 * download and reports its start or failure through handler. updateLoadProgress and loadFile are
 * non-private, so other classes in the package can drive the progress bar and show the downloaded
 * file. The complete button forwards the document.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;
import com.sellelor.uc.biz.msgmgr.ForwardMsgHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FileWebviewActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView; // 文件名
    private ImageView backButton; // 返回
    private Button completeButton; // 转发
    private DocumentInfo documentInfo;
    private WebView webView;

    Context context;
    /**
     * Created with this activity at construction; startLoadUrl posts the start and failure jobs to
     * it.
     */
    JobHandler handler = new FileWebviewTaskCallback(this);
    ProgressBar loadProgressBar;

    private void initListener() {
        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    /**
     * Sets UTF-8 as the default text encoding for pages that declare none, and installs custom
     * WebView and Chrome clients.
     */
    private void initView() {
        titleView = (TextView) this.findViewById(R.id.common_title_tv);
        backButton = (ImageView) this.findViewById(R.id.common_back_btn);
        completeButton = (Button) this.findViewById(R.id.common_complete_btn);
        webView = (WebView) this.findViewById(R.id.show);
        loadProgressBar = (ProgressBar) findViewById(R.id.load_pbar);

        completeButton.setText(R.string.msg_forward_menu_title);
        completeButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);

        webView.setBackgroundColor(getResources().getColor(R.color.common_appbg_color)); // 设置背景色
        WebSettings ws = webView.getSettings();
        ws.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new FileWebviewUrlClient(this));
        webView.setWebChromeClient(new FileWebviewChromeClient(this));
    }

    /**
     * A missing document is only logged; the activity stays open with an empty title and nothing
     * loaded.
     */
    private void processExtra() {
        documentInfo = (DocumentInfo) getIntent().getSerializableExtra("extra_document");
        if (documentInfo == null) {
            LogUtil.error("FilePreviewActivity", "processExtra->Invalid extra param of docInfo null");
            return;
        }

        LogUtil.info("FilePreviewActivity", "processExtra -> docInfo = %s", documentInfo);
        titleView.setText(documentInfo.title);
        startLoadUrl(documentInfo.url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_file_view);
        this.context = this;

        initView();

        initListener();

        processExtra();
    }

    /**
     * Shows a one-button prompt whose confirm action goes to FileWebviewFinishClickListener; the
     * second listener is null.
     */
    public void showDeletedDialog() {
        DialogUtil2.showDialog(
                context.getString(R.string.common_prompt_dialog_title),
                context.getString(R.string.code_deleted_msg),
                context, new FileWebviewFinishClickListener(this), null, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug("FilePreviewActivity", "onClick -> view.id = %d", v.getId());
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();

        } else if (id == R.id.common_complete_btn) {
            if (documentInfo != null) {
                ForwardMsgHelper.forwardDocument(context, documentInfo);
            } else {
                LogUtil.warn("FilePreviewActivity", "onForwardClick->doc info is null");
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The local path is derived from the URL, so an earlier download of the same URL is reused
     * without network access.
     */
    private void startLoadUrl(String url) {
        String filePath = FileUtil.getImageLocalPath(url);
        if (FileUtil.fileExists(filePath)) {
            loadFile(filePath);
            return;
        }
        FileWebviewDownloadCallback downloadCallback = new FileWebviewDownloadCallback(this);
        // The task id is a random long from 0 to 9999, because Math.random() is below 1.
        ReturnMessage result =
                FileTransportManager.instance().fsDownload(url, null, filePath, (long) (Math.random() * 10000), downloadCallback);
        if (result.isSuccess()) {
            handler.sendEmptyMessage(JobHandler.JOB_START);
        } else {
            LogUtil.warn("FilePreviewActivity", "startLoadUrl->url download error %d", result.errorCode);
            // On failure, the error code travels to the handler as the message object.
            handler.sendMessage(handler.obtainMessage(JobHandler.JOB_FAILED, result.errorCode));
        }
    }

    final void updateLoadProgress(boolean isShow, int progress) {
        // The bar is hidden when isShow is false, and progress is set only while it is shown.
        if (loadProgressBar == null) {
            LogUtil.warn("FilePreviewActivity", "updateLoadProgress->pBar is null");
            return;
        }
        if (isShow) {
            loadProgressBar.setVisibility(View.VISIBLE);
            loadProgressBar.setProgress(progress);
        } else {
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    final void loadFile(String localFileName) {
        if (webView != null) {
            // Converts the local path to a file URI, because WebView loads URLs rather than plain
            // paths.
            String localUri = FileUtil.toFileUri(localFileName);
            webView.loadUrl(localUri);
            LogUtil.info("FilePreviewActivity", "loadFile->localFileUrl = %s", localUri);
        } else {
            LogUtil.warn("FilePreviewActivity", "loadFile->invalid contentWV null");
        }
    }
}
