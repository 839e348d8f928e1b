/*
 * Turns the three Boolean variables of the task screen into view visibility for the claim button,
 * a completed-state text, the scrolling content and a disclaimer text. Each setter stores its
 * value, ORs in its own dirty bit, notifies property observers and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and touches only the views whose
 * variable changed, while invalidateAll sets the full-rebind bit so every view is updated.
 * mapBindings fills a 13-slot array from both layout tags and ids, and the constructor keeps the
 * root and three tagged views beyond the superclass fields.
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

/**
 * Dirty bits: 0x1 completedTask, 0x2 dataAvailable, 0x4 disclaimerAvailable, 0x8 full rebind.
 * Masks 0x9, 0xA and 0xC trigger each variable's work on its own change or a full rebind.
 */
public class ActivityTaskBindingImpl extends ActivityTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are views with binding expressions and are located by tag rather than id,
        // so numbering starts at 5.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.bannerImage, 6);
        sViewsWithIds.put(R.id.taskName, 7);
        sViewsWithIds.put(R.id.taskDescription, 8);
        sViewsWithIds.put(R.id.claimText, 9);
        sViewsWithIds.put(R.id.stepsDescription, 10);
        sViewsWithIds.put(R.id.btnReportOffer, 11);
        sViewsWithIds.put(R.id.webView, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView4;

    public ActivityTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root at 0, the tagged views 1 to 4 and the id views 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast must match the view type at its slot or construction throws ClassCastException;
     * for example, slot 6, R.id.bannerImage, is passed first as an ImageView.
     */
    private ActivityTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnClaim sits at 2 because it is tagged, not mapped by id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.webkit.WebView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate slots 0 to 4; the ids of slots 5
        // to 12 are left as they are.
        this.btnClaim.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // With every variable still null, the first pass shows btnClaim and hides mboundView3,
        // mboundView1 and mboundView4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and after any setter or invalidateAll until
        // the next one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are compared against the BR constants; a value that is neither a Boolean nor null
        // throws ClassCastException, and an unknown id returns false with nothing stored.
        boolean variableSet = true;
            if (BR.completedTask == variableId) {
                setCompletedTask((Boolean) variable);
            }
            else if (BR.dataAvailable == variableId) {
                setDataAvailable((Boolean) variable);
            }
            else if (BR.disclaimerAvailable == variableId) {
                setDisclaimerAvailable((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Storing the value before setting the bit means a pass that clears this bit reads the new
     * value.
     */
    public void setCompletedTask(@Nullable Boolean CompletedTask) {
        this.mCompletedTask = CompletedTask;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for this property on the binding; the views change only
        // when the requested pass runs.
        notifyPropertyChanged(BR.completedTask);
        // Requests a pass rather than running one, so bits from several setters in a row can be
        // handled in one pass.
        super.requestRebind();
    }
    public void setDataAvailable(@Nullable Boolean DataAvailable) {
        this.mDataAvailable = DataAvailable;
        synchronized(this) {
            // For example, after setDataAvailable(true) alone the flags are 0x2, which passes only
            // the 0xA test, so only mboundView1 becomes VISIBLE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dataAvailable);
        super.requestRebind();
    }
    public void setDisclaimerAvailable(@Nullable Boolean DisclaimerAvailable) {
        this.mDisclaimerAvailable = DisclaimerAvailable;
        synchronized(this) {
            // 0x4 matches only the 0xC mask, so this change updates mboundView4 alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.disclaimerAvailable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets setters called during the pass set
            // bits for the next one instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every view in this pass sees the same snapshot.
        java.lang.Boolean completedTask = mCompletedTask;
        java.lang.Boolean dataAvailable = mDataAvailable;
        java.lang.Boolean disclaimerAvailable = mDisclaimerAvailable;
        // Locals start at 0, which is View.VISIBLE, but each is read only under the same mask that
        // assigned it.
        int completedTaskViewGONEViewVISIBLE = 0;
        int completedTaskViewVISIBLEViewGONE = 0;
        int dataAvailableViewVISIBLEViewGONE = 0;
        int disclaimerAvailableViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {

            // A completed task hides the claim button and shows the completed text instead.
            completedTaskViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(completedTask)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            completedTaskViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(completedTask)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox turns null into false, so a null dataAvailable gives GONE.
            dataAvailableViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(dataAvailable)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            disclaimerAvailableViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(disclaimerAvailable)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // btnClaim and mboundView3 always get opposite visibilities from the same value.
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnClaim.setVisibility(completedTaskViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(completedTaskViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(dataAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView4.setVisibility(disclaimerAvailableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): completedTask
        flag 1 (0x2L): dataAvailable
        flag 2 (0x4L): disclaimerAvailable
        flag 3 (0x8L): null
    flag mapping end*/
}
