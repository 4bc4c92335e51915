/*
 * Records typed input history in the data repository on a background thread, taking a map from a
 * history key to the values entered for it. Each non-blank value is trimmed, then either inserted
 * with count 1 or has its stored count raised by one.
 */
package com.sellelor.uc.biz.conf;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.data.HistoryInput;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DateTimeUtil;

import java.util.List;
import java.util.Map;

public class SaveHistoryTask extends AsyncTask<Void, Void, ReturnMessage> {
    private Map<String, List<String>> historyMap;       // 历史输入：key -> 输入值列表

    public SaveHistoryTask(Map<String, List<String>> history) {
        this.historyMap = history;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        ReturnMessage ret = new ReturnMessage();
        if (CollectionUtil.isEmpty(historyMap)) {
            // An empty map returns null instead of a message.
            return null;
        }
        for (Map.Entry<String, List<String>> entry : historyMap.entrySet()) {
            String key = entry.getKey();
            List<String> histories = entry.getValue();
            if (CollectionUtil.isEmpty(histories)) {
                continue;
            }
            for (String content : histories) {
                if (CollectionUtil.isEmptyText(content)) {
                    continue;
                }
                ret = DataRepositoryProvider.instance.getUcDataRepository().queryHistoryInput(key, content.trim());
                // A failed or empty lookup is treated as a new value. For example, a stored "abc"
                // with count 2 is written back as 3, while an unseen "abc" is inserted with count
                // 1 and the current time.
                if (!ret.isSuccess() || ret.body == null) {
                    HistoryInput input = new HistoryInput();
                    input.count = 1;
                    input.key = key;
                    input.value = content.trim();
                    input.updatetimestamp = DateTimeUtil.getCurrentMillis();
                    ret = DataRepositoryProvider.instance.getUcDataRepository().insertHistoryInput(input);
                } else {
                    HistoryInput input = (HistoryInput) ret.body;
                    ret = DataRepositoryProvider.instance.getUcDataRepository().updateHistoryInputCount(input.id, ++input.count);
                }
            }
        }
        // errorCode is set to 0 whatever the last insert or update returned.
        ret.errorCode = 0;
        return ret;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
    }
}
