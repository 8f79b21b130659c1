/*
 * Presenter for the transfer report screen: it checks that both dates are set, sends them as an
 * encrypted JSON request through WebserviceModel, and decrypts the reply. A success reply is
 * parsed into a list of TransferReportPojo and handed to the view. A failure reply is shown as an
 * error alert. Progress and alert calls are forwarded to the view unchanged.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransferReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.TransferReportPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.WebserviceModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferReportPresenter implements ITransferReportPresenter {
    /**
     * The screen that supplies the dates and receives every result, error and progress call.
     */
    ITransferReportView iTransferReportView;
    LogWriter log = new LogWriter();

    public TransferReportPresenter(ITransferReportView iTransferReportView) {
        this.iTransferReportView = iTransferReportView;
    }

    @Override
    public void showPDialog() {
        iTransferReportView.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        iTransferReportView.dismissPDialog();
    }

    @Override
    public void errorAlert(String msg) {
        iTransferReportView.errorAlert(msg);
    }

    @Override
    public void successAlert(String msg) {
        iTransferReportView.successAlert(msg);

    }

    @Override
    public void validate() {
        // Only the first missing date is reported per call: an empty from date stops before the to
        // date is checked.
        if (iTransferReportView.fromDate().equals("")) {
            iTransferReportView.txtFromDateError();
        } else if (iTransferReportView.toDate().equals("")) {
            iTransferReportView.txtToDateError();
        } else {
            // The key from KeyDataReader is passed to the web service call alongside the encrypted
            // body; it is not given to Encrypt here.
            String key = new KeyDataReader().get();
            String STR_ENCRYPT = null;
            Cryptography_Android cryptography_android = new Cryptography_Android();
            JSONObject jsonObject = new JSONObject();
            try {
                // Request body is a JSON object with FromDate and ToDate holding the view's
                // dd/MM/yyyy strings.
                jsonObject.put("FromDate", iTransferReportView.fromDate());
                jsonObject.put("ToDate", iTransferReportView.toDate());
                String json = jsonObject.toString();
                log.i("request", json);
                STR_ENCRYPT = cryptography_android.Encrypt(json);
                log.i("encrypted String", STR_ENCRYPT);
                // An empty encryption result sends nothing and shows no dialog; the progress
                // dialog is shown only after the call has been started.
                if (!STR_ENCRYPT.equals("")) {
                    WebserviceModel webserviceModel = new WebserviceModel();
                    // Set before webserviceCall so the model already holds this presenter as its
                    // transfer report delegate when the call is made.
                    webserviceModel.delegateTransferReport = this;
                    webserviceModel.webserviceCall(STR_ENCRYPT,key,"MoneyTransferReport");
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
    public void TransferReportResponse(String response) {
        Cryptography_Android cryptography_android=new Cryptography_Android();
        try {
            String decrypt_TransferReportResponse=cryptography_android.Decrypt(response);
            log.i("TransferReportResponse", decrypt_TransferReportResponse);

            // TypeToken keeps the generic ArrayList<TransferReportPojo> type, which a plain class
            // literal would lose to erasure, so Gson builds TransferReportPojo elements from the
            // decrypted JSON array.
            Type listType = new TypeToken<ArrayList<TransferReportPojo>>() {}.getType();
            ArrayList<TransferReportPojo>  moneyTransferPojoArrayList = (new Gson()).fromJson( decrypt_TransferReportResponse, listType);
            iTransferReportView.getTransferReport(moneyTransferPojoArrayList);
        }
        catch (Exception e){
         e.printStackTrace();
         errorAlert("Unable to load the transfer report.");
        }
    }

    @Override
    public void TransferReportFailResponse(String response) {
        Cryptography_Android cryptography_android=new Cryptography_Android();
        try {
            String decrypt_TransferReportFailResponse=cryptography_android.Decrypt(response);
            log.i("TransferReportFailResponse", decrypt_TransferReportFailResponse);
            // The decrypted failure text itself is the alert message; if decryption throws, the
            // error is only printed and nothing is shown.
            errorAlert(decrypt_TransferReportFailResponse);
        }
        catch (Exception e){
        e.printStackTrace();
        }
    }
}
