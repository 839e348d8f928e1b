/*
 * Holds typed references to every view of the signup layout (edit texts, their TextInputLayout
 * wrappers, containers, buttons and text) and provides factories that inflate
 * R.layout.activity_signup or wrap a tree already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. No bindable variables are declared,
 * so callers read input and change state by working with the view fields directly.
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;

/**
 * Abstract so that a subclass finds each view and passes it in; the fields are final and never
 * change after construction.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCreateAccount;

    /**
     * Typed as a MaterialTextView, not a MaterialButton, so only text view APIs are available on
     * it.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView btnLogin;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnUseEmail;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnUsePhone;

    @NonNull
    public final LinearLayout containerCreateAccount;

    @NonNull
    public final LinearLayout containerSignup;

    /**
     * The six edit text fields are all TextInputEditText; their contents are read through these
     * references, since the class binds no variables.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editConfirmPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editNamePhone;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editPhone;

    @NonNull
    public final LinearLayout emailSignup;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView helperCreateAccount;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutConfirmPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutNamePhone;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutPhone;

    @NonNull
    public final LinearLayout phoneSignup;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView textSignup;

    /**
     * A subclass must pass each view in this exact order; six parameters share TextInputEditText
     * and six share TextInputLayout, so the compiler will not catch a swapped pair.
     */
    protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnCreateAccount,
            com.google.android.material.textview.MaterialTextView btnLogin,
            com.google.android.material.button.MaterialButton btnUseEmail,
            com.google.android.material.button.MaterialButton btnUsePhone, LinearLayout containerCreateAccount,
            LinearLayout containerSignup,
            com.google.android.material.textfield.TextInputEditText editConfirmPassword,
            com.google.android.material.textfield.TextInputEditText editEmail,
            com.google.android.material.textfield.TextInputEditText editName,
            com.google.android.material.textfield.TextInputEditText editNamePhone,
            com.google.android.material.textfield.TextInputEditText editPassword,
            com.google.android.material.textfield.TextInputEditText editPhone, LinearLayout emailSignup,
            com.google.android.material.textview.MaterialTextView helperCreateAccount,
            com.google.android.material.textfield.TextInputLayout inputLayoutConfirmPassword,
            com.google.android.material.textfield.TextInputLayout inputLayoutEmail,
            com.google.android.material.textfield.TextInputLayout inputLayoutName,
            com.google.android.material.textfield.TextInputLayout inputLayoutNamePhone,
            com.google.android.material.textfield.TextInputLayout inputLayoutPassword,
            com.google.android.material.textfield.TextInputLayout inputLayoutPhone, LinearLayout phoneSignup,
            com.google.android.material.textview.MaterialTextView textSignup) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateAccount = btnCreateAccount;
        this.btnLogin = btnLogin;
        this.btnUseEmail = btnUseEmail;
        this.btnUsePhone = btnUsePhone;
        this.containerCreateAccount = containerCreateAccount;
        this.containerSignup = containerSignup;
        this.editConfirmPassword = editConfirmPassword;
        this.editEmail = editEmail;
        this.editName = editName;
        this.editNamePhone = editNamePhone;
        this.editPassword = editPassword;
        this.editPhone = editPhone;
        this.emailSignup = emailSignup;
        this.helperCreateAccount = helperCreateAccount;
        this.inputLayoutConfirmPassword = inputLayoutConfirmPassword;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutName = inputLayoutName;
        this.inputLayoutNamePhone = inputLayoutNamePhone;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputLayoutPhone = inputLayoutPhone;
        this.phoneSignup = phoneSignup;
        this.textSignup = textSignup;
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding registered for it, typed as
        // this class.
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the returned tree is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with no parent.
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
    }

    public static ActivitySignupBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_signup instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for this layout id over the view, and the result
        // is cast to this type.
        return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
    }
}
