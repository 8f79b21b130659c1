/*
 * Gives typed access to the two id'd views of activity_services, a RecyclerView and a Toolbar,
 * through final fields filled by ActivityServicesBindingImpl. Instances come from the static
 * inflate overloads, which resolve the layout through DataBindingUtil, or from bind on a tree that
 * is already inflated.
 */
package com.lanbefen.epoketrechargeappnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbefen.epoketrechargeappnew.R;

/**
 * Binding for the activity_services layout, exposing each id'd view as a final field. No variables
 * are declared.
 */
public abstract class ActivityServicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must match the casts in ActivityServicesBindingImpl.
   */
  protected ActivityServicesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    // _localFieldCount is 0 from the Impl, since no observable objects are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast succeeds because DataBindingUtil chooses the binding class from the layout id
    // activity_services.
    return (ActivityServicesBinding)DataBindingUtil.inflate(inflater, R.layout.activity_services, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // root is null and attachToRoot is false, so the caller places getRoot() itself, for example
    // with setContentView.
    return (ActivityServicesBinding)DataBindingUtil.inflate(inflater, R.layout.activity_services, null, false, component);
  }

  public static ActivityServicesBinding bind(@NonNull View view) {
    // If a binding is already stored on view, bind returns it rather than mapping the views again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityServicesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs the root view of an inflated activity_services.
    return (ActivityServicesBinding)bind(component, view, R.layout.activity_services);
  }
}
