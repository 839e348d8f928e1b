/*
 * Gives typed access to the views of the activity_onboarding layout: four buttons, a button row,
 * three dot images and a ViewPager2. A caller gets an instance either by inflating the layout
 * through an inflate overload or by wrapping an already inflated view with bind. Both routes end
 * in ViewDataBinding helpers that are given R.layout.activity_onboarding. A concrete subclass
 * fills the public final fields once in its constructor, so they stay fixed for the life of the
 * binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.application.cashflix.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnBack;
    @NonNull
    public final MaterialButton btnFinish;
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final MaterialButton btnSkip;
    @NonNull
    public final LinearLayout containerButtons;
    @NonNull
    public final ImageView dotOne;
    @NonNull
    public final ImageView dotThree;
    @NonNull
    public final ImageView dotTwo;
    @NonNull
    public final ViewPager2 viewpagerOnBoarding;

    /**
     * Only subclasses call this. They pass the views already located in the layout, and each one
     * is stored as-is in the field of the same name. _localFieldCount tells the base class how
     * many observable fields it must track.
     */
    protected ActivityOnboardingBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final MaterialButton btnBack,
        final MaterialButton btnFinish, final MaterialButton btnNext, final MaterialButton btnSkip,
        final LinearLayout containerButtons, final ImageView dotOne, final ImageView dotThree,
        final ImageView dotTwo, final ViewPager2 viewpagerOnBoarding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnFinish = btnFinish;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.containerButtons = containerButtons;
        this.dotOne = dotOne;
        this.dotThree = dotThree;
        this.dotTwo = dotTwo;
        this.viewpagerOnBoarding = viewpagerOnBoarding;
    }

    /**
     * Uses the default binding component from DataBindingUtil and forwards to the four-argument
     * overload. With attachToRoot true the inflated tree is added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_onboarding through ViewDataBinding.inflateInternal, which returns
     * the binding built for that layout.
     */
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default component through the two-argument overload.
     */
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root view is detached until the
     * caller adds it somewhere.
     */
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object bindingComponent) {
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_onboarding, using the default component.
     */
    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind builds the binding for view against R.layout.activity_onboarding, and the
     * result is cast to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding bind(@NonNull final View view,
        @Nullable final Object bindingComponent) {
        return (ActivityOnboardingBinding)bind(bindingComponent, view, R.layout.activity_onboarding);
    }
}
