/*
 * Carries one bridge message between the web page and Java as five optional string fields, and
 * converts it to and from JSON text. toObject and toArrayList read the keys held in the constants,
 * and toJson writes the same keys, so a message written by toJson reads back with the same fields.
 * Parsing never throws: bad JSON is printed to the error stream and whatever was read before the
 * failure is returned.
 */
package com.sellelor.common.baselib_tmp.ui.jsbridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message {
    /**
     * JSON key names shared by the readers and by toJson; renaming one changes the wire format in
     * both directions.
     */
    private static final String JS_PASSED_DATA_STR = "data";
    private static final String JS_CALLBACK_ID_STR = "jsCallbackId";
    private static final String JAVA_CALLBACK_ID_STR = "javaCallbackId";
    private static final String HANDLER_NAME_STR = "handlerName";
    private static final String JS_RESPONSE_DATA_STR = "responseData";
    private String data;
    private String jsCallbackId;
    private String javaCallbackId;
    private String handlerName;
    private String responseData;

    /**
     * Reads a JSON array of message objects in order, and an absent key leaves its field null. If
     * the text is not an array or an element is not an object, the JSONException stops the loop.
     * The list then holds only the messages before that point, so unparsable text gives an empty
     * list.
     */
    public static List<Message> toArrayList(String jsonStr) {
        List<Message> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                Message message = new Message();
                JSONObject obj = array.getJSONObject(i);
                message.setHandlerName(obj.has(HANDLER_NAME_STR) ? obj.getString(HANDLER_NAME_STR) : null);
                message.setJSCallbackId(obj.has(JS_CALLBACK_ID_STR) ? obj.getString(JS_CALLBACK_ID_STR) : null);
                message.setResponseData(obj.has(JS_RESPONSE_DATA_STR) ? obj.getString(JS_RESPONSE_DATA_STR) : null);
                message.setJavaCallbackId(obj.has(JAVA_CALLBACK_ID_STR) ? obj.getString(JAVA_CALLBACK_ID_STR) : null);
                message.setData(obj.has(JS_PASSED_DATA_STR) ? obj.getString(JS_PASSED_DATA_STR) : null);
                list.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads a single message object; for text that is not a JSON object the result is a Message
     * with every field null, never null itself.
     */
    public static Message toObject(String jsonStr) {
        Message message = new Message();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            message.setHandlerName(obj.has(HANDLER_NAME_STR) ? obj.getString(HANDLER_NAME_STR) : null);
            message.setResponseData(obj.has(JS_RESPONSE_DATA_STR) ? obj.getString(JS_RESPONSE_DATA_STR) : null);
            message.setJSCallbackId(obj.has(JS_CALLBACK_ID_STR) ? obj.getString(JS_CALLBACK_ID_STR) : null);
            message.setJavaCallbackId(obj.has(JAVA_CALLBACK_ID_STR) ? obj.getString(JAVA_CALLBACK_ID_STR) : null);
            message.setData(obj.has(JS_PASSED_DATA_STR) ? obj.getString(JS_PASSED_DATA_STR) : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    public String getData() {
        return data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getJSCallbackId() {
        return jsCallbackId;
    }

    public String getJavaCallbackId() {
        return javaCallbackId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setJSCallbackId(String jsCallbackId) {
        this.jsCallbackId = jsCallbackId;
    }

    public void setJavaCallbackId(String callbackId) {
        this.javaCallbackId = callbackId;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    /**
     * org.json's put removes the key when the value is null, so unset fields are left out of the
     * text. A null return means put threw a JSONException.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(HANDLER_NAME_STR, getHandlerName());
            jsonObject.put(JS_RESPONSE_DATA_STR, getResponseData());
            jsonObject.put(JS_CALLBACK_ID_STR, getJSCallbackId());
            jsonObject.put(JAVA_CALLBACK_ID_STR, getJavaCallbackId());
            jsonObject.put(JS_PASSED_DATA_STR, getData());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }
}
