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

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_update_profile layout: the PAN, Aadhaar and GST fields, each with its
 * update button. No variables are declared.
 */
public abstract class ActivityUpdateProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdateAdhar;

  @NonNull
  public final Button btnUpdateGST;

  @NonNull
  public final Button btnUpdatePAN;

  @NonNull
  public final EditText editAdhar;

  @NonNull
  public final EditText editGST;

  @NonNull
  public final EditText editPan;

  /**
   * Parameter order must match the casts in ActivityUpdateProfileBindingImpl, which hands the views
   * over from its bindings array by slot.
   */
  protected ActivityUpdateProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdateAdhar, Button btnUpdateGST, Button btnUpdatePAN,
      EditText editAdhar, EditText editGST, EditText editPan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateAdhar = btnUpdateAdhar;
    this.btnUpdateGST = btnUpdateGST;
    this.btnUpdatePAN = btnUpdatePAN;
    this.editAdhar = editAdhar;
    this.editGST = editGST;
    this.editPan = editPan;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_update_profile resolves to this binding type.
    return (ActivityUpdateProfileBinding)DataBindingUtil.inflate(inflater, R.layout.activity_update_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityUpdateProfileBinding)DataBindingUtil.inflate(inflater, R.layout.activity_update_profile, null, false, component);
  }

  public static ActivityUpdateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpdateProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_update_profile.
    return (ActivityUpdateProfileBinding)bind(component, view, R.layout.activity_update_profile);
  }
}
