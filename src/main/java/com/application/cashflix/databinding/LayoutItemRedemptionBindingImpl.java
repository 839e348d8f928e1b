/*
 * Concrete binding for the redemption row, whose layout has no variables or observed fields. The
 * static table maps four view ids to array slots for mapBindings, with the root ConstraintLayout
 * in slot 0, so the array is five long. The constructor reorders the found views into the parent's
 * alphabetical parameter order, tags the root and marks itself dirty. executeBindings only resets
 * that mark.
 */
package com.application.cashflix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;
import com.google.android.material.textview.MaterialTextView;

public class LayoutItemRedemptionBindingImpl extends LayoutItemRedemptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run nameRedemption 1, status 2, timeOfActivity 3, amount 4; together with the root
        // at 0 this gives the size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.nameRedemption, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.timeOfActivity, 3);
        sViewsWithIds.put(R.id.amount, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutItemRedemptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemRedemptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants amount, nameRedemption, status, timeOfActivity, so the slots are read
        // as 4, 1, 2, 3.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then stores this binding there for later
        // bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit and requests a rebind; executeBindings clears it and
                // changes no view.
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
            // No variables are declared, so any id returns true and the value is dropped.
            return true;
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
