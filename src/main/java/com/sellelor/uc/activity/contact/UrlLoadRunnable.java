/*
 * Starts the owner's activity UploadAvatarTask with the given url on ExecutorUtil.defaultExecutor;
 * the inner task instance is created through owner.activity.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.util.ExecutorUtil;

class UrlLoadRunnable implements Runnable {
    final AvatarUploadCallback owner;
    final String                 url;

    UrlLoadRunnable(AvatarUploadCallback owner, String url) {
        this.owner = owner;
        this.url = url;
    }


    @Override
    public void run() {
        owner.activity.new UploadAvatarTask().executeOnExecutor(ExecutorUtil.defaultExecutor, url);
    }
}
