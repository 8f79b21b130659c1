/*
 * Declares the app's HTTP endpoints as Retrofit service methods and holds three shared Retrofit
 * instances that turn them into calls. A caller picks an instance, calls
 * create(IWebServices.class) on it and enqueues the returned Call. Each relative path resolves
 * against that instance's base URL, so one method can reach different hosts. The money-transfer
 * methods send two opaque strings and get back a WebserviceResponsePojo wrapper, while many others
 * send named query parameters and get a Gson-parsed list. Several pairs of methods share one path
 * and parameters and so build identical requests.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.ActiveServicePojo;
import com.lanbefen.epoketrechargeappnew.json.AllTrasanctionPojo;
import com.lanbefen.epoketrechargeappnew.json.BankDetailsPojo;
import com.lanbefen.epoketrechargeappnew.json.CountPojo;
import com.lanbefen.epoketrechargeappnew.json.ElectricityBillReportPojo;
import com.lanbefen.epoketrechargeappnew.json.GetNotificationPojo;
import com.lanbefen.epoketrechargeappnew.json.MsebViewPojo;
import com.lanbefen.epoketrechargeappnew.json.PaymodePojo;
import com.lanbefen.epoketrechargeappnew.json.RecahrgeSummaryPojo;
import com.lanbefen.epoketrechargeappnew.json.ShowNotificationPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.json.UplinePojo;
import com.lanbefen.epoketrechargeappnew.json.ViewComplaintPojo;
import com.lanbefen.epoketrechargeappnew.json.ViewPostPaidBillPojo;
import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IWebServices {
    /**
     * Interface fields are implicitly public static final, so this client is built once, when the
     * interface is first used, and retrofit and retrofitForElectricity share it and its connection
     * pool. Connect, write and read each allow 300 seconds before onFailure runs.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .build();

    /**
     * Main instance, rooted at UserInfo.COMMON_URL and using the long-timeout client;
     * SenderRegistrationModel and VerifyOTPModel build their service from it. Retrofit rejects a
     * base URL whose path does not end in '/', and such a value would make the interface fail to
     * load.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(UserInfo.COMMON_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build();

    /**
     * Rooted at UserInfo.BETA_API_URL and built without .client(client), so Retrofit supplies its
     * own default OkHttpClient and the 300-second timeouts do not apply to calls made through it.
     */
    Retrofit getRetrofit= new Retrofit.Builder()
            .baseUrl(UserInfo.BETA_API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Rooted at UserInfo.ELECTRICITY_URL and given the same client, so it shares the timeouts and
     * connection pool of retrofit.
     */
    Retrofit retrofitForElectricity = new Retrofit.Builder()
            .baseUrl(UserInfo.ELECTRICITY_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build();

    /**
     * Retrofit builds GET TopupRequest.asmx/getUpline?RechargeID=…&RegIdNo=… against the base URL,
     * URL-encoding each value and leaving out any parameter whose argument is null; Gson parses
     * the JSON array reply into the list.
     */
    @GET("TopupRequest.asmx/getUpline")
    Call<ArrayList<UplinePojo>> getUplineIdWebservice(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    /**
     * All ten values travel as HTTP headers on a GET, not in the query string; Retrofit skips null
     * header values, and OkHttp refuses values holding control characters, so a line break in
     * Remark makes the call fail.
     */
    @GET("TopupRequest.asmx/balanceRequest")
    Call<ArrayList<StatusResponcePojo>> StockRequestWebservice(
            @Header("ImagePathName") String ImagePathName,
            @Header("RechargeID") String RechargeID,
            @Header("RegIdNo") String RegIdNo,
            @Header("UplineId") String UplineId,
            @Header("amount") String amount,
            @Header("PayMode") String PayMode,
            @Header("BankName") String BankName,
            @Header("UTRNO") String UTRNO,
            @Header("CreditTo") String CreditTo,
            @Header("Remark") String Remark);

    /**
     * Query names are fromDate, toDate and downlineId in that camel case; the date strings go out
     * exactly as given, with no formatting here.
     */
    @GET("SingleDayReport.asmx/AllTransaction")
    Call<ArrayList<AllTrasanctionPojo>> AllTransactionReport(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("downlineId") String downlineId);

    @GET("ServiceActDeact.asmx/getService")
    Call<ArrayList<ActiveServicePojo>> ActiveServiceWebser(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    @GET("UpdateUserDetails.asmx/updateAadhar")
    Call<ArrayList<StatusResponcePojo>> UpdateAdhharNo(@Query("AadharNumber") String AadharNumber, @Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    @GET("UpdateUserDetails.asmx/updatePAN")
    Call<ArrayList<StatusResponcePojo>> UpdatePanNumberWebservice(@Query("PANNo") String PANNo, @Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    @GET("ServiceActDeact.asmx/setServices")
    Call<ArrayList<StatusResponcePojo>> SetServiceWebservice(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo, @Query("ServiceID") String ServiceID, @Query("UserRegID") String UserRegID, @Query("IsActive") String IsActive);

    @GET("UserAcivation.asmx/ActDeact")
    Call<ArrayList<StatusResponcePojo>> ActiveDeativateUser(@Query("RegIdNo") String RegIdNo, @Query("IsActive") String IsActive, @Query("IsWithDownline") String IsWithDownline, @Query("loginUserID") String loginUserID);

    /**
     * Like the other MoneyTransfer.asmx calls, this takes an opaque Request string and Keydata,
     * URL-encoded into the query, and returns the WebserviceResponsePojo whose status and body the
     * models test.
     */
    @GET("MoneyTransfer.asmx/GetBankDetails")
    Call<WebserviceResponsePojo> BankDetalsFromIFSC(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/VerifyInitialAccountByICICI")
    Call<WebserviceResponsePojo> veriFyInitialAcc(@Query("Request") String Request, @Query("Keydata") String Keydata);

    /**
     * Lowercase v: MoneyTransfer.asmx/VerifyOTP, used by VerifyOTPModel; VerifyOTPWebservice with
     * a capital V targets LoginUser.asmx/VerifyOTP and returns a list instead.
     */
    @GET("MoneyTransfer.asmx/VerifyOTP")
    Call<WebserviceResponsePojo> verifyOTPWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);
    /**
     * Called by SenderRegistrationModel, whose tag then decides which presenter method gets the
     * reply.
     */
    @GET("MoneyTransfer.asmx/SenderRegistration")
    Call<WebserviceResponsePojo> SenderRegistrationWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/SenderBeneficiaryRegistration")
    Call<WebserviceResponsePojo> SenderBenefiaryWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);

    /**
     * This and SenderDetailsEPayWebservice map to the same GetUserDetails path with the same
     * parameters, so either produces the same request.
     */
    @GET("MoneyTransfer.asmx/GetUserDetails")
    Call<WebserviceResponsePojo> SenderDetailsWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/GetUserDetails")
    Call<WebserviceResponsePojo> SenderDetailsEPayWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/BeneficiaryRegistration")
    Call<WebserviceResponsePojo> AddBeneficieryWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);

    /**
     * DeleteBeneficiaryDMR and DeleteBeneficiaryEPay build identical DeleteBeneficiary requests.
     */
    @GET("MoneyTransfer.asmx/DeleteBeneficiary")
    Call<WebserviceResponsePojo> DeleteBeneficiaryDMR(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/DeleteBeneficiary")
    Call<WebserviceResponsePojo> DeleteBeneficiaryEPay(@Query("Request") String Request, @Query("Keydata") String Keydata);

    /**
     * moneyTransferWebservice and TransferEPayapi both send the same Transfer request.
     */
    @GET("MoneyTransfer.asmx/Transfer")
    Call<WebserviceResponsePojo> moneyTransferWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/Transfer")
    Call<WebserviceResponsePojo> TransferEPayapi(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/TransactionReport")
    Call<WebserviceResponsePojo> moneyTrasferReportWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/CheckDefaultIFSC")
    Call<WebserviceResponsePojo> checkForDefaultIFSC(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/GetDefaultIFSC")
    Call<WebserviceResponsePojo> GetDefaultIFSCWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);
    /**
     * Both UpdateAccountVerifyFlag methods send identical requests, whereas the two VerifyAccount
     * methods below go to different paths.
     */
    @GET("MoneyTransfer.asmx/UpdateAccountVerifyFlag")
    Call<WebserviceResponsePojo> DMRUpdateAccountVerifyFlag(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/UpdateAccountVerifyFlag")
    Call<WebserviceResponsePojo> EPayUpdateAccountVerifyFlag(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/VerifyAccountByICICI")
    Call<WebserviceResponsePojo> VerifyAccountDMR(@Query("Request") String Request, @Query("Keydata") String Keydata);

    /**
     * VerifyAccountEpay uses VerifyAccount while VerifyAccountDMR uses a longer path, so matching
     * signatures still reach different server methods.
     */
    @GET("MoneyTransfer.asmx/VerifyAccount")
    Call<WebserviceResponsePojo> VerifyAccountEpay(@Query("Request") String Request, @Query("Keydata") String Keydata);

    /**
     * Sends Keydata alone; unlike the other MoneyTransfer.asmx calls there is no Request
     * parameter.
     */
    @GET("MoneyTransfer.asmx/GetBank")
    Call<WebserviceResponsePojo> GetBankNamesWebservice(@Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/MoneyTransferTop5Records")
    Call<WebserviceResponsePojo> Last10MoneyTxWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);
    @GET("MoneyTransfer.asmx/Refund")
    Call<WebserviceResponsePojo> Refundapi(@Query("Request") String Request, @Query("Keydata") String Keydata);
    // Posted as a form, as LoginUserAsync posts it, so the password stays out of the URL.
    @FormUrlEncoded
    @POST("LoginUser.asmx/CheckUser")
    Call<String> LoginUser(@Field("userName") String userName, @Field("password") String password, @Field("IP") String IP);

    /**
     * Login-service OTP check: only IP and OTP are sent, and the reply is a StatusResponcePojo
     * list.
     */
    @GET("LoginUser.asmx/VerifyOTP")
    Call<ArrayList<StatusResponcePojo>> VerifyOTPWebservice(@Query("IP") String IP, @Query("OTP") String OTP);

    /**
     * The Java parameter RegId goes out under the query name RegIdNo.
     */
    @GET("changepassword.asmx/VerifyOTP")
    Call<ArrayList<StatusResponcePojo>> verifyOTPForChangePass(@Query("OldPassword") String OldPassword, @Query("NewPassword") String NewPassword, @Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegId, @Query("OTP") String OTP);

    @GET("AndroidRecharge.asmx/ViewElectricityBill")
    Call<ArrayList<MsebViewPojo>> MSEBViewWebservice(@Query("ConsumerNumber") String ConsumerNumber, @Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    /**
     * Returns one ViewPostPaidBillPojo, not a list, so Gson expects a JSON object; an array reply
     * fails conversion and reaches onFailure.
     */
    @GET("ITZDococmoPostpaid.asmx/View")
    Call<ViewPostPaidBillPojo> ViewPostpaidBill(@Query("CustomerNumber") String CustomerNumber, @Query("Operator") String Operator);

    @GET("LastFiveRechargeDetails.asmx/LastFiveRecharge")
    Call<ArrayList<ElectricityBillReportPojo>> ElectricityLastRecharge(@Query("Type") String Type, @Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    @GET("SingleDayReport.asmx/RechargeSummary")
    Call<ArrayList<RecahrgeSummaryPojo>> SelfSummary(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo, @Query("ChildID") String ChildID, @Query("FromDate") String FromDate, @Query("ToDate") String ToDate);

    @GET("SingleDayReport.asmx/RechargeSummaryRetailer")
    Call<ArrayList<RecahrgeSummaryPojo>> RetailerSummary(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo, @Query("FromDate") String FromDate, @Query("ToDate") String ToDate);

    /**
     * Nine string parameters, including the delivery address; Retrofit URL-encodes spaces and
     * commas in them.
     */
    @GET("GiftCard.asmx/addGiftCard")
    Call<ArrayList<StatusResponcePojo>> AddGiftCardWebservice(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo, @Query("Quantity") String Quantity, @Query("MobileNo") String MobileNo, @Query("City") String City, @Query("PINCode") String PINCode, @Query("FullName") String FullName, @Query("DeliveryAddress") String DeliveryAddress, @Query("State") String State);

    /**
     * Query names are lowercase fromdate and todate here, unlike fromDate in AllTransactionReport
     * and FromDate in the summaries, so each must be copied exactly.
     */
    @GET("complaint.asmx/viewComplaintStatus")
    Call<ArrayList<ViewComplaintPojo>> Complaint(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo, @Query("Status") String Status, @Query("fromdate") String fromdate, @Query("todate") String todate);

    /**
     * SentOTPRegistration, VerifyOTPEpocket, SentOTPRefund and VerifyOTPRefund are four distinct
     * paths, each taking a Request string and returning the wrapper.
     */
    @GET("MoneyTransfer.asmx/SentOTPRegistration")
    Call<WebserviceResponsePojo> manualOTPWebservice(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @GET("MoneyTransfer.asmx/VerifyOTPEpocket")
    Call<WebserviceResponsePojo> verifyOTPManual(@Query("Request") String Request, @Query("Keydata") String Keydata);

    /**
     * Its Java parameter Keydata is sent under the query name Keydatastring.
     */
    @GET("MoneyTransfer.asmx/SentOTPRefund")
    Call<WebserviceResponsePojo> sendRefundOTP(@Query("Request") String Request, @Query("Keydatastring") String Keydata);
    @GET("MoneyTransfer.asmx/VerifyOTPRefund")
    Call<WebserviceResponsePojo> verifyOTPRefundApi(@Query("Request") String Request, @Query("Keydata") String Keydata);

    @POST("paymode.asmx/getPayMode")
    Call<ArrayList<PaymodePojo>> PayModes(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo, @Query("RequestTo") String RequestTo);

    @GET("BankDetails.asmx/getBankNames")
    Call<ArrayList<BankDetailsPojo>> BankDetails(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    @GET("SentMessage.asmx/SentMessages")
    Call<ArrayList<ShowNotificationPojo>> NotificationsMsg(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    @GET("SentMessage.asmx/DeleteMessage")
    Call<ArrayList<ShowNotificationPojo>> DeleteNotificationsMsg(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo, @Query("MessageID") String MessageID);

    @GET("NotificationCount.asmx/NotificationMsgCount")
    Call<ArrayList<CountPojo>> NotifiacationMsgCount(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    @GET("GetNotification.asmx/getNotification")
    Call<ArrayList<GetNotificationPojo>> GetNotification(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    @GET("BackUpAPI.asmx/GetBackUpAPI")
    Call<ArrayList<StatusResponcePojo>> GetBakupApiStatus(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo);

    @GET("BackUpAPI.asmx/SetBackUpAPI")
    Call<ArrayList<StatusResponcePojo>> SetBakupApi(@Query("RechargeID") String RechargeID, @Query("RegIdNo") String RegIdNo, @Query("IsBackUpAPI") String IsBackUpAPI);

    /**
     * Java names differ from query names: MyRechargeid goes as RechargeID, DownlineRegid as
     * DownlineID and MyRegid as RegId, not RegIdNo; the int is written in decimal, so 1 becomes
     * IsBackUpAPI=1.
     */
    @GET("BackUpAPI.asmx/SetBackUpAPIDownline")
    Call<ArrayList<StatusResponcePojo>> setDownlineBackupApi(@Query("RechargeID") String MyRechargeid,@Query("DownlineID") String DownlineRegid,@Query("IsBackUpAPI") int IsBackupApi,@Query("RegId") String MyRegid);

}
