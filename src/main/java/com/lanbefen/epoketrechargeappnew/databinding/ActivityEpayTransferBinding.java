package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_epay_transfer layout: the beneficiary's details, the transfer type,
 * the IFSC row, the amount and the transfer button. No variables are declared.
 */
public abstract class ActivityEpayTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final LinearLayout ifscLay;

  @NonNull
  public final Spinner spAccountType;

  @NonNull
  public final TextView txtAccNumber;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtIFSC;

  @NonNull
  public final TextView txtSenderName;

  /**
   * Parameter order must match the casts in ActivityEpayTransferBindingImpl, which hands the views
   * over from its bindings array by slot.
   */
  protected ActivityEpayTransferBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnTransfer, EditText edtAmount, LinearLayout ifscLay,
      Spinner spAccountType, TextView txtAccNumber, TextView txtBankName, TextView txtIFSC,
      TextView txtSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTransfer = btnTransfer;
    this.edtAmount = edtAmount;
    this.ifscLay = ifscLay;
    this.spAccountType = spAccountType;
    this.txtAccNumber = txtAccNumber;
    this.txtBankName = txtBankName;
    this.txtIFSC = txtIFSC;
    this.txtSenderName = txtSenderName;
  }

  @NonNull
  public static ActivityEpayTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEpayTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_epay_transfer resolves to this binding type.
    return (ActivityEpayTransferBinding)DataBindingUtil.inflate(inflater, R.layout.activity_epay_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEpayTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEpayTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityEpayTransferBinding)DataBindingUtil.inflate(inflater, R.layout.activity_epay_transfer, null, false, component);
  }

  public static ActivityEpayTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEpayTransferBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_epay_transfer.
    return (ActivityEpayTransferBinding)bind(component, view, R.layout.activity_epay_transfer);
  }
}
