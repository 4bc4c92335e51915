/*
 * Forwards an uploaded document to every selected recipient once its upload finishes. A finished
 * upload writes the download url into the document content; each selected contact then gets it
 * through MessageSender.forwardMessage, and each selected discussion gets a document record sent
 * either through the conference API or to the discussion itself. Progress is tallied in the owning
 * FileUploadTask's counters, which decide when the whole batch is reported finished.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;
import com.sellelor.uc.biz.msgmgr.MessageSender;

import org.json.JSONObject;

class DocumentForwardCallback implements FileTransportFS.FSUploadCallBack {
    final FileUploadTask owner;
    final DocumentContent content;

    DocumentForwardCallback(FileUploadTask fileUploadTask, DocumentContent docContent) {
        this.owner = fileUploadTask;
        this.content = docContent;
    }

    @Override
    public void callBack(long fsSeq, String filePath, String fileID, int resultCode,
                         int progress, String url, String result) {
        // A nonzero result code reports the upload as failed; a zero code with progress below 100
        // is an intermediate report and is ignored.
        if (resultCode == 0) {
            if (progress >= 100) {
                DocumentContent docContent = content;
                // docContent is the same object as the content field, so the url is written into
                // the content shared with the task.
                docContent.setDown_url(url);
                // Objects that are neither Contacter nor Discussion are not sent, but they still
                // raise sentCount.
                for (Object obj : owner.selectedList) {
                    if (obj instanceof Contacter) {
                        if (!MessageSender.forwardMessage(obj, docContent)) {
                            owner.onUploadFailed();
                        }
                    } else if (obj instanceof Discussion) {
                        DocumentInfo docInfo = DocumentInfo.fromContent((Object) docContent);
                        if (docInfo == null) {
                            LogUtil.warn(owner.TAG, "forwardDocumentMsg->Invalid document msg = %s", docContent);
                            owner.onUploadFailed();
                            // The continue skips the sentCount increment for this recipient,
                            // whereas a failed send still reaches it.
                            continue;
                        }

                        // 获取当前登录用户帐号信息
                        Contacter user = SessionManager3.getInstance().getUser();
                        if (user == null) {
                            LogUtil.warn(owner.TAG, "forwardDocumentMsg->current user not login");
                            owner.onUploadFailed();
                            continue;
                        }

                        Discussion discuss = (Discussion) obj;
                        docInfo.uploadUserId = user.userID;
                        docInfo.uploadUserName = user.realName;
                        docInfo.groupId = discuss.discussionId;
                        ReturnMessage rt;
                        // With a positive referenceId the document goes to
                        // ConferenceApiClient.uploadSummaryFile as a JSON description; otherwise
                        // UcApi.sendDocument posts it to the discussion id.
                        if (discuss.referenceId > 0) {
                            JSONObject jobj = new JSONObject();
                            try {
                                jobj.put("user_id", docInfo.uploadUserId);
                                jobj.put("user_name", docInfo.uploadUserName);
                                jobj.put("file_url", docInfo.url);
                                jobj.put("title", docInfo.title);
                                jobj.put("format", docInfo.format);
                                jobj.put("total_lines", docInfo.lines);
                                jobj.put("thumbnail", docInfo.contentThumb);
                                jobj.put("description", docInfo.description);
                                jobj.put("size", docInfo.size);
                                jobj.put("cloud_type", docInfo.cloudType);
                                jobj.put("detail_type", docInfo.contentType);
                                jobj.put("detail_content", docInfo.detailContent);
                                jobj.put("is_dir", docInfo.isDir);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            rt = ConferenceApiClient.getInstance().uploadSummaryFile(discuss.referenceId, jobj, 2);
                        } else {
                            rt = UcApi.getInstance().sendDocument(discuss.discussionId, 0, docInfo, 1);
                        }
                        if (!rt.isSuccess()) {
                            owner.onUploadFailed();
                        }
                    }
                    owner.sentCount++;
                    LogUtil.info(owner.TAG, " MessageSender.sendMessage success!sendMsgCount=%d"
                            , owner.sentCount);
                }
                if (owner.contentList != null && owner.selectedList != null) {
                    // The batch ends when failures reach the number of contents, or when sent plus
                    // failures times recipients reaches totalMsgCount, e.g. 3 recipients,
                    // totalMsgCount 6, 3 sent and 1 failure gives 3 + 1 × 3 = 6.
                    if ((owner.failedCount >= owner.contentList.size()) || (owner
                            .sentCount + owner.failedCount * owner.selectedList.size()) >= owner
                            .totalMsgCount) {
                        LogUtil.info(owner.TAG, " FileTransportFS.callBack .onFinishAll!");
                        owner.notifyAllFinished();
                    }
                }
            }
        } else {
            LogUtil.warn(owner.TAG, " FileTransportFS.callBack failed!result=%d", resultCode);
            owner.onUploadFailed();
        }
    }
}
