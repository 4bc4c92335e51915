/*
 * Declares the binding for td_loading_state, with an errorMsg TextView, a progressBar and a retry
 * Button as its views. Two variables drive it: a Resource whose state the views reflect, and a
 * RetryCallback for the retry button. Subclasses implement setCallback and setResource, storing
 * into mCallback and mResource, which the getters return. The inflate and bind overloads resolve
 * to inflateInternal or bind with the td_loading_state layout id, and take DataBindingUtil's
 * default component when none is given.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.ui.common.RetryCallback;
import com.sellelor.tudousdk.vo.Resource;

public abstract class TdLoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retry;

  /**
   * The concrete binding's click handler reads this at click time and skips the call while it is
   * null.
   */
  protected RetryCallback mCallback;

  /**
   * Raw Resource type, so its data, status and message are read without a type argument.
   */
  protected Resource mResource;

  protected TdLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, ProgressBar progressBar, Button retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retry = retry;
  }

  /**
   * Implementations also mark the callback dirty and request a rebind.
   */
  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    return mCallback;
  }

  /**
   * Implementations mark the resource dirty so the next bind pass refreshes the progress, error
   * and retry views.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static TdLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TdLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TdLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view.
    return ViewDataBinding.<TdLoadingStateBinding>inflateInternal(inflater, R.layout.td_loading_state, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TdLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false create the strip detached from any parent.
    return ViewDataBinding.<TdLoadingStateBinding>inflateInternal(inflater, R.layout.td_loading_state, null, false, component);
  }

  public static TdLoadingStateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdLoadingStateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a td_loading_state layout for this cast to hold.
    return (TdLoadingStateBinding)bind(component, view, R.layout.td_loading_state);
  }
}
