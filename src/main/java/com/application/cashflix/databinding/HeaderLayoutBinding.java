/*
 * Gives typed access to the two named views of header_layout, a profile ImageView and a user-name
 * MaterialTextView, held in final fields. Callers either inflate the layout through an inflate
 * overload or wrap an existing view with bind. Both routes end in ViewDataBinding, which builds
 * the concrete binding for R.layout.header_layout, and the result is cast to this abstract type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so the
 * shorter forms are the usual entry points.
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final MaterialTextView userName;

  /**
   * Receives views the subclass has already located in the inflated tree; because the fields are
   * final they stay fixed for the binding's life, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImage, MaterialTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.userName = userName;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the new
    // header is added to root before the binding returns.
    return ViewDataBinding.<HeaderLayoutBinding>inflateInternal(inflater, R.layout.header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header gets no container layout params until the caller adds
    // it somewhere.
    return ViewDataBinding.<HeaderLayoutBinding>inflateInternal(inflater, R.layout.header_layout, null, false, component);
  }

  public static HeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a header_layout inflation, since the layout id
    // decides which concrete binding is built.
    return (HeaderLayoutBinding)bind(component, view, R.layout.header_layout);
  }
}
