/*
 * Presenter contract: forward progress and alerts, validate to send the report request, and handle
 * encrypted success and failure replies.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransferReport;

public interface ITransferReportPresenter {
    void showPDialog();
    void dismissPDialog();
    void errorAlert(String msg);
    void successAlert(String msg);
    void validate();

    void TransferReportResponse(String response);

    void TransferReportFailResponse(String response);
}
