/*
 * Provides the binding base for an app entry layout. It holds final references to the root
 * constraint layout, the app icon, the settings icon and two text views, which the constructor
 * sets once. It declares no binding variables.
 */
package com.sellelor.uc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellelor.uc.base.widget.CircleImageView;

public abstract class AppEntryBinding extends ViewDataBinding {

    /**
     * The subclass passes in views already found in the inflated layout; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected AppEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, final ConstraintLayout rootLayout, final CircleImageView appIcon, final ImageView settingIcon, final TextView fastInConfText, final TextView loginText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.appIcon = appIcon;
        this.settingIcon = settingIcon;
        this.fastInConfText = fastInConfText;
        this.loginText = loginText;    }

    public final ConstraintLayout rootLayout;
    public final CircleImageView appIcon;
    public final ImageView settingIcon;
    public final TextView fastInConfText;
    public final TextView loginText;
}
