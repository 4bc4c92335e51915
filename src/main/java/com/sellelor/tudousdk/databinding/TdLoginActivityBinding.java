/*
 * Declares the login layout's binding: etName and etPassword EditTexts plus go, login and logout
 * Buttons as public final fields, and a String query variable. Subclasses implement setQuery and
 * store into mQuery, which getQuery returns. The inflate overloads build td_login_activity through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root. Overloads without
 * a component take DataBindingUtil's default.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;

public abstract class TdLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button go;

  @NonNull
  public final Button login;

  @NonNull
  public final Button logout;

  /**
   * Null until setQuery runs; getQuery returns it unchanged.
   */
  protected String mQuery;

  /**
   * The five views arrive already located by the concrete binding and are assigned once.
   */
  protected TdLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText etPassword, Button go, Button login, Button logout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPassword = etPassword;
    this.go = go;
    this.login = login;
    this.logout = logout;
  }

  /**
   * getQuery reflects the new value only if the implementation writes it into mQuery.
   */
  public abstract void setQuery(@Nullable String query);

  @Nullable
  public String getQuery() {
    return mQuery;
  }

  @NonNull
  public static TdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the login view to root immediately; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TdLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TdLoginActivityBinding>inflateInternal(inflater, R.layout.td_login_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return the login view detached, for the caller to place.
    return ViewDataBinding.<TdLoginActivityBinding>inflateInternal(inflater, R.layout.td_login_activity, null, false, component);
  }

  public static TdLoginActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a td_login_activity layout.
    return (TdLoginActivityBinding)bind(component, view, R.layout.td_login_activity);
  }
}
