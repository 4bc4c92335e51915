/*
 * Builds server URLs from the session's server address and holds an optional replacement host.
 */
package app.im.context;

import com.sellelor.imlib.thrift.AppId;

import app.im.session.ImSession;

public final class UccConfig {

    /**
     * Used by UcConnection.sendRequest to swap out the base URL after a host or connection
     * failure.
     */
    public static String overrideHost;

    // AppTodoTask's app id shifted into the upper 16 bits
    public static final int APP_ID_OFFSET = AppId.AppTodoTask.getValue() << 16;

    public static String getBaseUrl() {
        return ImSession.getServerUrl();
    }

    public static String buildUrl(String path, boolean doEncrypt) {
        return getBaseUrl() + "/uccserver/uccapi" + path;
    }
}
