/*
 * Drives the money-transfer sender search screen: it checks the typed mobile number, sends sender
 * lookup, sender registration, OTP request and OTP check calls, and turns the replies into view
 * calls. Each outgoing call puts its fields into a JSONObject, encrypts the text with
 * Cryptography_Android, and hands it with the key string from KeyDataReader to a new model object.
 * That model's callback field points back to this presenter. Replies come back through the
 * ISenderDetailsEpay, IOTP and presenter callbacks, are decrypted and logged, are parsed with Gson
 * where a typed object is needed, and are passed to the single view held for the presenter's life.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.searchNumber;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetSenderDetPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.SenderRegisterResPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.TransferReportPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifiOTPResPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.GetSenderDetailModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IAddSenderBenifEPay;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IOTP;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.ISenderDetailsEpay;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.OTPModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.SenderRegistrationModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.VerifyOTPModel;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ePaySearchNoPresenter implements IePaySearchNoPresenter ,ISenderDetailsEpay,IOTP {

    /**
     * Set once by the constructor; every request and reply method reads from it or reports to it,
     * so it must not be null.
     */
    IePaySearchNoView iePaySearchNoView;
    LogWriter log =new LogWriter();

    public ePaySearchNoPresenter( IePaySearchNoView iePaySearchNoView){
        this.iePaySearchNoView=iePaySearchNoView;
    }

    /**
     * Dismissing before alerting closes any pending progress dialog for every error routed here,
     * including those from errorMsg and the failure handlers.
     */
    @Override
    public void errorAlert(String msg) {
        dismissPDialog();
        iePaySearchNoView.errorAlert(msg);
    }

    /**
     * Closes the dialog first, then expects the decrypted text to be a JSON array of transfer
     * records; a null or empty result shows the dataNot message instead. A decryption or parse
     * exception is only printed, so the user then gets no message at all.
     */
    @Override
    public void Last10MoneyTxResponse(String response) {
        dismissPDialog();
        String decryptedResponse="";
        Cryptography_Android cdcrypton=new Cryptography_Android();
        try {
            decryptedResponse = cdcrypton.Decrypt(response);
            log.i("Last10MoneyTxResponse",decryptedResponse);
            if(decryptedResponse!=null && !decryptedResponse.isEmpty()) {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // TransferReportPojo objects rather than untyped maps.
                ArrayList<TransferReportPojo> transferReportPojo = new Gson().fromJson(decryptedResponse,new TypeToken<ArrayList<TransferReportPojo>>(){}.getType());
                iePaySearchNoView.getTransferReport(transferReportPojo);
            }else{
                iePaySearchNoView.errorAlert(AllMessages.dataNot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the decrypted failure text; apart from the closed dialog, the view is told
     * nothing.
     */
    @Override
    public void Last10MoneyTxFailResponse(String response) {
        dismissPDialog();
        String decryptedResponse="";
        Cryptography_Android cdcrypton=new Cryptography_Android();
        try {
            decryptedResponse = cdcrypton.Decrypt(response);
            log.i("Last10MoneyTxFailResponse",decryptedResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void senderDetailsResponse(String response) {
        dismissPDialog();
        String decryptedResponse="";
        Cryptography_Android cdcrypton=new Cryptography_Android();
        try {
            decryptedResponse = cdcrypton.Decrypt(response);
            log.i("senderDetailsResponse","response received");
            // Only the exact text [] means an unknown number and leads to senderNotExist. Any
            // other text, even [ ] with a space, goes to Gson, so an empty list parsed that way
            // reaches detailsWithBenif instead.
            if(decryptedResponse.equals("[]")){
                iePaySearchNoView.senderNotExist();
            }else{
                ArrayList<GetSenderDetPojo> senderDetPojos = new Gson().fromJson(decryptedResponse,new TypeToken<ArrayList<GetSenderDetPojo>>(){}.getType());
                iePaySearchNoView.detailsWithBenif(senderDetPojos);
            }
        } catch (Exception e) {
            // A decryption failure, a parse failure or a reply that is not an array all end here
            // with the generic wrong-response alert.
            errorAlert(AllMessages.wrongResponce);
        }
    }

    @Override
    public void dismissPDialog() {
        iePaySearchNoView.dismissPDialog();
    }

    @Override
    public void validate() {
        // A blank number or one shorter than ten characters, e.g. 98765 (length 5), flags the
        // field; 9876543210 (length 10) or anything longer moves on to the view's SearchNumber.
        // Only the length is checked, not whether the characters are digits.
        if (iePaySearchNoView.mobileNumber().isEmpty() || iePaySearchNoView.mobileNumber().length() < 10) {
            iePaySearchNoView.editMobileNumberError();
        }else{
            iePaySearchNoView.SearchNumber();
        }
    }

    @Override
    public void senderRegistration(String mbNumber, String name) {
        // The request body is {MobileNo, Name}, and the webservice is addressed by the name
        // EpayRegistration; the model gets this presenter as its callback target.
        KeyDataReader keyDataReader = new KeyDataReader();
        String JsonK = keyDataReader.get();
        Cryptography_Android crypto = new Cryptography_Android();
        JSONObject request = new JSONObject();
        try
        {
            request.put("MobileNo", mbNumber);
            request.put("Name", name);

            String strrequest = request.toString();
            log.i("request",strrequest);
            String encryptRequest = crypto.Encrypt(strrequest);
            log.i("encrypted String",encryptRequest);
            // An empty encryption result skips the call, the dialog and any error message, so the
            // screen stays as it was; the other request methods follow the same rule.
            if (!encryptRequest.equals("")) {
                SenderRegistrationModel senderRegistrationModel =new SenderRegistrationModel();
                senderRegistrationModel.iePaySearchNoPresenter = this;
                senderRegistrationModel.senderRegistrationWebservice(encryptRequest,JsonK,"EpayRegistration");
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void verifyOTP(String otp, String mobileNo, String txID, Integer beneficiaryId, Integer senderId, String urlName) {
        KeyDataReader keyDataReader = new KeyDataReader();
        String JsonK = keyDataReader.get();
        Cryptography_Android crypto = new Cryptography_Android();
        JSONObject request = new JSONObject();
        try
        {
            request.put("MobileNo", mobileNo);
            request.put("RequestNo", txID);
            request.put("Otp", otp);
            request.put("Actiontype", urlName);
            request.put("SenderID", String.valueOf(senderId));
            request.put("BeneficiaryID", String.valueOf(beneficiaryId));

            String  strrequest = request.toString();
            String encryptRequest = crypto.Encrypt(strrequest);
            log.i("encrypted String",encryptRequest);
            if (!encryptRequest.equals("")) {
                VerifyOTPModel verifyOTPModel =new VerifyOTPModel();
                verifyOTPModel.iePaySearchNoPresenter = this;
                verifyOTPModel.verifyOTP(encryptRequest,JsonK,"VerifyOTPForEPay");
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void verifyOtpResponse(String response) {
        String decryptedResponse="";
        Cryptography_Android cdcrypton=new Cryptography_Android();
        try {
            decryptedResponse = cdcrypton.Decrypt(response);
            log.i("verifyOTP",decryptedResponse);
            // The whole parsed VerifiOTPResPojo goes to the view with no status check here; only a
            // decryption or parse failure becomes the generic alert.
            VerifiOTPResPojo mrgegistration = new Gson().fromJson(decryptedResponse,new TypeToken<VerifiOTPResPojo>(){}.getType());
            iePaySearchNoView.verifyOtpResponse(mrgegistration);
        } catch (Exception ex) {
            errorAlert(AllMessages.wrongResponce);
        }
    }

    @Override
    public void verifyOtpResponseFail(String response) {
        String decryptedResponse="";
        Cryptography_Android cdcrypton=new Cryptography_Android();
        try {
            // The decrypted server text itself becomes the alert; if decryption throws, the
            // exception is swallowed and nothing reaches the view.
            decryptedResponse = cdcrypton.Decrypt(response);
            log.i("verifyOTPFail",decryptedResponse);
            errorAlert(decryptedResponse);
        } catch (Exception ex) {}
    }

    @Override
    public void registrationResponseFail(String response) {
        String decryptedResponse="";
        Cryptography_Android cdcrypton=new Cryptography_Android();
        try {
            // Same pattern as the OTP failure handler: the decrypted text is shown as the alert,
            // and a decryption exception is swallowed silently.
            decryptedResponse = cdcrypton.Decrypt(response);
            log.i("registrationResponseFail",decryptedResponse);
            errorAlert(decryptedResponse);
        } catch (Exception ex) {}
    }

    @Override
    public void registrationResponse(String response) {
        String decryptedResponse="";
        Cryptography_Android cdcrypton=new Cryptography_Android();
        try {
            decryptedResponse = cdcrypton.Decrypt(response);
            log.i("senderRegist",decryptedResponse);
            // The check is exact and case-sensitive, so only SUCCESS counts as success. The
            // still-encrypted response, not decryptedResponse, is what gets passed on. The cast
            // needs the view to also implement IAddSenderBenifEPay; if it does not, the
            // ClassCastException lands in the catch.
            SenderRegisterResPojo mrgegistration = new Gson().fromJson(decryptedResponse,new TypeToken<SenderRegisterResPojo>(){}.getType());
            // The screen opens the OTP dialog for the registered sender; a missing message only
            // ends in the catch below.
            if (mrgegistration.getMessage().equals("SUCCESS"))
                ((IAddSenderBenifEPay) iePaySearchNoView).sendBenefResponse(response);
            else
                errorAlert(mrgegistration.getMessage());
        } catch (Exception ex) {
            errorAlert(AllMessages.wrongResponce);
        }
    }

    @Override
    public void searchNumber() {
        KeyDataReader keyDataReader = new KeyDataReader();
        String JsonK = keyDataReader.get();
        Cryptography_Android crypto = new Cryptography_Android();
        JSONObject request = new JSONObject();
        try
        {
            // The number is read from the view again rather than passed in, so validate's length
            // check applies only if the field is unchanged between the two calls.
            request.put("MobileNo", iePaySearchNoView.mobileNumber());
            String strrequest = request.toString();
            log.i("request",strrequest);
            String encryptRequest = crypto.Encrypt(strrequest);
            log.i("encrypted String",encryptRequest);
            if (!encryptRequest.equals("")) {
                GetSenderDetailModel getSenderDetailModel =new GetSenderDetailModel();
                getSenderDetailModel.iSenderDetailsEpay = this;
                // Answers come back through the ISenderDetailsEpay callbacks of this presenter,
                // which the model reaches through the field set above.
                getSenderDetailModel.SearchNoWebservice(encryptRequest,JsonK);
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void getManualOTP(String mobi, String beneId, String urlName) {
        KeyDataReader keyDataReader = new KeyDataReader();
        String JsonK = keyDataReader.get();
        Cryptography_Android crypto = new Cryptography_Android();
        JSONObject request = new JSONObject();
        try
        {
            request.put("MobileNo", mobi);
            // beneId is sent exactly as given, as a string, and urlName is sent under ActionType;
            // the OTPModel replies through the IOTP callbacks via its iotp field.
            request.put("BeneficiaryID", beneId);
            request.put("ActionType", urlName);
            String strrequest = request.toString();
            log.i("request",strrequest);
            String encryptRequest = crypto.Encrypt(strrequest);
            log.i("encrypted String",encryptRequest);
            if (!encryptRequest.equals("")) {
                OTPModel otpModel =new OTPModel();
                otpModel.iotp = this;
                otpModel.getManualOTP(encryptRequest,JsonK);
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void verifyManualOTP(String otp, String senderId, String beneId, String urlName) {
        KeyDataReader keyDataReader = new KeyDataReader();
        String JsonK = keyDataReader.get();
        Cryptography_Android crypto = new Cryptography_Android();
        JSONObject request = new JSONObject();
        try
        {
            // Unlike verifyOTP, this request carries no mobile number or request number: only the
            // OTP, the two ids as given, and the action name.
            request.put("Otp", otp);
            request.put("SenderID", senderId);
            request.put("BeneficiaryID", beneId);
            request.put("Actiontype", urlName);
            String strrequest = request.toString();
            String encryptRequest = crypto.Encrypt(strrequest);
            log.i("encrypted String",encryptRequest);
            if (!encryptRequest.equals("")) {
                OTPModel otpModel =new OTPModel();
                otpModel.iotp = this;
                otpModel.verifyManualOTP(encryptRequest,JsonK);
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void getLast10MoneyTx() {
        // Here the dialog opens before the model call, and the payload is an empty string sent
        // without encryption.
        showPDialog();
        KeyDataReader keyDataReader = new KeyDataReader();
        String JsonK = keyDataReader.get();
        GetSenderDetailModel getSenderDetailModel =new GetSenderDetailModel();
        getSenderDetailModel.iSenderDetailsEpay = this;
        getSenderDetailModel.Last10MoneyTxWebservice("",JsonK);

    }

    @Override
    public void senderDetailsFailResponse(String response) {
        String decryptedResponse="";
        Cryptography_Android cdcrypton=new Cryptography_Android();
        try {
            // The decrypted text is only logged. The user sees the generic wrong-response message
            // whatever the server said, and a decryption exception suppresses even that.
            decryptedResponse = cdcrypton.Decrypt(response);
            log.i("registrationResponseFail",decryptedResponse);
            errorAlert(AllMessages.wrongResponce);
        } catch (Exception ex) {}
    }

    @Override
    public void getOTPResponse(String response) {
        dismissPDialog();
        String decryptedResponse = "";
        Cryptography_Android cdcrypton = new Cryptography_Android();

        try {
            // The raw decrypted text goes to the view unparsed; a decryption failure is swallowed
            // after the dialog has already been closed.
            decryptedResponse = cdcrypton.Decrypt(response);

            log.i("getOTPResponse", decryptedResponse);
            iePaySearchNoView.manualOTPResponse(decryptedResponse);
        } catch (Exception ex) {
        }
    }

    @Override
    public void getOTPFailResponse(String response) {
       dismissPDialog();
       String decryptedResponse = "";
       Cryptography_Android cdcrypton = new Cryptography_Android();

       try {
           decryptedResponse = cdcrypton.Decrypt(response);
           // The alert is raised before the log line, and errorAlert closes the dialog a second
           // time.
           errorAlert(decryptedResponse);
           log.i("getDefaultIFSCFailResponse", decryptedResponse);
       } catch (Exception ex) {
       }

    }

    @Override
    public void errorMsg(String errorMsg) {
       // The model's message is shown unchanged; errorAlert dismisses the dialog again, so the
       // earlier call only repeats that step.
       dismissPDialog();
       errorAlert(errorMsg);
    }

    @Override
    public void getVerifyOTPResponse(String response) {
        dismissPDialog();
        String decryptedResponse = "";
        Cryptography_Android cdcrypton = new Cryptography_Android();

        try {
            decryptedResponse = cdcrypton.Decrypt(response);

            log.i("getOTPResponse", decryptedResponse);
            // As in getOTPResponse, the decrypted text goes to manualVerifyOTPResponse without
            // parsing, and a decryption failure is swallowed.
            iePaySearchNoView.manualVerifyOTPResponse(decryptedResponse);
        } catch (Exception ex) {
        }
    }

    /**
     * Only the request methods in this class open the dialog, right after a model call is started,
     * or before it in getLast10MoneyTx.
     */
    private void showPDialog(){
        iePaySearchNoView.showPDialog();
    }
}
