/*
 * Shows a bottom sheet for sharing a conference invitation by WeChat or QQ, or for forwarding it
 * to in-app contacts. The constructor builds the views, precomputes the invite texts and sets up
 * both SDKs; show then displays the sheet over a fading overlay, which ShareDismissListener hides
 * again on close. For the two apps a tap runs shareWithConfirm: for a recurring conference it
 * first runs ForwardConferenceTask and adopts the conference that task returns. fetchShareLink
 * then asks ConfRoomTask for a link, and shareByType hands that link to the matching SDK.
 * Forwarding instead launches contact selection, preloaded with the conference's current
 * participants.
 */
package com.sellelor.uc.base.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.ForwardConferenceTask;
import com.sellelor.uc.activity.conf.ConfRoomTask;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromConfForward;
import com.sellelor.uc.AnalyticsTracker;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ContactCache;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.config.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharePopupWindow implements View.OnClickListener {
    /**
     * Overlay view supplied by the caller. show makes it visible and fades it to 30% alpha, and
     * the dismiss listener hides it again.
     */
    View contentView;
    private PopupWindow popupWindow;
    private View anchorView;
    private int layoutRes;
    private LinearLayout contacterLayout;
    private LinearLayout weChatLayout;
    private LinearLayout qqLayout;
    private Button cancelButton;
    private Conference conference;
    /**
     * Last link returned by ConfRoomTask; it is set only on a successful fetch.
     */
    private String shareUrl;
    private Context context;
    private ImageView contacterIcon;
    private Callback callback;
    /**
     * Participants keyed by user id. The map is rebuilt on each contact-selection launch, so
     * duplicate ids collapse into one entry.
     */
    private Map<Integer, Contacter> selectedContacters = new HashMap<>();
    /**
     * Share id passed both to ForwardConferenceTask and to contact selection.
     */
    private int forwardId;
    private Tencent qqShareApi;
    private IWXAPI wxApi;
    /**
     * The three invite texts are built once in initData and stay null when the conference is null.
     */
    private String confTitle;
    private String inviteTitle;
    private String startTimeText;

    /**
     * All fields are assigned first because initViews reads context and layoutRes, and initData
     * reads the conference.
     */
    public SharePopupWindow(Context context, View anchorView, View contentView, int layoutRes, Conference conference, int forwardId) {
        this.context = context;
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.layoutRes = layoutRes;
        this.conference = conference;
        this.forwardId = forwardId;
        initViews();
        initData();
        initApis();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);

        // The sheet spans the full width and has a fixed height of 183dp.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(183));

        weChatLayout = view.findViewById(R.id.we_chat_share_layout);
        qqLayout = view.findViewById(R.id.qq_share_layout);
        contacterLayout = view.findViewById(R.id.bee_contacter_share_layout);
        contacterIcon = view.findViewById(R.id.shareContactIv);
        cancelButton = view.findViewById(R.id.share_cancel);

        weChatLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        contacterLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // A null user or a null config counts as reporting being off.
        UserInfo currentUserInfo = SessionManager3.getInstance().getUserInfo();
        boolean isFourthReport = false;
        if (currentUserInfo != null && currentUserInfo.config != null) {
            isFourthReport = currentUserInfo.config.isReportEnabled();
        }
        // The WeChat and QQ entries are hidden on a custom-client build or when reporting is off.
        if (context.getResources().getBoolean(R.bool.custom_client) || !isFourthReport) {
            weChatLayout.setVisibility(View.GONE);
            qqLayout.setVisibility(View.GONE);
        }
        // Each app entry is also hidden when that app is not installed, so it shows only if every
        // check passes.
        if (!DeviceInfoUtil.isQqInstalled(context)) {
            qqLayout.setVisibility(View.GONE);
        }
        if (!DeviceInfoUtil.isWeChatInstalled(context)) {
            weChatLayout.setVisibility(View.GONE);
        }
        // Custom builds show the app's own launcher icon on the contact entry instead of the
        // default share icon.
        if (AppConfig.INSTANCE.get().isCustom()) {
            contacterIcon.setImageResource(getAppIconRes(context));
        } else {
            contacterIcon.setImageResource(R.drawable.share_to_bee_icon);
        }
    }

    private void initData() {
        // Runs on every construction, before the null check, because shareToQq passes this file's
        // path as its image.
        FileUtil.copyDrawableToSdcard(R.drawable.icon_share, AppDirectories.getAvatarDir(), "calendar_share_icon_2.png");
        // With no conference the texts stay unset, and onClick later closes the sheet on any tap.
        if (conference == null) {
            LogUtil.error("ThirdPartySharePopWindow", "conference is null");
            return;
        }

        confTitle = String.format(context.getString(R.string.uc_share_conf_title), conference.hosterName);
        inviteTitle = String.format(context.getString(R.string.uc_share_start_invite_title), conference.confName);

        String startTime = DateTimeUtil.formatHourMinute(conference.startTime, false, context);
        String endTime = DateTimeUtil.formatHourMinute(conference.endTime, false, context);
        // The start date goes into the template, followed by a space and the start and end
        // hour-minute texts joined by a hyphen, so a 9:00 to 10:00 meeting ends in its two times
        // separated by a hyphen.
        startTimeText = String.format(context.getString(R.string.uc_share_start_time), DateTimeUtil.formatFullDateTime(context, conference.startTime)) + " " + startTime + "-" + endTime;
    }

    private void initApis() {
        // The WeChat API is bound to the application context, while the QQ instance uses the
        // context given to the constructor.
        wxApi = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        qqShareApi = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    /**
     * A recurring conference offers to forward this occurrence (filter 1) or the whole series
     * (filter 0), and a hidden occurrence offers only the series. A single conference forwards
     * directly with filter 0.
     */
    private void showForwardDialog() {
        if (conference.isRecurrent) {
            List<Integer> itemIds = new ArrayList<>();
            if (!conference.isHidden) {
                itemIds.add(R.string.conf_period_forword_this);
            }

            itemIds.add(R.string.conf_period_forword_all);
            itemIds.add(R.string.msg_cancel_menu_title);
            String title = context.getString(R.string.conf_period_edit_title);
            DialogUtil2.showMenuDialog(title, itemIds, context, (dialog, itemId) -> {
                if (itemId == R.string.conf_period_forword_this) {
                    startContacterSelect(conference, forwardId, 1);
                } else if (itemId == R.string.conf_period_forword_all) {
                    startContacterSelect(conference, forwardId, 0);
                } else if (itemId == R.string.msg_cancel_menu_title) {
                }

                // The menu closes after any choice, including cancel, which does nothing else.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }, true);
        } else {
            startContacterSelect(conference, forwardId, 0);
        }
    }

    public void show() {
        // Focusable and outside-touchable, together with the background drawable below, let a
        // touch outside the sheet dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.popupwindow_from_bottom_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new ShareDismissListener(this));

        // 显示PopupWindow
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        contentView.setVisibility(View.VISIBLE);

        // Fades the overlay from transparent to 30% opacity over two seconds.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentView, "alpha", 0F, 0.3F);
        alpha.setDuration(2000).start();
    }

    /**
     * Every tap needs a conference, and without one the sheet just closes. The value 1 selects
     * WeChat and 0 selects QQ, in both shareWithConfirm and shareByType.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        int conferenceId = 0;
        if (conference != null) {
            conferenceId = conference.confId;
        } else {
            LogUtil.error("ThirdPartySharePopWindow", "conference is null");
            dismiss();
            return;
        }

        if (id == R.id.we_chat_share_layout) {
            shareWithConfirm(1);
            AnalyticsTracker.INSTANCE.trackShareConference(conferenceId, conference.eventId, "微信邀请");
        } else if (id == R.id.qq_share_layout) {
            shareWithConfirm(0);
            AnalyticsTracker.INSTANCE.trackShareConference(conferenceId, conference.eventId, "QQ邀请");
        } else if (id == R.id.bee_contacter_share_layout) {
            // Forwarding closes the sheet right away, while the app shares leave it open until
            // their background tasks finish or fail.
            showForwardDialog();
            dismiss();
            AnalyticsTracker.INSTANCE.trackShareConference(conferenceId, conference.eventId, "转发联系人");
        } else if (id == R.id.share_cancel) {
            dismiss();
        }
    }

    /**
     * Returns the installed package's icon resource id, or -1 if the package lookup throws.
     */
    public static int getAppIconRes(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Closing the popup fires ShareDismissListener, which hides the overlay.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds the QQ share bundle: the conference title, the link, the invite line with the time
     * text on a second line, the local icon path and the app name.
     */
    private void shareToQq(String url) {
        String shareUrl = url;
        LogUtil.info("ThirdPartySharePopWindow", "start to qq share: " + shareUrl);
        final Bundle params = new Bundle();
        params.putString("title", confTitle);
        params.putString("targetUrl", shareUrl);
        params.putString("summary", inviteTitle + "\n" + startTimeText);
        params.putString("imageUrl", AppDirectories.getAvatarDir() + "calendar_share_icon_2.png");// 一张本地文件路径的图片
        params.putString("appName", context.getString(R.string.app_name));
        params.putInt("req_type", 1);

        // The sheet closes only when the QQ instance exists; otherwise it stays open.
        if (qqShareApi != null) {
            // The context is cast to Activity, so the sheet must be created with an activity
            // context for QQ sharing.
            qqShareApi.shareToQQ((Activity) context, params, new QqShareListener(this));
            dismiss();
        }
    }

    /**
     * Launches contact selection for forwarding. It passes the conference, share id, filter and
     * sync flag, plus the conference's existing participants so that they appear preselected.
     */
    private void startContacterSelect(Conference conference, int shareId, int filter) {
        Intent intent = new Intent(this.context, SelectContacterActivity.class);
        SelectFromConfForward from = new SelectFromConfForward(shareId, conference, filter, conference.isSyncable);
        intent.putExtra("extra_select_from", from);
        intent.putExtra("extra_judge_show_group", true);
        intent.putExtra("extra_share_id", shareId);
        intent.putExtra("extra_conf_share_page", true);
        intent.putExtra("extra_conf_id", conference.confId);
        intent.putExtra("extra_event_id", conference.eventId);
        // Large-group conferences use the limit in Constants2, and all others are capped at 500
        // members.
        int maxsize;
        if (conference.isLargeGroup) {
            maxsize = Constants2.maxSize;
            LogUtil.info("ThirdPartySharePopWindow", "sendForward -> conference.isLargeGroup, maxcount = %d", maxsize);
        } else {
            maxsize = 500;
            LogUtil.info("ThirdPartySharePopWindow", "sendForward -> conference.is not LargeGroup, maxcount = 500");
        }

        intent.putExtra("extra_member_count_limit", maxsize);
        List<Contacter> contacterList = ConferenceManager2.getInstance().getContacters(conference.parts);
        // Null entries are skipped, and a repeated user id keeps the last contact seen.
        selectedContacters.clear();
        for (Contacter contacter : contacterList) {
            if (contacter == null) {
                continue;
            }
            selectedContacters.put(contacter.userID, contacter);
        }

        // Ids are read back from the map, so participants with ids 5, 7 and 5 give a two-element
        // array and a selected count of 2.
        int[] selectedIds = new int[selectedContacters.size()];
        int index = 0;
        for (Contacter contacter : selectedContacters.values()) {
            selectedIds[index++] = contacter.userID;
        }

        // The id list extra is left out when nobody is preselected, but the count of 0 is still
        // sent.
        if (selectedIds.length > 0) {
            intent.putExtra("extra_userid_list", selectedIds);
        }
        intent.putExtra("extra_has_selected_count", selectedContacters.size());

        List<ExternalContact> externalList = ConferenceManager2.getInstance().getExternalContacts(conference.parts);
        if (externalList != null && !externalList.isEmpty()) {
            intent.putExtra("extra_email_phone_list", (Serializable) externalList);
        }
        List<PhoneContacter> phoneContacters = ConferenceManager2.getInstance().getPhoneContacts(conference.parts);

        // For large groups, phone contacts go through the shared ContactCache instead of being
        // serialized into the intent.
        if (!CollectionUtil.isEmpty(phoneContacters)) {
            if (conference.isLargeGroup) {
                ContactCache.getInstance().setContacts(phoneContacters);
            } else {
                intent.putExtra("extra_phone_contacter_list", (Serializable) phoneContacters);
            }
        }
        this.context.startActivity(intent);
    }

    /**
     * Sends the link to WeChat as a webpage message in a chat session, with the same title and
     * description as the QQ share.
     */
    private void shareToWeChat(String url) {
        String shareUrl = url;
        LogUtil.info("ThirdPartySharePopWindow", "start to weChat share: " + shareUrl);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = confTitle;
        msg.description = inviteTitle + "\n" + startTimeText;
        Bitmap bitmap = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.icon_calendar);
        // The calendar icon is scaled to a 150x150 thumbnail. The full-size bitmap is recycled
        // only after scaling, and only the thumbnail is turned into bytes.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" followed by the current millisecond time, for example
        // webpage12345.
        req.transaction = buildTimestampKey("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
        dismiss();
    }

    /**
     * For a recurring conference, ForwardConferenceTask runs first with an empty member list. On
     * success the conference it returns replaces the field and goes to the callback, so
     * setCallback must already have been called; the link is then fetched for the new event id. On
     * failure the sheet closes. A single conference fetches its link directly.
     */
    private void shareWithConfirm(int shareType) {
        if (conference.isRecurrent) {
            ArrayList<Object> memberIds = new ArrayList<>();
            int shareId = forwardId;

            ForwardConferenceTask forwardConferenceTask = new ForwardConferenceTask(context, 1, conference,
                    shareId, memberIds, true, true, result -> {
                ReturnMessage message = (ReturnMessage) result;
                if (message != null && message.isSuccess()) {
                    conference = (Conference) message.body;
                    callback.setConference(conference);
                    fetchShareLink(shareType, conference.eventId);
                } else {
                    LogUtil.error("ThirdPartySharePopWindow", "ForwardConf to exclude this failed");
                    dismiss();
                }
            });
            forwardConferenceTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            fetchShareLink(shareType, conference.eventId);
        }
    }

    /**
     * Asks ConfRoomTask for the event's share link on the default executor. A non-empty link goes
     * on to shareByType, while an empty link or a failed request shows a toast and closes the
     * sheet.
     */
    private void fetchShareLink(int shareType, long eventId) {
        ConfRoomTask rt = new ConfRoomTask(eventId, 0, 0, result -> {
            ReturnMessage rm = (ReturnMessage) result;
            LogUtil.info("ThirdPartySharePopWindow", "rm.getLinkUrl-->" + rm.toString());
            if (rm.isSuccess()) {
                shareUrl = (String) rm.body;
                if (TextUtils.isEmpty(shareUrl)) {
                    LogUtil.error("ThirdPartySharePopWindow", "shareUrl is null");
                    DialogUtil2.showToast(context.getString(R.string.conf_invalid_share_url), true);
                    dismiss();
                    return;
                }
                shareByType(shareType, shareUrl);
            } else {
                LogUtil.info("ThirdPartySharePopWindow", "rm.getLinkFailed-->" + rm.toString());
                DialogUtil2.showToast(context.getString(R.string.uc_conf_share_link_failed), true);
                dismiss();
            }
        });
        rt.executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * Any type other than 0 or 1 does nothing.
     */
    private void shareByType(int shareType, String shareUrl) {
        if (shareType == 1) {
            shareToWeChat(shareUrl);
        } else if (shareType == 0) {
            shareToQq(shareUrl);
        }
    }

    /**
     * A null prefix yields just the millisecond time.
     */
    private String buildTimestampKey(String transaction) {
        return (transaction == null) ? String.valueOf(System.currentTimeMillis()) : transaction + System.currentTimeMillis();
    }

    /**
     * The callback receives the replacement conference after a recurring share runs
     * ForwardConferenceTask.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void setConference(Conference conference);
    }
}
