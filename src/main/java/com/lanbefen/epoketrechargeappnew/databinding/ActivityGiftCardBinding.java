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
 * Binding for the activity_gift_card layout: the order's fields and the add button. No variables
 * are declared.
 */
public abstract class ActivityGiftCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editPinCode;

  @NonNull
  public final EditText editQuantity;

  @NonNull
  public final EditText editReceiverName;

  @NonNull
  public final EditText editReceiverNumber;

  @NonNull
  public final EditText editState;

  /**
   * Parameter order must match the casts in ActivityGiftCardBindingImpl, which hands the views over
   * from its bindings array by slot.
   */
  protected ActivityGiftCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, EditText editAddress, EditText editCity,
      EditText editPinCode, EditText editQuantity, EditText editReceiverName,
      EditText editReceiverNumber, EditText editState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.editAddress = editAddress;
    this.editCity = editCity;
    this.editPinCode = editPinCode;
    this.editQuantity = editQuantity;
    this.editReceiverName = editReceiverName;
    this.editReceiverNumber = editReceiverNumber;
    this.editState = editState;
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_gift_card resolves to this binding type.
    return (ActivityGiftCardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gift_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches getRoot().
    return (ActivityGiftCardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gift_card, null, false, component);
  }

  public static ActivityGiftCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGiftCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_gift_card.
    return (ActivityGiftCardBinding)bind(component, view, R.layout.activity_gift_card);
  }
}
