/*
 * Builds the form parameters for a message-range query: sender and receiver ids, type, count and
 * the time window, each as a decimal string, in a fixed order.
 */
package com.sellelor.uc.message.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.james.mime4j.stream.NameValuePair;

public class MessageQueryBuilder {
    public List<NameValuePair> buildQueryParams(int fromUserID, int toUserID, int type, long startTime, long endTime, int isRead, int count, int reverse) {
        List<NameValuePair> params = new ArrayList<>(8);
        params.add(new NameValuePair("from_user_id", String.valueOf(fromUserID)));
        params.add(new NameValuePair("to_user_id", String.valueOf(toUserID)));
        params.add(new NameValuePair("type", String.valueOf(type)));
        params.add(new NameValuePair("count", String.valueOf(count)));
        params.add(new NameValuePair("start_time", String.valueOf(startTime)));
        params.add(new NameValuePair("end_time", String.valueOf(endTime)));
        // The reverse key is sent only for the value 1; any other value leaves it out, and the
        // server then applies its own default.
        if(reverse == 1)
            params.add(new NameValuePair("reverse", String.valueOf(reverse)));
        return params;
    }

}
