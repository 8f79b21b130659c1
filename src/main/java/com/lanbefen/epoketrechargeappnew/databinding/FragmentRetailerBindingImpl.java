/*
 * Concrete binding for fragment_retailer. A static table gives each view with an id a slot number.
 * The public constructor has mapBindings walk the inflated tree into a 35-slot array, and the
 * private constructor casts those slots into the base-class fields. The layout declares no
 * variables and no observable fields, so the rebind cycle only tracks a dirty flag: invalidateAll
 * sets it and schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 * Every read and write of that flag holds the instance lock.
 */
package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbefen.epoketrechargeappnew.R;

public class FragmentRetailerBindingImpl extends FragmentRetailerBinding  {

    /**
     * There are no included sub-layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 34 come from this table,
        // and slot 0 is the ScrollView root. For example, R.id.btnAir goes to slot 17, so the
        // private constructor passes bindings[17] as the btnAir argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTransfer, 1);
        sViewsWithIds.put(R.id.btnAddMoney, 2);
        sViewsWithIds.put(R.id.btnMoneyTrans, 3);
        sViewsWithIds.put(R.id.btnMoneyTransReport, 4);
        sViewsWithIds.put(R.id.txtService, 5);
        sViewsWithIds.put(R.id.LayService, 6);
        sViewsWithIds.put(R.id.btnMobile, 7);
        sViewsWithIds.put(R.id.btnDTH, 8);
        sViewsWithIds.put(R.id.btnPostpaid, 9);
        sViewsWithIds.put(R.id.btnLandLine, 10);
        sViewsWithIds.put(R.id.btnElectricity, 11);
        sViewsWithIds.put(R.id.btnGasBill, 12);
        sViewsWithIds.put(R.id.btnInsurance, 13);
        sViewsWithIds.put(R.id.btnBusBooking, 14);
        sViewsWithIds.put(R.id.btnCabBook, 15);
        sViewsWithIds.put(R.id.btnHotelBook, 16);
        sViewsWithIds.put(R.id.btnAir, 17);
        sViewsWithIds.put(R.id.btnGiftCard, 18);
        sViewsWithIds.put(R.id.btnDTHSubs, 19);
        sViewsWithIds.put(R.id.txtReport, 20);
        sViewsWithIds.put(R.id.LayReport, 21);
        sViewsWithIds.put(R.id.btnDayReport, 22);
        sViewsWithIds.put(R.id.btnBalanceReport, 23);
        sViewsWithIds.put(R.id.btnLastTransaction, 24);
        sViewsWithIds.put(R.id.btnSearchMobile, 25);
        sViewsWithIds.put(R.id.btnSaleSummary, 26);
        sViewsWithIds.put(R.id.btnUSSID, 27);
        sViewsWithIds.put(R.id.btnAllTransactionReport, 28);
        sViewsWithIds.put(R.id.btnChangePassword, 29);
        sViewsWithIds.put(R.id.btnComplaint, 30);
        sViewsWithIds.put(R.id.btnCommStructure, 31);
        sViewsWithIds.put(R.id.btnHelp, 32);
        sViewsWithIds.put(R.id.btnUserProfile, 33);
        sViewsWithIds.put(R.id.btnNotification, 34);
    }
    /**
     * Root ScrollView from slot 0. It is held only so its tag can be cleared, since no base-class
     * field exposes it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * The count 35 is slot 0 plus the 34 ids in the table. A new id given slot 35 without raising
     * this count would index past the end of the array.
     */
    public FragmentRetailerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order, which is why the
     * slot numbers jump around. The 0 means no observable fields are tracked.
     */
    private FragmentRetailerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag stores this binding on the
        // root instead, which lets DataBindingUtil.getBinding find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one executeBindings pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables, and any nonzero value means a
                // rebind is due.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several calls before the pass
        // lead to a single run.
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
     * No variables are declared, so the value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives
        // afterwards marks a fresh pass. The layout has no expressions, so nothing else uses the
        // copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run after the super call and before the rest
     * of the constructor, so the constructor's invalidateAll then lowers the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
