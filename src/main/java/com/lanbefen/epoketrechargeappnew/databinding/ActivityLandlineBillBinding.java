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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_landline_bill layout: operator, STD code and number, the fetched bill
 * details, amount, the pay button and the list of last payments. No variables are declared.
 */
public abstract class ActivityLandlineBillBinding extends ViewDataBinding {
  @NonNull
  public final ListView LandLineList;

  @NonNull
  public final LinearLayout LayBillDetails;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnView;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editMobileNo;

  @NonNull
  public final EditText editstdCode;

  @NonNull
  public final Spinner spOperator;

  @NonNull
  public final TextView txtAccNo;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtName;

  /**
   * Parameter order must match the casts in ActivityLandlineBillBindingImpl, which hands the views
   * over from its bindings array by slot.
   */
  protected ActivityLandlineBillBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ListView LandLineList, LinearLayout LayBillDetails, Button btnRecharge,
      Button btnView, EditText editAmount, EditText editMobileNo, EditText editstdCode,
      Spinner spOperator, TextView txtAccNo, TextView txtDueDate, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LandLineList = LandLineList;
    this.LayBillDetails = LayBillDetails;
    this.btnRecharge = btnRecharge;
    this.btnView = btnView;
    this.editAmount = editAmount;
    this.editMobileNo = editMobileNo;
    this.editstdCode = editstdCode;
    this.spOperator = spOperator;
    this.txtAccNo = txtAccNo;
    this.txtDueDate = txtDueDate;
    this.txtName = txtName;
  }

  @NonNull
  public static ActivityLandlineBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLandlineBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_landline_bill resolves to this binding type.
    return (ActivityLandlineBillBinding)DataBindingUtil.inflate(inflater, R.layout.activity_landline_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLandlineBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLandlineBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityLandlineBillBinding)DataBindingUtil.inflate(inflater, R.layout.activity_landline_bill, null, false, component);
  }

  public static ActivityLandlineBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLandlineBillBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_landline_bill.
    return (ActivityLandlineBillBinding)bind(component, view, R.layout.activity_landline_bill);
  }
}
