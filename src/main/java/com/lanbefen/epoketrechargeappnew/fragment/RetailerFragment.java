/*
 * Builds the retailer dashboard screen and decides what each of its buttons does when tapped. Some
 * buttons always open a report, settings or account screen, some only show a "Comming Soon.."
 * toast, and the service buttons open their screen only when a matching boolean flag is true.
 * Those flags are filled from the active-service list that ActiveServiceWebservice hands back
 * through getServiceResponse, which passes each entry to onService. A second request, to
 * NotificationsWebservice, returns through getNotificationMsgCount and writes the unread count
 * into the notification button's label.
 */
package com.lanbefen.epoketrechargeappnew.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.Interface.IActiveServices;
import com.lanbefen.epoketrechargeappnew.Interface.IGetCount;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.ActiveServiceWebservice;
import com.lanbefen.epoketrechargeappnew.asyncTasks.NotificationsWebservice;
import com.lanbefen.epoketrechargeappnew.balance.StockRequestActivity;
import com.lanbefen.epoketrechargeappnew.complaint.ComplainActivity;
import com.lanbefen.epoketrechargeappnew.databinding.FragmentRetailerBinding;
import com.lanbefen.epoketrechargeappnew.json.ActiveServicePojo;
import com.lanbefen.epoketrechargeappnew.json.CountPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.mainpackage.HelpActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.USSIDCode;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransferReport.MoneyTransferReport;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.searchNumber.ePaySearchNumberActivity;
import com.lanbefen.epoketrechargeappnew.notification.ShowNotificationActivity;
import com.lanbefen.epoketrechargeappnew.recharge.RechargeActivity;
import com.lanbefen.epoketrechargeappnew.recharge.otherBills.ElectricityPaymnetActivity;
import com.lanbefen.epoketrechargeappnew.recharge.otherBills.GasBillActivity;
import com.lanbefen.epoketrechargeappnew.recharge.otherBills.InsuranceActivity;
import com.lanbefen.epoketrechargeappnew.recharge.otherBills.LandlineBillActivity;
import com.lanbefen.epoketrechargeappnew.report.AllTransactionReportActivity;
import com.lanbefen.epoketrechargeappnew.report.BalanceTransferReportActivity;
import com.lanbefen.epoketrechargeappnew.report.DayReportActivity;
import com.lanbefen.epoketrechargeappnew.report.GiftCardActivity;
import com.lanbefen.epoketrechargeappnew.report.Last10TransactionReport;
import com.lanbefen.epoketrechargeappnew.report.SaleSummaryReportActivity;
import com.lanbefen.epoketrechargeappnew.report.SearchMobileNoActivity;
import com.lanbefen.epoketrechargeappnew.setting.ChangePasswordActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.CommissionStructure;
import com.lanbefen.epoketrechargeappnew.usercontent.ServiceID;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserProfile;

import java.util.ArrayList;

public class RetailerFragment extends Fragment implements IGetCount, IActiveServices {

    /**
     * Kept as a field, not only used inside onCreateView, because the notification callback later
     * changes the text of btnNotification through it.
     */
    FragmentRetailerBinding retailerBinding;
    View rovView;
    LogWriter log = new LogWriter();
    /**
     * Passed unchanged as the "type" extra by the three buttons that open RechargeActivity.
     */
    String type;

    /**
     * Every flag starts false, so a gated button tapped before the service list arrives shows
     * "Service is Not Activated..". Each flag is set on or off inside onService from the latest
     * service list.
     */
    boolean mobileService = false;
    boolean postpaidService = false;
    boolean electricityService = false;
    boolean landLineService = false;
    boolean giftCardService = false;
    boolean gasService = false;
    boolean insuranceService = false;
    boolean moneyTransferService = false;
    boolean dthService = false;
    boolean dthBookingService = false;

    /**
     * Asks for the service list again each time the fragment comes back to the foreground, so a
     * service switched on or off in the meantime changes the flags before the next tap. The
     * notification count is not requested again here; only onCreateView asks for it.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActiveServices();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root view is returned from this method, and the
        // fragment framework attaches it to the container itself.
        retailerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_retailer, container, false);
        rovView = retailerBinding.getRoot();

        // Both requests are started before any listener is set. This order is harmless because the
        // gated listeners read their flag when tapped, not when registered.
        getNotificationCount();
        getActiveServices();

        // Report, account and settings buttons like this one open their screen without checking
        // any flag.
        retailerBinding.btnAllTransactionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllTransactionReportActivity.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a tap before the service list arrives, or after the server
                // marked the service inactive, gets the toast instead of the screen.
                if (mobileService){
                    Intent homeIntent = new Intent(getActivity(), RechargeActivity.class);
                    Bundle b = new Bundle();
                    // Mobile, Postpaid and DTH all open RechargeActivity and differ only in their
                    // extras: "buttonname" Mobile, Postpaid or Dth, and "rechargetype" M, P or D.
                    b.putString("type", type);
                    b.putString("buttonname", "Mobile");
                    b.putString("rechargetype","M");
                    homeIntent.putExtras(b);
                    startActivity(homeIntent);
                } else {
                    Toast.makeText(getContext(), "Service is Not Activated..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        retailerBinding.btnHotelBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Placeholder. Hotel, bus, air and cab booking only show this toast and open
               // nothing.
               Toast.makeText(getContext(), "Comming Soon..", Toast.LENGTH_SHORT).show();
            }
        });

        retailerBinding.btnPostpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate-then-launch pattern as the mobile button, with rechargetype "P".
                if (postpaidService) {
                    Intent homeIntent = new Intent(getActivity(), RechargeActivity.class);
                    Bundle b = new Bundle();
                    b.putString("type", type);
                    b.putString("buttonname", "Postpaid");
                    b.putString("rechargetype","P");
                    homeIntent.putExtras(b);
                    startActivity(homeIntent);
                } else {
                    Toast.makeText(getContext(), "Service is Not Activated..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        retailerBinding.btnDTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated by dthService, which onService sets from the DTH service ID.
                if (dthService) {
                    Intent homeIntent = new Intent(getActivity(), RechargeActivity.class);
                    Bundle b = new Bundle();
                    b.putString("type", type);
                    b.putString("buttonname", "Dth");
                    b.putString("rechargetype","D");
                    homeIntent.putExtras(b);
                    startActivity(homeIntent);
                } else {
                    Toast.makeText(getContext(), "Service is Not Activated..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        retailerBinding.btnElectricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bill-payment buttons (electricity, landline, gas, insurance, gift card) open
                // their own activity with no extras, each behind its own flag.
                if (electricityService) {
                    Intent homeIntent = new Intent(getActivity(), ElectricityPaymnetActivity.class);
                    startActivity(homeIntent);
                } else {
                    Toast.makeText(getContext(), "Service is Not Activated..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        retailerBinding.btnLandLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (landLineService) {
                    Intent homeIntent = new Intent(getActivity(), LandlineBillActivity.class);
                    startActivity(homeIntent);
                } else {
                    Toast.makeText(getContext(), "Service is Not Activated..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        retailerBinding.btnSaleSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(getActivity(), SaleSummaryReportActivity.class);
                startActivity(homeIntent);
            }
        });

        retailerBinding.btnLastTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Last10TransactionReport.class);
                startActivity(intent);
            }
        });

        // Stock requests are not gated by any service flag.
        retailerBinding.btnAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(getActivity(), StockRequestActivity.class);
                startActivity(homeIntent);
            }
        });

        retailerBinding.btnMoneyTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Money transfer goes to the number search screen first, and only while
                // moneyTransferService is true. The report button below it is open at all times.
                if(moneyTransferService){
                    Intent homeIntent = new Intent(getActivity(), ePaySearchNumberActivity.class);
                    startActivity(homeIntent);
                }else {
                    Toast.makeText(getContext(), "Service is Not Activated..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        retailerBinding.btnMoneyTransReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MoneyTransferReport.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnBalanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BalanceTransferReportActivity.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnSearchMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchMobileNoActivity.class);
                startActivity(intent);
            }
        });

        // Same "Comming Soon.." placeholder as the hotel button.
        retailerBinding.btnBusBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Comming Soon..", Toast.LENGTH_SHORT).show();
            }
        });

        retailerBinding.btnAir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Comming Soon..", Toast.LENGTH_SHORT).show();
            }
        });

        retailerBinding.btnCabBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Comming Soon..", Toast.LENGTH_SHORT).show();
            }
        });

        retailerBinding.btnUSSID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), USSIDCode.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnDayReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DayReportActivity.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ComplainActivity.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserProfile.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnCommStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommissionStructure.class);
                startActivity(intent);
            }
        });

        // The label of this button is overwritten by getNotificationMsgCount once the count
        // arrives.
        retailerBinding.btnNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowNotificationActivity.class);
                startActivity(intent);
            }
        });

        retailerBinding.btnGasBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated by gasService, which onService sets from ServiceID.GasServiceId.
                if (gasService) {
                    Intent homeIntent = new Intent(getActivity(), GasBillActivity.class);
                    startActivity(homeIntent);
                } else {
                    Toast.makeText(getContext(), "Service is Not Activated..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        retailerBinding.btnInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insuranceService) {
                    Intent homeIntent = new Intent(getActivity(), InsuranceActivity.class);
                    startActivity(homeIntent);
                } else {
                    Toast.makeText(getContext(), "Service is Not Activated..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        retailerBinding.btnDTHSubs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        retailerBinding.btnGiftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated by giftCardService, which onService sets from ServiceID.GiftCardServiceId.
                if (giftCardService) {
                    Intent homeIntent = new Intent(getActivity(), GiftCardActivity.class);
                    startActivity(homeIntent);
                } else {
                    Toast.makeText(getContext(), "Service is Not Activated..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rovView;
    }

    /**
     * The fragment registers itself as delegateCount before starting the request, so the count
     * comes back to getNotificationMsgCount on this instance.
     */
    private void getNotificationCount() {
        NotificationsWebservice webservice = new NotificationsWebservice();
        webservice.delegateCount = this;
        webservice.notificationMsgCount();
    }

    /**
     * Registers this fragment as the receiver before starting the request. UserInfo.UserId is read
     * at call time, so every refresh sends whatever value it holds then.
     */
    private void getActiveServices() {
        ActiveServiceWebservice webservice = new ActiveServiceWebservice();
        webservice.iActiveServices = this;
        webservice.grtActiveService(UserInfo.UserId);
    }

    /**
     * Results delivered through this callback are ignored. Only getNotificationMsgCount changes
     * the screen.
     */
    @Override
    public void getCount(ArrayList<CountPojo> response) {

    }

    /**
     * Each entry overwrites the same label, so the last entry wins. For example, a single entry
     * whose column1 is "3" makes the text "Notification" followed by "(3)" on the next line. An
     * empty list leaves the label as it was.
     */
    @Override
    public void getNotificationMsgCount(ArrayList<CountPojo> response) {
        for (CountPojo pojo : response) {
            String str = "Notification\n(" + pojo.getColumn1() +")";
            retailerBinding.btnNotification.setText(str);
        }
    }

    /**
     * An error leaves the notification label unchanged.
     */
    @Override
    public void getErrorMsg(String msg) {

    }

    /**
     * Entries are applied in list order, so if a service ID appears twice the later entry decides
     * the flag. A service missing from the list keeps its previous value, which is false if it has
     * never been reported.
     */
    @Override
    public void getServiceResponse(ArrayList<ActiveServicePojo> response) {
        for (ActiveServicePojo pojo : response) {
            String sid = pojo.getServiceID();
            String isActive = pojo.getIsActive();
            onService(sid, isActive);
        }
    }


    /**
     * A failed request changes no flag, so buttons keep the state from the last successful list,
     * or stay blocked if none has arrived.
     */
    @Override
    public void errorResponse(String msg) {

    }

    /**
     * Maps one service ID to one flag. Only the exact string "1" turns a flag on; "0", "true" or
     * any other value turns it off. An ID matching none of the ServiceID constants changes
     * nothing. Both arguments must be non-null, because equals is called on them.
     */
    private void onService(String sid, String active){
        if (sid.equals(ServiceID.MobileServiceID)) {
            // For example, ("<MobileServiceID>", "1") sets mobileService to true, and the same ID
            // with "0" sets it back to false.
            mobileService = active.equals("1");
        } else if (sid.equals(ServiceID.DTHServiceID)) {
            dthService = active.equals("1");
        } else if (sid.equals(ServiceID.PostpaidServiceID)) {
            postpaidService = active.equals("1");
        } else if (sid.equals(ServiceID.ElectricityServiceID)) {
            electricityService = active.equals("1");
        } else if (sid.equals(ServiceID.MoneyTransServiceID)) {
            moneyTransferService = active.equals("1");
        }else if (sid.equals(ServiceID.GasServiceId)) {
            gasService = active.equals("1");
        } else if (sid.equals(ServiceID.DTHBookServiceID)) {
            // This flag is set here like the others, but no button in onCreateView checks it.
            dthBookingService = active.equals("1");
        } else if (sid.equals(ServiceID.InsuranceServiceID)) {
            insuranceService = active.equals("1");
        }else if (sid.equals(ServiceID.LandLineServiceID)) {
            landLineService = active.equals("1");
        } else if (sid.equals(ServiceID.GiftCardServiceId)) {
            giftCardService = active.equals("1");
        }


    }
}
