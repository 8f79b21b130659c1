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
import android.widget.ListView;
import android.widget.Spinner;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_gas_bill layout: operator, consumer number, amount, the pay button
 * and the list of last payments. No variables are declared.
 */
public abstract class ActivityGasBillBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editGasNo;

  @NonNull
  public final ListView gasBillList;

  @NonNull
  public final Spinner spOperator;

  /**
   * Parameter order must match the casts in ActivityGasBillBindingImpl, which hands the views over
   * from its bindings array by slot.
   */
  protected ActivityGasBillBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnPay, EditText editAmount, EditText editGasNo,
      ListView gasBillList, Spinner spOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.editAmount = editAmount;
    this.editGasNo = editGasNo;
    this.gasBillList = gasBillList;
    this.spOperator = spOperator;
  }

  @NonNull
  public static ActivityGasBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGasBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_gas_bill resolves to this binding type.
    return (ActivityGasBillBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gas_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGasBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGasBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityGasBillBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gas_bill, null, false, component);
  }

  public static ActivityGasBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGasBillBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_gas_bill.
    return (ActivityGasBillBinding)bind(component, view, R.layout.activity_gas_bill);
  }
}
