/*
 * Runs the add-beneficiary screen's server calls. Request methods read field values from the view
 * and check them. They build a JSON request, encrypt it with Cryptography_Android and pass it to a
 * model class with a key from KeyDataReader and this presenter as the delegate, then show the
 * progress dialog. Callback methods decrypt the reply text, log it, and parse it with Gson or
 * org.json. They then pass a typed result, the raw text or an error message to the view. The only
 * state is the view reference and the logger. errorAlert clears the progress dialog before it
 * shows a message.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.addBeneficiary;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IVerifyInitialAcc;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.BankDetailsFromIFScPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.DefaultIFSCPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetBankNamesPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetSenderDetPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.SenderRegisterResPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifiOTPResPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.verifyAccResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.GetSenderDetailModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IOTP;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.ISenderDetailsEpay;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.OTPModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.VerifyDeleteAccountModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.WebserviceModel;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBeneficiaryPresenter implements IAddBeneficiaryPresenter, ISenderDetailsEpay, IOTP, IVerifyInitialAcc {

    /**
     * Set once in the constructor; every request reads its field values here and every callback
     * reports here.
     */
    IAddBeneficiaryView iAddBeneficiaryView;
    /**
     * Receives the plain request JSON, the encrypted text and the decrypted reply text under each
     * method's own tag.
     */
    LogWriter log = new LogWriter();

    public AddBeneficiaryPresenter(IAddBeneficiaryView iAddBen) {
        this.iAddBeneficiaryView = iAddBen;
    }

    @Override
    public void showPDialog() {
        iAddBeneficiaryView.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        iAddBeneficiaryView.dismissPDialog();
    }

    @Override
    public void verifyAccFailResponse(String responce) {

        dismissPDialog();
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("verifyAccFailResponse", decrypted);
            errorAlert(decrypted);
        } catch (Exception ex) {
            errorAlert(AllMessages.wrongResponce);
        }

    }

    @Override
    public void verifyAccResponse(String response) {

        dismissPDialog();

        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(response);
            log.i("verifyAccResponse", decrypted);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the target type at runtime so Gson can build
            // the object from the decrypted JSON.
            verifyAccResponsePojo list = gson.fromJson(decrypted, new TypeToken<verifyAccResponsePojo>() {
            }.getType());
            // Only a transfer status of "SUCCESS" (any letter case) reaches the view. Any other
            // status shows the account-number message. A null status throws inside the try, and the
            // catch shows the wrong-response message.
            if (list.getTransferStatus().equalsIgnoreCase("SUCCESS")) {
                iAddBeneficiaryView.getVerifyInitial(list);
            } else {
                errorAlert("Please Check Acc No.");
            }
        } catch (Exception ex) {
            errorAlert(AllMessages.wrongResponce);
        }

    }

    @Override
    public void senderDetailsResponse(String responce) {

        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("senderDetailsResponse", decrypted);
            Gson gson = new Gson();
            ArrayList<GetSenderDetPojo> epayBenef = gson.fromJson(decrypted, new TypeToken<ArrayList<GetSenderDetPojo>>() {
            }.getType());

            for (GetSenderDetPojo responseAdd : epayBenef) {

                if (responseAdd.getFoundIn().equals("DB")) {
                    iAddBeneficiaryView.ePayBenefDetails(epayBenef);
                    // Stops after the first match so the view gets the list only once, even if
                    // several entries say "DB".
                    break;
                }
            }

        } catch (Exception ex) {
            errorAlert(AllMessages.wrongResponce);
        }

    }

    @Override
    public void senderDetailsFailResponse(String responce) {

        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("registrationResponseFail", decrypted);
            errorAlert(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            errorAlert(AllMessages.wrongResponce);
        }

    }

    @Override
    public void errorAlert(String errMessage) {
        // Any path that reports through this method also clears the progress dialog.
        dismissPDialog();
        iAddBeneficiaryView.errorAlert(errMessage);
    }

    @Override
    public void successAlert(String massage) {
        iAddBeneficiaryView.successAlert(massage);
    }


    /**
     * Reads the IFSC through IFSCCode() and rejects any value shorter than 11 characters. Nothing
     * is sent and only the field is flagged. Example: "ABCD0123" has 8 characters, so
     * editIFSCError runs. Any length of 11 or more goes ahead, because there is no upper limit.
     */
    public void getBankDetailsFromIFSC() {

        if (iAddBeneficiaryView.IFSCCode().length() < 11) {

            iAddBeneficiaryView.editIFSCError();

        } else {

            KeyDataReader keyDataReader = new KeyDataReader();
            // The key goes to the model next to the encrypted payload.
            String key = keyDataReader.get();

            Cryptography_Android cryptography_android = new Cryptography_Android();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("IFSC", iAddBeneficiaryView.IFSCCode());
                String request = jsonObject.toString();
                log.i("request", request);
                String encrypt = cryptography_android.Encrypt(request);
                log.i("encrypted String", encrypt);

                // The call is made and the dialog shown only when encryption gave non-empty text.
                // Otherwise the method ends quietly with no dialog and no alert.
                if (!encrypt.equals("")) {
                    WebserviceModel webserviceModel = new WebserviceModel();
                    webserviceModel.delegateAddBenefResponse = this;
                    // "GetBankDetailsFromIFSC" names the server operation. The model reports back
                    // through the delegate set on the line above.
                    webserviceModel.webserviceCall(encrypt, key, "GetBankDetailsFromIFSC");
                    showPDialog();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addBenefResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("senderRegist", decrypted);
            Gson gson = new Gson();
            SenderRegisterResPojo regResModel = gson.fromJson(decrypted, new TypeToken<SenderRegisterResPojo>() {
            }.getType());

            switch (regResModel.getMessage()) {
                case "SUCCESS":
                    iAddBeneficiaryView.addBeneficieryResponse(regResModel);
                    break;
                default:
                    errorAlert(AllMessages.wrongResponce);
                    break;
            }
        } catch (Exception ex) {
            errorAlert(AllMessages.wrongResponce);
        }
    }

    @Override
    public void addBenefFailureResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("addBenefFailureResponse", decrypted);
            errorAlert(decrypted);
        } catch (Exception ex) {

        }
    }

    @Override
    public void bankDetailsResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("bankDetailsResponse", decrypted);
            JSONObject jsonObject = new JSONObject(decrypted);
            JSONArray jsonArray = jsonObject.getJSONArray("BankBranchDetails");
            Gson gson = new Gson();
            ArrayList<BankDetailsFromIFScPojo> bankResponse = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<BankDetailsFromIFScPojo>>() {
            }.getType());
            iAddBeneficiaryView.getBankDetails(bankResponse);
        } catch (Exception ex) {

        }
    }

    @Override
    public void bankDetailsFailureResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("bankDetailsFailureResponse", decrypted);
            iAddBeneficiaryView.errorAlert(decrypted);
        } catch (Exception ex) {

        }
    }

    @Override
    public void getDefaultIFSCCode(Integer stateID) {
        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();
        //encrypt
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ID", String.valueOf(stateID));
            String request = jsonObject.toString();
            log.i("request", request);
            String encrypt = cryptography_android.Encrypt(request);
            log.i("encrypted String", encrypt);

            WebserviceModel webserviceModel = new WebserviceModel();
            webserviceModel.delegateAddBenefResponse = this;
            webserviceModel.webserviceCall(encrypt, key, "DefaultIFSC");
            showPDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDefaultIFSCFailResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            iAddBeneficiaryView.errorAlert(decrypted);
            log.i("getDefaultIFSCFailResponse", decrypted);
        } catch (Exception ex) {

        }
    }

    @Override
    public void getDefaultIFSCResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("getDefaultIFSCResponse", decrypted);
            Gson gson = new Gson();
            DefaultIFSCPojo defIfsc = gson.fromJson(decrypted, new TypeToken<DefaultIFSCPojo>() {
            }.getType());
            iAddBeneficiaryView.getDefaulIFSCResponse(defIfsc);
        } catch (Exception ex) {

        }
    }

    @Override
    public void verifyInitialAcc() {

        if (iAddBeneficiaryView.accountNumber().isEmpty()) {
            iAddBeneficiaryView.editAccNoError();
        } else if (iAddBeneficiaryView.getIFSC().length() < 11) {
            iAddBeneficiaryView.editIFSCError();
        } else {

            KeyDataReader keyDataReader = new KeyDataReader();
            String key = keyDataReader.get();
            //encrypt
            Cryptography_Android cryptography_android = new Cryptography_Android();
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("AccountNo", iAddBeneficiaryView.accountNumber());
                jsonObject.put("IFSC", iAddBeneficiaryView.getIFSC());
                // The "IP" key carries the static UserInfo.IMEI value.
                jsonObject.put("IP", UserInfo.IMEI);
                String request = jsonObject.toString();
                log.i("request", request);
                String encrypt = cryptography_android.Encrypt(request);
                log.i("encrypted String", encrypt);

                if (!encrypt.equals("")) {
                    VerifyDeleteAccountModel verifyDeleteAccountModel = new VerifyDeleteAccountModel();
                    verifyDeleteAccountModel.iVerifyInitialAcc = this;
                    verifyDeleteAccountModel.verifyInitialAccByICICI(encrypt, key);
                    showPDialog();

                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void getOTPResponse(String responce) {

        dismissPDialog();
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("getOTPResponse", decrypted);
            iAddBeneficiaryView.manualOTPResponse(decrypted);
        } catch (Exception ex) {

        }
    }

    @Override
    public void getOTPFailResponse(String responce) {

        dismissPDialog();
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            iAddBeneficiaryView.errorAlert(decrypted);
            log.i("getDefaultIFSCFailResponse", decrypted);
        } catch (Exception ex) {

        }
    }

    @Override
    public void errorMsg(String errorMsg) {
        dismissPDialog();
        iAddBeneficiaryView.errorAlert(errorMsg);
    }

    @Override
    public void getVerifyOTPResponse(String responce) {

        dismissPDialog();
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("getOTPResponse", decrypted);
            iAddBeneficiaryView.manualVerifyOTPResponse(decrypted);
        } catch (Exception ex) {

        }
    }

    @Override
    public void ePaySenderDetails(String mobNo) {
        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();
        //encrypt
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MobileNo", mobNo);
            String request = jsonObject.toString();
            log.i("request", request);
            String encrypt = cryptography_android.Encrypt(request);
            log.i("encrypted String", encrypt);

            if (!encrypt.equals("")) {
                GetSenderDetailModel getSenderDetailModel = new GetSenderDetailModel();
                getSenderDetailModel.iSenderDetailsEpay = this;
                getSenderDetailModel.SearchNoWebservice(encrypt, key);
                showPDialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getManualOTP(String mobileNo, String beneficiaryId, String TxtVerify) {

        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();
        //encrypt
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("MobileNo", mobileNo);
            jsonObject.put("BeneficiaryID", beneficiaryId);
            jsonObject.put("ActionType", TxtVerify);
            String request = jsonObject.toString();
            log.i("request", request);
            String encrypt = cryptography_android.Encrypt(request);
            log.i("encrypted String", encrypt);

            if (!encrypt.equals("")) {
                OTPModel otpModel = new OTPModel();
                otpModel.iotp = this;
                otpModel.getManualOTP(encrypt, key);
                showPDialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void verifyManualOTP(String txtManualOTP, String senderiD, String beneficiaryId, String edtVerifyActionType) {

        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();
        //encrypt
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Otp", txtManualOTP);
            jsonObject.put("SenderID", senderiD);
            jsonObject.put("BeneficiaryID", beneficiaryId);
            jsonObject.put("Actiontype", edtVerifyActionType);
            String request = jsonObject.toString();
            String encrypt = cryptography_android.Encrypt(request);
            log.i("encrypted String", encrypt);

            if (!encrypt.equals("")) {
                OTPModel otpModel = new OTPModel();
                otpModel.iotp = this;
                otpModel.verifyManualOTP(encrypt, key);
                showPDialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Last10MoneyTxResponse(String responce) {

    }

    @Override
    public void Last10MoneyTxFailResponse(String errorResponce) {

    }

    /**
     * Checks run in order: sender name, account number (through validation()), bank name, then
     * IFSC. Only the first failure is flagged. An empty IFSC flags the bank-name field, not the
     * IFSC field. Only emptiness is checked here, so an IFSC such as "X" passes.
     */
    public void validateSenderBeneficiary() {

        if (iAddBeneficiaryView.senderName().isEmpty()) {
            iAddBeneficiaryView.editSenderNameError();
        } else if (validation()) {

            String IFSC = iAddBeneficiaryView.getIFSC();
            if (iAddBeneficiaryView.bankName().length() <= 0) {
                iAddBeneficiaryView.editBankNameError();
            } else if (IFSC.length() <= 0) {
                iAddBeneficiaryView.editBankNameError();
            } else {
                addSenderBeneficiary();
            }
        }
    }

    /**
     * Skips the sender-name check and tests IFSC before bank name. Both failures flag the
     * bank-name field. Passing every check sends the plain AddBeneficiary request.
     */
    public void validateBeneficiary() {
        if (validation()) {
            String IFSC = iAddBeneficiaryView.getIFSC();
            if (IFSC.length() <= 0) {
                iAddBeneficiaryView.editBankNameError();
            } else if (iAddBeneficiaryView.bankName().length() <= 0) {
                iAddBeneficiaryView.editBankNameError();
            } else {
                addBeneficiary();
            }
        }
    }


    /**
     * Returns true exactly when the account number is non-empty; a value of only spaces counts as
     * filled. When it returns false, the account field has already been flagged.
     */
    public boolean validation() {
        if (iAddBeneficiaryView.accountNumber().isEmpty()) {
            iAddBeneficiaryView.editAccNoError();
        } else {
            return true;
        }
        return false;
    }

    public void verifyOTP(String OTP, Integer beneficiaryID, Integer senderID, String actionType) {
        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();
        //encrypt
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Otp", OTP);
            // String.valueOf turns the Integer IDs into text, so a null ID becomes "null".
            jsonObject.put("SenderID", String.valueOf(senderID));
            jsonObject.put("BeneficiaryID", String.valueOf(beneficiaryID));
            jsonObject.put("Actiontype", actionType);
            String request = jsonObject.toString();
            String encrypt = cryptography_android.Encrypt(request);
            log.i("encrypted String", encrypt);

            if (!encrypt.equals("")) {
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void verifyOTPFailureResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("verifyOTPFail", decrypted);
            errorAlert(decrypted);
        } catch (Exception ex) {

        }
    }

    @Override
    public void verifyOTPResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            log.i("verifyOTP", decrypted);

            Gson gson = new Gson();
            VerifiOTPResPojo verifiOTPResModel = gson.fromJson(decrypted, new TypeToken<VerifiOTPResPojo>() {
            }.getType());

            if (verifiOTPResModel.getOtpVerify().equals("N")) {
                errorAlert(verifiOTPResModel.getMessage());
            } else {
                iAddBeneficiaryView.verifyOtpResponse(verifiOTPResModel);
            }

        } catch (Exception ex) {

        }
    }

    @Override
    public void getBankNames() {

        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();

        WebserviceModel webserviceModel = new WebserviceModel();
        webserviceModel.delegateAddBenefResponse = this;
        webserviceModel.webserviceCall("", key, "GetBank");
        showPDialog();
    }

    @Override
    public void getBankNamesFailResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            iAddBeneficiaryView.errorAlert(decrypted);
            log.i("getBankNamesFailResponse", decrypted);
        } catch (Exception ex) {

        }
    }

    @Override
    public void getBankNamesResponse(String responce) {
        Cryptography_Android crypto = new Cryptography_Android();
        try {
            String decrypted = crypto.Decrypt(responce);
            Gson gson = new Gson();
            ArrayList<GetBankNamesPojo> bankList = gson.fromJson(decrypted, new TypeToken<ArrayList<GetBankNamesPojo>>() {
            }.getType());
            iAddBeneficiaryView.sendBankNamesResponse(bankList);
        } catch (Exception ex) {

        }

    }

    /**
     * BeneficiaryType is always "IMPS" and AccountType always "Savings", whatever the view's
     * accountType() returns. IFSC is read through IFSCCode(), while the checks before this call
     * read getIFSC(). IsVerify is sent as the view's int.
     */
    private void addBeneficiary() {

        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();
        //encrypt
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("MobileNo", iAddBeneficiaryView.mobileNumber());
            jsonObject.put("BeneficiaryName", iAddBeneficiaryView.beneficiaryName());
            jsonObject.put("BeneficiaryType", "IMPS");
            jsonObject.put("AccountNo", iAddBeneficiaryView.accountNumber());
            jsonObject.put("AccountType", "Savings");
            jsonObject.put("IFSC", iAddBeneficiaryView.IFSCCode());
            jsonObject.put("BankName", iAddBeneficiaryView.bankName());
            jsonObject.put("IsVerify", iAddBeneficiaryView.isVerify());

            String request = jsonObject.toString();
            log.i("request", request);
            String encrypt = cryptography_android.Encrypt(request);
            log.i("encrypted String", encrypt);

            if (!encrypt.equals("")) {
                WebserviceModel webserviceModel = new WebserviceModel();
                webserviceModel.delegateAddBenefResponse = this;
                webserviceModel.webserviceCall(encrypt, key, "AddBeneficiary");
                showPDialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same fields as addBeneficiary plus the sender's "Name", to the "SenderBeneficiary"
     * operation. The encrypted text is logged with android.util.Log here rather than LogWriter.
     */
    private void addSenderBeneficiary() {

        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();
        //encrypt
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Name", iAddBeneficiaryView.senderName());
            jsonObject.put("MobileNo", iAddBeneficiaryView.mobileNumber());
            jsonObject.put("BeneficiaryName", iAddBeneficiaryView.beneficiaryName());
            jsonObject.put("BeneficiaryType", "IMPS");
            jsonObject.put("AccountNo", iAddBeneficiaryView.accountNumber());
            jsonObject.put("AccountType", "Savings");
            jsonObject.put("IFSC", iAddBeneficiaryView.IFSCCode());
            jsonObject.put("BankName", iAddBeneficiaryView.bankName());
            jsonObject.put("IsVerify", iAddBeneficiaryView.isVerify());

            String request = jsonObject.toString();
            log.i("request", request);
            String encrypt = cryptography_android.Encrypt(request);
            Log.i("encrypted String", encrypt);

            if (!encrypt.equals("")) {
                WebserviceModel webserviceModel = new WebserviceModel();
                webserviceModel.delegateAddBenefResponse = this;
                webserviceModel.webserviceCall(encrypt, key, "SenderBeneficiary");
                showPDialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
