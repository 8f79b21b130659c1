package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.Interface.IDeleteVerifyAccount;
import com.lanbefen.epoketrechargeappnew.Interface.IVerifyInitialAcc;
import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verifies a beneficiary's account, records the verification, deletes a beneficiary (replies to
 * iDeleteVerifyAccount), or verifies an account before it is added (replies to
 * iVerifyInitialAcc). Each reply body stays encrypted for the receiver to decrypt.
 */
public class VerifyDeleteAccountModel {
    LogWriter log = new LogWriter();
    public IDeleteVerifyAccount iDeleteVerifyAccount = null;
    public IVerifyInitialAcc iVerifyInitialAcc = null;
    Call<WebserviceResponsePojo> call;

    public void verifyAccount(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).VerifyAccountEpay(request, keydata);
        enqueue("VerifyAccount");
    }

    public void UpdateAccountVerifyFlag(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).EPayUpdateAccountVerifyFlag(request, keydata);
        enqueue("UpdateAccountVerifyFlag");
    }

    public void deleteAccount(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).DeleteBeneficiaryEPay(request, keydata);
        enqueue("DeleteBeneficiary");
    }

    public void verifyInitialAccByICICI(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).veriFyInitialAcc(request, keydata);
        enqueue("VerifyInitialAcc");
    }

    private void enqueue(final String Tag) {
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                dismissDialog(Tag);
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("Success") && !response.body().getBody().equals("")) {
                            log.i("onResponseBody", response.body().getBody());
                            sendSuccessResponse(response.body().getBody(), Tag);
                        } else if (response.body().getStatus().equalsIgnoreCase("Fail") && !response.body().getBody().equals("")) {
                            sendFailureResponse(response.body().getBody(), Tag);
                        } else {
                            errorMsg(Tag, response.body().getStatus());
                        }
                    } else {
                        errorMsg(Tag, AllMessages.wrongResponce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                dismissDialog(Tag);
                errorMsg(Tag, AllMessages.internetError);
            }
        });
    }

    private void sendSuccessResponse(String body, String tag) {
        switch (tag) {
            case "VerifyAccount":
                iDeleteVerifyAccount.verifyAccResponse(body);
                break;
            case "UpdateAccountVerifyFlag":
                iDeleteVerifyAccount.updateVerifyResponse(body);
                break;
            case "DeleteBeneficiary":
                iDeleteVerifyAccount.deleteBenefResponse(body);
                break;
            case "VerifyInitialAcc":
                iVerifyInitialAcc.verifyAccResponse(body);
                break;
        }
    }

    private void sendFailureResponse(String body, String tag) {
        switch (tag) {
            case "VerifyAccount":
                iDeleteVerifyAccount.verifyAccFailResponse(body);
                break;
            case "UpdateAccountVerifyFlag":
                iDeleteVerifyAccount.updateVerifyFailResponse(body);
                break;
            case "DeleteBeneficiary":
                iDeleteVerifyAccount.deleteBenefFailResponse(body);
                break;
            case "VerifyInitialAcc":
                iVerifyInitialAcc.verifyAccFailResponse(body);
                break;
        }
    }

    private void errorMsg(String tag, String message) {
        switch (tag) {
            case "VerifyAccount":
            case "UpdateAccountVerifyFlag":
            case "DeleteBeneficiary":
                iDeleteVerifyAccount.errorAlert(message);
                break;
            case "VerifyInitialAcc":
                iVerifyInitialAcc.errorAlert(message);
                break;
        }
    }

    /**
     * IVerifyInitialAcc has no dialog call: its receiver closes the dialog itself.
     */
    private void dismissDialog(String tag) {
        switch (tag) {
            case "VerifyAccount":
            case "UpdateAccountVerifyFlag":
            case "DeleteBeneficiary":
                iDeleteVerifyAccount.dismissPDialog();
                break;
        }
    }
}
