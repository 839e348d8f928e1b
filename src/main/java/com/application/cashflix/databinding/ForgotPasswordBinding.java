/*
 * Gives typed access to the views of the forgot-password layout: a reset button, an email field
 * with its wrapping layout, and a text view. Static factories inflate R.layout.forgot_password or
 * bind an existing view from it and return the result as this type. Subclasses fill the four final
 * view fields through the protected constructor. The non-deprecated overloads use the default
 * binding component, and the deprecated ones take one from the caller.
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

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    /**
     * No parent is given and nothing is attached, so the caller must add the returned root view
     * somewhere itself.
     */
    public static @NonNull ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.forgot_password, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root provides layout params; the view is added to root only when attachToRoot is true.
     */
    public static @NonNull ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.forgot_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from forgot_password using the default component.
     */
    public static @NonNull ForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull ForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from forgot_password, since that is the layout id the
        // lookup uses.
        return (ForgotPasswordBinding)bind(component, view, R.layout.forgot_password);
    }

    @Deprecated
    public static @NonNull ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same as the three-argument inflate except that the caller chooses the component.
        return ViewDataBinding.<ForgotPasswordBinding>inflateInternal(inflater, R.layout.forgot_password, root, attachToRoot, component);
    }

    @Deprecated
    public static @NonNull ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation like the one-argument form, with a caller-supplied component.
        return ViewDataBinding.<ForgotPasswordBinding>inflateInternal(inflater, R.layout.forgot_password, null, false, component);
    }

    public final com.google.android.material.floatingactionbutton.FloatingActionButton buttonResetPassword;

    /**
     * Read its text to get the address the user entered; layoutEmailResetPassword is the wrapper
     * around this field.
     */
    public final com.google.android.material.textfield.TextInputEditText emailResetPassword;

    public final com.google.android.material.textfield.TextInputLayout layoutEmailResetPassword;

    public final com.google.android.material.textview.MaterialTextView textResetPassword;

    /**
     * Views arrive in the order button, email field, email layout, text; subclasses pass 0 for
     * localFields.
     */
    protected ForgotPasswordBinding( Object bindingComponent, View root, int localFields, com.google.android.material.floatingactionbutton.FloatingActionButton buttonResetPassword, com.google.android.material.textfield.TextInputEditText emailResetPassword, com.google.android.material.textfield.TextInputLayout layoutEmailResetPassword, com.google.android.material.textview.MaterialTextView textResetPassword) {
        super(bindingComponent, root, localFields);
           this.buttonResetPassword = buttonResetPassword;
           this.emailResetPassword = emailResetPassword;
           this.layoutEmailResetPassword = layoutEmailResetPassword;
           this.textResetPassword = textResetPassword;
    }

}
