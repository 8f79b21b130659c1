/*
 * Gives typed access to the fourteen id'd views of activity_search_number: two EditTexts, a search
 * Button, three LinearLayout sections, two RecyclerViews and six TextViews. The protected
 * constructor takes each view from ActivitySearchNumberBindingImpl and stores it in a final field,
 * so the references stay fixed for the life of the binding. The inflate overloads pass
 * R.layout.activity_search_number to DataBindingUtil, and the bind overloads attach to a tree that
 * is already inflated. Overloads without a component argument use the default one.
 */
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_search_number layout: the sender's number, the sender's details, the
 * beneficiary search and list, and the last transfers. No variables are declared.
 */
public abstract class ActivitySearchNumberBinding extends ViewDataBinding {
  /**
   * Fields are public and final and can be read directly, as binding.btnSearch, in place of
   * findViewById.
   */
  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edSearchMem;

  @NonNull
  public final EditText edtSenderNumber;

  @NonNull
  public final LinearLayout layoutMoneyTxReport;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView and recyclerViewLast10 are separate lists. The caller must give each its own
   * adapter and layout manager, since executeBindings sets nothing on them.
   */
  @NonNull
  public final RecyclerView recyclerViewLast10;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout senderDetailLay;

  @NonNull
  public final TextView txtAddBeneficiary;

  @NonNull
  public final TextView txtAddSender;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRefreshReport;

  @NonNull
  public final TextView txtSenderNumber;

  /**
   * Parameter order must match the casts in ActivitySearchNumberBindingImpl, which hands the views
   * over from its bindings array by slot.
   */
  protected ActivitySearchNumberBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSearch, EditText edSearchMem, EditText edtSenderNumber,
      LinearLayout layoutMoneyTxReport, RecyclerView recyclerView, RecyclerView recyclerViewLast10,
      LinearLayout searchLayout, LinearLayout senderDetailLay, TextView txtAddBeneficiary,
      TextView txtAddSender, TextView txtLimit, TextView txtName, TextView txtRefreshReport,
      TextView txtSenderNumber) {
    // _localFieldCount arrives as 0 from the Impl, as this binding watches no observable objects.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the parameter of the same name, so which view lands in which field depends
    // only on the argument order in the Impl. The two EditTexts, the two RecyclerViews, the three
    // LinearLayouts and the six TextViews could each be swapped without a compile error.
    this.btnSearch = btnSearch;
    this.edSearchMem = edSearchMem;
    this.edtSenderNumber = edtSenderNumber;
    this.layoutMoneyTxReport = layoutMoneyTxReport;
    this.recyclerView = recyclerView;
    this.recyclerViewLast10 = recyclerViewLast10;
    this.searchLayout = searchLayout;
    this.senderDetailLay = senderDetailLay;
    this.txtAddBeneficiary = txtAddBeneficiary;
    this.txtAddSender = txtAddSender;
    this.txtLimit = txtLimit;
    this.txtName = txtName;
    this.txtRefreshReport = txtRefreshReport;
    this.txtSenderNumber = txtSenderNumber;
  }

  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one both end in
    // a single DataBindingUtil.inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_search_number resolves to this binding type.
    return (ActivitySearchNumberBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves getRoot() unattached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivitySearchNumberBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search_number, null, false, component);
  }

  public static ActivitySearchNumberBinding bind(@NonNull View view) {
    // Uses the default component; if a binding is already stored on view, that binding is returned
    // instead of a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchNumberBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_search_number.
    return (ActivitySearchNumberBinding)bind(component, view, R.layout.activity_search_number);
  }
}
