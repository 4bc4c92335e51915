/*
 * Represents one conference record that Gson builds from a JSON object whose keys match the field
 * names, after which the title is trimmed. RespSpaceDayList calls parseJsonString once per entry
 * of a day's array. The remaining members are plain getters and setters with no checks, so codes,
 * times and URLs hold exactly what the server sent, and numeric flags read 0 when their key is
 * absent.
 */
package com.cydelix.tangnetwork.http.resp;

import com.google.gson.Gson;

public class RespSpaceData
{
	/**
	 *  参数名 是否必选 类型 说明 
 		id否String 会议主键，记录会议唯一id，不填此参数则返回会议列表 
userId是String 用户的登录名 
conferenceId是String 会议的唯一标识Id，用户登录的conferenceId可用同方API接口调用服务器（可能为9位数字/字符串，统称ID） 
conferenceTitle是String 会议的主题 
startTime是String 开始时间如：2016-09-12 16:30:00.000 
endTime是String 结束时间如：2016-09-12 17:30:00.000 
realStartTime是String 实际会议开始时间，如：2016-09-12 16:30:00.000 
realEndTime是String 实际会议结束间，如：2016-09-12 17:30:00.000 
length是String 会议时长 
status是String 会议状态（ 1:初始状态， 2:less than 24 hours预约， 3:49周预预约，4:upcoming预约，5:ongoing 6:completed 7:closed482case） 
timeLeftWatch否String 剩余观看时间 
downloadUrl否String 录像文件下载url 
replayUrl否String 录像文件回放url,注：可能没有录像文件，此时recordInfo 为null 
isRecordConvertReady否Number 是否能播放回放录像：0：不能播放1：可以播放 
parUrl否String 参会人url 
playTimestamp否Number 会议播放的时间戳 
hasReport否String 数据参会人统计：空：数据统计不可用，”true”:数据统计可用 
reportUrl否String 数据参会人统计url，以_VCMC_DATA_拼接而成 
noticeCount否Number 公告数 
isSummary否Number 是否要总结0：不需要总结 1：需要总结 
	 */
    private String id;
    /**
     * Kept as a String because the parameter table allows letters as well as digits; compare it
     * with equals, not as a number.
     */
    private String conferenceId;
    private String userId;
    private String conferenceTitle;//会议标题(所有的权限都有)
    private String startTime;//会议的开始时间(所有的权限都有)
    private String endTime;//会议的结束时间(所有的权限都有)
    /**
     * Stored as text, so checks against these codes need string equality, for example
     * "5".equals(getStatus()) for an ongoing meeting.
     */
    private String status;//会议的状态:1:初始状态,2:less than 24 hrs预约,3:49 hrs预约,4:upcoming预约,5:ongoing,6:completed,7:closed 8:case
    private String realStartTime;//实际会议开始时间(参与 回放 详情有权限)
    private String realEndTime;//实际会议结束时间(参与 回放 详情有权限)
    private String length;//"会议时长,(实际会议是会议时长精确到/h/min/s,预约会议是只精确到/h/min)
    private String timeLeftWatch;//剩余观看时长(map_mannge接口回放 详情有权限)
    private String downloadUrl;//下载录像(map_mannge接口回放 详情有权限)
    private String replayUrl;//直播回放url(共享回放参会列表的推荐回放有权限)
    /**
     * An absent key leaves 0, which reads the same as not playable.
     */
    private int isRecordConvertReady;//是否能播放回放录像(map_mannge接口回放 详情有权限)
    private String parUrl;//参会人员(参与 回放 upcoming详情有权限)
    /**
     * Not listed in the parameter table; an absent key leaves 0, meaning no recording.
     */
    private int hasRecord;//是否有录像,0是没有,1是有
    /**
     * Held as int, so a JSON number outside the int range makes Gson reject the whole record
     * instead of truncating it.
     */
    private int playTimestamp;//播放时间戳
    /**
     * Text rather than boolean: test with "true".equals(getHasReport()), since an empty value
     * means statistics are unavailable.
     */
    private String hasReport;//是否有数据报表
    private String reportUrl;//数据报表
    private String tempConferenceId;//获取数据报表
    private String billingCode;
    private int noticeCount;// 公告数
    private String instantConf;//区分是不是及时会议 	
    private int isMP4Ready;//是否有MP4
    private int isSummary;//是否有总结（只针对completed状态的有用）
	/**
	 * Not in the parameter table; stays 0 when the key is absent.
	 */
	private int showDot;//是否需要展示红点
    
	/**
	 * Gson failures on malformed JSON, such as an unchecked JsonSyntaxException, propagate to the
	 * caller, so parse errors surface as exceptions rather than a null result.
	 */
	public static RespSpaceData parseJsonString(String resultString)
			throws Exception
	{
		Gson gson = new Gson();
		RespSpaceData data = gson
				.fromJson(resultString, RespSpaceData.class);
		// Trimming happens after binding, so "  Weekly review " is stored as "Weekly review"; the
		// record must contain conferenceTitle because trim is called on it directly.
		data.setConferenceTitle(data.conferenceTitle.trim());
		return data;
	}

	public String getBillingCode() {
		return billingCode;
	}

	public String getConferenceId() {
		return conferenceId;
	}

	public String getConferenceTitle() {
		return conferenceTitle;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getHasRecord() {
		return hasRecord;
	}

	public String getHasReport() {
		return hasReport;
	}

	public String getId() {
		return id;
	}

	public String getInstantConf() {
		return instantConf;
	}

	public int getIsMP4Ready() {
		return isMP4Ready;
	}

	public int getIsRecordConvertReady() {
		return isRecordConvertReady;
	}

	public int getIsSummary() {
		return isSummary;
	}

	public String getLength() {
		return length;
	}

	/**
	 * Returns 0 both for a record with no notices and for one without the key.
	 */
	public int getNoticeCount() {
		return noticeCount;
	}

	public String getParUrl() {
		return parUrl;
	}

	public int getPlayTimestamp() {
		return playTimestamp;
	}

	public String getRealEndTime() {
		return realEndTime;
	}

	public String getRealStartTime() {
		return realStartTime;
	}

	public String getReplayUrl() {
		return replayUrl;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public int getShowDot() {
		return showDot;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStatus() {
		return status;
	}

	public String getTempConferenceId() {
		return tempConferenceId;
	}

	public String getTimeLeftWatch() {
		return timeLeftWatch;
	}

	public String getUserId() {
		return userId;
	}

	public void setBillingCode(String billingCode) {
		this.billingCode = billingCode;
	}

	public void setConferenceId(String conferenceId) {
		this.conferenceId = conferenceId;
	}

	/**
	 * Stores the value as given; only parseJsonString trims the title.
	 */
	public void setConferenceTitle(String conferenceTitle) {
		this.conferenceTitle = conferenceTitle;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setHasRecord(int hasRecord) {
		this.hasRecord = hasRecord;
	}

	public void setHasReport(String hasReport) {
		this.hasReport = hasReport;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInstantConf(String instantConf) {
		this.instantConf = instantConf;
	}

	public void setIsMP4Ready(int isMP4Ready) {
		this.isMP4Ready = isMP4Ready;
	}

	public void setIsRecordConvertReady(int isRecordConvertReady) {
		this.isRecordConvertReady = isRecordConvertReady;
	}

	public void setIsSummary(int isSummary) {
		this.isSummary = isSummary;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setNoticeCount(int noticeCount) {
		this.noticeCount = noticeCount;
	}

	public void setParUrl(String parUrl) {
		this.parUrl = parUrl;
	}

	/**
	 * Accepts only int values, the same range Gson enforces when parsing.
	 */
	public void setPlayTimestamp(int playTimestamp) {
		this.playTimestamp = playTimestamp;
	}

	public void setRealEndTime(String realEndTime) {
		this.realEndTime = realEndTime;
	}

	public void setRealStartTime(String realStartTime) {
		this.realStartTime = realStartTime;
	}

	public void setReplayUrl(String replayUrl) {
		this.replayUrl = replayUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public void setShowDot(int showDot) {
		this.showDot = showDot;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTempConferenceId(String tempConferenceId) {
		this.tempConferenceId = tempConferenceId;
	}

	public void setTimeLeftWatch(String timeLeftWatch) {
		this.timeLeftWatch = timeLeftWatch;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
