/*
 * Feeds a sectioned RecyclerView with meeting participants grouped by ConventionBean. Each bean is
 * one section: its group type is the header text and its user list supplies the rows. Tapping a
 * header flips that section's flag in mBooleanMap and rebinds everything, and
 * getItemCountForSection reports 0 rows for a collapsed section. Row binding sets each
 * participant's name, role label, audio, video, client-type and unread-dot state from the
 * CbTangUser, with an extra call-state branch used only when the local user is host.
 */
package com.cydelix.tangmeeting.meeting.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellelor.a.c;
import com.cydelix.TangSdkApp;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.tangmeeting.OnRecyclerViewItemClickListener;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.bean.ConventionBean;
import com.cydelix.tangmeeting.util.Util;
import com.cydelix.tangmeeting.widget.section.SectionedRecyclerViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserGroupListAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, UserListViewHolder, RecyclerView.ViewHolder> {

    /**
     * Each entry is one section. Elements of its user list are cast to CbTangUser when bound, so
     * they must be of that type.
     */
    private List<ConventionBean> mConventionUserList;
    private Context mContext;
    private OnRecyclerViewItemClickListener clickListener;
    /**
     * Expansion flag per section index. A missing key reads as false, so only sections 0 and 1
     * start expanded and any later section starts collapsed.
     */
    private SparseBooleanArray mBooleanMap;
    private LayoutInflater mInflater;
    /**
     * These role labels are static, so each new adapter instance overwrites them for all instances
     * with strings from its own context.
     */
    private static String TEXT_HOST_SPEAKER = "";
    private static String TEXT_HOST = "";
    private static String TEXT_SPEAKER = "";

    /** 是否是主持人 */
    private Boolean isHost = null;

    /** 是否使用头像样式 */
    private boolean isAvatarStyle;
    /**
     * The drawables and the dark-gray color are resolved once in the constructor and reused on
     * every bind.
     */
    private Drawable icMcu;
    private Drawable imgTv;
    private Drawable imgPhone;
    private Drawable voipOn;
    private Drawable voipMute;
    private Drawable pstnOn;
    private Drawable pstnMute;
    private Drawable videoShow;
    private Drawable videoOff;

    private int fontDrakGray;

    public UserGroupListAdapter(Context context, List<ConventionBean> conventionUserList) {
        mConventionUserList = conventionUserList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        mBooleanMap.put(0, true);
        mBooleanMap.put(1, true);

        isAvatarStyle = TangSdkApp.getmCmdLine().isAvatarStyle();

        TEXT_HOST_SPEAKER = mContext.getResources().getString(R.string.gnet_user_list_host_speaker);
        TEXT_HOST = mContext.getResources().getString(R.string.gnet_user_list_host);
        TEXT_SPEAKER = mContext.getResources().getString(R.string.gnet_user_list_speaker);
        imgTv = ContextCompat.getDrawable(context, R.drawable.gnet_user_tv);
        imgPhone = ContextCompat.getDrawable(context, R.drawable.gnet_user_phone);
        icMcu = ContextCompat.getDrawable(context, R.drawable.gnet_ic_mcu);

        voipOn = ContextCompat.getDrawable(context, R.drawable.gnet_ic_user_list_voip);
        voipMute = ContextCompat.getDrawable(context, R.drawable.gnet_ic_user_list_voip_mute);
        pstnOn = ContextCompat.getDrawable(context, R.drawable.gnet_ic_user_list_pstn);
        pstnMute = ContextCompat.getDrawable(context, R.drawable.gnet_ic_user_list_pstn_mute);

        videoShow = ContextCompat.getDrawable(context, R.drawable.gnet_ic_user_list_video);
        videoOff = ContextCompat.getDrawable(context, R.drawable.gnet_ic_user_list_video_off);

        fontDrakGray = ContextCompat.getColor(context, R.color.gnet_fontDarkGray);
    }

    /**
     * Replaces the list reference and rebinds all rows. Expansion flags are kept by section index,
     * so a group that moves to another index takes on that index's state.
     */
    public void setData(ArrayList<ConventionBean> userIdList) {
        mConventionUserList = userIdList;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnRecyclerViewItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected int getSectionCount() {
        return mConventionUserList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        int count = mConventionUserList.get(section).getUserList().size();
        // The labelled block keeps the full user count when the section's flag is true and
        // otherwise falls through to 0. For example, a collapsed section with 5 users yields 0
        // rows.
        label:
        {
            if (mBooleanMap.get(section)) break label;
            count = 0;
        }
        return count;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(mInflater.inflate(
                R.layout.gnet_meeting_user_list_header, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected UserListViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gnet_user_list_item, parent, false);
        return new UserListViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        final String groupType = mConventionUserList.get(section).getGroupType();
        // Both branches change the header's layout params because holders are recycled. A header
        // zeroed for an empty group type must get full width and wrapped height back when it is
        // rebound to a named group.
        if (!TextUtils.isEmpty(groupType)) {
            holder.titleView.setText(groupType);
            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams shownParams = holder.itemView.getLayoutParams();
            shownParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            shownParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(shownParams);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the flag for the section captured at bind time, inverts it and redraws
                    // everything, so getItemCountForSection then returns 0 or the full count for
                    // that section.
                    boolean status = mBooleanMap.get(section);
                    mBooleanMap.put(section, !status);
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // An empty or null group type hides the header and shrinks it to 0 by 0 so it takes no
            // space in the list.
            holder.itemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(final UserListViewHolder holder, int section, final int position) {
        // position is the index within this section's user list, not the adapter position. The
        // click listeners below pass on this same value.
        CbTangUser user = (CbTangUser) mConventionUserList.get(section).getUserList().get(position);

        holder.txtUserName.setText(user.getUserName().trim());

        int icRef = Util.getRandomAvatarRef(user.getUserName().trim());

        holder.txtUserName.setTextColor(fontDrakGray);
        // This local shadows the static field of the same name. It holds the label for the user's
        // roles, or an empty string when the user has neither role.
        String TEXT_HOST_SPEAKER = getHostSpeakerText(user);

        if (!isAvatarStyle) {
            holder.imgUserPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        WeakReference<ImageView> weakReference = new WeakReference<>(holder.imgUserPhoto);

        // The avatar-style chain adds the .b().c() calls before the target. Both branches pass the
        // image path and icRef in the same way.
        if (isAvatarStyle) {
            c.a(mContext).a(user.getImagePath())
                    .c(icRef).d(icRef).b().c().a(weakReference.get());
        } else {
            c.a(mContext).a(user.getImagePath())
                    .c(icRef).d(icRef).a(weakReference.get());
        }


        // The name is shortened only when a role label is shown, and the limit shrinks as the
        // label grows. With host and speaker, a name longer than 4 keeps 3 characters; with one
        // role, a name longer than 9 keeps 8. For example, a 10-character host name becomes its
        // first 8 characters plus "...". The length is checked on the untrimmed name.
        if ("".equals(TEXT_HOST_SPEAKER)) {
            holder.txtHostSpeaker.setVisibility(View.GONE);
        } else {
            holder.txtHostSpeaker.setVisibility(View.VISIBLE);
            holder.txtHostSpeaker.setText(TEXT_HOST_SPEAKER);
            if (user.isRoleMaster() && user.isRoleMainSpeaker()) {
                if (user.getUserName().length() > 4) {
                    holder.txtUserName.setText(user.getUserName().substring(0, 3) + "...");
                }
            } else if (user.isRoleMaster() || user.isRoleMainSpeaker()) {
                if (user.getUserName().length() > 9) {
                    holder.txtUserName.setText(user.getUserName().substring(0, 8) + "...");
                }
            } else {
                if (user.getUserName().length() > 12) {
                    holder.txtUserName.setText(user.getUserName().substring(0, 11) + "...");
                }
            }
        }

        // The VoIP check comes before PSTN, so a user reporting both gets the VoIP icons.
        if (user.isAudioOpen()) {
            holder.imgVoice.setVisibility(View.VISIBLE);

            if (user.isAudioVoip()) { // voip
                if (user.isAudioMute()) {                          // voip 静音
                    holder.imgVoice.setImageDrawable(voipMute);
                } else {                                // voip 非静音
                    holder.imgVoice.setImageDrawable(voipOn);
                }
            } else if (user.isAudioPstn()) {// pstn
                if (user.isAudioMute()) {                          // pstn 静音
                    holder.imgVoice.setImageDrawable(pstnMute);
                } else {                                // pstn 非静音
                    holder.imgVoice.setImageDrawable(pstnOn);
                }
            }
        } else {        // 音频未开
            holder.imgVoice.setVisibility(View.INVISIBLE);
        }

        // When video is not shared, the icon is INVISIBLE rather than GONE, so it still keeps its
        // space in the row.
        if (user.isVideoShare()) { // 视频开启
            holder.imgVideo.setVisibility(View.VISIBLE);
            if (user.isShowVideo()) { // 显示视频
                holder.imgVideo.setImageDrawable(videoShow);
            } else {            // 未显示视频
                holder.imgVideo.setImageDrawable(videoOff);
            }
        } else {        // 视频未开
            holder.imgVideo.setVisibility(View.INVISIBLE);
        }


        // The call result is hidden first so that a recycled row, bound earlier to an unanswered
        // user, does not keep showing that result.
        holder.txtCallResult.setVisibility(View.GONE);
        /************* 主持人判断pstn 相关判断 ***********/
        if (isHost() && user.getUserType() == 1L) {       // 主持人判断pstn
            holder.imgVideo.setVisibility(View.GONE);
            holder.txtHostSpeaker.setVisibility(View.GONE);

            if (!user.isAudioOpen()) {      // 未接通
                holder.imgVoice.setVisibility(View.VISIBLE);

                // While isCalling is true, only the calling icon shows. Otherwise the recall icon
                // appears together with the user's call result text.
                if (user.isCalling()) {
                    holder.imgVoice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gnet_ic_pstn_calling));
                    holder.txtCallResult.setVisibility(View.GONE);
                } else {
                    holder.imgVoice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gnet_ic_pstn_recall));
                    holder.txtCallResult.setText(user.getCallResult());
                    holder.txtCallResult.setVisibility(View.VISIBLE);
                }

                // Both chains here end with an extra .d() call before the target, unlike the
                // earlier ones, and the name is grayed while the user is not connected.
                if (isAvatarStyle) {
                    c.a(mContext).a(icRef)
                            .c(icRef).d(icRef).b().c().d().a(weakReference.get());
                } else {
                    c.a(mContext).a(user.getImagePath()).c(icRef)
                            .d(icRef).d().a(weakReference.get());
                }
                holder.txtUserName.setTextColor(ContextCompat.getColor(mContext, R.color.gnet_fontGray));

            } else {
                holder.txtCallResult.setVisibility(View.GONE);
                // A connected user gets the icRef resource set directly on the photo and the
                // normal dark-gray name.
                holder.imgUserPhoto.setImageResource(icRef);
                holder.txtUserName.setTextColor(ContextCompat.getColor(mContext, R.color.gnet_fontDarkGray));
            }
        }
        // MCU 终端
        if (user.getClientType() == 13L) {
            holder.imgUserPhoto.setImageDrawable(icMcu);
        }

        holder.imgVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The visibility check limits the callback to times when the icon is shown; while
                // it is INVISIBLE or GONE, nothing is sent.
                if (v.getVisibility() == View.VISIBLE && clickListener != null) {
                    clickListener.onVoiceBtnClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (v.getVisibility() == View.VISIBLE && clickListener != null) {
                    clickListener.onVedioBtnClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Returning true consumes the long press, so the plain click listener is not also
        // triggered.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemLongClick(v, position);
                }
                return true;
            }
        });

        if (user.isNewMessage()) {
            holder.mDotView.setVisibility(View.VISIBLE);
        } else {
            holder.mDotView.setVisibility(View.GONE);
        }

        // 终端类型：14 电视，6 电话
        if (user.getClientType() == 14L) {
            holder.imgClientType.setVisibility(View.VISIBLE);
            holder.imgClientType.setImageDrawable(imgTv);
        } else if (user.getClientType() == 6L) {
            holder.imgClientType.setVisibility(View.VISIBLE);
            holder.imgClientType.setImageDrawable(imgPhone);
        } else {
            holder.imgClientType.setVisibility(View.GONE);
        }
    }

    /**
     * Overrides the lazy lookup in isHost for later binds. It does not rebind rows that are
     * already shown.
     */
    public void setHost(boolean host) {
        isHost = host;
    }

    /**
     * Host and speaker together give the combined label, and either role alone gives its own
     * label. Neither role gives an empty string, which onBindItemViewHolder uses to hide the
     * label.
     */
    private String getHostSpeakerText(CbTangUser user) {
        String TEXT_HOST_SPEAKER;
        if (user.isRoleMaster() && user.isRoleMainSpeaker()) {
            TEXT_HOST_SPEAKER = UserGroupListAdapter.TEXT_HOST_SPEAKER;
        } else if (user.isRoleMaster()) {
            TEXT_HOST_SPEAKER = TEXT_HOST;
        } else if (user.isRoleMainSpeaker()) {
            TEXT_HOST_SPEAKER = TEXT_SPEAKER;
        } else {
            TEXT_HOST_SPEAKER = "";
        }
        return TEXT_HOST_SPEAKER;
    }

    /**
     * The first call reads the local user from MainBusiness and caches its host role. When no
     * local user is available yet, it returns false without caching, so later binds try again.
     */
    private boolean isHost() {
        if (isHost == null) {
            CbTangUser currentUser = MainBusiness.getInstance().getconfMyUser();
            if (currentUser == null) {
                return false;
            }
            isHost = currentUser.isRoleMaster();
            return isHost;
        } else {
            return isHost;
        }
    }

    /**
     * Returns the field itself, so changes made through it reach the rows only after a notify
     * call.
     */
    public List<ConventionBean> getDatas() {
        return mConventionUserList;
    }
}
