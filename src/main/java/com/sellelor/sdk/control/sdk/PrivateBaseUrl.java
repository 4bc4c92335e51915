package com.sellelor.sdk.control.sdk;

import com.cydelix.tangnetwork.http.MainHttp;

import com.ZalneTia.LogUploader.UploadConfig;

public class PrivateBaseUrl {

    private String BASE_URL_ONLINE;

    private String MEETSERVICE_BASE_URL_ONLINE;

    private String UPLOAD_BASE_URL;

    public PrivateBaseUrl(String uploadBaseUrl,String meetServiceBaseUrlOnline,String baseUrlOnline){
         this.UPLOAD_BASE_URL = uploadBaseUrl;
         this.MEETSERVICE_BASE_URL_ONLINE = meetServiceBaseUrlOnline;
         this.BASE_URL_ONLINE = baseUrlOnline;

        setUPLOAD_BASE_URL(UPLOAD_BASE_URL);
        setMEETSERVICE_BASE_URL_ONLINE(MEETSERVICE_BASE_URL_ONLINE);
        setBASE_URL_ONLINE(BASE_URL_ONLINE);
        // Called once, after all three statics are set; the setters below do not call it again
        // when used alone.
        MainHttp.resetEnvironment();
    }

    public void setBASE_URL_ONLINE(String baseUrl){
        MainHttp.BASE_URL_ONLINE = baseUrl;
    }
    public void setMEETSERVICE_BASE_URL_ONLINE(String baseUrl){
        MainHttp.MEETSERVICE_BASE_URL_ONLINE = baseUrl;
    }
    public void setUPLOAD_BASE_URL(String baseUrl){
        UploadConfig.UPLOAD_URL = baseUrl;
    }
}
