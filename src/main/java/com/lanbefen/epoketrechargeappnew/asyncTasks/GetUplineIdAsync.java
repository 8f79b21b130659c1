/*
 * Fetches upline records for the given rechargeId and regId through the shared Retrofit
 * IWebServices client and reports them to an IUplineId delegate. The call is enqueued, so
 * GetUplineIdApi returns at once and the delegate is invoked later from Retrofit's callback, with
 * a list in every outcome.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IUplineId;
import com.lanbefen.epoketrechargeappnew.json.UplinePojo;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUplineIdAsync {

    /**
     * Must be assigned before GetUplineIdApi is called, because every callback path calls it
     * without a null check.
     */
    public IUplineId delegate = null;

    public void GetUplineIdApi(String rechargeId,String regId) {

        // A new service proxy is created from the static retrofit instance on each call.
        IWebServices iWebServices = IWebServices.retrofit.create(IWebServices.class);
        Call<ArrayList<UplinePojo>> call=iWebServices.getUplineIdWebservice(rechargeId,regId);
        call.enqueue(new Callback<ArrayList<UplinePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<UplinePojo>> call, Response<ArrayList<UplinePojo>> response) {
                Log.i("responseCode",response.code()+"");
                // Status 200 hands the parsed body to the delegate. Any other code, and any transport
                // failure, hands it an empty list, so the caller always gets an answer.
                if (response.code()==200)
                {
                    // The body is passed on exactly as Retrofit converted it, with no null or size
                    // check.
                    ArrayList<UplinePojo> uplineIdPojoArrayList=response.body();

                    delegate.getUplineId(uplineIdPojoArrayList);


                }
                else
                {
                    delegate.getUplineId(new ArrayList<UplinePojo>());
                }
            }
            @Override
            public void onFailure(Call<ArrayList<UplinePojo>> call, Throwable t) {
                Log.i("onFailure",t.toString());
                delegate.getUplineId(new ArrayList<UplinePojo>());
            }
        });
    }
}
