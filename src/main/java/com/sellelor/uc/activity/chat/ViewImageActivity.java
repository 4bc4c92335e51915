/*
 * Full-screen pager for viewing chat images. initViews reads the intent extras, then either builds
 * the image list in a background task or takes a ready list from the intent. initData flattens a
 * message list parked in SessionManager3 into MediaContent items: plain images, images inside MIME
 * and hybrid text, and API images. While doing so it records the position of the opened image.
 * showMedia binds a MediaGalleryAdapter to the pager and jumps to that position, and
 * saveMediaToPhone saves the current page's file and maps the result code to a dialog.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.APIImageContent;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileNameUtil;
import com.sellelor.uc.base.util.FileUrlUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.MimeMessageParser;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.base.widget.OptionsMenuPanel;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.touchgallery.GalleryWidget.GalleryViewPager;
import external.touchgallery.GalleryWidget.UrlPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查看聊天图片
 */
public class ViewImageActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = ViewImageActivity.class.getSimpleName();

    /***
     * 当前页默认为0
     */
    int currentIndex;
    /**
     * Created in showMedia and null until media is shown; onClick checks it before offering the
     * menu.
     */
    UrlPagerAdapter<MediaContent> adapter;
    GalleryViewPager viewPager;
    /**
     * Set to this in onCreate; showMedia and showErrorMsg treat null as the activity being gone.
     */
    Context context;
    /**
     * Rebuilt on each showOptionMenu call; onClick uses it to close a menu that is already
     * showing.
     */
    OptionsMenuPanel menuDialog;
    /**
     * Images shown by the pager, in message order. It is filled by initData on a worker thread or
     * taken ready-made from the intent.
     */
    List<MediaContent> mediaList;
    /**
     * The message the user opened; it is compared with equals against the session list to find
     * currentIndex.
     */
    Message message;
    /**
     * Position of the chosen image inside a MIME or hybrid-text message, read from
     * extra_custom_index, with a default of 0.
     */
    int customIndex;
    /**
     * 是否是剪切板消息
     */
    boolean clipMsgFlag = false;

    private TextView titleView;
    private ImageView backButton;
    private RelativeLayout titleLayout;

    /**
     * 是否显示标题栏
     */
    private boolean showTitleFlag = false;

    private boolean fromHybridText; // 是否是hybridtext消息

    /**
     * Runs initData off the main thread, then shows the pager or a not-found prompt on the main
     * thread. mediaList and currentIndex are written in the background and read in onPostExecute.
     */
    class LoadMediaTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            initData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            /***
             * 异步任务执行完成
             * 如果找到媒体信息就显示
             * 否则显示提示信息
             */
            if (mediaList != null && mediaList.size() > 0) {
                showMedia();
            } else {
                showErrorMsg(getString(R.string.chat_mediaview_notfound_msg));
            }
        }

    }

    /**
     * Shows a one-based position: page 0 of 5 images reads "1/5". mediaList must already be set.
     */
    void updatePageIndex(int currentPage) {
        String indexStr = currentPage + 1 + "/" + mediaList.size();
        titleView.setText(indexStr);
    }

    /**
     * 初始化视图信息
     */
    private void initViews() {
        viewPager = (GalleryViewPager) this.findViewById(R.id.albums_gallery_view);

        // Keeps up to three pages on each side of the current one attached while swiping.
        viewPager.setOffscreenPageLimit(3);

        titleLayout = (RelativeLayout) this.findViewById(R.id.image_title);
        titleView = (TextView) this.findViewById(R.id.common_title_tv);
        backButton = (ImageView) this.findViewById(R.id.common_back_btn);

        // These extras are read before any loading starts, because initData and both parsers
        // compare against message, customIndex and fromHybridText.
        message = (Message) getIntent().getSerializableExtra("extra_message");
        customIndex = getIntent().getIntExtra("extra_custom_index", 0);
        clipMsgFlag = getIntent().getBooleanExtra("extra_clip_Msg_Flag", false);
        fromHybridText = getIntent().getBooleanExtra("extra_is_from_hybirdtext", false);
        showTitleFlag = getIntent().getBooleanExtra("extra_is_show_title", false);

        // extra_need_data defaults to true, in which case the list is built from the session value
        // in the background.
        if (getIntent().getBooleanExtra("extra_need_data", true)) {
            new LoadMediaTask().executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            /***
             * 从list中获取消息，所以无需加载, 不用发起异步任务
             */
            if (getIntent().hasExtra("extra_media_content_list")) {
                mediaList = (List<MediaContent>) getIntent().getSerializableExtra("extra_media_content_list");
                // currentIndex defaults to 0; showMedia ignores it if it is out of range.
                currentIndex = getIntent().getIntExtra("extra_current_index", 0);
                showMedia();
            }
        }

        // The title bar and back button are wired only when extra_is_show_title is true.
        if (showTitleFlag) {
            titleLayout.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this);
        }
    }

    /**
     * 加载聊天信息中的图片文件
     */
    private void initData() {

        // The message list comes from SessionManager3 under extra_view_medialist and is removed
        // after use, so a second load finds nothing and ends in the not-found prompt.
        List<Message> messageList = (List<Message>) SessionManager3.getInstance().getValue("extra_view_medialist");
        // A fresh list is made even when no messages exist, so onPostExecute sees an empty list
        // rather than null.
        mediaList = new ArrayList<MediaContent>();

        if (messageList != null && messageList.size() > 0) {
            for (Message msg : messageList) {
                if (msg.getContent() instanceof MediaContent) {
                    MediaContent media = (MediaContent) msg.getContent();
                    // Only image media are kept. currentIndex is taken as the list size before the
                    // add, so the opened image lands at that index: with two images before it,
                    // currentIndex becomes 2.
                    if (media.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue()) {
                        if (msg.equals(message)) {
                            currentIndex = mediaList.size();
                            LogUtil.info(TAG, "initData->currentItem = %d", currentIndex);
                        }
                        mediaList.add(media);
                    }
                } else if (msg.getContent() instanceof TextContent) {
                    TextContent text = (TextContent) msg.getContent();
                    // MIME text can hold several parts; only the opened message may set
                    // currentIndex while its images are added.
                    if (text.getType() == TextContentType.MimeText.getValue()) {
                        parseMimeContent(text.getText(), msg.equals(message));
                    } else if (text.getType() == TextContentType.HybridText.getValue()) {
                        parseHybridText(msg);
                    }
                } else if (msg.getContent() instanceof APIImageContent) {
                    // 如果是openapi消息中的apiimagecontent要将它转换成mediacontent
                    APIImageContent content = (APIImageContent) msg.getContent();

                    // API images carry a media id and detail type instead of a URL, so a download
                    // URL is resolved and wrapped as an image MediaContent.
                    MediaContent mediaContent = new MediaContent();
                    mediaContent.media_down_url = FileUrlUtil.resolveFileUrl(content.mediaId,
                            (short)content.detailType);
                    mediaContent.media_type = ChatMediaType.MediaTypeImage;

                    if (msg.equals(message)) {
                        currentIndex = mediaList.size();
                        LogUtil.info(TAG, "initData->currentItem = %d", currentIndex);
                    }

                    mediaList.add(mediaContent);
                }
            }
            // The session value is removed only when the list was non-empty; a null or empty value
            // is left in place.
            SessionManager3.getInstance().removeValue("extra_view_medialist");
        }
    }

    /**
     * Hybrid text is a JSON array of typed parts. Each part with type 1 is treated as an image
     * whose Base64 "url" under "value" decodes to the image URL.
     */
    private void parseHybridText(Message msg) {
        TextContent text = (TextContent) msg.getContent();
        if (text != null) {
            try {
                JSONArray jsonArray = new JSONArray(text.getText());
                // index counts only type-1 parts, so customIndex is matched against the image's
                // position among images. For example, parts [text, image, image] with customIndex
                // 1 select the third part.
                int index = 0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    int type = json.getInt("type"); // 要获取的json对象的key是type
                    if (type == 1) {
                        JSONObject value = json.getJSONObject("value");
                        String url = value.getString("url");
                        // The decoded bytes become a String in the platform default charset.
                        String originurl = new String(Base64.decode(url, Base64.DEFAULT));

                        MediaContent mediaContent = new MediaContent();
                        mediaContent.media_down_url = originurl;
                        mediaContent.media_type = ChatMediaType.MediaTypeImage;
                        // currentIndex is set here only when the viewer was opened from hybrid
                        // text, which means extra_is_from_hybirdtext was true.
                        if (fromHybridText && index == customIndex && msg.equals(message)) {
                            currentIndex = mediaList.size();
                            LogUtil.info(TAG, "initData->currentItem = %d", currentIndex);
                        }
                        mediaList.add(mediaContent);
                        index++;
                    }
                }
            } catch (Exception e) {
                // Any JSON or decode error skips this message's remaining parts, while images
                // added before the error stay in the list.
                e.printStackTrace();
                LogUtil.error(TAG, "msg content is err:" + text.getText());
            }
        } else {
            LogUtil.error(TAG, "content is null");
        }
    }

    private void parseMimeContent(String originText, boolean isCurrentMessage) {
        try {
            List<Object> objList = MimeMessageParser.parseMime(originText);
            if (objList.size() > 0) {
                int size = objList.size();
                for (int i = 0; i < size; ++i) {
                    if (objList.get(i) instanceof MediaContent) {
                        MediaContent mediaContent = (MediaContent) objList.get(i);
                        if (mediaContent.getMedia_type().getValue() == ChatMediaType.MediaTypeImage.getValue()) {
                            LogUtil.debug(TAG, "parseMimeContent->i = %d, downUrl = %s", i, mediaContent.media_down_url);
                            // Unlike hybrid text, i is the position among all parsed parts, so
                            // customIndex must count non-image parts too: parts [text, image] need
                            // customIndex 1 to pick the image.
                            if (isCurrentMessage && i == customIndex) {
                                currentIndex = mediaList.size();
                                LogUtil.info(TAG, "parseMimeContent->currentItem = %d", currentIndex);
                            }
                            mediaList.add(mediaContent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and do not stop the other messages in initData.
            LogUtil.error(TAG, "parseMimeContent->exception: %s", e.getLocalizedMessage());
        }
    }

    /**
     * 保存图片到本地
     */
    final void saveMediaToPhone() {
        String filePath;
        // The adapter's current page decides which image is saved, so the adapter must exist;
        // onClick checks this before opening the menu.
        MediaContent mediaInfo = mediaList.get(adapter.getCurrentPosition());
        // getMediaFilePath yields null when no local copy exists, and that value goes to
        // saveToPhone as it is.
        filePath = getMediaFilePath(mediaInfo);

        ReturnMessage msg = BitmapUtil.saveToPhone(context, filePath);
        switch (msg.errorCode) {
            case 0:
                // On code 0 the body is the saved path, and only its directory, the text before
                // the last separator, is shown: a path ending in /Pictures/a.jpg shows the part
                // ending in /Pictures.
                String msgBody = (String) msg.body;
                DialogUtil2.showMessageDialog(getString(R.string.chat_image_savetophone_msg,
                        msgBody.substring(0, msgBody.lastIndexOf(File.separatorChar))), context, true);
                break;
            case -1:
                DialogUtil2.showMessageDialog(getString(R.string.chat_media_save_failure_msg), context, true);
                break;
            case 202:
                DialogUtil2.showMessageDialog(getString(R.string.common_sdcard_notfound_msg), context, true);
                break;
            case 201:
                DialogUtil2.showMessageDialog(getString(R.string.common_sdcard_full_msg), context, true);
                break;
            case 203:
                DialogUtil2.showMessageDialog(getString(R.string.chat_mediasave_notfound_msg), context, true);
                break;
            // Any other code shows no dialog.
            default:
                break;
        }
    }

    /**
     * 显示页面
     */
    private void showMedia() {
        // Guards the case where the activity is gone, since this is also reached from the async
        // task's onPostExecute.
        if (context == null || mediaList == null || viewPager == null) {
            LogUtil.warn(TAG, "showErrorMsg->activity has been destroyed");
            return;
        }

        // A new adapter is built on each call, replacing any earlier one on the pager.
        adapter = new MediaGalleryAdapter(this, this, mediaList);
        adapter.setOnItemChangeListener(new GalleryItemChangeListener(this));
        adapter.setDownloadOverListener(new MediaDownloadListener(this));
        adapter.setOnItemClickListener(new BackClickListener(this));
        adapter.setOnItemLongClickListener(new ViewImageLongClickListener(this));
        viewPager.setAdapter(adapter);

        // An out-of-range index, such as 5 with three images, leaves the pager on its first page
        // and logs a warning.
        if (currentIndex >= 0 && currentIndex < mediaList.size()) {
            viewPager.setCurrentItem(currentIndex);
        } else {
            LogUtil.warn(TAG, "showMedia->invalid currentItem: %d", currentIndex);
        }
    }

    final void showOptionMenu() {
        // A fresh panel is built on each call, with an empty title and a single save entry.
        menuDialog = new OptionsMenuPanel(this);
        ViewImageMenuClickListener saveListener = new ViewImageMenuClickListener(this);
        menuDialog.setTitle("");
        menuDialog.setMenuBtn1(getString(R.string.chat_mediaview_menu_save_title), saveListener);
        menuDialog.show();
    }

    final void showErrorMsg(String errorMsg) {
        if (context == null) {
            LogUtil.warn(TAG, "showErrorMsg->activity has been destroyed");
            return;
        }

        LogUtil.info(TAG, "showErrorMsg->errorMsg: %s", errorMsg);
        // No dialog is shown once the activity is finishing, because a dialog needs a live window.
        if (ViewUtil2.isActivityFinished((Context) this)) {
            return;
        }

        DialogUtil2.showPromptDialog(context, errorMsg, -1, new ViewImageDismissListener(this));
    }

    @Override
    public void onBackPressed() {
        // Exceptions from the default back handling are swallowed, so pressing back never crashes
        // the viewer.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            // 忽略异常
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_option_btn) {
            // The option button toggles. A showing menu is closed; otherwise the menu opens only
            // after media has loaded, and before that the not-found prompt appears.
            if (menuDialog != null && menuDialog.isShowing()) {
                menuDialog.dismiss();
            } else {
                if (adapter == null || mediaList == null) {
                    showErrorMsg(getString(R.string.chat_mediaview_notfound_msg));
                } else {
                    showOptionMenu();
                }
            }
        } else if (id == R.id.common_back_btn) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_image_view);
        // context must be set before initViews, because showMedia can be called straight from it
        // and returns early while context is null.
        context = this;
        initViews();
    }

    /**
     * 获取MediaContent下的文件
     *
     * @param mediaInfo 媒体内容
     */
    private String getMediaFilePath(MediaContent mediaInfo) {
        String filePath;
        // A URL starting with "/" is already a local path and is used even if the file is missing.
        // Any other URL maps to the image directory plus the URL's file name plus ".jpg", giving
        // null when that file does not exist.
        if (mediaInfo.media_down_url.startsWith("/")) {
            filePath = mediaInfo.media_down_url;
        } else {
            filePath = AppDirectories.getImageDir() + FileNameUtil.getFileName(mediaInfo.media_down_url) + ".jpg";

            if (!FileUtil.fileExists(filePath)) {
                filePath = null;
            }
        }
        return filePath;
    }
}
