/*
 * Builds the redemption binding by gathering the root ConstraintLayout and twelve id-bearing views
 * in a single pass over the view tree. It hands them to the parent constructor in that class's
 * parameter order. A dirty-flag word marks whether a rebind is pending. The layout has no
 * variables or observed fields, so a rebind pass just clears that word without touching any view.
 */
package com.application.cashflix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;

public class ActivityRedemptionBindingImpl extends ActivityRedemptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 12 of the bindings array, because mapBindings puts the root in slot
        // 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cardWallet, 2);
        sViewsWithIds.put(R.id.textYourWallet, 3);
        sViewsWithIds.put(R.id.walletBalance, 4);
        sViewsWithIds.put(R.id.cardMobile, 5);
        sViewsWithIds.put(R.id.textYourPhone, 6);
        sViewsWithIds.put(R.id.mobileRedemption, 7);
        sViewsWithIds.put(R.id.amountRedemption, 8);
        sViewsWithIds.put(R.id.titlePayout, 9);
        sViewsWithIds.put(R.id.paytmLogo, 10);
        sViewsWithIds.put(R.id.note, 11);
        sViewsWithIds.put(R.id.btnRedeem, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRedemptionBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // The array size 13 is the twelve mapped ids plus root slot 0, all filled in one traversal
        // of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRedemptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots. amountRedemption is first
        // and R.id.amountRedemption was put with 8, so bindings[8] opens the list, and
        // walletBalance comes last from slot 4. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout view, after which setRootTag records this binding
        // on root for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
