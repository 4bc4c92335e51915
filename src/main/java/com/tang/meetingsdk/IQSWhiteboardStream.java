package com.tang.meetingsdk;

/***

 IQSWhiteboardStream 接口定义了云白板流管理方法集合，通过该接口可以管理对应的云白板流。

 */
public class IQSWhiteboardStream extends IQSStream {
  /**
   * Native address of this exact type. It is kept apart from the base's pointer because the upcast
   * value handed to the parent may differ from it.
   */
  private transient long swigCPtr;

  protected IQSWhiteboardStream(long cPtr, boolean cMemoryOwn) {
    // The parent receives the pointer converted to its own base type, not cPtr itself, so each
    // layer addresses the native object through its own type.
    super(meetingsdkJNI.IQSWhiteboardStream_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null, so a native call given a null wrapper receives a null pointer.
   */
  protected static long getCPtr(IQSWhiteboardStream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /** 
     * 添加文档图像 
     * @param docID 文档ID
     * @param url 可访问的URL
     * @result true 成功，否则失败
     */
  public boolean AddFigure(long docID, String url) {
    return meetingsdkJNI.IQSWhiteboardStream_AddFigure(swigCPtr, this, docID, url);
  }

  /** 
     * 添加新页 
     *@param pageID 指定文档ID，1 固定为临时完整文档ID
     * @param pageIndex 指定页号，-1 在文档头位置，0 - n在指定页后，n 为当前文档页数
     * @result true 成功，否则失败
     */
  public boolean AddPage(int pageID, int pageIndex) {
    return meetingsdkJNI.IQSWhiteboardStream_AddPage(swigCPtr, this, pageID, pageIndex);
  }

  /** 
     * 清除指定页文档元素
     * @param pageID 文档ID
     * @param pageIndex 页号
     * @result true 成功，否则失败
     */
  public boolean ClearPage(int pageID, int pageIndex) {
    return meetingsdkJNI.IQSWhiteboardStream_ClearPage(swigCPtr, this, pageID, pageIndex);
  }

  /** 
     * 删除指定文档图像 
     * @param docID 文档ID
     * @result true 成功，否则失败
     */
  public boolean DelFigure(long docID) {
    return meetingsdkJNI.IQSWhiteboardStream_DelFigure(swigCPtr, this, docID);
  }

  /** 
     * 获取云白板评论接口
     */
  public IComment GetComment() {
    long cPtr = meetingsdkJNI.IQSWhiteboardStream_GetComment__SWIG_0(swigCPtr, this);
    // A zero result becomes null. Otherwise the wrapper is built with ownership false, so deleting
    // or finalizing it never frees the native comment.
    return (cPtr == 0) ? null : new IComment(cPtr, false);
  }

  /** 
     * 获取当前页号
     */
  public long GetCurrentPageIndex() {
    return meetingsdkJNI.IQSWhiteboardStream_GetCurrentPageIndex(swigCPtr, this);
  }

  /** 
     * 获取下一次会议系统维护的标识
     */
  public long GetNextSerial() {
    return meetingsdkJNI.IQSWhiteboardStream_GetNextSerial(swigCPtr, this);
  }

  /** 
     * 获取页面个数，文档总数为页面个数 + 1(临时白板)
     */
  public long GetPageCount() {
    return meetingsdkJNI.IQSWhiteboardStream_GetPageCount(swigCPtr, this);
  }

  /** 
     * 添加录制数据资源
     * @param resourceID 录制数据资源ID
     * @param data the data 用户录制数据
     */
  public void PushRecordData(long resourceID, SWIGTYPE_p_unsigned_char data, long width, long height, long stride, PixelFormat pf) {
    // pf is dereferenced here, so a null pixel format throws before any native call is made.
    meetingsdkJNI.IQSWhiteboardStream_PushRecordData(swigCPtr, this, resourceID, SWIGTYPE_p_unsigned_char.getCPtr(data), width, height, stride, pf.swigValue());
  }

  /** 
     * 记录用户头像
     * @param userID 用户ID
     * @param userRole user role
     * @param x x 坐标
     * @param y y 坐标
     * @param headUrl 显示头像URL 
     */
  public void RecordUserHead(long userID, int userRole, long x, long y, String headUrl) {
    meetingsdkJNI.IQSWhiteboardStream_RecordUserHead(swigCPtr, this, userID, userRole, x, y, headUrl);
  }

  /** 
     * 移除指定页 
     * @param pageIndex 页号
     */
  public boolean RemovePage(int pageIndex) {
    return meetingsdkJNI.IQSWhiteboardStream_RemovePage(swigCPtr, this, pageIndex);
  }

  /** 
     * 重新设置指定页尺寸
     * @param pageIndex 页号
     * @param width 宽度
     * @param height 高度
     */
  public boolean ResizePage(int pageIndex, int width, int height) {
    return meetingsdkJNI.IQSWhiteboardStream_ResizePage(swigCPtr, this, pageIndex, width, height);
  }

  /** 
     * 设置鼠标图标 
     * @param typeName 鼠标类型名称
     * @param zipUrl 鼠标图标压缩包
     * @param frameWidth 单帧图片宽度
     * @result 操作结果 
     */
  public boolean SetMouseCursors(String typeName, String zipUrl, int frameWidth) {
    return meetingsdkJNI.IQSWhiteboardStream_SetMouseCursors(swigCPtr, this, typeName, zipUrl, frameWidth);
  }

  /** 
     * 设置录制区域
     * @param pageIndex 页号
     * @param rcRecord 录制区域矩形
     */
  public void SetRecordRect(long pageIndex, Rect rcRecord) {
    // Passing the wrapper along with its address keeps rcRecord reachable during the native call.
    // A null rectangle gives pointer 0.
    meetingsdkJNI.IQSWhiteboardStream_SetRecordRect(swigCPtr, this, pageIndex, Rect.getCPtr(rcRecord), rcRecord);
  }

  /** 
     * 启动云白板会议录音录像
     * @param userID 会议录制用户
     * @param option 录制选项 IStream::SO_PLAY_MUTE 会议静音；IStream::SO_PLAY_MEDIA 会议参考图片可视
     * @result 操作结果
     */
  public boolean StartRecord(long userID, long option) {
    return meetingsdkJNI.IQSWhiteboardStream_StartRecord(swigCPtr, this, userID, option);
  }

  /** 
     * 启动云白板共享
     * @param hwnd 即时通信房间HWND
     * @param baseOffset 云白板(左上)基于共享流位置的偏移(相对于会议房间)
     * @param option 共享选项
     * @result 操作结果
     */
  public boolean StartShare(long hwnd, long baseOffset, long option) {
    return meetingsdkJNI.IQSWhiteboardStream_StartShare(swigCPtr, this, hwnd, baseOffset, option);
  }

  /** 
     * 停止云白板会议录音录像
     */
  public void StopRecord() {
    meetingsdkJNI.IQSWhiteboardStream_StopRecord(swigCPtr, this);
  }

  /** 
     * 停止云白板共享
     * @result 操作结果
     */
  public boolean StopShare() {
    return meetingsdkJNI.IQSWhiteboardStream_StopShare(swigCPtr, this);
  }

  /** 
     * 切到指定页
     * @param pageIndex 页号
     * @result true 成功
     */
  public boolean TurnToPage(int pageIndex) {
    return meetingsdkJNI.IQSWhiteboardStream_TurnToPage(swigCPtr, this, pageIndex);
  }

  /**
   * Repeat calls do nothing native, because the pointer is zeroed on the first pass. This includes
   * calls from finalize.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so a re-entrant call cannot free the
        // object twice.
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSWhiteboardStream(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Base cleanup runs after this layer's pointer is released.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  /**
   * The native side calls this when it drops the director. Ownership is cleared first, so only the
   * Java pointers are reset and nothing native is freed here.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSWhiteboardStream_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSWhiteboardStream_change_ownership(this, swigCPtr, true);
  }

  public IQSWhiteboardStream() {
    this(meetingsdkJNI.new_IQSWhiteboardStream(), true);
    // Links this Java object to the native director so overridden methods receive native
    // callbacks. It needs swigCPtr, so it must follow construction.
    meetingsdkJNI.IQSWhiteboardStream_director_connect(this, swigCPtr, true, true);
  }

  public IComment GetComment(long eventId) {
    long cPtr = meetingsdkJNI.IQSWhiteboardStream_GetComment__SWIG_1(swigCPtr, this, eventId);
    // Same rule as the no-argument overload: the result is a borrowed view, or null when the
    // native pointer is zero.
    return (cPtr == 0) ? null : new IComment(cPtr, false);
  }

}
