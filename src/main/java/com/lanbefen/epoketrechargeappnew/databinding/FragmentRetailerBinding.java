/*
 * Gives typed access to the views of the fragment_retailer layout through one final field per view
 * with an id, each set once by the constructor. Static factories inflate that layout or wrap an
 * already inflated view, always through DataBindingUtil with the fragment_retailer layout id. The
 * binding they return is cast to this type, and callers then read the fields directly. Because the
 * fields are final, the set of views stays fixed for the life of the binding.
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
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

public abstract class FragmentRetailerBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids in fragment_retailer. Each field holds the view that the
   * subclass picked out of its mapped array, and the annotation promises it is never null.
   */
  @NonNull
  public final LinearLayout LayReport;

  @NonNull
  public final LinearLayout LayService;

  @NonNull
  public final Button btnAddMoney;

  @NonNull
  public final Button btnAir;

  @NonNull
  public final Button btnAllTransactionReport;

  @NonNull
  public final Button btnBalanceReport;

  @NonNull
  public final Button btnBusBooking;

  @NonNull
  public final Button btnCabBook;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnCommStructure;

  @NonNull
  public final Button btnComplaint;

  @NonNull
  public final Button btnDTH;

  @NonNull
  public final Button btnDTHSubs;

  @NonNull
  public final Button btnDayReport;

  @NonNull
  public final Button btnElectricity;

  @NonNull
  public final Button btnGasBill;

  @NonNull
  public final Button btnGiftCard;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnHotelBook;

  @NonNull
  public final Button btnInsurance;

  @NonNull
  public final Button btnLandLine;

  @NonNull
  public final Button btnLastTransaction;

  @NonNull
  public final Button btnMobile;

  @NonNull
  public final Button btnMoneyTrans;

  @NonNull
  public final Button btnMoneyTransReport;

  @NonNull
  public final Button btnNotification;

  @NonNull
  public final Button btnPostpaid;

  @NonNull
  public final Button btnSaleSummary;

  @NonNull
  public final Button btnSearchMobile;

  @NonNull
  public final Button btnUSSID;

  @NonNull
  public final Button btnUserProfile;

  @NonNull
  public final TextView txtReport;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtTransfer;

  /**
   * Takes every view in the exact order of this parameter list and stores each one in the field of
   * the same name. Most parameters are Buttons, so swapping two of them still compiles but wires a
   * field to the wrong view. _localFieldCount is the number of observable fields to track and goes
   * straight to ViewDataBinding.
   */
  protected FragmentRetailerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LayReport, LinearLayout LayService, Button btnAddMoney,
      Button btnAir, Button btnAllTransactionReport, Button btnBalanceReport, Button btnBusBooking,
      Button btnCabBook, Button btnChangePassword, Button btnCommStructure, Button btnComplaint,
      Button btnDTH, Button btnDTHSubs, Button btnDayReport, Button btnElectricity, Button btnGasBill,
      Button btnGiftCard, Button btnHelp, Button btnHotelBook, Button btnInsurance, Button btnLandLine,
      Button btnLastTransaction, Button btnMobile, Button btnMoneyTrans, Button btnMoneyTransReport,
      Button btnNotification, Button btnPostpaid, Button btnSaleSummary, Button btnSearchMobile,
      Button btnUSSID, Button btnUserProfile, TextView txtReport, TextView txtService,
      TextView txtTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LayReport = LayReport;
    this.LayService = LayService;
    this.btnAddMoney = btnAddMoney;
    this.btnAir = btnAir;
    this.btnAllTransactionReport = btnAllTransactionReport;
    this.btnBalanceReport = btnBalanceReport;
    this.btnBusBooking = btnBusBooking;
    this.btnCabBook = btnCabBook;
    this.btnChangePassword = btnChangePassword;
    this.btnCommStructure = btnCommStructure;
    this.btnComplaint = btnComplaint;
    this.btnDTH = btnDTH;
    this.btnDTHSubs = btnDTHSubs;
    this.btnDayReport = btnDayReport;
    this.btnElectricity = btnElectricity;
    this.btnGasBill = btnGasBill;
    this.btnGiftCard = btnGiftCard;
    this.btnHelp = btnHelp;
    this.btnHotelBook = btnHotelBook;
    this.btnInsurance = btnInsurance;
    this.btnLandLine = btnLandLine;
    this.btnLastTransaction = btnLastTransaction;
    this.btnMobile = btnMobile;
    this.btnMoneyTrans = btnMoneyTrans;
    this.btnMoneyTransReport = btnMoneyTransReport;
    this.btnNotification = btnNotification;
    this.btnPostpaid = btnPostpaid;
    this.btnSaleSummary = btnSaleSummary;
    this.btnSearchMobile = btnSearchMobile;
    this.btnUSSID = btnUSSID;
    this.btnUserProfile = btnUserProfile;
    this.txtReport = txtReport;
    this.txtService = txtService;
    this.txtTransfer = txtTransfer;
  }

  /**
   * Shorthand for the four-argument form that uses the app-wide default DataBindingComponent,
   * which is null unless one was set.
   */
  @NonNull
  public static FragmentRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates into root. When attachToRoot is false, root only supplies layout params and the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentRetailerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_retailer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static FragmentRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root's XML layout params are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static FragmentRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentRetailerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_retailer, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentRetailerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the data binding library which binding class to build for this view, and
   * the result is cast to this type.
   */
  public static FragmentRetailerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentRetailerBinding)bind(component, view, R.layout.fragment_retailer);
  }
}
