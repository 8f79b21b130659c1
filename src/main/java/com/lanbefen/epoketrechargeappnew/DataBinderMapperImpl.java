/*
 * Maps layout resource ids and view tags to binding objects for the app's data-bound layouts.
 * getDataBinder first translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 18. It then checks the root view's tag against the expected "layout/<name>_0"
 * string before building the matching binding class. getLayoutId runs the other way, from tag
 * string to resource id, through InnerLayoutIdLookup, and convertBrIdToString names
 * binding-variable ids through InnerBrLookup. All three tables are static and filled once when
 * their class is initialised, so every instance shares them, and collectDependencies returns one
 * further mapper from the library package.
 */
package com.lanbefen.epoketrechargeappnew;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanbefen.epoketrechargeappnew.databinding.ActivityAddSenderBeneficiaryBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityDthsubscriptionBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityElectricityPaymnetBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityEpayTransferBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityGasBillBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityGeneratePdfReportBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityGetBankDetailsBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityGiftCardBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityInsuranceBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityLandlineBillBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityMoneyTransferBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityMoneyTransferReportBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityReportReceiptBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivitySearchNumberBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityServicesBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityUpdateProfileBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.FragmentRetailerBindingImpl;
import com.lanbefen.epoketrechargeappnew.databinding.LandlineLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data-binding runtime can use it; instances keep no state of
 * their own, since everything they read lives in the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can stand for "not one of these layouts"; each number must match one case in getDataBinder and
   * one put in the static block below.
   */
  private static final int LAYOUT_ACTIVITYADDSENDERBENEFICIARY = 1;

  private static final int LAYOUT_ACTIVITYDTHSUBSCRIPTION = 2;

  private static final int LAYOUT_ACTIVITYELECTRICITYPAYMNET = 3;

  private static final int LAYOUT_ACTIVITYEPAYTRANSFER = 4;

  private static final int LAYOUT_ACTIVITYGASBILL = 5;

  private static final int LAYOUT_ACTIVITYGENERATEPDFREPORT = 6;

  private static final int LAYOUT_ACTIVITYGETBANKDETAILS = 7;

  private static final int LAYOUT_ACTIVITYGIFTCARD = 8;

  private static final int LAYOUT_ACTIVITYINSURANCE = 9;

  private static final int LAYOUT_ACTIVITYLANDLINEBILL = 10;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFER = 11;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERREPORT = 12;

  private static final int LAYOUT_ACTIVITYREPORTRECEIPT = 13;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBER = 14;

  private static final int LAYOUT_ACTIVITYSERVICES = 15;

  private static final int LAYOUT_ACTIVITYUPDATEPROFILE = 16;

  private static final int LAYOUT_FRAGMENTRETAILER = 17;

  private static final int LAYOUT_LANDLINELAYOUT = 18;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the capacity of 18
   * matches the eighteen entries put in the static block, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each put pairs a layout resource id with its local number; a layout left out here makes
    // getDataBinder return null for it even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_sender_beneficiary, LAYOUT_ACTIVITYADDSENDERBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dthsubscription, LAYOUT_ACTIVITYDTHSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electricity_paymnet, LAYOUT_ACTIVITYELECTRICITYPAYMNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epay_transfer, LAYOUT_ACTIVITYEPAYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gas_bill, LAYOUT_ACTIVITYGASBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_pdf_report, LAYOUT_ACTIVITYGENERATEPDFREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_bank_details, LAYOUT_ACTIVITYGETBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card, LAYOUT_ACTIVITYGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance, LAYOUT_ACTIVITYINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landline_bill, LAYOUT_ACTIVITYLANDLINEBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer, LAYOUT_ACTIVITYMONEYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_report, LAYOUT_ACTIVITYMONEYTRANSFERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_receipt, LAYOUT_ACTIVITYREPORTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number, LAYOUT_ACTIVITYSEARCHNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_services, LAYOUT_ACTIVITYSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_profile, LAYOUT_ACTIVITYUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retailer, LAYOUT_FRAGMENTRETAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landline_layout, LAYOUT_LANDLINELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0 from SparseIntArray.get, which fails the > 0 test
    // and ends in the final return null; for example, the id of a layout without data binding
    // returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view tells which layout was inflated; for a layout this mapper knows,
      // a null tag is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDSENDERBENEFICIARY: {
          // Each case accepts only the exact tag string ending in _0 for its layout and builds
          // that binding from the component and root view; any other tag, such as one from a
          // different layout, throws IllegalArgumentException naming the received tag, so a
          // mismatch between the layout id and the inflated view fails at once.
          if ("layout/activity_add_sender_beneficiary_0".equals(tag)) {
            return new ActivityAddSenderBeneficiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_sender_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDTHSUBSCRIPTION: {
          if ("layout/activity_dthsubscription_0".equals(tag)) {
            return new ActivityDthsubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dthsubscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTRICITYPAYMNET: {
          if ("layout/activity_electricity_paymnet_0".equals(tag)) {
            return new ActivityElectricityPaymnetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_electricity_paymnet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPAYTRANSFER: {
          if ("layout/activity_epay_transfer_0".equals(tag)) {
            return new ActivityEpayTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epay_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGASBILL: {
          if ("layout/activity_gas_bill_0".equals(tag)) {
            return new ActivityGasBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gas_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEPDFREPORT: {
          if ("layout/activity_generate_pdf_report_0".equals(tag)) {
            return new ActivityGeneratePdfReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_pdf_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETBANKDETAILS: {
          if ("layout/activity_get_bank_details_0".equals(tag)) {
            return new ActivityGetBankDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTCARD: {
          if ("layout/activity_gift_card_0".equals(tag)) {
            return new ActivityGiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSURANCE: {
          if ("layout/activity_insurance_0".equals(tag)) {
            return new ActivityInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDLINEBILL: {
          if ("layout/activity_landline_bill_0".equals(tag)) {
            return new ActivityLandlineBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landline_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFER: {
          if ("layout/activity_money_transfer_0".equals(tag)) {
            return new ActivityMoneyTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERREPORT: {
          if ("layout/activity_money_transfer_report_0".equals(tag)) {
            return new ActivityMoneyTransferReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTRECEIPT: {
          if ("layout/activity_report_receipt_0".equals(tag)) {
            return new ActivityReportReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNUMBER: {
          if ("layout/activity_search_number_0".equals(tag)) {
            return new ActivitySearchNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICES: {
          if ("layout/activity_services_0".equals(tag)) {
            return new ActivityServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPROFILE: {
          if ("layout/activity_update_profile_0".equals(tag)) {
            return new ActivityUpdateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAILER: {
          if ("layout/fragment_retailer_0".equals(tag)) {
            return new FragmentRetailerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retailer is invalid. Received: " + tag);
        }
        // Last case; adding a layout needs its constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a
        // case here and a tag entry in InnerLayoutIdLookup, all kept in step.
        case  LAYOUT_LANDLINELAYOUT: {
          if ("layout/landline_layout_0".equals(tag)) {
            return new LandlineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landline_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is unknown to this mapper, because every case above either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view to read a tag from, so the method returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverses getDataBinder's tag check: "layout/activity_gift_card_0" maps back to
    // R.layout.activity_gift_card; the null test below keeps a missing entry from being unboxed
    // into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only 0 resolves, to "_all", and
    // every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below; a new mapper object is built on every
    // call rather than cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled the first time convertBrIdToString reads sKeys, under the
   * JVM's class-initialisation rules, so later calls reuse the filled table.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 matches BR._all, the only binding-variable id declared.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId and, like InnerBrLookup, loads it on first
   * use; its keys are the same tag strings getDataBinder compares against, so the two must be
   * edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each tag ends in _0 and each value is the same resource id used in
      // INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId followed by getDataBinder leads from a tag back
      // to its binding.
      sKeys.put("layout/activity_add_sender_beneficiary_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_add_sender_beneficiary);
      sKeys.put("layout/activity_dthsubscription_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_dthsubscription);
      sKeys.put("layout/activity_electricity_paymnet_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_electricity_paymnet);
      sKeys.put("layout/activity_epay_transfer_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_epay_transfer);
      sKeys.put("layout/activity_gas_bill_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_gas_bill);
      sKeys.put("layout/activity_generate_pdf_report_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_generate_pdf_report);
      sKeys.put("layout/activity_get_bank_details_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_get_bank_details);
      sKeys.put("layout/activity_gift_card_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_gift_card);
      sKeys.put("layout/activity_insurance_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_insurance);
      sKeys.put("layout/activity_landline_bill_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_landline_bill);
      sKeys.put("layout/activity_money_transfer_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_money_transfer);
      sKeys.put("layout/activity_money_transfer_report_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_money_transfer_report);
      sKeys.put("layout/activity_report_receipt_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_report_receipt);
      sKeys.put("layout/activity_search_number_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_search_number);
      sKeys.put("layout/activity_services_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_services);
      sKeys.put("layout/activity_update_profile_0", com.lanbefen.epoketrechargeappnew.R.layout.activity_update_profile);
      sKeys.put("layout/fragment_retailer_0", com.lanbefen.epoketrechargeappnew.R.layout.fragment_retailer);
      sKeys.put("layout/landline_layout_0", com.lanbefen.epoketrechargeappnew.R.layout.landline_layout);
    }
  }
}
