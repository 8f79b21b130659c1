/*
 * Makes two Retrofit calls for the logged-in user, whose ids come from UserInfo. grtActiveService
 * asks for the state of a named service and hands the list to iActiveServices. setService changes
 * a service's status and hands the status list to iSetService. Only HTTP 200 counts as success;
 * any other code reports wrongResponce, and a failed call reports internetError. Each call is
 * enqueued, so the matching listener field must be set before the reply arrives.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IActiveServices;
import com.lanbefen.epoketrechargeappnew.Interface.ISetService;
import com.lanbefen.epoketrechargeappnew.json.ActiveServicePojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveServiceWebservice {
    public IActiveServices iActiveServices =null;
    public ISetService iSetService=null;
    public void grtActiveService(String txtServiceName){

        // A new service proxy is created per call from the Retrofit instance held in IWebServices.
        IWebServices retrofit = com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices.retrofit.create(IWebServices.class);
        Call<ArrayList<ActiveServicePojo>> call = retrofit.ActiveServiceWebser(UserInfo.recharge_id,txtServiceName);
        call.enqueue(new Callback<ArrayList<ActiveServicePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<ActiveServicePojo>> call, Response<ArrayList<ActiveServicePojo>> response) {
                Log.i("re", ""+response.code());
                // Only 200 is tested, so other success codes such as 201 or 204 also take the
                // error branch.
                if(response.code()==200){
                    iActiveServices.getServiceResponse(response.body());
                }else {
                    iActiveServices.getErrorMsg(AllMessages.wrongResponce);
                }

            }

            @Override
            public void onFailure(Call<ArrayList<ActiveServicePojo>> call, Throwable t) {
                iActiveServices.getErrorMsg(AllMessages.internetError);
            }
        });
    }

    public void setService(String serviceStatus,String txtSalePurchase,String txtServiceName){

        IWebServices retrofit = com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices.retrofit.create(IWebServices.class);
        // Sends the user's recharge id and registration id first, then the three caller values in
        // the order status, sale/purchase value, service name.
        Call<ArrayList<StatusResponcePojo>> call = retrofit.SetServiceWebservice(UserInfo.recharge_id,
                UserInfo.regid,
                serviceStatus,
                txtSalePurchase,
                txtServiceName);


        call.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
                Log.i("re", ""+response.code());
                // Same rule as the read call: any code other than 200 is reported to iSetService
                // as wrongResponce.
                if(response.code()==200){
                    iSetService.setServiceResponse(response.body());
                }else {
                    iSetService.getErrorMsg(AllMessages.wrongResponce);
                }

            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {
                // In Retrofit this also receives body conversion failures, so an unreadable body
                // shows up as internetError too.
                iSetService.getErrorMsg(AllMessages.internetError);
            }
        });
    }
}
