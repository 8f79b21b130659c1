/*
 * Operations a presenter for the ePay transfer screen offers: dialog and alert pass-throughs, the
 * transfer request with its success and failure replies, and the default IFSC lookup.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransfer;

public interface IMoneyTransEpayPresenter {
        void showPDialog();
        void dismissPDialog();
        void errorAlert(String msg);
        void successAlert(String msg);
        void validateTransfer();
        void makeTransfer();
        void sendSuccessResponse(String response);
        void sendFailureResponse(String response);
        void checkForDefaultIFSC(String ifsc);
}
