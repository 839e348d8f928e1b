/*
 * Exposes typed references to the share-and-earn screen's views plus two nullable Boolean
 * variables, dataAvailable and linkCreated, that the layout reads. Callers get an instance through
 * inflate or bind; the overloads without a component pass DataBindingUtil's default component to
 * overloads that give R.layout.activity_share_earn to ViewDataBinding. Variables change only
 * through the abstract setters, which the subclass implements to store the value, mark it dirty
 * and request a rebind. The getters return the stored field, so they show the last value set even
 * before the views have updated. Both variables start as null.
 */
package com.application.cashflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;

/**
 * Abstract so the subclass can supply the view lookup and the setters that drive rebinding; the
 * view fields are final and fixed after construction.
 */
public abstract class ActivityShareEarnBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView amountEarned;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCreateSharingLink;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnShareNow;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardDescription;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardEarnedAmount;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardOfferBanner;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardSharingDetails;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardTask;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardTotalDownloads;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView claimText;

    @NonNull
    public final LinearLayout containerDescription;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView stepsDescription;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView taskDescription;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView taskName;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView textLink;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView totalDownloads;

    /**
     * BR.dataAvailable is the id tied to this property, used by setVariable and
     * notifyPropertyChanged; the value stays null until a setter runs.
     */
    @Bindable
    protected Boolean mDataAvailable;

    /**
     * Tied to BR.linkCreated in the same way; also null until set.
     */
    @Bindable
    protected Boolean mLinkCreated;

    /**
     * Parameters follow field order, and many share a type (six MaterialCardView, eight
     * MaterialTextView), so the compiler cannot catch a view passed in the wrong position.
     */
    protected ActivityShareEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.textview.MaterialTextView amountEarned, ImageView bannerImage,
            com.google.android.material.button.MaterialButton btnCreateSharingLink,
            com.google.android.material.button.MaterialButton btnShareNow,
            com.google.android.material.card.MaterialCardView cardDescription,
            com.google.android.material.card.MaterialCardView cardEarnedAmount,
            com.google.android.material.card.MaterialCardView cardOfferBanner,
            com.google.android.material.card.MaterialCardView cardSharingDetails,
            com.google.android.material.card.MaterialCardView cardTask,
            com.google.android.material.card.MaterialCardView cardTotalDownloads,
            com.google.android.material.textview.MaterialTextView claimText, LinearLayout containerDescription,
            com.google.android.material.textview.MaterialTextView stepsDescription,
            com.google.android.material.textview.MaterialTextView taskDescription,
            com.google.android.material.textview.MaterialTextView taskName,
            com.google.android.material.textview.MaterialTextView textLink,
            androidx.appcompat.widget.Toolbar toolbar,
            com.google.android.material.textview.MaterialTextView totalDownloads) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEarned = amountEarned;
        this.bannerImage = bannerImage;
        this.btnCreateSharingLink = btnCreateSharingLink;
        this.btnShareNow = btnShareNow;
        this.cardDescription = cardDescription;
        this.cardEarnedAmount = cardEarnedAmount;
        this.cardOfferBanner = cardOfferBanner;
        this.cardSharingDetails = cardSharingDetails;
        this.cardTask = cardTask;
        this.cardTotalDownloads = cardTotalDownloads;
        this.claimText = claimText;
        this.containerDescription = containerDescription;
        this.stepsDescription = stepsDescription;
        this.taskDescription = taskDescription;
        this.taskName = taskName;
        this.textLink = textLink;
        this.toolbar = toolbar;
        this.totalDownloads = totalDownloads;
    }

    /**
     * Abstract so that setting the value also marks it dirty; writing mDataAvailable directly
     * would skip the rebind and leave the views stale.
     */
    public abstract void setDataAvailable(@Nullable Boolean dataAvailable);
    @Nullable
    public Boolean getLinkCreated() {
        return mLinkCreated;
    }

    /**
     * Like setDataAvailable, this must go through the subclass so the linked views update.
     */
    public abstract void setLinkCreated(@Nullable Boolean linkCreated);
    @Nullable
    public Boolean getDataAvailable() {
        return mDataAvailable;
    }

    @NonNull
    public static ActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding registered for it, typed as
        // this class.
        return ViewDataBinding.<ActivityShareEarnBinding>inflateInternal(inflater, R.layout.activity_share_earn, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the tree comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with a null parent.
        return ViewDataBinding.<ActivityShareEarnBinding>inflateInternal(inflater, R.layout.activity_share_earn, null, false, component);
    }

    public static ActivityShareEarnBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_share_earn rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareEarnBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for this layout id over the view; the cast
        // relies on that layout mapping to this class.
        return (ActivityShareEarnBinding)bind(component, view, R.layout.activity_share_earn);
    }
}
