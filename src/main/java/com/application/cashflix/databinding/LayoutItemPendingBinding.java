/*
 * Exposes the three MaterialTextViews of layout_item_pending: amount, taskName and timeOfActivity.
 * Inflate overloads create the row from R.layout.layout_item_pending, and bind overloads wrap an
 * existing row view. Both go through ViewDataBinding, and the result is cast to this type. A
 * concrete subclass finds the views and passes them to the protected constructor. Forms without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutItemPendingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView taskName;

  @NonNull
  public final MaterialTextView timeOfActivity;

  /**
   * Expects amount, taskName, timeOfActivity in that alphabetical order; as all three are
   * MaterialTextViews, swapped arguments compile and only show up as text in the wrong place.
   */
  protected LayoutItemPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView amount, MaterialTextView taskName, MaterialTextView timeOfActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.taskName = taskName;
    this.timeOfActivity = timeOfActivity;
  }

  @NonNull
  public static LayoutItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed; a non-null one with attachToRoot false just provides layout params.
    return ViewDataBinding.<LayoutItemPendingBinding>inflateInternal(inflater, R.layout.layout_item_pending, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to take layout params from.
    return ViewDataBinding.<LayoutItemPendingBinding>inflateInternal(inflater, R.layout.layout_item_pending, null, false, component);
  }

  public static LayoutItemPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemPendingBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view came from a layout_item_pending inflation.
    return (LayoutItemPendingBinding)bind(component, view, R.layout.layout_item_pending);
  }
}
