/*
 * Feedback and report screen where the user types a message, may add a contact number with a
 * country prefix and up to 9 image or video attachments, then either uploads all logs or sends the
 * text through FeedbackCommitTask. onCreate reads report mode first, because initView and initData
 * use it to hide the log row, choose the title and hint, and uncheck the log switch. initData
 * builds attachAdapter before initListener registers on it. The title bar's right button runs
 * submit, whose outcome comes back through onUploadResult or logUploadCallback and is shown by
 * showStatus and setLoading.
 */
package com.sellelor.uc.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.AlbumsActivity;
import com.sellelor.uc.activity.chat.VideoPreviewActivity;
import com.sellelor.uc.activity.chat.ViewImageActivity;
import com.sellelor.uc.activity.login.CountryCodeSelectActivity;
import com.sellelor.uc.adapter.AttachGridAdapter;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogService;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.settings.FeedAttach;
import com.sellelor.uc.view.MyGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈界面<br>
 * <strong>功能详细描述:</strong><br>
 * 意见反馈界面
 *
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        AttachGridAdapter.AttachActionListener, AttachGridAdapter.AttachPreviewListener {
    static final String TAG = FeedBackActivity.class.getSimpleName();

    private TitleBar titleBar;
    /**
     * Taken from the title bar in initView and changed only through setRightEnabled.
     */
    private TextView rightButton; // title bar right button
    Context context;

    private TextView phoneTipView; // phone tip view

    FrameLayout topStatusLayout; // status layout
    ImageView deleteNumImage;
    private TextView countrySelView;
    private EditText localNumEdit;

    private LinearLayout localNumLayout;

    private Switch logSwitch;

    private LinearLayout submitSuccessLayout, submitFailureLayout, submitTimeoutLayout; // status layout

    private ImageView loadingImage, loadingCloseImage;

    /**
     * Position of the current country in the country list; set from the saved last code in
     * initData or from a picked CountryCode, and sent to the picker when no CountryCode object is
     * held.
     */
    private int countryIndex;
    /**
     * Non-null only after a CountryCode object comes back from the picker; from then on it is sent
     * to the picker instead of countryIndex.
     */
    private CountryCode selectedCountry;

    EditText contentEdit;
    private ScrollView scrollView;
    TextView inputCountView;
    TextView submitTimeoutView;
    private MyGridView attachGrid;
    /**
     * Attachments in display order; addMedia appends, onDelete removes, and each change is pushed
     * to attachAdapter, whose limit of 9 matches the one in onAddClick.
     */
    private List<FeedAttach> attachments = new ArrayList<>(0);
    private AttachGridAdapter attachAdapter;

    private String reportType;
    private String reportContent;
    private String reportMsg;
    /**
     * Boxed flag read from the "isReport" extra in onCreate; initView and initData unbox it, so it
     * has to be set before they run.
     */
    private Boolean reportMode;

    /**
     * Taken from the "extra_upload_before_login" extra and passed to FeedbackCommitTask on the
     * non-log submit path.
     */
    boolean uploadBeforeLogin = false;

    private TextWatcher textWatcher = new FeedBackTextWatcher2(this);

    public JobHandler logUploadCallback = new FeedBackUploadCallback(this);

    /**
     * Counts down 30000 ms in 1000 ms ticks, so 30 ticks in all; onClick cancels it when the user
     * closes the loading view.
     */
    CountDownTimer countDownTimer = new FeedBackCountdownTimer(this, 30000L, 1000L);

    private void initData() {
        // Report mode starts with log upload off and initView hides its row, so submit sends the
        // text through FeedbackCommitTask.
        logSwitch.setChecked(!reportMode);
        showStatus(false, false);
        final int lastCountryCode = ConfigManager.getUserInstance().getIntValue("last_country_code");
        // The country list lookup runs on a worker thread and only the view update is posted back
        // to the UI thread; if no country matches the saved code, the prefix set in initView
        // stays.
        ExecutorUtil.execute(() -> {
            List<CountryCode> codeList = SessionManager2.getSettingsManager().getCountryCodes();
            final CountryCode currentCode = SessionManager2.getSettingsManager().findCountryByIndex(codeList, lastCountryCode);
            runOnUiThread(() -> {
                if (currentCode != null) {
                    countryIndex = currentCode.index;
                    countrySelView.setText(currentCode.countryCode);
                    countrySelView.setFocusable(false);
                }
            });
        });
        localNumEdit.setSelection(localNumEdit.getEditableText().toString().length());
        attachAdapter = new AttachGridAdapter(context, 9);
        attachGrid.setAdapter(attachAdapter);
        attachAdapter.notifyDataSetChanged();
        // 上传意见反馈时用到的图片列表，初始化为空
        SessionManager3.getInstance().remove("extra_feedback_imagelist");

        // Disables the button and dims it to 0.7 alpha, posts a scroll to the top of the form
        // where the status views are, and submits the trimmed content.
        titleBar.setTvRight(R.string.setting_base_feed_back_commit, v -> {
            final String st = contentEdit.getText().toString().trim();
            setRightEnabled(false, 0.7f);
            scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_UP));
            submit(st);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initListener() {
        contentEdit.addTextChangedListener(textWatcher);
        attachAdapter.setActionListener(this);
        attachAdapter.setPreviewListener(this);
        countrySelView.setOnClickListener(this);
        deleteNumImage.setOnClickListener(this);
        loadingCloseImage.setOnClickListener(this);

        localNumEdit.setOnFocusChangeListener(this);
        localNumEdit.addTextChangedListener(new FeedBackTextWatcher(this));
    }

    private void initView() {
        // 错误内容
        contentEdit = (EditText) findViewById(R.id.input_content_et);
        logSwitch = (Switch) findViewById(R.id.commit_log_checkbox);
        scrollView = (ScrollView) findViewById(R.id.feedback_sv);
        attachGrid = (MyGridView) findViewById(R.id.gridView);
        phoneTipView = (TextView) findViewById(R.id.tv_phone_tip);
        submitSuccessLayout = (LinearLayout) findViewById(R.id.ll_submit_success);
        submitFailureLayout = (LinearLayout) findViewById(R.id.ll_submit_failure);
        submitTimeoutLayout = (LinearLayout) findViewById(R.id.ll_submit_timeout);
        topStatusLayout = (FrameLayout) findViewById(R.id.top_status_fl);
        countrySelView = (TextView) findViewById(R.id.country_sel);
        deleteNumImage = (ImageView) findViewById(R.id.delete_num_image);
        // 初始化TelCountry为国码
        String tempCountryCode = SessionManager2.getSettingsManager().getStringSetting("local_countrycode");
        countrySelView.setText(TextUtils.isEmpty(tempCountryCode) ? "+86" : tempCountryCode);
        localNumEdit = (EditText) findViewById(R.id.local_num);
        localNumLayout = (LinearLayout) findViewById(R.id.local_num_ly);
        inputCountView = (TextView) findViewById(R.id.input_count_tv);
        submitTimeoutView = (TextView) findViewById(R.id.submit_timeout_tv);

        loadingImage = (ImageView) findViewById(R.id.submit_loading_iv);
        loadingCloseImage = (ImageView) findViewById(R.id.loading_close_iv);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        rightButton = titleBar.getTvRight();
        setRightEnabled(false, 0.7f);

        findViewById(R.id.logLayout).setVisibility(reportMode ? View.GONE : View.VISIBLE);
        titleBar.setTitle(reportMode ? R.string.log_feedback_title_report : R.string.setting_base_feed_back);
        contentEdit.setHint(reportMode ? R.string.log_feedback_content_hint_report : R.string.setting_base_feed_back_hint);
    }

    /**
     * Builds the contact number for the commit task: a valid number with a prefix other than "+86"
     * gets the prefix in front, so "+44" and "7700" give "+447700"; with "+86" or an empty number
     * only the trimmed local part is returned. A failed format check returns "" after
     * checkPhoneFormat has shown its toast.
     */
    final String getFullPhoneNumber() {
        String fullPhoneNumber = "";
        if (checkPhoneFormat()) {
            String countryCode = countrySelView.getText().toString().trim();
            String localPhoneNumber = localNumEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(localPhoneNumber) && !"+86".equals(countryCode)) {
                fullPhoneNumber = countryCode + localPhoneNumber;
            } else {
                fullPhoneNumber = localPhoneNumber;
            }
        }
        return fullPhoneNumber;
    }

    /**
     * Only "+86" numbers are checked: a non-blank number with that prefix must pass
     * CollectionUtil.isPhoneNumber, or a toast is shown and false returned; other prefixes and a
     * blank number pass.
     */
    private boolean checkPhoneFormat() {
        String telCountry = countrySelView.getText().toString();
        String telNum = localNumEdit.getText().toString();
        if (!TextHelper.isNullOrBlank(telNum) && telCountry.equals("+86")) {
            if (!CollectionUtil.isPhoneNumber(telNum)) {
                DialogUtil2.showToastWithContext(context.getString(R.string.tel_phone_format_error), context, true);
                return false;
            }
        }
        return true;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if(null == intent) {
            return;
        }
        uploadBeforeLogin = intent.getBooleanExtra("extra_upload_before_login", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without data or with a code other than RESULT_OK are only logged.
        if (null != data && RESULT_OK == resultCode) {
            if (requestCode == 1001) {
                // get CountryCode
                Object extra = data.getSerializableExtra("extra_country_code");
                // The picker may return either a CountryCode object or a plain prefix string under
                // the same key; a string also comes back from getSerializableExtra, fails the
                // instanceof test and is read again with getStringExtra.
                CountryCode countryCode = extra instanceof CountryCode ? (CountryCode) extra : null;
                if (countryCode != null) {
                    selectedCountry = countryCode;
                    countryIndex = selectedCountry.index;
                    countrySelView.setText(selectedCountry.countryCode);
                } else {
                    String tmpPrex = data.getStringExtra("extra_country_code");
                    if (!TextUtils.isEmpty(tmpPrex)) {
                        countrySelView.setText(tmpPrex);
                    }
                }
            } else if (requestCode == 100) {
                // Request 100 is the album pick started in onAddClick; a missing list is ignored
                // by addMedia.
                List<MediaContent> mcl = (List<MediaContent>) data.getSerializableExtra("extra_media_content_list");
                addMedia(mcl);
            }
        } else {
            LogUtil.warn(TAG, "invalid resultCode or empty data from activity result");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.loading_close_iv) {
            // Closing the loading view restores the top status area to 44 dp, re-enables
            // submitting, stops the countdown and cancels the running log upload.
            if (topStatusLayout.getLayoutParams() != null) {
                topStatusLayout.getLayoutParams().height = DensityUtil2.dpToPx(44);
            }
            setRightEnabled(true, 1.0f);
            setLoading(false, false);
            if (null != countDownTimer) {
                countDownTimer.cancel(); // 停止计时器
            }
            LogService.cancelUpload();
            DialogUtil2.showToastWithContext(context.getString(R.string.setting_cancel_log_upload_task), context, false);
        } else if (id == R.id.country_sel) {
            Intent cIntent = new Intent(context, CountryCodeSelectActivity.class);
            // The picker gets the same extra key either as a CountryCode object or as an int
            // index, depending on whether a country was picked before.
            if (selectedCountry != null) {
                cIntent.putExtra("extra_country_code", selectedCountry);
            } else {
                cIntent.putExtra("extra_country_code", countryIndex);
            }
            startActivityForResult(cIntent, 1001);
        } else if (id == R.id.delete_num_image) {
            localNumEdit.setText("");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_feedback);
        LogUtil.info(TAG, "onCreate");
        reportMode = getIntent().getBooleanExtra("isReport", false);
        LogUtil.info(TAG, "isReport: " + reportMode);
        if (reportMode) {
            reportType = getIntent().getStringExtra("type");
            reportContent = getIntent().getStringExtra("content");
            reportMsg = getIntent().getStringExtra("msgStr");
            LogUtil.info(TAG, "type: " + reportType);
            LogUtil.info(TAG, "content: " + reportContent);
            LogUtil.info(TAG, "msgStr: " + reportMsg);
        }
        context = this;
        // Order matters: initView finds the views, initData needs them and creates attachAdapter,
        // and initListener then registers on that adapter; readIntentExtras only has to run before
        // a submit.
        initView();
        initData();
        readIntentExtras();
        initListener();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.debug(TAG, "onFocusChange->view.id = %d, hasFocus = %s", v.getId(), hasFocus);
        // Only the number field registers this listener, and the id check keeps the styling to
        // that field.
        if (v.getId() == R.id.local_num) {
            setFocusStyle(v, hasFocus);
        }
    }

    /**
     * 上传结果回调
     *
     * @param rst 上传结果码
     */
    final void onUploadResult(int rst) {
        // Result 0 shows a success dialog whose button leaves the screen and shows the success
        // layout; 170 shows the network-error dialog and any other value the timeout dialog with
        // code -1, both showing the failure layout.
        if (rst == 0) {
            DialogUtil2.showDialog(null, context.getString(R.string.setting_upload_log_success), context, (dialog, view) -> {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackDialog(dialog, view);
            }, null, false);
            showStatus(true, true);
        } else if (rst == 170) {
            DialogUtil2.showErrorDialog(context, context.getString(R.string.common_network_error_msg), 170, null);
            showStatus(true, false);
        } else {
            DialogUtil2.showErrorDialog(context, context.getString(R.string.login_network_timeout_msg), -1, null);
            showStatus(true, false);
        }
    }

    @Override
    public void onAttachClick(FeedAttach attach) {
        Intent in = new Intent(context, ViewImageActivity.class);
        // The clicked attachment's position becomes the starting page in the viewer; an attachment
        // not found in the list stops here without opening anything.
        int pos = attachments.indexOf(attach);
        if (pos < 0) {
            LogUtil.warn(TAG, "invalid index, preview image failed");
            return;
        }

        // Every attachment is handed over as an image entry whose download URL is its path, so the
        // viewer can page through all of them.
        ArrayList<MediaContent> dataList = new ArrayList<MediaContent>();
        for (int i = 0; i < attachments.size(); i++) {
            MediaContent mc = new MediaContent();
            mc.media_down_url = attachments.get(i).path;
            mc.media_type = ChatMediaType.MediaTypeImage;
            dataList.add(mc);
        }
        in.putExtra("extra_custom_index", 0);
        in.putExtra("extra_current_index", pos);
        in.putExtra("extra_clip_Msg_Flag", false);
        in.putExtra("extra_need_data", false);
        in.putExtra("extra_media_content_list", dataList);
        startActivity(in);
    }

    @Override
    public void onPreview(FeedAttach attach) {
        if (null == attach) {
            return;
        }
        // Opens the video preview for one attachment and copies this activity's own intent extras
        // onto the new intent.
        Intent in = new Intent(this, VideoPreviewActivity.class);
        in.putExtra("extra_video_preview_type", 1);
        in.putExtra("extra_file_path", attach.path);
        in.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        IntentUtil2.copyExtras(in, getIntent());
        startActivity(in);
    }

    private void addMedia(List<MediaContent> mcl) {
        if (null == mcl) {
            return;
        }
        // Null entries are skipped; images become type 1 with no thumbnail, videos type 2 with
        // their thumbnail, and any other media type is still added as a default FeedAttach. No
        // limit is applied here; onAddClick sets how many the picker may return.
        for (int i = 0; i < mcl.size(); i++) {
            MediaContent mc = mcl.get(i);
            if (mc == null) {
                continue;
            }
            FeedAttach attach = new FeedAttach();
            if (mc.getMedia_type() == ChatMediaType.MediaTypeImage) {
                attach = new FeedAttach(mc.getMedia_down_url(), "", 1);
            } else if (mc.getMedia_type() == ChatMediaType.MediaTypeVideo) {
                attach = new FeedAttach(mc.getMedia_down_url(), mc.getMedia_thumb(), 2);
            }
            attachments.add(attach);
        }
        attachAdapter.setAttachments(attachments);
    }

    @Override
    public void onAddClick() {
        // At 9 attachments the add click does nothing; otherwise the album may return up to the
        // remaining slots, so 3 attached allows 6 more.
        if (attachments.size() >= 9) {
            return;
        }
        Intent intent = new Intent(context, AlbumsActivity.class);
        intent.putExtra("extra_media_count", 9 - attachments.size());
        intent.putExtra("extra_albums_is_load_video", true);
        intent.putExtra("extra_image_for_what", new ImageForFeedBack(FeedBackActivity.class));
        intent.putExtra("picture_picken_action_name", AlbumsActivity.PicturePickenAction.CHOOSE_IMAGE_AND_VIDEO.getValue());
        startActivityForResult(intent, 100);
    }

    /**
     * The alpha is applied in both branches; callers pass 0.7 when disabling and 1.0 when
     * enabling.
     */
    void setRightEnabled(boolean enabled, float alpha) {
        if (enabled) {
            rightButton.setAlpha(alpha);
            rightButton.setEnabled(true);
        } else {
            rightButton.setAlpha(alpha);
            rightButton.setEnabled(false);
        }
    }

    /**
     * 提交反馈信息
     */
    private void submit(String content) {
        if (!checkPhoneFormat()) {
            return;
        }

        // Empty text, already trimmed by the caller, stops with an error dialog before anything is
        // sent.
        if (TextUtils.isEmpty(content)) {
            DialogUtil2.showErrorDialog(context, getString(R.string.setting_base_feed_back_empty), -1, null);
            return;
        } else {
            // With the log switch on, attachments are stored in SessionManager3 under the key
            // cleared in initData, and all logs are uploaded with logUploadCallback reporting
            // back.
            if (logSwitch.isChecked()) {
                if (!attachments.isEmpty()) {
                    SessionManager3.getInstance().put("extra_feedback_imagelist", attachments);
                }
                LogService.uploadAllLogs(logUploadCallback);
                LogUtil.info(TAG, "upload zip log......");
            } else {
                // Otherwise the commit task gets an empty first text argument, the content and the
                // before-login flag; its callback result is cast to int for onUploadResult, and
                // setContent receives the full phone number.
                FeedbackCommitTask feedbackTask = new FeedbackCommitTask(context, "", content, uploadBeforeLogin, result -> onUploadResult((int) result));
                feedbackTask.setContent(getFullPhoneNumber());
                feedbackTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
            }
        }
    }

    /**
     * 显示不同状态的界面
     *
     * @param isShowStatus  标示是否需要显示状态界面
     * @param submitSuccess 标示提交是成功或者失败 (限于isShowStatus = true)
     */
    final void showStatus(boolean isShowStatus, boolean submitSuccess) {

        // The timeout layout is not changed here; setLoading controls it.
        if (!isShowStatus) {
            // 显示常规界面
            phoneTipView.setVisibility(View.VISIBLE);
            submitSuccessLayout.setVisibility(View.GONE);
            submitFailureLayout.setVisibility(View.GONE);
        } else {
            // 上传log文件成功 或 失败反馈
            phoneTipView.setVisibility(View.GONE);

            if (submitSuccess) {
                submitSuccessLayout.setVisibility(View.VISIBLE);
                submitFailureLayout.setVisibility(View.GONE);
            } else {
                submitSuccessLayout.setVisibility(View.GONE);
                submitFailureLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDelete(FeedAttach attach) {
        attachments.remove(attach);
        attachAdapter.setAttachments(attachments);
    }

    /**
     * Focus switches the number row to white text on dark blue; losing focus restores dark blue
     * text on white.
     */
    private void setFocusStyle(final View v, final boolean hasFocus) {
        if (v instanceof EditText) {
            EditText editText = (EditText) v;
            if (hasFocus) {
                localNumLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_blue));
                editText.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_blue));
                editText.setTextColor(getResources().getColor(R.color.base_bg_white));
                editText.setHintTextColor(getResources().getColor(R.color.base_divider_bg_grey_2));
            } else {
                localNumLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
                editText.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
                editText.setTextColor(getResources().getColor(R.color.base_bg_dark_blue));
                editText.setHintTextColor(getResources().getColor(R.color.base_text_hint_grey_color));
            }
        }
    }

    /**
     * 设置loading状态
     *
     * @param loadingState 是否正在loading
     * @param isSuccess    true means success false means fail
     */
    void setLoading(boolean loadingState, boolean isSuccess) {
        // Both result layouts are hidden first, so a loading view does not appear next to an
        // earlier result.
        submitSuccessLayout.setVisibility(View.GONE);
        submitFailureLayout.setVisibility(View.GONE);

        // The loading state reuses the timeout layout and shows the loading text in it; ending it
        // clears the rotation and hides that layout.
        if (loadingState) {
            Animation loadingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
            loadingImage.startAnimation(loadingAnim);
            loadingImage.startAnimation(loadingAnim);
            submitTimeoutLayout.setVisibility(View.VISIBLE);
            submitTimeoutView.setText(R.string.uc_submit_loading);
        } else {
            loadingImage.clearAnimation();
            submitTimeoutLayout.setVisibility(View.GONE);
        }
    }
}
