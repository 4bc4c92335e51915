package com.sellelor.uc.base.file;

/**
 * sendfile:记录文件传输信息。<br/>
 */
public class FTInfo
{
    /**
     * Plain holder with public fields. The two task ids separate the sending and receiving sides
     * of one transfer.
     */
    public long sendTaskId; // 发送文件的句柄ID
    public long receiveTaskId; // 接收文件的句柄ID
    public long msgLocalKey; // 对应消息的本地唯一编号
    public int sendUserId; // 发送者的ID
    public int receiveUserId; // 接收者的ID
    public String fileName; // 文件名
    public String fileMD5; // 文件md5
    public long fileSize; // 文件长度
    public String localSavePath; // 下载文件保存路径
    public boolean isZip; // 是否压缩
    public int transState; // 传输状态
    public int inviteState; // 邀请发送（可选项）
}
