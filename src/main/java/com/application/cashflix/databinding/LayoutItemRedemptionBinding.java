/*
 * Exposes the four MaterialTextViews of layout_item_redemption: amount, nameRedemption, status and
 * timeOfActivity. Inflate overloads build the row from R.layout.layout_item_redemption, and bind
 * overloads wrap a row that already exists. Each goes through ViewDataBinding, and the result is
 * cast to this abstract type. A concrete subclass locates the four views and passes them to the
 * protected constructor. Overloads lacking a component use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutItemRedemptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView nameRedemption;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView timeOfActivity;

  /**
   * Takes the four views alphabetically by field name; because they all share one type, an
   * argument swap compiles silently and puts, for example, the status text into the amount view.
   */
  protected LayoutItemRedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView amount, MaterialTextView nameRedemption, MaterialTextView status,
      MaterialTextView timeOfActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.nameRedemption = nameRedemption;
    this.status = status;
    this.timeOfActivity = timeOfActivity;
  }

  @NonNull
  public static LayoutItemRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a given root only contributes layout params and the row is not added
    // to it.
    return ViewDataBinding.<LayoutItemRedemptionBinding>inflateInternal(inflater, R.layout.layout_item_redemption, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no container layout params are applied.
    return ViewDataBinding.<LayoutItemRedemptionBinding>inflateInternal(inflater, R.layout.layout_item_redemption, null, false, component);
  }

  public static LayoutItemRedemptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRedemptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of a layout_item_redemption inflation.
    return (LayoutItemRedemptionBinding)bind(component, view, R.layout.layout_item_redemption);
  }
}
