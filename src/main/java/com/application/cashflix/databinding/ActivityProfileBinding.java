/*
 * Gives typed access to the twelve id-bearing views of the activity_profile layout. These include
 * text views, a picture, a RecyclerView, a toolbar, two linear containers, a card and two buttons.
 * An instance is made either by inflating the layout through an inflate overload or by wrapping an
 * existing inflated view with bind. All routes hand R.layout.activity_profile to ViewDataBinding
 * helpers. The concrete subclass assigns every public final field exactly once in its constructor,
 * so callers can hold these references for the binding's lifetime.
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton aboutUs;
    @NonNull
    public final LinearLayout adProfile;
    @NonNull
    public final MaterialCardView adProfileCard;
    @NonNull
    public final ExtendedFloatingActionButton btnLogout;
    @NonNull
    public final MaterialTextView email;
    @NonNull
    public final MaterialTextView name;
    @NonNull
    public final MaterialTextView phone;
    @NonNull
    public final LinearLayout profileContainer;
    @NonNull
    public final ImageView profilePicture;
    @NonNull
    public final RecyclerView recyclerSettings;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialTextView versionTxt;

    /**
     * Only subclasses call this. Each view argument is stored unchanged in the field of the same
     * name, and _localFieldCount sets how many observable fields the base class tracks.
     */
    protected ActivityProfileBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final MaterialButton aboutUs, final LinearLayout adProfile,
        final MaterialCardView adProfileCard, final ExtendedFloatingActionButton btnLogout,
        final MaterialTextView email, final MaterialTextView name, final MaterialTextView phone,
        final LinearLayout profileContainer, final ImageView profilePicture,
        final RecyclerView recyclerSettings, final Toolbar toolbar,
        final MaterialTextView versionTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.adProfile = adProfile;
        this.adProfileCard = adProfileCard;
        this.btnLogout = btnLogout;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.profileContainer = profileContainer;
        this.profilePicture = profilePicture;
        this.recyclerSettings = recyclerSettings;
        this.toolbar = toolbar;
        this.versionTxt = versionTxt;
    }

    /**
     * Forwards to the four-argument overload with DataBindingUtil's default component. With
     * attachToRoot true the inflated tree joins root; with false, root only shapes the layout
     * parameters.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // Inflates R.layout.activity_profile through ViewDataBinding.inflateInternal and returns
        // the binding built for that layout.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater) {
        // Parentless inflation, routed through the two-argument overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object bindingComponent) {
        // A null parent and attachToRoot false leave the returned root detached and without parent
        // layout parameters until it is attached.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull final View view) {
        // Wraps a view already inflated from activity_profile, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfileBinding bind(@NonNull final View view,
        @Nullable final Object bindingComponent) {
        // The base bind builds the binding for view against R.layout.activity_profile, and the
        // result is cast to this type.
        return (ActivityProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
    }
}
