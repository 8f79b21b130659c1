package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_money_transfer_report layout: the two date fields, the show button and
 * the report list. No variables are declared.
 */
public abstract class ActivityMoneyTransferReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnshow;

  @NonNull
  public final EditText edtFromDate;

  @NonNull
  public final EditText edtToDate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order must match the casts in ActivityMoneyTransferReportBindingImpl, which hands the
   * views over from its bindings array by slot.
   */
  protected ActivityMoneyTransferReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnshow, EditText edtFromDate, EditText edtToDate,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnshow = btnshow;
    this.edtFromDate = edtFromDate;
    this.edtToDate = edtToDate;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMoneyTransferReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoneyTransferReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_money_transfer_report resolves to this binding type.
    return (ActivityMoneyTransferReportBinding)DataBindingUtil.inflate(inflater, R.layout.activity_money_transfer_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoneyTransferReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoneyTransferReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityMoneyTransferReportBinding)DataBindingUtil.inflate(inflater, R.layout.activity_money_transfer_report, null, false, component);
  }

  public static ActivityMoneyTransferReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMoneyTransferReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_money_transfer_report.
    return (ActivityMoneyTransferReportBinding)bind(component, view, R.layout.activity_money_transfer_report);
  }
}
