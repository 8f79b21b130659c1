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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_generate_pdf_report layout: the receipt block that is captured into
 * the PDF, its texts and the save button. No variables are declared.
 */
public abstract class ActivityGeneratePdfReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout PdfLayout;

  @NonNull
  public final Button btnSavePdf;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtConsumerNo;

  @NonNull
  public final TextView txtOrderIdNumber;

  @NonNull
  public final TextView txtPayDate;

  @NonNull
  public final TextView txtReceiptName;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtURL;

  /**
   * Parameter order must match the casts in ActivityGeneratePdfReportBindingImpl, which hands the
   * views over from its bindings array by slot.
   */
  protected ActivityGeneratePdfReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout PdfLayout, Button btnSavePdf, TextView txtAmount,
      TextView txtConsumerNo, TextView txtOrderIdNumber, TextView txtPayDate,
      TextView txtReceiptName, TextView txtTotalAmount, TextView txtURL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PdfLayout = PdfLayout;
    this.btnSavePdf = btnSavePdf;
    this.txtAmount = txtAmount;
    this.txtConsumerNo = txtConsumerNo;
    this.txtOrderIdNumber = txtOrderIdNumber;
    this.txtPayDate = txtPayDate;
    this.txtReceiptName = txtReceiptName;
    this.txtTotalAmount = txtTotalAmount;
    this.txtURL = txtURL;
  }

  @NonNull
  public static ActivityGeneratePdfReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGeneratePdfReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_generate_pdf_report resolves to this binding type.
    return (ActivityGeneratePdfReportBinding)DataBindingUtil.inflate(inflater, R.layout.activity_generate_pdf_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneratePdfReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGeneratePdfReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityGeneratePdfReportBinding)DataBindingUtil.inflate(inflater, R.layout.activity_generate_pdf_report, null, false, component);
  }

  public static ActivityGeneratePdfReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGeneratePdfReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_generate_pdf_report.
    return (ActivityGeneratePdfReportBinding)bind(component, view, R.layout.activity_generate_pdf_report);
  }
}
