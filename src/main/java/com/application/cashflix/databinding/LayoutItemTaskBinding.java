/*
 * Exposes the nine named views of layout_item_task: a banner image, claim and share buttons, offer
 * and task cards, a description container and three text views for amount, description and name.
 * Inflate overloads create the item from R.layout.layout_item_task, and bind overloads wrap an
 * existing item. Both routes go through ViewDataBinding, and the result is cast to this abstract
 * type. A concrete subclass supplies the located views to the protected constructor. Overloads
 * lacking a component pass DataBindingUtil.getDefaultComponent().
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final MaterialButton btnClaim;

  @NonNull
  public final MaterialButton btnShareAndEarn;

  @NonNull
  public final MaterialCardView cardOfferBanner;

  @NonNull
  public final MaterialCardView cardTask;

  @NonNull
  public final LinearLayout containerDescription;

  @NonNull
  public final MaterialTextView taskAmountMain;

  @NonNull
  public final MaterialTextView taskDescription;

  @NonNull
  public final MaterialTextView taskName;

  /**
   * The nine views come in alphabetical order of field name. Several share a type: two
   * MaterialButtons, two MaterialCardViews and three MaterialTextViews. Swapping, say, btnClaim
   * and btnShareAndEarn therefore still compiles and only shows up as click handlers or text
   * landing on the wrong view. The fields are final, so each keeps the view it was given for the
   * binding's life.
   */
  protected LayoutItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, MaterialButton btnClaim, MaterialButton btnShareAndEarn,
      MaterialCardView cardOfferBanner, MaterialCardView cardTask,
      LinearLayout containerDescription, MaterialTextView taskAmountMain,
      MaterialTextView taskDescription, MaterialTextView taskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.btnClaim = btnClaim;
    this.btnShareAndEarn = btnShareAndEarn;
    this.cardOfferBanner = cardOfferBanner;
    this.cardTask = cardTask;
    this.containerDescription = containerDescription;
    this.taskAmountMain = taskAmountMain;
    this.taskDescription = taskDescription;
    this.taskName = taskName;
  }

  @NonNull
  public static LayoutItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only provides layout params, and the caller adds the
    // item to a parent later.
    return ViewDataBinding.<LayoutItemTaskBinding>inflateInternal(inflater, R.layout.layout_item_task, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item has no container layout params yet.
    return ViewDataBinding.<LayoutItemTaskBinding>inflateInternal(inflater, R.layout.layout_item_task, null, false, component);
  }

  public static LayoutItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a layout_item_task inflation.
    return (LayoutItemTaskBinding)bind(component, view, R.layout.layout_item_task);
  }
}
