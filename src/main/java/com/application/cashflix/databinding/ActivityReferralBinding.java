/*
 * Holds typed references to the views of the referral screen layout and provides static factories
 * that either inflate R.layout.activity_referral or wrap a view tree already inflated from it.
 * Each factory without a component argument fills in DataBindingUtil's default component and
 * forwards to a deprecated overload, which hands the layout id to ViewDataBinding. The class
 * declares no bindable variables, so callers use it only to reach widgets through its final fields
 * instead of looking them up by id.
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

/**
 * Abstract so that a subclass finds each view and passes it up; every field is final and assigned
 * once in the constructor, so the references never change for the life of the binding.
 */
public abstract class ActivityReferralBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundGradient;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnRefer;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnReferallCode;

    @NonNull
    public final LinearLayout containerBanner;

    @NonNull
    public final com.google.android.material.card.MaterialCardView containerInfo;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView helperCode;

    @NonNull
    public final ImageView imageReferralShare;

    @NonNull
    public final ImageView referImage;

    @NonNull
    public final ImageView stepsImage;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView textYourReferralCode;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views arrive in field order, not layout order; the subclass decides which array slot feeds
     * each parameter, and _localFieldCount tells ViewDataBinding how many observable fields to
     * track.
     */
    protected ActivityReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundGradient, com.google.android.material.button.MaterialButton btnRefer,
            com.google.android.material.button.MaterialButton btnReferallCode, LinearLayout containerBanner,
            com.google.android.material.card.MaterialCardView containerInfo,
            com.google.android.material.textview.MaterialTextView helperCode,
            ImageView imageReferralShare, ImageView referImage, ImageView stepsImage,
            com.google.android.material.textview.MaterialTextView textYourReferralCode,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundGradient = backgroundGradient;
        this.btnRefer = btnRefer;
        this.btnReferallCode = btnReferallCode;
        this.containerBanner = containerBanner;
        this.containerInfo = containerInfo;
        this.helperCode = helperCode;
        this.imageReferralShare = imageReferralShare;
        this.referImage = referImage;
        this.stepsImage = stepsImage;
        this.textYourReferralCode = textYourReferralCode;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root is only used for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReferralBinding>inflateInternal(inflater, R.layout.activity_referral, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the returned tree is not attached to
        // anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityReferralBinding>inflateInternal(inflater, R.layout.activity_referral, null, false, component);
    }

    public static ActivityReferralBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from activity_referral instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReferralBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding class registered for this layout id over the
        // given view, and the result is cast to this type.
        return (ActivityReferralBinding)bind(component, view, R.layout.activity_referral);
    }
}
