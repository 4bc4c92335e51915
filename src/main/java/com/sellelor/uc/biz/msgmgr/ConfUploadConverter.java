/*
 * Copies the fields a document message needs from a conference upload into a new DocumentContent.
 * The operator id and size are narrowed to int, so values beyond the int range wrap around.
 */
package com.sellelor.uc.biz.msgmgr;

import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.imlib.thrift.DocumentContent;

public class ConfUploadConverter
{
    public static DocumentContent toDocumentContent(ConfUploadContent messageContent)
    {
        
        DocumentContent docContent = new DocumentContent();
        docContent.setOperatorid((int)messageContent.operatorid);
        docContent.setDoc_name(messageContent.doc_name);
        docContent.setDown_url(messageContent.down_url);
        docContent.setSize((int)messageContent.size);
        docContent.setContentId(messageContent.contentId);
        return docContent;
    }
}
