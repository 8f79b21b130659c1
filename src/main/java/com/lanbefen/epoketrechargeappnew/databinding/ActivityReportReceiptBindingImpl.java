/*
 * Builds the concrete receipt binding. mapBindings walks the inflated tree once and puts each view
 * into a slot of an Object array, using sViewsWithIds to turn a view id into a slot. The private
 * constructor then casts the slots into the parent's final fields. The layout has no variables or
 * expressions, so the dirty-flag methods only track whether a pass is pending, and executeBindings
 * writes nothing to the views.
 */
package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbefen.epoketrechargeappnew.R;

public class ActivityReportReceiptBindingImpl extends ActivityReportReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slot 0 is the root LinearLayout; the ScrollView and the label rows
        // have no ids and take no slot, so ids start at slot 1.
        sIncludes = null;
        // Keys are resource ids and values are slot indices; every index must stay below the slot
        // count of 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.txtTransType, 2);
        sViewsWithIds.put(R.id.txtTxId, 3);
        sViewsWithIds.put(R.id.txtPayDate, 4);
        sViewsWithIds.put(R.id.txtSenderName, 5);
        sViewsWithIds.put(R.id.txtBenifName, 6);
        sViewsWithIds.put(R.id.txtBankName, 7);
        sViewsWithIds.put(R.id.txtAccountNo, 8);
        sViewsWithIds.put(R.id.txtAmount, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReportReceiptBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus 9 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityReportReceiptBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the slots above. For example, txtTxId is bindings[3] because
        // R.id.txtTxId was put with 3.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings puts the root in slot 0; this cast fails with ClassCastException if the
        // layout's root stops being a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root is what lets a later bind or DataBindingUtil.getBinding
        // on that view find it.
        setRootTag(root);
        // Leaves one pending pass; it runs on the next scheduled rebind or on
        // executePendingBindings and changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only bit in use; this also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that will end in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value set before the
            // constructor body runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic callers that set variables by id, such as shared adapter code, get true for any
        // variableId they pass.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field id is registered here, and the method always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so an invalidateAll on another thread
            // either lands before this copy or stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value holds only until
     * invalidateAll in the constructor narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
