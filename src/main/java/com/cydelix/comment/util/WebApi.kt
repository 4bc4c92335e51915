/*
 * Lists twelve operation names, each constant carrying only a short Chinese description in desc.
 */
package com.cydelix.comment.util

enum class WebApi(val desc: String) {
    destory("销毁"),
    onUpdateLaserPointer("监听操作消息"),
    onTurnToPage("监听翻页"),
    onPageReSize("页面大小监听"),
    delLaser("激光笔隐藏"),
    onDelFigure("删除线条"),
    onClear("清除数据"),
    onAddFigure("接收数据"),
    useTools("切换工具"),
    changeColorStyle("切换颜色"),
    drawAvailable("是否可以批注"),
    userRoleUpdate("主持人/主讲人变更")
}
