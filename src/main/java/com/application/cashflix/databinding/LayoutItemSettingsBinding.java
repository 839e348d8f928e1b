/*
 * Gives typed access to the settings row in layout_item_settings: the MaterialCardView cardItem,
 * an icon ImageView and the itemName MaterialTextView. All inflate and bind overloads go through
 * ViewDataBinding with R.layout.layout_item_settings, and the result is cast to this abstract
 * type. A concrete subclass locates the three views and hands them to the protected constructor.
 * Overloads missing a component substitute DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutItemSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView itemName;

  /**
   * Arguments arrive in alphabetical field order, cardItem, icon, itemName; the three have
   * different types, so a mix-up fails at compile time.
   */
  protected LayoutItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardItem, ImageView icon, MaterialTextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItem = cardItem;
    this.icon = icon;
    this.itemName = itemName;
  }

  @NonNull
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params to the new card.
    return ViewDataBinding.<LayoutItemSettingsBinding>inflateInternal(inflater, R.layout.layout_item_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params apply until the card is added
    // somewhere.
    return ViewDataBinding.<LayoutItemSettingsBinding>inflateInternal(inflater, R.layout.layout_item_settings, null, false, component);
  }

  public static LayoutItemSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_item_settings inflation, or the cast cannot hold.
    return (LayoutItemSettingsBinding)bind(component, view, R.layout.layout_item_settings);
  }
}
