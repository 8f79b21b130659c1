/*
 * Turns the screen's values into encrypted requests and passes the replies back to it.
 * makeTransfer and checkForDefaultIFSC each build a JSON object, encrypt it, and hand it with a
 * key from KeyDataReader to a model object that holds this presenter as its callback target; only
 * then do they show the progress dialog. Transfer replies arrive in sendSuccessResponse or
 * sendFailureResponse, and lookup replies in ifscResponse or ifscFailResponse. Each of these four
 * first dismisses the dialog, then decrypts the reply and hands the result to the view. The only
 * state is the view reference and a logger.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.CheckDefaultIFSCpojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.CheckDefaultIFSCModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IGeDefaultIFSC;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.MoneyTransferModel;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTransEpayPresenter implements IMoneyTransEpayPresenter,IGeDefaultIFSC {
    /**
     * Set once in the constructor; every dialog, alert and result call goes through this view.
     */
    IMoneyTransEpayView iMoneyTransEpayView;
    LogWriter log= new LogWriter();
    public MoneyTransEpayPresenter(IMoneyTransEpayView iMoneyTransEpayView){
        this.iMoneyTransEpayView = iMoneyTransEpayView;
    }
    @Override
    public void showPDialog() {
        iMoneyTransEpayView.showPDialog();
    }
    @Override
    public void dismissPDialog() {
        iMoneyTransEpayView.dismissPDialog();
    }
    @Override
    public void errorAlert(String msg) {
        iMoneyTransEpayView.errorAlert(msg);
    }
    @Override
    public void successAlert(String msg) {
        iMoneyTransEpayView.successAlert(msg);
    }
    @Override
    public void validateTransfer() {

    }
    @Override
    public void makeTransfer() {
        KeyDataReader keyDataReader = new KeyDataReader();
        final String key = keyDataReader.get();
        Cryptography_Android mcrypt = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            // SenderNo and MobileNo both take the sender's mobile number, while AccountType and
            // BranchName are fixed values that are not read from the view.
            jsonObject.put("SenderNo",iMoneyTransEpayView.SenderMobNo());
            jsonObject.put("BeneficiaryCode",iMoneyTransEpayView.BenifCode());
            jsonObject.put("AccountType","Savings");
            jsonObject.put("IFSC",iMoneyTransEpayView.IFSCCode());
            jsonObject.put("TransferType",iMoneyTransEpayView.TransferType());
            jsonObject.put("MobileNo",iMoneyTransEpayView.SenderMobNo());
            jsonObject.put("Amount",iMoneyTransEpayView.Amount());
            jsonObject.put("AccountNo",iMoneyTransEpayView.AccountNumber());
            jsonObject.put("Limit",iMoneyTransEpayView.limit());
            jsonObject.put("BeneficiaryID",iMoneyTransEpayView.BenifId());
            jsonObject.put("BeneficiaryName",iMoneyTransEpayView.BenifName());
            jsonObject.put("BankName",iMoneyTransEpayView.BankName());
            jsonObject.put("BranchName","");
            jsonObject.put("SenderID",iMoneyTransEpayView.SenderId());
            jsonObject.put("IP",UserInfo.IMEI);
            String loginrequest = jsonObject.toString();
            // The whole JSON text is encrypted, and that result is what gets logged and sent,
            // together with the key read above.
            String encryptedBase64 = mcrypt.Encrypt(loginrequest);
            log.i("encrypted String",encryptedBase64);
            // An empty encryption result sends nothing and shows no progress dialog or message, so
            // the screen stays as it was.
            if(!encryptedBase64.equals("")){
                MoneyTransferModel moneyTransferModel = new MoneyTransferModel();
                // The model holds this presenter as its callback target, so its replies come back
                // to the response methods below.
                moneyTransferModel.iMoneyTransEpayPresenter = this;
                moneyTransferModel.MoneyTransferWebservice(encryptedBase64,key,"TransferEPay");
                // Shown only after the request has been started; each response callback dismisses
                // it first.
                showPDialog();
            }
        } catch (JSONException e) {
            // Failures while building or encrypting the request are only printed, so the user sees
            // no alert.
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void sendSuccessResponse(String response) {
        // Dismissed before decrypting, so the progress dialog closes even when decryption throws.
        dismissPDialog();
        Cryptography_Android mcrypt = new Cryptography_Android();
        try{
        String success = mcrypt.Decrypt(response);
            log.i("TransferResponse",success);
            // The decrypted text goes to the String overload of transferResponse, which shows it
            // as the success message.
            iMoneyTransEpayView.transferResponse(success);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void sendFailureResponse(String response) {
        dismissPDialog();
        Cryptography_Android mcrypt = new Cryptography_Android();
        try{
            String success = mcrypt.Decrypt(response);
            log.i("TransferFailResponse",success);
            // The decrypted failure text becomes the message of the error alert.
            errorAlert(success);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void checkForDefaultIFSC(String ifsc) {
        KeyDataReader keyDataReader = new KeyDataReader();
        final String key = keyDataReader.get();
        Cryptography_Android mcrypt = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            // The lookup request carries only the IFSC to check; ID 0 and an empty Name fill the
            // remaining fields.
            jsonObject.put("ID",0);
            jsonObject.put("Name","");
            jsonObject.put("IFSC",ifsc);
            String loginrequest = jsonObject.toString();
            log.i("request",loginrequest);
            String encryptedBase64 = mcrypt.Encrypt(loginrequest);
            log.i("encrypted String",encryptedBase64);
            // Same rule as makeTransfer: an empty encryption result starts no lookup and shows no
            // dialog.
            if(!encryptedBase64.equals("")){
                CheckDefaultIFSCModel checkDefaultIFSCModel = new CheckDefaultIFSCModel();
                // This presenter is the model's IGeDefaultIFSC callback, whose two methods follow.
                checkDefaultIFSCModel.iGeDefaultIFSC = this;
                checkDefaultIFSCModel.checkDefaultIFSC(encryptedBase64,key);
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void ifscResponse(String response) {
        dismissPDialog();
        Cryptography_Android mcrypt = new Cryptography_Android();
        try{
            // Any decryption or parsing failure is swallowed without a log, so the view is not
            // called and the activity's isDefaultIFSC keeps its earlier value.
            String ifscResponse = mcrypt.Decrypt(response);
            log.i("ifscResponse",ifscResponse);
            Gson gson = new Gson();
            // Gson maps the decrypted JSON onto CheckDefaultIFSCpojo, whose IFSCDefault value the
            // view then reads.
            CheckDefaultIFSCpojo iFSCpojo = gson.fromJson(ifscResponse, new TypeToken<CheckDefaultIFSCpojo>(){}.getType());
            iMoneyTransEpayView.checkDefaluIFSCResponse(iFSCpojo);
        }catch (Exception e){
        }
    }

    @Override
    public void ifscFailResponse(String response) {
        dismissPDialog();
        Cryptography_Android mcrypt = new Cryptography_Android();
        try{
            // The decrypted failure text is shown as an error; if decryption fails it is
            // swallowed, and only the dismissal of the dialog is visible.
            String fail = mcrypt.Decrypt(response);
            log.i("ifscFailResponse",fail);
            errorAlert(fail);
        }catch (Exception e){

        }
    }
}
