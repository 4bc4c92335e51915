/*
 * Builds the ordered list of tiles shown on entering a meeting and keeps a map from user id to
 * join sequence. initPage walks the SDK's users and records each index. It makes video tiles for
 * users with video shared, moves masters, speakers and self ahead, sorts with
 * ViewInstanceComparator, then puts at most one share tile first. Afterwards it registers itself
 * as an SDK user listener, so joining users get the next sequence and leaving users are dropped;
 * release unregisters it.
 */
package com.cydelix.tangmeeting.meeting.pool;

import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.ISdkUserListener;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.meeting.pool.comparator.ViewInstanceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/***
 * 进入会议方法，初始化排序集合
 */
public class ViewInstanceInitializer implements ISdkUserListener {

    // 用户序列
    private Map<Long, Integer> userIndexMap;

    /**
     * Last sequence handed out. After initPage with 4 users it is 3, so the next joiner gets 4.
     */
    private int currentIndex = 0;

    public ViewInstanceInitializer() {
        userIndexMap = new ConcurrentHashMap<>();
    }

    /**
     * 初始化集合
     * 存放主持人，主讲和自己
     * 最后整合所有
     */
    public List<ViewInstance> initPage() {
        // 视频列表
        List<ViewInstance> videoViewList = new ArrayList<>();
        // 优先置顶的角色列表(主讲 – 主持人 – 我)
        List<ViewInstance> priorityList = new ArrayList<>();
        CbTangUser user;
        ViewInstance instance;

        int userSize = MainBusiness.getInstance().getConfUserSize();
        for (int i = 0; i < userSize; i++) {
            user = MainBusiness.getInstance().getUserByIndex(i);
            // 会议用户序列初始
            currentIndex = i;
            // Keyed by user id, so a user listed twice keeps the later index.
            userIndexMap.put(user.getUserId(), currentIndex);
            LogUtil.i("initial", user.getUserName() + ", " + user.isVideoShare());
            // 只处理开启视频的用户
            if (user.isVideoShare()) {
                instance = ViewInstance.newVideoInstance(
                        user,
                        MainBusiness.getInstance().getVideoInstanceId(user.getUserId())
                );
                // The tile's sequence is the user's index in the SDK list, which the comparator
                // can use.
                instance.getPriority().setSequence(currentIndex);
                // 主讲或主持人
                if (user.isRoleMaster() || user.isRoleMainSpeaker()) {
                    // Inserting at the front means later priority users precede earlier ones.
                    // Collections.sort is stable, so this order only breaks ties left by the
                    // comparator.
                    priorityList.add(0, instance);
                } else {
                    if (user.getUserId() == MainBusiness.getInstance().getconfMyUserId()) {
                        // 自己的视频显示在首位
                        priorityList.add(0, instance);
                    } else {
                        // 最后一个位置
                        videoViewList.add(instance);
                    }
                }
            }
        }
        // 置顶所有视频列表
        videoViewList.addAll(0, priorityList);
        // Sorting happens before the share tile is added, so the share tile stays at position 0.
        Collections.sort(videoViewList, new ViewInstanceComparator());

        // 置顶共享
        if (MainBusiness.getInstance().isDesktopSharing() && !MainBusiness.getInstance().isMyDesktopSharing()) {
            long docUserId = MainBusiness.getInstance().getDesktopSharingUserId();
            CbTangUser docUser = MainBusiness.getInstance().getUserByID(docUserId);
            if (docUser != null) {
                ViewInstance viewInstance = new ViewInstance.ViewInstanceBuilder()
                        .setUser(docUser)
                        .setUserId(docUser.getUserId())
                        .setGroupId(MainBusiness.getInstance().getSharerDesktopInstnceId())
                        .setType(2)
                        .build();
                videoViewList.add(0, viewInstance);
            }
        } else if (MainBusiness.getInstance().hasDocSharing()) {
            long docUserId = MainBusiness.getInstance().getSharingDocUserId();
            CbTangUser docUser = MainBusiness.getInstance().getUserByID(docUserId);
            if (docUser != null) {
                ViewInstance viewInstance = new ViewInstance.ViewInstanceBuilder()
                        .setUser(docUser)
                        .setUserId(docUser.getUserId())
                        .setGroupId(0)
                        .setType(3)
                        .build();
                videoViewList.add(0, viewInstance);
            }
        }

        // Registered only after the initial indexes exist, so joins continue from currentIndex.
        MainBusiness.getInstance().addSinkUser(this);
        return videoViewList;
    }

    /**
     * Returns null for users never seen or already removed.
     */
    public Integer sequence(long userId) {
        if (userIndexMap.containsKey(userId)) {
            return userIndexMap.get(userId);
        }
        return null;
    }


    public void release() {
        MainBusiness.getInstance().removeSinkUser(this);
    }


    @Override
    public void onCbUserAdded(CbTangUser cbTangUser) {
        if (cbTangUser != null) {
            // The pre-increment hands out the next unused sequence; removed users' numbers are not
            // reused.
            userIndexMap.put(cbTangUser.getUserId(), ++currentIndex);
        }
    }

    @Override
    public void onCbUserRemoved(CbTangUser cbTangUser) {
        if (cbTangUser != null) {
            userIndexMap.remove(cbTangUser.getUserId());
        }
    }

    /**
     * Audio selection and property changes do not affect sequence order.
     */
    @Override
    public void onCbUserAudioSelected(CbTangUser cbTangUser) {

    }

    @Override
    public void onCbUserPropertyChanged(CbTangUser cbTangUser) {

    }
}
