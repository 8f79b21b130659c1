/*
 * Concrete binding for the add-sender-beneficiary layout. It locates the 22 identified views plus
 * the root and hands them to the abstract parent. The static sViewsWithIds table maps each view id
 * to a slot in the array that mapBindings fills, and the private constructor unpacks those slots
 * in the parent's parameter order. No variables or observables are bound, so the dirty-flag
 * methods only track whether a rebind was requested: invalidateAll sets a flag, requestRebind
 * schedules executeBindings, and executeBindings clears the flag.
 */
package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

public class ActivityAddSenderBeneficiaryBindingImpl extends ActivityAddSenderBeneficiaryBinding  {

    /**
     * No included layouts are bound, so the include table is null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * use slots 1 to 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.LaySenderDetails, 1);
        sViewsWithIds.put(R.id.editSenderName, 2);
        sViewsWithIds.put(R.id.txtSenderMobileNo, 3);
        sViewsWithIds.put(R.id.editAccountNumber, 4);
        sViewsWithIds.put(R.id.LayEditBankName, 5);
        sViewsWithIds.put(R.id.editBankName, 6);
        sViewsWithIds.put(R.id.LayTxtBankName, 7);
        sViewsWithIds.put(R.id.txtBankName, 8);
        sViewsWithIds.put(R.id.LayIFSCCode, 9);
        sViewsWithIds.put(R.id.editIFSCCode, 10);
        sViewsWithIds.put(R.id.btnVerifiIFSC, 11);
        sViewsWithIds.put(R.id.editBeneficieryName, 12);
        sViewsWithIds.put(R.id.LaytxtGetIFSC, 13);
        sViewsWithIds.put(R.id.txtGetIFSC, 14);
        sViewsWithIds.put(R.id.spAccountType, 15);
        sViewsWithIds.put(R.id.DetailLayout, 16);
        sViewsWithIds.put(R.id.txtBranchName, 17);
        sViewsWithIds.put(R.id.txtAddress, 18);
        sViewsWithIds.put(R.id.txtCity, 19);
        sViewsWithIds.put(R.id.txtState, 20);
        sViewsWithIds.put(R.id.btnAddBeneficiary, 21);
        sViewsWithIds.put(R.id.btnVeriFyAcc, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 23 is the array size: slot 0 for the root plus 22 mapped views. mapBindings walks the root's
     * view tree and fills each slot using this table.
     */
    public ActivityAddSenderBeneficiaryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAddSenderBeneficiaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed. The slots read here must
        // agree with sViewsWithIds; for example, DetailLayout is registered as 16 and read from
        // bindings[16].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding uses on the root while mapping the layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Assigning it replaces whatever bits were set, including
                // the all-ones starting value.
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
        // No variable is stored; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock. The layout has no expressions, so clearing is
        // all this pass does; afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
