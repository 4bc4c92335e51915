/*
 * Screen for managing the user's custom expressions, shown in a grid whose rows are a quarter of
 * the screen width tall. The option button toggles an edit mode in which items are selected and
 * deleted. The add button offers album or camera as sources. LoadCustomEmojiTask fills the grid
 * from the local repository first and from the server after each successful delete. Picked media
 * arriving through onNewIntent are uploaded by one MediaUploadTask each, and the shared counters
 * are settled in checkUploadResult. finish() reports RESULT_OK to the caller when changed is set.
 */
package com.sellelor.uc.activity.chat;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.task.AddContactTask;
import com.sellelor.uc.activity.groupsend.ImageForGroupAdd;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.Expression;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * module desc: 表情包管理页
 */
public class ExpressionManagerActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "ExpressionManagerActivity";

    private static final int REQUEST_CODE_PHOTO_PICKED = 100;

    /**
     * Null until the first load publishes a list; the adapter, the option toggle, select-all and
     * updateSelectAllAlpha all check for null before use.
     */
    private List<Expression> expressions;

    private RelativeLayout addLayout;

    RelativeLayout editLayout;

    private TextView optionTv;

    private TextView selectAllTv;

    TextView deleteTv;

    private GridView gridView;

    ExpressionAdapter adapter;

    /**
     * Expressions marked in edit mode; the grid tests membership with List.contains, and delete
     * sends exactly these items.
     */
    List<Expression> selected = new ArrayList<>(2);

    /**
     * Set after a successful delete and read only in finish().
     */
    boolean changed;

    /**
     * Size of the current upload batch, or -1 when no batch is running, because resetCounters sets
     * -1; the failure path in MediaUploadTask counts only while this is above 0.
     */
    int totalCount;

    /**
     * 图片上传成功个数
     **/
    int successCount;

    /**
     * 图片上传失败个数
     **/
    int failCount;

    private Dialog progressDialog;

    /**
     * File the camera app is asked to write into; set by shootImage and checked again in
     * onActivityResult before sending.
     */
    private String shootImagePath;

    private int screenWidth;

    class ExpressionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return expressions != null ? expressions.size() : 0;
        }

        @Override
        public Expression getItem(int position) {
            return expressions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.uc_expression_manager_item, parent, false);
                holder.thumb = (ImageView) convertView.findViewById(R.id.iv);
                holder.selectedMark = convertView.findViewById(R.id.selected_rl);
                convertView.setTag(holder);
                // New cells get a height of a quarter of the screen width, e.g. 270 px on a 1080
                // px wide screen, so rows stay square-ish whatever the column layout.
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 4));
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Expression item = getItem(position);
            holder.thumb.setImageBitmap(BitmapUtil.loadBitmap(item.thumbnail));
            // The check mark is visible only for items in selected, so clearing selected and
            // calling notifyDataSetChanged removes every mark.
            holder.selectedMark.setVisibility(selected.contains(adapter.getItem(position)) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    class ViewHolder {
        ImageView thumb;
        View selectedMark;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.common_option_tv) {
            // The edit toggle does nothing while the list is empty. The tracking call is repeated
            // before each early return because the one at the end of the method would be skipped.
            if (expressions == null || expressions.isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (addLayout.getVisibility() == View.VISIBLE) { // edit mode
                addLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                optionTv.setText(getString(R.string.msg_cancel_menu_title));

            } else { // normal mode
                addLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                optionTv.setText(getString(R.string.uc_common_edit));

                // Leaving edit mode drops the selection and redraws, so no check marks carry over
                // into the next edit session.
                selected.clear();
                adapter.notifyDataSetChanged();
                updateSelectAllAlpha();
            }
        } else if (id == R.id.select_all_tv) {
            if (expressions == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Select all replaces the selection with every loaded expression; the delete button
            // stays enabled only if that list is not empty.
            selected.clear();
            selected.addAll(expressions);
            deleteTv.setEnabled(!selected.isEmpty());
            adapter.notifyDataSetChanged();
            updateSelectAllAlpha();
        } else if (id == R.id.delete_tv) {
            if (selected.isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The server receives the selected expressions' index values as one JSON array string,
            // e.g. items with index 3 and 7 become "[3,7]".
            JSONArray array = new JSONArray();
            for (Expression exp: selected) {
                array.put(exp.index);
            }

            new DeleteExpressionTask().executeOnExecutor(ExecutorUtil.defaultExecutor, array.toString());


        } else if (id == R.id.add_rl) {
            // Menu entries in display order: album, camera, cancel; ExpressionPhotoOptionListener
            // receives the user's choice.
            List<Integer> sources = new ArrayList<>(3);
            sources.add(R.string.chatmedia_photo_label);
            sources.add(R.string.chatmedia_shoot_label);
            sources.add(R.string.msg_cancel_menu_title);

            DialogUtil2.showMsgMenu(null, sources, this, new ExpressionPhotoOptionListener(this), false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    final void updateSelectAllAlpha() {
        if (expressions == null) {
            return;
        }
        // Compares sizes only: with 5 expressions and 5 selected, the button drops to 40% opacity,
        // and any smaller selection keeps it fully opaque.
        selectAllTv.setAlpha(selected.size() == expressions.size() ? 0.4f : 1.0f);
    }

    @Override
    public void finish() {
        if (changed) setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2, the camera capture started by shootImage, is handled. The photo is
        // compressed and sent only if the path was set and the file exists, with the progress
        // dialog handed to ExpressionSendCallback.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (!TextUtils.isEmpty(shootImagePath) && FileUtil.fileExists(shootImagePath)) {
                    final Dialog progress = DialogUtil2.showProgressDialog(getString(R.string.common_sending_msg), this, null);

                    new MediaCompressTask(this, 3, new ExpressionSendCallback(this, progress), true).executeOnExecutor(ExecutorUtil.defaultExecutor, shootImagePath);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.uc_expression_manager);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The width must be known before initViews creates the adapter, because every grid cell
        // sizes itself from it.
        screenWidth = metrics.widthPixels;

        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A picked media list starts a batch: totalCount becomes the list size, one shared
        // progress dialog is shown, and each item gets a MediaUploadTask without its own dialog.
        if (intent.hasExtra("extra_media_content_list")) {
            List<MediaContent> mediaList = (List<MediaContent>) intent.getSerializableExtra("extra_media_content_list");
            // Counters are reset even when the list turns out empty, leaving totalCount at -1 so
            // no stale batch can be completed.
            resetCounters();

            if (mediaList == null || mediaList.isEmpty()) {
                return;
            }

            totalCount = mediaList.size();
            progressDialog = DialogUtil2.showProgressDialog(getString(R.string.uc_expression_manager_adding), this, null);
            for (MediaContent media: mediaList) {
                new MediaUploadTask(media, false).executeOnExecutor(ExecutorUtil.defaultExecutor);
            }
        }
    }

    private void initViews() {
        ((TextView) findViewById(R.id.common_title_tv)).setText(getString(R.string.uc_expression_manager_title));
        ImageView backBtn = (ImageView) findViewById(R.id.common_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        optionTv = (TextView) findViewById(R.id.common_option_tv);
        optionTv.setText(getString(R.string.uc_common_edit));
        optionTv.setVisibility(View.VISIBLE);
        optionTv.setOnClickListener(this);

        addLayout = (RelativeLayout) findViewById(R.id.add_rl);
        addLayout.setOnClickListener(this);
        editLayout = (RelativeLayout) findViewById(R.id.edit_rl);
        selectAllTv = (TextView) findViewById(R.id.select_all_tv);
        selectAllTv.setOnClickListener(this);
        deleteTv = (TextView) findViewById(R.id.delete_tv);
        deleteTv.setOnClickListener(this);

        gridView = (GridView)findViewById(R.id.gridview);
        adapter = new ExpressionAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ExpressionItemClickListener(this));
        // Arguments (true, false) publish only the locally stored list; the server fetch (false,
        // true) is started after a successful delete.
        new LoadCustomEmojiTask().executeOnExecutor(ExecutorUtil.defaultExecutor, true, false);// 先从本地读取
    }

    /**
     * A total of -1 can never equal a success or failure count, so checkUploadResult reports
     * nothing until a new batch sets totalCount.
     */
    public void resetCounters() {
        totalCount = -1;
        failCount = 0;
        successCount = 0;
    }

    private void setExpressions(List<Expression> data) {
        this.expressions = data;
        adapter.notifyDataSetChanged();
    }

    /**
     * Checked after each finished upload; the branches are tried in order: all succeeded closes
     * the dialog silently, all failed shows the failure prompt, and a mix shows the
     * partial-failure prompt once the two counts add up to the total. E.g. with a total of 3, the
     * check returns false after 1 success and 1 failure; a further failure reaches 1 + 2 = 3 and
     * takes the third branch.
     */
    final boolean checkUploadResult() {
        boolean hasResult = false;
        if (totalCount == successCount) {
            hasResult = true;
            resetCounters();
            dismissProgress();
        } else if (totalCount == failCount) {
            hasResult = true;
            DialogUtil2.showConfirmDialog(getString(R.string.common_prompt_dialog_title), getString(R.string.uc_expression_manager_add_fail),
                    getString(R.string.meeting_record_known), null, this, new ExpressionDialogDismissListener(this), null, false);
            resetCounters();
            dismissProgress();
        } else if (totalCount == (successCount + failCount)) {
            hasResult = true;
            DialogUtil2.showConfirmDialog(getString(R.string.common_prompt_dialog_title), getString(R.string.uc_expression_manager_add_part_fail),
                    getString(R.string.meeting_record_known), null, this, new ExpressionDialogCancelListener(this), null, false);
            resetCounters();
            dismissProgress();
        }
        return hasResult;
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private boolean checkSdcard() {
        if (!DeviceInfoUtil.isExternalStorageWritable()) {
            LogUtil.warn(TAG, "hasSdcard->sdcard not found");
            DialogUtil2.showMessageDialog(null, getString(R.string.common_sdcard_notfound_msg), this);
            return false;
        }
        return true;
    }

    public void shootImage() {
        if (!checkSdcard()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A UUID-named .jpg in the temp directory, so each shot gets its own file.
        shootImagePath = AppDirectories.getTempDir() + DigestUtil.generateUuid() + ".jpg";

        File file = new File(shootImagePath);
        try {
            // The empty target file is created first; if that fails, the camera is not launched
            // and shootImagePath still names the missing file.
            file.createNewFile();
        } catch (IOException e) {
            LogUtil.error(TAG, "shootImage->io exception: %s", e.getMessage());
            return;
        }
        Uri uri;
        // API 24 and up hand the camera a FileProvider content URI whose authority is built from
        // the package name; older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".FileReceiveActivity.fileprovider",file);
        }else{
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //兼容7.0 增加权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 2 matches the only branch in onActivityResult.
        startActivityForResult(intent, 2);
    }

    public void pickAlbum() {
        if (!checkSdcard()) {
            return;
        }
        Intent intent = new Intent(this, AlbumsActivity.class);
        // Asks the album screen for images with video loading turned off, passing an
        // ImageForGroupAdd that names this activity.
        intent.putExtra("extra_media_type", 1);
        intent.putExtra("extra_image_for_what", new ImageForGroupAdd(ExpressionManagerActivity.class));
        intent.putExtra("extra_albums_is_load_video", false);

        startActivityForResult(intent, REQUEST_CODE_PHOTO_PICKED);
    }

    /**
     * 异步加载自定义表情
     */
    class LoadCustomEmojiTask extends AsyncTask<Boolean, List<Expression>, ReturnMessage> {

        @Override
        protected ReturnMessage doInBackground(Boolean... params) {
            // params[0] selects the local read and params[1] the server fetch, and both can run in
            // one task.
            if (params[0]) { // 先从数据库拿取
                publishProgress(DataRepositoryProvider.instance.getExpressionRepository().getExpressions());
            }
            if (params[1]) {
                // The sync time is stored per user under the key 'e'; a stored value of 0 or less
                // sends 1 as the second argument, and any later sync sends 0.
                long syncTime = SessionManager2.getInstance().getSyncTime('e', SessionManager3.getInstance().getUserId());
                ReturnMessage ret = UcApi.getInstance().fetchExpressionList(syncTime, syncTime > 0 ? 0 : 1);
                if (ret.isSuccess()) {
                    // The next sync time comes from the server's extra when it is present, and
                    // from the device clock otherwise.
                    long teamTime = System.currentTimeMillis();
                    if (ret.extra != null) {
                        teamTime = (Long) ret.extra;
                    }
                    SessionManager2.getInstance().setSyncTime('e', SessionManager3.getInstance().getUserId(), teamTime);
                    // Returned items are saved, then the whole repository list is re-read, so the
                    // grid shows every stored expression and not only what this response carried.
                    if (ret.body != null && !((List<Expression>)ret.body).isEmpty()) {
                        DataRepositoryProvider.instance.getExpressionRepository().saveExpressions((List<Expression>)ret.body);
                        ret.body = DataRepositoryProvider.instance.getExpressionRepository().getExpressions();
                        return ret;
                    }
                } else {
                    LogUtil.warn(TAG, "CustomEmojiLoadTask->" + " return " + " err");
                }

            }
            // Null covers a failed fetch, an empty response and a local-only run, so onPostExecute
            // leaves the grid as it is.
            return null;
        }

        @Override
        protected void onProgressUpdate(List<Expression>... values) {
            if (values != null) {
                setExpressions(values[0]);
            }
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (result != null && result.isSuccess()) {
                setExpressions((List<Expression>)result.body);
            }
        }
    }

    class DeleteExpressionTask extends AsyncTask<String, Void, ReturnMessage> {

        Dialog progressDialog;

        @Override
        protected ReturnMessage doInBackground(String... params) {
            return UcApi.getInstance().deleteExpression(params[0]);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = DialogUtil2.showProgressDialog(getString(R.string.common_deleting_msg), ExpressionManagerActivity.this, null);
        }

        @Override
        protected void onPostExecute(ReturnMessage ret) {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            // On success it leaves edit mode the same way the option button does, sets changed,
            // and refreshes from the server only.
            if (ret.isSuccess()) {
                selected.clear();
                adapter.notifyDataSetChanged();
                updateSelectAllAlpha();
                editLayout.setVisibility(View.GONE);
                addLayout.setVisibility(View.VISIBLE);
                optionTv.setText(getString(R.string.uc_common_edit));
                changed = true;
                new LoadCustomEmojiTask().executeOnExecutor(ExecutorUtil.defaultExecutor, false, true);
            } else {
                DialogUtil2.showMessage(getString(R.string.meeting_record_delete_failure), false);
            }
        }
    }

    class MediaUploadTask extends AsyncTask<Void, Integer, ReturnMessage> {
        final ExpressionManagerActivity owner = ExpressionManagerActivity.this;
        MediaContent media;

        /** Lets the upload callback report the upload's state (0 done, 1 failed) to this task. */
        void postProgress(int state) {
            publishProgress(state);
        }

        Dialog progressDialog;

        /**
         * Stays false for album batches, which share the activity's progress dialog instead of
         * opening one per upload.
         */
        boolean showProgress;

        public MediaUploadTask(MediaContent media) {
            this.media = media;
        }

        public MediaUploadTask(MediaContent media, boolean showProgress) {
            this.media = media;
            this.showProgress = showProgress;
        }

        @Override
        protected void onPreExecute() {
            if (showProgress) {
                progressDialog = DialogUtil2.showProgressDialog(getString(R.string.common_sending_msg), ExpressionManagerActivity.this, null);
            }
        }

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            // ExpressionUploadCallback reports the outcome through postProgress, which moves it
            // onto the UI thread in onProgressUpdate.
            ReturnMessage ret = FileTransportManager.instance().fsUpload(media.getMedia_down_url(), 0L, 8, new ExpressionUploadCallback(this));
            return ret;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (values != null && values.length > 0) {
                // State 0 means the file is uploaded: the expression is then registered through
                // AddContactTask, and AddResultCallback gets that step's result.
                if (values[0] == 0) {
                    new AddContactTask(ExpressionManagerActivity.this, media.media_filename, null, media.media_down_url, media.media_thumb, 0, new AddResultCallback(this), false).executeOnExecutor(ExecutorUtil.defaultExecutor);
                } else if (values[0] == 1) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Inside a batch the failure is counted and the batch is checked for
                    // completion; a lone upload, with totalCount at -1, only shows a send-failure
                    // message.
                    if (totalCount > 0) {
                        failCount++;
                        checkUploadResult();
                    } else {
                        DialogUtil2.showMessage(getString(R.string.common_send_failure_msg), false);
                    }
                }
            }
        }
    }
}
