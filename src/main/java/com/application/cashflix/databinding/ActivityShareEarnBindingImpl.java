/*
 * Concrete share-and-earn binding that turns the two Boolean variables into view visibility. Each
 * setter stores its value, ORs in a dirty bit (0x1 for dataAvailable, 0x2 for linkCreated) and
 * requests a rebind, while invalidateAll sets 0x4 to force a full pass. executeBindings copies and
 * clears the flags under the lock, then recomputes only the groups whose bit or the force bit is
 * set. linkCreated switches between the create-link button plus the slot-3 text and the share
 * button, sharing card and slot-4 layout; dataAvailable shows or hides the scroll view.
 */
package com.application.cashflix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.BR;
import com.application.cashflix.R;

public class ActivityShareEarnBindingImpl extends ActivityShareEarnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 7 to 21 are listed by id; slots 0 to 6 hold the root and the views that carry
        // expressions, which mapBindings fills without this table.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.cardTask, 8);
        sViewsWithIds.put(R.id.cardOfferBanner, 9);
        sViewsWithIds.put(R.id.bannerImage, 10);
        sViewsWithIds.put(R.id.taskName, 11);
        sViewsWithIds.put(R.id.containerDescription, 12);
        sViewsWithIds.put(R.id.taskDescription, 13);
        sViewsWithIds.put(R.id.claimText, 14);
        sViewsWithIds.put(R.id.cardDescription, 15);
        sViewsWithIds.put(R.id.stepsDescription, 16);
        sViewsWithIds.put(R.id.textLink, 17);
        sViewsWithIds.put(R.id.cardTotalDownloads, 18);
        sViewsWithIds.put(R.id.totalDownloads, 19);
        sViewsWithIds.put(R.id.cardEarnedAmount, 20);
        sViewsWithIds.put(R.id.amountEarned, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityShareEarnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indexes 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityShareEarnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order; for example
        // btnCreateSharingLink comes from slot 6 and amountEarned from slot 21.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            );
        // Clears the tags of the views whose visibility is bound, once each has been captured in a
        // field.
        this.btnCreateSharingLink.setTag(null);
        this.btnShareNow.setTag(null);
        this.cardSharingDetails.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first pass even if no setter is called: both variables are null, so safeUnbox
        // gives false, the create-link button shows, and the share button and scroll view are
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable's bit but falls inside both masks, 0x5 and 0x6, so one
                // pass recomputes every group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for an unknown id so the caller can tell this layout lacks that
            // variable; a value that is not a Boolean throws ClassCastException at the cast.
            if (BR.dataAvailable == variableId) {
                setDataAvailable((Boolean) variable);
            }
            else if (BR.linkCreated == variableId) {
                setLinkCreated((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the value, sets the flag, notifies property observers, then requests a rebind; the
     * views change only when executeBindings runs.
     */
    public void setDataAvailable(@Nullable Boolean DataAvailable) {
        this.mDataAvailable = DataAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataAvailable);
        super.requestRebind();
    }
    public void setLinkCreated(@Nullable Boolean LinkCreated) {
        this.mLinkCreated = LinkCreated;
        synchronized(this) {
            // Bit 0x2 selects only the link-related views in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.linkCreated);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataAvailable = mDataAvailable;
        java.lang.Boolean linkCreated = mLinkCreated;
        // The defaults of 0 are never applied, because each value is used only under the same mask
        // that computes it.
        int dataAvailableViewVISIBLEViewGONE = 0;
        int linkCreatedViewGONEViewVISIBLE = 0;
        int linkCreatedViewVISIBLEViewGONE = 0;

        // For example, after setDataAvailable(true) the flags are 0x1: 0x1 & 0x5 is nonzero, so
        // the scroll view becomes VISIBLE, while 0x1 & 0x6 is 0 and the link views are left as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns null into false, so a null dataAvailable hides the scroll view.
            dataAvailableViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(dataAvailable)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both values come from one Boolean and are opposites, so either the create-link group
            // or the share group is shown, never both.
            linkCreatedViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(linkCreated)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            linkCreatedViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(linkCreated)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Before a link exists the create button and slot-3 text are shown; afterwards the
            // share button, sharing card and slot-4 layout are shown.
            this.btnCreateSharingLink.setVisibility(linkCreatedViewGONEViewVISIBLE);
            this.btnShareNow.setVisibility(linkCreatedViewVISIBLEViewGONE);
            this.cardSharingDetails.setVisibility(linkCreatedViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(linkCreatedViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(linkCreatedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the scroll view depends on dataAvailable.
            this.mboundView1.setVisibility(dataAvailableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
