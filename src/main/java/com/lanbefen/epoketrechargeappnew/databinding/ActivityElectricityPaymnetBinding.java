/*
 * Holds one final reference to each view of the layout that has an id, assigned once by the
 * protected constructor, and offers static inflate and bind factories. Each factory reaches
 * DataBindingUtil with R.layout.activity_electricity_paymnet and casts the binding it gets back to
 * this type. The overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so a default component set through DataBindingUtil
 * applies to them too.
 */
package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
 * Binding for the activity_electricity_paymnet layout: the operator and city spinners, the
 * consumer number, cycle and amount fields, the fetched bill details and the list of last
 * payments. No variables are declared.
 */
public abstract class ActivityElectricityPaymnetBinding extends ViewDataBinding {
  /**
   * The view fields are public and final: callers read them directly, e.g. binding.btnPay, and
   * cannot replace them after construction.
   */
  @NonNull
  public final LinearLayout LatCityName;

  @NonNull
  public final LinearLayout LayViewdetails;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnView;

  @NonNull
  public final EditText editConsumerNo;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ListView itemListView;

  @NonNull
  public final Spinner spCityName;

  @NonNull
  public final Spinner spSelectOp;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtBillingUnit;

  @NonNull
  public final TextView txtConsName;

  @NonNull
  public final TextView txtDuedate;

  @NonNull
  public final TextView txtPCycle;

  @NonNull
  public final TextView txtViewAmount;

  /**
   * Parameter order must match the casts in ActivityElectricityPaymnetBindingImpl, which hands the
   * views over from its bindings array by slot.
   */
  protected ActivityElectricityPaymnetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LatCityName, LinearLayout LayViewdetails, Button btnClear,
      Button btnPay, Button btnView, EditText editConsumerNo, EditText editText, EditText edtAmount,
      ListView itemListView, Spinner spCityName, Spinner spSelectOp,
      SwipeRefreshLayout swipeRefreshLayout, TextView txtBillingUnit, TextView txtConsName,
      TextView txtDuedate, TextView txtPCycle, TextView txtViewAmount) {
    // The base class keeps the component and the root, and uses _localFieldCount to size its table
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain reference copies, because the caller has already located and cast each view.
    this.LatCityName = LatCityName;
    this.LayViewdetails = LayViewdetails;
    this.btnClear = btnClear;
    this.btnPay = btnPay;
    this.btnView = btnView;
    this.editConsumerNo = editConsumerNo;
    this.editText = editText;
    this.edtAmount = edtAmount;
    this.itemListView = itemListView;
    this.spCityName = spCityName;
    this.spSelectOp = spSelectOp;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBillingUnit = txtBillingUnit;
    this.txtConsName = txtConsName;
    this.txtDuedate = txtDuedate;
    this.txtPCycle = txtPCycle;
    this.txtViewAmount = txtViewAmount;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static ActivityElectricityPaymnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent and the attach flag go straight to DataBindingUtil.inflate, and a given root also
   * supplies the layout parameters of the inflated view.
   */
  @NonNull
  public static ActivityElectricityPaymnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_electricity_paymnet resolves to this binding type.
    return (ActivityElectricityPaymnetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_electricity_paymnet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityElectricityPaymnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains into the component overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityElectricityPaymnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityElectricityPaymnetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_electricity_paymnet, null, false, component);
  }

  /**
   * For a view inflated some other way, e.g. by setContentView, this wraps it without inflating it
   * again.
   */
  public static ActivityElectricityPaymnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through ViewDataBinding's protected static bind, which passes the layout id on to
   * DataBindingUtil.
   */
  public static ActivityElectricityPaymnetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_electricity_paymnet.
    return (ActivityElectricityPaymnetBinding)bind(component, view, R.layout.activity_electricity_paymnet);
  }
}
