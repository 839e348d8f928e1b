/*
 * Gives typed access to the views of the success-task dialog layout. Static factories either
 * inflate that layout or bind a view already inflated from it, and return the result as this type.
 * Subclasses fill the three view fields through the protected constructor. Each factory names
 * R.layout.dialog_success_task. The non-deprecated overloads use the default binding component,
 * and the deprecated ones take a component from the caller.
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

public abstract class DialogSuccessTaskBinding extends ViewDataBinding {

    /**
     * Inflates with no parent and no attachment, so no parent's layout params are applied to the
     * root view.
     */
    public static @NonNull DialogSuccessTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_success_task, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params; only when attachToRoot is true is the new view also added to
     * root.
     */
    public static @NonNull DialogSuccessTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_success_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from dialog_success_task, such as one handed over by a dialog.
     */
    public static @NonNull DialogSuccessTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull DialogSuccessTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout; the lookup is keyed by
        // R.layout.dialog_success_task.
        return (DialogSuccessTaskBinding)bind(component, view, R.layout.dialog_success_task);
    }

    @Deprecated
    public static @NonNull DialogSuccessTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same inflation as the non-deprecated overload, but with the component supplied by the
        // caller instead of the default one.
        return ViewDataBinding.<DialogSuccessTaskBinding>inflateInternal(inflater, R.layout.dialog_success_task, root, attachToRoot, component);
    }

    @Deprecated
    public static @NonNull DialogSuccessTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSuccessTaskBinding>inflateInternal(inflater, R.layout.dialog_success_task, null, false, component);
    }

    public final com.google.android.material.textview.MaterialTextView btnOkay;

    public final android.widget.ImageView confetti;

    public final com.google.android.material.textview.MaterialTextView congratsText;

    /**
     * Subclasses pass the views in the order btnOkay, confetti, congratsText; localFields is the
     * number of observed fields, 0 in the subclass.
     */
    protected DialogSuccessTaskBinding( Object bindingComponent, View root, int localFields, com.google.android.material.textview.MaterialTextView btnOkay, android.widget.ImageView confetti, com.google.android.material.textview.MaterialTextView congratsText) {
        super(bindingComponent, root, localFields);
           this.btnOkay = btnOkay;
           this.confetti = confetti;
           this.congratsText = congratsText;
    }

}
