/*
 * Lists a sender's saved beneficiaries in a RecyclerView, one row per GetSenderDetPojo, with
 * actions to verify, delete or transfer to each one. Verify and delete first ask for confirmation
 * in a SweetAlertDialog. They then build a JSON request, encrypt it with Cryptography_Android and
 * pass it, along with the key from KeyDataReader, to a VerifyDeleteAccountModel that reports back
 * to the hosting context through IDeleteVerifyAccount. The shared static AdapterDialog is shown
 * once a request has been handed off. Transfer opens MoneyTransferEPay with the row's details, so
 * the context must be an Activity that also implements IDeleteVerifyAccount.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IDeleteVerifyAccount;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetSenderDetPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransfer.MoneyTransferEPay;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.VerifyDeleteAccountModel;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BenifListAdapter extends RecyclerView.Adapter<BenifListAdapter.MyViewHolder> {

    private List<GetSenderDetPojo> list;
    /**
     * Public and static, so it can be reached from outside the adapter; this class only creates it
     * and shows it.
     */
    public static ProgressDialog AdapterDialog;
    public static int i;
    Context context;
    LogWriter log=new LogWriter();
/**
 * Mobile number of the sender whose beneficiaries are listed; it goes into every verify, delete
 * and transfer request.
 */
String SenderNumber;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtAccNumber,txtBankName,txtAccType,txtIFSC;
         Button btnTransfer,btnDelete;
        LinearLayout VerifyAcc,verifiedLay,LayRegiBtn;

        public MyViewHolder(View view) {
            super(view);
             btnTransfer =  view.findViewById(R.id.btnTransfer);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtAccNumber = (TextView) view.findViewById(R.id.txtAccNumber);
            txtAccType = (TextView) view.findViewById(R.id.txtAccType);
            txtIFSC = (TextView)  view.findViewById(R.id.txtIFSC);
            btnDelete=(Button)  view.findViewById(R.id.btnDelete);
            VerifyAcc= view.findViewById(R.id.VerifyAcc);
            verifiedLay= view.findViewById(R.id.verifiedLay);
            LayRegiBtn=view.findViewById(R.id.LayRegiBtn);

        }
    }


    public BenifListAdapter(Context context, List<GetSenderDetPojo> list,String SenderNumber) {
        this.list = list;
        this.context = context;
        this.SenderNumber=SenderNumber;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapte_epay_beniflist, parent, false);

        // Each new view holder replaces the shared dialog, so verify and delete show whichever
        // instance was built last. It is not cancelable, so back press or an outside touch cannot
        // close it.
        AdapterDialog = new ProgressDialog(context);
        AdapterDialog.setMessage("Please wait..");
        AdapterDialog.setIndeterminate(true);
        AdapterDialog.setCancelable(false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so the click listeners below capture this row's entry. The listeners are set again
        // on every bind, so a recycled holder acts on the row it currently shows.
        final GetSenderDetPojo r = list.get(position);
        holder.txtName.setText(r.getBeneficiaryName());
        holder.txtAccNumber.setText(r.getAccountNo());
        holder.txtIFSC.setText(r.getIFSCCode());


        // A verified row shows only verifiedLay, which just reports the status. Any other row
        // shows VerifyAcc, which starts the verification flow.
        if (r.getIsVerified().equals(true)) {
            holder.VerifyAcc.setVisibility(View.GONE);
            holder.verifiedLay.setVisibility(View.VISIBLE);
        }
        else {
            holder.VerifyAcc.setVisibility(View.VISIBLE);
            holder.verifiedLay.setVisibility(View.GONE);
        }

        holder.VerifyAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog Alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                Alert.setTitleText("Message");
                Alert.setContentText(String.format("Please Confirm Account Verify\nName:%s\nAccNo:%s",r.getBeneficiaryName(), r.getAccountNo()));
                Alert.setCancelText("No");
                Alert.setConfirmText("Yes");
                Alert.showCancelButton(true);
                Alert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Alert.dismiss();
                    }
                });
                Alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        // The confirmation is closed before the request starts, so the progress
                        // dialog shown by verifyAccountNo is not stacked on top of it.
                        sDialog.dismiss();
                        verifyAccountNo(SenderNumber,String.valueOf(r.getBeneficiaryCode()),r.getIFSCCode(),r.getAccountNo(),r.getSenderID());

                    }
                }).show();

                // The buttons are looked up after show(), once the dialog's layout exists. The
                // null checks skip recoloring if an id is not found.
                Button btn = (Button) Alert.findViewById(R.id.confirm_button);
                Button btn1 = (Button) Alert.findViewById(R.id.cancel_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

                }
                if (btn1 != null) {
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.grey));

                }
            }
        });

        holder.verifiedLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog Alert = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                Alert.setTitleText("Message");
                Alert.setContentText(String.format("Account is Already Verified"));
                Alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).show();

                Button btn = (Button) Alert.findViewById(R.id.confirm_button);

                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

                }

            }
        });

        holder.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every value goes into the Bundle as a String; numeric ids and the limit are
                // converted with String.valueOf. The beneficiary name is stored under both "Name"
                // and "BenifName".
                Intent in=new Intent(context,MoneyTransferEPay.class);
                Bundle b=new Bundle();
                b.putString("Name",r.getBeneficiaryName());
                b.putString("AccNo",r.getAccountNo());
                b.putString("IFSC",r.getIFSCCode());
                b.putString("BenifId",String.valueOf(r.getBeneficiaryID()));
                b.putString("BenifCode",String.valueOf(r.getBeneficiaryCode()));
                b.putString("limit",String.valueOf(r.getLimit()));
                b.putString("BenifName",r.getBeneficiaryName());
                b.putString("BankName",r.getBankName());
                b.putString("SenderId",String.valueOf(r.getSenderID()));
                b.putString("SenderNumber",SenderNumber);
                in.putExtras(b);
               // finish() casts context to Activity, so the adapter must be built with an
               // Activity; the list screen closes as the transfer screen opens.
               context.startActivity(in);
                ((Activity) context).finish();

            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog Alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                Alert.setTitleText("Message");
                Alert.setContentText(String.format("Are You Sure to Delete This Beneficiary \nName:%s\nAccNo:%s",r.getBeneficiaryName(), r.getAccountNo()));
                Alert.setCancelText("No");
                Alert.setConfirmText("Yes");
                Alert.showCancelButton(true);
                Alert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Alert.dismiss();
                    }
                });
                Alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismiss();
                        // The beneficiary's ID, not its code, identifies the entry to remove.
                        deleteBeneficiary(SenderNumber,r.getBeneficiaryID());

                    }
                }).show();

                Button btn = (Button) Alert.findViewById(R.id.confirm_button);
                Button btn1 = (Button) Alert.findViewById(R.id.cancel_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

                }
                if (btn1 != null) {
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.grey));

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sends an IMPS account-verification request for one beneficiary. The JSON carries the sender
     * number, IFSC, account number and sender ID, plus two fixed values: AccountType "Savings" and
     * TransferType "IMPS". UserInfo.IMEI is sent under the "IP" key.
     */
    private void verifyAccountNo(String senderNumber, String benifcode, String ifsc, String accNo,Integer SenderID){
        KeyDataReader kdr = new KeyDataReader();
        String KeyData = kdr.get();
        Cryptography_Android ca = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("SenderNo", senderNumber);
            jsonObject.put("AccountType", "Savings");
            jsonObject.put("IFSC", ifsc);
            jsonObject.put("AccountNo", accNo);
            jsonObject.put("TransferType","IMPS");
            // SenderID is sent as a string, so a null Integer becomes the text "null" rather than
            // throwing.
            jsonObject.put("SenderID",String.valueOf(SenderID));
            jsonObject.put("IP",UserInfo.IMEI);
            String jsonString = jsonObject.toString();
            log.i("request", jsonString);
            String request_enc = ca.Encrypt(jsonString);
            log.i("encrypted String", request_enc);
            // An empty encryption result means nothing is sent and no progress dialog appears.
            if (!request_enc.equals("")) {

                VerifyDeleteAccountModel model1 = new VerifyDeleteAccountModel();
                // If the context does not implement IDeleteVerifyAccount, this cast throws. The
                // generic catch below only prints the exception, so no request is made and the
                // dialog stays hidden.
                model1.iDeleteVerifyAccount = (IDeleteVerifyAccount) context;
                model1.verifyAccount(request_enc,KeyData);


                // Shown only after the model call returns without throwing.
                AdapterDialog.show();
            }
        } catch (JSONException e) {
            // Failures are only printed; the user gets no message and the row is left unchanged.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a delete request for one beneficiary. The JSON carries only "Mobile" (the sender
     * number) and "BeneficiaryID" as a number, and goes through the same encrypt, model and dialog
     * steps as verifyAccountNo.
     */
    private void deleteBeneficiary(String senderNumber, int benifcode){
        KeyDataReader kdr = new KeyDataReader();
        String KeyData = kdr.get();
        Cryptography_Android ca = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Mobile", senderNumber);
            jsonObject.put("BeneficiaryID", benifcode);

            String jsonString = jsonObject.toString();
            log.i("request", jsonString);
            String request_enc = ca.Encrypt(jsonString);
            log.i("encrypted String", request_enc);
            if (!request_enc.equals("")) {

                VerifyDeleteAccountModel model1 = new VerifyDeleteAccountModel();
                model1.iDeleteVerifyAccount = (IDeleteVerifyAccount) context;
                // Completion is reported to the context through iDeleteVerifyAccount; this adapter
                // does not remove the row from list.
                model1.deleteAccount(request_enc,KeyData);


                AdapterDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
