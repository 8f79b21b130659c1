package com.lanbefen.epoketrechargeappnew.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanbefen.epoketrechargeappnew.Interface.IGetCount;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.NotificationsWebservice;
import com.lanbefen.epoketrechargeappnew.balance.StockRequestActivity;
import com.lanbefen.epoketrechargeappnew.complaint.ComplainActivity;
import com.lanbefen.epoketrechargeappnew.json.CountPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.HelpActivity;
import com.lanbefen.epoketrechargeappnew.notification.ShowNotificationActivity;
import com.lanbefen.epoketrechargeappnew.report.AllTransactionReportActivity;
import com.lanbefen.epoketrechargeappnew.report.BalanceTransferReportActivity;
import com.lanbefen.epoketrechargeappnew.report.DayReportActivity;
import com.lanbefen.epoketrechargeappnew.report.Last10TransactionReport;
import com.lanbefen.epoketrechargeappnew.report.SaleSummaryReportActivity;
import com.lanbefen.epoketrechargeappnew.report.SearchMobileNoActivity;
import com.lanbefen.epoketrechargeappnew.setting.ChangePasswordActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.CommissionStructure;
import com.lanbefen.epoketrechargeappnew.usercontent.UserProfile;

import java.util.ArrayList;

/**
 * Home screen of buttons for an API user: stock request to the upline, the balance and
 * transaction reports, complaints, profile, help and notifications.
 */
public class ApiUserFragment extends Fragment implements IGetCount {

    View rovView;
    Button btnAddMoney, btnBalanceReport, btnAllTransactionReport, btnDayReport,
            btnSaleSummary, btnLastTransaction, btnSearchMobile, btnCommStructure,
            btnComplaint, btnUserProfile, btnChangePassword, btnHelp, btnNotification;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rovView = inflater.inflate(R.layout.fragment_api_user, container, false);

        btnAddMoney = (Button) rovView.findViewById(R.id.btnAddMoney);
        btnBalanceReport = (Button) rovView.findViewById(R.id.btnBalanceReport);
        btnAllTransactionReport = (Button) rovView.findViewById(R.id.btnAllTransactionReport);
        btnDayReport = (Button) rovView.findViewById(R.id.btnDayReport);
        btnSaleSummary = (Button) rovView.findViewById(R.id.btnSaleSummary);
        btnLastTransaction = (Button) rovView.findViewById(R.id.btnLastTransaction);
        btnSearchMobile = (Button) rovView.findViewById(R.id.btnSearchMobile);
        btnCommStructure = (Button) rovView.findViewById(R.id.btnCommStructure);
        btnComplaint = (Button) rovView.findViewById(R.id.btnComplaint);
        btnUserProfile = (Button) rovView.findViewById(R.id.btnUserProfile);
        btnChangePassword = (Button) rovView.findViewById(R.id.btnChangePassword);
        btnHelp = (Button) rovView.findViewById(R.id.btnHelp);
        btnNotification = (Button) rovView.findViewById(R.id.btnNotification);
        // Sent only after btnNotification has been looked up, because getNotificationMsgCount
        // writes to it.
        getNotificationCount();

        btnAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StockRequestActivity.class);
                startActivity(intent);
            }
        });

        btnBalanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BalanceTransferReportActivity.class);
                startActivity(intent);
            }
        });

        btnAllTransactionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllTransactionReportActivity.class);
                startActivity(intent);
            }
        });

        btnDayReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DayReportActivity.class);
                startActivity(intent);
            }
        });

        btnSaleSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SaleSummaryReportActivity.class);
                startActivity(intent);
            }
        });

        btnLastTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Last10TransactionReport.class);
                startActivity(intent);
            }
        });

        btnSearchMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchMobileNoActivity.class);
                startActivity(intent);
            }
        });

        btnCommStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommissionStructure.class);
                startActivity(intent);
            }
        });

        btnComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ComplainActivity.class);
                startActivity(intent);
            }
        });

        btnUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserProfile.class);
                startActivity(intent);
            }
        });

        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
            }
        });

        btnNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowNotificationActivity.class);
                startActivity(intent);
            }
        });

        return rovView;
    }

    private void getNotificationCount() {
        NotificationsWebservice webservice = new NotificationsWebservice();
        webservice.delegateCount = this;
        webservice.notificationMsgCount();
    }

    @Override
    public void getCount(ArrayList<CountPojo> response) {

    }

    /**
     * As on the retailer's dashboard, the last CountPojo gives the label, e.g. "Notification\n(3)".
     */
    @Override
    public void getNotificationMsgCount(ArrayList<CountPojo> response) {
        for (CountPojo pojo : response) {
            String str = "Notification\n(" + pojo.getColumn1() + ")";
            btnNotification.setText(str);
        }
    }

    /**
     * Errors from the notification request are dropped, and the label keeps its text.
     */
    @Override
    public void errorResponse(String msg) {

    }
}
