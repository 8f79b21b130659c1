/*
 * Shows money transfer records in a RecyclerView, colours each row by status, and offers a receipt
 * screen and a refund flow. The refund flow is a chain of asynchronous calls: showDialog stores
 * the chosen row in fields and requests an OTP, the submit button sends the OTP for verification,
 * and a verified reply makes getVerifyOTPResponse send the refund using those stored fields. Each
 * request is a JSON object encrypted with Cryptography_Android and sent with the key from
 * KeyDataReader. OTP replies come back through the IOTPRefund methods, while the refund reply goes
 * to the hosting context as an IRefundModel. A static progress dialog covers the pending
 * verification and is dismissed by every callback.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.TransferReportPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifyRefundOTPFailPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifyRefundOTPPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransferReport.MoneyTransferReport;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransferReport.ReportReceiptActivity;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.searchNumber.ePaySearchNumberActivity;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IOTPRefund;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IRefundModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.OTPModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.RefundModel;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IOTPRefund so that the OTPModel instances created in sendOTPCall and verifyOTP can
 * report back to this adapter.
 */
public class MoneyTransferReportAdapter extends RecyclerView.Adapter<MoneyTransferReportAdapter.MyViewHolder> implements IOTPRefund {
       private List<TransferReportPojo> list;
    Context context;
    AlertImpl alert;
    /**
     * Hold the row whose refund is in progress. showDialog sets them and getVerifyOTPResponse
     * reads them, so a later showDialog call overwrites them and only one pending refund is
     * tracked at a time.
     */
    String SenderNo,SenderName,Date,MoneyTransferID,Ifsc,TransferType,TransactionID,BeneficiaryCode,AccountNo;
    Integer Apiid;
    Double Amount;
    /**
     * Static, so every adapter instance shares it. onCreateViewHolder replaces it for each new
     * view holder, and the callbacks dismiss whichever dialog was created last.
     */
    public static ProgressDialog AdapterPDialog;
    public static int i=0;
    LogWriter log =new LogWriter();
    /**
     * Null when the adapter is built through the constructor that takes ePaySearchNumberActivity;
     * onBindViewHolder then hides the refund button.
     */
    private  MoneyTransferReport moneyTransferReport;
    private ePaySearchNumberActivity ePaySearchNumberActivity;
    /**
     * Kept after submit dismisses it, so getOTPFailResponse can show it again and
     * resendOTPResponse can close it. It is null until showDialog first runs.
     */
    Dialog refundDialog;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtmobno,txtAccNo,txtTxId,txtdate,txtbalance,txtStatus,txtamount;
        Button btnReceipt;
        GradientDrawable bgShape,bgShape2,bgshape3;
        Button btnRefund;
        public MyViewHolder(View view) {
            super(view);
            txtmobno = (TextView) view.findViewById(R.id.txtmobno);
            txtAccNo = (TextView) view.findViewById(R.id.txtAccNo);
            txtTxId = (TextView) view.findViewById(R.id.txtTxId);
            txtdate = (TextView) view.findViewById(R.id.txtdate);
            txtbalance = (TextView) view.findViewById(R.id.txtbalance);
            txtStatus = (TextView) view.findViewById(R.id.txtStatus);
            txtamount=(TextView) view.findViewById(R.id.txtamount);
            btnReceipt=(Button) view.findViewById(R.id.btnReceipt);
            // The status label, receipt button and refund button need GradientDrawable backgrounds
            // in the row layout, or these casts throw when the holder is built.
            bgShape = (GradientDrawable)txtStatus.getBackground();
            bgShape2 = (GradientDrawable)btnReceipt.getBackground();
            btnRefund = (Button) view.findViewById(R.id.btnRefund);
            bgshape3= (GradientDrawable)btnRefund.getBackground();
        }
    }
    /**
     * Used from the report screen, the only case where the refund button stays available.
     */
    public MoneyTransferReportAdapter(Context context,MoneyTransferReport moneyTransferReport, List<TransferReportPojo> history) {
        this.list=history;
        this.context=context;
        this.moneyTransferReport=moneyTransferReport;
        this.alert = new AlertImpl(this.context);
    }
    /**
     * Leaves moneyTransferReport null, which hides the refund button on every bound row.
     */
    public MoneyTransferReportAdapter(Context context,ePaySearchNumberActivity ePaySearchNumberActivity, List<TransferReportPojo> history) {
        this.list=history;
        this.context=context;
        this.ePaySearchNumberActivity=ePaySearchNumberActivity;
        this.alert = new AlertImpl(this.context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_money_trasnfer_report, parent, false);
        // The dialog is built here, not in the constructors, because AdapterPDialog is static and
        // must exist before any refund callback dismisses it.
        AdapterPDialog =new ProgressDialog(context);
        AdapterPDialog.setMessage("Please wait..");
        AdapterPDialog.setIndeterminate(true);
        AdapterPDialog.setCancelable(false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int pos) {
        final TransferReportPojo obj = list.get(pos);
        holder.txtmobno.setText(obj.getSenderNo());
        holder.txtAccNo.setText(obj.getAccountNo());
        holder.txtTxId.setText(obj.getTransactionID());
        holder.txtdate.setText(obj.getDate()+" "+obj.getTime());
        holder.bgShape2.setColor(Color.parseColor("#FF0A93C9"));
        holder.bgshape3.setColor(Color.parseColor("#FF0A93C9"));
        // The closing balance goes through String and float and is printed with two decimals; for
        // example, 1234.5 becomes "1234.50".
        holder.txtbalance.setText(String.format("%.02f", Float.parseFloat(String.valueOf(obj.getClosingBal()))));
        holder.txtStatus.setText(obj.getStatus());
        holder.txtamount.setText(String.valueOf(obj.getAmount()));
        try{
        // A null status throws and is swallowed here, leaving visibility unchanged. A status that
        // matches no branch also keeps the colours and visibility left by the recycled holder's
        // previous row.
        if(obj.getStatus().equalsIgnoreCase("")){
            holder.txtStatus.setVisibility(View.GONE);
            holder.btnReceipt.setVisibility(View.GONE);
        } else if(obj.getStatus().equalsIgnoreCase("SUCCESS")){
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.bgShape.setColor(Color.parseColor("#FF4DB776"));
            holder.btnReceipt.setVisibility(View.VISIBLE);
        } else if(obj.getStatus().contains("FAIL") || obj.getStatus().equalsIgnoreCase("REFUND")){
            holder.bgShape.setColor(Color.RED);
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.btnReceipt.setVisibility(View.GONE);
        }else if(obj.getStatus().equalsIgnoreCase("PROCESS")){
            holder.bgShape.setColor(Color.parseColor("#FF8C00"));
            holder.btnReceipt.setVisibility(View.GONE);
            holder.txtStatus.setVisibility(View.VISIBLE);
        }
        }catch (Exception e){

        }
        holder.btnReceipt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The receipt screen reads these bundle keys, and PayDate joins date and time with
                // a comma rather than the space used in the list.
                Intent intent = new Intent(context, ReportReceiptActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("TransType",obj.getTransferType());
                bundle.putString("TxId",obj.getTransactionID());
                bundle.putString("AccountNo",obj.getAccountNo());
                bundle.putString("Amount",String.valueOf(obj.getAmount()));
                bundle.putString("BankName",obj.getBankName());
                bundle.putString("BenifName",obj.getBeneficiaryName() );
                bundle.putString("PayDate",obj.getDate()+","+obj.getTime());
                bundle.putString("SenderName",obj.getSenderName() );
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });
        holder.btnRefund.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               // A transaction already marked SUCCESS only gets an error alert and is never sent
               // for refund.
               if(obj.getStatus().equalsIgnoreCase("SUCCESS")){
                   SweetAlertDialog sweetAlertDialog= new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                   sweetAlertDialog .setTitleText("Message");
                   sweetAlertDialog .setContentText(String.format("Transaction is Already SUCCESS"));
                   sweetAlertDialog .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                           @Override
                           public void onClick(SweetAlertDialog sDialog) {
                               sDialog.dismiss();
                           }
                       }).show();
                   Button warn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                   if (warn != null) {
                       warn.setBackgroundColor(warn.getResources().getColor(R.color.blue) );
                   }
                }else{
                   // An amount of exactly 1.00 skips the confirmation and the OTP and sends the
                   // refund at once. Any other amount, for example 250.0, goes through the
                   // confirmation dialog and then showDialog.
                   if(obj.getAmount()==1.00){
                       refundTransferdMoney(obj.getSenderNo(),obj.getMoneyTransferID(),obj.getIFSC(),obj.getTransferType(),obj.getAPIID(),obj.getTransactionID(),obj.getBeneficiaryCode(),obj.getAccountNo(),obj.getAmount());
                   }else{
                       SweetAlertDialog sd= new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                       sd.setTitleText("Confirm");
                       sd.setCancelText("No");
                       sd.setConfirmText("Yes");
                       sd.showCancelButton(true);
                       sd.setContentText(String.format("Are you sure to Refund This tx?"));
                       sd.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                               @Override
                               public void onClick(SweetAlertDialog sDialog) {
                                   sDialog.dismiss();
                                   holder.btnRefund.setVisibility(View.VISIBLE);
                               }
                           });
                       sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                               @Override
                               public void onClick(SweetAlertDialog sDialog) {
                               // Starts the OTP-based refund with every field the later refund
                               // request needs.
                               showDialog(obj.getSenderName(),obj.getSenderNo(),obj.getDate(),obj.getMoneyTransferID(), obj.getIFSC(),obj.getTransferType(),obj.getAPIID(),obj.getTransactionID(),obj.getBeneficiaryCode(),obj.getAccountNo(),obj.getAmount());
                                   sDialog.dismiss();
                               }
                           }).show();
                       Button warn = (Button) sd.findViewById(R.id.confirm_button);
                       Button info = (Button) sd.findViewById(R.id.cancel_button);
                       if (warn != null) {
                           warn.setBackgroundColor(warn.getResources().getColor(R.color.blue) );
                       }if (info != null) {
                           info.setBackgroundColor(warn.getResources().getColor(R.color.grey) );
                       }
                   }
                }

            }
        });
        // Hidden only when the adapter came from the search-number constructor.
        if(moneyTransferReport==null)
        {
            holder.btnRefund.setVisibility(View.GONE);
        }

    }
    /**
     * Records the row in the adapter fields, requests an OTP, and then shows a non-cancelable
     * dialog where the user enters it.
     */
    private void showDialog(String senderName,String senderNo,String date,String moneyTransferID,String ifsc,String transferType,Integer apiID,String transactionID,String beneficiaryCode,String accountNO,Double amount){
        SenderName=senderName;
        SenderNo=senderNo;
        Date=date;
        MoneyTransferID=moneyTransferID;
        Ifsc=ifsc;
        TransferType=transferType;
        Apiid=apiID;
        TransactionID=transactionID;
        BeneficiaryCode=beneficiaryCode;
        AccountNo=accountNO;
        Amount=amount;
        // The OTP request goes out before the dialog is built; its reply arrives later in
        // resendOTPResponse.
        sendOTPCall(senderNo,moneyTransferID,transactionID);
        refundDialog = new Dialog(context, R.style.ThemeWithCorners);
        refundDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        refundDialog.setContentView(R.layout.dialog_refund);

        refundDialog.setCancelable(false);
        refundDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        refundDialog.setTitle("Confirm Refund");

        final TextView txtSenderNo=  (TextView)refundDialog.findViewById(R.id.txtSenderNo);
        final TextView txtName=  (TextView)refundDialog.findViewById(R.id.txtName);
        final TextView txtAccNo=  (TextView)refundDialog.findViewById(R.id.txtAccNo);
        final TextView txtIFSC=  (TextView)refundDialog.findViewById(R.id.txtIFSC);
        final TextView txtDate=  (TextView)refundDialog.findViewById(R.id.txtDate);
        final TextView txtAmount=  (TextView)refundDialog.findViewById(R.id.txtAmount);
        final EditText editOTP= (EditText)refundDialog.findViewById(R.id.editOTP);
        final Button btnSubmit=(Button)refundDialog.findViewById(R.id.btnSubmit);
        final Button btnResend=(Button)refundDialog.findViewById(R.id.btnResend);
        txtName.setText(senderName);
        txtSenderNo.setText(senderNo);
        txtDate.setText(date);
        txtAmount.setText(String.valueOf(amount));
        txtAccNo.setText(accountNO);
        txtIFSC.setText(ifsc);
        // Resend starts hidden until the 30-second timer below finishes.
        btnResend.setVisibility(View.GONE);
        // Resending hides the button again, and only the timer started in showDialog makes it
        // visible.
        btnResend.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                sendOTPCall(senderNo,moneyTransferID,transactionID);
                btnResend.setVisibility(View.GONE);
            }
        });
        btnSubmit.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // With no network connection, the click does nothing and shows no message.
                if(NetworkState.isNetworkConnectionAvailable(context)){
                    if(editOTP.getText().toString().equals("")){
                        editOTP.setError("Please Enter OTP");
                        editOTP.requestFocus();
                    }else{
                        verifyOTP(apiID,moneyTransferID,editOTP.getText().toString());
                        // The dialog is only dismissed, not discarded, and the submit button is
                        // hidden. getOTPFailResponse restores both if verification fails.
                        refundDialog.dismiss();
                        btnSubmit.setVisibility(View.GONE);
                        AdapterPDialog.show();
                    }
                }

            }
        });
        // Offer resending the OTP after 30 seconds
        try {
            // The timer runs 30000 ms with empty 1000 ms ticks, and only onFinish acts.
            CountDownTimer newtimer = new CountDownTimer(30000, 1000) {
                public void onTick(long l) {

                }
                public void onFinish() {
                    btnResend.setVisibility(View.VISIBLE);
                }
            }.start();
        }catch(Exception ex){

        }
        refundDialog.show();

    }
    /**
     * Sends the entered OTP with the API id as a string. The reply goes to getVerifyOTPResponse on
     * success or getOTPFailResponse on failure.
     */
    private void verifyOTP( Integer apiid,String moneyTransferID,String OTP) {
        String jsonString;
        String secret_Key = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        final JSONObject object = new JSONObject();
        try {
            object.put("APIID", String.valueOf(apiid));
            object.put("MoneyTransferID", moneyTransferID);
            object.put("OTP", OTP);
            jsonString = object.toString();
            String encryted_String =cryptography_android.Encrypt(jsonString);
            log.i("encrypted String",encryted_String);
            // An empty encryption result sends no request.
            if (!encryted_String.equals("")) {
                OTPModel otpModel= new OTPModel();
                otpModel.iotpRefund=this;
                otpModel.verifyRefundOTP(encryted_String, secret_Key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests an OTP for the refund, both the first time in showDialog and from the resend
     * button. The reply goes to resendOTPResponse.
     */
    private void sendOTPCall( String senderNo,String moneyTransferID,String transactionID) {
        String jsonString;
        String secret_Key = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        final JSONObject object = new JSONObject();
        try {
            object.put("SenderNo", senderNo);
            object.put("MoneyTransferID", moneyTransferID);
            object.put("TransactionID", transactionID);
            jsonString = object.toString();
            log.i("request",jsonString);
            String encryted_String =cryptography_android.Encrypt(jsonString);
            log.i("encrypted String",encryted_String);
            if (!encryted_String.equals("")) {
                OTPModel otpModel= new OTPModel();
                otpModel.iotpRefund=this;
                otpModel.resendOTP(encryted_String, secret_Key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds and sends the refund request, either directly for 1.00 amounts or after OTP
     * verification from getVerifyOTPResponse.
     */
    private void refundTransferdMoney(String SenderNo, String MoneyTransferID,String IFSC,String TransferType, Integer APIID, String TransactionID,String BenificiaryCode, String AccountNo,Double Amount) {
        String jsonString;
        String secret_Key = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        final JSONObject object = new JSONObject();
        try {
            object.put("SenderNo", SenderNo);
            object.put("MoneyTransferID", MoneyTransferID);
            // The account type is always sent as "Savings", whatever the row holds.
            object.put("AccountType", "Savings");
            object.put("IFSC", IFSC);
            object.put("TransferType",TransferType);
            object.put("APIID", String.valueOf(APIID));
            object.put("TransactionID", TransactionID);
            object.put("BeneficiaryCode",BenificiaryCode);
            // Numbers are sent as strings; for example, an amount of 1.0 becomes "1.0".
            object.put("Amount", String.valueOf(Amount));
            object.put("AccountNo", AccountNo);

            object.put("IP", UserInfo.IMEI);

            jsonString = object.toString();
            String encryted_String =cryptography_android.Encrypt(jsonString);
            log.i("encrypted String",encryted_String);
           if (!encryted_String.equals("")) {
                RefundModel refundModel= new RefundModel();
                // The hosting context must implement IRefundModel. Otherwise this cast throws, the
                // catch below prints it, and no refund is sent.
                refundModel.iRefundModel=(IRefundModel)context;
                refundModel.RefundWebservice(encryted_String, secret_Key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void getVerifyOTPResponse(String response) {
        AdapterPDialog.dismiss();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String decrypted = cryptography_android.Decrypt(response);
            log.i("getVerifyOTPResponse",decrypted);
            VerifyRefundOTPPojo obj=new Gson().fromJson(decrypted, new TypeToken<VerifyRefundOTPPojo>() {}.getType());
            if(obj.getMessage().equals("Not Verified")){

            }else{
                refundTransferdMoney(SenderNo,MoneyTransferID,Ifsc,TransferType,Apiid,TransactionID,BeneficiaryCode,AccountNo,Amount);
            }
            alert.errorAlert(obj.getMessage());
        } catch (Exception e) {
        }
    }
    @Override
    public void getOTPFailResponse(String response) {
        AdapterPDialog.dismiss();
        refundDialog.findViewById(R.id.btnSubmit).setVisibility(View.VISIBLE);
        refundDialog.show();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String decrypted = cryptography_android.Decrypt(response);
            log.i("getOTPFailResponse",decrypted);
            if(decrypted.isEmpty()){
                alert.errorAlert("Not verified");
            }
            VerifyRefundOTPFailPojo obj=new Gson().fromJson(decrypted, VerifyRefundOTPFailPojo.class);
            alert.errorAlert(obj.getMessage());
        } catch (Exception e) {
        }

    }

    @Override
    public void errorMsg(String Msg) {
        AdapterPDialog.dismiss();
    }

    @Override
    public void resendOTPResponse(String response) {
        AdapterPDialog.dismiss();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String decrypted = cryptography_android.Decrypt(response);
            log.i("resendOTPResponse",decrypted);
            VerifyRefundOTPPojo obj=new Gson().fromJson(decrypted, new TypeToken<VerifyRefundOTPPojo>() {}.getType());
            SweetAlertDialog sweetAlertDialog= new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog .setTitleText("Message");
            sweetAlertDialog .setContentText(obj.getMessage());
            if (!obj.getMessage().toLowerCase().equalsIgnoreCase("Otp sent on your mobile".toLowerCase())) {
                if(refundDialog!=null){
                    refundDialog.dismiss();
                }
            }
            sweetAlertDialog .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).show();
            Button warn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            if (warn != null) {
                warn.setBackgroundColor(warn.getResources().getColor(R.color.blue) );
            }
        } catch (Exception e) {
        }

    }
}
