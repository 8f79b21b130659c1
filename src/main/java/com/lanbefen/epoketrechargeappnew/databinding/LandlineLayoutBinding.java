/*
 * Gives typed access to the views of landline_layout: a ListView, a Spinner, an
 * AutoCompleteTextView, two EditTexts, three Buttons, two TextViews, four LinearLayouts and a
 * SwipeRefreshLayout. The fields are final and are set once, in parameter order, by the
 * constructor the subclass calls. The static inflate and bind methods all pass the landline_layout
 * id to DataBindingUtil and cast the returned binding to this type.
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

public abstract class LandlineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ListView LandLineList;

  @NonNull
  public final LinearLayout LayBSNL;

  @NonNull
  public final LinearLayout LayBillDetails;

  @NonNull
  public final LinearLayout LayDate;

  @NonNull
  public final LinearLayout LayName;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnView;

  @NonNull
  public final EditText editstdCode;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final AutoCompleteTextView edtMobileno;

  @NonNull
  public final Spinner spOperator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtName;

  /**
   * Parameter order here sets which array slot the subclass must pass for each view. The two
   * EditTexts, and likewise the Buttons, share a type, so an accidental swap still compiles.
   */
  protected LandlineLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ListView LandLineList, LinearLayout LayBSNL, LinearLayout LayBillDetails,
      LinearLayout LayDate, LinearLayout LayName, Button btnCancel, Button btnRecharge, Button btnView,
      EditText editstdCode, EditText edtAmount, AutoCompleteTextView edtMobileno, Spinner spOperator,
      SwipeRefreshLayout swipeRefreshLayout, TextView txtDueDate, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LandLineList = LandLineList;
    this.LayBSNL = LayBSNL;
    this.LayBillDetails = LayBillDetails;
    this.LayDate = LayDate;
    this.LayName = LayName;
    this.btnCancel = btnCancel;
    this.btnRecharge = btnRecharge;
    this.btnView = btnView;
    this.editstdCode = editstdCode;
    this.edtAmount = edtAmount;
    this.edtMobileno = edtMobileno;
    this.spOperator = spOperator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtDueDate = txtDueDate;
    this.txtName = txtName;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one was set.
   */
  @NonNull
  public static LandlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static LandlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LandlineLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.landline_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static LandlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, nothing is attached and the XML layout params of
   * the root are not resolved against a container.
   */
  @NonNull
  public static LandlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LandlineLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.landline_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static LandlineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The landline_layout id selects the binding class to build for the view, and the result is cast
   * to this type.
   */
  public static LandlineLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LandlineLayoutBinding)bind(component, view, R.layout.landline_layout);
  }
}
