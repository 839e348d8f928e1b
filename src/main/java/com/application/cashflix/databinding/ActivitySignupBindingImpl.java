/*
 * Gives the signup screen's twenty-two id-bearing views typed access, with no layout variables and
 * so no view properties set by this class. When the public constructor runs, mapBindings fills a
 * 23-slot array by id. The private constructor casts the slots into the superclass fields, and
 * invalidateAll sets one dirty bit and schedules a pass. executeBindings just clears that bit;
 * hasPendingBindings is true from construction until then, and again after each later
 * invalidateAll.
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
 * No layout variables: views are found by id only. The phone form is shown and the email form
 * hidden until the activity switches them.
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot index in the mapped array; the private constructor reads the
        // same indices, so renumbering one side means renumbering the other.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the views' order in the layout; the root is slot 0.
        sViewsWithIds.put(R.id.containerSignup, 1);
        sViewsWithIds.put(R.id.textSignup, 2);
        sViewsWithIds.put(R.id.phoneSignup, 3);
        sViewsWithIds.put(R.id.inputLayoutNamePhone, 4);
        sViewsWithIds.put(R.id.editNamePhone, 5);
        sViewsWithIds.put(R.id.inputLayoutPhone, 6);
        sViewsWithIds.put(R.id.editPhone, 7);
        sViewsWithIds.put(R.id.btnUseEmail, 8);
        sViewsWithIds.put(R.id.emailSignup, 9);
        sViewsWithIds.put(R.id.inputLayoutName, 10);
        sViewsWithIds.put(R.id.editName, 11);
        sViewsWithIds.put(R.id.inputLayoutEmail, 12);
        sViewsWithIds.put(R.id.editEmail, 13);
        sViewsWithIds.put(R.id.inputLayoutPassword, 14);
        sViewsWithIds.put(R.id.editPassword, 15);
        sViewsWithIds.put(R.id.inputLayoutConfirmPassword, 16);
        sViewsWithIds.put(R.id.editConfirmPassword, 17);
        sViewsWithIds.put(R.id.btnUsePhone, 18);
        sViewsWithIds.put(R.id.containerCreateAccount, 19);
        sViewsWithIds.put(R.id.btnCreateAccount, 20);
        sViewsWithIds.put(R.id.helperCreateAccount, 21);
        sViewsWithIds.put(R.id.btnLogin, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 and one per id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass out of index order, and each cast must fit the view found
        // there or construction throws ClassCastException. For example, slot 22, R.id.btnLogin, is
        // cast to MaterialTextView rather than a button, and slot 21, R.id.helperCreateAccount,
        // likewise. The leading 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit and schedules the first pass via
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags from racing the read-and-clear in executeBindings.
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

    /**
     * Every id is reported as set; the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout has no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass; there is nothing to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
