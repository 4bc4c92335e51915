package com.cydelix.barrage.view;

import com.cydelix.barrage.model.LiveBarrageModel;

import java.util.List;

/**
 * 视频楼层弹幕
 */
public interface ILiveVideoFloorMessageView {

    /**
     * 初始化弹幕列表
     *
     * @param barrageModels
     */
    void initMessages(List<LiveBarrageModel> barrageModels);

    /**
     * 初始化弹幕
     *
     * @param barrageModel
     */
    void initMessage(LiveBarrageModel barrageModel);

    /**
     * 添加多条弹幕
     *
     * @param messages
     */
    void addMessages(List<LiveBarrageModel> messages);

    /**
     * 添加单条弹幕
     *
     * @param message
     */
    void addMessage(LiveBarrageModel message);
}
