/*
 * Gives typed access to the games screen layout: a cover image and three titled lists (recent,
 * latest, more), each a text view paired with a RecyclerView. Static factories inflate
 * R.layout.fragment_games or bind a view already built from it and return this type. Subclasses
 * hand the seven views to the protected constructor, which stores them in final fields. The
 * non-deprecated overloads pass the default binding component, and the deprecated ones pass the
 * caller's.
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

public abstract class FragmentGamesBinding extends ViewDataBinding {

    /**
     * With no parent, no layout params from a container are applied to the root.
     */
    public static @NonNull FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_games, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is attached to root during inflation.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_games, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from fragment_games using the default component.
     */
    public static @NonNull FragmentGamesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull FragmentGamesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from fragment_games, the layout id given to the
        // lookup.
        return (FragmentGamesBinding)bind(component, view, R.layout.fragment_games);
    }

    @Deprecated
    public static @NonNull FragmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Like the three-argument inflate, but the caller supplies the component.
        return ViewDataBinding.<FragmentGamesBinding>inflateInternal(inflater, R.layout.fragment_games, root, attachToRoot, component);
    }

    @Deprecated
    public static @NonNull FragmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation with a caller-supplied component.
        return ViewDataBinding.<FragmentGamesBinding>inflateInternal(inflater, R.layout.fragment_games, null, false, component);
    }

    public final android.widget.ImageView coverImage;

    /**
     * The three lists are separate views, so each needs its own adapter and layout manager set by
     * the caller.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerLatest;

    public final androidx.recyclerview.widget.RecyclerView recyclerMore;

    public final androidx.recyclerview.widget.RecyclerView recyclerRecent;

    public final com.google.android.material.textview.MaterialTextView textLatest;

    public final com.google.android.material.textview.MaterialTextView textMore;

    public final com.google.android.material.textview.MaterialTextView textRecent;

    /**
     * Parameters are in alphabetical field order, not screen order, so a subclass must match this
     * exact sequence.
     */
    protected FragmentGamesBinding( Object bindingComponent, View root, int localFields, android.widget.ImageView coverImage, androidx.recyclerview.widget.RecyclerView recyclerLatest, androidx.recyclerview.widget.RecyclerView recyclerMore, androidx.recyclerview.widget.RecyclerView recyclerRecent, com.google.android.material.textview.MaterialTextView textLatest, com.google.android.material.textview.MaterialTextView textMore, com.google.android.material.textview.MaterialTextView textRecent) {
        super(bindingComponent, root, localFields);
           this.coverImage = coverImage;
           this.recyclerLatest = recyclerLatest;
           this.recyclerMore = recyclerMore;
           this.recyclerRecent = recyclerRecent;
           this.textLatest = textLatest;
           this.textMore = textMore;
           this.textRecent = textRecent;
    }

}
