/*
 * Gives typed access to the history screen layout: a cover image, a title text, a text for the
 * empty case and a RecyclerView for entries. Static factories inflate R.layout.fragment_history or
 * bind a view built from it and return this type. The protected constructor stores the four views
 * that subclasses pass in. The non-deprecated overloads use the default binding component, and the
 * deprecated ones use the caller's.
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

public abstract class FragmentHistoryBinding extends ViewDataBinding {

    /**
     * Nothing is attached and no parent's layout params are applied.
     */
    public static @NonNull FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_history, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from fragment_history with the default component.
     */
    public static @NonNull FragmentHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view from fragment_history, the layout id passed to the
        // lookup.
        return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
    }

    @Deprecated
    public static @NonNull FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same as the three-argument inflate, with the component picked by the caller.
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
    }

    @Deprecated
    public static @NonNull FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation with a caller-supplied component.
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
    }

    public final android.widget.ImageView coverImage;

    public final com.google.android.material.textview.MaterialTextView noActivity;

    public final androidx.recyclerview.widget.RecyclerView recyclerHistory;

    public final com.google.android.material.textview.MaterialTextView textActivity;

    /**
     * Order of views is coverImage, noActivity, recyclerHistory, textActivity; subclasses must
     * follow it.
     */
    protected FragmentHistoryBinding( Object bindingComponent, View root, int localFields, android.widget.ImageView coverImage, com.google.android.material.textview.MaterialTextView noActivity, androidx.recyclerview.widget.RecyclerView recyclerHistory, com.google.android.material.textview.MaterialTextView textActivity) {
        super(bindingComponent, root, localFields);
           this.coverImage = coverImage;
           this.noActivity = noActivity;
           this.recyclerHistory = recyclerHistory;
           this.textActivity = textActivity;
    }

}
