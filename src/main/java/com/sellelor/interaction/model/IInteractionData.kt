package com.sellelor.interaction.model

/**
 * 互动数据的标记接口
 */
interface IInteractionData
