/*
 * Looks up branch details for one bank name. getDetails builds {"BankName": name}, encrypts it and
 * sends it through WebserviceModel as "GetBankDetails" with a key from KeyDataReader.
 * WebserviceModel later calls back bankDetailsResponse or bankDetailsFailureResponse on this
 * presenter. A successful reply is decrypted, its "BankBranchDetails" array is mapped to
 * BankDetailsFromIFScPojo with Gson, and the list goes to the view. Failures are only logged, so
 * the view never learns about them.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.bankdetails;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.BankDetailsFromIFScPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.WebserviceModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBankDetailsPresenter implements IGetBankDetailsPresenetr {

    IGetBankDetailsView iGetBankDetails;
    LogWriter log=new LogWriter();
    public GetBankDetailsPresenter(IGetBankDetailsView iGetBankDetails){
        this.iGetBankDetails=iGetBankDetails;
    }

    @Override
    public void getDetails(String searchBankName) {
        String enc_initVector = new KeyDataReader().get();
        Cryptography_Android cA=new Cryptography_Android();
        JSONObject jo=new JSONObject();
        try {
            jo.put("BankName",searchBankName);
            String requestString=jo.toString();
            log.i("request",requestString);
            String encryptedString=cA.Encrypt(requestString);
            Log.i("encrypted String",encryptedString);
            // If encryption yields an empty string, no request is made and the view never receives
            // bankDetails.
            if (!encryptedString.equals("")){
                WebserviceModel webserviceModel=new WebserviceModel();
                // The delegate must be set before webserviceCall so the reply reaches this
                // presenter.
                webserviceModel.delegateDetailsResponse=this;
                webserviceModel.webserviceCall(encryptedString,enc_initVector,"GetBankDetails");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void bankDetailsFailureResponse(String errMsg) {
        Cryptography_Android cA=new Cryptography_Android();
        try {
            // The decrypted error is only logged, and the view is not notified, so its state
            // spinner stays hidden.
            String response = cA.Decrypt(errMsg);
            log.i("addBenefFailureResponse", response);
        }catch (Exception e){}
    }

    @Override
    public void bankDetailsResponse(String encryptedString) {
        Cryptography_Android cA=new Cryptography_Android();
        try {
            String response = cA.Decrypt(encryptedString);
            log.i("bankDetailsResponse", response);
            JSONObject jo=new JSONObject(response);
            // The reply must be a JSON object holding a "BankBranchDetails" array. If the key is
            // missing, the exception is caught and the view is not called.
            JSONArray BankDetails=jo.getJSONArray("BankBranchDetails");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<BankDetailsFromIFScPojo>>(){}.getType();
            // The array is turned back into a string so Gson can map each element to a
            // BankDetailsFromIFScPojo.
            ArrayList<BankDetailsFromIFScPojo> yourList = gson.fromJson(BankDetails.toString(), listType);
            iGetBankDetails.bankDetails(yourList);
       } catch (Exception e) {
       }
    }
}
