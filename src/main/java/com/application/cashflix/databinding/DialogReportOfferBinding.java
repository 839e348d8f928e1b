/*
 * Exposes typed fields for the offer report dialog's four views and one Offer layout variable,
 * whose setter is left to a subclass. The inflate overloads create the view tree from
 * R.layout.dialog_report_offer with the default binding component unless one is passed to the
 * deprecated forms. bind wraps a view already inflated from that layout and casts the result to
 * this type.
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;
import com.application.cashflix.usages.model.Offer;

/**
 * Binding for dialog_report_offer; the bound offer's name is shown under the title.
 */
public abstract class DialogReportOfferBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnReport;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editReason;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutReason;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * Holds the last Offer given to setOffer; it is null until then, and getOffer returns it as
     * is.
     */
    @Bindable
    protected Offer mOffer;

    /**
     * Called by a subclass with the views it has located; each is stored once in a final field.
     */
    protected DialogReportOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnReport,
            com.google.android.material.textfield.TextInputEditText editReason,
            com.google.android.material.textfield.TextInputLayout inputLayoutReason,
            com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReport = btnReport;
        this.editReason = editReason;
        this.inputLayoutReason = inputLayoutReason;
        this.title = title;
    }

    public abstract void setOffer(@Nullable Offer offer);
    @Nullable
    public Offer getOffer() {
        return mOffer;
    }

    /**
     * If attachToRoot is true the dialog view is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static DialogReportOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReportOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReportOfferBinding>inflateInternal(inflater, R.layout.dialog_report_offer, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the view is inflated unattached and without parent layout parameters.
     */
    @NonNull
    public static DialogReportOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReportOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogReportOfferBinding>inflateInternal(inflater, R.layout.dialog_report_offer, null, false, component);
    }

    /**
     * Passes DataBindingUtil's default component to the deprecated overload, which casts the bound
     * result.
     */
    public static DialogReportOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReportOfferBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReportOfferBinding)bind(component, view, R.layout.dialog_report_offer);
    }
}
