/*
 * Gives typed access to the twelve id-bearing views of the activity_redemption layout. These are
 * mostly text views, plus two cards, an image, a toolbar and a button. A caller either inflates
 * the layout with an inflate overload or wraps an already inflated view with bind. Both paths
 * reach ViewDataBinding helpers with R.layout.activity_redemption. A concrete subclass fills every
 * public final field once in its constructor, so the references never change afterward.
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityRedemptionBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView amountRedemption;
    @NonNull
    public final MaterialButton btnRedeem;
    @NonNull
    public final MaterialCardView cardMobile;
    @NonNull
    public final MaterialCardView cardWallet;
    @NonNull
    public final MaterialTextView mobileRedemption;
    @NonNull
    public final MaterialTextView note;
    @NonNull
    public final ImageView paytmLogo;
    @NonNull
    public final MaterialTextView textYourPhone;
    @NonNull
    public final MaterialTextView textYourWallet;
    @NonNull
    public final MaterialTextView titlePayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialTextView walletBalance;

    /**
     * Only subclasses call this. Every view argument is kept as-is in the field of the same name,
     * and _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityRedemptionBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final MaterialTextView amountRedemption,
        final MaterialButton btnRedeem, final MaterialCardView cardMobile,
        final MaterialCardView cardWallet, final MaterialTextView mobileRedemption,
        final MaterialTextView note, final ImageView paytmLogo,
        final MaterialTextView textYourPhone, final MaterialTextView textYourWallet,
        final MaterialTextView titlePayout, final Toolbar toolbar,
        final MaterialTextView walletBalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountRedemption = amountRedemption;
        this.btnRedeem = btnRedeem;
        this.cardMobile = cardMobile;
        this.cardWallet = cardWallet;
        this.mobileRedemption = mobileRedemption;
        this.note = note;
        this.paytmLogo = paytmLogo;
        this.textYourPhone = textYourPhone;
        this.textYourWallet = textYourWallet;
        this.titlePayout = titlePayout;
        this.toolbar = toolbar;
        this.walletBalance = walletBalance;
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the four-argument overload.
     * attachToRoot chooses between adding the tree to root and only borrowing root's layout
     * parameters.
     */
    @NonNull
    public static ActivityRedemptionBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedemptionBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // ViewDataBinding.inflateInternal inflates R.layout.activity_redemption and returns the
        // binding built for it.
        return ViewDataBinding.<ActivityRedemptionBinding>inflateInternal(inflater, R.layout.activity_redemption, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRedemptionBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, through the two-argument overload and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedemptionBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object bindingComponent) {
        // A null parent and attachToRoot false return a detached root, which the caller must
        // attach before it is shown.
        return ViewDataBinding.<ActivityRedemptionBinding>inflateInternal(inflater, R.layout.activity_redemption, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityRedemptionBinding bind(@NonNull final View view) {
        // Wraps an existing activity_redemption view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedemptionBinding bind(@NonNull final View view,
        @Nullable final Object bindingComponent) {
        // The base bind builds the binding for view against R.layout.activity_redemption, and the
        // result is cast to this type.
        return (ActivityRedemptionBinding)bind(bindingComponent, view, R.layout.activity_redemption);
    }
}
