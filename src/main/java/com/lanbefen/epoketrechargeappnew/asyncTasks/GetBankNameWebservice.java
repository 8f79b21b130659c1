package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IGetBankName;
import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the bank name list of the money-transfer service and hands its encrypted body to
 * iGetBankName.getBankName, which decrypts it. iGetBankName must be set before bankNameService.
 *
 * Server call: GET MoneyTransfer.asmx/GetBank (IWebServices.GetBankNamesWebservice), query Keydata
 * (KeyDataReader.get()).
 * Reply: a WebserviceResponsePojo {"Status":"Success","Body":"<encrypted JSON array of
 * GetBankNamesPojo>"}; any other status goes to getErrorMsg with that status.
 */
public class GetBankNameWebservice {

    public IGetBankName iGetBankName = null;

    public void bankNameService(String keyData) {

        IWebServices iWebServices = IWebServices.retrofit.create(IWebServices.class);
        Call<WebserviceResponsePojo> call = iWebServices.GetBankNamesWebservice(keyData);
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                Log.i("responseCode", response.code() + "");
                // Only a 200 whose status is SUCCESS (any case) hands the body on. Any other code
                // is wrongResponce, any other status is passed on as the error text.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        iGetBankName.getBankName(response.body().getBody());
                    } else {
                        iGetBankName.getErrorMsg(response.body().getStatus());
                    }
                } else {
                    iGetBankName.getErrorMsg(AllMessages.wrongResponce);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                Log.i("onFailure", t.toString());
                iGetBankName.getErrorMsg(AllMessages.internetError);
            }
        });
    }
}
