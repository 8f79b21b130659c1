/*
 * Wraps three Retrofit calls on the shared IWebServices client: fetching notifications, deleting
 * one by id, and fetching a notification count. Each call reads the static UserInfo.recharge_id
 * and UserInfo.regid when it is made, so those values must be set first. Fetch and delete report
 * through delegate, and the count reports through delegateCount; the matching delegate must be
 * assigned before each method is invoked. A status of 200 passes the body on, any other status
 * yields AllMessages.wrongResponce, and a transport failure yields AllMessages.internetError.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IGetCount;
import com.lanbefen.epoketrechargeappnew.Interface.IShowNotification;
import com.lanbefen.epoketrechargeappnew.json.CountPojo;
import com.lanbefen.epoketrechargeappnew.json.ShowNotificationPojo;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsWebservice {

    /**
     * Serves two methods: fetching uses getNotifications and getErrorMsg, while deleting uses
     * getResponse and deleteError.
     */
    public IShowNotification delegate = null;
    /**
     * Read only by notificationMsgCount, so it can stay null if that method is never called.
     */
    public IGetCount delegateCount = null;

    public void getNotificationWebservice() {

        Call<ArrayList<ShowNotificationPojo>> call = IWebServices.retrofit.create(IWebServices.class).NotificationsMsg(UserInfo.recharge_id, UserInfo.regid);
        call.enqueue(new Callback<ArrayList<ShowNotificationPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<ShowNotificationPojo>> call, Response<ArrayList<ShowNotificationPojo>> response) {
                Log.i("re", response.code() + "");
                // Only exactly 200 counts as success. Another 2xx code such as 204 is reported as
                // wrongResponce.
                if (response.code() == 200) {

                    delegate.getNotifications(response.body());
                } else {
                    delegate.getErrorMsg(AllMessages.wrongResponce);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ShowNotificationPojo>> call, Throwable t) {
                // Appending "" turns a null exception message into the text null before logging.
                Log.i("re", t.getMessage() + "");
                delegate.getErrorMsg(AllMessages.internetError);
            }
        });
    }

    /**
     * The delete reply is a notification list, and it is passed to getResponse unchanged.
     */
    public void deleteNotificationWebservice(String notificationId) {

        Call<ArrayList<ShowNotificationPojo>> call = IWebServices.retrofit.create(IWebServices.class).DeleteNotificationsMsg(UserInfo.recharge_id, UserInfo.regid, notificationId);
        call.enqueue(new Callback<ArrayList<ShowNotificationPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<ShowNotificationPojo>> call, Response<ArrayList<ShowNotificationPojo>> response) {
                Log.i("re", response.code() + "");
                if (response.code() == 200) {

                    delegate.getResponse(response.body());
                } else {
                    delegate.deleteError(AllMessages.wrongResponce);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ShowNotificationPojo>> call, Throwable t) {
                Log.i("re", t.getMessage() + "");
                delegate.deleteError(AllMessages.internetError);
            }
        });

    }

    public void notificationMsgCount() {
        Call<ArrayList<CountPojo>> call = IWebServices.retrofit.create(IWebServices.class).NotifiacationMsgCount(UserInfo.recharge_id, UserInfo.regid);
        call.enqueue(new Callback<ArrayList<CountPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<CountPojo>> call, Response<ArrayList<CountPojo>> response) {
                Log.i("re", response.code() + "");
                if (response.code() == 200) {
                    // The body goes to the delegate as converted, with no null or size check.
                    delegateCount.getNotificationMsgCount(response.body());
                } else {
                    delegateCount.errorResponse(AllMessages.wrongResponce);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CountPojo>> call, Throwable t) {
                Log.i("re", t.getMessage() + "");
                delegateCount.errorResponse(AllMessages.internetError);
            }
        });

    }


}
