/*
 * Handles the result of LoadMessageTask's check of a conference upload. Error code 4002 shows the
 * document-deleted message. Any other result, including null, converts the upload with
 * ConfUploadConverter and tries to open the forward contact picker.
 */
package com.sellelor.uc.biz.msgmgr;

import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromMsgForward;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

/**
 * uploadContent must be a ConfUploadContent, because onItem casts it without checking.
 */
final class ConfUploadCallback implements ItemCallback<ReturnMessage>
{
    final Context context;
    final Object uploadContent;
    
    ConfUploadCallback(final Context context, final Object uploadContent)
    {
        this.context = context;
        this.uploadContent = uploadContent;
    }
    
    @Override
    public void onItem(final ReturnMessage value)
    {
        // 4002: 文档已被删除
        boolean lose = value != null && value.errorCode == 4002;
        // A null result is not treated as deleted and falls through to the forward path.
        if (lose)
        {
            DialogUtil2.showMessage(context.getString(R.string.document_deleted_msg), context, true);
            return;
        }
        
        // buildForwardParam returns null for DocumentContent, and the select screen is not started
        // without a forward parameter.
        DocumentContent docContent = ConfUploadConverter.toDocumentContent((ConfUploadContent)uploadContent);
        Intent intent = new Intent(context, SelectContacterActivity.class);
        SelectFromMsgForward item = ForwardMsgHelper.buildForwardParam(context, docContent);
        if (item == null)
        {
            LogUtil.info("ConfUploadCallback", "onItem->forward param null");
            return;
        }
        intent.putExtra("extra_select_from", item);
        context.startActivity(intent);
    }
}
