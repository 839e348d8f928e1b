/*
 * Binds the report-offer dialog layout to its views and keeps one text view in step with an
 * Offer's name. The public constructor collects six views from the root through mapBindings. The
 * private one passes four of them to the parent and keeps the root layout and the text view at
 * slot 1 itself. setOffer stores the offer, sets a dirty bit and requests a rebind, and
 * executeBindings later takes and clears the bits and writes the offer's name into that text view.
 * Each method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.application.cashflix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.BR;
import com.application.cashflix.R;

public class DialogReportOfferBindingImpl extends DialogReportOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-bearing view to its slot in the bindings array. Slots 0 and 1 are not listed
     * here; the constructor reads them as the root layout and the bound text view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.inputLayoutReason, 3);
        sViewsWithIds.put(R.id.editReason, 4);
        sViewsWithIds.put(R.id.btnReport, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view at slot 1 that executeBindings fills with the offer's name; it is not in
     * sViewsWithIds, so code reaches it only through this field.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;

    public DialogReportOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 6 slots, indices 0 to 5,
        // which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogReportOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered (the 0), which matches onFieldChange returning
        // false; the casts follow the parent's parameter order, so slots run 5, 4, 3, 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Schedules the first pass even before setOffer is called; with no offer yet, offerName
        // stays null for that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag not tied to any variable; it falls under the 0x3 mask that
                // executeBindings tests, so a full invalidate rewrites the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the offer id is handled; any other id changes nothing and returns false so the
        // caller knows it was not consumed.
        if (BR.offer == variableId) {
            setOffer((com.application.cashflix.usages.model.Offer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffer(@Nullable com.application.cashflix.usages.model.Offer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            // OR-ing in 0x1 keeps any bit already set, such as 0x2 from invalidateAll, until the
            // next pass clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setOffer arriving during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mOffer is read once so the null check and getName see the same object.
        com.application.cashflix.usages.model.Offer Offer = mOffer;
        java.lang.String offerName = null;

        // Example: after only setOffer, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the name is
        // read; after invalidateAll it is 0x2, and 0x2 & 0x3 is 2, also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null offer leaves offerName null, and that null is what reaches setText.
                if (Offer != null) {
                    // read offer.name
                    offerName = Offer.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, offerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
