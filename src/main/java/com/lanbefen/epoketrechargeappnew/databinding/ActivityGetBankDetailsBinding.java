package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_get_bank_details layout: the bank name, the state, city and branch
 * spinners with their rows, the IFSC found and the button that returns it. No variables are
 * declared.
 */
public abstract class ActivityGetBankDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LayTxt;

  @NonNull
  public final LinearLayout LayspBranchName;

  @NonNull
  public final LinearLayout LayspCityName;

  @NonNull
  public final LinearLayout LayspState;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSetIFSC;

  @NonNull
  public final AutoCompleteTextView editBankName;

  @NonNull
  public final Spinner spBranchName;

  @NonNull
  public final Spinner spCityName;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final TextView txtIFSC;

  /**
   * Parameter order must match the casts in ActivityGetBankDetailsBindingImpl, which hands the views
   * over from its bindings array by slot.
   */
  protected ActivityGetBankDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LayTxt, LinearLayout LayspBranchName,
      LinearLayout LayspCityName, LinearLayout LayspState, Button btnSearch, Button btnSetIFSC,
      AutoCompleteTextView editBankName, Spinner spBranchName, Spinner spCityName, Spinner spState,
      TextView txtIFSC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LayTxt = LayTxt;
    this.LayspBranchName = LayspBranchName;
    this.LayspCityName = LayspCityName;
    this.LayspState = LayspState;
    this.btnSearch = btnSearch;
    this.btnSetIFSC = btnSetIFSC;
    this.editBankName = editBankName;
    this.spBranchName = spBranchName;
    this.spCityName = spCityName;
    this.spState = spState;
    this.txtIFSC = txtIFSC;
  }

  @NonNull
  public static ActivityGetBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGetBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_get_bank_details resolves to this binding type.
    return (ActivityGetBankDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_get_bank_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGetBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityGetBankDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_get_bank_details, null, false, component);
  }

  public static ActivityGetBankDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGetBankDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_get_bank_details.
    return (ActivityGetBankDetailsBinding)bind(component, view, R.layout.activity_get_bank_details);
  }
}
