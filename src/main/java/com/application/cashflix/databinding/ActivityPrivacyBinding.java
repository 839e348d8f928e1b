/*
 * Gives typed access to the toolbar and WebView of the activity_privacy layout. Instances come
 * from the inflate overloads, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Each route reaches ViewDataBinding with R.layout.activity_privacy, and a
 * subclass sets both final fields once.
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * Only subclasses call this. They pass the two views already found in the layout, and
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityPrivacyBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final Toolbar toolbar, final WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Forwards to the four-argument overload with the default component. attachToRoot decides
     * whether the new tree is added to root or only takes its layout parameters.
     */
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivacyBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // ViewDataBinding.inflateInternal inflates activity_privacy and returns the binding built
        // for it.
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, using the default component through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivacyBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back detached, and the
        // caller must add it to a window or parent.
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull final View view) {
        // Wraps an existing activity_privacy view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivacyBinding bind(@NonNull final View view,
        @Nullable final Object bindingComponent) {
        // The base bind builds the binding for view against R.layout.activity_privacy, and the
        // result is cast to this type.
        return (ActivityPrivacyBinding)bind(bindingComponent, view, R.layout.activity_privacy);
    }
}
