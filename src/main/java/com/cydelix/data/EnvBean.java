/*
 * Groups four strings, all set by the one constructor; the fields are public and not final, so
 * callers can read or replace them directly.
 */
package com.cydelix.data;

public class EnvBean {

    public String id;

    public String title;

    public String url;

    public String meetServiceURL;

    public EnvBean(String id, String title, String url, String meetServiceURL) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.meetServiceURL = meetServiceURL;
    }
}
