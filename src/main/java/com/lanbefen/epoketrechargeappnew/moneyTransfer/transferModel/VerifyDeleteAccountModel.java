/*
 * Runs four account requests over one call field; each public method builds its Retrofit call, and
 * enqueue binds it to a tag. The callback first runs done, which closes the IDeleteVerifyAccount
 * dialog for that receiver's three tags, then routes the still-encrypted body or the error text by
 * the same tag. VerifyAccount, UpdateAccountVerifyFlag and DeleteBeneficiary reply to
 * iDeleteVerifyAccount; VerifyInitialAcc replies to iVerifyInitialAcc. Only the receiver for the
 * tag being sent has to be set.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.Interface.IDeleteVerifyAccount;
import com.lanbefen.epoketrechargeappnew.Interface.IVerifyInitialAcc;
import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;

import retrofit2.Call;

/**
 * Verifies a beneficiary's account, records the verification, deletes a beneficiary (replies to
 * iDeleteVerifyAccount), or verifies an account before it is added (replies to
 * iVerifyInitialAcc). Each reply body stays encrypted for the receiver to decrypt.
 */
public class VerifyDeleteAccountModel {
    /**
     * Must be set before verifyAccount, UpdateAccountVerifyFlag or deleteAccount, since their
     * callbacks call it directly.
     */
    public IDeleteVerifyAccount iDeleteVerifyAccount = null;
    /**
     * Must be set before verifyInitialAccByICICI; it is the only receiver of the VerifyInitialAcc
     * tag.
     */
    public IVerifyInitialAcc iVerifyInitialAcc = null;
    /**
     * Holds only the latest call; each enqueue reads the call its own method set just before.
     */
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
        call.enqueue(new EncryptedReply() {
            @Override
            void done() {
                dismissDialog(Tag);
            }

            @Override
            void success(String body) {
                sendSuccessResponse(body, Tag);
            }

            @Override
            void fail(String body) {
                sendFailureResponse(body, Tag);
            }

            @Override
            void error(String message) {
                errorMsg(Tag, message);
            }
        });
    }

    /**
     * Each tag has its own success method, e.g. "DeleteBeneficiary" sends the encrypted body to
     * deleteBenefResponse.
     */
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

    /**
     * The three beneficiary-account tags share one errorAlert; whatever the tag, the text is a
     * status or an AllMessages message, never a body.
     */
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
