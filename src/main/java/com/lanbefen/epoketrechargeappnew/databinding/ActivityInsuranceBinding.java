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

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_insurance layout: operator, policy number, the date row (day, month,
 * year), amount and the pay button. No variables are declared.
 */
public abstract class ActivityInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText dateEdit;

  @NonNull
  public final LinearLayout dateLay;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editMonth;

  @NonNull
  public final EditText editPolicyNo;

  @NonNull
  public final EditText editYear;

  @NonNull
  public final Spinner spOperator;

  /**
   * Parameter order must match the casts in ActivityInsuranceBindingImpl, which hands the views over
   * from its bindings array by slot.
   */
  protected ActivityInsuranceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnPay, EditText dateEdit, LinearLayout dateLay,
      EditText editAmount, EditText editMonth, EditText editPolicyNo, EditText editYear,
      Spinner spOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.dateEdit = dateEdit;
    this.dateLay = dateLay;
    this.editAmount = editAmount;
    this.editMonth = editMonth;
    this.editPolicyNo = editPolicyNo;
    this.editYear = editYear;
    this.spOperator = spOperator;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_insurance resolves to this binding type.
    return (ActivityInsuranceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_insurance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityInsuranceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_insurance, null, false, component);
  }

  public static ActivityInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInsuranceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_insurance.
    return (ActivityInsuranceBinding)bind(component, view, R.layout.activity_insurance);
  }
}
