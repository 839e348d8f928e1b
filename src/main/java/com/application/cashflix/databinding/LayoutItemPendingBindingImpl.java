/*
 * Concrete binding for the pending row, whose layout declares no variables or observed fields. The
 * static id table places each named view in a slot of the array that mapBindings fills, with the
 * root ConstraintLayout in slot 0. The constructor maps the views, reorders them into the parent's
 * parameter order, tags the root and flags itself dirty. executeBindings later clears that flag
 * without touching any view.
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

public class LayoutItemPendingBindingImpl extends LayoutItemPendingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // taskName maps to slot 1, timeOfActivity to 2 and amount to 3; the root at 0 makes the
        // array length 4.
        sViewsWithIds.put(R.id.taskName, 1);
        sViewsWithIds.put(R.id.timeOfActivity, 2);
        sViewsWithIds.put(R.id.amount, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutItemPendingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemPendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is amount, taskName, timeOfActivity, so slots are read as 3, 1, 2.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag read during mapping, then setRootTag attaches this binding to the root
        // so bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the rebind requested here runs executeBindings, which zeroes
                // the flags.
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
            // With no declared variables, every id is accepted and its value ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change never triggers a rebind.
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
