/*
 * Typed holder for the views of the activity_add_sender_beneficiary layout, used with Android data
 * binding. Each public final field holds one view from that layout, assigned once by the
 * constructor. ActivityAddSenderBeneficiaryBindingImpl calls that constructor with the views it
 * finds. The static inflate methods build a new view tree from the layout, and the bind methods
 * wrap a tree already inflated from it. All of them end in DataBindingUtil or ViewDataBinding and
 * cast the result to this type.
 */
package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

public abstract class ActivityAddSenderBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout DetailLayout;

  @NonNull
  public final LinearLayout LayEditBankName;

  @NonNull
  public final LinearLayout LayIFSCCode;

  @NonNull
  public final LinearLayout LaySenderDetails;

  @NonNull
  public final LinearLayout LayTxtBankName;

  @NonNull
  public final LinearLayout LaytxtGetIFSC;

  @NonNull
  public final Button btnAddBeneficiary;

  @NonNull
  public final Button btnVeriFyAcc;

  @NonNull
  public final Button btnVerifiIFSC;

  @NonNull
  public final EditText editAccountNumber;

  /**
   * The bank name field is an AutoCompleteTextView rather than a plain EditText, so it can offer
   * suggestions from an adapter.
   */
  @NonNull
  public final AutoCompleteTextView editBankName;

  @NonNull
  public final EditText editBeneficieryName;

  @NonNull
  public final EditText editIFSCCode;

  @NonNull
  public final EditText editSenderName;

  @NonNull
  public final Spinner spAccountType;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtGetIFSC;

  @NonNull
  public final TextView txtSenderMobileNo;

  @NonNull
  public final TextView txtState;

  /**
   * Parameter order decides which view lands in which field. The subclass passes its
   * bindings-array slots in exactly this order, so reordering here without changing it there would
   * put views in the wrong fields or fail the casts. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected ActivityAddSenderBeneficiaryBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LinearLayout DetailLayout, LinearLayout LayEditBankName,
      LinearLayout LayIFSCCode, LinearLayout LaySenderDetails, LinearLayout LayTxtBankName,
      LinearLayout LaytxtGetIFSC, Button btnAddBeneficiary, Button btnVeriFyAcc,
      Button btnVerifiIFSC, EditText editAccountNumber, AutoCompleteTextView editBankName,
      EditText editBeneficieryName, EditText editIFSCCode, EditText editSenderName,
      Spinner spAccountType, TextView txtAddress, TextView txtBankName, TextView txtBranchName,
      TextView txtCity, TextView txtGetIFSC, TextView txtSenderMobileNo, TextView txtState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DetailLayout = DetailLayout;
    this.LayEditBankName = LayEditBankName;
    this.LayIFSCCode = LayIFSCCode;
    this.LaySenderDetails = LaySenderDetails;
    this.LayTxtBankName = LayTxtBankName;
    this.LaytxtGetIFSC = LaytxtGetIFSC;
    this.btnAddBeneficiary = btnAddBeneficiary;
    this.btnVeriFyAcc = btnVeriFyAcc;
    this.btnVerifiIFSC = btnVerifiIFSC;
    this.editAccountNumber = editAccountNumber;
    this.editBankName = editBankName;
    this.editBeneficieryName = editBeneficieryName;
    this.editIFSCCode = editIFSCCode;
    this.editSenderName = editSenderName;
    this.spAccountType = spAccountType;
    this.txtAddress = txtAddress;
    this.txtBankName = txtBankName;
    this.txtBranchName = txtBranchName;
    this.txtCity = txtCity;
    this.txtGetIFSC = txtGetIFSC;
    this.txtSenderMobileNo = txtSenderMobileNo;
    this.txtState = txtState;
  }

  @NonNull
  public static ActivityAddSenderBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSenderBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout with root as parent, attaching it only when attachToRoot is true. Root
    // also supplies the layout parameters, and the result is cast to this binding type.
    return (ActivityAddSenderBeneficiaryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_sender_beneficiary, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddSenderBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is inflated detached, so root layout attributes that need a parent's
    // LayoutParams are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSenderBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddSenderBeneficiaryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_sender_beneficiary, null, false, bindingComponent);
  }

  public static ActivityAddSenderBeneficiaryBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_add_sender_beneficiary. The layout id
    // tells ViewDataBinding which binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddSenderBeneficiaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddSenderBeneficiaryBinding)bind(bindingComponent, view, R.layout.activity_add_sender_beneficiary);
  }
}
