/*
 * Provides the abstract binding for a support screen with a title bar and a web view. It exposes
 * an ArtificialSupportViewModel variable, and the concrete class's setViewModel stores it and
 * schedules a rebind.
 */
package com.sellelor.uc.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelor.common.baselib_tmp.ui.TitleBar;

public abstract class ArtificialSupportBinding extends ViewDataBinding {

    protected ArtificialSupportBinding(Object _bindingComponent, View _root, int _localFieldCount, final TitleBar titleBar, final WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;    }

    public abstract void setViewModel(@Nullable com.sellelor.uc.biz.conf.artificialsupport.ArtificialSupportViewModel viewModel);

    @Nullable
    protected com.sellelor.uc.biz.conf.artificialsupport.ArtificialSupportViewModel viewModel;

    public final TitleBar titleBar;
    public final WebView webView;
}
