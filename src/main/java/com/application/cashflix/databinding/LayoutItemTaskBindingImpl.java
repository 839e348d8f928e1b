/*
 * Binds the task item layout's views to fields without any layout variables. The static table maps
 * each view id to a slot, the public constructor has mapBindings fill a 9-element array by that
 * table, and the private constructor casts each slot to its view type and hands them to the
 * superclass. The dirty flags only track whether a rebind is pending; executeBindings sets no
 * values, so a rebind just clears them.
 */
package com.application.cashflix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.R;

/**
 * No layout variables; the root card cardTask is slot 0.
 */
public class LayoutItemTaskBindingImpl extends LayoutItemTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the views' order in the layout; the root is slot 0.
        sViewsWithIds.put(R.id.cardOfferBanner, 1);
        sViewsWithIds.put(R.id.bannerImage, 2);
        sViewsWithIds.put(R.id.containerDescription, 3);
        sViewsWithIds.put(R.id.taskName, 4);
        sViewsWithIds.put(R.id.taskDescription, 5);
        sViewsWithIds.put(R.id.taskAmountMain, 6);
        sViewsWithIds.put(R.id.btnClaim, 7);
        sViewsWithIds.put(R.id.btnShareAndEarn, 8);
    }

    public LayoutItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and one per id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, and the arguments follow the superclass constructor's order
        // rather than slot order: slot 2, the banner image, comes first and slot 0, the root card,
        // fifth. Each cast must match the view's type in the layout, or a ClassCastException
        // results.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the root card's layout tag; setRootTag then tags the root with this binding
        // instead.
        this.cardTask.setTag(null);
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
            // The flags start as all ones, so this reports pending bindings from construction
            // until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout has no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change ever dirties the binding.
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
