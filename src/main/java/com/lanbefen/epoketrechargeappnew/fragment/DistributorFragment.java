/*
 * Builds the distributor's home screen on top of DashboardFragment, in the same order as the API
 * user's screen. onCreateView inflates fragment_distributor, starts the notification-count request
 * for btnNotification, and wires sixteen buttons through opens. Each tap starts the named activity
 * from the fragment's host activity. Compared with the API user's screen, it adds the transfer,
 * stock-view, downline and activation buttons and has no last-ten-transactions button.
 */
package com.lanbefen.epoketrechargeappnew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.balance.BalanceTransfer;
import com.lanbefen.epoketrechargeappnew.balance.StockRequestActivity;
import com.lanbefen.epoketrechargeappnew.complaint.ComplainActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.HelpActivity;
import com.lanbefen.epoketrechargeappnew.notification.ShowNotificationActivity;
import com.lanbefen.epoketrechargeappnew.report.AllTransactionReportActivity;
import com.lanbefen.epoketrechargeappnew.report.BalanceTransferReportActivity;
import com.lanbefen.epoketrechargeappnew.report.DayReportActivity;
import com.lanbefen.epoketrechargeappnew.report.DownlineListActivity;
import com.lanbefen.epoketrechargeappnew.report.SaleSummaryReportActivity;
import com.lanbefen.epoketrechargeappnew.report.SearchMobileNoActivity;
import com.lanbefen.epoketrechargeappnew.report.ViewStockReportActivity;
import com.lanbefen.epoketrechargeappnew.setting.ActivationActivity;
import com.lanbefen.epoketrechargeappnew.setting.ChangePasswordActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.CommissionStructure;
import com.lanbefen.epoketrechargeappnew.usercontent.UserProfile;

/**
 * Home screen of buttons for a distributor: balance transfer to the downline, stock requests to
 * the upline and from the downline, the downline list and new-user activation, besides the
 * reports, complaints, profile, help and notifications that every user has. Complaints go
 * through ComplainActivity, which leads a distributor to DistributorComplaintActivity.
 */
public class DistributorFragment extends DashboardFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the framework attaches the returned view to
        // container.
        View rovView = inflater.inflate(R.layout.fragment_distributor, container, false);
        // Comes after inflation because it finds btnNotification in rovView. The later
        // getNotificationMsgCount callback sets its label to the last count, for example
        // "Notification\n(3)".
        showNotificationCount(rovView);

        // Every id passed to opens must be present in fragment_distributor, or the click wiring
        // fails on a null view when the screen is built.
        opens(rovView, R.id.btnBalanceTransfer, BalanceTransfer.class);
        opens(rovView, R.id.btnAddMoney, StockRequestActivity.class);
        // Here and in the following two lines are the screens that only this dashboard offers: the
        // stock view, the downline list and activation.
        opens(rovView, R.id.btnViewStockRequest, ViewStockReportActivity.class);
        opens(rovView, R.id.btnDownlineList, DownlineListActivity.class);
        opens(rovView, R.id.btnActivation, ActivationActivity.class);
        opens(rovView, R.id.btnAllTransactionReport, AllTransactionReportActivity.class);
        opens(rovView, R.id.btnBalanceReport, BalanceTransferReportActivity.class);
        opens(rovView, R.id.btnDayReport, DayReportActivity.class);
        opens(rovView, R.id.btnSaleSummary, SaleSummaryReportActivity.class);
        opens(rovView, R.id.btnSearchMobile, SearchMobileNoActivity.class);
        opens(rovView, R.id.btnCommStructure, CommissionStructure.class);
        opens(rovView, R.id.btnComplaint, ComplainActivity.class);
        opens(rovView, R.id.btnUserProfile, UserProfile.class);
        opens(rovView, R.id.btnChangePassword, ChangePasswordActivity.class);
        opens(rovView, R.id.btnHelp, HelpActivity.class);
        // The count label and the notification screen share this one button.
        opens(rovView, R.id.btnNotification, ShowNotificationActivity.class);
        return rovView;
    }
}
