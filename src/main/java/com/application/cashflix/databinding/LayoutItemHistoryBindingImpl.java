/*
 * Concrete binding for the history row, a layout with no binding variables or observed fields. Its
 * static table assigns each named view a slot in the array mapBindings fills, with the root
 * LinearLayout in slot 0. The constructor maps the views, hands them to the parent in its
 * parameter order, tags the root and marks itself dirty. executeBindings then only clears that
 * flag.
 */
package com.application.cashflix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;
import com.google.android.material.textview.MaterialTextView;

public class LayoutItemHistoryBindingImpl extends LayoutItemHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order: timeOfActivity 1, description 2, amount 3; plus the root at 0
        // gives the size 4 used by mapBindings.
        sViewsWithIds.put(R.id.timeOfActivity, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.amount, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants amount, description, timeOfActivity, so the slots are read as 3, 2, 1
        // to match the table above.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag used during mapping; setRootTag then stores this binding on the
        // root for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit and schedules a rebind, which clears it again without
                // changing any view.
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
            // The layout has no variables, so any id is accepted and the value discarded.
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
