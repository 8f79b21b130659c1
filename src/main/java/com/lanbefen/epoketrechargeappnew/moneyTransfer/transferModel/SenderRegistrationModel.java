/*
 * Sends a sender-registration request through the shared Retrofit service and routes the
 * asynchronous reply to an IePaySearchNoPresenter by a string tag. The callback first closes the
 * presenter's progress dialog. It then sorts the reply into success, failure or error and forwards
 * it through the private tag switches. Only the tag "EpayRegistration" has a case.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import android.util.Log;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.searchNumber.IePaySearchNoPresenter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SenderRegistrationModel {
    LogWriter log=new LogWriter();
    /**
     * Null until the caller assigns it; every case dereferences it, so a reply arriving while it
     * is null throws NullPointerException.
     */
    public IePaySearchNoPresenter iePaySearchNoPresenter=null;
    /**
     * Replaced on each request, so it holds only the latest Call.
     */
    Call<WebserviceResponsePojo> call;
    /**
     * Tag must not be null, since switching on a null String throws; a tag with no case makes
     * every switch do nothing, so the presenter hears nothing back.
     */
    public void senderRegistrationWebservice(String request, String keydata, final String Tag) {
        // calling sender registration retrofit
        call = IWebServices.retrofit.create(IWebServices.class).SenderRegistrationWebservice(request,keydata);

        // enqueue returns at once; on Android Retrofit delivers these callbacks on the main
        // thread, so presenter methods may touch the UI.
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                // on success response
                dismissDialog(Tag);
                Log.i("re",""+response.code());

                try {
                    if (response.code()==200){      // if server responded
                        // Example: status "success" with body "OK" goes to sendSuccessResponse,
                        // since case is ignored; status "Pending" falls to the else and errorAlert
                        // receives "Pending".
                        if (response.body().getStatus().equalsIgnoreCase("Success")&& !response.body().getBody().equals("")){
                            log.i("onResponseBody",response.body().getBody());      // print response log
                            sendSuccessResponse(response.body().getBody(),Tag);
                        }else if (response.body().getStatus().equalsIgnoreCase("Fail")&& !response.body().getBody().equals("")){
                            sendFailureResponse(response.body().getBody(),Tag);
                        }else {
                            errorMsg(Tag,response.body().getStatus());
                        }
                    }else {
                        // Any other HTTP code, e.g. 404 or 500, yields the generic
                        // AllMessages.wrongResponce text.
                        errorMsg(Tag,AllMessages.wrongResponce);
                    }
                }catch (Exception e){
                    //any exception occur
                    e.printStackTrace();
                    errorMsg(Tag,AllMessages.wrongResponce);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                // on response fail
                dismissDialog(Tag);
                // Retrofit calls onFailure for transport errors and for replies Gson cannot
                // convert, so both produce the internet-error alert.
                internetErrorMsg(Tag);      // report internet error
            }
        });
    }

    /**
     * All five helpers switch on the same tag, so a new tag needs a case in each.
     */
    private void sendFailureResponse(String body, String tag) {
        switch (tag)
        {
            case "EpayRegistration":
                iePaySearchNoPresenter.registrationResponseFail(body);  // send error msg to presenter according to tag
                break;
        }
    }

    private void sendSuccessResponse(String body, String tag) {
        switch (tag)
        {
            case "EpayRegistration":
                iePaySearchNoPresenter.registrationResponse(body);      // send body to its presenter
                break;
        }
    }

    private void internetErrorMsg(String tag) {
        switch (tag)
        {
            case "EpayRegistration":
                iePaySearchNoPresenter.errorAlert(AllMessages.internetError);       // send internet error message to presenter
                break;
        }
    }

    private void errorMsg(String tag, String status) {
        switch (tag)
        {
            case "EpayRegistration":
                iePaySearchNoPresenter.errorAlert(status);      // send error to its presenter according to tag
                break;
        }
    }


    private void dismissDialog(String tag) {
        switch (tag)
        {
            case "EpayRegistration":
                iePaySearchNoPresenter.dismissPDialog();        // dismiss dialog according to tag
                break;
        }
    }
}
