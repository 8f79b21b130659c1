/*
 * Gives typed access to the views of the activity_report_receipt layout: one Toolbar and eight
 * TextViews. The static inflate overloads pass the layout id to DataBindingUtil, and the bind
 * overloads attach to a tree that is already inflated. Either way the concrete
 * ActivityReportReceiptBindingImpl fills the final fields through the protected constructor.
 * Callers get an instance from inflate or bind, not by construction, since the class is abstract.
 */
package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_report_receipt layout, exposing each id'd view as a final field. No
 * variables are declared.
 */
public abstract class ActivityReportReceiptBinding extends ViewDataBinding {
  /**
   * Each field is public and final, set once in the constructor, so it can be read directly, as
   * binding.txtAmount, in place of findViewById.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAccountNo;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBenifName;

  @NonNull
  public final TextView txtPayDate;

  @NonNull
  public final TextView txtSenderName;

  @NonNull
  public final TextView txtTransType;

  @NonNull
  public final TextView txtTxId;

  /**
   * Parameter order must match the casts in ActivityReportReceiptBindingImpl. The TextViews are
   * all of one type, so they would silently swap if reordered.
   */
  protected ActivityReportReceiptBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView txtAccountNo, TextView txtAmount,
      TextView txtBankName, TextView txtBenifName, TextView txtPayDate, TextView txtSenderName,
      TextView txtTransType, TextView txtTxId) {
    // _localFieldCount is the number of observable objects the binding watches; the Impl passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.txtAccountNo = txtAccountNo;
    this.txtAmount = txtAmount;
    this.txtBankName = txtBankName;
    this.txtBenifName = txtBenifName;
    this.txtPayDate = txtPayDate;
    this.txtSenderName = txtSenderName;
    this.txtTransType = txtTransType;
    this.txtTxId = txtTxId;
  }

  @NonNull
  public static ActivityReportReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the layout params for the inflated root.
    return (ActivityReportReceiptBinding)DataBindingUtil.inflate(inflater, R.layout.activity_report_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not applied until the
    // caller adds getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class from the layout id, which is why this cast to
    // ActivityReportReceiptBinding holds.
    return (ActivityReportReceiptBinding)DataBindingUtil.inflate(inflater, R.layout.activity_report_receipt, null, false, component);
  }

  public static ActivityReportReceiptBinding bind(@NonNull View view) {
    // If a binding is already stored on the view, bind returns it instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReportReceiptBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_report_receipt.
    return (ActivityReportReceiptBinding)bind(component, view, R.layout.activity_report_receipt);
  }
}
