/*
 * Binds transaction search results to list rows and runs complaint and refund requests for each
 * row. getView builds a row from a SearchTransactionPojo, colors its status, picks an operator
 * icon, and wires a complaint button and a refund button that act on that row's data. Complaints
 * go to an async task that reports to the hosting context. A refund goes out at once as an
 * encrypted request when the amount is exactly 1. Otherwise an OTP is requested, entered in a
 * dialog and verified, and the refund is sent only after the verify reply. The adapter is the OTP
 * listener, and the details that showDialog saves in fields are read back by getVerifyOTPResponse,
 * so showDialog must run before that callback.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IComplaintResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.asyncTasks.RechargeReportComplaintAsync;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.SearchTransactionPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifyRefundOTPFailPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifyRefundOTPPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IOTPRefund;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IRefundModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.OTPModel;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.RefundModel;
import com.lanbefen.epoketrechargeappnew.report.SearchMobileNoActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.ServiceID;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchByNumberAdapter extends ArrayAdapter<SearchTransactionPojo> implements Filterable, IOTPRefund {
    /**
     * Used for inflation, dialogs and network checks. It is also cast to IRefundModel and
     * IComplaintResponce, so the hosting screen must implement both interfaces or those casts
     * throw.
     */
    private final Context context;
    public static int i;
    /**
     * Built by showDialog and kept after it is dismissed. getOTPFailResponse shows it again and
     * resendOTPResponse can close it. It stays null until the first OTP refund starts.
     */
    Dialog refundDialog;
    /**
     * The same list handed to the ArrayAdapter superclass. getView reads rows from it directly by
     * position rather than through getItem.
     */
    private List<SearchTransactionPojo> list;
    /**
     * Provides showPDialog and dismissPDialog. Every network call here shows the progress dialog
     * first, and each OTP callback dismisses it.
     */
    private SearchMobileNoActivity searchMobileNoActivity;
    /**
     * Reassigned on every getView call, so after binding these fields refer only to the most
     * recently built row.
     */
    LinearLayout LayTxId, NumberLay, operatorLay;
    LogWriter log = new LogWriter();
    /**
     * Refund details captured by showDialog and read back by getVerifyOTPResponse, which needs
     * them to send the refund once the OTP is accepted. A later showDialog call overwrites them,
     * so only the latest refund can complete.
     */
    String SenderName, SenderNo, Date, MoneyTransferID, Ifsc, TransferType, TransactionID, BeneficiaryCode, AccountNo;
    Integer Apiid;
    Double Amount;
    /**
     * Displays server messages from the OTP callbacks.
     */
    AlertImpl alert;


    /**
     * Passes the list to the superclass so the adapter's count follows it, and builds the alert
     * helper from the same context.
     */
    public SearchByNumberAdapter(Context context, SearchMobileNoActivity activity, List<SearchTransactionPojo> list) {
        super(context, R.layout.adapter_search_number, list);
        this.context = context;
        this.list = list;
        this.searchMobileNoActivity = activity;
        this.alert = new AlertImpl(context);
    }


    /**
     * Inflates a new row for every position without reusing convertview, then fills it from the
     * item at position. The complaint and refund click handlers capture that item, so they act on
     * the row that was tapped.
     */
    @SuppressLint({"ViewHolder"})
    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_search_number, parent, false);

        TextView date = (TextView) view.findViewById(R.id.txtdate);
        TextView status = (TextView) view.findViewById(R.id.txtStatus);
        TextView operator = (TextView) view.findViewById(R.id.txtoperator);
        TextView amount = (TextView) view.findViewById(R.id.txtamount);
        TextView txtid = (TextView) view.findViewById(R.id.txtTxId);
        TextView clBal = (TextView) view.findViewById(R.id.txtClBalabce);
        TextView mobno = (TextView) view.findViewById(R.id.txtmobno);
        TextView txtComlint = (TextView) view.findViewById(R.id.txtComplaint);
        final TextView txtRaiseRefund = (TextView) view.findViewById(R.id.txtRaiseRefund);
        ImageView simg = (ImageView) view.findViewById(R.id.imageView);
        TextView LapuNo = (TextView) view.findViewById(R.id.txtLapuNo);
        TextView txtOpBalance = (TextView) view.findViewById(R.id.txtOpBalance);

        // Refund button is hidden by default.
        txtRaiseRefund.setVisibility(View.GONE);

        // Looked up in the freshly inflated row, so the visibility changes below apply only to
        // this row.
        LayTxId = (LinearLayout) view.findViewById(R.id.LayTxId);
        NumberLay = (LinearLayout) view.findViewById(R.id.NumberLay);
        operatorLay = (LinearLayout) view.findViewById(R.id.operatorLay);
        // Retailer users do not see the number container.
        if (UserInfo.usertype.equals(UserType.Retailer)) {
            NumberLay.setVisibility(View.GONE);
        }

        // Backgrounds are cast to GradientDrawable so their fill color can be set per row. The
        // layout must give these views shape backgrounds, or the cast throws.
        GradientDrawable statusDrawable = (GradientDrawable) status.getBackground();
        GradientDrawable complaintDrawable = (GradientDrawable) txtComlint.getBackground();
        GradientDrawable refundDrawable = (GradientDrawable) txtRaiseRefund.getBackground();

        // Final so the anonymous click listeners can capture this row's transaction.
        final SearchTransactionPojo current = list.get(position);

        complaintDrawable.setColor(Color.parseColor("#fa662b"));
        refundDrawable.setColor(Color.parseColor("#48b3ff"));

        operator.setText(current.getMobilenoVcno());
        // One try guards all parsing. If the amount or opening balance is not a number, the
        // service-based hiding and the closing balance below are skipped as well. Amounts print
        // with two decimals, so 12.5 becomes 12.50.
        try {
            amount.setText(String.format("%.02f", Float.parseFloat(current.getAmount())));
            txtOpBalance.setText(String.format("%.02f", Float.parseFloat(current.getOpBal())));

            // Money-transfer and electricity rows hide the operator container. This check uses
            // exact equals, so case must match.
            if (current.getServiceId().equals(ServiceID.MoneyTransServiceID) || current.getServiceId().equals(ServiceID.ElectricityServiceID)) {
                operatorLay.setVisibility(View.GONE);
            }
            // An empty closing balance prints as 0.00 instead of reaching parseFloat, which would
            // throw on an empty string.
            if (current.getClBal().equals("")) {
                clBal.setText("0.00");
            } else {
                clBal.setText(String.format("%.02f", Float.parseFloat(current.getClBal())));
            }
        } catch (Exception e) {
        }
        LapuNo.setText(current.getMobileNumber());
        mobno.setText(current.getMobilenoVcno());

        txtComlint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SearchTransactionPojo finalCurrent = current;
                // A complaint is offered only for a SUCCESS row whose transaction id is one of 0,
                // 00, empty or N/A. For example, status SUCCESS with id 98765 falls to
                // errorRequest and shows Transaction is Already SUCCESS.
                if (current.getStatus().equalsIgnoreCase("SUCCESS") && (current.getTxId().equals("0") || current.getTxId().equals("") || current.getTxId().equals("00") || current.getTxId().equals("N/A"))) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("Confirm");
                    sweetAlertDialog.setCancelText("No");
                    sweetAlertDialog.setConfirmText("Yes");
                    sweetAlertDialog.showCancelButton(true);
                    sweetAlertDialog.setContentText(String.format("Are you sure to raise complaint?"));
                    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Passes the closing balance as the complaint's bill amount and the
                            // recharge id as the record id.
                            runComplaintAsync(finalCurrent.getMobilenoVcno(), finalCurrent.getOperatorName(), finalCurrent.getTxId(), finalCurrent.getStatus(), finalCurrent.getAmount(), finalCurrent.getClBal(), finalCurrent.getRechargeId());
                            sDialog.dismiss();
                        }
                    }).show();
                    // The buttons can only be styled after show, once the dialog's views exist.
                    // The null checks cover layouts without these ids.
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);

                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                    if (btn2 != null) {
                        btn2.setBackgroundColor(btn.getResources().getColor(R.color.grey));
                    }
                } else {
                    errorRequest(current.getStatus());
                }

            }
        });
        status.setText(current.getStatus());

        // Status matching ignores case. A status other than the five listed keeps the layout's
        // default color and leaves the transaction id row visible.
        if (current.getStatus().equalsIgnoreCase("SUCCESS")) {
            statusDrawable.setColor(Color.parseColor("#FF4DB776"));

        } else if (current.getStatus().equalsIgnoreCase("FAILURE")
                || current.getStatus().equalsIgnoreCase("WRONG NUMBER") || current.getStatus().equalsIgnoreCase("REFUND")) {
            // Failure, wrong-number and refund rows hide the transaction id row as well as turning
            // the status red.
            statusDrawable.setColor(Color.RED);
            LayTxId.setVisibility(View.GONE);
        } else if (current.getStatus().equalsIgnoreCase("PROCESS")) {
            statusDrawable.setColor(Color.parseColor("#FF8C00"));
            LayTxId.setVisibility(View.GONE);
        }

        txtid.setText(current.getTxId());

        // Both sides are lowercased, so each test is a case-insensitive substring match. The first
        // matching branch wins, so a key that contains an earlier, shorter key can only reach that
        // earlier branch. Names matching no key get the generic operator icon.
        if (current.getOperatorName().toLowerCase().contains("AIRCEL".toLowerCase())) {
            simg.setImageResource(R.mipmap.aircel);
        } else if (current.getOperatorName().toLowerCase().contains("AIRTEL".toLowerCase())) {
            simg.setImageResource(R.mipmap.airtel);
        } else if (current.getOperatorName().toLowerCase().contains("BSNL".toLowerCase())) {
            simg.setImageResource(R.mipmap.bsnl);
        } else if (current.getOperatorName().toLowerCase().contains("DOCOMO".toLowerCase())) {
            simg.setImageResource(R.mipmap.docomo);
        } else if (current.getOperatorName().toLowerCase().contains("IDEA".toLowerCase())) {
            simg.setImageResource(R.mipmap.idea);
        } else if (current.getOperatorName().toLowerCase().contains("RELIANCE".toLowerCase())) {
            simg.setImageResource(R.mipmap.reliance);
        } else if (current.getOperatorName().toLowerCase().contains("UNINOR".toLowerCase())) {
            simg.setImageResource(R.mipmap.uninor);
        } else if (current.getOperatorName().toLowerCase().contains("JIO".toLowerCase())) {
            simg.setImageResource(R.mipmap.jioff);
        } else if (current.getOperatorName().toLowerCase().contains("VIDEOCON D2H".toLowerCase())) {
            simg.setImageResource(R.mipmap.videocondth);
        } else if (current.getOperatorName().toLowerCase().contains("MTS".toLowerCase())) {
            simg.setImageResource(R.mipmap.mts);
        } else if (current.getOperatorName().toLowerCase().contains("VODAFONE".toLowerCase())) {
            simg.setImageResource(R.mipmap.vodafone);
        } else if (current.getOperatorName().toLowerCase().contains("RELIANCE BIG TV".toLowerCase())) {
            simg.setImageResource(R.mipmap.big);
        } else if (current.getOperatorName().toLowerCase().contains("DISH".toLowerCase())) {
            simg.setImageResource(R.mipmap.dishtv);
        } else if (current.getOperatorName().toLowerCase().contains("SUN TV".toLowerCase())) {
            simg.setImageResource(R.mipmap.sundirect);
        } else if (current.getOperatorName().toLowerCase().contains("TATA SKY".toLowerCase())) {
            simg.setImageResource(R.mipmap.tatasky);
        } else if (current.getOperatorName().toLowerCase().contains("VIDEOCON".toLowerCase())) {
            simg.setImageResource(R.mipmap.videocon);
        } else if (current.getOperatorName().toLowerCase().contains("TELENOR".toLowerCase())) {
            simg.setImageResource(R.mipmap.uninor);
        } else if (current.getOperatorName().toLowerCase().contains("MTNL".toLowerCase())) {
            simg.setImageResource(R.mipmap.mtnl);
        } else if (current.getOperatorName().toLowerCase().contains("AJMER VIDYUT VITRAN".toLowerCase())) {
            simg.setImageResource(R.mipmap.ajmervidyut);
        } else if (current.getOperatorName().toLowerCase().contains("APDCL-ASSAM".toLowerCase())) {
            simg.setImageResource(R.mipmap.asaam);
        } else if (current.getOperatorName().toLowerCase().contains("BEST UNDERTAKING-MUMBAI".toLowerCase())) {
            simg.setImageResource(R.mipmap.best);
        } else if (current.getOperatorName().toLowerCase().contains("BSES RAJDHANI - DELHI".toLowerCase())) {
            simg.setImageResource(R.mipmap.bses);
        } else if (current.getOperatorName().toLowerCase().contains("BSES YAMUNA - DELHI".toLowerCase())) {
            simg.setImageResource(R.mipmap.bses);
        } else if (current.getOperatorName().toLowerCase().contains("CESC - WEST BENGAL".toLowerCase())) {
            simg.setImageResource(R.mipmap.westbengal);
        } else if (current.getOperatorName().toLowerCase().contains("CSPDCL - CHHATTISGARH".toLowerCase())) {
            simg.setImageResource(R.mipmap.cspdl);
        } else if (current.getOperatorName().toLowerCase().contains("JAIPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase())) {
            simg.setImageResource(R.mipmap.jvvnl);
        } else if (current.getOperatorName().toLowerCase().contains("JAMSHEDPUR UTILITIES & SERVICES".toLowerCase())) {
            simg.setImageResource(R.mipmap.jusco);
        } else if (current.getOperatorName().toLowerCase().contains("JODHPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase())) {
            simg.setImageResource(R.mipmap.jvvnl);
        } else if (current.getOperatorName().toLowerCase().contains("MADHYA KSHETRA VITARAN - M.P".toLowerCase())) {
            simg.setImageResource(R.mipmap.madhyakshetra);
        } else if (current.getOperatorName().toLowerCase().contains("NOIDA POWER - NOIDA".toLowerCase())) {
            simg.setImageResource(R.mipmap.npcl);
        } else if (current.getOperatorName().toLowerCase().contains("PASCHIM KSHETRA VITARAN - M.P".toLowerCase())) {
            simg.setImageResource(R.mipmap.paschim);
        } else if (current.getOperatorName().toLowerCase().contains("RELIANCE ENERGY".toLowerCase())) {
            simg.setImageResource(R.mipmap.relianceenergy);
        } else if (current.getOperatorName().toLowerCase().contains("TATA POWER - DELHI".toLowerCase())) {
            simg.setImageResource(R.mipmap.tatapower);
        } else if (current.getOperatorName().toLowerCase().contains("TORRENT POWER".toLowerCase())) {
            simg.setImageResource(R.mipmap.torrentpower);
        } else if (current.getOperatorName().toLowerCase().contains("TSECL - TRIPURA".toLowerCase())) {
            simg.setImageResource(R.mipmap.tsecl);
        } else if (current.getOperatorName().toLowerCase().contains("BESCOM - BENGALURU".toLowerCase())) {
            simg.setImageResource(R.mipmap.beng);
        } else if (current.getOperatorName().toLowerCase().contains("INDIA POWER".toLowerCase())) {
            simg.setImageResource(R.mipmap.indiapower);
        } else if (current.getOperatorName().toLowerCase().contains("MSEB".toLowerCase())) {
            simg.setImageResource(R.mipmap.mahavitaran);
        } else if (current.getOperatorName().toLowerCase().contains("Adani Gas".toLowerCase())) {
            simg.setImageResource(R.mipmap.andhanigas);
        } else if (current.getOperatorName().toLowerCase().contains("Gujarat Gas".toLowerCase())) {
            simg.setImageResource(R.mipmap.gujrat);
        } else if (current.getOperatorName().toLowerCase().contains("Indraprastha Gas".toLowerCase())) {
            simg.setImageResource(R.mipmap.indraprashta);
        } else if (current.getOperatorName().toLowerCase().contains("Mahanagar Gas".toLowerCase())) {
            simg.setImageResource(R.mipmap.mahanagar);
        } else if (current.getOperatorName().toLowerCase().contains("ICICI Prudential".toLowerCase())) {
            simg.setImageResource(R.mipmap.icicpolicy);
        } else if (current.getOperatorName().toLowerCase().contains("Tata AIG".toLowerCase())) {
            simg.setImageResource(R.mipmap.ttataig);
        } else if (current.getOperatorName().toLowerCase().contains("TIKONA".toLowerCase())) {
            simg.setImageResource(R.mipmap.tikona);
        } else if (current.getOperatorName().toLowerCase().contains("Tata AIA Life Insurance".toLowerCase())) {
            simg.setImageResource(R.mipmap.ttataig);
        } else {
            simg.setImageResource(R.mipmap.operater);
        }

        // A failure reading the date is ignored so the row is still returned, just without a date.
        try {

            date.setText(current.getDTTime());
        } catch (Exception e) {
        }

        // Refund button is shown only for money transfers
        if (current.getServiceId().equalsIgnoreCase(ServiceID.MoneyTransServiceID)) {
            // This comparison ignores case, unlike the equals check earlier that hides the
            // operator row.
            txtRaiseRefund.setVisibility(View.VISIBLE);
        } else {
            txtRaiseRefund.setVisibility(View.GONE);
        }

        txtRaiseRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A transfer that already succeeded is not refunded. The user gets an error dialog
                // instead.
                if (current.getStatus().equalsIgnoreCase("SUCCESS")) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText("Message");
                    pDialog.setContentText(String.format("Transaction is Already SUCCESS"));
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    }).show();
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                } else {
                    // An amount of exactly 1 sends the refund immediately, with no confirmation
                    // and no OTP. For example, 1.00 parses to 1.0 and refunds at once, while 1.50
                    // goes through the confirm dialog and the OTP flow.
                    if (Double.parseDouble(current.getAmount()) == 1) {
                        refundTransferdMoney(current.getSenderNo(), current.getRechargeId(), current.getIFSC(), current.getTransferType(), Integer.parseInt(current.getAPIID()), current.getTxId(), current.getBeneficiaryID(), current.getMobilenoVcno(), Double.parseDouble(current.getAmount()));
                    } else {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitleText("Confirm");
                        sweetAlertDialog.setCancelText("No");
                        sweetAlertDialog.setConfirmText("Yes");
                        sweetAlertDialog.showCancelButton(true);
                        sweetAlertDialog.setContentText(String.format("Are you sure to Refund This tx?"));
                        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                txtRaiseRefund.setVisibility(View.VISIBLE);
                            }
                        });
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // showDialog saves these values and requests the OTP. The refund
                                // itself waits until getVerifyOTPResponse accepts the verify
                                // reply.
                                showDialog(current.getSenderName(), current.getSenderNo(), current.getDOC(), current.getRechargeId(), current.getIFSC(), current.getTransferType(), Integer.parseInt(current.getAPIID()), current.getTxId(), current.getBeneficiaryID(), current.getMobilenoVcno(), Double.parseDouble(current.getAmount()));
                                sDialog.dismiss();
                            }
                        }).show();
                        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        Button btn2 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);

                        if (btn != null) {
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                        }
                        if (btn2 != null) {
                            btn2.setBackgroundColor(btn.getResources().getColor(R.color.grey));
                        }
                    }

                }

            }
        });
        return view;
    }

    /**
     * Sends the encrypted refund request for a money transfer.
     */
    private void refundTransferdMoney(String SenderNo, String MoneyTransferID, String ifsc, String TransferType, Integer
            Apiid, String TransactionID, String BeneficiaryCode, String AccountNo, Double Amount) {
        // The token from KeyDataReader is passed alongside the encrypted body to the refund
        // service.
        KeyDataReader keyDataReader = new KeyDataReader();
        String token = keyDataReader.get();

        Cryptography_Android mCrypt = new Cryptography_Android();
        JSONObject json = new JSONObject();

        try {
            json.put("SenderNo", SenderNo);
            json.put("MoneyTransferID", MoneyTransferID);
            // The account type is always sent as Savings. APIID and Amount are sent as strings, so
            // an amount of 250.0 becomes "250.0".
            json.put("AccountType", "Savings");
            json.put("IFSC", ifsc);
            json.put("TransferType", TransferType);
            json.put("APIID", String.valueOf(Apiid));
            json.put("TransactionID", TransactionID);
            json.put("BeneficiaryCode", BeneficiaryCode);
            json.put("Amount", String.valueOf(Amount));

            // The caller supplies the row's mobile-or-VC number as the account number, and
            // UserInfo.IMEI is sent in the IP field.
            json.put("AccountNo", AccountNo);
            json.put("IP", UserInfo.IMEI);

            String request = json.toString();
            String encrypted = mCrypt.Encrypt(request);
            Log.i("encrypted String", encrypted);

            // When encryption yields an empty string, nothing is sent and no progress dialog is
            // shown.
            if (!encrypted.equals("")) {
                searchMobileNoActivity.showPDialog();
                RefundModel refundModel = new RefundModel();
                // The reply goes to the hosting context through IRefundModel, not to this adapter.
                // Dismissing the progress dialog shown above is therefore left to that context's
                // handler.
                refundModel.iRefundModel = (IRefundModel) context;
                refundModel.RefundWebservice(encrypted, token);

            }
        } catch (JSONException et) {
            et.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the refund details in fields, asks the server to send an OTP, then opens a
     * non-cancelable dialog where the user enters it. The OTP request goes out before the dialog
     * is built, so its reply can arrive while the dialog is showing.
     */
    private void showDialog(String name, String No, String date, String id, String ifsc, String type, Integer apiId, String tId, String bcode, String ac, Double am) {

        SenderName = name;
        SenderNo = No;
        Date = date;
        MoneyTransferID = id;
        Ifsc = ifsc;
        TransferType = type;
        Apiid = apiId;
        TransactionID = tId;
        BeneficiaryCode = bcode;
        AccountNo = ac;
        Amount = am;

        // The first OTP is requested through the same resendOTP endpoint that the Resend button
        // uses.
        sendOTPCall(No, id, tId);

        refundDialog = new Dialog(context, R.style.ThemeWithCorners);
        refundDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        refundDialog.setContentView(R.layout.dialog_refund);
        // Not cancelable, so the dialog closes only on a valid submit or when resendOTPResponse
        // dismisses it.
        refundDialog.setCancelable(false);
        refundDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        refundDialog.setTitle("Confirm Refund");

        TextView txtNo, txtName, txtAccNo, txtIFSC, txtDate, txtAmount;
        txtNo = (TextView) refundDialog.findViewById(R.id.txtSenderNo);
        txtName = (TextView) refundDialog.findViewById(R.id.txtName);
        txtAccNo = (TextView) refundDialog.findViewById(R.id.txtAccNo);
        txtIFSC = (TextView) refundDialog.findViewById(R.id.txtIFSC);
        txtDate = (TextView) refundDialog.findViewById(R.id.txtDate);
        txtAmount = (TextView) refundDialog.findViewById(R.id.txtAmount);


        final EditText editOTP = (EditText) refundDialog.findViewById(R.id.editOTP);
        final Button btnSubmit = (Button) refundDialog.findViewById(R.id.btnSubmit);
        final Button btnResend = (Button) refundDialog.findViewById(R.id.btnResend);

        txtName.setText(name);
        txtNo.setText(No);
        txtDate.setText(date);
        txtAmount.setText(String.valueOf(am));
        txtAccNo.setText(ac);
        txtIFSC.setText(ifsc);

        // Resend starts hidden and is revealed by the timer below. Each resend hides it again, and
        // the timer is not restarted, so after one resend the button stays hidden.
        btnResend.setVisibility(View.GONE);
        // resend otp
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendOTPCall(No, id, tId);
                btnResend.setVisibility(View.GONE);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection, the click does nothing and shows no message.
                if (NetworkState.isNetworkConnectionAvailable(context)) {
                    if (editOTP.getText().toString().equals("")) {
                        editOTP.setError("Please Enter OTP");
                        editOTP.requestFocus();
                    } else {
                        // The dialog is dismissed as soon as verification starts.
                        // getOTPFailResponse shows this same dialog again when the OTP is
                        // rejected.
                        verifyOTP(apiId, id, editOTP.getText().toString());
                        refundDialog.dismiss();
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Any exception while creating the timer is ignored, so the dialog is still shown.
        try {
            // show resend button after 30 seconds
            new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {

                }

                // Runs once, 30000 ms after start, whether or not the dialog is still open. The
                // empty onTick fires every 1000 ms in between.
                public void onFinish() {
                    btnResend.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
        }

        refundDialog.show();
    }

    // verify otp
    private void verifyOTP(Integer apiId, String id, String otp) {
        // Sends the API id, the transfer id and the OTP the user typed. The result comes back
        // through this adapter's IOTPRefund callbacks, because the adapter is set as the OTPModel
        // listener.
        KeyDataReader keyDataReader = new KeyDataReader();
        String token = keyDataReader.get();

        Cryptography_Android mCrypt = new Cryptography_Android();
        JSONObject json = new JSONObject();

        try {
            json.put("APIID", String.valueOf(apiId));
            json.put("MoneyTransferID", id);
            json.put("OTP", otp);

            String request = json.toString();
            String encrypted = mCrypt.Encrypt(request);
            log.i("encrypted String", encrypted);

            // The same empty-encryption guard as the refund request: nothing is sent when
            // encryption returns an empty string.
            if (!encrypted.equals("")) {
                searchMobileNoActivity.showPDialog();
                OTPModel otpModel = new OTPModel();
                otpModel.iotpRefund = this;
                otpModel.verifyRefundOTP(encrypted, token);
            }
        } catch (JSONException et) {
            et.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // send otp
    private void sendOTPCall(String SenderNo, String MoneyTransferID, String TransactionID) {
        // Builds the OTP request from the sender number, transfer id and transaction id, and posts
        // it with resendOTP. The plain request is logged before it is encrypted.
        KeyDataReader keyDataReader = new KeyDataReader();
        String token = keyDataReader.get();
        Cryptography_Android mCrypt = new Cryptography_Android();
        JSONObject json = new JSONObject();

        try {
            json.put("SenderNo", SenderNo);
            json.put("MoneyTransferID", MoneyTransferID);
            json.put("TransactionID", TransactionID);

            String request = json.toString();
            log.i("request", request);
            String encrypted = mCrypt.Encrypt(request);
            log.i("encrypted String", encrypted);

            if (!encrypted.equals("")) {
                searchMobileNoActivity.showPDialog();
                OTPModel otpModel = new OTPModel();
                // The reply is delivered to this adapter's IOTPRefund callbacks.
                otpModel.iotpRefund = this;
                otpModel.resendOTP(encrypted, token);
            }
        } catch (JSONException et) {
            et.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the verify reply. Any message other than exactly Not Verified counts as success and
     * sends the refund using the details saved by showDialog. For example, a message of Verified
     * triggers refundTransferdMoney, while Not Verified does not.
     */
    @Override
    public void getVerifyOTPResponse(String result) {
        searchMobileNoActivity.dismissPDialog();
        String refundTag = "getVerifyOTPResponse";
        Cryptography_Android mCrypt = new Cryptography_Android();
        String decryptedRespnce;
        try {
            decryptedRespnce = mCrypt.Decrypt(result);
            log.i(refundTag, decryptedRespnce);
            Type collectionType = new TypeToken<VerifyRefundOTPPojo>() {
            }.getType();
            VerifyRefundOTPPojo responce = new Gson().fromJson(decryptedRespnce, collectionType);
            if (!responce.getMessage().equals("Not Verified")) {
                refundTransferdMoney(SenderNo, MoneyTransferID, Ifsc, TransferType, Apiid, TransactionID, BeneficiaryCode, AccountNo, Amount);
            }
            // The message is shown in both cases, after the refund request has started when there
            // is one. Decrypt or parse failures are swallowed with no alert.
            alert.errorAlert(responce.getMessage());

        } catch (Exception ignored) {
        }

    }

    /**
     * Reopens the refund dialog first so the user can enter the OTP again, then shows the server's
     * failure message.
     */
    @Override
    public void getOTPFailResponse(String result) {
        searchMobileNoActivity.dismissPDialog();
        refundDialog.show();
        String refundTag = "getOTPFailResponse";
        Cryptography_Android mCrypt = new Cryptography_Android();
        String decryptedRespnce;
        try {
            decryptedRespnce = mCrypt.Decrypt(result);
            log.i(refundTag, decryptedRespnce);

            // An empty decrypted body shows a fixed Not verified alert. Gson then yields null for
            // that empty text, so getMessage throws and the catch ends the method without a second
            // alert.
            if (decryptedRespnce.isEmpty()) {
                alert.errorAlert("Not verified");
            }
            VerifyRefundOTPFailPojo responce = new Gson().fromJson(decryptedRespnce, VerifyRefundOTPFailPojo.class);
            alert.errorAlert(responce.getMessage());
        } catch (Exception ignored) {
        }
    }

    /**
     * Only closes the progress dialog; the message is not shown to the user.
     */
    @Override
    public void errorMsg(String message) {
        searchMobileNoActivity.dismissPDialog();
    }


    /**
     * Shows the OTP-send reply in a dialog. Decrypt or parse failures are swallowed, leaving only
     * the dismissed progress dialog.
     */
    @Override
    public void resendOTPResponse(String result) {
        searchMobileNoActivity.dismissPDialog();
        String refundTag = "resendOTPResponse";
        Cryptography_Android mCrypt = new Cryptography_Android();
        String decryptedRespnce;
        try {
            decryptedRespnce = mCrypt.Decrypt(result);
            log.i(refundTag, decryptedRespnce);
            Type collectionType = new TypeToken<VerifyRefundOTPPojo>() {
            }.getType();
            VerifyRefundOTPPojo responce = new Gson().fromJson(decryptedRespnce, collectionType);
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            pDialog.setTitleText("Message");
            pDialog.setContentText(responce.getMessage());
            // When the message is anything other than Otp sent on your mobile (case ignored), the
            // refund dialog is closed, ending the OTP entry for this refund.
            if (!responce.getMessage().toLowerCase().equalsIgnoreCase("Otp sent on your mobile".toLowerCase())) {
                if (refundDialog != null) {
                    refundDialog.dismiss();
                }
            }
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            }).show();
            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows Transaction is Already followed by the status, so FAILURE gives Transaction is Already
     * FAILURE. Used when a row's status or transaction id rules out a complaint.
     */
    private void errorRequest(String status) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("Message");
        pDialog.setContentText(String.format("Transaction is Already %s", status));
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        }).show();
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }

    /**
     * Starts the complaint task only when a network is available and does nothing otherwise.
     * Results go to the hosting context through IComplaintResponce.
     */
    private void runComplaintAsync(String mobileNo, String operatorName, String txId, String status, String amount, String biilamount, String id) {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            RechargeReportComplaintAsync rechargeReportComplaintAsync = new RechargeReportComplaintAsync();
            rechargeReportComplaintAsync.delegate = (IComplaintResponce) context;
            // Arguments are passed by position: the stored user ids first, then the row's number,
            // operator, transaction id, status, amount, bill amount and record id, and finally the
            // user name and the fixed type Recharge.
            rechargeReportComplaintAsync.execute(UserInfo.recharge_id, UserInfo.regid, mobileNo, operatorName, txId, status, amount, biilamount, id, UserInfo.user_name, "Recharge");
        }
    }
}
