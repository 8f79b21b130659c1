/*
 * Reads and sets the user's backup API through two Retrofit calls that both report to iBakupApi.
 * bakupApiStatus delivers the current status list to backupApiStatus. bakupApiService sends a
 * chosen backup API id and delivers the result to updatedRespose. A failed call reports
 * internetError, but a code other than 200 triggers no listener method, so the caller hears
 * nothing in that case.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import com.lanbefen.epoketrechargeappnew.Interface.IBakupApi;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BakupApiWebservice {
    public IBakupApi iBakupApi=null;
    LogWriter log = new LogWriter();
    public void bakupApiStatus(){

        IWebServices retrofit = com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices.retrofit.create(IWebServices.class);
        // Identifies the user only by the recharge id and registration id stored in UserInfo.
        Call<ArrayList<StatusResponcePojo>> statusresponce = retrofit.GetBakupApiStatus(
                UserInfo.recharge_id,
                UserInfo.regid);
        statusresponce.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
                // The try also catches exceptions thrown inside backupApiStatus; they are only
                // printed.
                try {
                    if(response.code()==200){
                        iBakupApi.backupApiStatus(response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {

                iBakupApi.getErrorMsg(AllMessages.internetError);
            }
        });
    }
    public void bakupApiService(String backupApiID ){
        IWebServices retrofit = com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices.retrofit.create(IWebServices.class);
        // backupApiID is sent as the third argument, after the user's two ids.
        Call<ArrayList<StatusResponcePojo>> statusresponce = retrofit.SetBakupApi(
                UserInfo.recharge_id,
                UserInfo.regid,
                backupApiID
        );
        statusresponce.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
                // As in the status call, listener exceptions are caught and printed, and a code
                // other than 200 is ignored.
                try {
                    if(response.code()==200){
                        iBakupApi.updatedRespose(response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {
                // Both calls share this failure message, so the listener cannot tell which request
                // failed.
                iBakupApi.getErrorMsg(AllMessages.internetError);
            }
        });
    }
}
