/*
 * Gives typed access to an onboarding page layout with a title, a description and an animation
 * view. Static factories inflate R.layout.fragment_onboarding or bind a view built from it and
 * return the result as this type. Subclasses pass the three views to the protected constructor,
 * which keeps them in final fields. The non-deprecated overloads use the default binding
 * component, and the deprecated ones take a component from the caller.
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

public abstract class FragmentOnboardingBinding extends ViewDataBinding {

    /**
     * No parent is used, so layout params come only from the layout's own root.
     */
    public static @NonNull FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated layout is attached to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_onboarding with the default component.
     */
    public static @NonNull FragmentOnboardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull FragmentOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_onboarding, the layout id used for the
        // lookup.
        return (FragmentOnboardingBinding)bind(component, view, R.layout.fragment_onboarding);
    }

    @Deprecated
    public static @NonNull FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Like the three-argument inflate, but with the caller's component.
        return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, component);
    }

    @Deprecated
    public static @NonNull FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation with a caller-supplied component.
        return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, null, false, component);
    }

    public final com.google.android.material.textview.MaterialTextView description;

    /**
     * Animation view whose content is set by the caller.
     */
    public final com.airbnb.lottie.LottieAnimationView onboardingAnimation;

    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * Views arrive as description, animation, title, which is alphabetical rather than screen
     * order; subclasses must keep it.
     */
    protected FragmentOnboardingBinding( Object bindingComponent, View root, int localFields, com.google.android.material.textview.MaterialTextView description, com.airbnb.lottie.LottieAnimationView onboardingAnimation, com.google.android.material.textview.MaterialTextView title) {
        super(bindingComponent, root, localFields);
           this.description = description;
           this.onboardingAnimation = onboardingAnimation;
           this.title = title;
    }

}
