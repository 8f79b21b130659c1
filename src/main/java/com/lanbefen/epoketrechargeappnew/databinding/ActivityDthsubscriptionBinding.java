/*
 * Typed holder for the activity_dthsubscription layout's views under Android data binding: a
 * LinearLayout, the recharge button and three spinners. The constructor fills the final fields
 * once. The static inflate and bind methods create or wrap a view tree from that layout and cast
 * the returned binding to this type.
 */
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
import android.widget.Spinner;

import com.lanbefen.epoketrechargeappnew.R;

public abstract class ActivityDthsubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityDthsubscription;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Spinner spOperator;

  @NonNull
  public final Spinner spPackage;

  @NonNull
  public final Spinner spSetTopBox;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in this same order
   * or they land in the wrong fields.
   */
  protected ActivityDthsubscriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityDthsubscription, Button btnRecharge,
      Spinner spOperator, Spinner spPackage, Spinner spSetTopBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDthsubscription = activityDthsubscription;
    this.btnRecharge = btnRecharge;
    this.spOperator = spOperator;
    this.spPackage = spPackage;
    this.spSetTopBox = spSetTopBox;
  }

  @NonNull
  public static ActivityDthsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDthsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with root as parent, attaching only when attachToRoot is true; the cast returns
    // this binding type.
    return (ActivityDthsubscriptionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_dthsubscription, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDthsubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDthsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityDthsubscriptionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_dthsubscription, null, false, bindingComponent);
  }

  public static ActivityDthsubscriptionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_dthsubscription, using the default
    // DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDthsubscriptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityDthsubscriptionBinding)bind(bindingComponent, view, R.layout.activity_dthsubscription);
  }
}
