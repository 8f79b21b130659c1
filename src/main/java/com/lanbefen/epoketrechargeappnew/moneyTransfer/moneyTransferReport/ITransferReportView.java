/*
 * Screen-side contract the presenter drives: it shows progress and alerts, marks either date field
 * as missing, supplies the chosen from and to dates, and displays the parsed report list.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransferReport;

import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.TransferReportPojo;

import java.util.ArrayList;

public interface ITransferReportView {
    void showPDialog();

    void dismissPDialog();

    void errorAlert(String error);

    void successAlert(String msg);

    void txtFromDateError();

    void txtToDateError();

    String fromDate();

    String toDate();

    void getTransferReport(ArrayList<TransferReportPojo> transactionReportPojoArrayList);

}
