/*
 * Holds a request's form parameters as name-value pairs and formats them as a UTF-8 form string
 * for the body. cancel appends the current user's user_id and session_id, and execute removes
 * every pair with those names, so running execute before the next cancel on a retry leaves one
 * copy of each.
 */
package app.network;

import com.sellelor.common.baselib_tmp.base.NameValuePair;
import com.sellelor.common.baselib_tmp.util.ParameterUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.im.session.ImSession;
import app.im.session.ImUser;

public class UcFormRequest extends ApiRequest {

    protected List<NameValuePair> params;

    public UcFormRequest(String url, List<NameValuePair> params, String method) {
        this.params = params;
        this.url = url;
        this.method = method;
        this.type = 0;
    }

    @Override
    public boolean isValidResponse(String paramName) {
        // Reports whether a parameter with the given name is present, giving false for a null list
        // or name; checkSessionExpired uses this to turn 10100 into 10101.
        if (params == null) {
            return false;
        }
        if (paramName == null) {
            return false;
        }
        return ParameterUtil.contains(params, paramName);
    }

    @Override
    public void execute() {
        if (params == null) {
            return;
        }
        Iterator<NameValuePair> it = params.iterator();
        while (it.hasNext()){
            NameValuePair temp = it.next();
            if ("user_id".equals(temp.getName())||"session_id".equals(temp.getName()))
                it.remove();
        }
    }

    @Override
    public String buildBody() {

        return ParameterUtil.format(params, "UTF-8");
    }

    @Override
    public void cancel() {
        if (params == null){
            // Creates the list on first use so that the two session pairs can be added.
            params = new ArrayList<>(2);
        }

        ImUser currentUser = ImSession.instance.getUser();
        params.add(new NameValuePair("user_id", String.valueOf(currentUser.getUserId())));
        params.add(new NameValuePair("session_id", String.valueOf(currentUser.getLoginSessionID())));
    }

    @Override
    public String toString() {
        String paramsString = ParameterUtil.getParamsStr(params);
        return "UCFormRequest{" +
                "url=" + url +
                "\n method=" + method +
                ", resendTimes = " + retryCount +
                "\n params:" + paramsString + "}";
    }
}
