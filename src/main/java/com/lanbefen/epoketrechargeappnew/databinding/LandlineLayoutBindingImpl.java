/*
 * Concrete binding for landline_layout. mapBindings walks the inflated tree into a 17-slot array
 * using a static id-to-slot table, and the private constructor casts those slots into the
 * base-class fields. Slot 0, the ScrollView root, and slot 1, an inner LinearLayout, are kept
 * privately only so their tags can be cleared. There are no variables or observable fields, so the
 * rebind cycle just sets a dirty flag in invalidateAll and clears it in executeBindings, always
 * under the instance lock.
 */
package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbefen.epoketrechargeappnew.R;

public class LandlineLayoutBindingImpl extends LandlineLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Underscored ids map to camelCase fields. For example, R.id.edt_mobileno takes slot 5,
        // and bindings[5] becomes the edtMobileno argument. Slot 1 is absent from this table
        // because it holds mboundView1.
        sViewsWithIds.put(R.id.sp_operator, 2);
        sViewsWithIds.put(R.id.LayBSNL, 3);
        sViewsWithIds.put(R.id.editstdCode, 4);
        sViewsWithIds.put(R.id.edt_mobileno, 5);
        sViewsWithIds.put(R.id.btnView, 6);
        sViewsWithIds.put(R.id.LayBillDetails, 7);
        sViewsWithIds.put(R.id.LayName, 8);
        sViewsWithIds.put(R.id.txtName, 9);
        sViewsWithIds.put(R.id.LayDate, 10);
        sViewsWithIds.put(R.id.txtDueDate, 11);
        sViewsWithIds.put(R.id.edt_amount, 12);
        sViewsWithIds.put(R.id.btn_recharge, 13);
        sViewsWithIds.put(R.id.btn_cancel, 14);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 15);
        sViewsWithIds.put(R.id.LandLineList, 16);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * LinearLayout at slot 1. It has no entry in the id table but still fills a slot, and like the
     * root its tag is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LandlineLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 covers slots 0 through 16, the highest being LandLineList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order. For example, btn_cancel at slot 14
     * comes before btn_recharge at slot 13 because btnCancel is declared first.
     */
    private LandlineLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.Spinner) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that one executeBindings pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the pass instead of running it now, so repeated calls before it lead to a single
        // run.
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
        // No variables exist in this layout, so any id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a later invalidateAll schedules a fresh pass.
        // With no expressions in the layout there is nothing to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones at field initialization, then lowered to 1 by the constructor's
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
