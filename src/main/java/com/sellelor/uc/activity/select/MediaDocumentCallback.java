/*
 * First stage of a system share. The picked items are split into media and documents, and each
 * document becomes a DocumentContent that carries the current user's id. The media are then
 * compressed on the default executor, and DocumentLoadCallback continues with the compressed media
 * and the prepared documents. A null, failed or empty result ends the chain here and dismisses the
 * dialog through the listener.
 */
package com.sellelor.uc.activity.select;

import android.app.Dialog;
import android.content.Context;

import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.chat.MediaCompressTask;
import com.sellelor.uc.activity.chat.MediaInfo;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

class MediaDocumentCallback implements ItemCallback<ReturnMessage> {
    final SelectFromSystemShare.OnDefaultSystemShareListener listener;
    final Context context;
    final Dialog dialog;
    final ArrayList selected;

    MediaDocumentCallback(SelectFromSystemShare.OnDefaultSystemShareListener listener, Context context, Dialog dialog,
            ArrayList selected) {
        this.listener = listener;
        this.context = context;
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onItem(ReturnMessage ret) {
        if (ret == null || !ret.isSuccess()) {
            listener.dismissDialog(context, dialog, ret);
            return;
        }

        // The body must be a CopyOnWriteArrayList, or this cast fails.
        CopyOnWriteArrayList<Object> result_list = (CopyOnWriteArrayList<Object>) ret.body;
        if (CollectionUtil.isEmpty(result_list)) {
            listener.dismissDialog(context, dialog, ret);
            return;
        }
        CopyOnWriteArrayList<MediaInfo> media_list = new CopyOnWriteArrayList<MediaInfo>();
        ArrayList<DocumentInfo> file_list = new ArrayList<DocumentInfo>();

        // Every element must be either a MediaInfo or a DocumentInfo; anything else fails the cast
        // in the else branch.
        for (Object obj : result_list) {
            if (obj instanceof MediaInfo) {
                media_list.add((MediaInfo) obj);
            } else {
                file_list.add((DocumentInfo) obj);
            }
        }

        ArrayList<DocumentContent> doc_list = new ArrayList<DocumentContent>();
        for (DocumentInfo docInfo : file_list) {
            DocumentContent docContent = new DocumentContent();
            docContent.setDoc_name(docInfo.title);
            docContent.setDown_url(docInfo.url);
            docContent.setSize((int) docInfo.size);
            docContent.setOperatorid(SessionManager3.getInstance().getUserId());
            doc_list.add(docContent);
        }

        // Handle the media items first; the callback then sends them together with the documents
        ArrayList contents = new ArrayList();
        // Documents go in first, so the compressed media are appended after them in the final
        // upload list.
        contents.addAll(doc_list);
        // The callback receives this same contents list, so the prepared documents are kept while
        // the media compress.
        new MediaCompressTask(context, 1, new DocumentLoadCallback(this, contents), false)
                .executeOnExecutor(ExecutorUtil.defaultExecutor, media_list);
    }
}
