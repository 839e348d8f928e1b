/*
 * Holds the three MaterialTextViews of the layout_item_history row: amount, description and
 * timeOfActivity. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.layout_item_history, and the result is cast to this abstract type. The concrete
 * subclass locates the views and feeds them to the protected constructor. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView timeOfActivity;

  /**
   * Parameters follow the alphabetical order of the field names rather than the row's layout
   * order; since all three share one type, a caller passing them in another order still compiles
   * but shows text in the wrong view.
   */
  protected LayoutItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView amount, MaterialTextView description, MaterialTextView timeOfActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.description = description;
    this.timeOfActivity = timeOfActivity;
  }

  @NonNull
  public static LayoutItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false a non-null root only lends layout params, and the caller is
    // responsible for adding the row to a parent.
    return ViewDataBinding.<LayoutItemHistoryBinding>inflateInternal(inflater, R.layout.layout_item_history, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the row carries no container layout params.
    return ViewDataBinding.<LayoutItemHistoryBinding>inflateInternal(inflater, R.layout.layout_item_history, null, false, component);
  }

  public static LayoutItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_item_history inflation for the cast to succeed.
    return (LayoutItemHistoryBinding)bind(component, view, R.layout.layout_item_history);
  }
}
