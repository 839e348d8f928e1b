/*
 * Holds typed references to the views of the activity_login layout and offers the ways to get one:
 * inflate a fresh tree, with or without a parent, or bind a tree that already exists. Every path
 * goes through ViewDataBinding, which asks the mappers for the concrete Impl, so the root view
 * must carry the "layout/activity_login_0" tag that the mapper checks. The fields are final and
 * set once by the constructor, which the Impl calls with the views it found.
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
 * Binding for activity_login with views only and no variables. The phone and email forms sit in
 * their own containers, which the activity shows one at a time.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Each field is final and is filled only through the constructor, so the references stay fixed
     * for the life of the binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCreateAccount;

    @NonNull
    public final com.facebook.login.widget.LoginButton btnFBLogin;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnFacebook;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnForgotPassword;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnGoogle;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogin;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnUseEmail;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnUsePhone;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editPhone;

    /**
     * Container of the email and password form.
     */
    @NonNull
    public final LinearLayout emailLogin;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutPhone;

    /**
     * Container of the phone form.
     */
    @NonNull
    public final LinearLayout phoneLogin;

    /**
     * The first three arguments go straight to ViewDataBinding; _localFieldCount is the number of
     * observable fields it tracks for this binding.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnCreateAccount,
            com.facebook.login.widget.LoginButton btnFBLogin,
            com.google.android.material.button.MaterialButton btnFacebook,
            com.google.android.material.button.MaterialButton btnForgotPassword,
            com.google.android.material.button.MaterialButton btnGoogle,
            com.google.android.material.button.MaterialButton btnLogin,
            com.google.android.material.button.MaterialButton btnUseEmail,
            com.google.android.material.button.MaterialButton btnUsePhone,
            com.google.android.material.textfield.TextInputEditText editEmail,
            com.google.android.material.textfield.TextInputEditText editPassword,
            com.google.android.material.textfield.TextInputEditText editPhone,
            LinearLayout emailLogin,
            com.google.android.material.textfield.TextInputLayout inputLayoutEmail,
            com.google.android.material.textfield.TextInputLayout inputLayoutPassword,
            com.google.android.material.textfield.TextInputLayout inputLayoutPhone,
            LinearLayout phoneLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateAccount = btnCreateAccount;
        this.btnFBLogin = btnFBLogin;
        this.btnFacebook = btnFacebook;
        this.btnForgotPassword = btnForgotPassword;
        this.btnGoogle = btnGoogle;
        this.btnLogin = btnLogin;
        this.btnUseEmail = btnUseEmail;
        this.btnUsePhone = btnUsePhone;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.editPhone = editPhone;
        this.emailLogin = emailLogin;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputLayoutPhone = inputLayoutPhone;
        this.phoneLogin = phoneLogin;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component that DataBindingUtil holds, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout_ attributes have nothing to resolve against.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * For a view inflated elsewhere; the mapper rejects it if its tag is not the activity_login
     * one.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper builds an ActivityLoginBindingImpl for this layout id, and the cast narrows
        // it to this type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
