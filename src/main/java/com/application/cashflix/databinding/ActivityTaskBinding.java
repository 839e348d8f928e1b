/*
 * Declares typed fields for nine views of the task screen and three nullable Boolean layout
 * variables. How each variable changes the views is left to a subclass through the abstract
 * setters. The static inflate overloads inflate R.layout.activity_task and return the binding
 * attached to it, and bind wraps a view already inflated from that layout. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones that take it,
 * and the getters return whatever the subclass setter last stored.
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;

/**
 * Binding for activity_task; three nullable Boolean variables drive view visibility in the
 * generated subclass.
 */
public abstract class ActivityTaskBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnClaim;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnReportOffer;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView claimText;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView stepsDescription;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView taskDescription;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView taskName;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.webkit.WebView webView;

    /**
     * True hides the claim button and shows the "task completed" text.
     */
    @Bindable
    protected Boolean mCompletedTask;

    /**
     * The task content stays hidden until this is true.
     */
    @Bindable
    protected Boolean mDataAvailable;

    /**
     * True shows the offer's disclaimer text.
     */
    @Bindable
    protected Boolean mDisclaimerAvailable;

    /**
     * Takes the views already resolved by the subclass and stores each once; _localFieldCount is
     * how many observable fields the subclass tracks, and ActivityTaskBindingImpl passes 0.
     */
    protected ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bannerImage, com.google.android.material.button.MaterialButton btnClaim,
            com.google.android.material.button.MaterialButton btnReportOffer,
            com.google.android.material.textview.MaterialTextView claimText,
            com.google.android.material.textview.MaterialTextView stepsDescription,
            com.google.android.material.textview.MaterialTextView taskDescription,
            com.google.android.material.textview.MaterialTextView taskName,
            androidx.appcompat.widget.Toolbar toolbar, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.btnClaim = btnClaim;
        this.btnReportOffer = btnReportOffer;
        this.claimText = claimText;
        this.stepsDescription = stepsDescription;
        this.taskDescription = taskDescription;
        this.taskName = taskName;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setCompletedTask(@Nullable Boolean completedTask);
    /**
     * Null until setCompletedTask is first called; ActivityTaskBindingImpl reads null as false.
     */
    @Nullable
    public Boolean getCompletedTask() {
        return mCompletedTask;
    }

    public abstract void setDataAvailable(@Nullable Boolean dataAvailable);
    /**
     * Returns the last value stored by setDataAvailable, or null if it was never called.
     */
    @Nullable
    public Boolean getDataAvailable() {
        return mDataAvailable;
    }

    public abstract void setDisclaimerAvailable(@Nullable Boolean disclaimerAvailable);
    @Nullable
    public Boolean getDisclaimerAvailable() {
        return mDisclaimerAvailable;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from one.
     */
    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, null, false, component);
    }

    /**
     * Meant for a view inflated from R.layout.activity_task; the result is cast to this type.
     */
    public static ActivityTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding's bind with the task layout id and casts what it returns.
     */
    @Deprecated
    public static ActivityTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTaskBinding)bind(component, view, R.layout.activity_task);
    }
}
