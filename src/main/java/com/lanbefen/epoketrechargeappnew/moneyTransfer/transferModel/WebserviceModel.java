/*
 * Sends money-transfer web-service requests through Retrofit and hands each result to the screen
 * that asked for it. webserviceCall picks an endpoint by a tag string, queues the call, and the
 * callback uses the same tag to pick a receiver. The receiver is one of four public delegate
 * fields. On a reply it first closes that screen's progress dialog, then sorts the result by HTTP
 * code and by the status field into a success, failure or alert path. Each helper switches on the
 * tag again, and a tag with no case in a helper does nothing there.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.Interface.IDeleteVerifyAccount;
import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.addBeneficiary.IAddBeneficiaryPresenter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.bankdetails.IGetBankDetailsPresenetr;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransferReport.ITransferReportPresenter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebserviceModel {

    /**
     * Receivers of results, picked per tag in the helpers below. The field a tag routes to must be
     * assigned before webserviceCall runs with that tag. delegateDetailsResponse is used only for
     * the GetBankDetails success and failure results.
     */
    public IAddBeneficiaryPresenter delegateAddBenefResponse = null;
    public IDeleteVerifyAccount delegateDeleteBenefResponse = null;
    public ITransferReportPresenter delegateTransferReport = null;
    public IGetBankDetailsPresenetr delegateDetailsResponse = null;
    LogWriter log;
    /**
     * Holds the latest request; every webserviceCall overwrites it before queueing, so one
     * instance keeps only the last call.
     */
    Call<WebserviceResponsePojo> call;

    public WebserviceModel() {

        log = new LogWriter();

    }

    /**
     * apiClass goes to the endpoint as its first argument for every tag except GetBank. Tag is
     * final so the anonymous callback can read it after this method returns.
     */
    public void webserviceCall(String apiClass, String webserviceRequestObject, final String Tag) {
        // A new service proxy is built from the shared retrofit instance on each request.
        IWebServices api = IWebServices.retrofit.create(IWebServices.class);
        switch (Tag) {
            case "SenderRegistration":
                call = api.SenderRegistrationWebservice(apiClass, webserviceRequestObject);
                break;
            case "VerifyOTP":
                call = api.verifyOTPWebservice(apiClass, webserviceRequestObject);
                break;
            case "AddBeneficiary":
                call = api.AddBeneficieryWebservice(apiClass, webserviceRequestObject);
                break;
            case "GetBankDetailsFromIFSC":
                // GetBankDetailsFromIFSC and GetBankDetails hit the same endpoint. The tag alone
                // decides the receiver: delegateAddBenefResponse for the first,
                // delegateDetailsResponse for the second.
                call = api.BankDetalsFromIFSC(apiClass, webserviceRequestObject);
                break;
            case "GetBankDetails":
                call = api.BankDetalsFromIFSC(apiClass, webserviceRequestObject);
                break;
            case "VerifyBeneficiaryOTP":
                // Shares the VerifyOTP endpoint. Only this tag has success and failure routing, to
                // verifyOTPResponse.
                call = api.verifyOTPWebservice(apiClass, webserviceRequestObject);
                break;
            case "MoneyTransfer":
                call = api.moneyTransferWebservice(apiClass, webserviceRequestObject);
                break;
            case "MoneyTransferReport":
                call = api.moneyTrasferReportWebservice(apiClass, webserviceRequestObject);
                break;
            case "GetDetailsForTransfer":
                call = api.SenderDetailsWebservice(apiClass, webserviceRequestObject);
                break;
            case "SenderBeneficiary":
                call = api.SenderBenefiaryWebservice(apiClass, webserviceRequestObject);
                break;
            case "GetBank":
                // The bank-name list request takes only the request object.
                call = api.GetBankNamesWebservice(webserviceRequestObject);
                break;
            case "DefaultIFSC":
                call = api.GetDefaultIFSCWebservice(apiClass, webserviceRequestObject);
                break;
        }

        // enqueue returns at once, and Retrofit on Android delivers onResponse or onFailure later
        // on the main thread.
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                // The dialog is closed before any result or alert, so an alert never sits under a
                // still-spinning dialog.
                dismissDialog(Tag);
                try {
                    // Only HTTP 200 is parsed; any other code, for example 500, shows the
                    // wrongResponce alert.
                    if (response.code() == 200) {

                        // Status is compared case-insensitively and the body must be non-empty.
                        // For example, status "success" with body "[...]" takes the success path,
                        // and status "FAIL" with a non-empty body takes the failure path.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            log.i("onResponseBody", response.body().getBody());
                            sendSuccessResponse(response.body().getBody(), Tag);

                        } else if (response.body().getStatus().equalsIgnoreCase("Fail") && !response.body().getBody().equals("")) {

                            sendFailureResponse(response.body().getBody(), Tag);
                        } else {
                            // Any other status, or an empty body, is shown with the status text
                            // itself as the alert message. For example, status "SUCCESS" with body
                            // "" shows an alert reading "SUCCESS".
                            errorMsg(Tag, response.body().getStatus());
                        }
                    } else {

                        somethingWrongMsg(Tag);

                    }

                } catch (Exception ex) {
                    // Exceptions from reading the body or from a delegate are printed and then
                    // shown as the wrong-response alert.
                    ex.printStackTrace();
                    somethingWrongMsg(Tag);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {

                // Transport failures such as no connection or a timeout also close the dialog and
                // then show the internet-error alert.
                dismissDialog(Tag);
                internetErrorMsg(Tag);

            }
        });
    }

    /**
     * Hands a successful body to the delegate method for the tag. SenderBeneficiary reuses
     * addBenefResponse, so the add-beneficiary screen handles both replies the same way.
     */
    private void sendSuccessResponse(String body, String tag) {

        switch (tag) {
            case "AddBeneficiary":

                delegateAddBenefResponse.addBenefResponse(body);
                break;
            case "GetBankDetailsFromIFSC":

                delegateAddBenefResponse.bankDetailsResponse(body);
                break;
            case "VerifyBeneficiaryOTP":

                delegateAddBenefResponse.verifyOTPResponse(body);
                break;
            case "MoneyTransferReport":

                delegateTransferReport.TransferReportResponse(body);
                break;
            case "SenderBeneficiary":

                delegateAddBenefResponse.addBenefResponse(body);
                break;
            case "GetBank":

                delegateAddBenefResponse.getBankNamesResponse(body);
                break;
            case "DefaultIFSC":

                delegateAddBenefResponse.getDefaultIFSCResponse(body);
                break;
            case "GetBankDetails":

                delegateDetailsResponse.bankDetailsResponse(body);
                break;

        }

    }

    /**
     * Mirrors sendSuccessResponse tag by tag, calling the failure counterpart with the server's
     * body.
     */
    private void sendFailureResponse(String body, String tag) {
        switch (tag) {
            case "AddBeneficiary":

                delegateAddBenefResponse.addBenefFailureResponse(body);
                break;
            case "GetBankDetailsFromIFSC":

                delegateAddBenefResponse.bankDetailsFailureResponse(body);
                break;
            case "VerifyBeneficiaryOTP":

                delegateAddBenefResponse.verifyOTPFailureResponse(body);
                break;
            case "MoneyTransferReport":

                delegateTransferReport.TransferReportFailResponse(body);
                break;
            case "SenderBeneficiary":
                delegateAddBenefResponse.addBenefFailureResponse(body);
                break;
            case "GetBank":

                delegateAddBenefResponse.getBankNamesFailResponse(body);
                break;
            case "DefaultIFSC":

                delegateAddBenefResponse.getDefaultIFSCFailResponse(body);
                break;
            case "GetBankDetails":

                delegateDetailsResponse.bankDetailsFailureResponse(body);
                break;


        }
    }

    /**
     * GetBankDetails has no case here, so its screen's dialog is not closed by this model.
     */
    private void dismissDialog(String Tag) {
        switch (Tag) {
            case "AddBeneficiary":

                delegateAddBenefResponse.dismissPDialog();
                break;
            case "GetBankDetailsFromIFSC":

                delegateAddBenefResponse.dismissPDialog();
                break;
            case "VerifyBeneficiaryOTP":

                delegateAddBenefResponse.dismissPDialog();
                break;
            case "MoneyTransferReport":
                delegateTransferReport.dismissPDialog();
                break;
            case "SenderBeneficiary":

                delegateAddBenefResponse.dismissPDialog();
                break;
            case "GetDetailsForTransfer":

                delegateAddBenefResponse.dismissPDialog();
                break;
            case "GetBank":

                delegateAddBenefResponse.dismissPDialog();

                break;
            case "DefaultIFSC":

                delegateAddBenefResponse.dismissPDialog();

                break;

        }
    }

    /**
     * Shows the fixed internet-error text. This helper is used only from onFailure.
     */
    private void internetErrorMsg(String tag) {

        switch (tag) {
            case "AddBeneficiary":

                delegateAddBenefResponse.errorAlert(AllMessages.internetError);
                break;
            case "GetBankDetailsFromIFSC":

                delegateAddBenefResponse.errorAlert(AllMessages.internetError);
                break;
            case "VerifyBeneficiaryOTP":

                delegateAddBenefResponse.errorAlert(AllMessages.internetError);
                break;
            case "MoneyTransferReport":

                delegateTransferReport.errorAlert(AllMessages.internetError);
                break;
            case "GetDetailsForTransfer":

                delegateAddBenefResponse.errorAlert(AllMessages.internetError);
                break;
            case "SenderBeneficiary":

                delegateAddBenefResponse.errorAlert(AllMessages.internetError);
                break;
            case "GetBank":

                delegateAddBenefResponse.errorAlert(AllMessages.internetError);
                break;
            case "DefaultIFSC":

                delegateAddBenefResponse.errorAlert(AllMessages.internetError);
                break;
        }

    }

    /**
     * Shows the fixed wrong-response text for a non-200 code or an exception while handling the
     * reply.
     */
    private void somethingWrongMsg(String tag) {
        switch (tag) {
            case "AddBeneficiary":

                delegateAddBenefResponse.errorAlert(AllMessages.wrongResponce);
                break;
            case "GetBankDetailsFromIFSC":

                delegateAddBenefResponse.errorAlert(AllMessages.wrongResponce);
                break;
            case "VerifyBeneficiaryOTP":

                delegateAddBenefResponse.errorAlert(AllMessages.wrongResponce);
                break;
            case "MoneyTransferReport":

                delegateTransferReport.errorAlert(AllMessages.wrongResponce);
                break;
            case "GetDetailsForTransfer":

                delegateAddBenefResponse.errorAlert(AllMessages.wrongResponce);
                break;
            case "SenderBeneficiary":

                delegateAddBenefResponse.errorAlert(AllMessages.wrongResponce);
                break;
            case "GetBank":

                delegateAddBenefResponse.errorAlert(AllMessages.wrongResponce);
                break;
            case "DefaultIFSC":

                delegateAddBenefResponse.errorAlert(AllMessages.wrongResponce);
                break;

        }

    }

    /**
     * Shows the server's own status string instead of a fixed text.
     */
    private void errorMsg(String tag, String message) {
        switch (tag) {
            case "AddBeneficiary":

                delegateAddBenefResponse.errorAlert(message);
                break;
            case "GetBankDetailsFromIFSC":

                delegateAddBenefResponse.errorAlert(message);
                break;
            case "VerifyBeneficiaryOTP":

                delegateAddBenefResponse.errorAlert(message);
                break;
            case "MoneyTransferReport":

                delegateTransferReport.errorAlert(message);
                break;
            case "GetDetailsForTransfer":

                delegateAddBenefResponse.errorAlert(message);
                break;
            case "SenderBeneficiary":

                delegateAddBenefResponse.errorAlert(message);
                break;
            case "GetBank":

                delegateAddBenefResponse.errorAlert(message);
                break;
            case "DefaultIFSC":

                delegateAddBenefResponse.errorAlert(message);
                break;

        }

    }

}
