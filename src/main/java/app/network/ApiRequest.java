package app.network;

import java.net.MalformedURLException;
import java.net.URL;

abstract public class ApiRequest {

    protected String url;
    protected String method;
    protected int type;
    protected int retryCount;


    /**
     * 设置请求url
     * @param url    The URL to set for the request.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取请求类型
     *
     * @return POST, GET 请求
     */
    public String getMethod() {
        return method;
    }


    /**
     * 获取请求body
     *
     * @return body, bytes
     */
    public byte[] getBodyBytes() {
        String content = this.buildBody();
        // A null body yields an empty array rather than null.
        return content != null ? content.getBytes() : new byte[0];
    }

    /**
     * POST requests use the bare URL; any other method appends "?" plus buildBody() when it is
     * not null, so the body also serves as the query string.
     */
    public URL buildUrl() throws MalformedURLException {
        if (this.isPost()) {
            return new URL(getUrl());
        }
        else {
            String body = buildBody();
            return new URL(body != null ? getUrl()  + "?" + body : getUrl());
        }
    }

    public String getUrl() {
        return url;
    }

    abstract public void execute();

    public abstract boolean isValidResponse(String response);

    /**
     * Increments the retry count.
     */
    public void incrementRetry() {
        retryCount += 1;
    }

    /**
     * Retries are allowed while fewer than three increments have happened; after the third
     * incrementRetry() this returns false.
     */
    public boolean canRetry() {
        return retryCount < 3;
    }

    public boolean isModeNone() {
        return type == 0;
    }

    public boolean isModeOne() {
        return type == 1;
    }

    public boolean isPost() {
        return "POST".equalsIgnoreCase(this.method);
    }

    abstract public void cancel();

    @Override
    abstract public String toString();

    public abstract String buildBody();
}
